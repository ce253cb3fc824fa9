/*
 * Draws one scale mark per integer item: the value is shown as a label with three lines, and for
 * 255 all four views are hidden.
 */
package com.bratetra.pilotpro.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bratetra.pilotpro.R

class AttitudeValueAdapter :
    BaseQuickAdapter<Int, BaseViewHolder>(R.layout.item_attitude_value) {
    override fun convert(holder: BaseViewHolder, item: Int) {
        var visible = true
        // 255 marks an empty slot: lines and label are hidden
        if (item==255){
            visible = false
        }else{
            holder.setText(R.id.tv_scale,item.toString())
        }
        // Visibility is set on every bind because holders are recycled, so a row that once held
        // 255 is shown again for a real value.
        holder.setVisible(R.id.view_top_line,visible)
        holder.setVisible(R.id.view_middle_line,visible)
        holder.setVisible(R.id.view_bottom_line,visible)
        holder.setVisible(R.id.tv_scale,visible)
    }
}
