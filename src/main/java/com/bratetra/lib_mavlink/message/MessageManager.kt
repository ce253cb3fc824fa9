/*
 * Turns MAVLink messages delivered through an Android Handler into calls on per-type listener
 * interfaces. A producer obtains the Handler from the handler getter and sends it Messages whose
 * what is a MavlinkConstant id and whose obj is a CustomMavlinkMessage. The callback picks a
 * branch by what, casts the payload to the matching dronefleet class, scales a few fields and
 * calls the registered listener, always passing the origin system and component ids first. Each
 * listener lives in one nullable field that an add method overwrites, and a branch whose field is
 * null does nothing. Several fields serve more than one message type, and COMMAND_ACK is routed
 * through handleAckMessage, which can report a camera trigger result through the image-captured
 * listener.
 */
package com.bratetra.lib_mavlink.message

import android.annotation.SuppressLint
import android.os.Handler
import android.util.Log

import com.bratetra.lib_mavlink.link.custom_link.CustomMavlinkMessage
import com.bratetra.lib_mavlink.utils.ConstantString.MavlinkConstant
import com.bratetra.lib_mavlink.utils.MavProtocolCapabilityUtil
import com.bratetra.lib_mavlink.utils.MavSysStatusUtil
import com.bratetra.lib_mavlink.utils.StringUtils

import io.dronefleet.mavlink.common.Altitude
import io.dronefleet.mavlink.common.Attitude
import io.dronefleet.mavlink.common.AttitudeQuaternion
import io.dronefleet.mavlink.common.AttitudeTarget
import io.dronefleet.mavlink.common.AutopilotVersion
import io.dronefleet.mavlink.common.BatteryStatus
import io.dronefleet.mavlink.common.CameraCaptureStatus
import io.dronefleet.mavlink.common.CameraImageCaptured
import io.dronefleet.mavlink.common.CommandAck
import io.dronefleet.mavlink.common.ExtendedSysState
import io.dronefleet.mavlink.common.GlobalPositionInt
import io.dronefleet.mavlink.common.Gps2Raw
import io.dronefleet.mavlink.common.Gps2Rtk
import io.dronefleet.mavlink.common.GpsRawInt
import io.dronefleet.mavlink.common.GpsRtk
import io.dronefleet.mavlink.common.GpsStatus
import io.dronefleet.mavlink.common.HomePosition
import io.dronefleet.mavlink.common.LocalPositionNed
import io.dronefleet.mavlink.common.MavCmd
import io.dronefleet.mavlink.common.MavCmdAck
import io.dronefleet.mavlink.common.MavLandedState
import io.dronefleet.mavlink.common.MavMissionResult
import io.dronefleet.mavlink.common.MavMissionType
import io.dronefleet.mavlink.common.MavSeverity
import io.dronefleet.mavlink.common.MavVtolState
import io.dronefleet.mavlink.common.MissionAck
import io.dronefleet.mavlink.common.MissionCount
import io.dronefleet.mavlink.common.MissionCurrent
import io.dronefleet.mavlink.common.MissionItem
import io.dronefleet.mavlink.common.MissionItemInt
import io.dronefleet.mavlink.common.MissionItemReached
import io.dronefleet.mavlink.common.MissionRequest
import io.dronefleet.mavlink.common.MissionRequestInt
import io.dronefleet.mavlink.common.ParamValue
import io.dronefleet.mavlink.common.RcChannels
import io.dronefleet.mavlink.common.RtkBaselineCoordinateSystem
import io.dronefleet.mavlink.common.ScaledPressure
import io.dronefleet.mavlink.common.ScaledPressure2
import io.dronefleet.mavlink.common.ScaledPressure3
import io.dronefleet.mavlink.common.Statustext
import io.dronefleet.mavlink.common.SysStatus
import io.dronefleet.mavlink.common.TerrainReport
import io.dronefleet.mavlink.common.VfrHud
import io.dronefleet.mavlink.common.Vibration
import io.dronefleet.mavlink.common.WindCov
import io.dronefleet.mavlink.minimal.Heartbeat

import java.math.BigInteger
import kotlin.math.pow

/**
 * 消息管理类
 * 通过handler,针对不同消息做不同数据结构封装
 */
class MessageManager {
    /**
     * Caches the Handler built by mavlinkHandler. Because the field is public, assigning another
     * Handler here makes the handler getter return that one instead, and assigning null lets the
     * next getter read build a fresh one.
     */
    var mHandler: Handler? = null
    /**
     * Builds the Handler on first read and returns the same instance afterwards. The
     * Handler(Callback) constructor binds to the Looper of the calling thread, so the first read
     * must happen on a thread that has a Looper, and every dispatched callback then runs on that
     * thread.
     */
    val handler: Handler?
        get() {
            if (mHandler == null) {
                mHandler = mavlinkHandler()
            }
            return mHandler
        }

