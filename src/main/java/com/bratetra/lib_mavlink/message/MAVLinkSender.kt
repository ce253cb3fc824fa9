/*
 * Queues outgoing vehicle commands and sends them one at a time from a background scheduler, and
 * can also run a separate heartbeat thread. sendMessage and sendItem wrap a vehicle and its
 * MAVLinkParams in an android.os.Message. The Message's what holds a VehicleCommand value, and the
 * Message is offered to a bounded queue. A task started in init polls one item every 10 ms and
 * builds the matching MAVLink message with CommandItem, MissionsItem, CommonItem or
 * MAVLinkCalibration. It then writes that message with send to the vehicle's own connection. The
 * queue is the state shared between calling threads and the sending thread, and dataLink runs on
 * its own thread, apart from it.
 */
package com.bratetra.lib_mavlink.message

import android.os.Message
import android.util.Log

import com.bratetra.lib_mavlink.link.custom_link.CustomMavlinkConnection
import com.bratetra.lib_mavlink.message.items.CommandItem
import com.bratetra.lib_mavlink.message.items.CommonItem
import com.bratetra.lib_mavlink.message.items.MissionsItem
import com.bratetra.lib_mavlink.vehicle.Vehicle
import com.bratetra.lib_mavlink.vehicle.VehicleCommand

import java.io.IOException
import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

/**
 * mySystemId and myComponentId identify this sender. They are passed to send2 on every outgoing
 * message, both queued commands and heartbeats.
 */
class MAVLinkSender(val mySystemId: Int, val myComponentId: Int) {
    val queueSize = 1024
    /**
     * ArrayBlockingQueue is thread-safe, so any thread may enqueue while the scheduler polls.
     * offer returns false when 1024 items are pending, and sendMessage and sendItem ignore that
     * result, so further commands are dropped until the queue drains.
     */
    val queue = ArrayBlockingQueue<Any>(queueSize)
    /**
     * A single thread means items go out strictly in queue order and runs never overlap. A slow
     * send therefore delays every item behind it.
     */
    var scheduledThreadPoolExecutor: ScheduledExecutorService =
        Executors.newSingleThreadScheduledExecutor()

