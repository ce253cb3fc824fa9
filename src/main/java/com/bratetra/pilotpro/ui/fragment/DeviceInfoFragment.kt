/*
 * Shows the aircraft's identity and version details as a list of label and value rows, and passes
 * taps on the close icon to a listener supplied by the host. The values come from a PilotInfoBean
 * if setDeviceInfo was called before initData runs. Otherwise they come from string arguments
 * keyed deviceType, firmware, rcFirmware, batteryId, deviceId and cameraId, with "N/A" for any
 * missing key. Both paths build the same seven rows in the same order, read the app version from
 * the package manager, and push dataList into DeviceInfoAdapter. Rows reach the screen only after
 * initRecyclerView has created that adapter.
 */
package com.bratetra.pilotpro.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.bratetra.common.base.BaseCommonVMFragment
import com.bratetra.pilotpro.R
import com.bratetra.pilotpro.databinding.FragmentDeviceInfoBinding
import com.bratetra.pilotpro.model.PilotInfoBean
import com.bratetra.pilotpro.ui.adapter.DeviceInfoAdapter

class DeviceInfoFragment : BaseCommonVMFragment<FragmentDeviceInfoBinding>(R.layout.fragment_device_info) {


    /**
     * Each entry is a two-item row with the label first and the value second; the adapter is
     * handed this same list object.
     */
    private val dataList = arrayListOf<List<String>>()
    private var deviceInfoAdapter: DeviceInfoAdapter? = null


    /**
     * Set by the host through setOnClickListener; while it is null, close taps are ignored.
     */
    private var onDeviceInfoClickListener: OnDeviceInfoClickListener? = null
    /**
     * Bean stored by setDeviceInfo; initData reads it once to pick the data source.
     */
    private var pilotInfo: PilotInfoBean? = null


    companion object {
        /**
         * Arguments carry the fallback values that setInitialData reads; with a null Bundle no
         * arguments are set, so every row value except the app version becomes "N/A".
         */
        fun newInstance(args: Bundle? = null): DeviceInfoFragment {
            val deviceInfoFragment = DeviceInfoFragment()
            if (args != null) {
                deviceInfoFragment.arguments = args
            }
            return deviceInfoFragment

        }
    }


    /**
     * Callback that receives the tapped view, which is only ever the close icon here.
     */
    interface OnDeviceInfoClickListener {
        fun onClick(view: View)
    }


    override fun onResume() {
        super.onResume()
    }

    override fun initData() {
        // The source is chosen once here: a bean passed to setDeviceInfo afterwards is stored but
        // not shown unless setPilotData is called again.
        if (pilotInfo == null) {
            setInitialData()
        } else {
            setPilotData()
        }

    }

    fun setDeviceInfo(pilotInfoBean: PilotInfoBean) {
        pilotInfo = pilotInfoBean
    }

    /**
     * Appends seven rows without clearing dataList first, unlike setPilotData, so each extra call
     * adds another full set of rows.
     */
    fun setInitialData() {
        val deviceType = arguments?.getString("deviceType") ?: "N/A"
        var tempList = arrayListOf(
            resources.getString(R.string.str_device_type),
            deviceType
        )
        dataList.add(tempList)

        val firmware = arguments?.getString("firmware") ?: "N/A"
        tempList = arrayListOf(
            resources.getString(R.string.str_pilot_firmware),
            firmware
        )
        dataList.add(tempList)

        val rcFirmware = arguments?.getString("rcFirmware") ?: "N/A"
        tempList = arrayListOf(
            resources.getString(R.string.str_remote_control_firmware), rcFirmware
        )
        dataList.add(tempList)

        // The version name comes from this app's own package info, requested with no flags.
        tempList = arrayListOf(
            resources.getString(R.string.str_app_version),
            requireContext().packageManager.getPackageInfo(requireContext().packageName, 0)
                .versionName
        )
        dataList.add(tempList)
        val batteryId = arguments?.getString("batteryId") ?: "N/A"
        tempList = arrayListOf(
            resources.getString(R.string.str_battery_serial_no),
            batteryId
        )
        dataList.add(tempList)

        val deviceId = arguments?.getString("deviceId") ?: "N/A"
        tempList = arrayListOf(
            resources.getString(R.string.str_pilot_serial_no),
            deviceId
        )
        dataList.add(tempList)

        val cameraId = arguments?.getString("cameraId") ?: "N/A"
        tempList = arrayListOf(
            resources.getString(R.string.str_camera_serial_no),
            cameraId
        )
        dataList.add(tempList)
        // When initRecyclerView has not run yet the adapter is null, so these calls are skipped
        // and the rows stay only in dataList.
        deviceInfoAdapter?.setNewInstance(dataList)
        deviceInfoAdapter?.notifyDataSetChanged()
    }

    /**
     * Does nothing when no bean is stored; otherwise it replaces every row with the bean's fields,
     * e.g. pilotType becomes the value of the device type row.
     */
    fun setPilotData() {
        val pilotInfoBean = pilotInfo
        if (pilotInfoBean != null) {
            dataList.clear()
            var tempList = arrayListOf(
                resources.getString(R.string.str_device_type),
                pilotInfoBean.pilotType
            )
            dataList.add(tempList)

            tempList = arrayListOf(
                resources.getString(R.string.str_pilot_firmware),
                pilotInfoBean.pilotFirmware
            )
            dataList.add(tempList)

            tempList = arrayListOf(
                resources.getString(R.string.str_remote_control_firmware),
                pilotInfoBean.remoteControlFirmware
            )
            dataList.add(tempList)

            tempList = arrayListOf(
                resources.getString(R.string.str_app_version),
                requireContext().packageManager.getPackageInfo(requireContext().packageName, 0)
                    .versionName
            )
            dataList.add(tempList)

            tempList = arrayListOf(
                resources.getString(R.string.str_battery_serial_no),
                pilotInfoBean.batterySerialNo
            )
            dataList.add(tempList)

            tempList = arrayListOf(
                resources.getString(R.string.str_pilot_serial_no),
                pilotInfoBean.deviceSerialNo
            )
            dataList.add(tempList)

            tempList = arrayListOf(
                resources.getString(R.string.str_camera_serial_no),
                pilotInfoBean.cameraSerialNo
            )
            dataList.add(tempList)
            deviceInfoAdapter?.setNewInstance(dataList)
            deviceInfoAdapter?.notifyDataSetChanged()
        }
    }

    override fun initView() {
        initRecyclerView()
        initListener()
    }

    fun initRecyclerView() {
        deviceInfoAdapter = DeviceInfoAdapter()
        binding.rvDeviceInfo.layoutManager = LinearLayoutManager(context)
        binding.rvDeviceInfo.adapter = deviceInfoAdapter
    }

    override fun startObserve() {
    }

    fun initListener() {
        // Clicks go through the onClickListener property, which reads onDeviceInfoClickListener at
        // tap time, so a listener set after initView still receives them.
        binding.ivClose.setOnClickListener(onClickListener)
    }

    fun setOnClickListener(listener: OnDeviceInfoClickListener) {
        this.onDeviceInfoClickListener = listener
    }

    private val onClickListener = View.OnClickListener { view ->
        onDeviceInfoClickListener?.onClick(view)
    }
}
