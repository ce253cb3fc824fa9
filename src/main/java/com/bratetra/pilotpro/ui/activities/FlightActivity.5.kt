package com.bratetra.pilotpro.ui.activities

import android.os.Bundle
import android.util.Log
import android.view.View
import com.amap.api.maps.AMap
import com.amap.api.maps.model.LatLng
import com.lxj.xpopup.XPopup
import com.bratetra.common.base.BaseVMActivity
import com.bratetra.common.util.DisplayUtil
import com.bratetra.pilotpro.R
import com.bratetra.pilotpro.manager.AirlineManager
import com.bratetra.pilotpro.manager.objectdetection.DetectionProxy
import com.bratetra.pilotpro.manager.uav.UavControlProxy
import com.bratetra.pilotpro.model.FlightChecklistData
import com.bratetra.pilotpro.model.LocalWaypoint
import com.bratetra.pilotpro.model.PilotInfoBean
import com.bratetra.pilotpro.model.eventbus.BatteryInfoEvent
import com.bratetra.pilotpro.ui.fragment.WaypointListFragment
import com.bratetra.pilotpro.ui.pop.FlightChecklistDialog
import com.bratetra.pilotpro.ui.pop.FlyCheckPop
import com.bratetra.pilotpro.ui.pop.GlobalSettingDialog
import com.bratetra.pilotpro.ui.pop.PopWindowDialog
import com.bratetra.pilotpro.ui.pop.listener.DialogEventListener
import com.bratetra.pilotpro.utils.MyToastUtils
import java.util.ArrayList

class FlightActivity : BaseVMActivity() {

    private val TAG = FlightActivity::class.java.name

    private var airlineManager: AirlineManager? = null

    private var waypointListFragment: WaypointListFragment? = null

    // 1 while the map is the main view, 0 while the video is
    private var mCurDisplay = 0
    private var mCurWindowLayer = 0

    private var globalSettingDialog: GlobalSettingDialog? = null

    private val pilotList = ArrayList<PilotInfoBean>()
    private var mPilotIndex = 0

    private var flightChecklistDialog: FlightChecklistDialog? = null

    private lateinit var toCheckDialog: PopWindowDialog

    private lateinit var saveDialog: PopWindowDialog

    private var flyCheckPop: FlyCheckPop? = null
    private var uavControlProxy: UavControlProxy? = null
    private var detectionProxy: DetectionProxy? = null

    private val errorList = ArrayList<String>()

    private val batteryInfoEvent = BatteryInfoEvent()
    fun showGlobalSettingDialog(toSecondPage: Int? = null) {
        val bundle = Bundle()
        bundle.putSerializable("battery", batteryInfoEvent)
        toSecondPage?.let {
            bundle.putInt("toSecondPage", it)
        }

        // A new dialog is built on every call, so the isVisible check below only sees the fresh
        // instance and is always true; each call shows a new dialog. Both proxies must be set
        // before this runs or the !! throws.
        globalSettingDialog = GlobalSettingDialog(uavControlProxy!!, detectionProxy!!, bundle)
        if (globalSettingDialog?.isVisible != true) {
            globalSettingDialog!!.show(supportFragmentManager, TAG)
        }
    }

    fun showFlyCheckDialog() {
        flyCheckPop = FlyCheckPop(this)
        XPopup.Builder(this)
            .offsetX(DisplayUtil.getWindowsWidth(this) / 2 - DisplayUtil.dip2px(this, 548f) / 2)
            .offsetY(DisplayUtil.dip2px(this, 48f))
            .maxWidth(DisplayUtil.dip2px(this, 548f))
            .maxHeight(DisplayUtil.dip2px(this, 300f))
            .popupWidth(DisplayUtil.dip2px(this, 548f))
            .popupHeight(DisplayUtil.dip2px(this, 300f))
            .isDestroyOnDismiss(true)          //对于只使用一次的弹窗，推荐设置这个
            .hasStatusBar(false)
            .asCustom(flyCheckPop)
            .show()
        // Warnings are set after show(), once the popup exists.
        flyCheckPop?.setWarningData(errorList)
    }

