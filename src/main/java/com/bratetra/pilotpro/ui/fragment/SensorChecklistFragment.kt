/*
 * Shows a pre-flight sensor checklist: attitude dials, airspeed, status lamps for datalink,
 * accelerometer, gyroscope and GPS/RTK, and a switch that records whether the pilot confirms the
 * check. Live values come from the shared FlightChecklistData observables, which startObserve maps
 * onto the views, converting radian attitudes to clamped degrees. initUAVData sets the starting
 * state from the proxy's current UAV and registers a disconnect callback that resets every
 * indicator to red, empty or zero. The underlined calibration text opens a full-screen air-speed
 * calibration popup that is handed the same proxy.
 */
package com.bratetra.pilotpro.ui.fragment

import android.graphics.Paint
import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.ThreadUtils
import com.lxj.xpopup.XPopup
import com.bratetra.common.base.BaseCommonVMFragment
import com.bratetra.common.util.DisplayUtil
import com.bratetra.pilotpro.R
import com.bratetra.pilotpro.databinding.FragmentSensorChecklistBinding
import com.bratetra.pilotpro.manager.uav.UavControlProxy
import com.bratetra.pilotpro.manager.uav.interfaces.UavCallbacks
import com.bratetra.pilotpro.model.FlightChecklistData
import com.bratetra.pilotpro.ui.pop.AirSpeedCalibrationPop

/**
 * The default argument gives a no-argument constructor, so a fragment built without newInstance
 * gets its own new UavControlProxy rather than the caller's.
 */
