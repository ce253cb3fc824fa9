/*
 * Groups the listener interfaces through which vehicle telemetry and events are reported, nested
 * in an otherwise empty class. Most methods take a deviceId string first, so one listener can
 * serve several vehicles. VehicleListener, CurrentVehicleDatalinkListener, SensorCheckCallback and
 * CompassCheckCallback carry no id.
 */
package com.bratetra.lib_mavlink.vehicle

import com.bratetra.lib_mavlink.bean.LogSavingBean
import com.bratetra.lib_mavlink.bean.MavSysSensorStatusList
import com.bratetra.lib_mavlink.utils.MavCustomModeUtil
import io.dronefleet.mavlink.common.GpsFixType
import io.dronefleet.mavlink.common.MavBatteryChargeState
import io.dronefleet.mavlink.common.MissionItemInt
import io.dronefleet.mavlink.util.EnumValue

class VehicleCallbacks {


    /**
     * Passes no data, so a listener must read the current list from elsewhere.
     */
    interface VehicleListener {
        fun OnVehicleListChanged()
    }

    interface MissionProgressListener {
        fun OnMissionProgessChanged(deviceId: String, percent: Double)
    }


    interface PositionListener {
        /**
         * Absolute altitude and relative_alt come separately, followed by velocity components vx,
         * vy, vz and heading hdg, all as Float.
         */
        fun OnPositionListener(
            deviceId: String,
            longitude: Float,
            latitude: Float,
            altitude: Float,
            relative_alt: Float,
            vx: Float,
            vy: Float,
            vz: Float,
            hdg: Float
        )
    }

    interface BatteryListener {
        /**
         * charge_status uses the dronefleet MavBatteryChargeState enum, while voltages is a list
         * of Int with as many entries as the sender supplies.
         */
        fun OnBatteryStateGet(
            deviceId: String,
            remaining: Int,
            time_remaining: Int,
            charge_status: MavBatteryChargeState,
            temperature: Int,
            voltages: List<Int>
        )
    }

    interface GPSListener {
        /**
         * fix_type stays wrapped in EnumValue, so it can carry a raw value with no matching
         * GpsFixType entry and must be checked before use.
         */
        fun OnGPSReturned(
            deviceId: String,
            visible: Int,
            acc: Int,
            fix_type: EnumValue<GpsFixType>
        )
    }

    interface LocalPositionListener {
        fun OnLocalPositionReturned(
            deviceId: String,
            distance: Float,
            height: Float,
            dSpeed: Float,
            hSpeed: Float
        )
    }

    /**
     * Only OnMissionItemFinished adds data, the sequence number seq of the item; the other events
     * pass just the device id.
     */
    interface MissionFinishListener {
        fun OnMissionItemFinished(deviceId: String, seq: Int)
        fun OnTheLastSecondMissionFinished(deviceId: String)
        fun OnMissionFinished(deviceId: String)
        fun OnLand(deviceId: String)
        fun OnTakeoff(deviceId: String)
        fun OnTheFirstMissionFinished(deviceId: String)
    }

    /**
     * Each warning cause has its own method; only OnErrorLog carries text.
     */
    interface WarningListener {
        fun OnLowBattery(deviceId: String)
        fun OnLowBatteryRTL(deviceId: String)
        fun OnGPSUnready(deviceId: String)
        fun OnPrearmUnready(deviceId: String)
        fun OnErrorLog(deviceId: String, text: String)
        fun OnLowBatteryLand(deviceId: String)
    }


    interface AttitudeListener {
        fun OnAttutudeReturned(deviceId: String, roll: Float, pitch: Float, yaw: Float)
    }

    interface SensorCalibrationStatusTextListener {
        fun onStatusTextListener(deviceId: String, stausText: String)
    }



    interface MissionListDownloadListener{
        /**
         * Progress arrives as a Double during the download, and completion hands over the whole
         * list as a mutable ArrayList of MissionItemInt.
         */
        fun onMissionDownloadFinishedReturned(deviceId: String, missionItemInts: ArrayList<MissionItemInt>)
        fun onMissionDownloadProgressReturned(deviceId: String, progress: Double)
    }

    interface CustomModeListener {
        /**
         * The mode is delivered as a MavCustomModeUtil.AvailablePX4Mode value rather than raw mode
         * numbers.
         */
        fun onCustomModeReturned(deviceId: String, px4Mode: MavCustomModeUtil.AvailablePX4Mode)
    }

    interface StatusListener {
        /**
         * state is a display string paired with an Int color.
         */
        fun onStateReturned(deviceId: String, state: String, color: Int)
    }

    interface ParamLogListener {
        fun onParamReturned(deviceId: String, log: LogSavingBean)
    }

    interface CurrentVehicleDatalinkListener {
        fun onCurrentDatalinkDisconnect()
    }

    interface VfrHudListener{
        /**
         * heading and power are Int, while the speeds and altitudes are Float.
         */
        fun onVfrHudReturned(deviceId: String,airSpeed:Float,groundSpeed:Float,heading:Int,power:Int,altitudeGps:Float,climbSpeed:Float)
    }

    interface SensorStatusListener{
        fun onSensorStatusReturned(deviceId:String,sensorPresents:MavSysSensorStatusList,sensorEnabled:MavSysSensorStatusList,sensorHealth:MavSysSensorStatusList)
    }
    /**
     * SensorCheckCallback and CompassCheckCallback share two identical signatures, so a class
     * implementing both supplies one body that serves both interfaces for each shared method.
     */
    interface SensorCheckCallback{
        fun onSensorStatusCallback(sensorPresents:MavSysSensorStatusList,sensorEnabled:MavSysSensorStatusList,sensorHealth:MavSysSensorStatusList)
        fun onRollPitchCallback(roll:Float,pitch:Float)
        fun onAirGroundSpeedCallback(airSpeed:Float,groundSpeed:Float)
        fun onYawCallback(yaw:Float)
    }
    interface CompassCheckCallback{
        fun onSensorStatusCallback(sensorPresents:MavSysSensorStatusList,sensorEnabled:MavSysSensorStatusList,sensorHealth:MavSysSensorStatusList)
        fun onYawCallback(yaw:Float)
    }

    /**
     * Capture status reports a count, while the image-captured listener below reports an index.
     */
    interface CameraCaptureStatusListener{
        fun onCameraCaptureStatus(deviceId: String, count: Int)
    }

    interface CameraImageCapturedListener{
        fun onCameraImageCapture(deviceId: String, index: Int)
    }




}