    fun popSaveAirlineDialog(needExit: Boolean) {

        val tip = if (needExit) {
            resources.getString(R.string.str_save_airline_and_exit)
        } else {
            resources.getString(R.string.str_save_airline)
        }
        saveDialog = PopWindowDialog(this, tip).also {
            it.apply {
                setIconRes(R.mipmap.ic_title_save)
            }
        }
        saveDialog.setBtnBottomText(resources.getString(R.string.str_cancel))
        saveDialog.setBtnTopText(resources.getString(R.string.str_save))

        saveDialog.setOnClickListener(object : PopWindowDialog.OnButtonClickListener {
            override fun onTopButtonClick() {

                // A duplicate name aborts the save and closes the dialog without exiting, even
                // when needExit was requested.
                val exist = isAirlineNameExist()
                if (exist) {
                    MyToastUtils.showShort(
                        applicationContext,
                        R.mipmap.ic_sign,
                        "航线名已存在，请修改后再试"
                    )
                    saveDialog.dismiss()
                    return
                }
                // pilotList can be empty or mPilotIndex stale; out of range, the airline is looked
                // up with empty pilot name and serial number and the mismatch is logged, rather
                // than indexing out of bounds.
                val localAirline = if (mPilotIndex >= 0 && mPilotIndex < pilotList.size) {
                    airlineManager?.getAirlineInfo(
                        pilotList[mPilotIndex].pilotName, pilotList[mPilotIndex].deviceSerialNo
                    )
                } else {
                    airlineManager?.getAirlineInfo("", "").also {
                        Log.e(
                            TAG,
                            "popSaveAirlineDialog mPilotIndex = $mPilotIndex, pilotList.size = ${pilotList.size}"
                        )
                    }
                }
                // The manager's current name and the airline object both take the title text
                // before the update, so the stored airline matches what the title shows.
                airlineManager?.setCurAirlineName(binding.flightTitle.titleText)
                localAirline?.setAirlineName(binding.flightTitle.titleText)
                airlineManager?.updateLocalAirline(localAirline)
                saveDialog.dismiss()
                // Exit happens only after the dialog is dismissed, on both save and cancel; a
                // duplicate-name abort never exits.
                if (needExit) {
                    backToNormalLayer()
                }
            }

            override fun onBottomButtonClick() {
                saveDialog.dismiss()
                if (needExit) {
                    backToNormalLayer()
                }
            }

        })
        // Outside taps dismiss the save prompt without saving or exiting.
        XPopup.Builder(this)
            .dismissOnTouchOutside(true)
            .hasStatusBar(false)
            .asCustom(saveDialog)
            .show()
    }

    private val mapClickListener = AMap.OnMapClickListener { position: LatLng ->
        Log.d(TAG, "map click, mCurDisplay = $mCurDisplay, position = $position")
        when {
            // Tapping the map while it is the main view swaps to video: the container is raised
            // above the map and the shutter hidden, and mCurDisplay is then set to 0.
            mCurDisplay == 1 -> {
                // switch to video
                resizeMapView()
                resizeSurfaceView()
                binding.flVideoContainer.bringToFront()
                binding.viewCameraShutter.visibility = View.GONE

                // Layer 0 shows takeoff and hides land; any other layer shows land instead.
                if (mCurWindowLayer == 0) {
                    binding.llTakeoff.visibility = View.VISIBLE
                    binding.ivLand.visibility = View.GONE
                } else {
                    binding.llTakeoff.visibility = View.GONE
                    binding.ivLand.visibility = View.VISIBLE
                }

                binding.ivPanel.visibility = View.VISIBLE
                mCurDisplay = 0
            }

            // Waypoints are added by tapping only when the map is the main view (0 here means the
            // map was already switched back), the edit layer is active, and the airline type is 4.
            // The manager and the fragment list each get their own LocalWaypoint built from the
            // same position.
            mCurDisplay == 0 && mCurWindowLayer == 1 && airlineManager!!.curAirlineType == 4 -> {
                airlineManager?.addWayPointFlightList(
                    LocalWaypoint(
                        position.latitude, position.longitude
                    )
                )
                waypointListFragment?.addAtLast(
                    LocalWaypoint(
                        position.latitude, position.longitude
                    )
                )
                // The title is refreshed from the manager's name after each added point.
                binding.flightTitle.setTitle(airlineManager!!.curAirlineName, 0)
            }
        }
    }

