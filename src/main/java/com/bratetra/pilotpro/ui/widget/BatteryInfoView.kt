/*
 * Shows a battery level as a vertical column of equal cells, inflated from a layout and filled
 * from the bottom. setBatteryTotalPowerGrid builds the cells inside the first child of llRoot.
 * setBatteryRestPowerPercent only recolours the cells that already exist, so it expects the cells
 * to have been built first.
 */
package com.bratetra.pilotpro.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import com.bratetra.common.util.DisplayUtil
import com.bratetra.pilotpro.R
import com.bratetra.pilotpro.databinding.ViewBatteryInfoBinding

/**
 * BatteryInfoView：遥控器电池电量管理
 */
class BatteryInfoView : LinearLayout {

    /**
     * Set by init in every constructor, so it is ready before either setter runs.
     */
    lateinit var binding: ViewBatteryInfoBinding

    private fun init() {
        val root =
            LayoutInflater.from(context).inflate(R.layout.view_battery_info, this, true)
        binding = ViewBatteryInfoBinding.bind(root)
    }

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init()
    }

    /**
     * 设置总电量格子数
     */
    fun setBatteryTotalPowerGrid(power: Int) {
        val containerView = binding.llRoot.getChildAt(0) as LinearLayout
        containerView.orientation = VERTICAL
        // weightSum equals the cell count and each cell has weight 1, so all cells share the
        // height equally; every cell but the last keeps a 1 dp gap below it.
        containerView.weightSum = power.toFloat()
        for (i in 0 until power) {
            val childView = View(context)
            val layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, 0)
            layoutParams.weight = 1f
            if (i != power - 1) {
                layoutParams.bottomMargin =
                    DisplayUtil.dip2px(context, 1f)
            }
            childView.layoutParams = layoutParams
            childView.setBackgroundResource(R.drawable.shape_bg_4d000000_corner_50)
            containerView.addView(childView)
        }

    }

    /**
     * 设置剩余电量，百分制
     */
    fun setBatteryRestPowerPercent(power: Int) {
        // Values outside 0 to 100 are ignored and leave the cells as they were.
        if (power > 100 || power < 0) return
        val containerView = binding.llRoot.getChildAt(0) as LinearLayout
        val totalGrid = containerView.childCount
        // Rounds up to whole cells. With 5 cells the step is 20, and 45 percent gives 2 full cells
        // with remainder 5, so 3 cells are lit.
        val step = 100 / totalGrid
        var restPowerGrid = power / step
        val remainder = power % step
        if (remainder != 0) restPowerGrid += 1
        // A lit count above the cell total leaves the cells unchanged.
        if (restPowerGrid > totalGrid) return
        for (i in 0 until totalGrid) {
            // The top totalGrid - restPowerGrid cells get the unlit drawable and the rest the lit
            // one, so the level rises from the bottom.
            if (i < totalGrid - restPowerGrid) {
                containerView.getChildAt(i).setBackgroundResource(R.drawable.shape_bg_4d000000_corner_50)
            } else {
                containerView.getChildAt(i).setBackgroundResource(R.drawable.shape_bg_ff06d000_corner_50)
            }
        }
    }
}
