/*
 * Fills each hourly forecast row with its hour:minute time, its rounded temperature and a weather
 * icon.
 */
package com.bratetra.pilotpro.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bratetra.common.util.DateUtils
import com.bratetra.network.bean.Hourly
import com.bratetra.pilotpro.R
import com.bratetra.pilotpro.utils.ViewUtils

import kotlin.math.roundToInt

class WeatherHourlyAdapter :
    BaseQuickAdapter<Hourly, BaseViewHolder>(R.layout.item_hourly_weather) {
    override fun convert(holder: BaseViewHolder, item: Hourly) {
        holder.run {
            // Turns the full timestamp into just hours and minutes.
            DateUtils.changeFormatTimePattern(item.tp, "yyyy-MM-dd HH:mm:ss", "HH:mm").let {
                setText(R.id.tv_time,it)
            }
            setText(R.id.tv_tmp, "${item.tmp?.roundToInt()}°")
            // The icon is looked up by a name built from the weather code; a code of 3 gives
            // "ic_wc_3".
            setImageResource(R.id.iv_wc, ViewUtils.getResourceByName("ic_wc_${item.wc}"))
        }
    }

}