    private val onClickListener = View.OnClickListener { view ->
        when (view?.id) {
            R.id.fl_video_container -> {
                onVideoContainerClick()
            }

            R.id.cl_devices_list -> {
                popDeviceSelect()
            }

            // Route planning opens only after the checklist is finished; otherwise the user is
            // asked to finish it first.
            R.id.ll_route -> {
                if (FlightChecklistData.isCheckFinished()) {
                    popAirlinePlan()

                } else {
                    popToCheckDialog()
                }
            }

            R.id.ll_manual -> {
                uavControlProxy?.uavArmDisarm()
            }

            R.id.tv_menu_button -> {
                val text = binding.viewFlightInfo.tvMenuButton.text.toString()
                // The action is chosen by the button's current text, so it depends on that text
                // matching one of these string resources exactly; unmatched text does nothing.
                when (text) {
                    resources.getString(R.string.str_confirm_area) -> {
                        onConfirmAreaClick()
                    }

                    resources.getString(R.string.str_upload_airline) -> {
                        popUploadingDialog()
                    }

                    resources.getString(R.string.str_take_off) -> {
                        popReadyTakeOffDialog()
                    }
                }
            }

            R.id.cl_cancel -> {
                cancelUploading()
            }

            R.id.iv_land -> {
                popLandTypeSelectDialog()
            }

            // Both undo and redo buttons share handlers; enable states are rechecked after every
            // change.
            R.id.iv_undo, R.id.iv_undo2 -> {
                airlineManager?.undo()
                checkUndoRedoEnable()
            }

            R.id.iv_redo, R.id.iv_redo2 -> {
                airlineManager?.redo()
                checkUndoRedoEnable()
            }

            R.id.iv_clear, R.id.iv_clear2 -> {
                popClearAirlineDialog()
            }

            R.id.iv_panel -> {
                popPanel()
            }

            R.id.view_camera_shutter -> {
                uavControlProxy?.takePhoto()
            }

            R.id.iv_record -> {
                popStopPushDialog()
            }

            R.id.iv_check -> {
                popCheckList()
            }
        }
    }

    fun popCheckList() {
        // The checklist dialog is created once and reused, keeping its state across openings.
        if (flightChecklistDialog == null) {
            flightChecklistDialog = FlightChecklistDialog(uavControlProxy!!).also {
                it.setDialogEventListener(object : DialogEventListener {
                    // The check icon reflects completion each time the checklist closes.
                    override fun onBack() {
                        if (FlightChecklistData.isCheckFinished()) {
                            binding.ivCheck.setImageResource(R.mipmap.ic_check_finish)
                        } else {
                            binding.ivCheck.setImageResource(R.mipmap.ic_check_unfinish)
                        }
                    }

                    // Geofence setting opens the global settings at second page index 0.
                    override fun onGeofenceSetting() {
                        showGlobalSettingDialog(0)
                    }

                })
            }
        }
        // A fragment that is already added cannot be shown again through the manager, so its
        // existing dialog window is shown instead.
        flightChecklistDialog?.also { dialog ->
            if (!dialog.isAdded) {
                dialog.show(supportFragmentManager, TAG)
            } else {
                dialog.dialog?.show()
            }
        }
    }

    fun popToCheckDialog() {
        val tip = resources.getString(R.string.str_finish_check_warning)
        // A new prompt is built per call and replaces the previous reference used by the
        // listeners.
        toCheckDialog = PopWindowDialog(this, tip).also {
            it.setBtnBottomText(resources.getString(R.string.cancel))
        }
        toCheckDialog.setBtnTopText(resources.getString(R.string.str_go_to_finish))
        toCheckDialog.setBgTopBtnDrawable(R.drawable.shape_bg_ffff9d00_corner_18)
        toCheckDialog.setIconRes(R.mipmap.ic_title_retry)

        toCheckDialog.setOnClickListener(object : PopWindowDialog.OnButtonClickListener {
            // The checklist opens before this prompt is dismissed.
            override fun onTopButtonClick() {
                popCheckList()
                toCheckDialog.dismiss()
            }

            override fun onBottomButtonClick() {
                toCheckDialog.dismiss()
            }

        })
        // Outside taps do not dismiss, so the user must choose a button.
        XPopup.Builder(this)
            .dismissOnTouchOutside(false)
            .hasStatusBar(false)
            .asCustom(toCheckDialog)
            .show()
    }
}
