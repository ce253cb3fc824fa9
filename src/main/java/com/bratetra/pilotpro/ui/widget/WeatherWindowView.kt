/*
 * A ConstraintLayout card that inflates view_weather_window into itself in every constructor and
 * binds it; after that, each setter writes one value into a bound view. setWcImage picks the
 * background by weather code and loads the icon by a name built from the same code.
 */
package com.bratetra.pilotpro.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import com.bratetra.pilotpro.R
import com.bratetra.pilotpro.databinding.ViewWeatherWindowBinding
import com.bratetra.pilotpro.utils.ViewUtils

class WeatherWindowView : ConstraintLayout {
    lateinit var binding:ViewWeatherWindowBinding

    constructor(context: Context):super(context){
        //初始化自定义View界面 inflate
        val v=LayoutInflater.from(context)
        val view=v.inflate(R.layout.view_weather_window,this,true)
        binding=ViewWeatherWindowBinding.bind(view)
    }
    constructor(context: Context, attrs: AttributeSet):super(context,attrs){
        val v=LayoutInflater.from(context)
        val view=v.inflate(R.layout.view_weather_window,this,true)
        binding=ViewWeatherWindowBinding.bind(view)
    }
    constructor(context: Context, attrs: AttributeSet,defStyleAttr:Int):super(context,attrs,defStyleAttr){
        val v=LayoutInflater.from(context)
        val view=v.inflate(R.layout.view_weather_window,this,true)
        binding=ViewWeatherWindowBinding.bind(view)

    }
     fun setCurrentTemp(temp: Int?){
         // Nullable values are formatted as they are, so a null temperature shows as null° in the
         // text.
         binding.tvTmp.text="$temp°"
    }
     fun setTempRange(min: Int?,max:Int?){
         binding.tvRange.text="$min° / $max°"
    }

    fun setArea(area: String?){
        binding.tvArea.text=area
    }
     fun setWcDesc(desc:String?){
         binding.tvDesc.text=desc
    }

    fun setWcImage(wc:String?){
        // Only "00" and "01" get their own backgrounds; any other code, including null, gets the
        // rain background.
        if(wc=="00"){
            binding.viewBg.setBackgroundResource(R.drawable.bg_weather_fine)
        }else if(wc=="01"){
            binding.viewBg.setBackgroundResource(R.drawable.bg_weather_cloudy)
        }else{
            binding.viewBg.setBackgroundResource(R.drawable.bg_weather_rain)
        }
        binding.ivTmp.setImageResource(ViewUtils.getResourceByName("ic_wc_$wc"))

    }

}
