/*
 * Shows each item, a two-string list, as a key/value row.
 */
package com.bratetra.pilotpro.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bratetra.pilotpro.R

class DeviceInfoAdapter : BaseQuickAdapter<List<String>, BaseViewHolder>(R.layout.item_device_info) {
    override fun convert(holder: BaseViewHolder, item: List<String>) {
        // Other sizes are skipped, so a recycled row keeps its previous text.
        if (item.size != 2)
            return
        holder.setText(R.id.tv_info_key, item[0])
        holder.setText(R.id.tv_info_value, item[1])
    }
}
