/*
 * Shows a sensor image taken from index 0 of the SensorSelectButton styleable, falling back to
 * ic_uav_down_side, inside a border whose image marks the state: not calibrated, calibrating or
 * calibrated. The three setters only swap the border image, so the last one called wins.
 */
package com.bratetra.pilotpro.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.bratetra.pilotpro.R
import com.bratetra.pilotpro.databinding.ViewCalibrationButtonBinding

class SensorSelectButton : ConstraintLayout {

    private lateinit var binding: ViewCalibrationButtonBinding

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        val inflate = LayoutInflater.from(context).inflate(
            R.layout.view_calibration_button,
            this,
            true
        )
        // With attachToRoot true the returned view is this layout, so bind finds the children just
        // added to it.
        binding = ViewCalibrationButtonBinding.bind(inflate)
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.SensorSelectButton)
        val image = typedArray.getResourceId(0, R.mipmap.ic_uav_down_side)
        binding.ivAttitude.setImageResource(image)
    }

    /**
     * 设置状态为选中
     */
    fun setButtonSelected() {
        binding.ivBorder.setImageResource(R.mipmap.ic_calibrating_bg)
    }

    /**
     * 设置状态为未选中
     */
    fun setButtonUnSelected() {
        binding.ivBorder.setImageResource(R.mipmap.ic_not_calibration_bg)
    }

    /**
     * 设置状态为完成
     */
    fun setButtonFinished() {
        binding.ivBorder.setImageResource(R.mipmap.ic_calibrated_bg)
    }
}
