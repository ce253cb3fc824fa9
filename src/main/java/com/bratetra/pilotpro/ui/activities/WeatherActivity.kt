/*
 * Shows a full-screen weather screen for the device's current position. initData asks LocationUtil
 * for a single location; when that location has error code 0, the screen writes the district and
 * street label and requests weather for its latitude and longitude on an IO coroutine.
 * startObserve listens to weatherViewModel.weatherData and passes each result to setWeatherData,
 * which fills the headline fields from the first hourly and first daily entries and refreshes two
 * horizontal lists. The hourly adapter is created once in initView, while the daily adapter is
 * rebuilt for every result.
 */
package com.bratetra.pilotpro.ui.activities

import android.view.View
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.bratetra.common.base.BaseVMActivity
import com.bratetra.lib_amap.utils.LocationUtil
import com.bratetra.network.bean.Hourly
import com.bratetra.network.bean.WeatherDataEleDayDTO
import com.bratetra.network.bean.resultBean.WeatherResultBean
import com.bratetra.network.viewmodel.WeatherViewModel
import com.bratetra.pilotpro.R
import com.bratetra.pilotpro.databinding.ActivityWeatherBinding
import com.bratetra.pilotpro.ui.adapter.WeatherDailyAdapter
import com.bratetra.pilotpro.ui.adapter.WeatherHourlyAdapter
import com.bratetra.pilotpro.utils.ViewUtils
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class WeatherActivity : BaseVMActivity(), View.OnClickListener {
    /**
     * First access inflates activity_weather and sets it as the content view; lifecycleOwner lets
     * LiveData bindings in the layout follow this activity.
     */
    val binding: ActivityWeatherBinding by lazy {
        DataBindingUtil.setContentView<ActivityWeatherBinding>(
            this,
            R.layout.activity_weather
        ).apply {
            lifecycleOwner = this@WeatherActivity
        }
    }

    val weatherViewModel by viewModels<WeatherViewModel>()

    private var mHourlyAdapter: WeatherHourlyAdapter? = null
    private var mDailyAdapter: WeatherDailyAdapter? = null

    /**
     * These lists are filled in place on each result, so the adapters keep receiving the same list
     * instances.
     */
    private val hourlyList = arrayListOf<Hourly>()
    private val dailyList = arrayListOf<WeatherDataEleDayDTO>()

    override fun initView() {
        ImmersionBar.with(this)
            .fullScreen(true)
            .hideBar(BarHide.FLAG_HIDE_BAR)
            .init()
        initListener()
        initRecyclerView()
    }

    override fun initData() {
        initLocation()
    }

    override fun startObserve() {
        weatherViewModel.weatherData.observe(this) {
            setWeatherData(it)
        }
    }

    private fun initListener() {
        binding.ivBack.setOnClickListener(this)
    }

    private fun initRecyclerView() {
        mHourlyAdapter = WeatherHourlyAdapter()

        binding.rv24HourWeather.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        binding.rv24HourWeather.adapter = mHourlyAdapter

    }

    override fun onClick(v: View?) {
        // Only the back arrow is handled, and it closes the screen; other ids are ignored.
        when (v?.id) {
            R.id.iv_back -> {
                finish()
            }
        }
    }

    private fun initLocation() {
        LocationUtil.getOnceLocation(this) { location ->
            if (null != location) {
                // Only errorCode 0 counts as a usable location; a null location or any other code
                // leaves the label and weather untouched, with no retry.
                if (location.errorCode == 0) {
                    binding.tvLocation.text =
                        location.district + "·" + location.street
                    // The request runs off the main thread; its result arrives through
                    // weatherData, not as a return value.
                    lifecycleScope.launch(Dispatchers.IO) {
                        run {
                            weatherViewModel.getWeatherData(
                                location.latitude,
                                location.longitude
                            )
                        }
                    }
                }
            }
        }
    }

    private fun setWeatherData(weatherResultBean: WeatherResultBean) {
        val hourly = weatherResultBean.hourly
        if (!hourly.isNullOrEmpty()) {
            // roundToInt rounds halves upward, e.g. 21.5 shows as "22°".
            binding.tvTmp.text = "${hourly[0].tmp?.roundToInt()}°"
            // Weather condition icon is looked up by drawable name, e.g. ic_wc_<code>
            binding.ivWc.setImageResource(ViewUtils.getResourceByName("ic_wc_${hourly[0].wc}"))
            binding.tvWindSpeed.text = "${hourly[0].gust?.roundToInt()}km/h"
            binding.tvAirQuality.text = "${hourly[0].aqiForecast?.value} 空气质量${hourly[0].aqiForecast?.degree}"
            // Clearing and refilling hourlyList, rather than replacing it, keeps the list the
            // adapter was given, and notifyDataSetChanged redraws every hour.
            hourlyList.clear()
            hourlyList.addAll(hourly)
            mHourlyAdapter?.setNewInstance(hourlyList)
            mHourlyAdapter?.notifyDataSetChanged()
        }

        val daily = weatherResultBean.daily
        if (!daily.isNullOrEmpty()) {
            binding.tvMinTmp.text = "${daily[0].minTmp?.roundToInt()}°"
            binding.tvMaxTmp.text = "${daily[0].maxTmp?.roundToInt()}°"
            // Humidity text is taken from the prob field as a rounded percent, e.g. 63.4 shows as
            // "63%".
            binding.tvHumidity.text = "${daily[0].prob?.roundToInt()}%"

            dailyList.clear()
            dailyList.addAll(daily)
            setDailyData(dailyList)
        }
    }

    /**
     * Each call creates a new adapter and layout manager, so the previous daily adapter is
     * replaced rather than updated.
     */
    private fun  setDailyData(data: List<WeatherDataEleDayDTO>) {
        mDailyAdapter = WeatherDailyAdapter(this, data)
        binding.rv7DayWeather.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        binding.rv7DayWeather.adapter = mDailyAdapter
        mDailyAdapter?.notifyDataSetChanged()
    }

}
