/*
 * Binds PilotInfoBean rows. The radio button mirrors whether that pilot is connected, a small
 * status point gets one of four background drawables chosen by pilotStatus, and the pilot name is
 * shown as text.
 */
package com.bratetra.pilotpro.ui.adapter

import android.view.View
import android.widget.RadioButton

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bratetra.pilotpro.R
import com.bratetra.pilotpro.model.PilotInfoBean

class PilotItemAdapter : BaseQuickAdapter<PilotInfoBean, BaseViewHolder>(R.layout.item_pilot_info) {
    override fun convert(holder: BaseViewHolder, item: PilotInfoBean) {
        // The checked state is written from the bean on every bind, so which row appears selected
        // depends only on the data list.
        holder.getView<RadioButton>(R.id.rb_select).isChecked = item.isConnected
        // Only the codes -1, 0, 1 and 2 have a drawable. For example, pilotStatus 1 loads
        // shape_point_color_06d000. Any other value leaves the point's current background as it
        // was.
        when (item.pilotStatus) {
            -1 -> {
                holder.getView<View>(R.id.point_pilot_status).background =
                    ContextCompat.getDrawable(context, R.drawable.shape_point_color_ff0000)
            }
            0 -> {
                holder.getView<View>(R.id.point_pilot_status).background =
                    ContextCompat.getDrawable(context, R.drawable.shape_point_color_009dff)
            }
            1 -> {
                holder.getView<View>(R.id.point_pilot_status).background =
                    ContextCompat.getDrawable(context, R.drawable.shape_point_color_06d000)
            }
            2 -> {
                holder.getView<View>(R.id.point_pilot_status).background =
                    ContextCompat.getDrawable(context, R.drawable.shape_point_color_ffffa900)
            }
        }
        holder.setText(R.id.tv_pilot_name, item.pilotName)
    }
}
