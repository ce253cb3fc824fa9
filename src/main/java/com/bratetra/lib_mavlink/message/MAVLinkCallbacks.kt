/*
 * Declares callback interfaces for MAVLink telemetry and replies; every method takes the sending
 * system and component ids first, then that message's fields. The outer class has no state or
 * members of its own and only groups the interfaces. No interface method has a default body, so an
 * implementer of an interface with several methods must write all of them. Microsecond timestamps,
 * UTC time and uid are BigInteger, which holds unsigned 64-bit values that Long cannot.
 */
package com.bratetra.lib_mavlink.message

import com.bratetra.lib_mavlink.bean.MavProtocolCapabilityBean
import com.bratetra.lib_mavlink.bean.MavSysSensorStatusList

import io.dronefleet.mavlink.common.GpsFixType
import io.dronefleet.mavlink.common.MavBatteryChargeState
import io.dronefleet.mavlink.common.MavBatteryFunction
import io.dronefleet.mavlink.common.MavBatteryType
import io.dronefleet.mavlink.common.MavLandedState
import io.dronefleet.mavlink.common.MavMissionResult
import io.dronefleet.mavlink.common.MavMissionType
import io.dronefleet.mavlink.common.MavVtolState
import io.dronefleet.mavlink.common.MissionItem
import io.dronefleet.mavlink.common.MissionItemInt
import io.dronefleet.mavlink.common.ParamValue
import io.dronefleet.mavlink.common.RtkBaselineCoordinateSystem
import io.dronefleet.mavlink.minimal.MavAutopilot
import io.dronefleet.mavlink.minimal.MavModeFlag
import io.dronefleet.mavlink.minimal.MavState
import io.dronefleet.mavlink.minimal.MavType
import io.dronefleet.mavlink.util.EnumValue

import java.math.BigInteger

class MAVLinkCallbacks {

    /**
     * Besides the ids, the heartbeat carries host, port and link, so an implementer can tell which
     * connection a vehicle was heard on. baseMode is an EnumValue, which keeps the raw integer, so
     * combined mode flags are not lost.
     */
    interface HeartBeatListener {
        fun OnHeartBeatIdReturned(
            systemId: Int,
            componentId: Int,
            host: String,
            port: Int,
            link: Int,
            type: EnumValue<MavType>,
            autopilot: EnumValue<MavAutopilot>,
            baseMode: EnumValue<MavModeFlag>,
            customMode: Long,
            systemStatus: EnumValue<MavState>,
            mavlinkVersion: Int
        )

    }

    /**
     * Longitude comes before latitude here, the reverse of HomePositionListener, so positional
     * calls and implementations must keep this order.
     */
    interface GlobalPositionListener {

        fun OnPositionReturned(
            systemId: Int,
            componentId: Int,
            longitude: Float,
            latitude: Float,
            altitude: Float,
            relativeAlt: Float,
            vx: Float,
            vy: Float,
            vz: Float,
            hdg: Float
        )

    }

    /**
     * Capabilities arrive already wrapped in MavProtocolCapabilityBean, the three custom versions
     * as raw byte arrays, uid as BigInteger and uid2 as bytes.
     */
    interface AutopilotVersionListener {

        fun OnAutoPilotVersionReturned(
            systemId: Int,
            componentId: Int,
            capabilities: MavProtocolCapabilityBean,
            flightSwVersion: Long,
            middlewareSwVersion: Long,
            osSwVersion: Long,
            boardVersion: Long,
            flightCustomVersion: ByteArray,
            middlewareCustomVersion: ByteArray,
            osCustomVersion: ByteArray,
            vendorId: Int,
            productId: Int,
            uid: BigInteger,
            uid2: ByteArray
        )

    }

    /**
     * Takes only the ids and a sequence number seq, the same shape as MissionItemReachedListener
     * and CurrentMissionListener.
     */
    interface MissionRequest {
        fun OnNext(systemId: Int, componentId: Int, seq: Int)
    }

    /**
     * type and missionType are plain enums here rather than EnumValue, so only values with a
     * matching constant can be passed.
     */
    interface MissionAckListener {

        fun OnMissionAck(
            systemId: Int,
            componentId: Int,
            type: MavMissionResult,
            missionType: MavMissionType
        )

    }

    /**
     * Sensor presence, enablement and health arrive as three MavSysSensorStatusList values plus
     * one Boolean summary; load, battery figures, drop rate and the four error counters are plain
     * Ints.
     */
    interface SystemStatusListener {

