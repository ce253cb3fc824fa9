package com.bratetra.pilotpro.ui.activities

import android.util.Log
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ToastUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.bratetra.common.base.BaseVMActivity
import com.bratetra.common.util.DisplayUtil
import com.bratetra.pilotpro.R
import com.bratetra.pilotpro.jni.ffmpeg.FFmpegPusher
import com.bratetra.pilotpro.manager.AirlineManager
import com.bratetra.pilotpro.manager.uav.UavControlProxy
import com.bratetra.pilotpro.model.PilotInfoBean
import com.bratetra.pilotpro.ui.pop.AirlinePlanPop
import com.bratetra.pilotpro.ui.pop.AirlineSelectPop
import com.bratetra.pilotpro.ui.pop.FlightOverDialog
import com.bratetra.pilotpro.ui.pop.ImportAirlinePop
import com.bratetra.pilotpro.ui.pop.LandTypeSelectDialog
import com.bratetra.pilotpro.ui.pop.PilotSelectPop
import com.bratetra.pilotpro.ui.pop.PopWindowDialog
import com.bratetra.pilotpro.ui.pop.ReadyToTakeOffDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// This file shows one part of the FlightActivity class: its pop-up dialogs, pilot selection,
// take-off, and mission upload and download handling. Members used here but declared in other parts:
//   val binding: ActivityFlightBinding
//   fun setUploadingProgress(progress: Int)
//   fun setDownloadingProgress(progress: Int)
//   fun uploadMission()
//   fun enterFlyingLayer()
//   fun onSchemeAirlineClick(title: String)
//   fun onSchemeAirlinePointClick(title: String)
class FlightActivity : BaseVMActivity() {
    val TAG = FlightActivity::class.java.name

    var uavControlProxy: UavControlProxy? = null

    var isPanelDisplay = false

    // pilot related
    val pilotList: ArrayList<PilotInfoBean> = ArrayList()
    var mPilotIndex = 0

    // pop
    lateinit var landTypeSelectDialog: LandTypeSelectDialog
    lateinit var stopPushDialog: PopWindowDialog
    lateinit var readyTakeOffDialog: ReadyToTakeOffDialog
    lateinit var landDialog: PopWindowDialog

    lateinit var airlinePlanPop: AirlinePlanPop
    var importAirlinePop: ImportAirlinePop? = null
    var airlineSelectPop: AirlineSelectPop? = null
    var pilotSelectPop: PilotSelectPop? = null
    var missionCompletedDialog: FlightOverDialog? = null

    var airlineManager: AirlineManager? = null

    /**
     * Type 0 is aerial photo, 1 tilt photo, 4 waypoint; 2 and 3 only show a toast and keep the pop
     * open.
     */
    fun popAirlinePlan() {
            airlinePlanPop = AirlinePlanPop(this)
            airlinePlanPop.setOnAirlineTypeSelectListener(object :
                AirlinePlanPop.OnAirlineTypeSelectListener {
                override fun onSelected(type: Int) {
                    when (type) {
                        0 -> {
                            onSchemeAirlineClick(getString(R.string.str_aerial_photo))
                            airlineManager?.setCurAirlineType(0)
                            airlinePlanPop.dismiss()
                        }
                        1 -> {
                            onSchemeAirlineClick(getString(R.string.str_tilt_photo))
                            airlineManager?.setCurAirlineType(1)
                            airlinePlanPop.dismiss()
                        }
                        2 -> {
                            ToastUtils.showShort("敬请期待")
                        }
                        3 -> {
                            ToastUtils.showShort("敬请期待")
                        }
                        4 -> {
                            onSchemeAirlinePointClick(getString(R.string.str_airline_point))
                            airlineManager?.setCurAirlineType(4)
                            // The waypoint list is cleared when waypoint planning is chosen, so
                            // points from an earlier plan do not carry over.
                            airlineManager?.wayPointFlightListClear()
                            airlinePlanPop.dismiss()
                        }
                    }
                }
            })

            // Sized to the full window and not closed by an outside touch, so the plan pop only
            // closes through a type choice.
            XPopup.Builder(this)
                .maxWidth(DisplayUtil.getWindowsWidth(this))
                .maxHeight(DisplayUtil.getWindowsHeight(this))
                .popupWidth(DisplayUtil.getWindowsWidth(this))
                .popupHeight(DisplayUtil.getWindowsHeight(this))
                .dismissOnTouchOutside(false)
                .hasStatusBar(false)
                .asCustom(airlinePlanPop)
                .show()
        }




