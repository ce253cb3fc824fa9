/*
 * Stateless view helpers: resource lookup by name through the app context, outline clipping, and
 * property animations that run through a ViewAnimFactory wrapper whose setters ObjectAnimator
 * finds by the property names width and alpha.
 */
package com.bratetra.pilotpro.utils

import android.animation.Animator
import android.animation.ObjectAnimator
import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import com.blankj.utilcode.util.Utils

object ViewUtils {

    /**
     * 按名称取图片资源id（mipmap优先，其次drawable），找不到返回0
     */
    fun getResourceByName(name: String): Int {
        val app = Utils.getApp()
        val id = app.resources.getIdentifier(name, "mipmap", app.packageName)
        // A name present as both mipmap and drawable resolves to the mipmap.
        return if (id != 0) id else app.resources.getIdentifier(name, "drawable", app.packageName)
    }

    /**
     * 圆角裁剪（px），0为直角
     */
    fun setRadius(view: View, radius: Int) {
        view.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(v: View, outline: Outline) {
                // The size is read when the outline is queried, so the rounding follows later
                // resizes.
                outline.setRoundRect(0, 0, v.width, v.height, radius.toFloat())
            }
        }
        // With radius 0 or less the provider is still replaced, but clipping is switched off.
        view.clipToOutline = radius > 0
    }

    /**
     * 宽度动画（px），经ViewAnimFactory.setWidth
     */
    fun setChangeWidthAnim(view: View, from: Int, to: Int, duration: Int) {
        val target = ViewAnimFactory().apply { this.view = view }
        ObjectAnimator.ofInt(target, "width", from, to).setDuration(duration.toLong()).start()
    }

    /**
     * 透明度动画，经ViewAnimFactory.setAlpha
     */
    fun setChangeAlphaAnim(view: View, from: Float, to: Float, duration: Int, listener: Animator.AnimatorListener?) {
        val target = ViewAnimFactory().apply { this.view = view }
        val animator = ObjectAnimator.ofFloat(target, "alpha", from, to).setDuration(duration.toLong())
        listener?.let { animator.addListener(it) }
        animator.start()
    }
}