    /**
     * Builds a new Handler each time it is called, with the message switch below as its callback.
     * Calling it directly rather than through the handler getter yields a second, independent
     * Handler that shares this object's listener fields.
     */
    @SuppressLint("HandlerLeak")
    fun mavlinkHandler(): Handler {
        // The lambda is converted to Handler.Callback. A Message whose what matches no branch
        // falls through the when untouched, while a matching branch whose obj is not a
        // CustomMavlinkMessage, or whose payload is not the expected class, throws out of the
        // callback.
        return Handler { msg ->
            when (msg.what) {
                // HEARTBEAT is the only branch that wraps its listener call in a try. An exception
                // from the port conversion or from OnHeartBeatIdReturned is logged and swallowed,
                // while exceptions in every other branch leave the callback.
                MavlinkConstant.MAV_HEARTBEAT -> {
                    val mavlinkMessage =
                        msg.obj as CustomMavlinkMessage<*>
                    // This cast sits outside the try, so a payload of another class is not caught
                    // by the logging below.
                    val heartbeat = mavlinkMessage.payload as Heartbeat
                    try {
                        if (heartBeatListener != null){
                            // Type, autopilot, base mode and system status are passed exactly as
                            // the Heartbeat accessors return them, without calling entry() or
                            // value(). Only port is converted, narrowed with toInt().
                            heartBeatListener!!.OnHeartBeatIdReturned(
                                mavlinkMessage.originSystemId,
                                mavlinkMessage.originComponentId,
                                mavlinkMessage.host,
                                mavlinkMessage.port.toInt(),
                                mavlinkMessage.link,
                                heartbeat.type(),
                                heartbeat.autopilot(),
                                heartbeat.baseMode(),
                                heartbeat.customMode(),
                                heartbeat.systemStatus(),
                                heartbeat.mavlinkVersion()
                            )
                        }
                    } catch (e: Exception) {
                        // The listener is not told about the failure; this log line is the only
                        // record of it.
                        Log.e("Payload error", "Error data in$mavlinkMessage")
                    }
                }
                // Positions arrive as integers and are scaled to Float here. Latitude 225431234
                // becomes about 22.54312 degrees, altitude 12345 mm becomes 12.345 m, velocity 150
                // cm/s becomes 1.5 m/s and heading 9000 centidegrees becomes 90.0. The protocol's
                // unknown heading, 65535, comes through as 655.35.
                MavlinkConstant.MAV_GLOBAL_POSITION_INT -> {
                    val mavlinkMessage =
                        msg.obj as CustomMavlinkMessage<*>
                    val globalPositionInt =
                        mavlinkMessage.payload as GlobalPositionInt
                    if (globalPositionListener != null) {
                        // The argument order is longitude first, then latitude. HOME_POSITION uses
                        // the opposite order.
                        globalPositionListener!!.OnPositionReturned(
                            mavlinkMessage.originSystemId,
                            mavlinkMessage.originComponentId,
                            globalPositionInt.lon().toFloat() / 10.0.pow(7.0).toFloat(),
                            globalPositionInt.lat().toFloat() / 10.0.pow(7.0).toFloat(),
                            globalPositionInt.alt().toFloat() / 10.0.pow(3.0).toFloat(),
                            globalPositionInt.relativeAlt().toFloat() / 10.0.pow(3.0).toFloat(),
                            globalPositionInt.vx() / 100f,
                            globalPositionInt.vy() / 100f,
                            globalPositionInt.vz() / 100f,
                            globalPositionInt.hdg() / 100f
                        )
                    }
                }
                // ParamValue is handed over whole, so the listener reads the parameter id, value,
                // type, index and count from it itself.
                MavlinkConstant.MAV_PARAM_VALUE -> {
                    val mavlinkMessage =
                        msg.obj as CustomMavlinkMessage<*>
                    val prv = mavlinkMessage.payload as ParamValue
                    if (paramValueListener != null) {
                        paramValueListener!!.OnParmaValueReturned(
                            mavlinkMessage.originSystemId,
                            mavlinkMessage.originComponentId,
                            prv
                        )
                    }
                }
                MavlinkConstant.MAV_COMMAND_ACK -> {
                    val mavlinkMessage =
                        msg.obj as CustomMavlinkMessage<*>
                    val ack = mavlinkMessage.payload as CommandAck

                    // handleAckMessage is given the wrapper rather than the CommandAck so it can
                    // pass the origin ids on. It casts the payload again itself.
                    handleAckMessage(mavlinkMessage)
                }
                // Only the capability bit field is converted, through
                // MavProtocolCapabilityUtil.capabilityInfoAnalysis. Version numbers, vendor and
                // product ids and both uid fields are passed exactly as the accessors return them.
                MavlinkConstant.MAV_AUTOPILOT_VERSION -> {
                    val mavlinkMessage =
                        msg.obj as CustomMavlinkMessage<*>
                    val autopilotVersion =
                        mavlinkMessage.payload as AutopilotVersion
                    if (autopilotVersionListener != null) {
                        autopilotVersionListener!!.OnAutoPilotVersionReturned(
                            mavlinkMessage.originSystemId,
                            mavlinkMessage.originComponentId,
                            MavProtocolCapabilityUtil.capabilityInfoAnalysis(
                                autopilotVersion.capabilities()
                            ),
                            autopilotVersion.flightSwVersion(),
                            autopilotVersion.middlewareSwVersion(),
                            autopilotVersion.osSwVersion(),
                            autopilotVersion.boardVersion(),
                            autopilotVersion.flightCustomVersion(),
                            autopilotVersion.middlewareCustomVersion(),
                            autopilotVersion.osCustomVersion(),
                            autopilotVersion.vendorId(),
                            autopilotVersion.productId(),
                            autopilotVersion.uid(),
                            autopilotVersion.uid2()
                        )
                    }
                }
                // LOCAL_POSITION_NED values are forwarded without scaling. x, y and z are metres
                // and vx, vy and vz metres per second in the protocol's north-east-down frame, so
                // z grows as the vehicle descends.
                MavlinkConstant.MAV_LOCAL_POSITION_NED -> {
                    val mavlinkMessage =
                        msg.obj as CustomMavlinkMessage<*>
                    val positionNed =
                        mavlinkMessage.payload as LocalPositionNed
                    if (localPositionNed != null) {
                        localPositionNed!!.OnLocalPositionReturned(
                            mavlinkMessage.originSystemId,
                            mavlinkMessage.originComponentId,
                            positionNed.x(),
                            positionNed.y(),
                            positionNed.z(),
                            positionNed.vx(),
                            positionNed.vy(),
                            positionNed.vz()
                        )
                    }
                }
                // The four quaternion components, the three body rates and reprOffsetQ are
                // forwarded unchanged, in the order the message defines them.
                MavlinkConstant.MAV_ATTITUDE_QUATERNION -> {
                    val mavlinkMessage =
                        msg.obj as CustomMavlinkMessage<*>
                    val attitudeQuaternion =
                        mavlinkMessage.payload as AttitudeQuaternion
                    if (attitudeQuaternionListener != null) {
                        attitudeQuaternionListener!!.onAttitudeQuaternionReturned(
                            mavlinkMessage.originSystemId,
                            mavlinkMessage.originComponentId,
                            attitudeQuaternion.q1(),
                            attitudeQuaternion.q2(),
                            attitudeQuaternion.q3(),
                            attitudeQuaternion.q4(),
                            attitudeQuaternion.rollspeed(),
                            attitudeQuaternion.pitchspeed(),
                            attitudeQuaternion.yawspeed(),
                            attitudeQuaternion.reprOffsetQ()
                        )
                    }
                }
                // typeMask is unwrapped with value(), so the listener receives the raw bit mask,
                // including bits the library's enum does not name. q is the quaternion list as the
                // accessor returns it.
                MavlinkConstant.MAV_ATTITUDE_TARGET -> {
                    val mavlinkMessage =
                        msg.obj as CustomMavlinkMessage<*>
                    val attitudeTarget = mavlinkMessage.payload as AttitudeTarget
                    if (attitudeTargetListener != null) {
                        attitudeTargetListener!!.OnAttitudeTargetReturned(
                            mavlinkMessage.originSystemId,
                            mavlinkMessage.originComponentId,
                            attitudeTarget.timeBootMs(),
                            attitudeTarget.typeMask().value(),
                            attitudeTarget.q(),
                            attitudeTarget.bodyRollRate(),
                            attitudeTarget.bodyPitchRate(),
                            attitudeTarget.bodyYawRate(),
                            attitudeTarget.thrust()
                        )
                    }
                }
                // Roll, pitch and yaw are radians and the three rates are radians per second. All
                // are passed as received, together with timeBootMs.
                MavlinkConstant.MAV_ATTITUDE -> {
                    val mavlinkMessage =
                        msg.obj as CustomMavlinkMessage<*>
                    val attitude = mavlinkMessage.payload as Attitude
                    if (attitudeListener != null) {
                        attitudeListener!!.OnAttitudeReturned(
                            mavlinkMessage.originSystemId,
                            mavlinkMessage.originComponentId,
                            attitude.timeBootMs(),
                            attitude.roll(),
                            attitude.pitch(),
                            attitude.yaw(),
                            attitude.rollspeed(),
                            attitude.pitchspeed(),
                            attitude.yawspeed()
                        )
                    }
                }
                // Wind components, variances, altitude and accuracies go through unscaled.
                // timeUsec is the message's microsecond timestamp as the accessor returns it.
                MavlinkConstant.MAV_WIND_COV -> {
                    val mavlinkMessage =
                        msg.obj as CustomMavlinkMessage<*>
                    val windCov = mavlinkMessage.payload as WindCov
                    if (windCovListener != null) {
                        windCovListener!!.onWindCovReturned(
                            mavlinkMessage.originSystemId,
                            mavlinkMessage.originComponentId,
                            windCov.timeUsec(),
                            windCov.windX(),
                            windCov.windY(),
                            windCov.windZ(),
                            windCov.varHoriz(),
                            windCov.varVert(),
                            windCov.windAlt(),
                            windCov.horizAccuracy(),
                            windCov.vertAccuracy()
                        )
                    }
                }
                // VFR_HUD fields are forwarded as received. No conversion is applied to speed,
                // heading, throttle, altitude or climb rate.
                MavlinkConstant.MAV_VFR_HUD -> {
                    val mavlinkMessage =
                        msg.obj as CustomMavlinkMessage<*>
                    val vfrHud = mavlinkMessage.payload as VfrHud
                    if (vfrHudListener != null) {
                        vfrHudListener!!.onVfrHudReturned(
                            mavlinkMessage.originSystemId,
                            mavlinkMessage.originComponentId,
                            vfrHud.airspeed(),
                            vfrHud.groundspeed(),
                            vfrHud.heading(),
                            vfrHud.throttle(),
                            vfrHud.alt(),
                            vfrHud.climb()
                        )
                    }
                }
                // Only the current sequence number is forwarded. Any other MISSION_CURRENT fields
                // are not passed on.
                MavlinkConstant.MAV_MISSION_CURRENT -> {
                    val mavlinkMessage =
                        msg.obj as CustomMavlinkMessage<*>
                    val missionCurrent =
                        mavlinkMessage.payload as MissionCurrent
                    if (currentMissionListener != null) {
                        currentMissionListener!!.OnCurrentMissionReturned(
                            mavlinkMessage.originSystemId,
                            mavlinkMessage.originComponentId,
                            missionCurrent.seq()
                        )
                    }
                }
                // MISSION_REQUEST and MISSION_REQUEST_INT both end in OnNext with only the
                // sequence number, so the listener cannot tell which form the vehicle asked for.
                // The request's mission type and target ids are not passed.
                MavlinkConstant.MAV_MISSION_REQUEST -> {
                    val mavlinkMessage =
                        msg.obj as CustomMavlinkMessage<*>
                    val request =
                        mavlinkMessage.payload as MissionRequest
                    if (missionRequest != null) {
                        missionRequest!!.OnNext(
                            mavlinkMessage.originSystemId,
                            mavlinkMessage.originComponentId,
                            request.seq()
                        )
                    }
                }
                // Takes the same path as MISSION_REQUEST; only the payload class cast here
                // differs.
                MavlinkConstant.MAV_MISSION_REQUEST_INT -> {
                    val mavlinkMessage =
                        msg.obj as CustomMavlinkMessage<*>
                    val missionRequestInt =
                        mavlinkMessage.payload as MissionRequestInt
                    if (missionRequest != null) {
                        missionRequest!!.OnNext(
                            mavlinkMessage.originSystemId,
                            mavlinkMessage.originComponentId,
                            missionRequestInt.seq()
                        )
                    }
                }
                // Capture status is forwarded raw, including imageInterval, recordingTimeMs and
                // availableCapacity as the accessors return them.
                MavlinkConstant.MAV_CAMERA_CAPTURE_STATUS -> {
                    val mavlinkMessage =
                        msg.obj as CustomMavlinkMessage<*>
                    val cameraCaptureStatus =
                        mavlinkMessage.payload as CameraCaptureStatus
                    if (cameraCaptureStatusListener != null) {
                        cameraCaptureStatusListener!!.onCameraCaptureStatus(
                            mavlinkMessage.originSystemId,
                            mavlinkMessage.originComponentId,
                            cameraCaptureStatus.timeBootMs(),
                            cameraCaptureStatus.imageStatus(),
                            cameraCaptureStatus.videoStatus(),
                            cameraCaptureStatus.imageInterval(),
                            cameraCaptureStatus.recordingTimeMs(),
                            cameraCaptureStatus.availableCapacity(),
                            cameraCaptureStatus.imageCount()
                        )
                    }
                }
                // Unlike GLOBAL_POSITION_INT, the image's lat, lon, alt and relativeAlt stay as
                // the integers from the message. The same onImageReturned callback also receives
                // trigger-control acks from handleAckMessage.
                MavlinkConstant.MAV_CAMERA_IMAGE_CAPTURED -> {
                    val mavlinkMessage =
                        msg.obj as CustomMavlinkMessage<*>
                    val cameraImageCaptured =
                        mavlinkMessage.payload as CameraImageCaptured
                    if (cameraImageCapturedListener != null) {
                        cameraImageCapturedListener!!.onImageReturned(
                            mavlinkMessage.originSystemId,
                            mavlinkMessage.originComponentId,
                            cameraImageCaptured.timeBootMs(),
                            cameraImageCaptured.timeUtc(),
                            cameraImageCaptured.cameraId(),
                            cameraImageCaptured.lat(),
                            cameraImageCaptured.lon(),
                            cameraImageCaptured.alt(),
                            cameraImageCaptured.relativeAlt(),
                            cameraImageCaptured.q(),
                            cameraImageCaptured.imageIndex(),
                            cameraImageCaptured.captureResult(),
                            cameraImageCaptured.fileUrl()
                        )
                    }
                }
                // Each of the three sensor bit masks is decoded by
                // MavSysStatusUtil.sensorsInfoAnalysis: 0 selects the present mask, 1 the enabled
                // mask and 2 the health mask. The listener gets those decoded results plus the raw
                // load, battery and communication counters.
                MavlinkConstant.MAV_SYS_STATUS -> {
                    val mavlinkMessage =
                        msg.obj as CustomMavlinkMessage<*>
                    val sysStatus = mavlinkMessage.payload as SysStatus
                    val sensors = sysStatus.onboardControlSensorsPresent()
                    val present = MavSysStatusUtil.sensorsInfoAnalysis(sensors, 0)
                    val enable = MavSysStatusUtil.sensorsInfoAnalysis(
                        sysStatus.onboardControlSensorsEnabled(), 1
                    )
                    val health = MavSysStatusUtil.sensorsInfoAnalysis(
                        sysStatus.onboardControlSensorsHealth(), 2
                    )
                    // Kotlin evaluates the infix and before ==, so this is (enabled and health) ==
                    // enabled, which is true when every enabled bit is also set in health. Enabled
                    // 0b1011 with health 0b1001 gives 0b1001, so false. Enabled 0b0011 with health
                    // 0b0111 gives 0b0011, so true. An enabled mask of 0 always gives true.
                    val hasError =
                        sysStatus.onboardControlSensorsEnabled().value() and sysStatus.onboardControlSensorsHealth()
                            .value() == sysStatus.onboardControlSensorsEnabled().value()
                    if (systemStatusListener != null) {
                        systemStatusListener!!.OnSysStatusReturned(
                            mavlinkMessage.originSystemId,
                            mavlinkMessage.originComponentId,
                            present,
                            enable,
                            health,
                            hasError,
                            sysStatus.load(),
                            sysStatus.voltageBattery(),
                            sysStatus.currentBattery(),
                            sysStatus.batteryRemaining(),
                            sysStatus.dropRateComm(),
                            sysStatus.errorsComm(),
                            sysStatus.errorsCount1(),
                            sysStatus.errorsCount2(),
                            sysStatus.errorsCount3(),
                            sysStatus.errorsCount4()
                        )
                    }
                }
                // Battery fields are passed through. voltages is the per-cell list as the accessor
                // returns it, and function, type and charge state stay as the library's enum
                // wrappers.
                MavlinkConstant.MAV_BATTERY_STATUS -> {
                    val mavlinkMessage =
                        msg.obj as CustomMavlinkMessage<*>
                    val batteryStatus =
                        mavlinkMessage.payload as BatteryStatus
                    if (batteryStatusListener != null) {
                        batteryStatusListener!!.OnBatteryStatusReturned(
                            mavlinkMessage.originSystemId,
                            mavlinkMessage.originComponentId,
                            batteryStatus.id(),
                            batteryStatus.batteryFunction(),
                            batteryStatus.type(),
                            batteryStatus.temperature(),
                            batteryStatus.voltages(),
                            batteryStatus.currentBattery(),
                            batteryStatus.currentConsumed(),
                            batteryStatus.energyConsumed(),
                            batteryStatus.batteryRemaining(),
                            batteryStatus.timeRemaining(),
                            batteryStatus.chargeState()
                        )
                    }
                }
                // GPS_STATUS carries parallel per-satellite arrays, in which the same index
                // describes the same satellite. satellitesVisible is passed alongside so the
                // listener knows how many entries count.
                MavlinkConstant.MAV_GPS_STATUS -> {
                    val mavlinkMessage =
                        msg.obj as CustomMavlinkMessage<*>
                    val gpsStatus = mavlinkMessage.payload as GpsStatus
                    if (gpsStatusListener != null) {
                        gpsStatusListener!!.OnGPSStatusReturned(
                            mavlinkMessage.originSystemId,
                            mavlinkMessage.originComponentId,
                            gpsStatus.satellitesVisible(),
                            gpsStatus.satellitePrn(),
                            gpsStatus.satelliteUsed(),
                            gpsStatus.satelliteElevation(),
                            gpsStatus.satelliteAzimuth(),
                            gpsStatus.satelliteSnr()
                        )
                    }
                }
                // entry() is null when the raw result or mission type is not a known enum
                // constant. The non-null cast then throws, so such an ack never reaches
                // OnMissionAck.
                MavlinkConstant.MAV_MISSION_ACK -> {
                    val mavlinkMessage =
                        msg.obj as CustomMavlinkMessage<*>
                    val missionAck = mavlinkMessage.payload as MissionAck
                    if (missionAckListener != null) {
                        missionAckListener!!.OnMissionAck(
                            mavlinkMessage.originSystemId,
                            mavlinkMessage.originComponentId,
                            missionAck.type().entry() as MavMissionResult,
                            missionAck.missionType().entry() as MavMissionType
                        )
                    }
                }
                // Passes only the sequence number of the mission item the vehicle reports as
                // reached.
                MavlinkConstant.MAV_MISSION_ITEM_REACHED -> {
                    val mavlinkMessage =
                        msg.obj as CustomMavlinkMessage<*>
                    val missionItemReached =
                        mavlinkMessage.payload as MissionItemReached
                    if (missionItemReachedListener != null) {
                        missionItemReachedListener!!.OnMissionItemReached(
                            mavlinkMessage.originSystemId,
                            mavlinkMessage.originComponentId,
                            missionItemReached.seq()
                        )
                    }
                }
                // Latitude and longitude are degrees × 1e7, and altitude is millimetres. Latitude
                // is passed before longitude here, which is the reverse of GLOBAL_POSITION_INT.
                MavlinkConstant.MAV_HOME_POSITION -> {
                    // Only latitude, longitude and altitude are scaled, so 35000 mm becomes 35.0
                    // m. x, y, z, q, the approach vector and timeUsec pass through unchanged.
                    val mavlinkMessage =
                        msg.obj as CustomMavlinkMessage<*>
                    val home = mavlinkMessage.payload as HomePosition
                    if (homePositionListener != null) {
                        homePositionListener!!.OnHomePositionReturned(
                            mavlinkMessage.originSystemId,
                            mavlinkMessage.originComponentId,
                            home.latitude().toFloat() / 10.0.pow(7.0).toFloat(),
                            home.longitude().toFloat() / 10.0.pow(7.0).toFloat(),
                            home.altitude().toFloat() / 10.0.pow(3.0).toFloat(),
                            home.x(),
                            home.y(),
                            home.z(),
                            home.q(),
                            home.approachX(),
                            home.approachY(),
                            home.approachZ(),
                            home.timeUsec()
                        )
                    }
                }
                // MISSION_ITEM_INT and MISSION_ITEM share missionItemListener but call different
                // methods, one for the int form of the item and one for the float form.
                MavlinkConstant.MAV_MISSION_ITEM_INT -> {
                    // The int form is passed whole, so the listener reads its integer coordinates
                    // and converts them itself.
                    val mavlinkMessage =
                        msg.obj as CustomMavlinkMessage<*>
                    val missionItemInt =
                        mavlinkMessage.payload as MissionItemInt
                    if (missionItemListener != null) {
                        missionItemListener!!.OnMissionItemIntReturned(
                            mavlinkMessage.originSystemId,
                            mavlinkMessage.originComponentId,
                            missionItemInt
                        )
                    }
                }
                // The float form is also passed whole, and no coordinate conversion happens here.
                MavlinkConstant.MAV_MISSION_ITEM -> {
                    val mavlinkMessage =
                        msg.obj as CustomMavlinkMessage<*>
                    val missionItem =
                        mavlinkMessage.payload as MissionItem
                    if (missionItemListener != null) {
                        missionItemListener!!.OnMissionItemReturned(
                            mavlinkMessage.originSystemId,
                            mavlinkMessage.originComponentId,
                            missionItem
                        )
                    }
                }
                // count() is the number of items announced by the vehicle. As with MISSION_ACK, an
                // unknown mission type makes the cast throw, and no callback happens.
                MavlinkConstant.MAV_MISSION_COUNT -> {
                    val mavlinkMessage =
                        msg.obj as CustomMavlinkMessage<*>
                    val count = mavlinkMessage.payload as MissionCount
                    if (missionCountListener != null) {
                        missionCountListener!!.OnMissionCountReturned(
                            mavlinkMessage.originSystemId,
                            mavlinkMessage.originComponentId,
                            count.count(),
                            count.missionType().entry() as MavMissionType
                        )
                    }
                }
                // Both states are unwrapped with entry() and cast to their enums, so an unknown
                // VTOL or landed-state value throws before the listener is called.
                MavlinkConstant.MAV_EXTENDED_SYS_STATE -> {
                    val mavlinkMessage =
                        msg.obj as CustomMavlinkMessage<*>
                    val state =
                        mavlinkMessage.payload as ExtendedSysState
                    if (extendedSysStateListener != null) {
                        extendedSysStateListener!!.onExtendedSysStateReturned(
                            mavlinkMessage.originSystemId,
                            mavlinkMessage.originComponentId,
                            state.vtolState().entry() as MavVtolState,
                            state.landedState().entry() as MavLandedState
                        )
                    }
                }
                // GPS_RAW_INT keeps its integer units: lat and lon in degrees × 1e7, alt in
                // millimetres, eph and epv scaled by 100, vel in cm/s and cog in centidegrees.
                // Compare with the scaled GLOBAL_POSITION_INT branch before changing either.
                MavlinkConstant.MAV_GPS_RAW_INT -> {
                    val mavlinkMessage =
                        msg.obj as CustomMavlinkMessage<*>
                    val gpsRawInt = mavlinkMessage.payload as GpsRawInt
                    if (gpsRawIntListener != null) {
                        gpsRawIntListener!!.OnGPSRawIntReturned(
                            mavlinkMessage.originSystemId,
                            mavlinkMessage.originComponentId,
                            gpsRawInt.timeUsec(),
                            gpsRawInt.fixType(),
                            gpsRawInt.lat(),
                            gpsRawInt.lon(),
                            gpsRawInt.alt(),
                            gpsRawInt.eph(),
                            gpsRawInt.epv(),
                            gpsRawInt.vel(),
                            gpsRawInt.cog(),
                            gpsRawInt.satellitesVisible(),
                            gpsRawInt.altEllipsoid(),
                            gpsRawInt.hAcc(),
                            gpsRawInt.vAcc(),
                            gpsRawInt.velAcc(),
                            gpsRawInt.hdgAcc()
                        )
                    }
                }
                // ALTITUDE carries its values as floats in metres, and they are forwarded without
                // conversion.
                MavlinkConstant.MAV_ALTITUDE -> {
                    val mavlinkMessage =
                        msg.obj as CustomMavlinkMessage<*>
                    val altitude = mavlinkMessage.payload as Altitude
                    if (altitudeListener != null) {
                        altitudeListener!!.OnAltitudeReturned(mavlinkMessage.originSystemId, mavlinkMessage.originComponentId,
                            altitude.timeUsec(), altitude.altitudeMonotonic(),
                            altitude.altitudeAmsl(), altitude.altitudeLocal(),
                            altitude.altitudeRelative(), altitude.altitudeTerrain(),
                            altitude.bottomClearance())
                    }
                }
                // One STATUSTEXT can reach three listeners, in this order: the calibration
                // listener when the text carries one of two prefixes, the error-log listener for
                // high severities, and the status-text listener for every message.
                MavlinkConstant.MAV_STATUS_TEXT -> {
                    val mavlinkMessage =
                        msg.obj as CustomMavlinkMessage<*>
                    val statustext =
                        mavlinkMessage.payload as Statustext
                    val rawByte = mavlinkMessage.payloadRawByte
                    StringUtils.byteArrayUTF8(rawByte)

                    // String.toByteArray() encodes the text as UTF-8. The bytes are then passed
                    // through StringUtils.byteArrayUTF8, and the string it returns is what the
                    // second prefix test and its calibration callback use.
                    val byteArr = statustext.text().toByteArray()
                    var result = StringUtils.byteArrayUTF8(byteArr)
                    // 仅把校准相关的文本转给校准监听
                    if(statustext.text().startsWith("[cal] "))
                    {
                        // The first test checks the accessor's text and forwards that same text.
                        // Matching is exact and case-sensitive, including the trailing space:
                        // "[cal] gyro" matches, but "[CAL] gyro" and "[cal]gyro" do not.
                        if (sensorCalibrationStatusTextListener != null) {
                            sensorCalibrationStatusTextListener!!.onStatusTextListener(
                                mavlinkMessage.originSystemId,
                                mavlinkMessage.originComponentId,
                                statustext.text()
                            )
                        }
                    }
                    else
                    {
                        // Runs only when the first prefix is absent. Both the test and the
                        // listener call use result, so the two paths may hand over differently
                        // produced strings.
                        if(result.startsWith("[校准] "))
                        {
                            if (sensorCalibrationStatusTextListener != null) {
                                sensorCalibrationStatusTextListener!!.onStatusTextListener(
                                    mavlinkMessage.originSystemId,
                                    mavlinkMessage.originComponentId,
                                    result
                                )
                            }
                        }
                    }
                    // The raw severity is compared with the ordinals of four MavSeverity
                    // constants. A text reaches onErrorTextListener only when its number equals
                    // the ordinal of EMERGENCY, ALERT, CRITICAL or ERROR, and all other severities
                    // skip it. The listener gets the accessor's text, not result.
                    if (errorLogTextListener != null) {
                        if (statustext.severity().value() == MavSeverity.MAV_SEVERITY_EMERGENCY.ordinal
                            || statustext.severity().value() == MavSeverity.MAV_SEVERITY_ALERT.ordinal
                            || statustext.severity().value() == MavSeverity.MAV_SEVERITY_CRITICAL.ordinal
                            || statustext.severity().value() == MavSeverity.MAV_SEVERITY_ERROR.ordinal
                        ){
                            errorLogTextListener!!.onErrorTextListener(
                                mavlinkMessage.originSystemId,
                                mavlinkMessage.originComponentId,
                                statustext.text())
                        }
                    }
                    // Every STATUSTEXT reaches this listener regardless of prefix or severity. It
                    // receives the wrapper's raw payload bytes, the severity as a raw int and the
                    // text.
                    if (statusTextListener != null) {
                        statusTextListener!!.onStatusTextReturned(
                            mavlinkMessage.originSystemId,
                            mavlinkMessage.originComponentId,
                            mavlinkMessage.payloadRawByte,
                            statustext.severity().value(),
                            statustext.text()
                        )
                    }
                }
                // The three SCALED_PRESSURE messages share scaledPressureListener. Each sensor
                // instance goes to its own method.
                MavlinkConstant.MAV_SCALED_PRESSURE -> {
                    // Each pressure branch forwards timeBootMs, absolute pressure, differential
                    // pressure and temperature unchanged.
                    val mavlinkMessage =
                        msg.obj as CustomMavlinkMessage<*>
                    val sp = mavlinkMessage.payload as ScaledPressure
                    if (scaledPressureListener != null) {
                        scaledPressureListener!!.onScaledPressureReturned(
                            mavlinkMessage.originSystemId,
                            mavlinkMessage.originComponentId,
                            sp.timeBootMs(),
                            sp.pressAbs(),
                            sp.pressDiff(),
                            sp.temperature()
                        )
                    }
                }
                MavlinkConstant.MAV_SCALED_PRESSURE_2 -> {
                    val mavlinkMessage =
                        msg.obj as CustomMavlinkMessage<*>
                    val sp2 = mavlinkMessage.payload as ScaledPressure2
                    if (scaledPressureListener != null) {
                        scaledPressureListener!!.onScaledPressure2Returned(
                            mavlinkMessage.originSystemId,
                            mavlinkMessage.originComponentId,
                            sp2.timeBootMs(),
                            sp2.pressAbs(),
                            sp2.pressDiff(),
                            sp2.temperature()
                        )
                    }
                }
                MavlinkConstant.MAV_SCALED_PRESSURE_3 -> {
                    val mavlinkMessage =
                        msg.obj as CustomMavlinkMessage<*>
                    val sp3 = mavlinkMessage.payload as ScaledPressure3
                    if (scaledPressureListener != null) {
                        scaledPressureListener!!.onScaledPressure3Returned(
                            mavlinkMessage.originSystemId,
                            mavlinkMessage.originComponentId,
                            sp3.timeBootMs(),
                            sp3.pressAbs(),
                            sp3.pressDiff(),
                            sp3.temperature()
                        )
                    }
                }
                // lat and lon stay as integer degrees × 1e7 here. Spacing, the two heights and the
                // pending and loaded counts are passed as received.
                MavlinkConstant.MAV_TERRAIN_REPORT -> {
                    val mavlinkMessage =
                        msg.obj as CustomMavlinkMessage<*>
                    val tr = mavlinkMessage.payload as TerrainReport
                    if (terrainReportListener != null) {
                        terrainReportListener!!.onTerrainReportReturned(
                            mavlinkMessage.originSystemId, mavlinkMessage.originComponentId,
                            tr.lat(), tr.lon(), tr.spacing(), tr.terrainHeight(), tr.currentHeight(),
                            tr.pending(), tr.loaded()
                        )
                    }
                }
                // Vibration levels and the three clipping counters pass through as the message
                // carries them.
                MavlinkConstant.MAV_VIBRATION -> {
                    val mavlinkMessage =
                        msg.obj as CustomMavlinkMessage<*>
                    val vibration = mavlinkMessage.payload as Vibration
                    if (vibrationListener != null) {
                        vibrationListener!!.onVibrationReturned(
                            mavlinkMessage.originSystemId,
                            mavlinkMessage.originComponentId,
                            vibration.timeUsec(),
                            vibration.vibrationX(),
                            vibration.vibrationY(),
                            vibration.vibrationZ(),
                            vibration.clipping0(),
                            vibration.clipping1(),
                            vibration.clipping2()
                        )
                    }
                }
                // The coordinate-system enum is unwrapped with entry() and cast, so an unknown
                // value throws and skips the callback. The baseline components stay in
                // millimetres.
                MavlinkConstant.MAV_GPS_RTK -> {
                    val mavlinkMessage =
                        msg.obj as CustomMavlinkMessage<*>
                    val gpsRtk = mavlinkMessage.payload as GpsRtk
                    if (gpsRtkListener != null) {
                        gpsRtkListener!!.onGpsRtkReturned(
                            mavlinkMessage.originSystemId, mavlinkMessage.originComponentId,
                            gpsRtk.timeLastBaselineMs(), gpsRtk.rtkReceiverId(), gpsRtk.wn(), gpsRtk.tow(),
                            gpsRtk.rtkHealth(), gpsRtk.rtkRate(), gpsRtk.nsats(), gpsRtk.baselineCoordsType().entry() as RtkBaselineCoordinateSystem,
                            gpsRtk.baselineAMm(), gpsRtk.baselineBMm(), gpsRtk.baselineCMm(), gpsRtk.accuracy(), gpsRtk.iarNumHypotheses()
                        )
                    }
                }
                // GPS2_RAW goes to gpsRawIntListener through a separate method. GPS_RAW_INT and
                // GPS2_RAW therefore need the same listener object.
                MavlinkConstant.MAV_GPS_2_RAW -> {
                    // GPS2_RAW adds dgpsNumch and dgpsAge after the fields it shares with
                    // GPS_RAW_INT, and omits the ellipsoid altitude and accuracy fields that the
                    // other branch sends. Coordinates stay unscaled.
                    val mavlinkMessage =
                        msg.obj as CustomMavlinkMessage<*>
                    val gps2Raw = mavlinkMessage.payload as Gps2Raw
                    if (gpsRawIntListener != null) {
                        gpsRawIntListener!!.OnGPS2RawReturned(
                            mavlinkMessage.originSystemId, mavlinkMessage.originComponentId,
                            gps2Raw.timeUsec(), gps2Raw.fixType(), gps2Raw.lat(), gps2Raw.lon(), gps2Raw.alt(),
                            gps2Raw.eph(), gps2Raw.epv(), gps2Raw.vel(), gps2Raw.cog(), gps2Raw.satellitesVisible(),
                            gps2Raw.dgpsNumch(), gps2Raw.dgpsAge()
                        )
                    }
                }
                // GPS_RTK and GPS2_RTK share gpsRtkListener and differ only in the method called.
                MavlinkConstant.MAV_GPS_RTK2 -> {
                    // Uses the same argument list as GPS_RTK, including the entry() cast that
                    // throws on an unknown coordinate system.
                    val mavlinkMessage =
                        msg.obj as CustomMavlinkMessage<*>
                    val gps2Rtk = mavlinkMessage.payload as Gps2Rtk
                    if (gpsRtkListener != null) {
                        gpsRtkListener!!.onGps2RtkReturned(
                            mavlinkMessage.originSystemId, mavlinkMessage.originComponentId,
                            gps2Rtk.timeLastBaselineMs(), gps2Rtk.rtkReceiverId(), gps2Rtk.wn(), gps2Rtk.tow(),
                            gps2Rtk.rtkHealth(), gps2Rtk.rtkRate(), gps2Rtk.nsats(), gps2Rtk.baselineCoordsType().entry() as RtkBaselineCoordinateSystem,
                            gps2Rtk.baselineAMm(), gps2Rtk.baselineBMm(), gps2Rtk.baselineCMm(), gps2Rtk.accuracy(), gps2Rtk.iarNumHypotheses()
                        )
                    }
                }
                // All eighteen channel slots and rssi are forwarded whatever chancount says.
                // chancount is passed alongside so the listener can tell how many slots are in
                // use.
                MavlinkConstant.MAV_RC_CHANNELS -> {
                    val mavlinkMessage =
                        msg.obj as CustomMavlinkMessage<*>
                    val rcChannels = mavlinkMessage.payload as RcChannels
                    if (rcChannelsListener != null) {
                        rcChannelsListener!!.onRcChannelsReturned(mavlinkMessage.originSystemId, mavlinkMessage.originComponentId,
                            rcChannels.timeBootMs(), rcChannels.chancount(),
                            rcChannels.chan1Raw(), rcChannels.chan2Raw(), rcChannels.chan3Raw(), rcChannels.chan4Raw(),
                            rcChannels.chan5Raw(), rcChannels.chan6Raw(), rcChannels.chan7Raw(), rcChannels.chan8Raw(),
                            rcChannels.chan9Raw(), rcChannels.chan10Raw(), rcChannels.chan11Raw(), rcChannels.chan12Raw(),
                            rcChannels.chan13Raw(), rcChannels.chan14Raw(), rcChannels.chan15Raw(),
                            rcChannels.chan16Raw(), rcChannels.chan17Raw(), rcChannels.chan18Raw(), rcChannels.rssi()
                        )
                    }
                }
            }
            // The callback returns false for every message, handled or not, which lets
            // Handler.handleMessage run after it.
            false
        }
    }

