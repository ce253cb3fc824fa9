package com.bratetra.pilotpro.ui.activities

import android.graphics.BitmapFactory
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.bratetra.common.base.BaseVMActivity
import com.bratetra.pilotpro.R
import com.bratetra.pilotpro.databinding.ActivityFlightBinding
import com.bratetra.pilotpro.manager.AirlineManager
import com.bratetra.pilotpro.manager.uav.UavControlProxy
import com.bratetra.pilotpro.model.PilotInfoBean
import com.bratetra.pilotpro.model.eventbus.BatteryInfoEvent
import com.bratetra.pilotpro.ui.pop.BatterySettingDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

class FlightActivity : BaseVMActivity<FlightViewModel, ActivityFlightBinding>() {

    val TAG: String = FlightActivity::class.java.name
    var airlineManager: AirlineManager? = null
    var batterySettingDialog: BatterySettingDialog? = null
    var uavControlProxy: UavControlProxy? = null
    var vehicleMarker: Marker? = null
    var vehicleMarkerOptions: MarkerOptions? = null
    val pilotList = ArrayList<PilotInfoBean>()
    var mPilotIndex: Int = 0

    var isPanelDisplay: Boolean = false
    var noVehiclesBefore: Boolean = false

    val errorList = ArrayList<String>()

    val batteryInfoEvent = BatteryInfoEvent()

    fun initUndoRedo() {
        binding.viewAirlineOperation.ivUndo.isEnabled = false
        binding.viewAirlineOperation.ivRedo.isEnabled = false
        binding.viewAirlineOperationWaypoint.ivUndo2.isEnabled = false
        binding.viewAirlineOperationWaypoint.ivRedo2.isEnabled = false
    }

    /**
     * The list holds no duplicates, so a repeated error is recorded once and one removal clears
     * it.
     */
    fun addErrorListInfo(errorString: String) {
        if (!errorList.contains(errorString)) {
            errorList.add(errorString)
        }
    }

    fun removeErrorListInfo(errorString: String) {
        if (errorList.contains(errorString)) {
            errorList.remove(errorString)
        }
    }

    fun endFlying(deviceId: String) {
        // Only the selected pilot's end of flight switches the layer back to normal. Other devices
        // just have their flags cleared.
        if (mPilotIndex in 0..<pilotList.size) {
            if (deviceId == pilotList[mPilotIndex].deviceSerialNo) {
                pilotList[mPilotIndex].isFlying = false
                pilotList[mPilotIndex].isReturning = false
                flyingToNormalLayer()
            } else {
                val index = getIndexOfPilotByDeviceId(deviceId)
                if (index != -1) {
                    pilotList[index].isFlying = false
                    pilotList[index].isReturning = false
                }
            }
        } else {
            Log.e(TAG, "endFlying mPilotIndex = $mPilotIndex, pilotList.size = ${pilotList.size}")
        }
    }

    fun getIndexOfPilotByDeviceId(deviceId: String): Int {
        pilotList.forEachIndexed { index, pilotInfoBean ->
            if (pilotInfoBean.deviceSerialNo == deviceId) {
                return index
            }
        }
        return -1
    }

    fun updateFlyInfo(
        flightDistance: Float,
        flightHeight: Float,
        distanceSpeed: Float,
        heightSpeed: Float
    ) {
        binding.viewFlightInfo.tvFlyDistance.text =
            "D " + "%.1f".format(flightDistance.toDouble()) + "m"
        binding.viewFlightInfo.tvFlyHeight.text =
            "H " + "%.1f".format(flightHeight.toDouble()) + "m"
        binding.viewFlightInfo.tvFlySpeed.text =
            "%.1f".format(distanceSpeed.toDouble()) + "m/s"
        binding.viewFlightInfo.tvRiseSpeed.text =
            "%.1f".format(heightSpeed.toDouble()) + "m/s"
        // Rise speed fills the left bar on a 0..3 m/s scale, e.g. 1.5 m/s gives 50. Ground speed
        // is scaled against the planned flight speed, e.g. 5 against 10 gives 50. Both are capped
        // at 100 but never floored, so negative speeds give negative progress. A flight speed of
        // zero yields Infinity or NaN, and roundToInt throws on NaN.
        var leftProgress = ((heightSpeed / 3.0F) * 100).roundToInt()
        var rightProgress = ((distanceSpeed / airlineManager!!.getFlightSpeed()) * 100).roundToInt()
        if (leftProgress > 100) {
            leftProgress = 100
        }
        if (rightProgress > 100) {
            rightProgress = 100
        }
        binding.viewFlightInfo.pvLeft.progress = leftProgress
        binding.viewFlightInfo.pvRight.progress = rightProgress
    }

