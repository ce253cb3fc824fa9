package com.bratetra.pilotpro.ui.activities

import android.speech.tts.TextToSpeech
import android.util.Log
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.bratetra.common.base.BaseVMActivity
import com.bratetra.common.util.GlobalThreadPools
import com.bratetra.pilotpro.R
import com.bratetra.pilotpro.manager.AirlineManager
import com.bratetra.pilotpro.manager.SensorCalibrationManager
import com.bratetra.pilotpro.manager.uav.UavControlProxy
import com.bratetra.pilotpro.manager.uav.interfaces.UavCallbacks
import com.bratetra.pilotpro.model.FlightChecklistData
import com.bratetra.pilotpro.model.LocalWaypoint
import com.bratetra.pilotpro.model.PilotInfoBean
import com.bratetra.pilotpro.model.WaypointListBean
import com.bratetra.pilotpro.model.eventbus.BatteryInfoEvent
import com.bratetra.pilotpro.ui.fragment.WaypointListFragment
import com.bratetra.pilotpro.ui.pop.FlyCheckPop
import com.bratetra.pilotpro.utils.MediaUtils
import com.bratetra.pilotpro.utils.MyToastUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

// initPilotListener registers the UAV callbacks that keep the pilot list, location, battery,
// GPS, attitude, calibration, mission download, status and sensor readings in step with
// the flight screen.
// Members of this class declared elsewhere and used here:
//   val binding: ActivityFlightBinding
//   fun addErrorListInfo(info: String)
//   fun removeErrorListInfo(info: String)
//   fun getIndexOfPilotByDeviceId(deviceId: String): Int
//   fun updateFlyInfo(distance: Float, height: Float, dSpeed: Float, hSpeed: Float)
//   fun changePilotLocation(longitude: Float, latitude: Float, altitude: Float, relativeAlt: Float, hdg: Float)
//   fun updateCompass(hdg: Float)
//   fun popMissionCompletedDialog(deviceName: String)
//   fun switchInFlying()
//   fun downloadAirlineProgress(percent: Double)
//   fun startAirlineDataRecorder(pilot: PilotInfoBean, type: Int): Long
//   fun recoverAirline(pilot: PilotInfoBean)
//   fun updatePilotList(list: ArrayList<PilotInfoBean>)
//   fun uploadAirlineProgress(percent: Double)
class FlightActivity : BaseVMActivity() {
    val TAG = FlightActivity::class.java.getName()
    var mCurWindowLayer = 0
    var airlineManager: AirlineManager? = null
    var uavControlProxy: UavControlProxy? = null
    val pilotList = ArrayList<PilotInfoBean>()
    var mPilotIndex: Int = 0
    val errorList = ArrayList<String>()
    val sensorCalibrationManager = SensorCalibrationManager()
    val batteryInfoEvent = BatteryInfoEvent()
    var takeoffFlag: Boolean = false
    var isAppRecovery: Boolean = false
    var mTextToSpeech: TextToSpeech? = null
    var flyCheckPop: FlyCheckPop? = null
    var waypointListFragment: WaypointListFragment? = null