    //处理命令响应
    fun handleAckMessage(msg: CustomMavlinkMessage<*>) {
        // Every COMMAND_ACK comes here, but only an ack for MAV_CMD_DO_TRIGGER_CONTROL leads to a
        // callback; acks for all other commands end in the empty else branch. The method is public
        // and casts its argument's payload, so callers must pass a wrapper carrying a CommandAck.
        val mMavlinkMessage = msg.payload as CommandAck

        // If the command id is unknown to MavCmd, entry() is null and the else branch is taken.
        when (mMavlinkMessage.command().entry()) {
            MavCmd.MAV_CMD_DO_TRIGGER_CONTROL -> {
                // -1 reports success and -2 reports failure. These codes travel in the
                // imageIndex slot of onImageReturned, so a cleared photo count reads 0 and a
                // failed clear a negative count.
                var triggerResult = -1
                // The ack result is compared by ordinal against MavCmdAck.MAV_CMD_ACK_OK rather
                // than a MavResult constant. The outcome depends on the two enums keeping matching
                // positions. A result unknown to MavResult counts as a failure.
                if (mMavlinkMessage.result().entry()?.ordinal != MavCmdAck.MAV_CMD_ACK_OK.ordinal) {
                    //拍照失败
                    triggerResult = -2
                }
                // The call fills time, camera id, coordinates and capture result with zero, the
                // UTC time with BigInteger zero, the quaternion with a one-element list of 0.0f
                // and the file URL with an empty string. Only the origin ids and the imageIndex
                // slot reflect the ack.
                if (cameraImageCapturedListener != null){
                    cameraImageCapturedListener!!.onImageReturned(msg.originSystemId, msg.originComponentId, 0,
                        BigInteger("0"), 0, 0, 0, 0, 0,
                        arrayListOf(0.0f), triggerResult, 0, "")
                }
            }
            else -> {}
        }
    }

