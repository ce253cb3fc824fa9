/*
 * Binds each saved LocalAirline to one row of item_airline_select; BaseQuickAdapter calls convert
 * for every row it shows, recycled rows included.
 */
package com.bratetra.pilotpro.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bratetra.pilotpro.R
import com.bratetra.pilotpro.database.entities.LocalAirline

/**
 * Saved airlines of AirlineSelectPop: item_airline_select shows the airline's name
 * (tv_airline_name) and its creation time (tv_time, empty when unknown).
 */
class AirlineSelectAdapter :
    BaseQuickAdapter<LocalAirline, BaseViewHolder>(R.layout.item_airline_select) {

    override fun convert(holder: BaseViewHolder, item: LocalAirline) {
        holder.setText(R.id.tv_airline_name, item.airlineName)
        // Null becomes an empty string so a recycled row does not keep another airline's time.
        holder.setText(R.id.tv_time, item.createTime ?: "")
    }
}