        fun OnSysStatusReturned(
            systemId: Int, componentId: Int,
            sensorsPresent: MavSysSensorStatusList,
            sensorsEnabled: MavSysSensorStatusList,
            sensorsHealth: MavSysSensorStatusList,
            allSensorsHealth: Boolean,
            load: Int,
            voltageBattery: Int,
            currentBattery: Int,
            remainingBattery: Int,
            dropRate: Int,
            errors: Int,
            errorsCount1: Int,
            errorsCount2: Int,
            errorsCount3: Int,
            errorsCount4: Int
        )

    }

    /**
     * voltages is a List of Int, so how many cell values are passed is left to the caller; the
     * other battery figures are single values.
     */
    interface BatteryStatusListener {

        fun OnBatteryStatusReturned(
            systemId: Int,
            componentId: Int,
            id: Int,
            batteryFunction: EnumValue<MavBatteryFunction>,
            type: EnumValue<MavBatteryType>,
            temperature: Int,
            voltages: List<Int>,
            currentBattery: Int,
            currentConsumed: Int,
            energyConsumed: Int,
            batteryRemaining: Int,
            timeRemaining: Int,
            chargeState: EnumValue<MavBatteryChargeState>
        )

    }

    /**
     * Satellite details come as five parallel ByteArrays, with satellitesVisible as a separate
     * Int.
     */
    interface GPSStatusListener {

        fun OnGPSStatusReturned(
            systemId: Int,
            componentId: Int,
            satellitesVisible: Int,
            satellitePrn: ByteArray,
            satelliteUsed: ByteArray,
            satelliteElevation: ByteArray,
            satelliteAzimuth: ByteArray,
            satelliteSnr: ByteArray
        )

    }

    /**
     * Local position and velocity arrive as six Floats, with no timestamp.
     */
    interface LocalPositionListener {

        fun OnLocalPositionReturned(
            systemId: Int,
            componentId: Int,
            x: Float,
            y: Float,
            z: Float,
            vx: Float,
            vy: Float,
            vz: Float
        )

    }

    interface MissionItemReachedListener {
        fun OnMissionItemReached(systemId: Int, componentId: Int, seq: Int)
    }

    /**
     * Both methods must be implemented even if only one receiver is used. OnGPS2RawReturned drops
     * altEllipsoid and the four accuracy values and adds dgpsNumch and dgpsAge.
     */
    interface GPSRawIntListener {

        fun OnGPSRawIntReturned(
            systemId: Int,
            componentId: Int,
            timeUsec: BigInteger,
            fixType: EnumValue<GpsFixType>,
            lat: Int,
            lon: Int,
            alt: Int,
            eph: Int,
            epv: Int,
            vel: Int,
            cog: Int,
            satellitesVisible: Int,
            altEllipsoid: Int,
            hAcc: Long,
            vAcc: Long,
            velAcc: Long,
            hdgAcc: Long
        )

        fun OnGPS2RawReturned(
            systemId: Int,
            componentId: Int,
            timeUsec: BigInteger,
            fixType: EnumValue<GpsFixType>,
            lat: Int,
            lon: Int,
            alt: Int,
            eph: Int,
            epv: Int,
            vel: Int,
            cog: Int,
            satellitesVisible: Int,
            dgpsNumch: Int,
            dgpsAge: Long
        )

    }

    /**
     * Latitude comes before longitude here, the reverse of GlobalPositionListener, followed by
     * local x, y, z, a list q, an approach vector and a BigInteger time.
     */
    interface HomePositionListener {

        fun OnHomePositionReturned(
            systemId: Int,
            componentId: Int,
            latitude: Float,
            longitude: Float,
            altitude: Float,
            x: Float,
            y: Float,
            z: Float,
            q: List<Float>,
            approachX: Float,
            approachY: Float,
            approachZ: Float,
            timeUsec: BigInteger
        )

    }

    /**
     * typeMask arrives as a raw Int rather than an enum, so any bit decoding is up to the
     * implementer.
     */
    interface AttitudeTargetListener {
        fun OnAttitudeTargetReturned(
            systemId: Int,
            componentId: Int,
            timeBootMs: Long,
            typeMask: Int,
            q: List<Float>,
            bodyRollRate: Float,
            bodyPitchRate: Float,
            bodyYawRate: Float,
            thrust: Float
        )
    }

    interface CurrentMissionListener {
        fun OnCurrentMissionReturned(systemId: Int, componentId: Int, seq: Int)
    }

    /**
     * Roll, pitch and yaw with their rates as Floats, and the boot time in milliseconds as a Long.
     */
    interface AttitudeListener {

        fun OnAttitudeReturned(
            systemId: Int,
            componentId: Int,
            timeBootMs: Long,
            roll: Float,
            pitch: Float,
            yaw: Float,
            rollSpeed: Float,
            pitchSpeed: Float,
            yawSpeed: Float
        )

    }

