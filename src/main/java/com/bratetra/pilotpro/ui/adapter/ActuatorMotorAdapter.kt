/*
 * Binds each integer item to a locked-motor image, mapping the values 1 to 6 onto six separate
 * drawables in the row.
 */
package com.bratetra.pilotpro.ui.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bratetra.pilotpro.R

class ActuatorMotorAdapter :
    BaseQuickAdapter<Int, BaseViewHolder>(R.layout.item_actuator_motor) {
    override fun convert(holder: BaseViewHolder, item: Int) {

        // Values outside 1 to 6 set no image, so a recycled holder keeps whatever image it last
        // showed.
        when (item) {
            1 -> {
                holder.setImageResource(R.id.iv_motor, R.mipmap.ic_motor_1_lock)
            }
            2 -> {
                holder.setImageResource(R.id.iv_motor, R.mipmap.ic_motor_2_lock)
            }
            3 -> {
                holder.setImageResource(R.id.iv_motor, R.mipmap.ic_motor_3_lock)
            }
            4 -> {
                holder.setImageResource(R.id.iv_motor, R.mipmap.ic_motor_4_lock)
            }
            5 -> {
                holder.setImageResource(R.id.iv_motor, R.mipmap.ic_motor_5_lock)
            }
            6 -> {
                holder.setImageResource(R.id.iv_motor, R.mipmap.ic_motor_6_lock)
            }

        }
        // This runs on every bind, so the icon itself never handles clicks, whatever its item
        // value.
        holder.getView<ImageView>(R.id.iv_motor).isClickable = false
    }
}