    /**
     * Each listener field holds at most one callback. Its add method overwrites it, and a null
     * field makes its branch skip the call. This one receives HEARTBEAT together with the
     * wrapper's host, port and link.
     */
    var heartBeatListener: MAVLinkCallbacks.HeartBeatListener? = null
    /**
     * Receives GLOBAL_POSITION_INT already scaled to degrees, metres and metres per second.
     */
    var globalPositionListener: MAVLinkCallbacks.GlobalPositionListener? = null
    /**
     * Receives AUTOPILOT_VERSION with the capabilities already decoded.
     */
    var autopilotVersionListener: MAVLinkCallbacks.AutopilotVersionListener? = null
    /**
     * This slot is shared by MISSION_REQUEST_INT and MISSION_REQUEST.
     */
    var missionRequest: MAVLinkCallbacks.MissionRequest? = null
    /**
     * Receives MISSION_ACK only after its result and mission type pass the enum casts.
     */
    var missionAckListener: MAVLinkCallbacks.MissionAckListener? = null
    /**
     * Receives SYS_STATUS with the three decoded sensor masks and the enabled-versus-health flag.
     */
    var systemStatusListener: MAVLinkCallbacks.SystemStatusListener? = null
    /**
     * Receives BATTERY_STATUS fields unchanged.
     */
    var batteryStatusListener: MAVLinkCallbacks.BatteryStatusListener? = null
    /**
     * Receives the GPS_STATUS per-satellite arrays.
     */
    var gpsStatusListener: MAVLinkCallbacks.GPSStatusListener? = null
    /**
     * Receives LOCAL_POSITION_NED position and velocity unscaled.
     */
    var localPositionNed: MAVLinkCallbacks.LocalPositionListener? = null
    /**
     * Receives MISSION_ITEM_REACHED sequence numbers.
     */
    var missionItemReachedListener: MAVLinkCallbacks.MissionItemReachedListener? = null
    var gpsRawIntListener: MAVLinkCallbacks.GPSRawIntListener? = null
    /**
     * Receives HOME_POSITION, in which only latitude, longitude and altitude are scaled.
     */
    var homePositionListener: MAVLinkCallbacks.HomePositionListener? = null
    /**
     * Receives ATTITUDE_TARGET with the type mask as a raw int.
     */
    var attitudeTargetListener: MAVLinkCallbacks.AttitudeTargetListener? = null
    var currentMissionListener: MAVLinkCallbacks.CurrentMissionListener? = null
    /**
     * Receives ATTITUDE angles in radians and rates in radians per second.
     */
    var attitudeListener: MAVLinkCallbacks.AttitudeListener? = null
    var altitudeListener: MAVLinkCallbacks.AltitudeListener? = null
    /**
     * Receives only STATUSTEXT whose text starts with one of the two calibration prefixes.
     */
    var sensorCalibrationStatusTextListener: MAVLinkCallbacks.SensorCalibrationStatusTextListener? = null
    var paramValueListener: MAVLinkCallbacks.ParamValueListener? = null
    var missionCountListener: MAVLinkCallbacks.MissionCountListener? = null
    /**
     * Receives both MISSION_ITEM_INT and MISSION_ITEM, through separate methods.
     */
    var missionItemListener: MAVLinkCallbacks.MissionItemListener? = null
    var extendedSysStateListener: MAVLinkCallbacks.ExtendedSysStateListener? = null
    var vfrHudListener: MAVLinkCallbacks.VfrHudListener? = null
    /**
     * Receives every STATUSTEXT, including those also sent to the calibration and error-log
     * listeners.
     */
    var statusTextListener: MAVLinkCallbacks.StatusTextListener? = null
    var attitudeQuaternionListener: MAVLinkCallbacks.AttitudeQuaternionListener? = null
    /**
     * Serves SCALED_PRESSURE, SCALED_PRESSURE_2 and SCALED_PRESSURE_3 through three methods.
     */
    var scaledPressureListener: MAVLinkCallbacks.ScaledPressureListener? = null
    var terrainReportListener: MAVLinkCallbacks.TerrainReportListener? = null
    var vibrationListener: MAVLinkCallbacks.VibrationListener? = null
    var windCovListener: MAVLinkCallbacks.WindCovListener? = null
    /**
     * Serves both GPS_RTK and GPS2_RTK.
     */
    var gpsRtkListener: MAVLinkCallbacks.GpsRtkListener? = null
    var rcChannelsListener: MAVLinkCallbacks.RcChannelsListener? = null
    /**
     * Receives STATUSTEXT only for the four severities checked in the dispatch branch.
     */
    var errorLogTextListener: MAVLinkCallbacks.ErrorLogTextListener? = null
    /**
     * Called both for CAMERA_IMAGE_CAPTURED and for trigger-control acks, which arrive with
     * imageIndex -1 or -2.
     */
    var cameraImageCapturedListener: MAVLinkCallbacks.CameraImageCapturedListener? = null
    var cameraCaptureStatusListener: MAVLinkCallbacks.CameraCaptureStatusListener? = null


