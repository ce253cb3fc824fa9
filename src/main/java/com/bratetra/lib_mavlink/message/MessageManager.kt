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
import io.dronefleet.mavlink.common.MavResult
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
     * Lazily created on the first read of handler. Handler(Callback) binds to the calling thread's
     * Looper, so the first read must come from a thread that has one, usually the main thread.
     * Every later message is handled on that thread.
     */
    var mHandler: Handler? = null
    val handler: Handler?
        get() {
            if (mHandler == null) {
                mHandler = mavlinkHandler()
            }
            return mHandler
        }

    @SuppressLint("HandlerLeak")
    fun mavlinkHandler(): Handler {
        // Each msg.what value is a dispatch code and must be paired with the payload type its
        // branch casts msg.obj to. A mismatch throws ClassCastException. Unknown codes fall
        // through to the final false without any action.
        return Handler { msg ->
            when (msg.what) {
                // Only this branch has a try/catch. An exception from the listener or from the
                // port conversion is logged and dropped. In every other branch a listener
                // exception reaches the Looper.
                MavlinkConstant.MAV_HEARTBEAT -> {
                    val mavlinkMessage1 =
                        msg.obj as CustomMavlinkMessage<*>
                    val heartbeat = mavlinkMessage1.payload as Heartbeat
                    try {
                        if (heartBeatListener != null){
                            heartBeatListener!!.OnHeartBeatIdReturned(
                                mavlinkMessage1.originSystemId,
                                mavlinkMessage1.originComponentId,
                                mavlinkMessage1.host,
                                mavlinkMessage1.port.toInt(),
                                mavlinkMessage1.link,
                                heartbeat.type(),
                                heartbeat.autopilot(),
                                heartbeat.baseMode(),
                                heartbeat.customMode(),
                                heartbeat.systemStatus(),
                                heartbeat.mavlinkVersion()
                            )
                        }
                    } catch (e: Exception) {
                        Log.e("Payload error", "Error data in$mavlinkMessage1")
                    }
                }
                // Wire integers are scaled to real units here. lat and lon are degrees × 1e7, so
                // 399123456 becomes 39.9123456. alt and relativeAlt are millimetres, so 12345
                // becomes 12.345. vx, vy and vz are cm/s, and hdg is centidegrees, so 9000 becomes
                // 90.0.
                MavlinkConstant.MAV_GLOBAL_POSITION_INT -> {
                    val mavlinkMessage2 =
                        msg.obj as CustomMavlinkMessage<*>
                    val globalPositionInt2 =
                        mavlinkMessage2.payload as GlobalPositionInt
                    if (globalPositionListener != null) {
                        // The argument order is longitude first, then latitude. Case 31 uses the
                        // opposite order.
                        globalPositionListener!!.OnPositionReturned(
                            mavlinkMessage2.originSystemId,
                            mavlinkMessage2.originComponentId,
                            globalPositionInt2.lon().toFloat() / 10.0.pow(7.0).toFloat(),
                            globalPositionInt2.lat().toFloat() / 10.0.pow(7.0).toFloat(),
                            globalPositionInt2.alt().toFloat() / 10.0.pow(3.0).toFloat(),
                            globalPositionInt2.relativeAlt().toFloat() / 10.0.pow(3.0).toFloat(),
                            globalPositionInt2.vx() / 100f,
                            globalPositionInt2.vy() / 100f,
                            globalPositionInt2.vz() / 100f,
                            globalPositionInt2.hdg() / 100f
                        )
                    }
                }
                MavlinkConstant.MAV_PARAM_VALUE -> {
                    val mavlinkMessage3 =
                        msg.obj as CustomMavlinkMessage<*>
                    val prv = mavlinkMessage3.payload as ParamValue
                    if (paramValueListener != null) {
                        paramValueListener!!.OnParmaValueReturned(
                            mavlinkMessage3.originSystemId,
                            mavlinkMessage3.originComponentId,
                            prv
                        )
                    }
                }
                // The cast only checks that the payload is a CommandAck. The actual handling is in
                // handleAckMessage, which reads the payload again.
                MavlinkConstant.MAV_COMMAND_ACK -> {
                    val mavlinkMessage4 =
                        msg.obj as CustomMavlinkMessage<*>
                    val ack = mavlinkMessage4.payload as CommandAck

                    handleAckMessage(mavlinkMessage4)
                }
                MavlinkConstant.MAV_AUTOPILOT_VERSION -> {
                    val mavlinkMessage5 =
                        msg.obj as CustomMavlinkMessage<*>
                    val autopilotVersion5 =
                        mavlinkMessage5.payload as AutopilotVersion
                    if (autopilotVersionListener != null) {
                        autopilotVersionListener!!.OnAutoPilotVersionReturned(
                            mavlinkMessage5.originSystemId,
                            mavlinkMessage5.originComponentId,
                            MavProtocolCapabilityUtil.capabilityInfoAnalysis(
                                autopilotVersion5.capabilities()
                            ),
                            autopilotVersion5.flightSwVersion(),
                            autopilotVersion5.middlewareSwVersion(),
                            autopilotVersion5.osSwVersion(),
                            autopilotVersion5.boardVersion(),
                            autopilotVersion5.flightCustomVersion(),
                            autopilotVersion5.middlewareCustomVersion(),
                            autopilotVersion5.osCustomVersion(),
                            autopilotVersion5.vendorId(),
                            autopilotVersion5.productId(),
                            autopilotVersion5.uid(),
                            autopilotVersion5.uid2()
                        )
                    }
                }
                MavlinkConstant.MAV_LOCAL_POSITION_NED -> {
                    val mavlinkMessage6 =
                        msg.obj as CustomMavlinkMessage<*>
                    val localPositionNed6 =
                        mavlinkMessage6.payload as LocalPositionNed
                    if (localPositionNed != null) {
                        localPositionNed!!.OnLocalPositionReturned(
                            mavlinkMessage6.originSystemId,
                            mavlinkMessage6.originComponentId,
                            localPositionNed6.x(),
                            localPositionNed6.y(),
                            localPositionNed6.z(),
                            localPositionNed6.vx(),
                            localPositionNed6.vy(),
                            localPositionNed6.vz()
                        )
                    }
                }
                MavlinkConstant.MAV_ATTITUDE_QUATERNION -> {
                    val mavlinkMessage7 =
                        msg.obj as CustomMavlinkMessage<*>
                    val attitudeQuaternion7 =
                        mavlinkMessage7.payload as AttitudeQuaternion
                    if (attitudeQuaternionListener != null) {
                        attitudeQuaternionListener!!.onAttitudeQuaternionReturned(
                            mavlinkMessage7.originSystemId,
                            mavlinkMessage7.originComponentId,
                            attitudeQuaternion7.q1(),
                            attitudeQuaternion7.q2(),
                            attitudeQuaternion7.q3(),
                            attitudeQuaternion7.q4(),
                            attitudeQuaternion7.rollspeed(),
                            attitudeQuaternion7.pitchspeed(),
                            attitudeQuaternion7.yawspeed(),
                            attitudeQuaternion7.reprOffsetQ()
                        )
                    }
                }
                MavlinkConstant.MAV_ATTITUDE_TARGET -> {
                    val mavlinkMessage8 =
                        msg.obj as CustomMavlinkMessage<*>
                    val attitudeTarget8 = mavlinkMessage8.payload as AttitudeTarget
                    if (attitudeTargetListener != null) {
                        attitudeTargetListener!!.OnAttitudeTargetReturned(
                            mavlinkMessage8.originSystemId,
                            mavlinkMessage8.originComponentId,
                            attitudeTarget8.timeBootMs(),
                            attitudeTarget8.typeMask().value(),
                            attitudeTarget8.q(),
                            attitudeTarget8.bodyRollRate(),
                            attitudeTarget8.bodyPitchRate(),
                            attitudeTarget8.bodyYawRate(),
                            attitudeTarget8.thrust()
                        )
                    }
                }
                MavlinkConstant.MAV_ATTITUDE -> {
                    val mavlinkMessage9 =
                        msg.obj as CustomMavlinkMessage<*>
                    val attitude9 = mavlinkMessage9.payload as Attitude
                    if (attitudeListener != null) {
                        attitudeListener!!.OnAttitudeReturned(
                            mavlinkMessage9.originSystemId,
                            mavlinkMessage9.originComponentId,
                            attitude9.timeBootMs(),
                            attitude9.roll(),
                            attitude9.pitch(),
                            attitude9.yaw(),
                            attitude9.rollspeed(),
                            attitude9.pitchspeed(),
                            attitude9.yawspeed()
                        )
                    }
                }
                MavlinkConstant.MAV_WIND_COV -> {
                    val mavlinkMessage10 =
                        msg.obj as CustomMavlinkMessage<*>
                    val windCov10 = mavlinkMessage10.payload as WindCov
                    if (windCovListener != null) {
                        windCovListener!!.onWindCovReturned(
                            mavlinkMessage10.originSystemId,
                            mavlinkMessage10.originComponentId,
                            windCov10.timeUsec(),
                            windCov10.windX(),
                            windCov10.windY(),
                            windCov10.windZ(),
                            windCov10.varHoriz(),
                            windCov10.varVert(),
                            windCov10.windAlt(),
                            windCov10.horizAccuracy(),
                            windCov10.vertAccuracy()
                        )
                    }
                }
                MavlinkConstant.MAV_VFR_HUD -> {
                    val mavlinkMessage10 =
                        msg.obj as CustomMavlinkMessage<*>
                    val vfrHud11 = mavlinkMessage10.payload as VfrHud
                    if (vfrHudListener != null) {
                        vfrHudListener!!.onVfrHudReturned(
                            mavlinkMessage10.originSystemId,
                            mavlinkMessage10.originComponentId,
                            vfrHud11.airspeed(),
                            vfrHud11.groundspeed(),
                            vfrHud11.heading(),
                            vfrHud11.throttle(),
                            vfrHud11.alt(),
                            vfrHud11.climb()
                        )
                    }
                }
                MavlinkConstant.MAV_MISSION_CURRENT -> {
                    val mavlinkMessage11 =
                        msg.obj as CustomMavlinkMessage<*>
                    val missionCurrent11 =
                        mavlinkMessage11.payload as MissionCurrent
                    if (currentMissionListener != null) {
                        currentMissionListener!!.OnCurrentMissionReturned(
                            mavlinkMessage11.originSystemId,
                            mavlinkMessage11.originComponentId,
                            missionCurrent11.seq()
                        )
                    }
                }
                // Cases 1 and 0 both feed missionRequest.OnNext with only the requested seq. The
                // listener cannot tell whether the float or the int variant of the request
                // arrived.
                MavlinkConstant.MAV_MISSION_REQUEST -> {
                    val mavlinkMessage12 =
                        msg.obj as CustomMavlinkMessage<*>
                    val missionRequest12 =
                        mavlinkMessage12.payload as MissionRequest
                    if (missionRequest != null) {
                        missionRequest!!.OnNext(
                            mavlinkMessage12.originSystemId,
                            mavlinkMessage12.originComponentId,
                            missionRequest12.seq()
                        )
                    }
                }
                MavlinkConstant.MAV_MISSION_REQUEST_INT -> {
                    val mavlinkMessage13 =
                        msg.obj as CustomMavlinkMessage<*>
                    val missionRequestInt13 =
                        mavlinkMessage13.payload as MissionRequestInt
                    if (missionRequest != null) {
                        missionRequest!!.OnNext(
                            mavlinkMessage13.originSystemId,
                            mavlinkMessage13.originComponentId,
                            missionRequestInt13.seq()
                        )
                    }
                }
                MavlinkConstant.MAV_CAMERA_CAPTURE_STATUS -> {
                    val mavlinkMessage14 =
                        msg.obj as CustomMavlinkMessage<*>
                    val cameraCaptureStatus14 =
                        mavlinkMessage14.payload as CameraCaptureStatus
                    if (cameraCaptureStatusListener != null) {
                        cameraCaptureStatusListener!!.onCameraCaptureStatus(
                            mavlinkMessage14.originSystemId,
                            mavlinkMessage14.originComponentId,
                            cameraCaptureStatus14.timeBootMs(),
                            cameraCaptureStatus14.imageStatus(),
                            cameraCaptureStatus14.videoStatus(),
                            cameraCaptureStatus14.imageInterval(),
                            cameraCaptureStatus14.recordingTimeMs(),
                            cameraCaptureStatus14.availableCapacity(),
                            cameraCaptureStatus14.imageCount()
                        )
                    }
                }
                MavlinkConstant.MAV_CAMERA_IMAGE_CAPTURED -> {
                    val mavlinkMessage15 =
                        msg.obj as CustomMavlinkMessage<*>
                    val cameraImageCaptured15 =
                        mavlinkMessage15.payload as CameraImageCaptured
                    if (cameraImageCapturedListener != null) {
                        cameraImageCapturedListener!!.onImageReturned(
                            mavlinkMessage15.originSystemId,
                            mavlinkMessage15.originComponentId,
                            cameraImageCaptured15.timeBootMs(),
                            cameraImageCaptured15.timeUtc(),
                            cameraImageCaptured15.cameraId(),
                            cameraImageCaptured15.lat(),
                            cameraImageCaptured15.lon(),
                            cameraImageCaptured15.alt(),
                            cameraImageCaptured15.relativeAlt(),
                            cameraImageCaptured15.q(),
                            cameraImageCaptured15.imageIndex(),
                            cameraImageCaptured15.captureResult(),
                            cameraImageCaptured15.fileUrl()
                        )
                    }
                }
                // The same selector function is applied to three bitmasks. It is passed 0 for
                // present, 1 for enabled and 2 for health.
                MavlinkConstant.MAV_SYS_STATUS -> {
                    val mavlinkMessage16 =
                        msg.obj as CustomMavlinkMessage<*>
                    val sysStatus16 = mavlinkMessage16.payload as SysStatus
                    val sensors16 = sysStatus16.onboardControlSensorsPresent()
                    val present16 = MavSysStatusUtil.sensorsInfoAnalysis(sensors16, 0)
                    val enable16 = MavSysStatusUtil.sensorsInfoAnalysis(
                        sysStatus16.onboardControlSensorsEnabled(), 1
                    )
                    val health16 = MavSysStatusUtil.sensorsInfoAnalysis(
                        sysStatus16.onboardControlSensorsHealth(), 2
                    )
                    // This is true exactly when every enabled bit is also set in health. Example:
                    // enabled 0b1011 and health 0b1111 give 0b1011, which equals enabled, so the
                    // result is true. With health 0b0011 the result is false. The comparison binds
                    // looser than "and", so the mask is computed first.
                    val hasError =
                        sysStatus16.onboardControlSensorsEnabled().value() and sysStatus16.onboardControlSensorsHealth()
                            .value() == sysStatus16.onboardControlSensorsEnabled().value()
                    if (systemStatusListener != null) {
                        systemStatusListener!!.OnSysStatusReturned(
                            mavlinkMessage16.originSystemId,
                            mavlinkMessage16.originComponentId,
                            present16,
                            enable16,
                            health16,
                            hasError,
                            sysStatus16.load(),
                            sysStatus16.voltageBattery(),
                            sysStatus16.currentBattery(),
                            sysStatus16.batteryRemaining(),
                            sysStatus16.dropRateComm(),
                            sysStatus16.errorsComm(),
                            sysStatus16.errorsCount1(),
                            sysStatus16.errorsCount2(),
                            sysStatus16.errorsCount3(),
                            sysStatus16.errorsCount4()
                        )
                    }
                }
                MavlinkConstant.MAV_BATTERY_STATUS -> {
                    val mavlinkMessage17 =
                        msg.obj as CustomMavlinkMessage<*>
                    val batteryStatus17 =
                        mavlinkMessage17.payload as BatteryStatus
                    if (batteryStatusListener != null) {
                        batteryStatusListener!!.OnBatteryStatusReturned(
                            mavlinkMessage17.originSystemId,
                            mavlinkMessage17.originComponentId,
                            batteryStatus17.id(),
                            batteryStatus17.batteryFunction(),
                            batteryStatus17.type(),
                            batteryStatus17.temperature(),
                            batteryStatus17.voltages(),
                            batteryStatus17.currentBattery(),
                            batteryStatus17.currentConsumed(),
                            batteryStatus17.energyConsumed(),
                            batteryStatus17.batteryRemaining(),
                            batteryStatus17.timeRemaining(),
                            batteryStatus17.chargeState()
                        )
                    }
                }
                MavlinkConstant.MAV_GPS_STATUS -> {
                    val mavlinkMessage18 =
                        msg.obj as CustomMavlinkMessage<*>
                    val gpsStatus18 = mavlinkMessage18.payload as GpsStatus
                    if (gpsStatusListener != null) {
                        gpsStatusListener!!.OnGPSStatusReturned(
                            mavlinkMessage18.originSystemId,
                            mavlinkMessage18.originComponentId,
                            gpsStatus18.satellitesVisible(),
                            gpsStatus18.satellitePrn(),
                            gpsStatus18.satelliteUsed(),
                            gpsStatus18.satelliteElevation(),
                            gpsStatus18.satelliteAzimuth(),
                            gpsStatus18.satelliteSnr()
                        )
                    }
                }
                // entry() yields null for a value the enum does not know. The non-null cast then
                // throws, and the listener is not called. The same applies to every ".entry() as"
                // cast in this handler.
                MavlinkConstant.MAV_MISSION_ACK -> {
                    val mavlinkMessage19 =
                        msg.obj as CustomMavlinkMessage<*>
                    val missionAck19 = mavlinkMessage19.payload as MissionAck
                    if (missionAckListener != null) {
                        missionAckListener!!.OnMissionAck(
                            mavlinkMessage19.originSystemId,
                            mavlinkMessage19.originComponentId,
                            missionAck19.type().entry() as MavMissionResult,
                            missionAck19.missionType().entry() as MavMissionType
                        )
                    }
                }
                MavlinkConstant.MAV_MISSION_ITEM_REACHED -> {
                    val mavlinkMessage20 =
                        msg.obj as CustomMavlinkMessage<*>
                    val missionItemReached20 =
                        mavlinkMessage20.payload as MissionItemReached
                    if (missionItemReachedListener != null) {
                        missionItemReachedListener!!.OnMissionItemReached(
                            mavlinkMessage20.originSystemId,
                            mavlinkMessage20.originComponentId,
                            missionItemReached20.seq()
                        )
                    }
                }
                // Latitude and longitude are degrees × 1e7, and altitude is millimetres. Latitude
                // is passed before longitude here, which is the reverse of case 2.
                MavlinkConstant.MAV_HOME_POSITION -> {
                    val mavlinkMessage21 =
                        msg.obj as CustomMavlinkMessage<*>
                    val home = mavlinkMessage21.payload as HomePosition
                    if (homePositionListener != null) {
                        homePositionListener!!.OnHomePositionReturned(
                            mavlinkMessage21.originSystemId,
                            mavlinkMessage21.originComponentId,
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
                // Cases 37 and 36 share missionItemListener but call different methods, one for
                // the int form of the item and one for the float form.
                MavlinkConstant.MAV_MISSION_ITEM_INT -> {
                    val mavlinkMessage22 =
                        msg.obj as CustomMavlinkMessage<*>
                    val missionItemInt22 =
                        mavlinkMessage22.payload as MissionItemInt
                    if (missionItemListener != null) {
                        missionItemListener!!.OnMissionItemIntReturned(
                            mavlinkMessage22.originSystemId,
                            mavlinkMessage22.originComponentId,
                            missionItemInt22
                        )
                    }
                }
                MavlinkConstant.MAV_MISSION_ITEM -> {
                    val mavlinkMessage23 =
                        msg.obj as CustomMavlinkMessage<*>
                    val missionItem23 =
                        mavlinkMessage23.payload as MissionItem
                    if (missionItemListener != null) {
                        missionItemListener!!.OnMissionItemReturned(
                            mavlinkMessage23.originSystemId,
                            mavlinkMessage23.originComponentId,
                            missionItem23
                        )
                    }
                }
                // The count is passed unchanged. A count of zero still reaches the listener.
                MavlinkConstant.MAV_MISSION_COUNT -> {
                    val mavlinkMessage24 =
                        msg.obj as CustomMavlinkMessage<*>
                    val count24 = mavlinkMessage24.payload as MissionCount
                    if (missionCountListener != null) {
                        missionCountListener!!.OnMissionCountReturned(
                            mavlinkMessage24.originSystemId,
                            mavlinkMessage24.originComponentId,
                            count24.count(),
                            count24.missionType().entry() as MavMissionType
                        )
                    }
                }
                MavlinkConstant.MAV_EXTENDED_SYS_STATE -> {
                    val mavlinkMessage25 =
                        msg.obj as CustomMavlinkMessage<*>
                    val state25 =
                        mavlinkMessage25.payload as ExtendedSysState
                    if (extendedSysStateListener != null) {
                        extendedSysStateListener!!.onExtendedSysStateReturned(
                            mavlinkMessage25.originSystemId,
                            mavlinkMessage25.originComponentId,
                            state25.vtolState().entry() as MavVtolState,
                            state25.landedState().entry() as MavLandedState
                        )
                    }
                }
                MavlinkConstant.MAV_GPS_RAW_INT -> {
                    val mavlinkMessage26 =
                        msg.obj as CustomMavlinkMessage<*>
                    val gpsRawInt26 = mavlinkMessage26.payload as GpsRawInt
                    if (gpsRawIntListener != null) {
                        gpsRawIntListener!!.OnGPSRawIntReturned(
                            mavlinkMessage26.originSystemId,
                            mavlinkMessage26.originComponentId,
                            gpsRawInt26.timeUsec(),
                            gpsRawInt26.fixType(),
                            gpsRawInt26.lat(),
                            gpsRawInt26.lon(),
                            gpsRawInt26.alt(),
                            gpsRawInt26.eph(),
                            gpsRawInt26.epv(),
                            gpsRawInt26.vel(),
                            gpsRawInt26.cog(),
                            gpsRawInt26.satellitesVisible(),
                            gpsRawInt26.altEllipsoid(),
                            gpsRawInt26.hAcc(),
                            gpsRawInt26.vAcc(),
                            gpsRawInt26.velAcc(),
                            gpsRawInt26.hdgAcc()
                        )
                    }
                }
                MavlinkConstant.MAV_ALTITUDE -> {
                    val mavlinkMessage27 =
                        msg.obj as CustomMavlinkMessage<*>
                    val altitude27 = mavlinkMessage27.payload as Altitude
                    if (altitudeListener != null) {
                        altitudeListener!!.OnAltitudeReturned(mavlinkMessage27.originSystemId, mavlinkMessage27.originComponentId,
                            altitude27.timeUsec(), altitude27.altitudeMonotonic(),
                            altitude27.altitudeAmsl(), altitude27.altitudeLocal(),
                            altitude27.altitudeRelative(), altitude27.altitudeTerrain(),
                            altitude27.bottomClearance())
                    }
                }
                // One STATUSTEXT message may reach up to three listeners: the calibration
                // listener, the error log listener and the general status listener. They are
                // evaluated independently and in this order.
                MavlinkConstant.MAV_STATUS_TEXT -> {
                    val mavlinkMessage28 =
                        msg.obj as CustomMavlinkMessage<*>
                    val statustext28 =
                        mavlinkMessage28.payload as Statustext
                    val rawByte = mavlinkMessage28.payloadRawByte
                    StringUtils.byteArrayUTF8(rawByte)

                    val byteArr = statustext28.text().toByteArray()
                    // This holds the text after a round trip through StringUtils.byteArrayUTF8.
                    // The calibration prefix check below falls back to this form.
                    var result = StringUtils.byteArrayUTF8(byteArr)
                    // 仅把校准相关的文本转给校准监听
                    if(statustext28.text().startsWith("[cal] "))
                    {
                        if (sensorCalibrationStatusTextListener != null) {
                            sensorCalibrationStatusTextListener!!.onStatusTextListener(
                                mavlinkMessage28.originSystemId,
                                mavlinkMessage28.originComponentId,
                                statustext28.text()
                            )
                        }
                    }
                    else
                    {
                        if(result.startsWith("[校准] "))
                        {
                            if (sensorCalibrationStatusTextListener != null) {
                                sensorCalibrationStatusTextListener!!.onStatusTextListener(
                                    mavlinkMessage28.originSystemId,
                                    mavlinkMessage28.originComponentId,
                                    result
                                )
                            }
                        }
                    }
                    if (errorLogTextListener != null) {
                        // Only the four most severe levels reach errorLogTextListener. The check
                        // compares the wire value with enum ordinals, so it holds only while
                        // MavSeverity declares its constants in wire order starting at 0.
                        if (statustext28.severity().value() == MavSeverity.MAV_SEVERITY_EMERGENCY.ordinal
                            || statustext28.severity().value() == MavSeverity.MAV_SEVERITY_ALERT.ordinal
                            || statustext28.severity().value() == MavSeverity.MAV_SEVERITY_CRITICAL.ordinal
                            || statustext28.severity().value() == MavSeverity.MAV_SEVERITY_ERROR.ordinal
                        ){
                            errorLogTextListener!!.onErrorTextListener(
                                mavlinkMessage28.originSystemId,
                                mavlinkMessage28.originComponentId,
                                statustext28.text())
                        }
                    }
                    // This listener receives every STATUSTEXT whatever its severity or prefix. It
                    // gets both the raw payload bytes and the decoded text.
                    if (statusTextListener != null) {
                        statusTextListener!!.onStatusTextReturned(
                            mavlinkMessage28.originSystemId,
                            mavlinkMessage28.originComponentId,
                            mavlinkMessage28.payloadRawByte,
                            statustext28.severity().value(),
                            statustext28.text()
                        )
                    }
                }
                // Cases 40, 41 and 42 share scaledPressureListener. Each sensor instance goes to
                // its own method.
                MavlinkConstant.MAV_SCALED_PRESSURE -> {
                    val mavlinkMessage29 =
                        msg.obj as CustomMavlinkMessage<*>
                    val sp29 = mavlinkMessage29.payload as ScaledPressure
                    if (scaledPressureListener != null) {
                        scaledPressureListener!!.onScaledPressureReturned(
                            mavlinkMessage29.originSystemId,
                            mavlinkMessage29.originComponentId,
                            sp29.timeBootMs(),
                            sp29.pressAbs(),
                            sp29.pressDiff(),
                            sp29.temperature()
                        )
                    }
                }
                MavlinkConstant.MAV_SCALED_PRESSURE_2 -> {
                    val mavlinkMessage30 =
                        msg.obj as CustomMavlinkMessage<*>
                    val sp230 = mavlinkMessage30.payload as ScaledPressure2
                    if (scaledPressureListener != null) {
                        scaledPressureListener!!.onScaledPressure2Returned(
                            mavlinkMessage30.originSystemId,
                            mavlinkMessage30.originComponentId,
                            sp230.timeBootMs(),
                            sp230.pressAbs(),
                            sp230.pressDiff(),
                            sp230.temperature()
                        )
                    }
                }
                MavlinkConstant.MAV_SCALED_PRESSURE_3 -> {
                    val mavlinkMessage31 =
                        msg.obj as CustomMavlinkMessage<*>
                    val sp31 = mavlinkMessage31.payload as ScaledPressure3
                    if (scaledPressureListener != null) {
                        scaledPressureListener!!.onScaledPressure3Returned(
                            mavlinkMessage31.originSystemId,
                            mavlinkMessage31.originComponentId,
                            sp31.timeBootMs(),
                            sp31.pressAbs(),
                            sp31.pressDiff(),
                            sp31.temperature()
                        )
                    }
                }
                MavlinkConstant.MAV_TERRAIN_REPORT -> {
                    val mavlinkMessage32 =
                        msg.obj as CustomMavlinkMessage<*>
                    val tr32 = mavlinkMessage32.payload as TerrainReport
                    if (terrainReportListener != null) {
                        terrainReportListener!!.onTerrainReportReturned(
                            mavlinkMessage32.originSystemId, mavlinkMessage32.originComponentId,
                            tr32.lat(), tr32.lon(), tr32.spacing(), tr32.terrainHeight(), tr32.currentHeight(),
                            tr32.pending(), tr32.loaded()
                        )
                    }
                }
                MavlinkConstant.MAV_VIBRATION -> {
                    val mavlinkMessage33 =
                        msg.obj as CustomMavlinkMessage<*>
                    val vibration33 = mavlinkMessage33.payload as Vibration
                    if (vibrationListener != null) {
                        vibrationListener!!.onVibrationReturned(
                            mavlinkMessage33.originSystemId,
                            mavlinkMessage33.originComponentId,
                            vibration33.timeUsec(),
                            vibration33.vibrationX(),
                            vibration33.vibrationY(),
                            vibration33.vibrationZ(),
                            vibration33.clipping0(),
                            vibration33.clipping1(),
                            vibration33.clipping2()
                        )
                    }
                }
                MavlinkConstant.MAV_GPS_RTK -> {
                    val mavlinkMessage34 =
                        msg.obj as CustomMavlinkMessage<*>
                    val gpsRtk34 = mavlinkMessage34.payload as GpsRtk
                    if (gpsRtkListener != null) {
                        gpsRtkListener!!.onGpsRtkReturned(
                            mavlinkMessage34.originSystemId, mavlinkMessage34.originComponentId,
                            gpsRtk34.timeLastBaselineMs(), gpsRtk34.rtkReceiverId(), gpsRtk34.wn(), gpsRtk34.tow(),
                            gpsRtk34.rtkHealth(), gpsRtk34.rtkRate(), gpsRtk34.nsats(), gpsRtk34.baselineCoordsType().entry() as RtkBaselineCoordinateSystem,
                            gpsRtk34.baselineAMm(), gpsRtk34.baselineBMm(), gpsRtk34.baselineCMm(), gpsRtk34.accuracy(), gpsRtk34.iarNumHypotheses()
                        )
                    }
                }
                // GPS2_RAW goes to gpsRawIntListener through a separate method. Cases 30 and 39
                // therefore need the same listener object.
                MavlinkConstant.MAV_GPS_2_RAW -> {
                    val mavlinkMessage35 =
                        msg.obj as CustomMavlinkMessage<*>
                    val gpsRawInt35 = mavlinkMessage35.payload as Gps2Raw
                    if (gpsRawIntListener != null) {
                        gpsRawIntListener!!.OnGPS2RawReturned(
                            mavlinkMessage35.originSystemId, mavlinkMessage35.originComponentId,
                            gpsRawInt35.timeUsec(), gpsRawInt35.fixType(), gpsRawInt35.lat(), gpsRawInt35.lon(), gpsRawInt35.alt(),
                            gpsRawInt35.eph(), gpsRawInt35.epv(), gpsRawInt35.vel(), gpsRawInt35.cog(), gpsRawInt35.satellitesVisible(),
                            gpsRawInt35.dgpsNumch(), gpsRawInt35.dgpsAge()
                        )
                    }
                }
                // Cases 46 and 47 share gpsRtkListener and differ only in the method called.
                MavlinkConstant.MAV_GPS_RTK2 -> {
                    val mavlinkMessage36 =
                        msg.obj as CustomMavlinkMessage<*>
                    val gpsRtk36 = mavlinkMessage36.payload as Gps2Rtk
                    if (gpsRtkListener != null) {
                        gpsRtkListener!!.onGps2RtkReturned(
                            mavlinkMessage36.originSystemId, mavlinkMessage36.originComponentId,
                            gpsRtk36.timeLastBaselineMs(), gpsRtk36.rtkReceiverId(), gpsRtk36.wn(), gpsRtk36.tow(),
                            gpsRtk36.rtkHealth(), gpsRtk36.rtkRate(), gpsRtk36.nsats(), gpsRtk36.baselineCoordsType().entry() as RtkBaselineCoordinateSystem,
                            gpsRtk36.baselineAMm(), gpsRtk36.baselineBMm(), gpsRtk36.baselineCMm(), gpsRtk36.accuracy(), gpsRtk36.iarNumHypotheses()
                        )
                    }
                }
                MavlinkConstant.MAV_RC_CHANNELS -> {
                    val mavlinkMessage37 =
                        msg.obj as CustomMavlinkMessage<*>
                    val rcChannels37 = mavlinkMessage37.payload as RcChannels
                    if (rcChannelsListener != null) {
                        rcChannelsListener!!.onRcChannelsReturned(mavlinkMessage37.originSystemId, mavlinkMessage37.originComponentId,
                            rcChannels37.timeBootMs(), rcChannels37.chancount(),
                            rcChannels37.chan1Raw(), rcChannels37.chan2Raw(), rcChannels37.chan3Raw(), rcChannels37.chan4Raw(),
                            rcChannels37.chan5Raw(), rcChannels37.chan6Raw(), rcChannels37.chan7Raw(), rcChannels37.chan8Raw(),
                            rcChannels37.chan9Raw(), rcChannels37.chan10Raw(), rcChannels37.chan11Raw(), rcChannels37.chan12Raw(),
                            rcChannels37.chan13Raw(), rcChannels37.chan14Raw(), rcChannels37.chan15Raw(),
                            rcChannels37.chan16Raw(), rcChannels37.chan17Raw(), rcChannels37.chan18Raw(), rcChannels37.rssi()
                        )
                    }
                }
            }
            // Returning false lets Handler.handleMessage run after this callback as well.
            // Returning true would mark the message as consumed.
            false
        }
    }

    //处理命令响应
    fun handleAckMessage(msg: CustomMavlinkMessage<*>) {
        val mMavlinkMessage = msg.payload as CommandAck

        // If the command id is unknown to MavCmd, entry() is null and the else branch is taken.
        when (mMavlinkMessage.command().entry() as MavCmd?) {
            MavCmd.MAV_CMD_DO_TRIGGER_CONTROL -> {
                // -1 reports success and -2 reports failure. These codes travel in the
                // imageIndex slot of onImageReturned, so a cleared photo count reads 0 and a
                // failed clear a negative count.
                var triggerResult = -1
                // The ack result is compared by ordinal against MavCmdAck.MAV_CMD_ACK_OK rather
                // than a MavResult constant. The outcome depends on the two enums keeping matching
                // positions. A result unknown to MavResult counts as a failure.
                if ((mMavlinkMessage.result().entry() as MavResult?)?.ordinal != MavCmdAck.MAV_CMD_ACK_OK.ordinal) {
                    //拍照失败
                    triggerResult = -2
                }
                if (cameraImageCapturedListener != null){
                    // The image callback is reused as a trigger notification. Every image field is
                    // a zero or empty placeholder, and only triggerResult carries information.
                    cameraImageCapturedListener!!.onImageReturned(msg.originSystemId, msg.originComponentId, 0,
                        BigInteger("0"), 0, 0, 0, 0, 0,
                        arrayListOf(0.0f), triggerResult, 0, "")
                }
            }
            else -> {}
        }
    }

    /**
     * Each message kind has a single listener slot. An add* call replaces the previous listener
     * instead of adding to it, and a null slot silently drops that message kind.
     */
    var heartBeatListener: MAVLinkCallbacks.HeartBeatListener? = null
    var globalPositionListener: MAVLinkCallbacks.GlobalPositionListener? = null
    var autopilotVersionListener: MAVLinkCallbacks.AutopilotVersionListener? = null
    /**
     * This slot is shared by dispatch codes 0 and 1.
     */
    var missionRequest: MAVLinkCallbacks.MissionRequest? = null
    var missionAckListener: MAVLinkCallbacks.MissionAckListener? = null
    var systemStatusListener: MAVLinkCallbacks.SystemStatusListener? = null
    var batteryStatusListener: MAVLinkCallbacks.BatteryStatusListener? = null
    var gpsStatusListener: MAVLinkCallbacks.GPSStatusListener? = null
    /**
     * Despite the name, this holds the listener for local position, not a position value.
     */
    var localPositionNed: MAVLinkCallbacks.LocalPositionListener? = null
    var missionItemReachedListener: MAVLinkCallbacks.MissionItemReachedListener? = null
    var gpsRawIntListener: MAVLinkCallbacks.GPSRawIntListener? = null
    var homePositionListener: MAVLinkCallbacks.HomePositionListener? = null
    var attitudeTargetListener: MAVLinkCallbacks.AttitudeTargetListener? = null
    var currentMissionListener: MAVLinkCallbacks.CurrentMissionListener? = null
    var attitudeListener: MAVLinkCallbacks.AttitudeListener? = null
    var altitudeListener: MAVLinkCallbacks.AltitudeListener? = null
    /**
     * This listener is called only for STATUSTEXT messages with a calibration prefix.
     */
    var sensorCalibrationStatusTextListener: MAVLinkCallbacks.SensorCalibrationStatusTextListener? = null
    var paramValueListener: MAVLinkCallbacks.ParamValueListener? = null
    var missionCountListener: MAVLinkCallbacks.MissionCountListener? = null
    var missionItemListener: MAVLinkCallbacks.MissionItemListener? = null
    var extendedSysStateListener: MAVLinkCallbacks.ExtendedSysStateListener? = null
    var vfrHudListener: MAVLinkCallbacks.VfrHudListener? = null
    var statusTextListener: MAVLinkCallbacks.StatusTextListener? = null
    var attitudeQuaternionListener: MAVLinkCallbacks.AttitudeQuaternionListener? = null
    var scaledPressureListener: MAVLinkCallbacks.ScaledPressureListener? = null
    var terrainReportListener: MAVLinkCallbacks.TerrainReportListener? = null
    var vibrationListener: MAVLinkCallbacks.VibrationListener? = null
    var windCovListener: MAVLinkCallbacks.WindCovListener? = null
    var gpsRtkListener: MAVLinkCallbacks.GpsRtkListener? = null
    var rcChannelsListener: MAVLinkCallbacks.RcChannelsListener? = null
    var errorLogTextListener: MAVLinkCallbacks.ErrorLogTextListener? = null
    var cameraImageCapturedListener: MAVLinkCallbacks.CameraImageCapturedListener? = null
    var cameraCaptureStatusListener: MAVLinkCallbacks.CameraCaptureStatusListener? = null


    //添加各类消息监听
    fun addOnHeartBeatListener(callback: MAVLinkCallbacks.HeartBeatListener) {
        heartBeatListener = callback
    }

    fun addOnGlobalPositionListener(callback: MAVLinkCallbacks.GlobalPositionListener) {
        globalPositionListener = callback
    }

    fun addOnAutopilotVersionListener(callback: MAVLinkCallbacks.AutopilotVersionListener) {
        autopilotVersionListener = callback
    }

    /**
     * The same callback answers both MissionRequest and MissionRequestInt.
     */
    fun addOnMissionRequestListener(callback: MAVLinkCallbacks.MissionRequest) {
        missionRequest = callback
    }

    fun addOnMissionAckListener(callback: MAVLinkCallbacks.MissionAckListener) {
        missionAckListener = callback
    }

    fun addOnSystemStatusListener(callback: MAVLinkCallbacks.SystemStatusListener) {
        systemStatusListener = callback
    }

    fun addOnBatteryStatusListener(callback: MAVLinkCallbacks.BatteryStatusListener) {
        batteryStatusListener = callback
    }

    fun addOnGPSStatusListener(callback: MAVLinkCallbacks.GPSStatusListener) {
        gpsStatusListener = callback
    }

    fun addOnLocalPositionNedListener(callback: MAVLinkCallbacks.LocalPositionListener) {
        localPositionNed = callback
    }

    fun addOnMissionItemReachedListener(callback: MAVLinkCallbacks.MissionItemReachedListener) {
        missionItemReachedListener = callback
    }

    /**
     * This registration also covers GPS2_RAW, because dispatch code 39 calls OnGPS2RawReturned on
     * it.
     */
    fun addOnGPSRawIntListener(callback: MAVLinkCallbacks.GPSRawIntListener) {
        gpsRawIntListener = callback
    }

    fun addOnHomePositionListener(callback: MAVLinkCallbacks.HomePositionListener) {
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
        sensorCalibrationStatusTextListener = callback
    }

    fun addErrorLogTextListener(callback: MAVLinkCallbacks.ErrorLogTextListener) {
        errorLogTextListener = callback
    }

    fun addParamValueListener(callback: MAVLinkCallbacks.ParamValueListener) {
        paramValueListener = callback
    }

    fun addMissionCountListener(callback: MAVLinkCallbacks.MissionCountListener) {
        missionCountListener = callback
    }

    fun addMissionItemListener(callback: MAVLinkCallbacks.MissionItemListener) {
        missionItemListener = callback
    }

    fun addExtendedSysStateListener(callback: MAVLinkCallbacks.ExtendedSysStateListener) {
        extendedSysStateListener = callback
    }

    fun addVfrHudListener(callback: MAVLinkCallbacks.VfrHudListener) {
        vfrHudListener = callback
    }

    fun addStatusTextListener(callback: MAVLinkCallbacks.StatusTextListener) {
        statusTextListener = callback
    }

    fun addAttitudeQuaternionListener(callback: MAVLinkCallbacks.AttitudeQuaternionListener) {
        attitudeQuaternionListener = callback
    }

    /**
     * One listener serves all three barometer messages.
     */
    fun addScaledPressureListener(callback: MAVLinkCallbacks.ScaledPressureListener) {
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

    /**
     * One listener serves both the primary RTK message and the second RTK message.
     */
    fun addGpsRtkListener(callback: MAVLinkCallbacks.GpsRtkListener){
        gpsRtkListener = callback
    }

    fun addRcChannelsListener(callback: MAVLinkCallbacks.RcChannelsListener){
        rcChannelsListener = callback
    }

    /**
     * Besides captured images, this listener receives trigger-control ack results from
     * handleAckMessage, with placeholder image fields.
     */
    fun addCameraImageCapturedListener(callback: MAVLinkCallbacks.CameraImageCapturedListener){
        cameraImageCapturedListener = callback
    }

    fun addCameraCaptureStatusListener(callback: MAVLinkCallbacks.CameraCaptureStatusListener){
        cameraCaptureStatusListener = callback
    }
}