class SensorChecklistFragment(val uavControlProxy: UavControlProxy = UavControlProxy()) :
    BaseCommonVMFragment<FragmentSensorChecklistBinding>(R.layout.fragment_sensor_checklist),
    View.OnClickListener {

    /**
     * Set to the current UAV's serial number in initUAVData; stays null when no UAV is present.
     */
    var mDeviceId: String? = null
    /**
     * Replaced by a new popup on every calibration click.
     */
    var airSpeedCalibrationPop: AirSpeedCalibrationPop? = null

    override fun initData() {
        initUAVData()
    }

    override fun initView() {
        binding.nPitch.initData(0f, 5, false, true, 1)
        binding.nPitch.setDegree(true)
        binding.nRoll.initData(0f, 5, false, true, 1)
        binding.nRoll.setDegree(true)

        binding.nYaw.initData(0f,4,false, false,1)
        binding.nYaw.setDegree(true)

        binding.tvCalibration.paint.flags = Paint.UNDERLINE_TEXT_FLAG

        initListener()
    }

    fun initListener() {
        binding.tvCalibration.setOnClickListener(this)
        // Writes the pilot's confirmation into the shared checklist state, so other readers of
        // FlightChecklistData see it.
        binding.swCheck.setOnCheckedChangeListener { buttonView, isChecked ->
            FlightChecklistData.setSensorCheck(isChecked)
        }
    }

    override fun startObserve() {
        FlightChecklistData.yaw.observe(this){
            // Wrap the heading back into the 0..360 range
            val mYaw = if(it>360){
                it - 360
            }else{
                if(it<0){
                    it + 360
                }else{
                    it
                }
            }
            binding.nYaw.setData(mYaw)
        }
        FlightChecklistData.roll.observe(this){
            // Radians to degrees, clamped to +/-180
            var mRoll = it * 180 / Math.PI
            if(mRoll > 180){
                mRoll = 180.0
            }else{
                if(mRoll < -180){
                    mRoll = -180.0
                }
            }
            binding.nRoll.setData(mRoll.toFloat())
        }
        FlightChecklistData.pitch.observe(this){
            // Radians to degrees, clamped to +/-90
            var mPitch = it * 180 / Math.PI
            if(mPitch > 90){
                mPitch = 90.0
            }else{
                if(mPitch < -90){
                    mPitch = -90.0
                }
            }
            binding.nPitch.setData(mPitch.toFloat())
        }
        FlightChecklistData.airspeed.observe(this){
            // Rounds to one decimal using the default locale, so 12.34 shows as "12.3" and the
            // separator can be a comma.
            binding.tvAirspeed.text = String.format("%.1f",it)
        }
        FlightChecklistData.accelStatus.observe(this){
            if(it){
                binding.ivAccelerometer.setImageResource(R.drawable.ic_checklist_green_status)
            }else{
                binding.ivAccelerometer.setImageResource(R.drawable.ic_checklist_red_status)
            }
        }
        FlightChecklistData.gyroStatus.observe(this){
            if(it){
                binding.ivGyroscope.setImageResource(R.drawable.ic_checklist_green_status)
            }else{
                binding.ivGyroscope.setImageResource(R.drawable.ic_checklist_red_status)
            }
        }
        FlightChecklistData.gpsStatus.observe(this){
            if(it){
                binding.ivRtkOrGps.setImageResource(R.drawable.ic_checklist_green_status)
            }else{
                binding.ivRtkOrGps.setImageResource(R.drawable.ic_checklist_red_status)
                // A lost fix empties the GPS signal icon but leaves the RTK icon as it was.
                binding.ivGpsPower.setImageResource(R.mipmap.ic_satellite_empty)
            }
        }
        // Only ever sets an icon to full; any other string leaves both icons unchanged, and
        // emptying happens only on lost status, disconnect or a missing UAV.
        FlightChecklistData.gpsType.observe(this){
            if(it == "GPS"){
                binding.ivGpsPower.setImageResource(R.mipmap.ic_satellite_full)
            }
            if(it == "RTK"){
                binding.ivRtkPower.setImageResource(R.mipmap.ic_satellite_full)
            }
        }
    }



    fun initUAVData(){
        // With no current UAV, every indicator is forced to its failed or zero state so stale
        // values are not shown.
        if(uavControlProxy.getCurrentUav() != null){
            binding.ivDatalink.setImageResource(R.drawable.ic_checklist_green_status)
            mDeviceId = uavControlProxy.getCurrentUav()?.deviceSerialNo
        }else{
            binding.ivDatalink.setImageResource(R.drawable.ic_checklist_red_status)
            binding.ivAccelerometer.setImageResource(R.drawable.ic_checklist_red_status)
            binding.ivGyroscope.setImageResource(R.drawable.ic_checklist_red_status)
            binding.ivRtkOrGps.setImageResource(R.drawable.ic_checklist_red_status)
            binding.ivRtkPower.setImageResource(R.mipmap.ic_satellite_empty)
            binding.ivGpsPower.setImageResource(R.mipmap.ic_satellite_empty)
            binding.nPitch.setData(0f)
            binding.nRoll.setData(0f)
            binding.nYaw.setData(0f)
            binding.tvAirspeed.text = "0.0"
        }

        // Registered every time initUAVData runs. The callback only changes views and reads
        // nothing back, so the same reset is done on disconnect as when no UAV is present.
        uavControlProxy.whenCurrentDatalinkDisconnect(object :UavCallbacks.UavDatalinkCallback{
            override fun onDatalinkDisconnect() {
                // View updates must run on the main thread, and the callback gives no guarantee of
                // which thread calls it.
                ThreadUtils.runOnUiThread {
                    binding.ivDatalink.setImageResource(R.drawable.ic_checklist_red_status)
                    binding.ivAccelerometer.setImageResource(R.drawable.ic_checklist_red_status)
                    binding.ivGyroscope.setImageResource(R.drawable.ic_checklist_red_status)
                    binding.ivRtkOrGps.setImageResource(R.drawable.ic_checklist_red_status)
                    binding.ivRtkPower.setImageResource(R.mipmap.ic_satellite_empty)
                    binding.ivGpsPower.setImageResource(R.mipmap.ic_satellite_empty)
                    binding.nPitch.setData(0f)
                    binding.nRoll.setData(0f)
                    binding.nYaw.setData(0f)
                    binding.tvAirspeed.text = "0.0"
                }
            }
        })

    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_calibration -> {
                popAirSpeedCalibration()
            }
        }
    }


    fun popAirSpeedCalibration(){
        airSpeedCalibrationPop = AirSpeedCalibrationPop(requireContext())
        airSpeedCalibrationPop?.setUavControlProxy(uavControlProxy)
        // Sizes the popup to the whole window without a status bar, and destroys it on dismiss so
        // each click builds a fresh one.
        XPopup.Builder(requireContext())
            .maxWidth(DisplayUtil.getWindowsWidth(requireActivity()))
            .maxHeight(DisplayUtil.getWindowsHeight(requireActivity()))
            .popupWidth(DisplayUtil.getWindowsWidth(requireActivity()))
            .popupHeight(DisplayUtil.getWindowsHeight(requireActivity()))
            .isDestroyOnDismiss(true)
            .hasStatusBar(false)
            .asCustom(airSpeedCalibrationPop)
            .show()
    }

    companion object {
        fun newInstance(uavControlProxy: UavControlProxy, args: Bundle? = null): SensorChecklistFragment {
            val fragment = SensorChecklistFragment(uavControlProxy)
            // Arguments are only assigned when given, so a null args leaves the fragment's
            // arguments untouched.
            if (args != null) {
                fragment.arguments = args
            }
            return fragment
        }
    }
}
