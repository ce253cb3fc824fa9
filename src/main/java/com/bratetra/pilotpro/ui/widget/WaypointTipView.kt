/*
 * Shows a tip panel that inflates view_waypoint_tip into itself, puts text in its title through
 * setData, and reports taps on the close icon to an optional listener. All three constructors
 * inflate, bind and wire the click handler before returning, so binding is always ready by the
 * time any other method runs.
 */
package com.bratetra.pilotpro.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.bratetra.pilotpro.R
import com.bratetra.pilotpro.databinding.ViewWaypointTipBinding

class WaypointTipView : ConstraintLayout, View.OnClickListener {
    lateinit var binding: ViewWaypointTipBinding
    private var onButtonClickListener: OnButtonClickListener? = null

    constructor(context: Context) : super(context) {
        // Attaching to this view returns this view itself, which the generated binding then binds
        // to.
        val view = LayoutInflater.from(context).inflate(R.layout.view_waypoint_tip, this, true)
        binding = ViewWaypointTipBinding.bind(view)
        initView()
        initListener()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        val view = LayoutInflater.from(context).inflate(R.layout.view_waypoint_tip, this, true)
        binding = ViewWaypointTipBinding.bind(view)
        initView()
        initListener()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        val view = LayoutInflater.from(context).inflate(R.layout.view_waypoint_tip, this, true)
        binding = ViewWaypointTipBinding.bind(view)
        initView()
        initListener()
    }

    fun initView() {

    }

    fun initListener() {
        binding.ivClose.setOnClickListener(this)
    }

    /**
     * Only the close icon is handled; without a registered listener the tap is ignored.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_close -> onButtonClickListener?.onClose()
        }
    }

    /**
     * Holds a single listener, and each call replaces the one before.
     */
    fun setOnButtonClickListener(listener: OnButtonClickListener) {
        onButtonClickListener = listener
    }

    /**
     * Replaces the whole title text.
     */
    public fun setData(text: String) {
        binding.tvTitle.text = text
    }

    interface OnButtonClickListener {
        fun onClose()
    }
}