    /**
     * Registers every UAV callback the flight screen depends on. Most handlers act only when
     * mPilotIndex is a valid index into pilotList and the event's deviceId matches that pilot's
     * serial number, so events from other aircraft are dropped. When the index is out of range,
     * the handler logs the index and list size instead of touching the list.
     */
    fun initPilotListener() {
        //无人机列表监听
        uavControlProxy?.getDeviceList(object : UavCallbacks.UavListChangedCallback {
            override fun onUavListChanged(list: ArrayList<PilotInfoBean>) {
                updatePilotList(list)
            }
        })

        //无人机位置监听
        uavControlProxy?.getDeviceLocation(object : UavCallbacks.UavLocationChangedCallback {
            override fun onLocationChanged(
                longitude: Float,
                latitude: Float,
                altitude: Float,
                relativeAlt: Float,
                hdg: Float,
                deviceId: String
            ) {
                if (mPilotIndex in 0..<pilotList.size) {
                    if (deviceId == pilotList[mPilotIndex].getDeviceSerialNo()) {
                        changePilotLocation(
                            longitude,
                            latitude,
                            altitude,
                            relativeAlt,
                            hdg
                        )
                        updateCompass(hdg)
                        FlightChecklistData.yaw.value = hdg
                    }
                }
            }
        })
        //任务进度监听
        uavControlProxy?.addMissionProgressListener(object : UavCallbacks.UavMissionProgressCallback {
            override fun onProgress(percent: Double) {
                uploadAirlineProgress(percent)
            }
        })
        //本地位置及速度监听
        uavControlProxy?.addUavLocalPositionAndSpeedCallback(object :
            UavCallbacks.UavLocalPositionAndSpeedCallback {
            override fun onChanged(distance: Float, height: Float, dSpeed: Float, hSpeed: Float,deviceId: String) {
                if (mPilotIndex in 0..<pilotList.size) {
                    if (deviceId == pilotList[mPilotIndex].getDeviceSerialNo()) {
                        updateFlyInfo(distance, height, dSpeed, hSpeed)
                    }
                } else {
                    Log.e(
                        TAG,
                        "UavLocalPositionAndSpeedCallback mPilotIndex = " + mPilotIndex + ", pilotList.size = " + pilotList.size
                    )
                }
            }
        })
        //无人机飞行进度监听
        uavControlProxy?.addUavFlightProgressCallback(object : UavCallbacks.UavFlightProgressCallback {
            override fun onPrepareWorking(deviceId: String) {
                Log.e(
                    TAG,
                    "onPrepareWorking mPilotIndex = " + mPilotIndex + ", pilotList.size = " + pilotList.size
                )

                // The take-off waypoint count is only pushed to the title bar while the status
                // text still reads as normal.
                if (binding.flightTitle.getStatusText() == getText(R.string.str_normal)) {
                    lifecycleScope.launch(Dispatchers.Main) {
                        // This line runs inside a coroutine, so it reads pilotList[mPilotIndex]
                        // later than the status check above. There is no range check here, so an
                        // index that is invalid by then throws.
                        if (pilotList[mPilotIndex].airlinePileCount > 0) {
                            binding.flightTitle.setStartNumberConfig(pilotList[mPilotIndex].airlinePileCount)
                        }
                    }
                }
            }

            //航点到达回调
            override fun onWaypointReached(position: Int, deviceId: String) {
                Log.d(TAG, "pilot flying, reach point: $position")
                if (mPilotIndex in 0..<pilotList.size) {
                    // The waypoint position is stored on every pilot whose serial matches, not
                    // only on the selected one. Background aircraft therefore keep their progress.
                    for (pilotInfoBean: PilotInfoBean in pilotList) {
                        if (deviceId == pilotInfoBean.getDeviceSerialNo()) {
                            pilotInfoBean.setWaypointPos(position)
                        }
                    }
                    if (deviceId == pilotList[mPilotIndex].getDeviceSerialNo()) {
                        // The title counter and button changes apply only when the current airline
                        // type is 1. airlineManager must be non-null here, or !! throws.
                        if (airlineManager!!.getCurAirlineType() == 1) {
                            lifecycleScope.launch(Dispatchers.Main) {
                                if (pilotList[mPilotIndex].airlinePileCount > 0) {
                                    binding.flightTitle.setAirlinePileCount(
                                        pilotList[mPilotIndex].airlinePileCount,
                                        position
                                    )
                                    // Positions start at zero, so reaching index count - 1 is the
                                    // last waypoint. For example, with 5 waypoints, position 4
                                    // hides the return button and turns the land button into
                                    // return-and-land.
                                    if (position == pilotList[mPilotIndex].airlinePileCount - 1) {
                                        binding.ivReturn.visibility = View.GONE
                                        binding.ivLand.setImageResource(R.drawable.selector_return_land)
                                    }
                                } else {
                                    binding.ivReturn.visibility = View.GONE
                                    binding.ivLand.setImageResource(R.drawable.selector_return_land)
                                }
                            }
                        }
                    }
                } else {
                    Log.e(
                        TAG,
                        "onWaypointReached mPilotIndex = " + mPilotIndex + ", pilotList.size = " + pilotList.size
                    )
                }
            }

            //返航点回调
            override fun onReturning(deviceId: String) {
                Log.e(
                    TAG,
                    "onReturning mPilotIndex = " + mPilotIndex + ", pilotList.size = " + pilotList.size
                )

                if (mPilotIndex in 0..<pilotList.size) {
                    if (deviceId == pilotList[mPilotIndex].getDeviceSerialNo()) {
                        // Returning is recorded, and landing disabled, only if the title does not
                        // already show returning. This keeps a repeated event from acting twice.
                        if (binding.flightTitle.getStatusText() != getText(R.string.str_returning)) {
                            pilotList[mPilotIndex].setReturning(true)
                            binding.ivLand.setEnabled(false)
                        }
                    } else {
                        // A non-selected aircraft that starts returning is flagged on its own
                        // entry. The early return keeps it from reaching any selected-pilot logic.
                        val index = getIndexOfPilotByDeviceId(deviceId)
                        if (index != -1) {
                            pilotList[index].setReturning(true)
                        }


                        return
                    }
                }
            }

            //任务完成回调
            override fun onMissionCompleted(deviceId: String) {
                Log.e(
                    TAG,
                    "onMissionCompleted mPilotIndex = " + mPilotIndex + ", pilotList.size = " + pilotList.size
                )
            }

            //降落完成回调
            override fun onLand(deviceId: String) {
                Log.e(
                    TAG,
                    "onLand mPilotIndex = " + mPilotIndex + ", pilotList.size = " + pilotList.size
                )
                // Completion is recorded for whichever aircraft landed, even when it is not the
                // selected one. A recorder with type 0 is started for that pilot.
                val index = getIndexOfPilotByDeviceId(deviceId)
                if (index != -1) {
                    popMissionCompletedDialog(pilotList[index].pilotName)
                    startAirlineDataRecorder(pilotList[index], 0)
                }
                // UI reset is posted to the main thread because this callback may arrive on
                // another thread. The index and serial are checked again inside the coroutine,
                // since the list can change before it runs.
                lifecycleScope.launch(Dispatchers.Main) {
                    if (mPilotIndex in 0..<pilotList.size) {
                        if (deviceId == pilotList[mPilotIndex].getDeviceSerialNo()) {
                            // After landing, the flight height drops to 0, the status returns to
                            // normal and the return and land buttons become usable again.
                            airlineManager!!.setFlightHeight(0f)
                            binding.flightTitle.setStatusText(getString(R.string.str_normal))
                            binding.flightTitle.setMode("")
                            binding.flightTitle.setILastLandingProtection(null)
                            binding.ivReturn.visibility = View.VISIBLE
                            binding.ivLand.setEnabled(true)
                            try {
                                binding.cardError.visibility = View.GONE
                            } catch (e: Exception) {
                                throw RuntimeException(e)
                            }
                            binding.flightTitle.setCameraImage(null)
                        }
                    }

                }

                // 延迟1秒后再允许下次起飞触发航线记录
                GlobalThreadPools.getInstance().execute {
                    Thread.sleep(1000)
                    takeoffFlag = true
                }
            }

            override fun onTakeoff(deviceId: String) {
                val index = getIndexOfPilotByDeviceId(deviceId)
                if (index != -1) {
                    // Recording and airline recovery start only when takeoffFlag is set. The flag
                    // is then cleared whether or not the pilot was found, so a second takeoff
                    // event does not record twice.
                    if (takeoffFlag) {
                        startAirlineDataRecorder(pilotList[index])
                        recoverAirline(pilotList[index])
                    }
                }
                // It is cleared outside the index check, so an unknown device also uses up the
                // pending flag.
                takeoffFlag = false
            }


            override fun onTheFirstMissionFinished(deviceId: String) {
                Log.d(
                    TAG,
                    "onTheFirstMissionFinished mPilotIndex = " + mPilotIndex + ", pilotList.size = " + pilotList.size
                )
                if (mPilotIndex in 0..<pilotList.size) {
                    if (deviceId != pilotList[mPilotIndex].getDeviceSerialNo()) {
                        // The returned index is discarded, so this call has no effect on state
                        // here.
                        getIndexOfPilotByDeviceId(deviceId)
                    }
                }
            }
        })


        //电量监听
        uavControlProxy?.getDeviceBatteryInfo(object : UavCallbacks.UavBatteryStateCallback {
            override fun onBatteryStateGet(
                deviceId: String,
                batteryRemaining: Int,
                timeRemaining: Int,
                temperature: Int,
                voltages: List<Int>
            ) {
                if (mPilotIndex in 0..<pilotList.size) {
                    if (deviceId == pilotList[mPilotIndex].getDeviceSerialNo()) {
                        binding.flightTitle.setBatteryPower(batteryRemaining)
                        batteryInfoEvent.batteryRemaining = batteryRemaining
                        batteryInfoEvent.timeRemaining = timeRemaining
                        batteryInfoEvent.temperature = temperature
                        batteryInfoEvent.voltages = voltages
                        EventBus.getDefault().post(batteryInfoEvent)
                        // index is looked up from a deviceId that has just matched
                        // pilotList[mPilotIndex], so it is expected to be valid. A value of -1
                        // would throw here.
                        val index = getIndexOfPilotByDeviceId(deviceId)
                        // A remaining charge of 25 or less adds a low-power entry for this pilot,
                        // and anything above removes it. The message text is the key, so add and
                        // remove must build the same string.
                        if (batteryRemaining <= 25) {
                            addErrorListInfo(pilotList[index].pilotName + " " + getString(R.string.str_serial_low_power_warning))
                        } else {
                            removeErrorListInfo(pilotList[index].pilotName + " " + getString(R.string.str_serial_low_power_warning))
                        }
                        // Only the first voltage cell is copied to the checklist. Remaining charge
                        // is also updated only when at least one voltage is present.
                        if (voltages.isNotEmpty()) {
                            FlightChecklistData.batteryVoltage.value = voltages[0].toFloat()
                            FlightChecklistData.batteryRemain.value = batteryRemaining
                        }
                    }
                } else {
                    Log.e(
                        TAG,
                        "onBatteryStateGet mPilotIndex = " + mPilotIndex + ", pilotList.size = " + pilotList.size
                    )
                }
            }
        })


        //GPS监听
        uavControlProxy?.getDeviceGPSInfo(object : UavCallbacks.UavGPSStateCallback {
            override fun onGPSStateGet(
                satellitesVisible: Int,
                acc: Int,
                deviceId: String,
                gpsType: String
            ) {
                if (mPilotIndex in 0..<pilotList.size) {
                    if (deviceId == pilotList[mPilotIndex].getDeviceSerialNo()) {
                        binding.flightTitle.setSatellite(acc)
                        val index = getIndexOfPilotByDeviceId(deviceId)
                        // An acc value of 1 or less counts as weak GPS. As with the battery
                        // warning, the pilot-name-plus-text string is the key used to add or
                        // remove the entry.
                        if (acc <= 1) {
                            addErrorListInfo(pilotList[index].pilotName + " " + getString(R.string.str_gps_weak))
                        } else {
                            removeErrorListInfo(pilotList[index].pilotName + " " + getString(R.string.str_gps_weak))
                        }
                        FlightChecklistData.gpsType.value = gpsType
                    }
                } else {
                    Log.e(
                        TAG,
                        "onGPSStateGet mPilotIndex = " + mPilotIndex + ", pilotList.size = " + pilotList.size
                    )
                }
            }
        })


        //无人机预警信息监听
        uavControlProxy?.addUavErrorInfoCallback(object : UavCallbacks.UavErrorInfoCallback {
            override fun onError(message: String, deviceId: String) {
                val index = getIndexOfPilotByDeviceId(deviceId)
                if (index != -1) {
                    // Messages are matched against localized strings, so the text sent by the
                    // proxy must equal these resources exactly. Known low-power messages play
                    // their own sound and show a toast every time.
                    if (message == getString(R.string.str_low_power_return_message)) {
                        MediaUtils.mp3MediaPlay(applicationContext, R.raw.low_battery_return)
                        MyToastUtils.showShort(
                            applicationContext, R.drawable.ic_delete,
                            pilotList[index].pilotName + " " + message
                        )
                    } else if (message == getString(R.string.str_low_power_warning_pre_message)) {
                        MediaUtils.mp3MediaPlay(applicationContext, R.raw.low_battery_warning_pre)
                        MyToastUtils.showShort(
                            applicationContext, R.drawable.ic_delete,
                            pilotList[index].pilotName + " " + message
                        )
                    } else if (message == getString(R.string.str_low_power_warning_after_message)) {
                        MediaUtils.mp3MediaPlay(applicationContext, R.raw.low_battery_warning_after)
                        MyToastUtils.showShort(
                            applicationContext, R.drawable.ic_delete,
                            pilotList[index].pilotName + " " + message
                        )
                    } else if (message == getString(R.string.str_serial_low_power_warning_pre_message)) {
                        MediaUtils.mp3MediaPlay(
                            applicationContext,
                            R.raw.serial_low_battery_warning_pre
                        )
                        MyToastUtils.showShort(
                            applicationContext, R.drawable.ic_delete,
                            pilotList[index].pilotName + " " + message
                        )
                    } else if (message == getString(R.string.str_serial_low_power_warning_after_message)) {
                        MediaUtils.mp3MediaPlay(
                            applicationContext,
                            R.raw.serial_low_battery_warning_after
                        )
                        MyToastUtils.showShort(
                            applicationContext, R.drawable.ic_delete,
                            pilotList[index].pilotName + " " + message
                        )
                    } else {
                        // Any other warning is announced only the first time its
                        // pilot-plus-message text appears in errorList. Duplicates are silent
                        // until that entry is removed.
                        val info = pilotList[index].pilotName + " " + message
                        if (!errorList.contains(info)) {
                            errorList.add(info)
                            MyToastUtils.showShort(
                                applicationContext, R.mipmap.ic_sign,
                                pilotList[index].pilotName + " " + message
                            )
                            if (mTextToSpeech != null) {
                                mTextToSpeech!!.speak(
                                    pilotList[index].pilotName + " " + message,
                                    TextToSpeech.QUEUE_ADD, null, ""
                                )
                            }
                            // The open check popup is refreshed with the whole error list so it
                            // shows the new warning.
                            if (flyCheckPop != null && flyCheckPop!!.isShow()) {
                                if (flyCheckPop != null) {
                                    flyCheckPop!!.setWarningData(errorList)
                                }
                            }
                        }
                    }
                }
            }
        })

        //飞机姿态监听
        uavControlProxy?.addUavAttitudeCallback(object : UavCallbacks.UavAttitudeCallback {
            override fun onAttitudeReturned(
                deviceId: String, roll: Float,
                pitch: Float,
                yaw: Float
            ) {
                if (mPilotIndex in 0..<pilotList.size) {
                    if (deviceId == pilotList[mPilotIndex].getDeviceSerialNo()) {
                        if (binding.viewPilotPanel.getVisibility() == View.VISIBLE) {
                            // Roll and pitch are converted from radians to degrees for the panel.
                            // For example, 0.5236 rad gives about 30°. The checklist keeps the raw
                            // radian values.
                            binding.viewPilotPanel.setAttitudeValue(pitch * 180 / Math.PI)
                            binding.viewPilotPanel.setRollValue(180 * roll / Math.PI)
                        }
                        FlightChecklistData.roll.value = roll
                        FlightChecklistData.pitch.value = pitch
                    }
                } else {
                    Log.e(
                        TAG,
                        "onUavAttitudeCallback mPilotIndex = " + mPilotIndex + ", pilotList.size = " + pilotList.size
                    )
                }
            }
        })

        //校准监听
        uavControlProxy?.addCalibrationCallback(object : UavCallbacks.UavSensorCalibrationStatusTextCallback {
            override fun onStatusTextCallback(deviceId: String, statusText: String) {
                if (mPilotIndex in 0..<pilotList.size) {
                    if (deviceId == pilotList[mPilotIndex].getDeviceSerialNo()) {
                        sensorCalibrationManager.handleSensorTextMessage(statusText)
                    }
                } else {
                    Log.e(
                        TAG,
                        "onCalibrationCallback mPilotIndex = " + mPilotIndex + ", pilotList.size = " + pilotList.size
                    )
                }
            }
        })

        //航线下载监听
        uavControlProxy?.addUavMissionDownloadCallback(object : UavCallbacks.UavMissionDownloadCallback {
            override fun onProgressCallback(progress: Double) {
                // Download progress is shown only on window layer 1, and never during app
                // recovery.
                if (mCurWindowLayer != 1) {
                    return
                }
                if (!isAppRecovery) {
                    downloadAirlineProgress(progress)
                }
            }

            override fun onFinishListCallback(
                waypointList: WaypointListBean,
                list: ArrayList<LocalWaypoint>,
                height: Float
            ) {
                // The finished list is applied on layer 1, or at any layer when the app is
                // recovering a flight in progress.
                if (!isAppRecovery && mCurWindowLayer != 1) {
                    return
                }
                airlineManager?.clearPolygonPoints()
                // Type 4 marks the airline as one downloaded from the aircraft. The old polygon
                // points are cleared first so they are not mixed with the new waypoints.
                airlineManager?.setCurAirlineType(4)
                waypointList.getWaypointList()?.let {
                    airlineManager?.newWaypointList(it)
                }
                waypointList.getWaypointList()?.let {
                    waypointListFragment?.setList(it)
                }
                if (waypointListFragment != null) {
                    waypointListFragment!!.setReturnType(waypointList.getReturnType())
                }
                airlineManager?.setFlightHeight(height)
                // Recovery switches the screen into flying mode once, then clears the flag so
                // later downloads follow the normal layer rule.
                if (isAppRecovery) {
                    switchInFlying()
                    isAppRecovery = false
                }
            }
        })


        //飞行模式设置监听
        uavControlProxy?.addUavCustomModeCallback(object : UavCallbacks.UavCustomModeCallback {
            override fun onValueCallback(deviceId: String, mode: String) {
                if (mPilotIndex in 0..<pilotList.size) {
                    if (deviceId == pilotList[mPilotIndex].getDeviceSerialNo()) {
                        binding.flightTitle.setPilotMode(mode)
                        if (mTextToSpeech != null) {
                            mTextToSpeech!!.speak(mode, TextToSpeech.QUEUE_ADD, null, "")
                        }
                    }
                } else {
                    Log.e(
                        TAG,
                        "UavCustomModeCallback mPilotIndex = " + mPilotIndex + ", pilotList.size = " + pilotList.size
                    )
                    // With no valid selected pilot, the mode shows a waiting text instead of a
                    // stale value.
                    binding.flightTitle.setPilotMode(getString(R.string.str_wait))
                }
            }
        })

        //无人机工作状态监听
        uavControlProxy?.addUavStatusCallback(object : UavCallbacks.UavStatusCallback {
            override fun onStatusCallback(deviceId: String, text: String, color: Int) {
                if (mPilotIndex in 0..<pilotList.size) {
                    if (deviceId == pilotList[mPilotIndex].getDeviceSerialNo()) {
                        binding.flightTitle.setDeviceStatus(text)
                        if (mTextToSpeech != null) {
                            mTextToSpeech!!.speak(text, TextToSpeech.QUEUE_ADD, null, "")
                        }
                    }
                } else {
                    Log.e(
                        TAG,
                        "onStatusCallback mPilotIndex = " + mPilotIndex + ", pilotList.size = " + pilotList.size
                    )
                }
            }
        })

        uavControlProxy?.cameraImageCaptured(object : UavCallbacks.UavCameraImageCapturedCallback {
            override fun onCallback(deviceId: String, imageIndex: Int) {
                if (mPilotIndex in 0..<pilotList.size) {
                    if (deviceId == pilotList[mPilotIndex].getDeviceSerialNo()) {
                        // imageIndex is zero-based, so the count is one more. For example, index 9
                        // means 10 photos.
                        FlightChecklistData.photoCount.value = imageIndex + 1
                    }
                } else {
                    Log.e(
                        TAG,
                        "cameraCaptureStatus mPilotIndex = " + mPilotIndex + ", pilotList.size = " + pilotList.size
                    )
                }
            }

        })

        uavControlProxy?.getAirGroundSpeed(object : UavCallbacks.UavAirGroundSpeedCallback {
            override fun onSpeedCallback(deviceId: String, airspeed: Float, groundspeed: Float) {
                if (mPilotIndex in 0..<pilotList.size) {
                    if (deviceId == pilotList[mPilotIndex].getDeviceSerialNo()) {
                        // Only airspeed is kept; groundspeed is not used here.
                        FlightChecklistData.airspeed.value = airspeed
                    }
                } else {
                    Log.e(
                        TAG,
                        "AirGroundSpeed mPilotIndex = " + mPilotIndex + ", pilotList.size = " + pilotList.size
                    )
                }
            }

        })

        uavControlProxy?.getUavSensorStatus(object : UavCallbacks.UavSensorStatusCallback {
            override fun onSensorStatusCallback(
                deviceId: String,
                accel: Boolean,
                gyro: Boolean,
                gps: Boolean,
                compass1: Boolean,
                compass2: Boolean,
            ) {
                if (mPilotIndex in 0..<pilotList.size) {
                    if (deviceId == pilotList[mPilotIndex].getDeviceSerialNo()) {
                        FlightChecklistData.accelStatus.value = accel
                        FlightChecklistData.gpsStatus.value = gps
                        FlightChecklistData.gyroStatus.value = gyro
                        FlightChecklistData.compass1.value = compass1
                        FlightChecklistData.compass2.value = compass2
                    }
                } else {
                    Log.e(
                        TAG,
                        "UavSensorStatus mPilotIndex = " + mPilotIndex + ", pilotList.size = " + pilotList.size
                    )
                }
            }

        })
    }
}
