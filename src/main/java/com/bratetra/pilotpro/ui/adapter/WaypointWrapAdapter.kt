/*
 * Shows each waypoint label as one row; convert runs for every row shown, recycled ones included,
 * and replaces only the text.
 */
package com.bratetra.pilotpro.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bratetra.pilotpro.R
import com.bratetra.pilotpro.databinding.ItemWaypointWrapBinding

/**
 * Waypoint choices of WaypointWrapPop: each item is a waypoint label ("航点 i") shown in tv_item.
 */
class WaypointWrapAdapter :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_waypoint_wrap) {

    override fun convert(holder: BaseViewHolder, item: String) {
        // bind only looks up tv_item in the recycled row; it inflates nothing.
        ItemWaypointWrapBinding.bind(holder.itemView).tvItem.text = item
    }
}