    init {
        // Every 10 ms, take one queued command and send it to its vehicle
        scheduledThreadPoolExecutor.scheduleAtFixedRate({
            try {
            (queue.poll() as? Message)?.run {
                // A queued Message whose obj is not MAVLinkParams throws here. An uncaught
                // exception from a scheduleAtFixedRate task cancels all later runs, so one bad
                // item stops all sending. An IOException from send is logged and later runs go on.
                val params = this.obj as MAVLinkParams
                // With no vehicle set, this tick ends and the polled item is discarded rather than
                // put back.
                val vehicle = params.vehicle ?: return@scheduleAtFixedRate
                when (this.what) {
                    VehicleCommand.ARM_DISARM.value -> {
                        // Only a payload of Boolean false disarms. For example, payload = false
                        // gives disarm, while null or any other value gives arm.
                        val msg = CommandItem.armDisarm(vehicle, params.payload != false)
                        send(mySystemId, myComponentId, msg, vehicle.getMavlinkConnection())
                    }

                    VehicleCommand.TAKEOFF.value -> {
                        val msg = CommandItem.takeOff(vehicle)
                        send(mySystemId, myComponentId, msg, vehicle.getMavlinkConnection())
                    }

                    VehicleCommand.AUTOPILOT_VERSION.value -> {
                        val msg = CommandItem.autopilotVersion(vehicle)
                        send(mySystemId, myComponentId, msg, vehicle.getMavlinkConnection())
                    }

                    VehicleCommand.LAND.value -> {
                        val msg = CommandItem.land(vehicle)
                        send(mySystemId, myComponentId, msg, vehicle.getMavlinkConnection())
                    }

                    VehicleCommand.RETURN_TO_LAUNCH.value -> {
                        // For a VTOL, the transition command goes out first, and the 1 s sleep
                        // blocks the sender thread before RTL is sent. Queued items wait during
                        // that second, and later ticks start late.
                        if (vehicle.isVtol()) {
                            val msg = CommandItem.vtolRTLTransition(vehicle)
                            send(mySystemId, myComponentId, msg, vehicle.getMavlinkConnection())
                            Thread.sleep(1000L)
                        }
                        val msg = CommandItem.rtl(vehicle)
                        send(mySystemId, myComponentId, msg, vehicle.getMavlinkConnection())
                    }

                    VehicleCommand.CLEAR_ALL_MISSIONS.value -> {
                        val msg = MissionsItem.clearAllMission(vehicle)
                        send(mySystemId, myComponentId, msg, vehicle.getMavlinkConnection())
                    }

                    VehicleCommand.SET_MODE.value -> {
                        val msg = CommandItem.setMode(vehicle, params)
                        send(mySystemId, myComponentId, msg, vehicle.getMavlinkConnection())
                    }

                    VehicleCommand.SYS_STATUS.value -> {
                        val msg = CommandItem.sysStatus(vehicle)
                        send(mySystemId, myComponentId, msg, vehicle.getMavlinkConnection())
                    }

                    VehicleCommand.BATTERY_STATUS.value -> {
                        val msg = CommandItem.batteryStatus(vehicle)
                        send(mySystemId, myComponentId, msg, vehicle.getMavlinkConnection())
                    }

                    VehicleCommand.MISSION_START.value -> {
                        val msg = CommandItem.missionStart(vehicle)
                        send(mySystemId, myComponentId, msg, vehicle.getMavlinkConnection())
                    }

                    VehicleCommand.GPS_STATUS.value -> {
                        val msg = CommandItem.gpsStatus(vehicle)
                        send(mySystemId, myComponentId, msg, vehicle.getMavlinkConnection())
                    }

                    VehicleCommand.SET_SPEED.value -> {
                        val msg = CommandItem.setSpeed(vehicle)
                        send(mySystemId, myComponentId, msg, vehicle.getMavlinkConnection())
                    }

                    VehicleCommand.TAKE_PHOTO.value -> {
                        val msg = CommandItem.takePhoto(vehicle)
                        send(mySystemId, myComponentId, msg, vehicle.getMavlinkConnection())
                    }

                    // The calibration message is built from params.calibrationItem and addressed
                    // to the vehicle's own system and component ids.
                    VehicleCommand.PREFLIGHT_CALIBRATION.value -> {
                        val msg =
                            MAVLinkCalibration.create(
                                params.calibrationItem,
                                vehicle.systemId,
                                vehicle.componentId
                            )
                        send(mySystemId, myComponentId, msg, vehicle.getMavlinkConnection())
                    }

                    VehicleCommand.SET_CUSTOM_MODE.value -> {
                        val msg = CommandItem.setCustomMode(vehicle, params)
                        send(mySystemId, myComponentId, msg, vehicle.getMavlinkConnection())
                    }

                    VehicleCommand.MOUNT_CONTROL.value -> {
                        val msg = CommandItem.mountControl(vehicle, params)
                        send(mySystemId, myComponentId, msg, vehicle.getMavlinkConnection())
                    }

                    VehicleCommand.SET_POSITION_TARGET_LOCAL_NED.value -> {
                        val msg = CommonItem.setPosition(vehicle, params)
                        send(mySystemId, myComponentId, msg, vehicle.getMavlinkConnection())
                    }

                    VehicleCommand.REPOSITION.value -> {
                        val msg = CommandItem.reposition(vehicle, params)
                        send(mySystemId, myComponentId, msg, vehicle.getMavlinkConnection())
                    }

                    VehicleCommand.FOLLOW_TARGET.value -> {
                        val msg = CommonItem.followTarget(vehicle, params)
                        send(mySystemId, myComponentId, msg, vehicle.getMavlinkConnection())
                    }

                    VehicleCommand.MANUAL_CONTROL.value -> {
                        val msg = CommonItem.manualControl(vehicle, params)
                        send(mySystemId, myComponentId, msg, vehicle.getMavlinkConnection())
                    }

                    VehicleCommand.MOTOR_TEST.value -> {
                        val msg = CommandItem.motorTest(vehicle, params)
                        send(mySystemId, myComponentId, msg, vehicle.getMavlinkConnection())
                    }

                    VehicleCommand.RESET_IMAGE_COUNT.value -> {
                        val msg = CommandItem.resetImageCount(vehicle)
                        send(mySystemId, myComponentId, msg, vehicle.getMavlinkConnection())
                    }

                    VehicleCommand.CAMERA_CAPTURE_STATUS.value -> {
                        val msg = CommandItem.cameraCaptureStatus(vehicle)
                        send(mySystemId, myComponentId, msg, vehicle.getMavlinkConnection())
                    }

                    // ANY forwards the payload unchanged, and sendItem and missionCount reach the
                    // link through this path. A null payload is skipped without any log entry.
                    VehicleCommand.ANY.value -> {
                        val msg = params.payload
                        if (msg != null) {
                            send(mySystemId, myComponentId, msg, vehicle.getMavlinkConnection())
                        }
                    }
                }
            }
            } catch (e: IOException) {
                Log.e("MAVLinkSender", "send failed", e)
            }
        }, 10, 10, TimeUnit.MILLISECONDS)
    }

