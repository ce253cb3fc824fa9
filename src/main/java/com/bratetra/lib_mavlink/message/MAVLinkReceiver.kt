/*
 * Reads MAVLink messages from a CustomMavlinkConnection in a loop and forwards each recognised one
 * to an Android Handler. Building a MAVLinkReceiver submits the read loop to GlobalThreadPools, so
 * reading starts with no further call. On each pass, nextMsg stores the next message in the
 * message field and getPayload pulls out its payload. An if-else chain over dronefleet payload
 * classes then picks a MavlinkConstant code and posts a Message carrying that code and the whole
 * wrapper. resetConnection swaps the connection used by later reads, but nothing restarts the loop
 * once it has ended.
 */
package com.bratetra.lib_mavlink.message

import android.os.Handler
import android.os.Message
import android.util.Log

import com.bratetra.common.util.GlobalThreadPools
import com.bratetra.lib_mavlink.link.custom_link.CustomMavlinkConnection
import com.bratetra.lib_mavlink.link.custom_link.CustomMavlinkMessage
import com.bratetra.lib_mavlink.utils.ConstantString.MavlinkConstant

import io.dronefleet.mavlink.common.AdsbVehicle
import io.dronefleet.mavlink.common.Altitude
import io.dronefleet.mavlink.common.Attitude
import io.dronefleet.mavlink.common.AttitudeQuaternion
import io.dronefleet.mavlink.common.AttitudeTarget
import io.dronefleet.mavlink.common.AutopilotVersion
import io.dronefleet.mavlink.common.BatteryStatus
import io.dronefleet.mavlink.common.CameraCaptureStatus
import io.dronefleet.mavlink.common.CameraImageCaptured
import io.dronefleet.mavlink.common.CameraInformation
import io.dronefleet.mavlink.common.CameraSettings
import io.dronefleet.mavlink.common.CommandAck
import io.dronefleet.mavlink.common.ComponentInformation
import io.dronefleet.mavlink.common.DataTransmissionHandshake
import io.dronefleet.mavlink.common.EncapsulatedData
import io.dronefleet.mavlink.common.ExtendedSysState
import io.dronefleet.mavlink.common.FenceStatus
import io.dronefleet.mavlink.common.GlobalPositionInt
import io.dronefleet.mavlink.common.Gps2Raw
import io.dronefleet.mavlink.common.Gps2Rtk
import io.dronefleet.mavlink.common.GpsRawInt
import io.dronefleet.mavlink.common.GpsRtk
import io.dronefleet.mavlink.common.GpsStatus
import io.dronefleet.mavlink.common.HomePosition
import io.dronefleet.mavlink.common.LocalPositionNed
import io.dronefleet.mavlink.common.MissionAck
import io.dronefleet.mavlink.common.MissionCount
import io.dronefleet.mavlink.common.MissionCurrent
import io.dronefleet.mavlink.common.MissionItem
import io.dronefleet.mavlink.common.MissionItemInt
import io.dronefleet.mavlink.common.MissionItemReached
import io.dronefleet.mavlink.common.MissionRequest
import io.dronefleet.mavlink.common.MissionRequestInt
import io.dronefleet.mavlink.common.OpenDroneIdLocation
import io.dronefleet.mavlink.common.ParamValue
import io.dronefleet.mavlink.common.PositionTargetLocalNed
import io.dronefleet.mavlink.common.RcChannels
import io.dronefleet.mavlink.common.ScaledPressure
import io.dronefleet.mavlink.common.ScaledPressure2
import io.dronefleet.mavlink.common.ScaledPressure3
import io.dronefleet.mavlink.common.ServoOutputRaw
import io.dronefleet.mavlink.common.Statustext
import io.dronefleet.mavlink.common.StorageInformation
import io.dronefleet.mavlink.common.SysStatus
import io.dronefleet.mavlink.common.TerrainReport
import io.dronefleet.mavlink.common.TimeEstimateToTarget
import io.dronefleet.mavlink.common.VfrHud
import io.dronefleet.mavlink.common.Vibration
import io.dronefleet.mavlink.common.VideoStreamInformation
import io.dronefleet.mavlink.common.WindCov
import io.dronefleet.mavlink.minimal.Heartbeat

import java.io.IOException

/**
 * There is no start or stop method. The constructor launches the loop, and the loop ends only when
 * nextMsg returns false or an exception escapes it; after that, this instance forwards nothing
 * more.
 */