    fun popStopPushDialog() {
        stopPushDialog = PopWindowDialog(this, resources.getString(R.string.str_stop_living))
        stopPushDialog.setBtnBottomText(resources.getString(R.string.str_cancel))
        stopPushDialog.setBtnTopText(resources.getString(R.string.str_over))
        stopPushDialog.setIconRes(R.mipmap.ic_title_delete)
        stopPushDialog.setOnClickListener(object : PopWindowDialog.OnButtonClickListener {
            // Stops the FFmpeg push before hiding the record icon; Cancel leaves the push running.
            override fun onTopButtonClick() {
                FFmpegPusher.stopPush()
                binding.ivRecord.visibility = View.INVISIBLE
                stopPushDialog.dismiss()
            }

            override fun onBottomButtonClick() {
                stopPushDialog.dismiss()
            }
        })

        XPopup.Builder(this)
            .dismissOnTouchOutside(false)
            .hasStatusBar(false)
            .asCustom(stopPushDialog)
            .show()
    }

    fun popDeviceSelect() {
        pilotSelectPop = PilotSelectPop(this, uavControlProxy)
        pilotSelectPop?.setOnSelectListener(onPilotSelectedListener)
        pilotSelectPop?.setDataList(pilotList)
        XPopup.Builder(this)
            .dismissOnTouchOutside(true)
            .popupAnimation(PopupAnimation.TranslateFromRight)
            .offsetX(DisplayUtil.getWindowsWidth(this) - DisplayUtil.dip2px(this,340f))
            .offsetY(0)
            .popupHeight(DisplayUtil.getWindowsHeight(this))
            .hasBlurBg(true)
            .hasStatusBar(false)
            .asCustom(pilotSelectPop)
            .show()
    }

    fun popPanel() {
        // Toggles the pilot panel and swaps the icon so it matches the visible state.
        if (isPanelDisplay) {
            isPanelDisplay = false
            binding.viewPilotPanel.visibility = View.GONE
            binding.ivPanel.setImageResource(R.mipmap.ic_dashboard)
        } else {
            isPanelDisplay = true
            binding.viewPilotPanel.visibility = View.VISIBLE
            binding.ivPanel.setImageResource(R.mipmap.ic_dashboard_pressed)
        }
    }

    fun updateCompass(hdg: Float) {
        // The heading is truncated to an Int, so 359.9 shows as 359.
        binding.viewPilotPanel.setCompassValue(hdg.toInt())
    }

    fun popMissionCompletedDialog(deviceName: String) {
        // Returns early while a completion dialog is still showing, so repeated completion events
        // for one flight raise only one dialog.
        if ((missionCompletedDialog != null && missionCompletedDialog!!.isShow())) {
            return
        }
        // A new dialog is built each time, so the device name in the title is always the current
        // one.
        missionCompletedDialog = FlightOverDialog(this, "$deviceName 完成航线")
        missionCompletedDialog!!.setOnClickListener(object : FlightOverDialog.OnButtonClickListener {
            override fun onButtonClick() {
                missionCompletedDialog?.dismiss()
            }
        })
        XPopup.Builder(this)
            .dismissOnTouchOutside(false)
            .hasStatusBar(false)
            .asCustom(missionCompletedDialog)
            .show()
    }

    fun popLandDialog() {
         landDialog = PopWindowDialog(this, resources.getString(R.string.str_is_stop_airline_task))
        landDialog.setBtnBottomText(resources.getString(R.string.str_cancel))
        landDialog.setBtnTopText(resources.getString(R.string.str_stop))
        landDialog.setIconRes(R.mipmap.ic_warning)
        landDialog.setOnClickListener(object : PopWindowDialog.OnButtonClickListener {
            // Confirming stop opens the land type slide dialog; the task itself is not stopped
            // until that slide finishes.
            override fun onTopButtonClick() {
                popLandTypeSelectDialog()
                landDialog.dismiss()
            }

            override fun onBottomButtonClick() {
                landDialog.dismiss()
            }
        })

        XPopup.Builder(this)
            .dismissOnTouchOutside(false)
            .hasStatusBar(false)
            .asCustom(landDialog)
            .show()
    }

    fun popLandTypeSelectDialog() {
        landTypeSelectDialog = LandTypeSelectDialog(this)
        landTypeSelectDialog.setOnSlideChangedListener(object : LandTypeSelectDialog.OnSlideChangedListener {
            override fun onFinish() {
                Log.d(TAG, "landTypeSelectDialog onFinish")
                // The finished slide sends a straight return for the device; nothing is sent if
                // uavControlProxy is null.
                uavControlProxy?.setDeviceStraightReturn()
                landTypeSelectDialog.dismiss()
            }
        })
        XPopup.Builder(this)
            .dismissOnTouchOutside(false)
            .hasStatusBar(false)
            .asCustom(landTypeSelectDialog)
            .show()
    }

    fun popReadyTakeOffDialog() {
        readyTakeOffDialog = ReadyToTakeOffDialog(this)
        readyTakeOffDialog.setOnSlideChangedListener(object : ReadyToTakeOffDialog.OnSlideChangedListener {
            // Dismisses first, then takes off, so the slide dialog is gone before the flying layer
            // appears.
            override fun onFinish() {
                Log.d(TAG, "readyTakeOffDialog onFinish")
                readyTakeOffDialog.dismiss()
                pilotTakeOff()
            }
        })
        XPopup.Builder(this)
            .dismissOnTouchOutside(false)
            .hasStatusBar(false)
            .asCustom(readyTakeOffDialog)
            .show()
    }

