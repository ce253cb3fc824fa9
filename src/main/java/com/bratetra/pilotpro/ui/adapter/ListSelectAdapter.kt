/*
 * Binds each ListSelectBean row to item_list_select, showing its text and switching the check icon
 * between the selected and unselected drawables according to the bean's selected flag.
 */
package com.bratetra.pilotpro.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bratetra.pilotpro.R
import com.bratetra.pilotpro.model.ListSelectBean

class ListSelectAdapter : BaseQuickAdapter<ListSelectBean, BaseViewHolder>(R.layout.item_list_select) {

    override fun convert(holder: BaseViewHolder, item: ListSelectBean) {
        holder.setText(R.id.tv_item, item.item)
        // Both branches set the icon, so a recycled row never keeps the previous item's selection
        // state.
        if (item.selected) {
            holder.setImageResource(R.id.iv_select, R.drawable.ic_list_selected)
        } else {
            holder.setImageResource(R.id.iv_select, R.drawable.ic_list_unselect)
        }
    }
}
