/*
 * Offers five airline kinds in a centered popup and turns a tap on a row into one of the integer
 * type constants, which it passes to the listener set with setOnAirlineTypeSelectListener. Clicks
 * on the root view dismiss the popup. Picking a type does not dismiss it here, so it stays open
 * unless the listener closes it. With no listener set, a row tap does nothing.
 */
package com.bratetra.pilotpro.ui.pop

import android.content.Context
import android.view.View

import com.lxj.xpopup.core.CenterPopupView
import com.bratetra.pilotpro.R
import com.bratetra.pilotpro.databinding.PopAirlinePlanBinding

/**
 * Description:新建航线选择
 */
class AirlinePlanPop(context: Context) : CenterPopupView(context) {

    private lateinit var binding: PopAirlinePlanBinding

    private var mOnAirlineTypeSelectListener: OnAirlineTypeSelectListener? = null

    /**
     * The values 0 to 4 are what onSelected receives; listeners should compare against these names
     * rather than raw numbers.
     */
    companion object {
        /**
         * 航线类型：空拍
         */
        const val AIRLINE_TYPE_AERIAL = 0

        /**
         * 航线类型：倾斜摄影
         */
        const val AIRLINE_TYPE_TILT = 1

        /**
         * 航线类型：索带
         */
        const val AIRLINE_TYPE_BELT = 2

        /**
         * 航线类型：地面拍摄
         */
        const val AIRLINE_TYPE_GROUND = 3

        /**
         * 航线类型：航点
         */
        const val AIRLINE_TYPE_WAYPOINT = 4
    }

    override fun getImplLayoutId(): Int {
        return R.layout.pop_airline_plan
    }

    override fun onCreate() {
        super.onCreate()
        binding = PopAirlinePlanBinding.bind(popupImplView)
        initListener()
    }

    private fun initListener() {
        // The root view gets the same listener so that a tap on it closes the popup.
        binding.clRoot.setOnClickListener(onClickListener)
        binding.llAerialPhoto.setOnClickListener(onClickListener)
        binding.llTiltPhoto.setOnClickListener(onClickListener)
        binding.llBeltFlight.setOnClickListener(onClickListener)
        binding.llGroundFlight.setOnClickListener(onClickListener)
        binding.llWaypointFlight.setOnClickListener(onClickListener)
    }

    /**
     * The when has no else branch, so clicks from any other view id are ignored.
     */
    private val onClickListener = View.OnClickListener {
        when (it?.id) {
            R.id.ll_aerial_photo -> {
                mOnAirlineTypeSelectListener?.onSelected(AIRLINE_TYPE_AERIAL)
            }
            R.id.ll_tilt_photo -> {
                mOnAirlineTypeSelectListener?.onSelected(AIRLINE_TYPE_TILT)
            }
            R.id.ll_belt_flight -> {
                mOnAirlineTypeSelectListener?.onSelected(AIRLINE_TYPE_BELT)
            }
            R.id.ll_ground_flight -> {
                mOnAirlineTypeSelectListener?.onSelected(AIRLINE_TYPE_GROUND)
            }
            R.id.ll_waypoint_flight -> {
                mOnAirlineTypeSelectListener?.onSelected(AIRLINE_TYPE_WAYPOINT)
            }
            R.id.cl_root -> {
                dismiss()
            }
        }
    }

    fun setOnAirlineTypeSelectListener(listener: OnAirlineTypeSelectListener) {
        mOnAirlineTypeSelectListener = listener
    }

    /**
     * Callback for a chosen airline kind; type is one of the AIRLINE_TYPE constants.
     */
    interface OnAirlineTypeSelectListener {
        fun onSelected(type: Int)
    }
}