    /**
     * Six altitude readings as Floats share one BigInteger timeUsec.
     */
    interface AltitudeListener {

        fun OnAltitudeReturned(
            systemId: Int,
            componentId: Int,
            timeUsec: BigInteger,
            altitudeMonotonic: Float,
            altitudeAmsl: Float,
            altitudeLocal: Float,
            altitudeRelative: Float,
            altitudeTerrain: Float,
            bottomClearance: Float
        )

    }

    /**
     * Same shape as ErrorLogTextListener; only the interface and method names tell the two apart.
     */
    interface SensorCalibrationStatusTextListener {

        fun onStatusTextListener(systemId: Int, componentId: Int, statusText: String)

    }

    interface ErrorLogTextListener {
        fun onErrorTextListener(systemId: Int, componentId: Int, statusText: String)
    }

    /**
     * The whole ParamValue message object is passed instead of its unpacked fields, unlike most
     * callbacks here.
     */
    interface ParamValueListener {

        fun OnParmaValueReturned(
            systemId: Int, componentId: Int, paramValue: ParamValue
        )

    }

    /**
     * Only a count and its missionType are passed; the items themselves arrive one by one through
     * MissionItemListener.
     */
    interface MissionCountListener {

        fun OnMissionCountReturned(
            systemId: Int,
            componentId: Int,
            count: Int,
            missionType: MavMissionType
        )

    }

    /**
     * Both the MissionItemInt and MissionItem variants must be implemented, and each receives the
     * library message object whole.
     */
    interface MissionItemListener {
        fun OnMissionItemIntReturned(
            systemId: Int,
            componentId: Int,
            missionItemInt: MissionItemInt
        )

        fun OnMissionItemReturned(
            systemId: Int,
            componentId: Int,
            missionItem: MissionItem
        )

    }

    /**
     * vtolState and landedState are plain enums, not EnumValue.
     */
    interface ExtendedSysStateListener {

        fun onExtendedSysStateReturned(
            systemId: Int,
            componentId: Int,
            vtolState: MavVtolState,
            landedState: MavLandedState
        )

    }

    /**
     * heading and throttle are Ints while speeds, altitude and climb are Floats.
     */
    interface VfrHudListener {

        fun onVfrHudReturned(
            systemId: Int,
            componentId: Int,
            airspeed: Float,
            groundspeed: Float,
            heading: Int,
            throttle: Int,
            alt: Float,
            climb: Float
        )

    }

    /**
     * Both a raw payload ByteArray and a String text are passed, with severity as a raw Int rather
     * than an enum.
     */
    interface StatusTextListener {

        fun onStatusTextReturned(
            systemId: Int,
            componentId: Int,
            payload: ByteArray,
            severity: Int,
            text: String
        )

    }

    /**
     * The quaternion comes as four separate Floats, while reprOffsetQ is a List.
     */
    interface AttitudeQuaternionListener {

        fun onAttitudeQuaternionReturned(
            systemId: Int,
            componentId: Int,
            q1: Float,
            q2: Float,
            q3: Float,
            q4: Float,
            rollSpeed: Float,
            pitchSpeed: Float,
            yawSpeed: Float,
            reprOffsetQ: List<Float>
        )

    }

    /**
     * The three methods have identical signatures and differ only by name; all three must be
     * implemented even if only one pressure source is used.
     */
    interface ScaledPressureListener {

        fun onScaledPressureReturned(
            systemId: Int,
            componentId: Int,
            timeBootMs: Long,
            pressAbs: Float,
            pressDiff: Float,
            temperature: Int
        )

        fun onScaledPressure2Returned(
            systemId: Int,
            componentId: Int,
            timeBootMs: Long,
            pressAbs: Float,
            pressDiff: Float,
            temperature: Int
        )


        fun onScaledPressure3Returned(
            systemId: Int,
            componentId: Int,
            timeBootMs: Long,
            pressAbs: Float,
            pressDiff: Float,
            temperature: Int
        )

    }

    /**
     * lat and lon are Ints and the heights Floats; pending and loaded are Int counts.
     */
    interface TerrainReportListener {

        fun onTerrainReportReturned(
            systemId: Int,
            componentId: Int,
            lat: Int,
            lon: Int,
            spacing: Int,
            terrainHeight: Float,
            currentHeight: Float,
            pending: Int,
            loaded: Int
        )

    }

    /**
     * Vibration levels are Floats, and the three clipping counters are Longs.
     */
    interface VibrationListener {

