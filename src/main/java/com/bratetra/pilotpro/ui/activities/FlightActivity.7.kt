package com.bratetra.pilotpro.ui.activities

import android.os.Bundle
import com.lxj.xpopup.XPopup
import com.bratetra.common.base.BaseVMActivity
import com.bratetra.pilotpro.R
import com.bratetra.pilotpro.manager.AirlineManager
import com.bratetra.pilotpro.manager.uav.UavControlProxy
import com.bratetra.pilotpro.model.WaypointListBean
import com.bratetra.pilotpro.ui.fragment.WaypointListFragment
import com.bratetra.pilotpro.ui.fragment.airline.AerialAirlineSettingsFragment
import com.bratetra.pilotpro.ui.fragment.airline.TiltAirlineSettingsFragment
import com.bratetra.pilotpro.ui.pop.PopWindowDialog

/**
 * Hosts the flight screen. It shows the aerial (type 0) or tilt (type 1) settings panel in
 * fl_settings_container and uploads waypoints through uavControlProxy. Most methods assert
 * airlineManager with !!, so it must be set before they run.
 */
class FlightActivity : BaseVMActivity() {

    var waypointListFragment: WaypointListFragment? = null

    lateinit var downloadRetryDialog: PopWindowDialog

    var uploadRetryDialog: PopWindowDialog? = null

    var aerialAirlineSettingsFragment: AerialAirlineSettingsFragment? = null

    var tiltAirlineSettingsFragment: TiltAirlineSettingsFragment? = null

    var uavControlProxy: UavControlProxy? = null

    var airlineManager: AirlineManager? = null

    /**
     * 上传任务
     *
     */
    fun uploadMission() {
        // 重新设置全局参数
        uavControlProxy?.setFlightHeight(airlineManager!!.flightHeight.toInt())
        // Height and speed are truncated to Int, so 12.9 becomes 12. The descent setters below
        // take the Float values unchanged.
        uavControlProxy?.setFlightSpeed(airlineManager!!.flightSpeed.toInt())

        if (airlineManager!!.landHeight != 0F) {
            // A zero landHeight means unset, so the descent height falls back to flightHeight.
            uavControlProxy?.setDescendHeight(airlineManager!!.landHeight)
        } else {
            uavControlProxy?.setDescendHeight(airlineManager!!.flightHeight)
        }

        if (airlineManager!!.landSpeed != 0F) {
            // A zero landSpeed means unset, so the descent speed falls back to flightSpeed.
            uavControlProxy?.setDescendSpeed(airlineManager!!.landSpeed)
        } else {
            uavControlProxy?.setDescendSpeed(airlineManager!!.flightSpeed)
        }

        // Nothing is uploaded when localWaypoints is null. The global height, speed and descent
        // values above are still sent.
        airlineManager?.localWaypoints?.let { localWaypoints ->
            if (airlineManager!!.curAirlineType == 1 || airlineManager!!.curAirlineType == 0) {
                // 航拍和倾斜航线：所有航点使用统一的高度和速度，返航方式固定为 RTL
                for (localWaypoint in localWaypoints) {
                    // Waypoint altitude and speed are overwritten here, in the shared
                    // localWaypoints list, so any per-point values are lost.
                    localWaypoint.alt = airlineManager!!.flightHeight.toDouble()
                    localWaypoint.speed = airlineManager!!.flightSpeed.toDouble()
                }
                val returnType = "RTL"

                uavControlProxy?.uploadAirline2(WaypointListBean().apply {
                    this.waypointList = localWaypoints
                    this.returnType = returnType
                    // Reading index 0 throws on an empty waypoint list. This branch has no empty
                    // check before it.
                    this.startSpeed = localWaypoints[0].speed
                })
            } else {
                // Defaults to "RTL" and is replaced only when the list fragment exists and returns
                // a non-null value.
                var returnType = "RTL"
                val fragment: WaypointListFragment? = waypointListFragment
                if (fragment != null) {
                    fragment.getReturnType()?.let { returnType = it }
                }

                uavControlProxy?.uploadAirline2(WaypointListBean().apply {
                    this.waypointList = localWaypoints
                    this.returnType = returnType
                })
            }
        }

    }


