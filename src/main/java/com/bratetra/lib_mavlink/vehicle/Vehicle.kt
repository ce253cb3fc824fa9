/*
 * Holds the live state of one MAVLink vehicle: its identity, telemetry, parameters, mission items
 * and status flags, most of which other code reads and writes through public properties. The init
 * block builds the vehicle's MAVLink connection from the given link. It wraps the link's input
 * stream, and wraps the output in an OutputStream that buffers bytes until flush. On flush, a
 * UDPLink sends the buffered bytes as one datagram to host:port on a pool thread. Any other link
 * writes them to the serial port. Parameters arriving one by one are merged with setParam and
 * looked up by id with getParam.
 */
package com.bratetra.lib_mavlink.vehicle

import android.graphics.Color
import com.amap.api.maps.model.LatLng
import com.bratetra.common.util.GlobalThreadPools
import com.bratetra.lib_mavlink.bean.LogSavingBean
import com.bratetra.lib_mavlink.link.Link
import com.bratetra.lib_mavlink.link.SerialLink
import com.bratetra.lib_mavlink.link.UDPLink
import com.bratetra.lib_mavlink.link.custom_link.CustomMavlinkConnection
import com.bratetra.lib_mavlink.link.custom_link.UDPMavlinkConnection
import com.bratetra.lib_mavlink.utils.MavCustomModeUtil

import io.dronefleet.mavlink.common.MissionItem
import io.dronefleet.mavlink.common.MissionItemInt
import io.dronefleet.mavlink.common.ParamValue
import io.dronefleet.mavlink.minimal.MavAutopilot
import io.dronefleet.mavlink.minimal.MavType

import java.io.OutputStream
import java.net.DatagramPacket
import java.net.InetAddress

/**
 * Only the UDP branch of init uses host and port. link may be null, and then the non-UDP branch is
 * taken.
 */
