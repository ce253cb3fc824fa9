/*
 * Shows a centered popup with a tip text given at construction and a single button whose tap is
 * passed to an optional listener. The listener is read at tap time, so it may be set before or
 * after the popup is created.
 */
package com.bratetra.pilotpro.ui.pop

import android.content.Context
import android.widget.Button
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView
import com.bratetra.pilotpro.R

/**
 * A null context fails here on the non-null assertion, before the popup is built.
 */
class FlightOverDialog(context: Context?, tip: String) : CenterPopupView(context!!) {
    var tvDialogContent: TextView? = null
    var btnMiddle: Button? = null
    var mContext: Context? = context
    var mListener: OnButtonClickListener? = null
    var tip: String? = tip

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_flight_over
    }

    override fun onCreate() {
        super.onCreate()
        tvDialogContent = findViewById(R.id.tv_tip_content)
        btnMiddle = findViewById(R.id.btn_middle)
        tvDialogContent?.text = tip
        btnMiddle?.setOnClickListener {
            // With no listener set, the tap does nothing, and this code does not dismiss the
            // popup.
            mListener?.onButtonClick()
        }
    }

    fun setOnClickListener(listener: OnButtonClickListener) {
        mListener = listener
    }

    interface OnButtonClickListener {
        fun onButtonClick()
    }
}
