/*
 * Fills one list row from an AirlineData record: device number, date, mileage in kilometres,
 * height in metres, flight duration and a mission type label.
 */
package com.bratetra.pilotpro.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bratetra.pilotpro.R
import com.bratetra.pilotpro.database.entities.AirlineData

class AirlineDataAdapter :
    BaseQuickAdapter<AirlineData, BaseViewHolder>(R.layout.item_airline_data) {
    override fun convert(holder: BaseViewHolder, item: AirlineData) {
        holder.setText(R.id.tv_device_id,item.deviceNo)
        holder.setText(R.id.tv_time,item.date)
        // Dividing by 1000 feeds the km label, for example 12345.0 becomes "12.3". String.format
        // uses the default locale, so the decimal separator can be a comma.
        val mileage = String.format("%.1f", item.mileage / 1000)
        holder.setText(R.id.tv_mileage,"${mileage}km")
        // toInt drops the fraction, so 45.9 is shown as "45m".
        holder.setText(R.id.tv_height,"${item.height.toInt()}m")
        holder.setText(R.id.tv_time_length,seconds2MinutesSeconds(item.timeLength))
        // Type 1 shows the route-planning label and 2 the manual-flight label; every other value
        // falls back to the unknown label.
        when(item.missionType){
            1-> holder.setText(R.id.tv_mission_type,"航线规划")
            2-> holder.setText(R.id.tv_mission_type,"手动飞行")
            else -> holder.setText(R.id.tv_mission_type,"未知")
        }
        when(item.vehicleType.toIntOrNull()){
            1->{

            }
            2->{

            }
        }
    }

    /**
     * Minutes are padded to at least three digits and seconds to two. For example, 125 gives 2 and
     * 5, so the result is "002m05s".
     */
    fun seconds2MinutesSeconds(time: Int):String{
        val minute: Int = time / 60
        val second: Int = time % 60

        var minuteStr = minute.toString()
        var secondStr = second.toString()

        while (minuteStr.length < 3) {
            minuteStr = "0$minuteStr"
        }
        while (secondStr.length < 2) {
            secondStr = "0$secondStr"
        }
        return "${minuteStr}m${secondStr}s"
    }
}