    //添加各类消息监听
    fun addOnHeartBeatListener(callback: MAVLinkCallbacks.HeartBeatListener) {
        // Each add method replaces the previous listener of its type rather than appending to a
        // list, and no method removes one. Setting the public field to null stops delivery.
        heartBeatListener = callback
    }

    fun addOnGlobalPositionListener(callback: MAVLinkCallbacks.GlobalPositionListener) {
        // Branches read the field when a message is dispatched, so a replacement takes effect from
        // the next GLOBAL_POSITION_INT the Handler processes.
        globalPositionListener = callback
    }

    fun addOnAutopilotVersionListener(callback: MAVLinkCallbacks.AutopilotVersionListener) {
        autopilotVersionListener = callback
    }

    fun addOnMissionRequestListener(callback: MAVLinkCallbacks.MissionRequest) {
        // Sequence numbers from either request form reach OnNext, with nothing to mark which form
        // arrived.
        missionRequest = callback
    }

    fun addOnMissionAckListener(callback: MAVLinkCallbacks.MissionAckListener) {
        // This listener is never called for acks whose result or mission type has no enum
        // constant.
        missionAckListener = callback
    }

    fun addOnSystemStatusListener(callback: MAVLinkCallbacks.SystemStatusListener) {
        // The hasError flag this listener receives is true when every enabled sensor bit is also
        // set in the health mask.
        systemStatusListener = callback
    }