class MAVLinkReceiver(connection: CustomMavlinkConnection, handler: Handler) {
    /**
     * Every forwarded Message goes to this Handler, which is fixed for the receiver's lifetime.
     * Whatever handles it must recognise the MavlinkConstant codes set below and cast obj to
     * CustomMavlinkMessage.
     */
    private val mHandler: Handler = handler
    /**
     * This is public and mutable. nextMsg reads it afresh on every pass, so a connection set here
     * or through resetConnection is used from the next read onward.
     */
    var mConnection = connection
    /**
     * Holds the message most recently read. Reading a lateinit property before its first
     * assignment throws UninitializedPropertyAccessException, so nextMsg must have run before
     * anything reads this.
     */
    private lateinit var message: CustomMavlinkMessage<*>
    /**
     * Holds the payload of the current message and is overwritten on each pass. It is typed Any?
     * although getPayload returns Any.
     */
    private var payload:Any? = null

    /**
     * Kotlin runs property initialisers and init blocks in declaration order, so the fields above
     * are already set when the loop is submitted. Moving this block above them could let the loop
     * read mHandler or mConnection before they are assigned.
     */
    init {
        // The whole read loop is one task handed to GlobalThreadPools; the caller of the
        // constructor never calls nextMsg itself.
        GlobalThreadPools.getInstance().execute {
            try {
                // Each pass consumes exactly one message from the connection, and the loop stops
                // the first time nextMsg returns false.
                while (nextMsg()) {
                    // A fresh android.os.Message is built on every pass because a Message given to
                    // sendMessage belongs to the Handler's queue and cannot be sent again. The one
                    // built here is simply dropped when no branch below matches.
                    val msg = Message()
                    // The payload is stored before the type tests so that every branch checks the
                    // payload of the message read in this pass.
                    payload = getPayload()
                    // The chain is tested top to bottom and only the first matching class sends
                    // anything. Every CommandAck is also written to the log at error level before
                    // it is forwarded.
                    if (payload is CommandAck) {
                        Log.e("CommandAck", payload.toString())
                        // Sets what to the code that tells the Handler which payload type arrived,
                        // and obj to the whole CustomMavlinkMessage wrapper rather than just its
                        // payload. Receivers therefore cast obj and read payload from it, and
                        // every sending branch follows this same pattern.
                        msg.run {
                            what = MavlinkConstant.MAV_COMMAND_ACK
                            obj = message
                        }
                        // sendMessage only queues the Message; the Handler processes it on its own
                        // Looper's thread while this loop goes on reading. Its Boolean result is
                        // not checked.
                        mHandler.sendMessage(msg)
                    } else if (payload is MissionRequestInt) {
                        msg.run {
                            what = MavlinkConstant.MAV_MISSION_REQUEST_INT
                            obj = message
                        }
                        mHandler.sendMessage(msg)
                    } else if (payload is MissionRequest) { //任务航点请求消息
                        msg.run {
                            what = MavlinkConstant.MAV_MISSION_REQUEST
                            obj = message
                        }
                        mHandler.sendMessage(msg)
                    } else if (payload is MissionAck) { //任务应答
                        msg.run {
                            what = MavlinkConstant.MAV_MISSION_ACK
                            obj = message
                        }
                        mHandler.sendMessage(msg)
                    } else if (payload is Heartbeat) { //心跳消息
                        msg.run {
                            what = MavlinkConstant.MAV_HEARTBEAT
                            obj = message
                        }
                        mHandler.sendMessage(msg)
                    } else if (payload is PositionTargetLocalNed) { //位置目标

                    } else if (payload is ServoOutputRaw) { //输出Raw

                    } else if (payload is LocalPositionNed) { //局部位置数据
                        msg.run {
                            what = MavlinkConstant.MAV_LOCAL_POSITION_NED
                            obj = message
                        }
                        mHandler.sendMessage(msg)
                    } else if (payload is GlobalPositionInt) {
                        msg.run {
                            what = MavlinkConstant.MAV_GLOBAL_POSITION_INT //全局位置
                            obj = message
                        }
                        mHandler.sendMessage(msg)
                    } else if (payload is AttitudeQuaternion) { //四元数姿态
                        msg.run {
                            what = MavlinkConstant.MAV_ATTITUDE_QUATERNION
                            obj = message
                        }
                        mHandler.sendMessage(msg)
                    } else if (payload is AttitudeTarget) { //姿态目标
                        msg.run {
                            what = MavlinkConstant.MAV_ATTITUDE_TARGET
                            obj = message
                        }
                        mHandler.sendMessage(msg)
                    } else if (payload is Attitude) { //姿态  俯仰角，横滚角，偏航角
                        msg.run {
                            what = MavlinkConstant.MAV_ATTITUDE
                            obj = message
                        }
                        mHandler.sendMessage(msg)
                    } else if (payload is VfrHud) {
                        msg.run {
                            what = MavlinkConstant.MAV_VFR_HUD
                            obj = message
                        }
                        mHandler.sendMessage(msg)
                    } else if (payload is MissionCurrent) {
                        msg.run {
                            what = MavlinkConstant.MAV_MISSION_CURRENT
                            obj = message
                        }
                        mHandler.sendMessage(msg)
                    } else if (payload is MissionItemReached) {
                        msg.run {
                            what = MavlinkConstant.MAV_MISSION_ITEM_REACHED
                            obj = message
                        }
                        mHandler.sendMessage(msg)
                    } else if (payload is CameraInformation) {
                        msg.run {
                            what = MavlinkConstant.MAV_CAMERA_INFORMATION
                            obj = message
                        }
                        mHandler.sendMessage(msg)
                    } else if (payload is CameraSettings) {
                        msg.run {
                            what = MavlinkConstant.MAV_CAMERA_SETTINGS
                            obj = message
                        }
                        mHandler.sendMessage(msg)
                    } else if (payload is CameraCaptureStatus) {
                        // Besides being forwarded like the others, each CameraCaptureStatus
                        // payload is logged at debug level.
                        Log.d("snz", "CameraCaptureStatus $payload")
                        msg.run {
                            what = MavlinkConstant.MAV_CAMERA_CAPTURE_STATUS
                            obj = message
                        }
                        mHandler.sendMessage(msg)
                    } else if (payload is CameraImageCaptured) {
                        msg.run {
                            what = MavlinkConstant.MAV_CAMERA_IMAGE_CAPTURED
                            obj = message
                        }
                        mHandler.sendMessage(msg)
                    } else if (payload is VideoStreamInformation) {
                        msg.run {
                            what = MavlinkConstant.MAV_VIDEO_STREAM_INFORMATION
                            obj = message
                        }
                        mHandler.sendMessage(msg)
                    } else if (payload is SysStatus) {
                        msg.run {
                            what = MavlinkConstant.MAV_SYS_STATUS
                            obj = message
                        }
                        mHandler.sendMessage(msg)
                    } else if (payload is BatteryStatus) {
                        msg.run {
                            what = MavlinkConstant.MAV_BATTERY_STATUS
                            obj = message
                        }
                        mHandler.sendMessage(msg)
                    } else if (payload is AutopilotVersion) {
                        msg.run {
                            what = MavlinkConstant.MAV_AUTOPILOT_VERSION
                            obj = message
                        }
                        mHandler.sendMessage(msg)
                    } else if (payload is AdsbVehicle) {
                        msg.run {
                            what = MavlinkConstant.MAV_ADSB_VEHICLE
                            obj = message
                        }
                        mHandler.sendMessage(msg)
                    } else if (payload is ComponentInformation) {
                        msg.run {
                            what = MavlinkConstant.MAV_COMPONENT_INFORMATION
                            obj = message
                        }
                        mHandler.sendMessage(msg)
                    } else if (payload is DataTransmissionHandshake) {
                        msg.run {
                            what = MavlinkConstant.MAV_DATA_TRANSMISSION_HANDSHAKE
                            obj = message
                        }
                        mHandler.sendMessage(msg)
                    } else if (payload is EncapsulatedData) {
                        msg.run {
                            what = MavlinkConstant.MAV_ENCAPSULATED_DATA
                            obj = message
                        }
                        mHandler.sendMessage(msg)
                    } else if (payload is StorageInformation) {
                        msg.run {
                            what = MavlinkConstant.MAV_STORAGE_INFORMATION
                            obj = message
                        }
                        mHandler.sendMessage(msg)
                    } else if (payload is FenceStatus) {
                        msg.run {
                            what = MavlinkConstant.MAV_FENCE_STATUS
                            obj = message
                        }
                        mHandler.sendMessage(msg)
                    } else if (payload is GpsStatus) {
                        msg.run {
                            what = MavlinkConstant.MAV_GPS_STATUS
                            obj = message
                        }
                        mHandler.sendMessage(msg)
                    } else if (payload is OpenDroneIdLocation) {

                    } else if (payload is GpsRawInt) {
                        msg.run {
                            what = MavlinkConstant.MAV_GPS_RAW_INT
                            obj = message
                        }
                        mHandler.sendMessage(msg)
                    } else if (payload is Gps2Raw) {
                        msg.run {
                            what = MavlinkConstant.MAV_GPS_2_RAW
                            obj = message
                        }
                        mHandler.sendMessage(msg)
                    } else if (payload is TimeEstimateToTarget) {

                    } else if (payload is HomePosition) {
                        msg.run {
                            what = MavlinkConstant.MAV_HOME_POSITION
                            obj = message
                        }
                        mHandler.sendMessage(msg)
                    } else if (payload is Statustext) {
                        // This logs the whole wrapper rather than only the payload, and then
                        // forwards it as usual.
                        Log.e("Statustext", "$message")
                        msg.run {
                            what = MavlinkConstant.MAV_STATUS_TEXT
                            obj = message
                        }
                        mHandler.sendMessage(msg)
                    } else if (payload is Altitude) {
                        msg.run {
                            what = MavlinkConstant.MAV_ALTITUDE
                            obj = message
                        }
                        mHandler.sendMessage(msg)
                    } else if (payload is ParamValue) {
                        msg.run {
                            what = MavlinkConstant.MAV_PARAM_VALUE
                            obj = message
                        }
                        mHandler.sendMessage(msg)
                    } else if (payload is MissionCount) {
                        msg.run {
                            what = MavlinkConstant.MAV_MISSION_COUNT
                            obj = message
                        }
                        mHandler.sendMessage(msg)
                    } else if (payload is MissionItem) {
                        msg.run {
                            what = MavlinkConstant.MAV_MISSION_ITEM
                            obj = message
                        }
                        mHandler.sendMessage(msg)
                    } else if (payload is MissionItemInt) {
                        msg.run {
                            what = MavlinkConstant.MAV_MISSION_ITEM_INT
                            obj = message
                        }
                        mHandler.sendMessage(msg)
                    } else if (payload is ExtendedSysState) {
                        msg.run {
                            what = MavlinkConstant.MAV_EXTENDED_SYS_STATE
                            obj = message
                        }
                        mHandler.sendMessage(msg)
                    } else if (payload is ScaledPressure) {
                        msg.run {
                            what = MavlinkConstant.MAV_SCALED_PRESSURE
                            obj = message
                        }
                        mHandler.sendMessage(msg)
                    } else if (payload is ScaledPressure2) {
                        msg.run {
                            what = MavlinkConstant.MAV_SCALED_PRESSURE_2
                            obj = message
                        }
                        mHandler.sendMessage(msg)
                    } else if (payload is ScaledPressure3) {
                        msg.run {
                            what = MavlinkConstant.MAV_SCALED_PRESSURE_3
                            obj = message
                        }
                        mHandler.sendMessage(msg)
                    } else if (payload is TerrainReport) {
                        msg.run {
                            what = MavlinkConstant.MAV_TERRAIN_REPORT
                            obj = message
                        }
                        mHandler.sendMessage(msg)
                    } else if (payload is Vibration) {
                        msg.run {
                            what = MavlinkConstant.MAV_VIBRATION
                            obj = message
                        }
                        mHandler.sendMessage(msg)
                    } else if (payload is WindCov) {
                        msg.run {
                            what = MavlinkConstant.MAV_WIND_COV
                            obj = message
                        }
                        mHandler.sendMessage(msg)
                    } else if (payload is GpsRtk) {
                        msg.run {
                            what = MavlinkConstant.MAV_GPS_RTK
                            obj = message
                        }
                        mHandler.sendMessage(msg)
                    } else if (payload is Gps2Rtk) {
                        msg.run {
                            what = MavlinkConstant.MAV_GPS_RTK2
                            obj = message
                        }
                        mHandler.sendMessage(msg)
                    } else if (payload is RcChannels) {
                        msg.run {
                            what = MavlinkConstant.MAV_RC_CHANNELS
                            obj = message
                        }
                        mHandler.sendMessage(msg)
                    }
                }
            } catch (e: IOException) {
                // An IOException from a read lands here, is logged, and ends the task. Nothing
                // restarts the loop, and calling resetConnection afterwards does not revive it.
                Log.e("Message Receiver Error", "消息接收器发送错误")
            }
        }
    }

    /**
     * Reads one message from the current mConnection into the message field and reports whether
     * one was returned. The loop relies on this both to advance and to decide when to stop.
     */
    fun nextMsg(): Boolean {
        // If next() throws, the exception passes out of nextMsg unhandled; it reaches the loop's
        // catch only when it is an IOException.
        message = mConnection.next()
        return message != null
    }

    /**
     * Returns the payload of the message last stored by nextMsg, so it must be called after
     * nextMsg within the same pass.
     */
    fun getPayload(): Any {
        return message.payload
    }

    /**
     * This only replaces the reference. A next() call already in progress on the old connection
     * still finishes there, and a loop that has already ended stays ended.
     */
    fun resetConnection(connection: CustomMavlinkConnection) {
        this.mConnection = connection
    }
}