    fun popImportAirlineFragment() {
        // Reuses one ImportAirlinePop once built, so its click callbacks stay bound to the first
        // instance; only the XPopup placement is rebuilt on each call.
        importAirlinePop = if (importAirlinePop == null) {
            ImportAirlinePop(this, object : ImportAirlinePop.OnImportAirlineClick {
                // Dismisses after starting the next step; clearing the menu does not cancel the
                // download or the local-file picker it just opened.
                override fun importFromDevice() {
                    popDownloadingDialog()
                    importAirlinePop?.dismiss()
                }

                override fun importFromLocal() {
                    popAirlineSelect(getString(R.string.str_import_from_local))
                    importAirlinePop?.dismiss()
                }

            })
        } else {
            importAirlinePop
        }
        XPopup.Builder(this)
            .offsetX(DisplayUtil.getWindowsWidth(this) - DisplayUtil.dip2px(this,219f))
            .offsetY(DisplayUtil.dip2px(this,51f))
            .dismissOnTouchOutside(true)
            .hasShadowBg(false)
            .hasStatusBar(false)
            .asCustom(importAirlinePop)
            .show()
    }

    fun popAirlineSelect(title: String) {
        val popWindow = AirlineSelectPop(this)
        // Kept in a field so later code can reach the most recent select pop; each call replaces
        // it with a new instance.
        airlineSelectPop = popWindow
        // The airline list is loaded on the IO dispatcher; airlineSelectTask gets the activity and
        // the pop so it can show them once loading is done.
        lifecycleScope.launch(Dispatchers.IO) {
            airlineSelectTask(title, this@FlightActivity, popWindow)
        }
    }

    fun pilotTakeOff() {
        // Guards the index against an empty or shrunk pilotList; when out of range nothing is
        // marked flying and missionStart is never sent, only an error is logged.
        if (mPilotIndex >= 0 && mPilotIndex < pilotList.size) {
            // The pilot is marked flying and gets its take-off location before the layer switch
            // and missionStart, so the flying layer sees the updated state.
            pilotList[mPilotIndex].setFlying(true)
            pilotList[mPilotIndex].setTakeOffLocation(
                binding.amapCommonView.getPilotLocation()
            )
            enterFlyingLayer()

            // With no uavControlProxy the UI still enters the flying layer, but no start command
            // goes out.
            uavControlProxy?.missionStart()
        } else {
            Log.e(TAG, "pilotTakeOff mPilotIndex = $mPilotIndex, pilotList.size = ${pilotList.size}")
        }
    }

    /**
     * Built when the activity is created and shared by every PilotSelectPop made in
     * popDeviceSelect.
     */
    val onPilotSelectedListener = PilotSelectedListener(this)

    /**
     * Shows the progress area and cancel button in place of the menu button and resets progress to
     * 0 before the upload starts.
     */
    fun popUploadingDialog() {
        binding.viewFlightInfo.clUploading.visibility = View.VISIBLE
        binding.viewFlightInfo.clCancel.visibility = View.VISIBLE
        binding.viewFlightInfo.tvMenuButton.visibility = View.GONE
        setUploadingProgress(0)
        uploadMission()
    }

    /**
     * Shares the progress area with upload but resets the download progress before asking the
     * device for its mission list.
     */
    fun popDownloadingDialog() {
        binding.viewFlightInfo.clUploading.visibility = View.VISIBLE
        binding.viewFlightInfo.clCancel.visibility = View.VISIBLE
        binding.viewFlightInfo.tvMenuButton.visibility = View.GONE
        setDownloadingProgress(0)
        downloadMission()
    }

    /**
     * Hides the progress area only; it does not stop any upload or download in progress.
     */
    fun cancelUploading() {
        binding.viewFlightInfo.clUploading.visibility = View.GONE
        binding.viewFlightInfo.clCancel.visibility = View.GONE
        binding.viewFlightInfo.tvMenuButton.visibility = View.VISIBLE
    }

    /**
     * After upload the menu button becomes the take-off button and the airline info is shown.
     */
    fun uploadFinished() {
        binding.viewFlightInfo.clUploading.visibility = View.GONE
        binding.viewFlightInfo.clCancel.visibility = View.GONE
        binding.viewFlightInfo.tvMenuButton.visibility = View.VISIBLE
        binding.viewFlightInfo.tvMenuButton.text = getString(R.string.str_take_off)
        binding.viewAirlineInfo.llAirlineInfo.visibility = View.VISIBLE
    }

    fun downloadMission() {
        uavControlProxy?.requestMissionList()
    }

}
