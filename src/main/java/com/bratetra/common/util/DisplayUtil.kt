/*
 * Gives window sizes in pixels and converts dp to px with the display density.
 */
package com.bratetra.common.util

import android.app.Activity
import android.content.Context
import android.util.DisplayMetrics

/**
 * 屏幕尺寸与dp/px换算
 */
object DisplayUtil {

    /**
     * 窗口宽度（px）；非Activity时取屏幕宽度
     */
    fun getWindowsWidth(context: Context): Int = metrics(context).widthPixels

    /**
     * 窗口高度（px）；非Activity时取屏幕高度
     */
    fun getWindowsHeight(context: Context): Int = metrics(context).heightPixels

    /**
     * Adding 0.5 before truncation rounds: 10 dp at density 2.75 gives 27.5 + 0.5, which is 28.
     */
    fun dip2px(context: Context, dp: Float): Int =
        (dp * context.resources.displayMetrics.density + 0.5f).toInt()

    fun dp2px(context: Context, dp: Int): Int = dip2px(context, dp.toFloat())

    private fun metrics(context: Context): DisplayMetrics {
        // An Activity measures its window's display, and any other Context uses its resources'
        // metrics.
        if (context !is Activity) return context.resources.displayMetrics
        val metrics = DisplayMetrics()
        @Suppress("DEPRECATION")
        context.windowManager.defaultDisplay.getMetrics(metrics)
        return metrics
    }
}