    /**
     * The mission count is queued as an ANY item, so it is sent in order after commands already
     * pending.
     */
    fun missionCount(vehicle: Vehicle, size: Int) {
        val msg = MissionsItem.missionCount(vehicle, size)
        sendItem(vehicle, msg)
    }


    // Sends a heartbeat once a second until the thread is interrupted
    fun dataLink(customMavlinkConnection: CustomMavlinkConnection): Thread {
        // The heartbeat is built once and the same object is resent on every loop.
        val msg = CommonItem.heartbeat()
        val thread = Thread {
            try {
                // This loop exits only on interruption or on any exception from send2, sleep or
                // flush.
                while (true) {
                    if (Thread.currentThread().isInterrupted) {
                        break
                    }
                    try {
                        // Each heartbeat is written, then the thread sleeps 1 s, then it flushes,
                        // so a write can sit unflushed for about a second.
                        customMavlinkConnection.send2(mySystemId, myComponentId, msg)
                        Thread.sleep(1000)
                        customMavlinkConnection.outputStream?.flush()
                    } catch (e: Exception) {
                        // Thread.sleep clears the interrupt flag when it throws
                        // InterruptedException, and re-setting it here keeps the thread marked
                        // interrupted as it exits. Interrupting the returned thread stops it
                        // within about one period.
                        Thread.currentThread().interrupt()
                        break
                    }
                }
            } catch (e: IOException) {
                Log.e("Data Link Error", "\u6570\u636e\u8fde\u63a5\u5efa\u7acb\u5f02\u5e38")
            }
        }
        // The thread is started before it is returned, and the caller keeps the Thread to
        // interrupt it later.
        thread.start()
        return thread
    }

    /**
     * sendItem accepts an already built message object and routes it through the queue as
     * VehicleCommand.ANY.
     */
    fun sendItem(vehicle: Vehicle, item: Any) {
        val params = MAVLinkParams()
        params.vehicle = vehicle
        params.payload = item
        val msg = Message()
        msg.what = VehicleCommand.ANY.value
        msg.obj = params
        queue.offer(msg)
    }

    /**
     * An IOException propagates to the caller, and inside the scheduled task it is caught and
     * logged.
     */
    @Throws(IOException::class)
    fun send(mySystemId: Int, myComponentId: Int, msg: Any, link: CustomMavlinkConnection) {
        link.send2(mySystemId, myComponentId, msg)
        // Flushing after each write pushes the message out of any buffering right away instead of
        // waiting for more data.
        link.outputStream.flush()
    }

    /**
     * The caller's params object is used as is, and its vehicle field is overwritten. With null
     * params, a fresh MAVLinkParams with default fields is used, so builders that read params get
     * those defaults.
     */
    fun sendMessage(vehicle: Vehicle, type: VehicleCommand, params: MAVLinkParams? = null) {
        val mParams = params ?: MAVLinkParams()
        mParams.vehicle = vehicle
        val msg = Message()
        msg.what = type.value
        msg.obj = mParams
        queue.offer(msg)
    }
}