    fun uploadAirlineProgress(progress: Double) {
        // A negative progress value signals a failed upload and offers a retry. Values from 0 to 1
        // are fractions of completion.
        if (progress >= 0) {
            setUploadingProgress((progress * 100).toInt())
            if (progress >= 1.0) {
                // The short delay lets the 100% state render before the finished callbacks run.
                lifecycleScope.launch(Dispatchers.Main) {
                    delay(100)
                    uploadFinished()
                    onAirlineUploadSuccess()
                }
            }
        } else {
            popUploadRetryDialog()
        }
    }

    fun setUploadingProgress(uploadingProgress: Int) {
        when {
            // Out-of-range values are clamped to 0 or 100, and the percent text is read back from
            // the bar so it always matches what is drawn.
            uploadingProgress <= 0 -> {
                binding.viewFlightInfo.pbUploading.progress = 0
                binding.viewFlightInfo.tvUploading.text = getString(R.string.str_uploading)
            }

            uploadingProgress >= 100 -> {
                binding.viewFlightInfo.pbUploading.progress = 100
                binding.viewFlightInfo.tvUploading.text = getString(R.string.str_upload_success)
            }

            else -> {
                binding.viewFlightInfo.pbUploading.progress = uploadingProgress
                binding.viewFlightInfo.tvUploading.text = getString(R.string.str_uploading)
            }
        }
        binding.viewFlightInfo.tvPercent.text = "${binding.viewFlightInfo.pbUploading.progress}%"
    }

    fun setDownloadingProgress(downloadingProgress: Int) {
        when {
            downloadingProgress <= 0 -> {
                binding.viewFlightInfo.pbUploading.progress = 0
                binding.viewFlightInfo.tvUploading.text = getString(R.string.str_downloading)
            }

            downloadingProgress >= 100 -> {
                binding.viewFlightInfo.pbUploading.progress = 100
                binding.viewFlightInfo.tvUploading.text = getString(R.string.str_download_success)
            }

            else -> {
                binding.viewFlightInfo.pbUploading.progress = downloadingProgress
                binding.viewFlightInfo.tvUploading.text = getString(R.string.str_downloading)
            }
        }
        binding.viewFlightInfo.tvPercent.text = "${binding.viewFlightInfo.pbUploading.progress}%"
    }