        fun onVibrationReturned(
            systemId: Int,
            componentId: Int,
            timeUsec: BigInteger,
            vibrationX: Float,
            vibrationY: Float,
            vibrationZ: Float,
            clipping0: Long,
            clipping1: Long,
            clipping2: Long
        )

    }

    /**
     * Wind vector, variances, altitude and accuracies are all Floats, stamped with a BigInteger
     * timeUsec.
     */
    interface WindCovListener {

        fun onWindCovReturned(
            systemId: Int,
            componentId: Int,
            timeUsec: BigInteger,
            windX: Float,
            windY: Float,
            windZ: Float,
            varHoriz: Float,
            varVert: Float,
            windAlt: Float,
            horizAccuracy: Float,
            vertAccuracy: Float
        )

    }

    /**
     * Both methods share one signature, so only the method name separates the two RTK sources;
     * baselineCoordsType is a plain enum.
     */
    interface GpsRtkListener {
        fun onGps2RtkReturned(
            systemId: Int,
            componentId: Int,
            timeLastBaselineMs: Long,
            rtkReceiverId: Int,
            wn: Int,
            tow: Long,
            rtkHealth: Int,
            rtkRate: Int,
            nsats: Int,
            baselineCoordsType: RtkBaselineCoordinateSystem,
            baselineAMm: Int,
            baselineBMm: Int,
            baselineCMm: Int,
            accuracy: Long,
            iarNumHypotheses: Int
        )

        fun onGpsRtkReturned(
            systemId: Int,
            componentId: Int,
            timeLastBaselineMs: Long,
            rtkReceiverId: Int,
            wn: Int,
            tow: Long,
            rtkHealth: Int,
            rtkRate: Int,
            nsats: Int,
            baselineCoordsType: RtkBaselineCoordinateSystem,
            baselineAMm: Int,
            baselineBMm: Int,
            baselineCMm: Int,
            accuracy: Long,
            iarNumHypotheses: Int
        )
    }

    /**
     * Takes 18 channel values as separate Ints whatever chancount is, plus rssi.
     */
    interface RcChannelsListener {

        fun onRcChannelsReturned(
            systemId: Int,
            componentId: Int,
            timeBootMs: Long,
            chancount: Int,
            chan1Raw: Int,
            chan2Raw: Int,
            chan3Raw: Int,
            chan4Raw: Int,
            chan5Raw: Int,
            chan6Raw: Int,
            chan7Raw: Int,
            chan8Raw: Int,
            chan9Raw: Int,
            chan10Raw: Int,
            chan11Raw: Int,
            chan12Raw: Int,
            chan13Raw: Int,
            chan14Raw: Int,
            chan15Raw: Int,
            chan16Raw: Int,
            chan17Raw: Int,
            chan18Raw: Int,
            rssi: Int
        )

    }

    /**
     * Position fields are Ints, the attitude q is a List of Float, and captureResult and
     * imageIndex are raw Ints.
     */
    interface CameraImageCapturedListener {
        //将拍摄的照片的元数据和位置信息返回
        fun onImageReturned(
            systemId: Int,
            componentId: Int,
            timeBootMs: Long,//自系统启动以来的时间（以毫秒为单位）
            timeUtc: BigInteger,//时间戳（UTC）
            cameraId: Int,//相机ID
            lat: Int,//拍摄位置的纬度
            lon: Int,//拍摄位置的经度
            alt: Int,//拍摄位置的海拔高度
            relativeAlt: Int,//拍摄位置的相对高度
            q: List<Float>,//拍摄时的姿态四元数
            imageIndex: Int,//图像索引
            captureResult: Int,//拍摄结果
            fileUrl: String//照片的URL
        )
    }

    /**
     * image_status and video_status are raw Ints rather than enums, so callers compare against the
     * numeric codes.
     */
    interface CameraCaptureStatusListener {
        //将相机捕捉视频&图像状态信息
        fun onCameraCaptureStatus(
            systemId: Int,
            componentId: Int,
            timeBootMs: Long,//自系统启动以来的时间（以毫秒为单位）
            image_status: Int,//图像捕获状态(INTERVAL_IDLE（0）：没有间隔定时器运行| INTERVAL_IN_PROGRESS（1）：间隔定时器运行|  ENUM_END（2）：|)
            video_status: Int,//视频捕获状态(VIDEO_IDLE（0）：没有视频捕获。VIDEO_IN_PROGRESS（1）：视频捕获正在进行 ENUM_END（2）：|)
            image_interval: Float,//间隔时间(s)
            recording_time_ms: Long,//视频录制时间（以毫秒为单位）
            available_capacity: Float,//	MB中的可用存储容量（如果已知），如果未知，则为-1
            image_count: Int//相机图像计数
        )
    }
}
