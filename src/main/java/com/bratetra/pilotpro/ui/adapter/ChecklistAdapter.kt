/*
 * Binds checklist rows. The name is white when the row is selected and black otherwise, and the
 * status icon reflects checkOk. A selected row also gets a highlight shape chosen by its place in
 * the list: rounded top for the first row, rounded bottom for the last, plain in between.
 */
package com.bratetra.pilotpro.ui.adapter

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bratetra.pilotpro.R
import com.bratetra.pilotpro.model.CheckListSelectBean

class ChecklistAdapter : BaseQuickAdapter<CheckListSelectBean, BaseViewHolder>(R.layout.item_checklist) {
    override fun convert(holder: BaseViewHolder, item: CheckListSelectBean) {
        holder.setText(R.id.tv_name, item.item)
        if (item.selected) {
            holder.setTextColor(R.id.tv_name, ContextCompat.getColor(context, R.color.white))
        } else {
            holder.setTextColor(R.id.tv_name, ContextCompat.getColor(context, R.color.black))
        }
        if (item.checkOk) {
            holder.setImageResource(R.id.iv_status, R.mipmap.ic_check_ok)
        } else {
            holder.setImageResource(R.id.iv_status, R.mipmap.ic_check_error)
        }
        if (item.selected) {
            // indexOf compares by equality, so equal items resolve to the first match. In a
            // one-item list, index 0 takes the top-corner shape, not the bottom. With five items,
            // index 4 gets the bottom shape.
            val index = data.indexOf(item)
            if (index == 0) {
                holder.setBackgroundResource(R.id.item_root, R.drawable.shape_bg_ff1c96fe_005fd0_top_coner_8)
            } else if (index == data.size - 1) {
                holder.setBackgroundResource(R.id.item_root, R.drawable.shape_bg_ff1c96fe_005fd0_bottom_coner_8)
            } else {
                holder.setBackgroundResource(R.id.item_root, R.drawable.shape_bg_ff1c96fe_005fd0)
            }
        } else {
            // Resetting to transparent keeps a recycled row from holding an earlier highlight.
            holder.setBackgroundColor(R.id.item_root, ContextCompat.getColor(context, R.color.transparent))
        }
    }
}