    /**
     * Longitude comes before latitude here, but LatLng takes latitude first.
     */
    fun changePilotLocation(
        longitude: Float,
        latitude: Float,
        altitude: Float,
        relativeAlt: Float,
        heading: Float
    ) {
        val location = LatLng(latitude.toDouble(), longitude.toDouble())
        // Negating the heading turns it counter-clockwise for the marker, e.g. heading 90 gives
        // -90 and then 270 after the wrap. One wrap keeps inputs within -360..360 in range; a
        // heading of 450 gives -450 and then -90, which stays negative.
        var rotation = -heading
        if (rotation > 360.0F) {
            rotation -= 360.0F
        } else if (rotation < 0.0F) {
            rotation += 360.0F
        }
        // 更新地图界面无人机位置
        binding.amapCommonView.setPilotLocation(location, heading)
        // The options object is built once with the decoded icon and then mutated on each update,
        // so the bitmap is decoded only on the first call.
        if (vehicleMarkerOptions == null) {
            vehicleMarkerOptions = MarkerOptions().position(location).setFlat(true).anchor(0.5F, 0.5F)
                .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(resources, R.mipmap.ic_pilot_location)))
                .rotateAngle(rotation)
        } else {
            vehicleMarkerOptions?.position(location)?.setFlat(true)?.anchor(0.5F, 0.5F)
                ?.rotateAngle(rotation)
        }
        if (vehicleMarker == null) {
            // If the map manager is null no marker is created, and the next call tries again
            // because vehicleMarker is still null.
            vehicleMarker = vehicleMarkerOptions?.let { binding.amapCommonView.mAMapManager?.addMarker(it) }
        } else {
            vehicleMarker?.setMarkerOptions(vehicleMarkerOptions)
        }
    }

    fun updatePilotList(vehicleList: ArrayList<PilotInfoBean>) {
        // 比较已连接设备列表变化
        pilotList.removeAll { !vehicleList.contains(it) }
        for (j in vehicleList) {
            if (!pilotList.contains(j)) {
                pilotList.add(j)
            }
        }
        // An empty list sets the index to -1, so later index checks against 0..<size fail until a
        // current device matches again.
        if (pilotList.size == 0) {
            mPilotIndex = -1
            binding.llRoute.isEnabled = false
            binding.llManual.isEnabled = false
            binding.ivRoute.isEnabled = false
            binding.ivManual.isEnabled = false
            binding.tvRoute.isEnabled = false
            binding.tvManual.isEnabled = false
            binding.llTakeoff.background = ContextCompat.getDrawable(this, R.drawable.ic_takeoff_bg)
        } else {
            binding.llRoute.isEnabled = true
            binding.llManual.isEnabled = true
            binding.ivRoute.isEnabled = true
            binding.ivManual.isEnabled = true
            binding.tvRoute.isEnabled = true
            binding.tvManual.isEnabled = true
            binding.llTakeoff.background = ContextCompat.getDrawable(this, R.drawable.shape_bg_bf000000_corner_8)
        }
        val currentUav = uavControlProxy?.currentUav
        // The index moves only when the proxy's current UAV matches a serial number. Otherwise it
        // keeps its old value, which may now point at a different pilot after removals.
        pilotList.forEachIndexed { index, pilotInfoBean ->
            if (pilotInfoBean.deviceSerialNo == currentUav?.deviceSerialNo) {
                mPilotIndex = index
            }
        }
        // Telemetry is copied by serial number onto the retained objects, because the contains/add
        // pass above keeps the old instances rather than the incoming ones.
        for (i in pilotList) {
            for (j in vehicleList) {
                if (i.deviceSerialNo == j.deviceSerialNo) {
                    i.pilotName = j.pilotName
                    i.latitude = j.latitude
                    i.longitude = j.longitude
                    i.yaw = j.yaw
                    i.pitch = j.pitch
                    i.roll = j.roll
                    i.uavStatus = j.uavStatus
                    i.uavMainMode = j.uavMainMode
                    i.uavSubMode = j.uavSubMode
                    i.uavBattery = j.uavBattery
                    i.satellite = j.satellite
                    i.flightDistance = j.flightDistance
                    i.distanceSpeed = j.distanceSpeed
                    i.flightHeight = j.flightHeight
                    i.heightSpeed = j.heightSpeed
                }
            }
        }
        if (pilotList.size > 0) {
            binding.clDevicesList.background = ContextCompat.getDrawable(this, R.drawable.ic_pilot_connected_bg)
            if (mPilotIndex in 0..<pilotList.size) {
                setCurrentPilotInfo(pilotList[mPilotIndex])
            }
            // The panel is re-enabled only on the change from zero devices to some. While devices
            // stay connected, the user's own panel state is left alone.
            if (noVehiclesBefore) {
                // 上一个状态连接设备数量为0，所以打开驾驶仪表开关
                setPanelEnable(true)
                // 重置状态
                noVehiclesBefore = false
            }
        } else {
            binding.clDevicesList.background =
                ContextCompat.getDrawable(this, R.drawable.shape_bg_4d979797_corner_8)
            binding.viewPoint.background =
                ContextCompat.getDrawable(this, R.drawable.shape_point_color_4d009dff)
            binding.tvDeviceName.text = "        -"
            binding.flightTitle.setDeviceStatus(getString(R.string.str_device_disconnect))
            // Disabling also hides the panel and clears isPanelDisplay, so the panel cannot stay
            // open with no device.
            setPanelEnable(false)
            noVehiclesBefore = true
        }
    }

    fun setPanelEnable(isEnable: Boolean) {
        if (isEnable) {
            binding.ivPanel.setImageResource(R.mipmap.ic_dashboard)
            binding.ivPanel.isEnabled = true
        } else {
            binding.ivPanel.setImageResource(R.mipmap.ic_dashboard_disable)
            binding.ivPanel.isEnabled = false
            binding.viewPilotPanel.visibility = View.GONE
            isPanelDisplay = false
        }
    }

    fun setCurrentPilotInfo(pilotCurrent: PilotInfoBean) {
        binding.tvDeviceName.text = pilotCurrent.pilotName
        // Status codes without a case here leave the previous dot colour unchanged.
        when (pilotCurrent.pilotStatus) {
            -1 -> {
                binding.viewPoint.background =
                    ContextCompat.getDrawable(this, R.drawable.shape_point_color_ff0000)
            }

            0 -> {
                binding.viewPoint.background =
                    ContextCompat.getDrawable(this, R.drawable.shape_point_color_009dff)
            }

            1 -> {
                binding.viewPoint.background =
                    ContextCompat.getDrawable(this, R.drawable.shape_point_color_06d000)
            }

            2 -> {
                binding.viewPoint.background =
                    ContextCompat.getDrawable(this, R.drawable.shape_point_color_ffffa900)
            }
        }
        binding.viewPoint.visibility = View.VISIBLE
    }

    /**
     * This relies on airlineManager being set, otherwise it throws.
     */
    fun checkUndoRedoEnable() {
        airlineManager!!.apply {
            // Airline type 4 uses the waypoint operation bar
            if (curAirlineType != 4) {
                if (canUndo()) {
                    binding.viewAirlineOperation.ivUndo.setImageResource(R.mipmap.ic_undo_enable)
                    binding.viewAirlineOperation.ivUndo.isEnabled = true
                } else {
                    binding.viewAirlineOperation.ivUndo.setImageResource(R.mipmap.ic_undo)
                    binding.viewAirlineOperation.ivUndo.isEnabled = false
                }
                if (canRedo()) {
                    binding.viewAirlineOperation.ivRedo.setImageResource(R.mipmap.ic_redo_enable)
                    binding.viewAirlineOperation.ivRedo.isEnabled = true
                } else {
                    binding.viewAirlineOperation.ivRedo.setImageResource(R.mipmap.ic_redo)
                    binding.viewAirlineOperation.ivRedo.isEnabled = false
                }
            } else {
                if (canUndo()) {
                    binding.viewAirlineOperationWaypoint.ivUndo2.setImageResource(R.mipmap.ic_undo2)
                    binding.viewAirlineOperationWaypoint.ivUndo2.isEnabled = true
                } else {
                    binding.viewAirlineOperationWaypoint.ivUndo2.setImageResource(R.mipmap.ic_undo2_disable)
                    binding.viewAirlineOperationWaypoint.ivUndo2.isEnabled = false
                }
                if (canRedo()) {
                    binding.viewAirlineOperationWaypoint.ivRedo2.setImageResource(R.mipmap.ic_redo2)
                    binding.viewAirlineOperationWaypoint.ivRedo2.isEnabled = true
                } else {
                    binding.viewAirlineOperationWaypoint.ivRedo2.setImageResource(R.mipmap.ic_redo2_disable)
                    binding.viewAirlineOperationWaypoint.ivRedo2.isEnabled = false
                }
            }
        }
    }

    fun showBatterySettingDialog() {
        uavControlProxy?.let {
            val args = Bundle()
            args.putSerializable("battery", batteryInfoEvent)
            // A new dialog is created on every call, so the visibility check sees a fresh instance
            // and is always true. Repeated calls can show more than one dialog.
            batterySettingDialog = BatterySettingDialog(it, args)
            if (batterySettingDialog?.isVisible == false) {
                batterySettingDialog!!.show(supportFragmentManager, TAG)
            }
        }
    }

    fun isAirlineNameExist(): Boolean {
        val newName = binding.flightTitle.getTitleText()
        val oldName = airlineManager!!.getCurAirlineName()
        // An unchanged name is not treated as a clash with itself; only a renamed title is checked
        // against existing airlines.
        if (oldName != newName) {
            return airlineManager!!.isAirlineNameExist(newName)
        }
        return false
    }

}