    /**
     * 下载失败，重试窗口
     *
     */
    fun popDownloadRetryDialog() {
        val title = resources.getString(R.string.str_download_failed_and_retry)
        // A new dialog is built on every call, with no isShow guard like popUploadRetryDialog has.
        // Repeated failures can stack dialogs.
        downloadRetryDialog = PopWindowDialog(
            this@FlightActivity,
            title
        )
        downloadRetryDialog.setBtnBottomText(resources.getString(R.string.str_cancel))
        downloadRetryDialog.setBtnTopText(resources.getString(R.string.str_retry))
        downloadRetryDialog.setIconRes(R.mipmap.ic_title_retry)
        downloadRetryDialog.setOnClickListener(object : PopWindowDialog.OnButtonClickListener {
            override fun onTopButtonClick() {
                // The downloading dialog is shown before this one is dismissed.
                popDownloadingDialog()
                downloadRetryDialog.dismiss()
            }

            override fun onBottomButtonClick() {
                downloadRetryDialog.dismiss()
            }
        })
        // Touches outside the dialog do not close it. Only the retry or cancel buttons do.
        val builder =
            XPopup.Builder(this@FlightActivity).dismissOnTouchOutside(false).hasStatusBar(false)
        builder.asCustom(downloadRetryDialog).show()
    }

    /**
     * 上传失败，重试窗口
     *
     */
    fun popUploadRetryDialog() {
        // Returns early while a retry dialog is already showing, so repeated upload failures do
        // not stack dialogs.
        uploadRetryDialog?.let {
            if (it.isShow) {
                return
            }
        }

        val title = resources.getString(R.string.str_upload_failed_and_retry)
        uploadRetryDialog = PopWindowDialog(
            this@FlightActivity,
            title
        )
        uploadRetryDialog?.setBtnBottomText(resources.getString(R.string.str_cancel))
        uploadRetryDialog?.setBtnTopText(resources.getString(R.string.str_retry))
        uploadRetryDialog?.setIconRes(R.mipmap.ic_title_retry)
        uploadRetryDialog?.setOnClickListener(object : PopWindowDialog.OnButtonClickListener {
            override fun onTopButtonClick() {
                popUploadingDialog()
                uploadRetryDialog?.dismiss()
            }

            override fun onBottomButtonClick() {
                uploadRetryDialog?.dismiss()
            }
        })
        val builder =
            XPopup.Builder(this@FlightActivity).dismissOnTouchOutside(false).hasStatusBar(false)
        builder.asCustom(uploadRetryDialog).show()
    }

    /**
     * 初始化航线设置弹窗
     *
     */
    fun popAerialSettingFragment() {
        // The panel is created lazily on first use. After removeSettingFragment clears the field,
        // the next call builds it again from the current airlineManager values.
        if (aerialAirlineSettingsFragment == null) {
            initAerialSettingFragment()
        }
        aerialAirlineSettingsFragment?.let {
            // An already added panel is only shown. Adding the same instance again would throw.
            if (it.isAdded) {
                // commitAllowingStateLoss lets this run after state has been saved, but the
                // transaction may be lost if the activity is recreated.
                supportFragmentManager.beginTransaction().setCustomAnimations(
                    R.anim.fragment_slide_right_in,
                    R.anim.fragment_slide_right_out
                ).show(it).commitAllowingStateLoss()
            } else {
                supportFragmentManager.beginTransaction().setCustomAnimations(
                    R.anim.fragment_slide_right_in,
                    R.anim.fragment_slide_right_out
                ).add(R.id.fl_settings_container, it).commitAllowingStateLoss()
            }
        }
    }

    fun popTiltSettingFragment() {
        if (tiltAirlineSettingsFragment == null) {
            initTiltSettingFragment()
        }
        tiltAirlineSettingsFragment?.let {
            if (it.isAdded) {
                supportFragmentManager.beginTransaction().setCustomAnimations(
                    R.anim.fragment_slide_right_in,
                    R.anim.fragment_slide_right_out
                ).show(it).commitAllowingStateLoss()
            } else {
                supportFragmentManager.beginTransaction().setCustomAnimations(
                    R.anim.fragment_slide_right_in,
                    R.anim.fragment_slide_right_out
                ).add(R.id.fl_settings_container, it).commitAllowingStateLoss()
            }
        }
    }

