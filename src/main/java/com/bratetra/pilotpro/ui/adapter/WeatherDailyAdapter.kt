/*
 * Builds the rows of a daily weather list, where each row draws its part of a broken-line chart of
 * high and low temperatures. The init block keeps only days that have both a high and a low,
 * copies them into parallel high and low lists, and finds one range across both lists. Every
 * holder gets that range when it is created, so all rows share one vertical scale. Binding gives
 * each row its own values plus those of the previous and next days, so it can draw lines to its
 * neighbours, then sets the date and weather from the same position in the filtered data.
 */
package com.bratetra.pilotpro.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bratetra.common.util.DateUtils
import com.bratetra.network.bean.WeatherDataEleDayDTO
import com.bratetra.pilotpro.R
import com.bratetra.pilotpro.ui.widget.WeatherBrokenLineView

class WeatherDailyAdapter(context: Context, data: List<WeatherDataEleDayDTO>) :
    RecyclerView.Adapter<WeatherDailyAdapter.WeatherBrokenLineHolder>() {
    private val TAG: String = WeatherDailyAdapter::class.java.name
    private var mContext: Context? = context
    private val highTemperature = ArrayList<Int>()
    private val lowTemperature = ArrayList<Int>()

    private var mData: List<WeatherDataEleDayDTO>? = data.filter { it.maxTmp != null && it.minTmp != null }
    private var minValue: Int = 0
    private var maxValue: Int = 0
    init {
        val temp = ArrayList<Int>()
        for (temperature in data) {
            // This check must match the filter on mData, or the data list and the temperature
            // lists would stop sharing positions.
            if (temperature.maxTmp != null && temperature.minTmp != null) {
                temp.add(temperature.maxTmp!!.toInt())
                temp.add(temperature.minTmp!!.toInt())
                highTemperature.add(temperature.maxTmp!!.toInt())
                lowTemperature.add(temperature.minTmp!!.toInt())
            }
        }
        temp.sort()
        // After sorting, the first and last entries are the extremes across both highs and lows;
        // e.g. highs 30, 28 and lows 20, 18 give min 18 and max 30. Empty input, or no day with
        // both values, leaves the range at 0.
        minValue = temp.firstOrNull() ?: 0
        maxValue = temp.lastOrNull() ?: 0
    }
    /**
     * The range is fixed when the holder is built; the adapter sets it once in init, so recycled
     * holders keep the correct scale.
     */
    class WeatherBrokenLineHolder(itemView: View, max: Int, min: Int) :
        RecyclerView.ViewHolder(itemView) {
        var weatherBrokenLineView: WeatherBrokenLineView? =
            itemView.findViewById(R.id.weather_view)
        init {
            weatherBrokenLineView?.setMinValue(min)
            weatherBrokenLineView?.setMaxValue(max)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WeatherBrokenLineHolder {
        val inflate =
            LayoutInflater.from(mContext).inflate(R.layout.item_daily_weather, parent, false)
        return WeatherBrokenLineHolder(inflate, maxValue, minValue)
    }

    override fun onBindViewHolder(holder: WeatherBrokenLineHolder, position: Int) {
        // With zero or one kept day the whole bind is skipped, so a single row is created but
        // given no values, dates or weather.
        if (highTemperature.size > 1) {

            // The first row has no previous day, so no left line is drawn and position - 1 is
            // never read; with 5 days, only row 0 skips it.
            if (position == 0) {
                holder.weatherBrokenLineView?.setDrawLeftLine(false)
            } else  {
                holder.weatherBrokenLineView?.setDrawLeftLine(true)
                holder.weatherBrokenLineView?.setLastHighValue(highTemperature[position - 1])
                holder.weatherBrokenLineView?.setLastLowValue(lowTemperature[position - 1])
            }
            // The last row has no next day, so no right line is drawn and position + 1 is never
            // read; with 5 days, only row 4 skips it.
            if (position == highTemperature.size - 1) {
                holder.weatherBrokenLineView?.setDrawRightLine(false)
            } else {
                holder.weatherBrokenLineView?.setDrawRightLine(true)
                holder.weatherBrokenLineView?.setNextHighValue(highTemperature[position + 1])
                holder.weatherBrokenLineView?.setNextLowValue(lowTemperature[position + 1])
            }

            holder.weatherBrokenLineView?.setCurrentHighValue(highTemperature[position])
            holder.weatherBrokenLineView?.setCurrentLowValue(lowTemperature[position])
            // mData holds only the days kept in the temperature lists, so it shares their positions.
            mData?.let {
                it[position]?.let { data ->
                    holder.weatherBrokenLineView?.setWeekDate(DateUtils.getWeekTime(data.tp, "yyyy-MM-dd"))
                    holder.weatherBrokenLineView?.setDate(DateUtils.changeFormatTimePattern(data.tp, "yyyy-MM-dd", "MM/dd"))
                    data.wc?.let {
                        holder.weatherBrokenLineView?.setWeather(it)
                    }
                }
            }
        }

    }

    override fun getItemCount(): Int {
        // The count is the number of kept days, not the size of the raw input list.
        return highTemperature.size
    }

}
