/*
 * Displays the compass pre-flight checks: a heading dial, one status icon for two compasses, a
 * GNSS status icon and a confirmation switch. initData connects the proxy to a MAVLink backend
 * built from the application. It then reads the current aircraft, and if none is connected it
 * falls back to red icons and a zero heading. startObserve subscribes to shared
 * FlightChecklistData live values, and the two compass observers share the compass1 and compass2
 * fields so each can see the other's latest state. Tapping the underlined tip opens a full-window
 * calibration popup that receives the same proxy.
 */
package com.bratetra.pilotpro.ui.fragment

import android.graphics.Paint
import android.os.Bundle
import android.view.View
import com.lxj.xpopup.XPopup
import com.bratetra.common.base.BaseCommonVMFragment
import com.bratetra.common.util.DisplayUtil
import com.bratetra.pilotpro.R
import com.bratetra.pilotpro.databinding.FragmentCompassChecklistBinding
import com.bratetra.pilotpro.manager.uav.MavlinkImpl
import com.bratetra.pilotpro.manager.uav.UavControlProxy
import com.bratetra.pilotpro.model.FlightChecklistData
import com.bratetra.pilotpro.ui.pop.CompassCalibrationPop

/**
 * 罗盘检查
 */
class CompassChecklistFragment(val uavControlProxy: UavControlProxy = UavControlProxy()) :
    BaseCommonVMFragment<FragmentCompassChecklistBinding>(R.layout.fragment_compass_checklist),
    View.OnClickListener {

    /**
     * Serial number of the connected aircraft, set only by initUAVData when a current aircraft
     * exists; it stays null otherwise.
     */
    var mDeviceId: String? = null

    //两个罗盘状态
    var compass1 = false
    var compass2 = false

    /**
     * Holds the most recently built calibration popup; each tap on the tip replaces it with a new
     * instance.
     */
    var compassCalibrationPop: CompassCalibrationPop? = null

    companion object {
        /**
         * Hands the caller's proxy to the fragment and attaches the Bundle only when it is
         * non-null; because every constructor parameter has a default, a fragment built without
         * this factory gets a fresh default proxy instead.
         */
        fun newInstance(
            uavControlProxy: UavControlProxy,
            args: Bundle? = null
        ): CompassChecklistFragment {
            val fragment = CompassChecklistFragment(uavControlProxy)
            if (args != null) {
                fragment.arguments = args
            }
            return fragment
        }
    }


    override fun initData() {
        // Both activity and application must be present, otherwise the proxy is left uninitialised
        // while initUAVData still runs.
        activity?.let {
            it.application?.let { app ->
                uavControlProxy.initProxy(MavlinkImpl(app))
            }
        }
        initUAVData()
    }

    override fun initView() {
        binding.nYaw.initData(0f, 4, false, false, 1)
        binding.nYaw.setDegree(true)
        // Underlines the calibration tip so it reads as a tappable link; its clicks are handled in
        // onClick.
        binding.tvTips2.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        initListener()
    }

    fun initListener() {
        binding.tvTips2.setOnClickListener(this)
        // Writes the switch state straight into the shared checklist model; this fragment never
        // reads it back.
        binding.swCheck.setOnCheckedChangeListener { compoundButton, b ->
            FlightChecklistData.setCompassCheck(b)
        }
    }

    override fun startObserve() {
        FlightChecklistData.apply {
            yaw.observe(this@CompassChecklistFragment) {
                // 将航向角归一到 0~360 度
                var mYaw = it
                // Only one 360 degree step is applied: 370 becomes 10 and -30 becomes 330, while
                // exactly 360 stays 360 because the test is strict.
                if (mYaw > 360) {
                    mYaw -= 360
                } else if (mYaw < 0) {
                    mYaw += 360
                }
                binding.nYaw.setData(mYaw)
            }

            compass1.observe(this@CompassChecklistFragment) {
                this@CompassChecklistFragment.compass1 = it
                // The icon is red only when both compasses report false; since both cached fields
                // start false, a single true report turns it green, e.g. compass1 true with
                // compass2 false gives green.
                if (!it && !this@CompassChecklistFragment.compass2) {
                    binding.ivCompass.setImageResource(R.drawable.ic_checklist_red_status)
                } else {
                    binding.ivCompass.setImageResource(R.drawable.ic_checklist_green_status)
                }
            }
            compass2.observe(this@CompassChecklistFragment) {
                this@CompassChecklistFragment.compass2 = it
                if (!it && !this@CompassChecklistFragment.compass1) {
                    binding.ivCompass.setImageResource(R.drawable.ic_checklist_red_status)
                } else {
                    binding.ivCompass.setImageResource(R.drawable.ic_checklist_green_status)
                }
            }
            gpsStatus.observe(this@CompassChecklistFragment) {
                if (it) {
                    binding.ivCompassGnssStatus.setImageResource(R.drawable.ic_checklist_green_status)
                } else {
                    binding.ivCompassGnssStatus.setImageResource(R.drawable.ic_checklist_red_status)

                }
            }
        }


    }

    fun initUAVData() {
        // With no current aircraft the icons and dial are reset here, and the live observers may
        // overwrite them later.
        if (uavControlProxy.getCurrentUav() != null) {
            mDeviceId = uavControlProxy.getCurrentUav()?.deviceSerialNo
        } else {
            binding.ivCompass.setImageResource(R.drawable.ic_checklist_red_status)
            binding.ivCompassGnssStatus.setImageResource(R.drawable.ic_checklist_red_status)
            binding.nYaw.setData(0f)
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_tips2 -> {
                // 校准罗盘
                popCompassCalibration()
            }
        }
    }

    /**
     * 弹出校准罗盘弹窗
     */
    fun popCompassCalibration() {
        // The popup is given this fragment's proxy so it works through the same aircraft
        // connection.
        compassCalibrationPop = CompassCalibrationPop(requireContext())
        compassCalibrationPop?.setUavControlProxy(uavControlProxy)

        // Width and height are both fixed to the window size, so the popup fills the screen
        // without a status bar; it is destroyed on dismiss, so every tap builds a new one.
        XPopup.Builder(requireContext())
            .maxWidth(DisplayUtil.getWindowsWidth(requireActivity()))
            .maxHeight(DisplayUtil.getWindowsHeight(requireActivity()))
            .popupWidth(DisplayUtil.getWindowsWidth(requireActivity()))
            .popupHeight(DisplayUtil.getWindowsHeight(requireActivity()))
            .isDestroyOnDismiss(true)
            .hasStatusBar(false)
            .asCustom(compassCalibrationPop)
            .show()
    }

}
