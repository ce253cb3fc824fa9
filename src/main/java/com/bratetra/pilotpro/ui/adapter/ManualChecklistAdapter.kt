/*
 * Binds each checklist sentence to one row; convert runs for every row shown, recycled ones
 * included, and replaces only the text.
 */
package com.bratetra.pilotpro.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bratetra.pilotpro.R
import com.bratetra.pilotpro.databinding.ItemManualChecklistBinding

/**
 * Rows of the manual pre-flight checklist: each item is one check sentence shown in tv_name.
 */
class ManualChecklistAdapter :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_manual_checklist) {

    override fun convert(holder: BaseViewHolder, item: String) {
        // bind only looks up tv_name in the recycled row; it inflates nothing.
        ItemManualChecklistBinding.bind(holder.itemView).tvName.text = item
    }
}
