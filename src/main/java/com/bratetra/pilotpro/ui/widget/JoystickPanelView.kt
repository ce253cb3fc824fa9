/*
 * Inflates the joystick panel layout into this ConstraintLayout and keeps its view binding.
 */
package com.bratetra.pilotpro.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import com.bratetra.pilotpro.R
import com.bratetra.pilotpro.databinding.ViewJoystickPanelBinding

/**
 * 摇杆面板视图
 */
class JoystickPanelView : ConstraintLayout {

    lateinit var binding:ViewJoystickPanelBinding

    constructor(context: Context) : this(context, null)
    /**
     * initView runs after the three-argument constructor has inflated the layout, but only on the
     * one- and two-argument paths.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs,0) {
        initView()
    }
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        // Attaching to this makes inflate return this view, so the binding is bound against the
        // panel itself.
        val root = LayoutInflater.from(context).inflate(R.layout.view_joystick_panel, this, true)
        binding = ViewJoystickPanelBinding.bind(root)
    }

   fun initView(){

    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

}