    /**
     * 隐藏
     *
     */
    fun hideSettingFragment() {
        // Only types 0 and 1 have panels. Any other type, or a null airlineManager, hides nothing.
        when (airlineManager?.curAirlineType) {
            0 -> {
                aerialAirlineSettingsFragment?.let {
                    supportFragmentManager.beginTransaction().setCustomAnimations(
                        R.anim.fragment_slide_right_in,
                        R.anim.fragment_slide_right_out
                    ).hide(it)
                        .commitAllowingStateLoss()
                }
            }
            1 -> {
                tiltAirlineSettingsFragment?.let {
                    supportFragmentManager.beginTransaction().setCustomAnimations(
                        R.anim.fragment_slide_right_in,
                        R.anim.fragment_slide_right_out
                    ).hide(it)
                        .commitAllowingStateLoss()
                }
            }
        }
    }

    /**
     * 移除弹窗
     *
     */
    fun removeSettingFragment() {
        when (airlineManager?.curAirlineType) {
            0 -> {
                aerialAirlineSettingsFragment?.let {
                    if (it.isAdded) {
                        supportFragmentManager.beginTransaction().setCustomAnimations(
                            R.anim.fragment_slide_right_in,
                            R.anim.fragment_slide_right_out
                        ).remove(it).commitAllowingStateLoss()
                    }
                }
                // The field is cleared even when the panel was never added, so the next pop builds
                // a fresh instance.
                aerialAirlineSettingsFragment = null
            }
            1 -> {
                tiltAirlineSettingsFragment?.let {
                    if (it.isAdded) {
                        supportFragmentManager.beginTransaction().setCustomAnimations(
                            R.anim.fragment_slide_right_in,
                            R.anim.fragment_slide_right_out
                        ).remove(it).commitAllowingStateLoss()
                    }
                }
                tiltAirlineSettingsFragment = null
            }
        }
    }

    /**
     * 初始化设置页面
     *
     */
    fun initAerialSettingFragment() {
        val bundle = Bundle()
        bundle.apply {
            // These bundle keys must match the keys AerialAirlineSettingsFragment reads. Margin,
            // speed, height and landHeight are truncated to Int.
            putString("airlineName", airlineManager!!.curAirlineName)
            putFloat("sideOverlap", airlineManager!!.sideOverlap)
            putFloat("forwardOverlap", airlineManager!!.forwardOverlap)
            putInt("margin", airlineManager!!.margin.toInt())
            putInt("speed", airlineManager!!.flightSpeed.toInt())
            putInt("height", airlineManager!!.flightHeight.toInt())
            putFloat("landSpeed", airlineManager!!.landSpeed)
            putInt("landHeight", airlineManager!!.landHeight.toInt())
            putFloat("mainRouteAngle", airlineManager!!.mainRouteAngle)
            putDouble("longitude", airlineManager!!.selectedMarkerLatLng.longitude)
            putDouble("latitude", airlineManager!!.selectedMarkerLatLng.latitude)
            putInt("photoType", airlineManager!!.photoType)
            putInt("returnType", airlineManager!!.returnType)
        }
        aerialAirlineSettingsFragment =
            AerialAirlineSettingsFragment.newInstance(bundle)?.apply {
                setSettingsChangedListener(onAerialSettingsChangedListener)
            }
    }

    fun initTiltSettingFragment() {
        val bundle = Bundle()
        bundle.apply {
            putString("airlineName", airlineManager!!.curAirlineName)
            putFloat("sideOverlap", airlineManager!!.sideOverlap)
            putFloat("forwardOverlap", airlineManager!!.forwardOverlap)
            // The tilt panel also gets the tilt overlaps and the camera angle, truncated to Int.
            putFloat("sideOverlapTilt", airlineManager!!.sideOverlapTilt)
            putFloat("forwardOverlapTilt", airlineManager!!.forwardOverlapTilt)
            putInt("cameraAngle", airlineManager!!.cameraAngle.toInt())
            putInt("margin", airlineManager!!.margin.toInt())
            putInt("speed", airlineManager!!.flightSpeed.toInt())
            putInt("height", airlineManager!!.flightHeight.toInt())
            putFloat("landSpeed", airlineManager!!.landSpeed)
            putInt("landHeight", airlineManager!!.landHeight.toInt())
            putFloat("mainRouteAngle", airlineManager!!.mainRouteAngle)
            putDouble("longitude", airlineManager!!.selectedMarkerLatLng.longitude)
            putDouble("latitude", airlineManager!!.selectedMarkerLatLng.latitude)
            putInt("photoType", airlineManager!!.photoType)
            putInt("returnType", airlineManager!!.returnType)
        }
        tiltAirlineSettingsFragment =
            TiltAirlineSettingsFragment.newInstance(bundle)?.apply {
                setSettingsChangedListener(onTiltSettingsChangedListener)
            }
    }

