package com.bratetra.pilotpro.ui.activities

import android.util.Log
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.lxj.xpopup.XPopup
import com.bratetra.common.base.BaseVMActivity
import com.bratetra.pilotpro.R
import com.bratetra.pilotpro.manager.AirlineManager
import com.bratetra.pilotpro.model.FlightChecklistData
import com.bratetra.pilotpro.model.PilotInfoBean
import com.bratetra.pilotpro.ui.fragment.WaypointListFragment
import com.bratetra.pilotpro.ui.pop.PopWindowDialog
import com.bratetra.pilotpro.utils.MyToastUtils
import java.util.ArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class FlightActivity : BaseVMActivity() {

    val TAG = FlightActivity::class.java.getName()

    val pilotList = ArrayList<PilotInfoBean>()

    lateinit var clearDialog: PopWindowDialog

    fun popClearAirlineDialog() {
        val title: String
        val btn: String
        // Type 4 is the waypoint airline
        if (airlineManager!!.curAirlineType == 4) {
            title = getString(R.string.str_delete_all_waypoint)
            btn = getString(R.string.str_clear2)
        } else {
            title = getString(R.string.str_delete_now_airline)
            btn = getString(R.string.str_delete)
        }
        clearDialog = PopWindowDialog(this, title)
        clearDialog.setBtnBottomText(resources.getString(R.string.str_cancel))
        clearDialog.setBtnTopText(btn)
        clearDialog.setIconRes(R.mipmap.ic_title_delete)
        clearDialog.setOnClickListener(object : PopWindowDialog.OnButtonClickListener {
            override fun onTopButtonClick() {
                // The type is read again on click, so the action follows the current airline type
                // even if it changed while the dialog was open.
                if (airlineManager!!.curAirlineType == 4) {
                    clearWaypoint()
                    // The fragment may not exist yet, so its list is cleared only when present.
                    val waypointFragment: WaypointListFragment? = waypointListFragment
                    if (waypointFragment != null) {
                        waypointFragment.removeAll()
                    }
                    MyToastUtils.showShort(
                        getApplicationContext(),
                        R.drawable.ic_delete,
                        "已清空"
                    )
                } else {
                    clearAirline()
                    MyToastUtils.showShort(
                        getApplicationContext(),
                        R.drawable.ic_delete,
                        "已删除"
                    )
                }
                clearDialog.dismiss()
            }

            override fun onBottomButtonClick() {
                clearDialog.dismiss()
            }
        })

        val builder = XPopup.Builder(this)
            .dismissOnTouchOutside(false)
            .hasStatusBar(false)
        builder.asCustom(clearDialog)
            .show()
    }

    /**
     * Deleting a non-waypoint airline returns to area selection instead of the normal layer, so
     * the route area and confirm button come back.
     */
    fun clearAirline() {
        airlineManager?.clearAirline()
        binding.viewRouteArea.setVisibility(View.VISIBLE)
        binding.viewFlightInfo.tvMenuButton
            .setText(resources.getString(R.string.str_confirm_area))
        binding.viewAirlineOperation.llAirlineOperation.setVisibility(View.INVISIBLE)
        binding.viewAirlineInfo.llAirlineInfo.setVisibility(View.GONE)
        removeSettingFragment()
    }

    /**
     * Waypoint clearing keeps the current layer; the list fragment is emptied separately by the
     * caller.
     */
    fun clearWaypoint() {
        airlineManager?.clearAirline()
    }

    fun onConfirmAreaClick() {
        // Type 1 is the oblique airline
        if (airlineManager!!.curAirlineType == 1) {
            binding.viewTiltSelect.visibility = View.VISIBLE
            binding.viewTiltSelect.selectIndex(1)
            binding.viewTiltSelect.setEnable(true)
            airlineManager?.setObliquePathIndex(0)
        }
        // Only a true result moves on to the upload step; null or false leaves the area editor
        // open. Undo and redo are refreshed either way.
        val ret: Boolean? = airlineManager?.toGeoLocation(binding.viewRouteArea)
        if (ret == true) {
            binding.viewRouteArea.setVisibility(View.GONE)
            binding.viewFlightInfo.tvMenuButton
                .setText(resources.getString(R.string.str_upload_airline))
            binding.viewAirlineOperation.llAirlineOperation.setVisibility(View.VISIBLE)
            binding.flightTitle.setTitle(airlineManager!!.getCurAirlineName(), 0)
        }
        checkUndoRedoEnable()
    }

    var mCurWindowLayer = 0

    fun enterFlyingLayer() {
        Log.d(TAG, "enterFlyingLayer, mCurDisplay = " + mCurDisplay)
        // Layer 3 is flying; both enterFlyingLayer and switchInFlying set it, and
        // backToNormalLayer resets it to 0.
        mCurWindowLayer = 3
        binding.flightTitle.setTitleView(0)
        binding.flVideoContainer.setVisibility(View.VISIBLE)
        binding.clDevicesList.setVisibility(View.VISIBLE)
        binding.ivPanel.setVisibility(View.VISIBLE)
        binding.amapCommonView.setBtnVisible(View.VISIBLE)
        binding.viewFlightInfo.clFlightInfo.setVisibility(View.VISIBLE)
        binding.viewFlightInfo.tvMenuButton.setVisibility(View.GONE)
        binding.llTakeoff.setVisibility(View.GONE)
        binding.ivLand.setVisibility(View.VISIBLE)
        binding.ivLand.setEnabled(true)
        binding.flightTitle.setTitle("", 4)
        binding.viewAirlineInfo.llAirlineInfo.setVisibility(View.GONE)
        if (isPanelDisplay) {
            binding.viewPilotPanel.setVisibility(View.VISIBLE)
        }
        if (airlineManager!!.curAirlineType == 1) {
            binding.viewTiltSelect.setEnable(false)
        }
        // The pilot index is checked against the list so a stale or -1 index only logs instead of
        // throwing.
        if (mPilotIndex >= 0 && mPilotIndex < pilotList.size) {
            pilotList.get(mPilotIndex).setStartFlyTime(System.currentTimeMillis())
        } else {
            Log.e(
                TAG,
                "enterFlyingLayer mPilotIndex = " + mPilotIndex + ", pilotList.size = " + pilotList.size
            )
        }
        binding.flightTitle.setTimeModuleVisible(View.VISIBLE)
        // The flight task starts after the layer switch so the title time module is already
        // visible.
        startFlyingTask()
    }

    fun switchOutWhenFlying() {
        Log.d(TAG, "switcOutWhenFlying, mCurDisplay = " + mCurDisplay)
        binding.flightTitle.setTimeModuleVisible(View.GONE)
        // backToNormalLayer clears the airline, so the vehicle marker is destroyed afterwards and
        // both fields nulled so a later flight creates a new one.
        backToNormalLayer()
        vehicleMarker?.destroy()
        vehicleMarker = null
        vehicleMarkerOptions = null
    }

    fun switchInFlying() {
        Log.d(TAG, "switchInFlying, mCurDisplay = " + mCurDisplay)
        // The history airline is restored first, then its polygon cleared and markers locked, so
        // only the route line stays on the map while flying.
        checkAndRecoveryHistoryAirline()
        airlineManager?.clearPolygon()
        airlineManager?.setMarkerDraggable(false)
        mCurWindowLayer = 3
        binding.flightTitle.setTitleView(0)
        binding.flightTitle.setTimeModuleVisible(View.VISIBLE)
        binding.flVideoContainer.setVisibility(View.VISIBLE)
        binding.clDevicesList.setVisibility(View.VISIBLE)
        binding.ivPanel.setVisibility(View.VISIBLE)
        binding.amapCommonView.setBtnVisible(View.VISIBLE)
        binding.viewFlightInfo.clFlightInfo.setVisibility(View.VISIBLE)
        binding.viewFlightInfo.tvMenuButton.setVisibility(View.GONE)
        binding.llTakeoff.setVisibility(View.GONE)
        binding.ivLand.setVisibility(View.VISIBLE)
        binding.flightTitle.setTitle("", 4)
        binding.viewAirlineInfo.llAirlineInfo.setVisibility(View.GONE)
        binding.viewAirlineOperation.llAirlineOperation.setVisibility(View.INVISIBLE)
        binding.viewAirlineOperationWaypoint.llAirlineOperationWaypoint.setVisibility(View.INVISIBLE)
        hideWaypointListFragment()
    }

    fun flyingToNormalLayer() {
        Log.d(TAG, "flyingToNormalLayer, mCurDisplay = " + mCurDisplay)
        mCurWindowLayer = 0
        binding.flightTitle.setTimeModuleVisible(View.GONE)
        // Resets the layer to 0 and hides the flight timer, then reuses the normal layer reset,
        // which also clears the airline.
        backToNormalLayer()
    }

    fun onSchemeAirlineClick(title: String) {
        Log.d(TAG, "onSchemeAirlineClick, mCurDisplay = " + mCurDisplay)
        // Layer 1 is airline editing; re-entering it would reset the area and title, so repeat
        // clicks are ignored.
        if (mCurWindowLayer == 1) {
            return
        }
        mCurWindowLayer = 1
        binding.viewFlightInfo.tvMenuButton
            .setText(resources.getString(R.string.str_confirm_area))
        binding.viewFlightInfo.tvMenuButton.setVisibility(View.VISIBLE)
        binding.viewRouteArea.setVisibility(View.VISIBLE)
        binding.flightTitle.setTitle(title, 0)
        binding.viewFlightInfo.tvMenuButton.setEnabled(true)
        binding.ivRoute.setEnabled(false)
        binding.flightTitle.setTitleView(1)
        binding.llTakeoff.setVisibility(View.GONE)
        binding.flVideoContainer.setVisibility(View.INVISIBLE)
        binding.clDevicesList.setVisibility(View.INVISIBLE)
        binding.ivPanel.setVisibility(View.INVISIBLE)
        binding.amapCommonView.setBtnVisible(View.INVISIBLE)
        binding.viewFlightInfo.clFlightInfo.setVisibility(View.INVISIBLE)
        binding.ivCheck.setVisibility(View.INVISIBLE)
        if (isPanelDisplay) {
            binding.viewPilotPanel.setVisibility(View.GONE)
        }
        // Only a positive return height from the checklist overrides the land height; zero or
        // negative keeps the manager's current value.
        val height: Float = FlightChecklistData.getReturnHeight()
        if (height > 0.0f) {
            airlineManager?.setLandHeight(height)
        }
    }

    fun onSchemeAirlinePointClick(title: String) {
        Log.d(TAG, "onSchemeAirlineClick, mCurDisplay = " + mCurDisplay)
        // Same guard as the area airline: while already editing, a second entry does nothing.
        if (mCurWindowLayer == 1) {
            return
        }
        mCurWindowLayer = 1
        binding.viewFlightInfo.tvMenuButton
            .setText(resources.getString(R.string.str_upload_airline))
        binding.viewFlightInfo.tvMenuButton.setVisibility(View.VISIBLE)
        // The upload button starts disabled because a waypoint airline has no points yet.
        binding.viewFlightInfo.tvMenuButton.setEnabled(false)
        binding.flightTitle.setTitle(title, 0)
        binding.ivRoute.setEnabled(false)
        binding.viewWaypointTip.setVisibility(View.VISIBLE)
        binding.viewWaypointTip.setData(getString(R.string.str_click_map_set_waypoint))
        // The waypoint hint hides itself after 5000 ms; this runnable is not cancelled if the
        // layer changes first.
        binding.viewWaypointTip.postDelayed(object : Runnable {
            override fun run() {
                binding.viewWaypointTip.setVisibility(View.INVISIBLE)
            }
        }, 5000)
        binding.flightTitle.setTitleView(1)
        binding.llTakeoff.setVisibility(View.GONE)
        binding.flVideoContainer.setVisibility(View.INVISIBLE)
        binding.clDevicesList.setVisibility(View.INVISIBLE)
        binding.ivPanel.setVisibility(View.INVISIBLE)
        binding.amapCommonView.setBtnVisible(View.INVISIBLE)
        binding.viewFlightInfo.clFlightInfo.setVisibility(View.INVISIBLE)
        binding.ivCheck.setVisibility(View.INVISIBLE)
        binding.flightTitle.setSettingVisible(false)
        popWaypointListFragment()
        if (isPanelDisplay) {
            binding.viewPilotPanel.setVisibility(View.GONE)
        }
        val height: Float = FlightChecklistData.getReturnHeight()
        if (height > 0.0f) {
            airlineManager?.setLandHeight(height)
        }
    }

    /**
     * Restores the idle layout and clears the current airline and setting fragment; callers that
     * need the airline must not call this.
     */
    fun backToNormalLayer() {
        Log.d(TAG, "backToNormalLayer, mCurDisplay = " + mCurDisplay)
        mCurWindowLayer = 0
        binding.viewRouteArea.setVisibility(View.GONE)
        binding.flightTitle.setTitle("", 4)
        binding.viewAirlineInfo.llAirlineInfo.setVisibility(View.GONE)
        binding.viewAirlineOperation.llAirlineOperation.setVisibility(View.INVISIBLE)
        binding.viewFlightInfo.tvMenuButton.setVisibility(View.GONE)
        binding.ivLand.setVisibility(View.GONE)
        binding.viewTiltSelect.setVisibility(View.GONE)
        binding.ivRoute.setEnabled(true)
        binding.flightTitle.setTitleView(0)
        binding.flVideoContainer.setVisibility(View.VISIBLE)
        binding.clDevicesList.setVisibility(View.VISIBLE)
        binding.ivPanel.setVisibility(View.VISIBLE)
        binding.amapCommonView.setBtnVisible(View.VISIBLE)
        binding.viewFlightInfo.clFlightInfo.setVisibility(View.VISIBLE)
        binding.llTakeoff.setVisibility(View.VISIBLE)
        binding.ivCheck.setVisibility(View.VISIBLE)
        if (isPanelDisplay) {
            binding.viewPilotPanel.setVisibility(View.VISIBLE)
        }
        removeSettingFragment()
        airlineManager?.clearAirline()
        binding.viewWaypointTip.setVisibility(View.GONE)
        binding.viewAirlineOperationWaypoint.llAirlineOperationWaypoint.setVisibility(View.INVISIBLE)
        hideWaypointListFragment()
    }

    fun onAirlineUploadSuccess() {
        Log.d(TAG, "onAirlineUploadSuccess, mCurDisplay = " + mCurDisplay)
        // Layer 2 is ready to take off. Waypoint airlines (type 4) keep their polygon; other types
        // drop it now that the route is uploaded.
        mCurWindowLayer = 2
        binding.flightTitle.setFlightSettingsBtnVisible(false)
        if (airlineManager!!.curAirlineType != 4) {
            airlineManager?.clearPolygon()
        }
        binding.viewFlightInfo.tvMenuButton.setText(getString(R.string.str_take_off))
        binding.ivRoute.setEnabled(true)
        binding.viewAirlineOperation.llAirlineOperation.setVisibility(View.INVISIBLE)
        binding.viewAirlineOperationWaypoint.llAirlineOperationWaypoint.setVisibility(View.INVISIBLE)
        hideWaypointListFragment()
        // Markers are locked so the uploaded route cannot be edited before take-off.
        airlineManager?.setMarkerDraggable(false)
        binding.flightTitle.setTitleView(2)
        binding.flightTitle.setTitle(getString(R.string.str_ready_to_take_off), 0)
    }

    fun downloadAirlineProgress(progress: Double) {
        // Negative progress is the failure signal: the bar resets to 0, the upload UI ends and a
        // retry dialog opens. For example, 0.42 shows as 42.
        if (progress >= 0) {
            // Progress arrives as a fraction, so 0.5 becomes 50 for the bar; values above 1 are
            // passed through unclamped.
            setDownloadingProgress((progress * 100).toInt())
            // A progress value of 1.0 or more means the download reached the aircraft; the short
            // delay lets the 100% progress render before the route area is hidden and the success
            // flow runs.
            if (progress >= 1) {//航线下载到无人机端成功
                lifecycleScope.launch(Dispatchers.Main) {
                    delay(100)
                    binding.viewRouteArea.setVisibility(View.GONE)
                    uploadFinished()
                    onAirlineDownloadSuccess()
                }
            }
        } else {//航线下载到无人机端失败
            setDownloadingProgress(0)
            uploadFinished()
            popDownloadRetryDialog()
        }
    }

    var vehicleMarker: Marker? = null
    var vehicleMarkerOptions: MarkerOptions? = null
    var airlineManager: AirlineManager? = null

    var mCurDisplay = 0
    var isPanelDisplay = false
    var waypointListFragment: WaypointListFragment? = null

    var mPilotIndex = 0
}