    fun addOnBatteryStatusListener(callback: MAVLinkCallbacks.BatteryStatusListener) {
        batteryStatusListener = callback
    }

    fun addOnGPSStatusListener(callback: MAVLinkCallbacks.GPSStatusListener) {
        gpsStatusListener = callback
    }

    fun addOnLocalPositionNedListener(callback: MAVLinkCallbacks.LocalPositionListener) {
        // Sets the field localPositionNed, which the LOCAL_POSITION_NED branch reads.
        localPositionNed = callback
    }

    fun addOnMissionItemReachedListener(callback: MAVLinkCallbacks.MissionItemReachedListener) {
        missionItemReachedListener = callback
    }

    /**
     * This registration also covers GPS2_RAW, whose branch calls OnGPS2RawReturned on it.
     */
    fun addOnGPSRawIntListener(callback: MAVLinkCallbacks.GPSRawIntListener) {
        gpsRawIntListener = callback
    }

    fun addOnHomePositionListener(callback: MAVLinkCallbacks.HomePositionListener) {
        // The listener receives latitude before longitude, the reverse of the global-position
        // callback.
        homePositionListener = callback
    }

    fun addOnAttitudeTargetListener(callback: MAVLinkCallbacks.AttitudeTargetListener) {
        attitudeTargetListener = callback
    }

