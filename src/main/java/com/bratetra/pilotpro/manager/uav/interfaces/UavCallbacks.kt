/*
 * Groups the listener interfaces that deliver UAV telemetry, settings readbacks, mission progress,
 * calibration text, logs and camera events. Each interface declares only the methods its event
 * needs. Most carry a deviceId string, so one listener can serve several vehicles. The RTL
 * altitude, datalink, mission progress, mission download, low power, geofence, RC loss, datalink
 * loss and camera interval callbacks carry no deviceId. Where deviceId appears, its position
 * varies between interfaces, so implementers must match arguments by position.
 */
package com.bratetra.pilotpro.manager.uav.interfaces

import com.bratetra.pilotpro.database.entities.LogDetail
import com.bratetra.pilotpro.model.LocalWaypoint
import com.bratetra.pilotpro.model.PilotInfoBean
import com.bratetra.pilotpro.model.WaypointListBean

object UavCallbacks {

    interface UavAirGroundSpeedCallback {

        fun onSpeedCallback(deviceId: String, airspeed: Float, groundspeed: Float)

    }

    interface UavAttitudeCallback {
        fun onAttitudeReturned(deviceId: String, roll: Float, pitch: Float, yaw: Float)
    }

    interface UavLocalPositionAndSpeedCallback {
        /**
         * Unlike most interfaces here, deviceId comes last, after distance, height, dSpeed and
         * hSpeed.
         */
        fun onChanged(distance: Float, height: Float, dSpeed: Float, hSpeed: Float, deviceId: String)
    }

    interface UavLocationChangedCallback {
        fun onLocationChanged(
            longitude: Float,
            latitude: Float,
            altitude: Float,
            relativeAlt: Float,
            hdg: Float,
            deviceId: String
        )
    }

    interface UavBatteryStateCallback {
        fun onBatteryStateGet(deviceId: String, batteryRemaining: Int, timeRemaining: Int, temperature: Int, voltages: List<Int>)
    }

    interface UavListChangedCallback {
        fun onUavListChanged(list: ArrayList<PilotInfoBean>)
    }

    interface UavCustomModeCallback {
        fun onValueCallback(deviceId: String, mode: String)
    }

    interface UavGPSStateCallback {
        /**
         * deviceId and gpsType follow the two integer values here, so the argument order differs
         * from the battery and attitude callbacks.
         */
        fun onGPSStateGet(satellitesVisible: Int, acc: Int, deviceId: String, gpsType: String)
    }

    interface UavStatusCallback {
        fun onStatusCallback(deviceId: String, text: String, color: Int)
    }

    interface UavRTLAltCallback {
        fun onCallback(alt: Float)
    }

    interface UavSensorStatusCallback {
        fun onSensorStatusCallback(deviceId: String, accel: Boolean, gyro: Boolean, gps: Boolean, compass1: Boolean, compass2: Boolean)
    }

    interface UavDatalinkCallback {
        fun onDatalinkDisconnect()
    }

    interface UavErrorInfoCallback {
        fun onError(message: String, deviceId: String)
    }

    /**
     * Each flight stage has its own method, all keyed by deviceId; onWaypointReached also gives
     * the reached waypoint's position.
     */
    interface UavFlightProgressCallback {
        fun onPrepareWorking(deviceId: String)
        fun onLand(deviceId: String)
        fun onReturning(deviceId: String)
        fun onTheFirstMissionFinished(deviceId: String)
        fun onTakeoff(deviceId: String)
        fun onWaypointReached(position: Int, deviceId: String)
        fun onMissionCompleted(deviceId: String)
    }

    interface UavMissionProgressCallback {
        fun onProgress(percent: Double)
    }

    interface UavSensorCalibrationStatusTextCallback {
        fun onStatusTextCallback(deviceId: String, statusText: String)
    }

    interface UavMissionDownloadCallback {
        fun onProgressCallback(progress: Double)
        /**
         * onProgressCallback reports a Double while the download runs. onFinishListCallback
         * delivers the finished result: the waypoint list, its LocalWaypoint entries and a height.
         */
        fun onFinishListCallback(waypointList: WaypointListBean, list: ArrayList<LocalWaypoint>, height: Float)
    }

    interface UavLowPowerWarningValueCallback {
        /**
         * 预警值，返航值，降落值
         */
        fun onValueCallback(warningPer: Float, returnPer: Float, landPer: Float)
    }

    interface UavGeofenceValueCallback {
        /**
         * 动作、半径、高度
         */
        fun onValueCallback(action: Int, radius: Float, height: Float)
    }

    interface UavRCLossSettingCallback {
        /**
         * 动作、时长
         */
        fun onValueCallback(action: Int, time: Float)
    }

    /**
     * Here time is an Int, but in UavRCLossSettingCallback it is a Float, so the two readbacks are
     * not interchangeable.
     */
    interface UavDatalinkLossSettingCallback {
        /**
         * 动作、时长
         */
        fun onValueCallback(action: Int, time: Int)
    }

    interface UavLogSavingCallback {
        fun onLogCallback(deviceId: String, log: LogDetail)
    }

    interface UavCameraIntervalCallback {
        fun onCallback(time: Float)
    }

    interface UavCameraCaptureStatusCallback {
        fun onCallback(deviceId: String, imageCount: Int)
    }

    /**
     * Reports an index for each captured image, whereas UavCameraCaptureStatusCallback reports an
     * image count.
     */
    interface UavCameraImageCapturedCallback {
        fun onCallback(deviceId: String, imageIndex: Int)
    }
}
