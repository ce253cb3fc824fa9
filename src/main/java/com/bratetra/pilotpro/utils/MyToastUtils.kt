/*
 * Shows a short toast with a custom icon-and-text layout near the top centre of the screen.
 */
package com.bratetra.pilotpro.utils

import android.content.Context
import android.view.Gravity
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import com.bratetra.common.ext.getLayoutInflater
import com.bratetra.pilotpro.R

object MyToastUtils {
    /**
     * 短时toast
     */
    fun showShort(context: Context, iconRes: Int, text: String) {
        // Inflated without a parent; if the inflater or either child view is missing, the matching
        // step is skipped.
        val layout = context.getLayoutInflater()?.inflate(R.layout.view_toast, null, false)
        layout?.findViewById<ImageView>(R.id.iv_icon)?.setImageResource(iconRes)
        layout?.findViewById<TextView>(R.id.tv_content)?.text = text
        val toast = Toast(context)
        toast.view = layout
        // Offset x=-1 and y=36 pixels from the top-centre anchor.
        toast.setGravity(Gravity.TOP or Gravity.CENTER_HORIZONTAL, -1, 36)
        toast.duration = Toast.LENGTH_SHORT
        toast.show()
    }
}