class Vehicle(
    systemId: Int,
    componentId: Int,
    host: String = "",
    port: Int = -1,
    link: Link?,
    curTime: Long,
    deviceType: MavAutopilot,
    vehicleType: MavType,
    linkType: Int
) {

    /**
     * These are the values used for connectionStatus, which starts at DISCONNECT.
     */
    companion object {

        val CONNECTED = 0

        val FLYING = 1

        val DISCONNECT = -1

    }

    val type: MavType get() = mVehicleType

    fun getLinkType():Int = mLinkType


    /**
     * Returns true for exactly the seven VTOL MavType values listed, and false for every other
     * type.
     */
    fun isVtol(): Boolean = when (mVehicleType) {
        MavType.MAV_TYPE_VTOL_TAILSITTER_DUOROTOR,
        MavType.MAV_TYPE_VTOL_TAILSITTER_QUADROTOR,
        MavType.MAV_TYPE_VTOL_TILTROTOR,
        MavType.MAV_TYPE_VTOL_TILTWING,
        MavType.MAV_TYPE_VTOL_FIXEDROTOR,
        MavType.MAV_TYPE_VTOL_TAILSITTER,
        MavType.MAV_TYPE_VTOL_RESERVED5 -> true
        else -> false
    }


    /**
     * A paramIndex not seen before is appended, and the index is recorded. A repeated index
     * removes the last stored entry with the same paramId, then appends the new value. For
     * example, index 3 "A" arriving twice leaves one entry for "A". If no stored id matches, the
     * value is simply added.
     */
    fun setParam(paramValue: ParamValue) {
        if (paramValue.paramIndex() !in paramIndex) {
            paramList.add(paramValue)
            paramIndex.add(paramValue.paramIndex())
        } else {
            var removeValue: ParamValue? = null
            paramList.forEach {
                if (paramValue.paramId() == it.paramId()) {
                    removeValue = it
                }
            }
            removeValue?.let {
                paramList.remove(it)
            }
            paramList.add(paramValue)
        }

    }

    /**
     * Loops over a copy made by toList, so changes to paramList during the loop do not disturb it.
     * It returns the first entry whose paramId matches, or null when nothing matches.
     */
    fun getParam(paramId: String): ParamValue? {

        if (paramList.isEmpty()) {
            return null
        }

        paramList.toList().forEach {

            if (it.paramId() == paramId) {
                return it
            }

        }

        return null

    }

    /**
     * Arguments come in lat, lon, alt order. Until this is called, all three stay at 0.
     */
    fun setHomePosition(lat: Float, lon: Float, alt: Float) {
        homeLat = lat
        homeLon = lon
        homeAlt = alt
    }

    /**
     * Builds a new LatLng on every read, putting latitude first and widening each Float to Double.
     */
    val homeLatLng: LatLng get() = LatLng(homeLat.toDouble(),homeLon.toDouble())

    fun getDeviceType(): MavAutopilot {

        return mDeviceType

    }

    /**
     * Stores the number as its decimal string, so 42 becomes "42".
     */
    fun setFirmware(firmware: Long) {
        this.firmware = "$firmware"
    }

    fun getRCFirmware(): String {
        return this.rcFirmware
    }

    fun setRCFirmware(firmware: Int) {
        this.rcFirmware = "$firmware"
    }

    fun setBatteryId(id: Int) {
        this.batteryId = "$id"
    }

    fun getCamaraId(): String {
        return this.cameraId
    }

    /**
     * Interrupts the thread given to setHeartbeat. Nothing happens if no thread has been set.
     */
    fun stopHeartbeat() {
        heartbeat?.interrupt()
    }

    fun setCurTime(time: Long) {
        lastTime = time
    }

    /**
     * Longitude comes before latitude. The three velocity components and the heading overwrite the
     * earlier values.
     */
    fun setPosition(
        longitude: Float,
        latitude: Float,
        altitude: Float,
        relativeAlt: Float,
        vx: Float,
        vy: Float,
        vz: Float,
        hdg: Float
    ) {
        lon = longitude
        lat = latitude
        alt = altitude
        this.vx = vx
        this.vy = vy
        this.vz = vz
        this.hdg = hdg
    }

    fun setHeartbeat(thread: Thread) {
        heartbeat = thread
    }

    fun getMavlinkConnection(): CustomMavlinkConnection {

        return mConnection

    }

    val systemId: Int get() {
        return mSystemId
    }

    val componentId: Int get() {
        return mComponentId
    }


    private var mSystemId: Int
    private var mComponentId: Int

    private var mLinkType: Int

    var seq = -1

    var name: String = "未知"

    var deviceId = "N/A"

    private var mDeviceType: MavAutopilot

    private var mVehicleType: MavType

    var firmware:String = "N/A"
        private set

    private var rcFirmware:String = "N/A"

    var batteryId = "N/A"
        private set

    private var mConnection: CustomMavlinkConnection

    private var cameraId = "N/A"

    var connectionStatus = DISCONNECT

    /**
     * Starts at the constructor's curTime and only changes through setCurTime.
     */
    var lastTime = curTime
        private set

    var latestConnection = "1970-01-01"

    var airframe = VehicleAirframes.UNKNOWN

    var lon: Float = 0F
        private set
    var lat: Float = 0F
        private set
    var alt: Float = 0F
        private set
    private var homeAlt = 0f
    private var homeLat =0f
    private var homeLon= 0f
    var relativeAlt: Float = 0F
    private var vx: Float = 0F
    private var vy: Float = 0F
    private var vz: Float = 0F
    private var hdg: Float = 0F

    var distanceSpeed: Float = 0F
    var heightSpeed: Float = 0F

    var roll: Float = 0f
    var pitch: Float = 0f
    var yaw: Float = 0f

    var batteryVoltage: List<@JvmWildcard Int> = emptyList()
    var batteryRemain: Int = 0
    var batteryTemperature:Int = 0

    var throttle = 0

    var thrust = 0f

    var satellite = 0
    // GPS锁定

    var missionItemList = arrayListOf<MissionItem>()

    var missionItemIntList = arrayListOf<MissionItemInt>()

    var settings = VehicleSettings()
        private set

    private var heartbeat: Thread? = null

    var isReadytoFly = false

    var armHasError = false

    var isArm = false

    var isLanding = false

    var isFlying = false

    var allSensorsHealth = false

    var canArm = false

    var paramList = arrayListOf<ParamValue>()

    /**
     * Indices already received, which setParam checks to choose between appending and replacing.
     */
    private var paramIndex = arrayListOf<Int>()

    var flightDistance = 0f

    var log = LogSavingBean()

    var paramsRequestInterval = 0

    /**
     * Stays -1 until the total parameter count is known.
     */
    var paramsAmount = -1

    var finishParamDownload = false

    var batteryWarnStatus = true

    var batteryRTLStatus = true

    var batteryLandStatus = true

    var customMode = MavCustomModeUtil.AvailablePX4Mode.UNKNOWN

    var statusText = "未连接"

    var statusColor = Color.RED

    var setupComplete = true

    init {
        mSystemId = systemId
        mComponentId = componentId
        mLinkType = linkType
        mDeviceType = deviceType
        mVehicleType = vehicleType
        // For UDP, replies go through the link's datagram socket to the host and port given to the
        // constructor.
        if (link is UDPLink) {
            val input = link.inputStream
            // Collects written bytes and sends them as one datagram on flush
            val out = object : OutputStream() {
                // position counts the bytes buffered so far, out of a fixed 65535-byte buffer.
                var position = 0
                val buffer = ByteArray(65535)

                override fun write(i: Int) {
                    write(byteArrayOf(i.toByte()), 0, 1)
                }

                @Synchronized
                override fun write(b: ByteArray?, off: Int, len: Int) {
                    // If the new bytes would not fit, flush first so they are written into an
                    // emptied buffer.
                    if (position + len > buffer.size) {
                        flush()
                    }
                    System.arraycopy(b, off, buffer, position, len)
                    position += len
                }

                @Synchronized
                override fun flush() {
                    // The datagram gets its own copy of the bytes. The send runs later on another
                    // thread, and the shared buffer is reused once position is reset, so without
                    // the copy later writes could overwrite bytes not yet sent.
                    val packet = DatagramPacket(buffer.copyOf(position), 0, position)
                    // The host string is resolved again on every flush.
                    packet.address = InetAddress.getByName(host)
                    packet.port = port
                    // The send is queued, so flush returns before the datagram leaves. Send errors
                    // are only printed and never reach the caller.
                    GlobalThreadPools.getInstance().execute {
                        try {
                            link.datagramSocket?.send(packet)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    // Resetting position empties the buffer for the next message.
                    position = 0
                }
            }
            // The UDP connection reads from the link's input and writes through the
            // datagram-building stream above.
            mConnection = UDPMavlinkConnection.create(input, out)
        } else {
            // Any link that is not a UDPLink lands here. With a null link, the input is null.
            val input = link?.inputStream
            // Collects written bytes and writes them to the serial port on flush
            val out = object : OutputStream() {
                var position = 0
                val buffer = ByteArray(65535)

                override fun write(i: Int) {
                    write(byteArrayOf(i.toByte()), 0, 1)
                }

                @Synchronized
                override fun write(b: ByteArray?, off: Int, len: Int) {
                    if (position + len > buffer.size) {
                        flush()
                    }
                    System.arraycopy(b, off, buffer, position, len)
                    position += len
                }

                @Synchronized
                override fun flush() {
                    // sliceArray copies the first position bytes, which are then written with a
                    // timeout argument of 0. If getPort() returns null, nothing is written, but
                    // the buffer is still cleared.
                    val bytes = buffer.sliceArray(0 until position)
                    (link as SerialLink).getPort()?.write(bytes, 0)
                    position = 0
                }
            }
            // Reads come from the link input and writes go through the serial-port stream.
            mConnection = CustomMavlinkConnection.create(input, out)
        }
    }

    /**
     * Maps the frame type to its motor count, for example a hexarotor to 6. Every type not listed,
     * including the tiltrotor VTOL, gives -1.
     */
    fun getMotorCount(): Int {
        val motorCount = when (mVehicleType) {
            MavType.MAV_TYPE_QUADROTOR -> {
                4
            }
            MavType.MAV_TYPE_HEXAROTOR -> {
                6
            }
            MavType.MAV_TYPE_OCTOROTOR -> {
                8
            }
            MavType.MAV_TYPE_TRICOPTER -> {
                3
            }
            MavType.MAV_TYPE_HELICOPTER -> {
                1
            }
            MavType.MAV_TYPE_VTOL_TAILSITTER_DUOROTOR -> {
                2
            }
            MavType.MAV_TYPE_VTOL_TAILSITTER_QUADROTOR -> {
                4
            }
            else -> {
                -1
            }
        }
        return motorCount
    }

}
