/*
 * Binds each Vehicle to a selection card: its name, a device id label, an aircraft image picked by
 * exact name, and a status section chosen by connectionStatus. Connected and flying vehicles get
 * connected styling and a wide action button. Disconnected vehicles show their latest connection
 * and a narrow connect button. Widening the button is animated, and the isAnim flag is shared by
 * all rows. While that flag is set, any bind that reaches setConnectedButton skips the button.
 */
package com.bratetra.pilotpro.ui.adapter

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bratetra.lib_amap.utils.DisplayUtils
import com.bratetra.lib_mavlink.vehicle.Vehicle
import com.bratetra.pilotpro.R
import com.bratetra.pilotpro.utils.ViewUtils

class VehicleSelectionAdapter :
    BaseQuickAdapter<Vehicle, BaseViewHolder>(R.layout.item_vehicle_selection) {

    /**
     * Set to true when a widening animation starts and cleared only when displayAnimListener
     * finishes the fade-in. While it is true, setConnectedButton returns without touching any
     * row's button.
     */
    private var isAnim = false

    override fun convert(holder: BaseViewHolder, item: Vehicle) {
        holder.setText(R.id.tv_name, item.name)
        holder.setText(
            R.id.tv_device_id, context.getString(R.string.device_id)
                + item.deviceId
        )
        // Uses an exact string match on the vehicle name. Any other name, including a difference
        // in case, falls back to ic_unknown_uav.
        when (item.name) {
            "PIE-UX8" -> {
                holder.setImageResource(R.id.iv_uav_arch, R.mipmap.ic_ux8_uav)
            }
            "PIE-UX25-V2" -> {
                holder.setImageResource(R.id.iv_uav_arch, R.mipmap.ic_ux25v2_uav)
            }
            else -> {
                holder.setImageResource(R.id.iv_uav_arch, R.mipmap.ic_unknown_uav)
            }
        }
        // A status other than these three constants leaves the status texts and the button exactly
        // as the recycled view had them.
        when (item.connectionStatus) {
            Vehicle.CONNECTED -> {
                holder.setText(
                    R.id.tv_device_status_title,
                    context.getString(R.string.device_status)
                )
                holder.setText(R.id.tv_device_status, context.getString(R.string.normal))
                holder.setText(R.id.tv_status, context.getString(R.string.hasConnected))
                holder.setBackgroundResource(R.id.tv_status, R.drawable.bg_vehicle_selection_connection)
                setConnectedButton(holder)
            }
            Vehicle.DISCONNECT -> {
                holder.setText(R.id.tv_device_status_title, context.getString(R.string.latest_link))
                // In this state, the status value line shows latestConnection instead of a
                // localized status word.
                holder.setText(R.id.tv_device_status, item.latestConnection)
                holder.setText(R.id.tv_status, context.getString(R.string.disconnection))
                holder.setBackgroundResource(R.id.tv_status, R.drawable.bg_vehicle_selection_disconnection)
                // The icon and the hidden label are set here so that a card which was previously
                // connected loses its goto icon and text, and setDisConnectButton then collapses
                // its width.
                holder.setImageResource(R.id.iv_button, R.mipmap.ic_connect)
                holder.setGone(R.id.tv_button, true)
                setDisConnectButton(holder)
            }
            Vehicle.FLYING -> {
                holder.setText(
                    R.id.tv_device_status_title,
                    context.getString(R.string.device_status)
                )
                holder.setText(R.id.tv_device_status, context.getString(R.string.flying))
                holder.setText(R.id.tv_status, context.getString(R.string.hasConnected))
                holder.setBackgroundResource(R.id.tv_status, R.drawable.bg_vehicle_selection_connection)
                setConnectedButton(holder)
            }
        }
    }

    /**
     * When ll_button is not already 120dp wide, it animates the width from 36dp to 120dp over 500
     * ms. At the same time, iv_button fades out over 250 ms, switches to ic_goto_flight, and fades
     * back in over another 250 ms. Only after that is tv_button shown. When the button is already
     * 120dp wide, the icon and label are set at once with no animation.
     */
    private fun setConnectedButton(holder: BaseViewHolder) {
        if (isAnim) return
        val duration = 500

        val llButton = holder.getView<ConstraintLayout>(R.id.ll_button)
        val ivButton = holder.getView<ImageView>(R.id.iv_button)
        // The width is read from layoutParams, which setDisConnectButton sets to 36dp. A card
        // coming from the disconnected state therefore takes the animated path.
        if (llButton.layoutParams.width != DisplayUtils.dip2px(context, 120f)) {
            // cleared again by displayAnimListener once the animation has finished
            isAnim = true
            val displayAnimListener = object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator?) {
                    super.onAnimationEnd(animation)
                    holder.setVisible(R.id.tv_button, true)
                    isAnim = false
                }
            }
            val disappearAnimListener = object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator?) {
                    super.onAnimationEnd(animation)
                    ivButton.setImageResource(R.mipmap.ic_goto_flight)
                    // This is the second half of the 500 ms sequence: the new icon fades from 0 to
                    // 1 over duration / 2 = 250 ms.
                    ViewUtils.setChangeAlphaAnim(
                        ivButton,
                        0f,
                        1f,
                        duration / 2,
                        displayAnimListener
                    )
                }
            }
            ViewUtils.setChangeWidthAnim(
                llButton,
                DisplayUtils.dip2px(context, 36f),
                DisplayUtils.dip2px(context, 120f),
                duration
            )
            ViewUtils.setChangeAlphaAnim(ivButton, 1f, 0f, duration / 2, disappearAnimListener)
        } else {
            holder.setImageResource(R.id.iv_button, R.mipmap.ic_goto_flight)
            holder.setVisible(R.id.tv_button, true)
        }
    }

    /**
     * Sets the width to 36dp without animation. The next connected bind then sees a width other
     * than 120dp and animates the button back out.
     */
    private fun setDisConnectButton(holder: BaseViewHolder) {
        val llButton = holder.getView<ConstraintLayout>(R.id.ll_button)
        if (llButton.layoutParams.width != DisplayUtils.dip2px(context, 36f)) {
            llButton.layoutParams.width = DisplayUtils.dip2px(context, 36f)
        }
    }
}