    val onAerialSettingsChangedListener =
        object : AerialAirlineSettingsFragment.OnSettingsChangeListener {
            override fun onRefreshAerialData(reformData: Bundle) {
                airlineManager?.let {
                    // Missing keys fall back to Bundle defaults of 0 or 0f, so every key must be
                    // present in reformData.
                    it.sideOverlap = reformData.getFloat("sideOverlap")
                    it.forwardOverlap = reformData.getFloat("forwardOverlap")
                    // The aerial panel reports tilt values under the keys "sideOverlapTilt" and
                    // "forwardOverlapTilt". The tilt listener reads "…Vertical" keys instead.
                    it.sideOverlapTilt = reformData.getFloat("sideOverlapTilt")
                    it.forwardOverlapTilt = reformData.getFloat("forwardOverlapTilt")
                    it.cameraAngle = reformData.getFloat("cameraAngle")
                    it.margin = reformData.getInt("margin").toFloat()
                    it.flightSpeed = reformData.getInt("speed").toFloat()
                    it.flightHeight = reformData.getInt("height").toFloat()
                    it.landSpeed = reformData.getFloat("landSpeed")
                    it.landHeight = reformData.getInt("landHeight").toFloat()
                    it.mainRouteAngle = reformData.getFloat("mainRouteAngle")
                    it.photoType = reformData.getInt("photoType")
                    it.returnType = reformData.getInt("returnType")
                    // Derived values are recomputed from the overlaps, so this call must come
                    // after the fields are assigned.
                    it.setResOverlap()
                }
            }

            override fun onRefreshMainRoute() {
                airlineManager?.let {
                    val angle = it.mainRouteDrawer?.calculateOptimalAngle(
                        it.convertMarkerPointList2Point2D()
                    )
                    // A negative or null angle is ignored, and the previous mainRouteAngle and
                    // route stay in place.
                    if (angle != null && angle >= 0) {
                        it.mainRouteAngle = angle
                        // The marker list is converted again here, so the route is built from the
                        // current markers with the new angle.
                        it.mainRouteDrawer?.setUpWay(
                            it.convertMarkerPointList2Point2D(),
                            it.mainRouteAngle
                        )
                    }
                }
            }
        }

    val onTiltSettingsChangedListener =
        object : TiltAirlineSettingsFragment.OnTiltSettingsChangeListener {
            override fun onRefreshAerialData(reformData: Bundle) {
                airlineManager?.let {
                    it.sideOverlap = reformData.getFloat("sideOverlap")
                    it.forwardOverlap = reformData.getFloat("forwardOverlap")
                    // The tilt panel sends tilt overlaps under "…Vertical" keys. These must stay
                    // in step with TiltAirlineSettingsFragment.
                    it.sideOverlapTilt = reformData.getFloat("sideOverlapVertical")
                    it.forwardOverlapTilt = reformData.getFloat("forwardOverlapVertical")
                    it.cameraAngle = reformData.getFloat("cameraAngle")
                    it.margin = reformData.getInt("margin").toFloat()
                    it.flightSpeed = reformData.getInt("speed").toFloat()
                    it.flightHeight = reformData.getInt("height").toFloat()
                    it.landSpeed = reformData.getFloat("landSpeed")
                    it.landHeight = reformData.getInt("landHeight").toFloat()
                    it.mainRouteAngle = reformData.getFloat("mainRouteAngle")
                    it.photoType = reformData.getInt("photoType")
                    it.returnType = reformData.getInt("returnType")
                    // The camera angle is passed with its sign flipped. For example, cameraAngle
                    // 45f becomes -45f.
                    it.setResOverlapTiltScale(-it.cameraAngle)
                }
            }

            override fun onRefreshMainRoute() {
                airlineManager?.let {
                    val angle = it.mainRouteDrawer?.calculateOptimalAngle(
                        it.convertMarkerPointList2Point2D()
                    )
                    if (angle != null && angle >= 0) {
                        it.mainRouteAngle = angle
                        it.mainRouteDrawer?.setUpWay(
                            it.convertMarkerPointList2Point2D(),
                            it.mainRouteAngle
                        )
                    }
                }
            }
        }


}
