/*
 * Converts dp to px with the display density, rounding with 0.5: 3 dp at density 1.5 gives 5.
 */
package com.bratetra.lib_amap.utils

import android.content.Context

object DisplayUtils {

    /**
     * dp 转 px, 四舍五入
     */
    fun dip2px(context: Context, dpValue: Float): Int {
        val scale = context.resources.displayMetrics.density
        return (dpValue * scale + 0.5f).toInt()
    }
}