    fun addOnCurrentMissionListener(callback: MAVLinkCallbacks.CurrentMissionListener) {
        currentMissionListener = callback
    }

    fun addOnAttitudeListener(callback: MAVLinkCallbacks.AttitudeListener) {
        attitudeListener = callback
    }

    fun addOnAltitudeListener(callback: MAVLinkCallbacks.AltitudeListener) {
        altitudeListener = callback
    }

    fun addSensorCalibrationStatusTextListener(callback: MAVLinkCallbacks.SensorCalibrationStatusTextListener) {
        // A text carrying either calibration prefix still reaches the status-text listener, and at
        // high severity the error-log listener as well.
        sensorCalibrationStatusTextListener = callback
    }

    fun addErrorLogTextListener(callback: MAVLinkCallbacks.ErrorLogTextListener) {
        // This listener is called from the STATUSTEXT branch after the calibration check and
        // before the status-text listener.
        errorLogTextListener = callback
    }

    fun addParamValueListener(callback: MAVLinkCallbacks.ParamValueListener) {
        paramValueListener = callback
    }

    fun addMissionCountListener(callback: MAVLinkCallbacks.MissionCountListener) {
        missionCountListener = callback
    }

    fun addMissionItemListener(callback: MAVLinkCallbacks.MissionItemListener) {
        // One listener receives both OnMissionItemIntReturned and OnMissionItemReturned.
        missionItemListener = callback
    }

    fun addExtendedSysStateListener(callback: MAVLinkCallbacks.ExtendedSysStateListener) {
        extendedSysStateListener = callback
    }

    fun addVfrHudListener(callback: MAVLinkCallbacks.VfrHudListener) {
        vfrHudListener = callback
    }

    fun addStatusTextListener(callback: MAVLinkCallbacks.StatusTextListener) {
        // This listener sees every STATUSTEXT, including calibration and error texts.
        statusTextListener = callback
    }

    fun addAttitudeQuaternionListener(callback: MAVLinkCallbacks.AttitudeQuaternionListener) {
        attitudeQuaternionListener = callback
    }

    fun addScaledPressureListener(callback: MAVLinkCallbacks.ScaledPressureListener) {
        // Registers one object for all three pressure sensor instances.
        scaledPressureListener = callback
    }

    fun addTerrainReportListener(callback: MAVLinkCallbacks.TerrainReportListener){
        terrainReportListener = callback
    }

    fun addVibrationListener(callback: MAVLinkCallbacks.VibrationListener){
        vibrationListener = callback
    }

    fun addWindCovListener(callback: MAVLinkCallbacks.WindCovListener){
        windCovListener = callback
    }

    fun addGpsRtkListener(callback: MAVLinkCallbacks.GpsRtkListener){
        // Registers one object for both the GPS_RTK and GPS2_RTK branches.
        gpsRtkListener = callback
    }

    fun addRcChannelsListener(callback: MAVLinkCallbacks.RcChannelsListener){
        // The listener receives eighteen raw channel values plus chancount and rssi on each
        // RC_CHANNELS message.
        rcChannelsListener = callback
    }

    fun addCameraImageCapturedListener(callback: MAVLinkCallbacks.CameraImageCapturedListener){
        // This listener also receives DO_TRIGGER_CONTROL ack results from handleAckMessage, as
        // calls whose imageIndex is -1 or -2.
        cameraImageCapturedListener = callback
    }

    fun addCameraCaptureStatusListener(callback: MAVLinkCallbacks.CameraCaptureStatusListener){
        // The listener receives CAMERA_CAPTURE_STATUS fields unchanged.
        cameraCaptureStatusListener = callback
    }
}
