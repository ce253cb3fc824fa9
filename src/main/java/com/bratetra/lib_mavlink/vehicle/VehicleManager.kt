/*
 * Keeps the ground station's list of vehicles in step with incoming MAVLink traffic and passes the
 * decoded telemetry on to one registered listener per kind. init builds the link, wires its
 * receiver to the MessageManager handler, creates the sender, starts a once-a-second worker and
 * registers the message handlers with initListener. After that, heartbeats add vehicles, and other
 * messages update the matching Vehicle found by systemId. The worker fills each vehicle's log and
 * drops vehicles whose last heartbeat is older than disconnectTime. Mission upload and download
 * run through the request, item, count and ack handlers, which share missionList, the progress
 * fields, nextSeq and downloadLock and send only to currentVehicle.
 */
package com.bratetra.lib_mavlink.vehicle

import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.util.Log
import com.amap.api.maps.AMapUtils
import com.amap.api.maps.model.LatLng
import com.blankj.utilcode.util.ThreadUtils
import com.bratetra.common.util.DateUtils
import com.bratetra.common.util.GlobalThreadPools
import com.bratetra.lib_mavlink.bean.MavProtocolCapabilityBean
import com.bratetra.lib_mavlink.bean.MavSysSensorStatusList
import com.bratetra.lib_mavlink.link.Link
import com.bratetra.lib_mavlink.link.UDPLink
import com.bratetra.lib_mavlink.link.custom_link.UDPMavlinkConnection
import com.bratetra.lib_mavlink.message.MAVLinkCallbacks
import com.bratetra.lib_mavlink.message.MAVLinkSender
import com.bratetra.lib_mavlink.message.MessageManager
import com.bratetra.lib_mavlink.message.items.CommonItem
import com.bratetra.lib_mavlink.utils.CalcUtils
import com.bratetra.lib_mavlink.utils.MavCustomModeUtil
import com.bratetra.lib_mavlink.utils.MavSysStatusUtil
import com.bratetra.lib_mavlink.utils.PositionUtil
import com.bratetra.lib_mavlink.utils.StringUtils
import com.bratetra.lib_mavlink.vehicle.VehicleCallbacks.AttitudeListener
import com.bratetra.lib_mavlink.vehicle.VehicleCallbacks.BatteryListener
import com.bratetra.lib_mavlink.vehicle.VehicleCallbacks.CameraCaptureStatusListener
import com.bratetra.lib_mavlink.vehicle.VehicleCallbacks.CameraImageCapturedListener
import com.bratetra.lib_mavlink.vehicle.VehicleCallbacks.CompassCheckCallback
import com.bratetra.lib_mavlink.vehicle.VehicleCallbacks.CurrentVehicleDatalinkListener
import com.bratetra.lib_mavlink.vehicle.VehicleCallbacks.CustomModeListener
import com.bratetra.lib_mavlink.vehicle.VehicleCallbacks.GPSListener
import com.bratetra.lib_mavlink.vehicle.VehicleCallbacks.LocalPositionListener
import com.bratetra.lib_mavlink.vehicle.VehicleCallbacks.MissionFinishListener
import com.bratetra.lib_mavlink.vehicle.VehicleCallbacks.MissionListDownloadListener
import com.bratetra.lib_mavlink.vehicle.VehicleCallbacks.MissionProgressListener
import com.bratetra.lib_mavlink.vehicle.VehicleCallbacks.ParamLogListener
import com.bratetra.lib_mavlink.vehicle.VehicleCallbacks.PositionListener
import com.bratetra.lib_mavlink.vehicle.VehicleCallbacks.SensorCalibrationStatusTextListener
import com.bratetra.lib_mavlink.vehicle.VehicleCallbacks.SensorCheckCallback
import com.bratetra.lib_mavlink.vehicle.VehicleCallbacks.SensorStatusListener
import com.bratetra.lib_mavlink.vehicle.VehicleCallbacks.StatusListener
import com.bratetra.lib_mavlink.vehicle.VehicleCallbacks.VehicleListener
import com.bratetra.lib_mavlink.vehicle.VehicleCallbacks.VfrHudListener
import com.bratetra.lib_mavlink.vehicle.VehicleCallbacks.WarningListener
import io.dronefleet.mavlink.common.GpsFixType
import io.dronefleet.mavlink.common.MavBatteryChargeState
import io.dronefleet.mavlink.common.MavBatteryFunction
import io.dronefleet.mavlink.common.MavBatteryType
import io.dronefleet.mavlink.common.MavCmd
import io.dronefleet.mavlink.common.MavLandedState
import io.dronefleet.mavlink.common.MavMissionResult
import io.dronefleet.mavlink.common.MavMissionType
import io.dronefleet.mavlink.common.MavSeverity
import io.dronefleet.mavlink.common.MavVtolState
import io.dronefleet.mavlink.common.MissionAck
import io.dronefleet.mavlink.common.MissionItem
import io.dronefleet.mavlink.common.MissionItemInt
import io.dronefleet.mavlink.common.MissionRequestInt
import io.dronefleet.mavlink.common.ParamRequestList
import io.dronefleet.mavlink.common.ParamValue
import io.dronefleet.mavlink.minimal.MavAutopilot
import io.dronefleet.mavlink.minimal.MavModeFlag
import io.dronefleet.mavlink.minimal.MavState
import io.dronefleet.mavlink.minimal.MavType
import io.dronefleet.mavlink.util.EnumValue
import java.io.OutputStream
import java.math.BigInteger
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.atan2
import kotlin.math.max
import kotlin.math.pow
import kotlin.math.sqrt

/**
 * @description 管理无人机，动态为我们提供无人机的列表以及数据.
 */
class VehicleManager(context: Context) {
    /**
     * Replaced by init and relink. hasLink counts it as connected only when its receiveConnection
     * is non-null. It is internal, so other code in this module can reach it.
     */
    internal var link:Link? = null
    /**
     * Its handler is given to the link receiver in init and relink, and the handlers registered in
     * initListener are called through it.
     */
    private val messageManager = MessageManager()
    /**
     * The same live list is returned by getVehicleLists and refreshVehicleLists. Heartbeats add to
     * it and the stale scan removes from it, so callers hold a reference whose contents change
     * under them.
     */
    private val vehicleList = arrayListOf<Vehicle>()
    /**
     * A heartbeat adds an entry for each new (systemId, link) pair. The stale scan removes entries
     * by systemId alone, so every pair of a dropped vehicle goes with it.
     */
    private val vehicleSystemIdList = arrayListOf<Pair<Int, Int>>()//systemId, LinkType
    /**
     * Scratch list, filled and cleared within one stale scan.
     */
    private var deleteVehicles = arrayListOf<Vehicle>()
    /**
     * Milliseconds of heartbeat silence before a vehicle is dropped. Long.MAX_VALUE means never,
     * until whenDisconnect sets a value; init sets 5000.
     */
    private var disconnectTime = Long.MAX_VALUE
    /**
     * Taken from messageManager in init. relink reuses it, so relink can wire a receiver only
     * after init.
     */
    private var handler: Handler? = null
    private var senderHandler: Handler? = null
    /**
     * System and component ids this ground station sends as. They are given to MAVLinkSender in
     * init and used for the heartbeats in udpLinkTarget.
     */
    private var mySystemId:Int = 255
    private var myComponentId:Int = 190
    private val mContext = context
    private var sender: MAVLinkSender? = null
    /**
     * Builds links and receivers. init calls its init with the context before initLink.
     */
    private var action: VehicleController = VehicleController()
    /**
     * The selected vehicle. Mission uploads, download requests and acks are sent only to it, and
     * the sensor and compass check callbacks get data only for it. The stale scan clears it when
     * it is dropped.
     */
    private var currentVehicle: Vehicle? = null
    /**
     * The mission that upload requests are served from and that the reached handler counts
     * waypoints in. It is set by setMissionList or, after a download, by setMissionInfo.
     */
    private var missionList = arrayListOf<MissionItemInt>()
    /**
     * Item count from the last MISSION_COUNT. The download loop compares against it and download
     * progress divides by it.
     */
    private var missionCount = 0
    /**
     * Upload progress. 0.0 means no upload is under way, so the ack handler reports only while it
     * is nonzero.
     */
    private var missionPercent = 0.0
    private var missionDownloadPercent = 0.0
    /**
     * Link type passed to initLink, kept so that relink builds the same kind of link.
     */
    private var type = 0
    /**
     * Time of the last genVehicleList call.
     */
    private var last = System.currentTimeMillis()
    private var downloadLock = false
    /**
     * Next mission item expected in a download. The item handler writes it, and the download
     * worker thread polls it to detect stalls.
     */
    private var nextSeq = 0
    /**
     * Zero-based index, counted among NAV_WAYPOINT items, of the last waypoint reached; -1 before
     * any.
     */
    private var wayPointReached = -1
    /**
     * Number of NAV_WAYPOINT items in missionList. It stays -1 until setWaypointCount or
     * setMissionInfo sets it.
     */
    private var wayPointCount = -1
    /**
     * Last mission seq counted as reached, so a repeated report of the same seq is not counted
     * again.
     */
    private var lastSeq = -1

    /**
     * relink returns LINK_SUCCESS or LINK_FAILURE.
     */
    companion object {
        val LINK_SUCCESS = 100001
        val LINK_FAILURE = 100002
        val UDP = 1001
        val SERIAL = 1002
        val BLUETOOTH = 1003
    }

    /**
     * Called once a second by the regularRequest worker. For each vehicle it stamps the time and
     * adds the straight-line distance moved since the previous call. It counts flight ticks while
     * FLYING and formats the distance and bearings to home and to the next waypoint. Then it hands
     * every log to paramLogListener, and only after that saves the current position as the last
     * one.
     */
    fun genLogs() {
        for (u in vehicleList) {
            u.log?.clock_currentTime = DateUtils.getCurrentTime("HH:mm:ss")
            u.log?.clock_currentDate = DateUtils.getCurrentTime("yyyy/MM/dd")
            // A last position of (0, 0) is taken to mean there is no earlier sample. Seeding it
            // with the current position makes the first distance 0 instead of the distance from
            // (0, 0).
            if (u.log.lastLat == 0F && u.log.lastLon == 0F) {
                u.log.lastLon = u.lon
                u.log.lastLat = u.lat
            }
            val pointStart = LatLng(u.lat.toDouble(), u.lon.toDouble())
            val pointEnd = LatLng(u.log.lastLat.toDouble(), u.log.lastLon.toDouble())
            // calculateLineDistance returns meters, so flightDistanceNum is a running total in
            // meters, shown with one decimal; for example 12.34 shows as 12.3.
            val distance = AMapUtils.calculateLineDistance(pointStart, pointEnd)
            u.log.flightDistanceNum = u.log.flightDistanceNum + distance
            u.log?.flightDistance = String.format("%.1f", u.log?.flightDistanceNum)
            if (u.connectionStatus == Vehicle.FLYING) {
                // One tick per call. With the one-second worker loop this roughly counts seconds
                // in flight, and CalcUtils.timeFormat turns the count into text.
                u.log._flightTime = u.log._flightTime + 1
            }
            u.log?.Timestamp = DateUtils.getCurrentTime("yyyy/MM/dd HH:mm:ss")
            u.log?.flightTime = CalcUtils.timeFormat(u.log._flightTime)
            u.log?.distanceToHome = String.format("%.1f", AMapUtils.calculateLineDistance(LatLng(u.lat.toDouble(), u.lon.toDouble()), u.homeLatLng))

            // The bearing is computed only when seq indexes the downloaded list. If seq is -1 or
            // past the end, the step is skipped and the previous text stays.
            if (u.missionItemIntList.isNotEmpty() && u.seq < u.missionItemIntList.size && u.seq > -1) {
                val mavMissionItemInt = u.missionItemIntList[u.seq]
                // MissionItemInt holds x and y as degrees times 10^7, so 300000000 becomes 30.0.
                u.log?.headingToNextWP = String.format("%.1f", CalcUtils.azimuthTo(LatLng(u.lat.toDouble(), u.lon.toDouble()), LatLng(mavMissionItemInt!!.x() / 10.0.pow(7.0), mavMissionItemInt!!.y() / 10.0.pow(7.0))))
            }
            u.log?.headingToHome = String.format("%.1f", CalcUtils.azimuthTo(LatLng(u.lat.toDouble(), u.lon.toDouble()), u.homeLatLng))

            u.log?.gps_mgrs = ""

            // Both parameters are read as the integer bits inside the float value. floatToIntBits
            // recovers them before calcHobbs combines them. If either one is missing, hobbs keeps
            // its previous value.
            val hi = u.getParam("LND_FLIGHT_T_HI")?.let { java.lang.Float.floatToIntBits(it.paramValue()) }
            val lo = u.getParam("LND_FLIGHT_T_LO")?.let { java.lang.Float.floatToIntBits(it.paramValue()) }
            if (hi != null && lo != null) u.log?.hobbs = CalcUtils.calcHobbs(hi, lo)
        }

        // The listener sees each log only after the whole update pass has finished.
        for (u in vehicleList) {
            if (paramLogListener != null) paramLogListener?.onParamReturned(u.deviceId, u.log)
        }

        // This must come after the distance step and after the listener call. Otherwise the next
        // tick would measure from the wrong point.
        for (u in vehicleList) {
            u.log.lastLat = u.lat
            u.log.lastLon = u.lon
        }
    }

    /**
     * 上层调用----初始化地面站
     */
    fun init(type: Int) {
        // Clears any earlier vehicles first. The link is built before the receiver because
        // initReceiver needs both the link and the handler, and the sender is created after that
        // with this station's ids.
        this.type = type
        vehicleList.clear()
        vehicleSystemIdList.clear()
        action.init(mContext)
        link = action.initLink(type)
        handler = messageManager.handler
        // If initLink returns null, nothing is received and hasLink stays false.
        if (link != null&&handler!=null) action.initReceiver(link!!, handler!!)
        sender = MAVLinkSender(mySystemId, myComponentId)
        genVehicleList()
        // Sets the stale timeout to 5000 ms. regularRequest starts a new endless worker each time
        // it runs, so init is meant to be called once.
        whenDisconnect(5000)
        regularRequest()
        initListener()
    }

    fun getType(): Int = type

    /**
     * Keeps the list itself, not a copy, and resets reached-waypoint tracking. wayPointCount is
     * left unchanged and is set through setWaypointCount.
     */
    fun setMissionList(list: ArrayList<MissionItemInt>) {
        missionList = list
        wayPointReached = -1
        lastSeq = -1
    }

    fun setWaypointCount(count: Int) {
        wayPointCount = count
    }

    private var vehicleListener: VehicleListener? = null
    /**
     * Hands the link's send side to the sender, then starts a pool thread that never ends. Each
     * second it updates the logs on that thread and posts the list notice and the stale scan to
     * the UI thread.
     */
    fun regularRequest() {
        // With no link, or a link without a sendConnection, the sender gets nothing here.
        link?.sendConnection?.let { sender?.dataLink(it) }
        val threadPools = GlobalThreadPools.getInstance()
        threadPools.execute {
            // The sleep comes first, so the first logs and the first scan run one second after the
            // start.
            while (true) {
                Thread.sleep(1000)
                genLogs()
                // Listener notifications and the stale scan run on the UI thread, where the message
                // handlers iterate vehicleList (a removal from this thread broke their loops).
                ThreadUtils.runOnUiThread {
                    if(vehicleListener!=null) {
                        vehicleListener!!.OnVehicleListChanged()
                    }
                for (vehicle in vehicleList) {
                    val curTime = System.currentTimeMillis()
                    // Example: with disconnectTime 5000, a vehicle last heard at t=10000 is
                    // dropped by the first scan after t=15000.
                    if (curTime - vehicle.lastTime > disconnectTime) {
                        deleteVehicles.add(vehicle)
                    }
                }
                if (!deleteVehicles.isEmpty()) {
                    // Removed vehicles lose their id pairs too, so the next heartbeat from one of
                    // them adds it again as a new Vehicle.
                    vehicleList.removeAll(deleteVehicles.toSet())
                    for(vehicle in deleteVehicles) vehicleSystemIdList.removeAll { it.first == vehicle.systemId }
                    // Once currentVehicle is cleared, mission items, requests and acks are no
                    // longer sent until a vehicle is selected again.
                    if(deleteVehicles.contains(currentVehicle)){
                        currentVehicle = null
                        currentVehicleDatalinkListener?.onCurrentDatalinkDisconnect()
                    }
                    // Cleared here so that the next scan starts empty.
                    deleteVehicles.clear()
                    ThreadUtils.runOnUiThread {
                        if(vehicleListener!=null) {
                            vehicleListener!!.OnVehicleListChanged()
                        }
                    }
                }
                }
            }
        }
    }

    /**
     * 重连一次：UDP链接会先被销毁，然后重新建立Link
     */
    fun relink(): Int {
        // Only a UDP link is destroyed before it is replaced; any other link object is just
        // dropped. Vehicles are cleared, so the list fills again from new heartbeats.
        if (link is UDPLink) (link as UDPLink).destroy()
        vehicleList.clear()
        vehicleSystemIdList.clear()
        link = action.initLink(type)
        // Uses the handler from init. Before init it is null and no receiver is wired.
        if (link != null) if(handler!=null) action.initReceiver(link!!, handler!!)
        link?.sendConnection?.let { sender?.dataLink(it) }
        genVehicleList()

        // Success is judged only by hasLink, that is, by a non-null receiveConnection on the new
        // link.
        if (hasLink()) return LINK_SUCCESS
        return LINK_FAILURE
    }

    /**
     * 向指定地址连续发送三次心跳
     */
    fun udpLinkTarget(ip: String, port: Int) {
        // Does nothing unless the current link is a UDPLink. Packets go out through that link's
        // own socket, so their source port is the port the link receives on.
        if (link is UDPLink) {
            val input = (link as UDPLink).inputStream
            // 写入的数据以UDP包发往 ip:port
            val output = object : OutputStream() {
                // The non-null assertion throws when this stream is created if the link has no
                // socket.
                private val socket = (link as UDPLink).datagramSocket!!

                override fun write(b: Int) {
                    // A single byte goes through the array form, so every write call becomes one
                    // datagram.
                    write(byteArrayOf(b.toByte()), 0, 1)
                }

                override fun write(b: ByteArray, off: Int, len: Int) {
                    // The ip is resolved on every write, so a host name is looked up each time.
                    socket.send(DatagramPacket(b, off, len, InetAddress.getByName(ip), port))
                }
            }
            // Reads from the link's input stream and writes through the datagram stream above.
            val connection = UDPMavlinkConnection.create(input, output)
            val heartbeat = CommonItem.heartbeat()
            val threadPools = GlobalThreadPools.getInstance()
            threadPools.execute {
                // Three heartbeats one second apart, sent from a pool thread so that the caller is
                // not blocked.
                for (i in 1..3) {
                    // A relink or the link's end closes the socket meanwhile: stop, as an uncaught
                    // exception on a pool thread would end the app.
                    try { connection.send2(mySystemId, myComponentId, heartbeat) } catch (e: java.io.IOException) { break }
                    Thread.sleep(1000)
                }
            }
        }
    }

    /**
     * 检查地面站有没有链接
     */
    fun hasLink(): Boolean {
        // Only the receive side is checked; whether a send side exists is not.
        return link?.receiveConnection != null
    }

    /**
     * Adds num placeholder vehicles with system ids 128 to 127+num, each paired with link 0; for
     * example, num 3 gives 128, 129 and 130. Values outside 1..100 only log an error.
     */
    fun addMockVehicles(num: Int) {
        if (num <= 100 && num > 0) {
            for (i in 128..127 + num) {
                vehicleSystemIdList.add(Pair(i,0))
                vehicleList.add(
                    Vehicle(
                        i,
                        1,
                        "",
                        -1,
                        link,
                        -1,
                        MavAutopilot.MAV_AUTOPILOT_INVALID,
                        MavType.MAV_TYPE_QUADROTOR,
                        0
                    )
                )
            }
            // The listener is notified directly on the calling thread.
            vehicleListener?.OnVehicleListChanged()
        } else {
            Log.e("Vehicle Manager", "不能加入超过100个虚拟无人机，也不能小于等于0个")
        }
    }

    /**
     * The selection decides where mission traffic goes. null stops all mission sends.
     */
    fun setCurrentVehicle(vehicle: Vehicle?) {
        currentVehicle = vehicle
    }

    /**
     * 检查无人机列表
     */
    fun getVehicleLists(): ArrayList<Vehicle> = vehicleList

    /**
     * Returns the same live list. genVehicleList only records the time and does not rebuild
     * anything.
     */
    fun refreshVehicleLists(): ArrayList<Vehicle> {
        genVehicleList()
        return vehicleList
    }

    /**
     * Only stores the current time in last.
     */
    fun genVehicleList() {
        val curTime = System.currentTimeMillis()
        last = curTime
    }

    fun getSender(): MAVLinkSender? = sender

    /**
     * Works out the status word and colour. Armed is always green and reads flying, landing or
     * armed. Disarmed reads ready in green or not ready in yellow, judged by isReadytoFly when
     * canArm is set and by sensor health plus setupComplete otherwise. For example, armed and
     * landing gives 降落中 in green.
     */
    fun calStatus(vehicle: Vehicle) {
        val connectionStatusText:String
        val connectionStatusColor: Int
        if(vehicle.isArm) {
            connectionStatusColor = Color.GREEN
            if (vehicle.isFlying) {
                connectionStatusText = "飞行中"
            } else {
                if (vehicle.isLanding) {
                    connectionStatusText = "降落中"
                } else {
                    connectionStatusText = "解锁"
                }
            }
        }else{
            if(vehicle.canArm){
                if(vehicle.isReadytoFly) {
                    connectionStatusColor = Color.GREEN
                    connectionStatusText = "已准备"
                }else{
                    connectionStatusColor = Color.YELLOW
                    connectionStatusText = "未准备"
                }
            }else{
                if(vehicle.allSensorsHealth && vehicle.setupComplete){
                    connectionStatusColor = Color.GREEN
                    connectionStatusText = "已准备"
                }else{
                    connectionStatusColor = Color.YELLOW
                    connectionStatusText = "未准备"
                }
            }

        }
        // The listener fires only on a change, so repeated heartbeats and status messages with the
        // same result do not flood it.
        if (vehicle.statusText != connectionStatusText || vehicle.statusColor != connectionStatusColor) {
            vehicle.statusText = connectionStatusText
            vehicle.statusColor = connectionStatusColor
            if (statusTextListener != null) statusTextListener?.onStateReturned(vehicle.deviceId, connectionStatusText, connectionStatusColor)
        }
    }

    /**
     * 灵敏度控制,毫秒、默认是5秒
     */
    fun whenDisconnect(time:Long){
        // Takes milliseconds. The worker reads the value on each scan, so a change applies from
        // the next second.
        disconnectTime = time
    }
    /**
     * Registers one handler per message kind. Most handlers act only on component 1 and find the
     * vehicle by systemId alone, so the same systemId arriving on two links updates every Vehicle
     * with that id. Handlers that report a deviceId found in the loop report "N/A" when no vehicle
     * matches.
     */
    fun initListener(){

        messageManager.addOnAutopilotVersionListener(object : MAVLinkCallbacks.AutopilotVersionListener {
                override fun OnAutoPilotVersionReturned(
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
                ){
                    // deviceId becomes the uid as text. This replaces the "N/A" that makes the
                    // heartbeat handler keep requesting the version and the parameters.
                    for (vehicle in vehicleList) {
                        if (componentId == 1 && systemId== vehicle.systemId) {
                            vehicle.deviceId = uid.toString()
                            vehicle.setFirmware(flightSwVersion)
                            if (vehicleListener != null) vehicleListener?.OnVehicleListChanged()
                        }
                    }

                }

            })
        messageManager.addOnHeartBeatListener(object : MAVLinkCallbacks.HeartBeatListener {
                override fun OnHeartBeatIdReturned(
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
                ) {
                    val curTime = System.currentTimeMillis()

                    // Only the autopilot component on link index 0 or 1 creates or refreshes
                    // vehicles.
                    if (componentId == 1
                        && link < 2)
                    {
                        // Runs two passes. For a new pair, the first pass adds the Vehicle and the
                        // second finds it and applies the time, mode and arm state, so even the
                        // first heartbeat fills them in.
                        for (i in 0..1) {
                            if (!vehicleSystemIdList.contains(Pair(systemId,link))) {
                                vehicleSystemIdList.add(Pair(systemId,link))
                                var index = vehicleList.size
                                // The new Vehicle stores the current link and the link type passed
                                // to init.
                                vehicleList.add(Vehicle(systemId, componentId, host, port, this@VehicleManager.link, curTime, autopilot.entry(), type.entry(), this@VehicleManager.type))
                                if (vehicleListener != null) vehicleListener?.OnVehicleListChanged()
                            } else {
                                for (vehicle in vehicleList) {
                                    // Refreshes every vehicle with this systemId, whichever link
                                    // it came in on.
                                    if (vehicle.systemId == systemId) {
                                        vehicle.setCurTime(curTime)
                                        // customMode is decoded by MavCustomModeUtil, and the
                                        // listener fires only when the decoded mode changes.
                                        val cm = MavCustomModeUtil.getCustomMode(customMode.toInt())
                                        if (vehicle.customMode != cm) {
                                            vehicle.customMode = cm
                                            if (customModeListener != null) customModeListener!!.onCustomModeReturned(vehicle.deviceId, cm)
                                        }
                                        val status = baseMode.value()
                                        // Bit 128 of base_mode is the MAVLink armed flag. For
                                        // example, base_mode 217 has it set and 89 does not.
                                        vehicle.isArm = ((status) and 128 != 0)
                                        calStatus(vehicle)
                                    }
                                }
                            }

                        }
                        for (vehicle in vehicleList) {
                            if (vehicle.systemId==systemId) {
                                // Until AUTOPILOT_VERSION has set deviceId, every heartbeat
                                // repeats the version request and a full parameter list request.
                                // The replies fill deviceId, the firmware and the parameters read
                                // by the battery, log and airframe code.
                                if (vehicle.deviceId == "N/A" ) {
                                    sender?.sendMessage(vehicle, VehicleCommand.AUTOPILOT_VERSION)
                                    val paramRequestList = ParamRequestList
                                        .builder()
                                        .targetSystem(vehicle.systemId)
                                        .targetComponent(vehicle.componentId)
                                        .build()
                                    sender?.sendItem(vehicle, paramRequestList)
                                }
                            }
                        }
                    }
                }

            })
        messageManager.addOnGlobalPositionListener( object : MAVLinkCallbacks.GlobalPositionListener {
                override fun OnPositionReturned(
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
                ){
                    // Converted once, before the loop. The Vehicle and the listener get the
                    // converted longitude and latitude, while altitude and speeds pass through
                    // unchanged.
                    val temp = PositionUtil.gps84_To_Gcj02(latitude,longitude)
                    if(componentId == 1) {
                        for (vehicle in vehicleList) {
                            if (systemId == vehicle.systemId) {
                                // setPosition takes longitude first, while setHomePosition further
                                // down takes latitude first.
                                vehicle.setPosition(
                                    temp.wgLon.toFloat(),
                                    temp.wgLat.toFloat(),
                                    altitude,
                                    relativeAlt,
                                    vx,
                                    vy,
                                    vz,
                                    hdg
                                )
                                if (positionListener != null) {
                                    positionListener?.OnPositionListener(
                                        vehicle.deviceId,
                                        temp.wgLon.toFloat(),
                                        temp.wgLat.toFloat(),
                                        altitude,
                                        relativeAlt,
                                        vx,
                                        vy,
                                        vz,
                                        hdg
                                    )
                                }
                                // The heading goes to the sensor and compass check callbacks only
                                // for the selected vehicle.
                                if (vehicle == currentVehicle) {
                                    sensorCheckCallback?.onYawCallback(hdg)
                                    compassCheckCallback?.onYawCallback(hdg)
                                }
                                vehicle.log?.altitudeRelative = String.format("%.1f", relativeAlt)
                                vehicle.log?.altitudeAMSL = String.format("%.1f", altitude)
                            }

                        }
                    }

                }
            })
        messageManager.addOnMissionRequestListener(object : MAVLinkCallbacks.MissionRequest {
                override fun OnNext(systemId: Int, componentId: Int, seq: Int) {
                    if (componentId ==1) {
                        var deviceId = "N/A"
                        for (vehicle in vehicleList) {
                            if (systemId == vehicle.systemId) {
                                deviceId = vehicle.deviceId
                            }
                        }
                        // Mission upload answers each request by sending missionList[seq].
                        // Progress is (seq+1)/(size+1), so seq 4 of 19 gives 0.25. It is above 0
                        // from the first item on and never reaches 1.0 here; only an accepted ack
                        // sets it.
                        if (seq < missionList.size) {
                            // An upload needs a selected vehicle. Without one, the request is
                            // dropped with no reply.
                            currentVehicle ?: return
                            sender?.sendItem(currentVehicle!!, missionList[seq])
                            missionPercent = (seq + 1).toDouble() / (missionList.size + 1)
                            if (missionProgressListener != null) missionProgressListener!!.OnMissionProgessChanged(deviceId, missionPercent)
                        } else {
                            // A request past the end of missionList gets no item and no change in
                            // progress.
                            Log.e("Out of Range", "任务队列数组越界")
                        }
                    }

                }

            })

        messageManager.addOnMissionAckListener(object : MAVLinkCallbacks.MissionAckListener {
                override fun OnMissionAck(
                    systemId: Int,
                    componentId: Int,
                    type: MavMissionResult,
                    missionType: MavMissionType
                ){
                    if (componentId ==1) {
                        var deviceId = "N/A"
                        for (vehicle in vehicleList) {
                            if (systemId == vehicle.systemId) {
                                deviceId = vehicle.deviceId
                            }
                        }
                        // Upload progress is not touched while a download holds the lock.
                        if (downloadLock) return
                        when (type) {
                            MavMissionResult.MAV_MISSION_ACCEPTED -> {
                                // Reports 1.0 or -1.0 only if an upload was reported as under way.
                                // Either way, progress goes back to 0.0, the idle value.
                                if (missionPercent != 0.0) {
                                    missionPercent = 1.0
                                    if (missionProgressListener != null) missionProgressListener!!.OnMissionProgessChanged(deviceId, missionPercent)
                                }
                                missionPercent = 0.0
                            }
                            else -> {
                                if (missionPercent != 0.0) {
                                    missionPercent = -1.0
                                    if (missionProgressListener != null) missionProgressListener!!.OnMissionProgessChanged(deviceId, missionPercent)
                                }
                                missionPercent = 0.0
                            }
                        }
                    }

                }
            })


        messageManager.addOnSystemStatusListener(object : MAVLinkCallbacks.SystemStatusListener {
         override fun OnSysStatusReturned(
            systemId: Int,
            componentId: Int,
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
        ){
        if (componentId ==1) {
            var deviceId = "N/A"
            // sensorStatusInt is called for each sensor with its present, enabled and health
            // entries. Only the GPS and prearm results are kept, and both are read further down.
            MavSysStatusUtil.sensorStatusInt(
                sensorsPresent.sensor3DGyro,
                sensorsEnabled.sensor3DGyro,
                sensorsHealth.sensor3DGyro
            )
            MavSysStatusUtil.sensorStatusInt(
                sensorsPresent.sensor3DAccel,
                sensorsEnabled.sensor3DAccel,
                sensorsHealth.sensor3DAccel
            )
            MavSysStatusUtil.sensorStatusInt(
                sensorsPresent.sensor3DMag,
                sensorsEnabled.sensor3DMag,
                sensorsHealth.sensor3DMag
            )
            MavSysStatusUtil.sensorStatusInt(
                sensorsPresent.sensorAbsolutePressure,
                sensorsEnabled.sensorAbsolutePressure,
                sensorsHealth.sensorAbsolutePressure
            )
            MavSysStatusUtil.sensorStatusInt(
                sensorsPresent.sensorDifferentialPressure,
                sensorsEnabled.sensorDifferentialPressure,
                sensorsHealth.sensorDifferentialPressure
            )
            val gpsStatus = MavSysStatusUtil.sensorStatusInt(
                sensorsPresent.sensorGPS,
                sensorsEnabled.sensorGPS,
                sensorsHealth.sensorGPS
            )
            MavSysStatusUtil.sensorStatusInt(
                sensorsPresent.sensorOpticalFlow,
                sensorsEnabled.sensorOpticalFlow,
                sensorsHealth.sensorOpticalFlow
            )
            MavSysStatusUtil.sensorStatusInt(
                sensorsPresent.sensorVisionPosition,
                sensorsEnabled.sensorVisionPosition,
                sensorsHealth.sensorVisionPosition
            )
            MavSysStatusUtil.sensorStatusInt(
                sensorsPresent.sensorLaserPosition,
                sensorsEnabled.sensorLaserPosition,
                sensorsHealth.sensorLaserPosition
            )
            MavSysStatusUtil.sensorStatusInt(
                sensorsPresent.sensorExternalGroundTruth,
                sensorsEnabled.sensorExternalGroundTruth,
                sensorsHealth.sensorExternalGroundTruth
            )
            MavSysStatusUtil.sensorStatusInt(
                sensorsPresent.sensorAngularRateControl,
                sensorsEnabled.sensorAngularRateControl,
                sensorsHealth.sensorAngularRateControl
            )
            MavSysStatusUtil.sensorStatusInt(
                sensorsPresent.sensorAttitudeStabilization,
                sensorsEnabled.sensorAttitudeStabilization,
                sensorsHealth.sensorAttitudeStabilization
            )
            MavSysStatusUtil.sensorStatusInt(
                sensorsPresent.sensorYawPosition,
                sensorsEnabled.sensorYawPosition,
                sensorsHealth.sensorYawPosition
            )
            MavSysStatusUtil.sensorStatusInt(
                sensorsPresent.sensorZAltitudeControl,
                sensorsEnabled.sensorYawPosition,
                sensorsHealth.sensorZAltitudeControl
            )
            MavSysStatusUtil.sensorStatusInt(
                sensorsPresent.sensorXYPositionControl,
                sensorsEnabled.sensorXYPositionControl,
                sensorsHealth.sensorXYPositionControl
            )
            MavSysStatusUtil.sensorStatusInt(
                sensorsPresent.sensorMotorOutputs,
                sensorsEnabled.sensorMotorOutputs,
                sensorsHealth.sensorMotorOutputs
            )
            MavSysStatusUtil.sensorStatusInt(
                sensorsPresent.sensorRcReceiver,
                sensorsEnabled.sensorRcReceiver,
                sensorsHealth.sensorRcReceiver
            )
            MavSysStatusUtil.sensorStatusInt(
                sensorsPresent.sensor3DGyro2,
                sensorsEnabled.sensor3DGyro2,
                sensorsHealth.sensor3DGyro2
            )
            MavSysStatusUtil.sensorStatusInt(
                sensorsPresent.sensor3DAccel2,
                sensorsEnabled.sensor3DAccel2,
                sensorsHealth.sensor3DAccel2
            )
            MavSysStatusUtil.sensorStatusInt(
                sensorsPresent.sensor3DMag2,
                sensorsEnabled.sensor3DMag2,
                sensorsHealth.sensor3DMag2
            )
            MavSysStatusUtil.sensorStatusInt(
                sensorsPresent.geofence,
                sensorsEnabled.geofence,
                sensorsHealth.geofence
            )
            MavSysStatusUtil.sensorStatusInt(
                sensorsPresent.ahrs,
                sensorsEnabled.ahrs,
                sensorsHealth.ahrs
            )
            MavSysStatusUtil.sensorStatusInt(
                sensorsPresent.ahrs,
                sensorsEnabled.ahrs,
                sensorsHealth.ahrs
            )
            MavSysStatusUtil.sensorStatusInt(
                sensorsPresent.reverseMotor,
                sensorsEnabled.reverseMotor,
                sensorsHealth.reverseMotor
            )
            MavSysStatusUtil.sensorStatusInt(
                sensorsPresent.logging,
                sensorsEnabled.logging,
                sensorsHealth.logging
            )
            MavSysStatusUtil.sensorStatusInt(
                sensorsPresent.sensorBattery,
                sensorsEnabled.sensorBattery,
                sensorsHealth.sensorBattery
            )
            MavSysStatusUtil.sensorStatusInt(
                sensorsPresent.sensorProximity,
                sensorsEnabled.sensorProximity,
                sensorsHealth.sensorProximity
            )
            MavSysStatusUtil.sensorStatusInt(
                sensorsPresent.sensorSatcom,
                sensorsEnabled.sensorSatcom,
                sensorsHealth.sensorSatcom
            )
            val prearmStatus = MavSysStatusUtil.sensorStatusInt(
                sensorsPresent.prearmCheck,
                sensorsEnabled.prearmCheck,
                sensorsHealth.prearmCheck
            )
            MavSysStatusUtil.sensorStatusInt(
                sensorsPresent.obstacleAvoidance,
                sensorsEnabled.obstacleAvoidance,
                sensorsHealth.obstacleAvoidance
            )
            MavSysStatusUtil.sensorStatusInt(
                sensorsPresent.sensorPropulsion,
                sensorsEnabled.sensorPropulsion,
                sensorsHealth.sensorPropulsion
            )
            MavSysStatusUtil.sensorStatusInt(
                sensorsPresent.extensionUsed,
                sensorsEnabled.extensionUsed,
                sensorsHealth.extensionUsed
            )

            // The sensor status listener gets the raw lists for every match, while the check
            // callbacks get them only for the selected vehicle. A prearm status of 2 or 3 allows
            // arming and 3 also means ready; for example, 2 shows a disarmed vehicle as 未准备 in
            // yellow.
            for (vehicle in vehicleList) {
                if (systemId == vehicle.systemId) {
                    deviceId = vehicle.deviceId
                    if (sensorStatusListener != null) sensorStatusListener!!.onSensorStatusReturned(deviceId, sensorsPresent, sensorsEnabled, sensorsHealth)
                    if (vehicle == currentVehicle) {
                        sensorCheckCallback?.onSensorStatusCallback(sensorsPresent, sensorsEnabled, sensorsHealth)
                        compassCheckCallback?.onSensorStatusCallback(sensorsPresent, sensorsEnabled, sensorsHealth)
                    }
                    vehicle.allSensorsHealth = allSensorsHealth
                    vehicle.canArm = prearmStatus >= 2
                    vehicle.isReadytoFly = prearmStatus == 3
                    calStatus(vehicle)
                }
            }
            // A GPS status of 1 or 2 raises the GPS warning with the last matched deviceId.
            when (gpsStatus) {
                1, 2 -> {
                    if (warningListener != null) warningListener!!.OnGPSUnready(deviceId)
                }
            }
        }

    }


})

        messageManager.addOnBatteryStatusListener(object : MAVLinkCallbacks.BatteryStatusListener {
                override fun OnBatteryStatusReturned(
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
                ) {
                    if (componentId == 1) {
                        for (vehicle in vehicleList) {
                            if (systemId == vehicle.systemId) {
                                val deviceId = vehicle.deviceId
                                val remain : Int
                                val voltageList = voltages.toMutableList()
                                // For these two airframes the voltages are multiplied by 6 for the
                                // listener only. The percentage is mapped from voltages[0] in
                                // millivolts, linearly from 3.5 V as 0 to 4.4 V as 100, so 4000 mV
                                // gives 55. Other airframes use the reported batteryRemaining.
                                if(vehicle.airframe == VehicleAirframes.PIE_UX8 || vehicle.airframe == VehicleAirframes.PIE_UX25_V2){
                                    val temp = voltageList.size
                                    for(i in 0 until temp){
                                        voltageList[i] = voltageList[i]*6
                                    }
                                    val maxVoltage = 4.4
                                    val minVoltage = 3.5
                                    var averageCellBattery = 0
                                    for(u in 0..5){
                                        val oneCellVolt = voltages[0]/1000.0
                                        val oneCellPer = (((oneCellVolt-minVoltage)/(maxVoltage-minVoltage))*100)
                                        averageCellBattery+=oneCellPer.toInt()
                                    }
                                    averageCellBattery/=6
                                    remain =  averageCellBattery
                                }else{
                                    remain = batteryRemaining
                                }

                                vehicle.batteryRemain = remain
                                // The Vehicle keeps the unscaled voltages, while the listener gets
                                // the scaled copy.
                                vehicle.batteryVoltage = voltages
                                vehicle.batteryTemperature = temperature

                                // The thresholds are fractions of 1, so the remaining percent is
                                // divided by 100. For example, 25% is 0.25, which meets a
                                // BAT_LOW_THR of 0.3. A missing parameter skips its level.
                                val lowBat = vehicle.getParam("BAT_LOW_THR")?.paramValue()
                                val lowBatRTL = vehicle.getParam("BAT_CRIT_THR")?.paramValue()
                                val lowBatLand = vehicle.getParam("BAT_EMERGEN_THR")?.paramValue()

                                // The most severe level is checked first, and at most one warning
                                // fires per message. Each flag allows one warning until takeoff or
                                // landing, as detected from throttle, sets it true again.
                                if (lowBatLand != null && vehicle.batteryRemain.toFloat()/100 <= lowBatLand && vehicle.batteryLandStatus) {
                                    vehicle.batteryLandStatus = false
                                    warningListener?.OnLowBatteryLand(deviceId)
                                } else if (lowBatRTL != null && vehicle.batteryRemain.toFloat()/100 <= lowBatRTL && vehicle.batteryRTLStatus) {
                                    vehicle.batteryRTLStatus = false
                                    warningListener?.OnLowBatteryRTL(deviceId)
                                } else if (lowBat != null && vehicle.batteryRemain.toFloat()/100 <= lowBat && vehicle.batteryWarnStatus) {
                                    vehicle.batteryWarnStatus = false
                                    warningListener?.OnLowBattery(deviceId)
                                }
                                if (batteryListener != null) batteryListener?.OnBatteryStateGet(deviceId, remain,timeRemaining, chargeState.entry(), temperature, voltageList)
                            }

                        }
                    }

                }
            })

        messageManager.addOnLocalPositionNedListener(object : MAVLinkCallbacks.LocalPositionListener {
                override fun OnLocalPositionReturned(
                    systemId: Int,
                    componentId: Int,
                    x: Float,
                    y: Float,
                    z: Float,
                    vx: Float,
                    vy: Float,
                    vz: Float
                ) {
                    if(componentId == 1) {
                        var deviceId = "N/A"
                        var relativeAlt = 0.0F
                        // Horizontal distance and speed come from the north and east parts: x 3
                        // and y 4 give 5. heightSpeed drops the sign of vz.
                        val flightDistance = (x.pow(2).plus(y.pow(2))).pow(0.5F)
                        val distanceSpeed = ((vx.pow(2).plus(vy.pow(2))).pow(0.5F))
                        val heightSpeed = abs(vz)
                        for (vehicle in vehicleList) {
                            if (systemId == vehicle.systemId) {
                                deviceId = vehicle.deviceId
                                // relativeAlt is the value stored on the vehicle by the position
                                // and altitude messages, not derived from z.
                                relativeAlt = vehicle.relativeAlt
                                vehicle.flightDistance = flightDistance
                                vehicle.distanceSpeed = distanceSpeed
                                vehicle.heightSpeed = heightSpeed
                            }

                        }
                        // Called even when no vehicle matches, with deviceId "N/A" and altitude 0.
                        if (localPositionListener != null) localPositionListener!!.OnLocalPositionReturned(
                            deviceId,
                            flightDistance,
                            relativeAlt,
                            distanceSpeed,
                            heightSpeed
                        )
                    }

                }
            })

        messageManager.addOnMissionItemReachedListener(object : MAVLinkCallbacks.MissionItemReachedListener {
            override fun OnMissionItemReached(systemId: Int, componentId: Int, seq: Int){
                var deviceId = "N/A"
                if (componentId ==1) {
                    for (vehicle in vehicleList) {
                        if (systemId == vehicle.systemId) {
                            deviceId = vehicle.deviceId
                        }
                    }
                    // A seq beyond missionList is ignored, so every report is ignored while no
                    // mission is known here.
                    if(missionList.size<=seq) return
                    // Only NAV_WAYPOINT items advance wayPointReached, and only once per seq.
                    // Other items leave the last waypoint index in place.
                    if(missionList[seq].command().entry() == MavCmd.MAV_CMD_NAV_WAYPOINT && lastSeq!=seq) {
                        wayPointReached = getWaypointIndexInMissionList(seq)
                        lastSeq=seq
                        Log.e("OnMissionItemReached","wayPointReached/wayPointCount = ${wayPointReached+1}/${wayPointCount}")
                    }
                    // The final item reports completion even with no selected vehicle. The
                    // per-waypoint callbacks below need one.
                    if (seq == missionList.size - 1) {
                        if (missionFinishListener != null) missionFinishListener?.OnMissionFinished(deviceId)
                    }
                    currentVehicle ?: return
                    // These compare the zero-based waypoint index. With 5 waypoints, index 0 fires
                    // OnTheFirstMissionFinished and index 4 fires OnTheLastSecondMissionFinished.
                    if (wayPointReached == 0) if(missionFinishListener!=null) missionFinishListener?.OnTheFirstMissionFinished(deviceId)
                    if (wayPointReached == wayPointCount - 1) if(missionFinishListener!=null) missionFinishListener?.OnTheLastSecondMissionFinished(deviceId)
                    // Reports wayPointReached for every reached item. A non-waypoint item repeats
                    // the previous waypoint's index, or -1 before the first waypoint.
                    if (missionFinishListener != null) missionFinishListener?.OnMissionItemFinished(deviceId, wayPointReached)
                }
            }
        })

        messageManager.addOnGPSRawIntListener(object : MAVLinkCallbacks.GPSRawIntListener {
            override fun OnGPSRawIntReturned(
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
            ) {
                var signal = 0
                // The signal level comes from the worse of HDOP and VDOP, which arrive in
                // hundredths. Up to 1.0 is 3, up to 1.4 is 2, up to 3.0 is 1, and anything above
                // is 0. For example, eph 120 and epv 90 give 1.2 and level 2.
                val dop = max(eph / 100F, epv / 100F)
                if (dop <= 1F) {
                    signal = 3
                } else {
                    if (dop <= 1.4F) {
                        signal = 2
                    } else {
                        if (dop <= 3F) {
                            signal = 1
                        }
                    }
                }
                if (componentId == 1) {
                    var deviceId = "N/A"
                    for (vehicle in vehicleList) {
                        if (systemId == vehicle.systemId) {
                            deviceId = vehicle.deviceId
                            vehicle.satellite = signal
                        // Latitude and longitude arrive as degrees times 10^7 and are logged
                        // without the conversion that the position handler applies.
                        vehicle.log?.gps_lat = String.format("%.6f", lat.toFloat() / 10.0.pow(7))
                        vehicle.log?.gps_lon =  String.format("%.6f", lon.toFloat() / 10.0.pow(7))
                        vehicle.log?.gps_hdop = String.format("%.1f", eph / 100F)
                        vehicle.log?.gps_vdop = String.format("%.1f", epv / 100F)
                        vehicle.log?.gps_courseOverGround = String.format("%.1f", cog / 100F)
                        vehicle.log?.gps_lock = (fixType.value()).toString()
                        // A count of 255 is logged as 0.
                        vehicle.log?.gps_count = (if (satellitesVisible == 255) "0" else satellitesVisible.toString())
                        }
                    }
                    // The listener gets the raw satellite count and fix type along with the level.
                    if (gpsListener != null) gpsListener?.OnGPSReturned(deviceId, satellitesVisible, signal, fixType)
                }
            }

            override fun OnGPS2RawReturned(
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
            ) {
                if (componentId == 1) {
                    var deviceId = "N/A"
                    for (vehicle in vehicleList) {
                        if (systemId == vehicle.systemId) {
                            deviceId = vehicle.deviceId
                        }

                    }
                }
            }

        })

        messageManager.addOnHomePositionListener(object : MAVLinkCallbacks.HomePositionListener {
                override fun OnHomePositionReturned(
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
                    timeUsec:BigInteger
                ){
                    // Converted with the same function as live positions before being stored as
                    // home.
                    val temp = PositionUtil.gps84_To_Gcj02(latitude,longitude)
                    if (componentId == 1) {
                        for (vehicle in vehicleList) {
                            if (systemId == vehicle.systemId) {
                                val deviceId = vehicle.deviceId
                                vehicle.setHomePosition(temp.wgLat.toFloat(),temp.wgLon.toFloat(),altitude)
                            }
                        }
                    }

                }
            })

        messageManager.addOnAttitudeTargetListener(object : MAVLinkCallbacks.AttitudeTargetListener {
                override fun OnAttitudeTargetReturned(
                    systemId: Int,
                    componentId: Int,
                    timeBootMs: Long,
                    typeMask: Int,
                    q: List<Float>,
                    bodyRollRate: Float,
                    bodyPitchRate: Float,
                    bodyYawRate: Float,
                    thrust: Float
                ) {
                    if (componentId == 1) {
                        for (vehicle in vehicleList) {
                            if (systemId == vehicle.systemId) {
                                val deviceId = vehicle.deviceId
                                vehicle.thrust = thrust
                                // Rates arrive in rad/s and are logged in degrees per second; 0.5
                                // rad/s prints as 28.6.
                                vehicle.log?.setpoint_rollRate = String.format("%.1f",  bodyRollRate * 180 / PI)
                                vehicle.log?.setpoint_pitchRate = String.format("%.1f", bodyPitchRate * 180 / PI)
                                vehicle.log?.setpoint_yawRate = String.format("%.1f", bodyYawRate * 180 / PI)
                                // The setpoint angles are logged only when quaternion2euler
                                // returns exactly three values.
                                val euler = CalcUtils.quaternion2euler(q.toMutableList())
                                if (euler.size == 3) {
                                    vehicle.log?.setpoint_roll = String.format("%.1f", euler[0] )
                                    vehicle.log?.setpoint_pitch = String.format("%.1f", euler[1] )
                                    vehicle.log?.setpoint_yaw = String.format("%.1f", euler[2] )
                                }
                            }

                        }
                    }

                }
            })
        messageManager.addOnAttitudeListener(object : MAVLinkCallbacks.AttitudeListener {
                override fun OnAttitudeReturned(
                    systemId: Int,
                    componentId: Int,
                    timeBootMs: Long,
                    roll: Float,
                    pitch: Float,
                    yaw: Float,
                    rollSpeed: Float,
                    pitchSpeed: Float,
                    yawSpeed: Float
                ) {
                    if (componentId == 1) {
                        var deviceId = "N/A"
                        for (vehicle in vehicleList) {
                            if (systemId == vehicle.systemId) {
                                deviceId = vehicle.deviceId
                                vehicle.yaw = yaw
                                vehicle.roll = roll
                                vehicle.pitch = pitch
                            // Converts radians to degrees. A negative heading gets 360 added, so
                            // -1.5708 rad, which is -90, logs as 270.0, while roll and pitch keep
                            // their sign. The Vehicle fields keep radians.
                            val heading = yaw / PI * 180F
                            val r = roll / PI * 180F
                            val p = pitch / PI * 180F
                            if (heading < 0F) vehicle.log?.heading = String.format("%.1f", 360F + heading)
                            else vehicle.log?.heading = String.format("%.1f", heading)
                            vehicle.log?.roll = String.format("%.1f", r)
                            vehicle.log?.pitch = String.format("%.1f", p)

                            if (vehicle == currentVehicle) sensorCheckCallback?.onRollPitchCallback(roll, pitch)
                            // The listener gets the angles in radians.
                            if (attitudeListener != null) attitudeListener!!.OnAttutudeReturned(deviceId, roll, pitch, yaw)
                            }
                        }
                    }
                }
            })
        messageManager.addOnCurrentMissionListener(object : MAVLinkCallbacks.CurrentMissionListener {
                override fun OnCurrentMissionReturned(systemId: Int, componentId: Int, seq: Int) {
                    if (componentId == 1) {
                        for (vehicle in vehicleList) {
                            if (systemId == vehicle.systemId) {
                                val deviceId = vehicle.deviceId
                                // seq is the item the vehicle reports as current. genLogs uses it
                                // to find the bearing to the next waypoint.
                                vehicle.seq = seq
                                vehicle.log?.missionItemIndex = "$seq"
                            }
                        }
                    }
                }
            })
        messageManager.addOnAltitudeListener(object : MAVLinkCallbacks.AltitudeListener {
                override fun OnAltitudeReturned(
                    systemId: Int,
                    componentId: Int,
                    timeUsec: BigInteger,
                    altitudeMonotonic: Float,
                    altitudeAmsl: Float,
                    altitudeLocal: Float,
                    altitudeRelative: Float,
                    altitudeTerrain: Float,
                    bottomClearance: Float
                ){
                    if(componentId == 1) {
                        for (vehicle in vehicleList) {
                            if (systemId == vehicle.systemId) {
                                val deviceId = vehicle.deviceId
                                // Only the relative altitude is kept; the local position handler
                                // reads it back.
                                vehicle.relativeAlt = altitudeRelative
                            }

                        }
                    }
                }
            })

        messageManager.addSensorCalibrationStatusTextListener(object : MAVLinkCallbacks.SensorCalibrationStatusTextListener {
                override fun onStatusTextListener(
                    systemId: Int,
                    componentId: Int,
                    statusText: String) {
                    if(componentId == 1) {
                        for (vehicle in vehicleList) {
                            if (systemId == vehicle.systemId) {
                                val deviceId = vehicle.deviceId
                                if (sensorCalibrationStatusTextListener != null) sensorCalibrationStatusTextListener!!.onStatusTextListener(vehicle.deviceId, statusText)
                            }
                        }
                    }
                }
            })

        messageManager.addParamValueListener(object : MAVLinkCallbacks.ParamValueListener {
                override fun OnParmaValueReturned(
                    systemId: Int,
                    componentId: Int,
                    paramValue: ParamValue
                ) {

                    if(componentId == 1) {
                        for (vehicle in vehicleList) {
                            if (systemId == vehicle.systemId) {
                                val deviceId = vehicle.deviceId
                                // Every parameter is stored on the vehicle. getParam later serves
                                // the battery thresholds and the Hobbs halves from this store.
                                vehicle.setParam(paramValue)
                                if (paramValue.paramCount() != vehicle.paramsAmount) {
                                    vehicle.paramsAmount = paramValue.paramCount() //总参数个数
                                }
                                // The value is read as the integer in the float's bits. That
                                // airframe number picks the name and the special battery and
                                // status-text handling.
                                if (paramValue.paramId() == "SYS_AUTOSTART") {
                                    vehicle.airframe =
                                        java.lang.Float.floatToIntBits(paramValue.paramValue())
                                    Log.e("snz","_____________"+vehicle.airframe)
                                    when (vehicle.airframe) {
                                        VehicleAirframes.F450 -> vehicle.name = "F450"
                                        VehicleAirframes.PIE_UX8 -> vehicle.name = "PIE-UX8"
                                        VehicleAirframes.PIE_UX25_V2 -> vehicle.name = "PIE-UX25-V2"
                                        else -> vehicle.name = "未知"
                                    }
                                }

                            }
                        }
                    }
                }

            })

        messageManager.addMissionCountListener(object : MAVLinkCallbacks.MissionCountListener {
                override fun OnMissionCountReturned(
                    systemId: Int,
                    componentId: Int,
                    count: Int,
                    missionType: MavMissionType
                ) {
                    // Only one mission download runs at a time. The lock is set here and cleared
                    // by the worker thread below, or at once when no vehicle is selected, and while
                    // it is set the MISSION_ACK handler ignores acks.
                    if (downloadLock) return
                    downloadLock = true
                    var deviceId = "N/A"
                    if (componentId ==1) {
                        for (vehicle in vehicleList) {
                            if (systemId == vehicle.systemId) {
                                deviceId = vehicle.deviceId
                            }
                        }
                    }

                    // With no selected vehicle, nothing is requested and the lock is released at
                    // once.
                    currentVehicle?:run { downloadLock = false; return }
                    currentVehicle!!.missionItemList.clear()
                    currentVehicle!!.missionItemIntList.clear()
                    missionCount = count
                    // Download state is reset before the worker starts, so the item handler
                    // expects seq 0 first.
                    nextSeq = 0

                    val threadPools = GlobalThreadPools.getInstance()
                    threadPools.execute {
                        var timeOutCount = 0
                        // A local variable, separate from the class field of the same name that
                        // tracks reached waypoints.
                        var lastSeq = -1
                        var item = MissionRequestInt
                            .builder()
                            .targetSystem(systemId)
                            .targetComponent(componentId)
                            .seq(nextSeq)
                            .missionType(missionType)
                            .build()
                        // First request, for item 0. Later requests come from the item handler as
                        // each item arrives, and from the loop below when progress stalls.
                        sender?.sendItem(currentVehicle!!, item)
                        // 每秒检查一次进度，同一序号连续3次无进展视为超时
                        while (nextSeq < missionCount && timeOutCount < 3) {
                            // A stall is a tick in which nextSeq did not move: the request is
                            // resent and the stall is counted, while any progress resets the
                            // count. Ticks are one second apart, so three stalled ticks in a row
                            // end the download. With a count of 0 the loop never runs and the lock
                            // is released straight away.
                            if (lastSeq == nextSeq) {
                                item = MissionRequestInt
                                    .builder()
                                    .targetSystem(systemId)
                                    .targetComponent(componentId)
                                    .seq(nextSeq)
                                    .missionType(missionType)
                                    .build()
                                sender?.sendItem(currentVehicle ?: run { downloadLock = false; return@execute }, item)
                                // The thread stops if the selection is cleared while the download
                                // is running, and the lock is released.
                                if (currentVehicle == null) run { downloadLock = false; return@execute }
                                timeOutCount++
                            } else {
                                timeOutCount = 0
                            }
                            lastSeq = nextSeq
                            Thread.sleep(1000)
                        }
                        // A timeout reports -1.0 progress on the UI thread. A finished download
                        // leaves the loop with no notice from here.
                        if (timeOutCount == 3) {
                            Log.e("TimeOut", "MissionRequest SEQ=${nextSeq} failed")
                            ThreadUtils.runOnUiThread {
                                if (missionListDownloadListener != null) missionListDownloadListener!!.onMissionDownloadProgressReturned(deviceId, -1.0)
                            }
                        }
                        // Also released after success.
                        downloadLock = false
                    }
                }

            })


        messageManager.addMissionItemListener(object : MAVLinkCallbacks.MissionItemListener {
                override fun OnMissionItemReturned(
                    systemId: Int,
                    componentId: Int,
                    missionItem: MissionItem
                ) {

                }

                override fun OnMissionItemIntReturned(
                    systemId: Int,
                    componentId: Int,
                    missionItemInt: MissionItemInt
                ) {

                    if (componentId ==1) {
                        for (vehicle in vehicleList) {
                            if (systemId == vehicle.systemId) {
                                val deviceId = vehicle.deviceId
                                // Items are accepted only in order: the list size is the seq
                                // expected next. A repeated or early item is ignored, and the
                                // handler returns without checking other vehicles.
                                if (vehicle.missionItemIntList.size != missionItemInt.seq()) return
                                vehicle.missionItemIntList.add(missionItemInt)
                                // Progress is (seq+1)/count, so item 4 of 10 gives 0.5 and the
                                // last item gives 1.0.
                                missionDownloadPercent = (missionItemInt.seq() + 1) / missionCount.toDouble()
                                if (missionListDownloadListener != null) missionListDownloadListener!!.onMissionDownloadProgressReturned(deviceId, missionDownloadPercent)
                                // Tells the worker that progress was made.
                                nextSeq = missionItemInt.seq() + 1
                                // Each item asks for the next one. After the last item, the list
                                // goes to the listener, is copied into missionList as the active
                                // mission and is acknowledged as accepted.
                                if (missionItemInt.seq() + 1 != missionCount) {
                                    val item = MissionRequestInt
                                        .builder()
                                        .targetSystem(systemId)
                                        .targetComponent(componentId)
                                        .seq(missionItemInt.seq() + 1)
                                        .missionType(missionItemInt.missionType())
                                        .build()
                                    currentVehicle?:return
                                    sender?.sendItem(currentVehicle!!, item)

                                } else {
                                    if (missionListDownloadListener != null) missionListDownloadListener!!.onMissionDownloadFinishedReturned(deviceId, vehicle.missionItemIntList)
                                    // Copies the items into missionList and recounts waypoints, so
                                    // reached-waypoint tracking follows the downloaded mission.
                                    setMissionInfo(vehicle.missionItemIntList)
                                    val item = MissionAck
                                        .builder()
                                        .targetSystem(systemId)
                                        .targetComponent(componentId)
                                        .missionType(missionItemInt.missionType())
                                        .type(MavMissionResult.MAV_MISSION_ACCEPTED)
                                        .build()
                                    currentVehicle?:return
                                    sender?.sendItem(currentVehicle!!, item)
                                }
                            }

                        }
                    }


                }

            })

        messageManager.addExtendedSysStateListener(object : MAVLinkCallbacks.ExtendedSysStateListener{
                override fun onExtendedSysStateReturned(
                    systemId: Int,
                    componentId: Int,
                    vtolState: MavVtolState,
                    landedState: MavLandedState
                ) {
                    // Matches on systemId for any component. Landing clears isFlying. Undefined
                    // and takeoff states leave both flags as they were before calStatus runs.
                    for(vehicle in vehicleList) {
                        if (systemId == vehicle.systemId) {
                            val deviceId = vehicle.deviceId
                            when (landedState) {
                                MavLandedState.MAV_LANDED_STATE_ON_GROUND -> {
                                    vehicle.isFlying = false
                                    vehicle.isLanding = false
                                }
                                MavLandedState.MAV_LANDED_STATE_IN_AIR -> {
                                    vehicle.isFlying = true
                                    vehicle.isLanding = false
                                }
                                MavLandedState.MAV_LANDED_STATE_LANDING -> {
                                    vehicle.isFlying = false
                                    vehicle.isLanding = true
                                }
                                MavLandedState.MAV_LANDED_STATE_UNDEFINED -> {
                                }
                                MavLandedState.MAV_LANDED_STATE_TAKEOFF -> {
                                }
                            }
                            calStatus(vehicle)
                        }
                    }
                }

            })

        //实时地面速度
        messageManager.addVfrHudListener(object : MAVLinkCallbacks.VfrHudListener{
                override fun onVfrHudReturned(
                    systemId: Int,
                    componentId: Int,
                    airspeed: Float,
                    groundspeed: Float,
                    heading: Int,
                    throttle: Int,
                    alt: Float,
                    climb: Float
                ) {
                    if(componentId == 1) {
                        for (vehicle in vehicleList) {
                            if (systemId == vehicle.systemId) {
                                val deviceId = vehicle.deviceId
                                // The listener gets every HUD update. Air and ground speed go to
                                // the sensor check only for the selected vehicle.
                                vfrHudListener?.onVfrHudReturned(deviceId, airspeed, groundspeed, heading, throttle, alt, climb)
                                if (vehicle == currentVehicle) sensorCheckCallback?.onAirGroundSpeedCallback(airspeed, groundspeed)
                                vehicle.throttle = throttle
                                // Throttle decides flight state. A throttle of 0 while FLYING
                                // counts as a landing and stops log recording, and a throttle
                                // above 0 while CONNECTED counts as a takeoff and starts it. Both
                                // reset the three battery warning flags, so each level can warn
                                // once per flight; other statuses are left alone.
                                if (throttle == 0 && vehicle?.connectionStatus == Vehicle.FLYING) { //落地
                                    vehicle.connectionStatus = Vehicle.CONNECTED
                                    vehicle.log?.record = false
                                    missionFinishListener?.OnLand(deviceId)
                                    vehicle.batteryLandStatus = true
                                    vehicle.batteryRTLStatus = true
                                    vehicle.batteryWarnStatus = true
                                } else if (throttle > 0 && vehicle.connectionStatus == Vehicle.CONNECTED) { //起飞
                                    vehicle.connectionStatus = Vehicle.FLYING
                                    vehicle.log?.record = true
                                    vehicle.log?.recordTimestamp = System.currentTimeMillis()
                                    missionFinishListener?.OnTakeoff(deviceId)
                                    vehicle.batteryLandStatus = true
                                    vehicle.batteryRTLStatus = true
                                    vehicle.batteryWarnStatus = true
                                }

                                vehicle.log?.groundSpeed = String.format("%.1f", groundspeed)
                                vehicle.log?.airSpeed = String.format("%.1f", airspeed)
                                vehicle.log?.climbRate = String.format("%.1f",climb)
                                vehicle.log?.throttlePct = throttle.toString()
                            }

                        }
                    }

                }

            })

        //飞行消息回显
        messageManager.addStatusTextListener(object : MAVLinkCallbacks.StatusTextListener {
                override fun onStatusTextReturned(
                    systemId: Int,
                    componentId: Int,
                    payload: ByteArray,
                    severity: Int,
                    text: String
                ) {
                    if (componentId == 1) {
                        for (vehicle in vehicleList) {
                            if (systemId== vehicle.systemId) {
                                val deviceId = vehicle.deviceId
                                // For these two airframes, the text is decoded from the raw
                                // payload without its first byte. Other airframes use the text as
                                // decoded.
                                val str = when (vehicle.airframe) {
                                    VehicleAirframes.PIE_UX8 -> StringUtils.byteArrayUTF8(payload.drop(1).toByteArray())
                                    VehicleAirframes.PIE_UX25_V2 -> StringUtils.byteArrayUTF8(payload.drop(1).toByteArray())
                                    else -> text
                                }
                                // Only the four most severe levels reach OnErrorLog, matched
                                // against their enum ordinals.
                                when(severity){
                                    MavSeverity.MAV_SEVERITY_EMERGENCY.ordinal,MavSeverity.MAV_SEVERITY_ALERT.ordinal,
                                    MavSeverity.MAV_SEVERITY_CRITICAL.ordinal,MavSeverity.MAV_SEVERITY_ERROR.ordinal->{
                                        warningListener?.OnErrorLog(
                                            vehicle.deviceId,
                                            str
                                        )
                                    }
                                }


                            }

                        }
                    }

                }
        })
        //四元数
        messageManager.addAttitudeQuaternionListener(object : MAVLinkCallbacks.AttitudeQuaternionListener{
                override fun onAttitudeQuaternionReturned(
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
                ) {
                    if (componentId == 1) {
                        for (vehicle in vehicleList) {
                            if (systemId == vehicle.systemId) {
                                val deviceId = vehicle.deviceId
                                // Converts rad/s to degrees per second, as in the attitude target
                                // handler.
                                vehicle.log?.rollRate = String.format("%.1f", rollSpeed * 180 / PI)
                                vehicle.log?.pitchRate = String.format("%.1f", pitchSpeed * 180 / PI)
                                vehicle.log?.yawRate = String.format("%.1f", yawSpeed * 180 / PI)
                            }

                        }
                    }

                }
            })
        //气压传感器原始数据
        messageManager.addScaledPressureListener(object : MAVLinkCallbacks.ScaledPressureListener {
                override fun onScaledPressureReturned(
                    systemId: Int,
                    componentId: Int,
                    timeBootMs: Long,
                    pressAbs: Float,
                    pressDiff: Float,
                    temperature: Int
                ) {
                    if (componentId == 1) {
                        for (vehicle in vehicleList) {
                            if (systemId == vehicle.systemId) {
                                val deviceId = vehicle.deviceId
                                // The temperature arrives in hundredths of a degree, so 2534 logs
                                // as 25.3.
                                vehicle.log?.temperature_temperature1 = String.format("%.1f", temperature/100.0)
                            }

                        }
                    }

                }

            override fun onScaledPressure2Returned(
                systemId: Int,
                componentId: Int,
                timeBootMs: Long,
                pressAbs: Float,
                pressDiff: Float,
                temperature: Int
            ) {
                if (componentId == 1) {
                    for (vehicle in vehicleList) {
                        if (systemId == vehicle.systemId) {
                            val deviceId = vehicle.deviceId
                            vehicle.log?.temperature_temperature2 = String.format("%.1f", temperature/100.0)
                        }

                    }
                }

            }
            override fun onScaledPressure3Returned(
                systemId: Int,
                componentId: Int,
                timeBootMs: Long,
                pressAbs: Float,
                pressDiff: Float,
                temperature: Int
            ) {
                if (componentId == 1) {
                    for (vehicle in vehicleList) {
                        if (systemId == vehicle.systemId) {
                            val deviceId = vehicle.deviceId
                            vehicle.log?.temperature_temperature3 = String.format("%.1f", temperature/100.0)
                        }

                    }
                }

            }

            })
        //地形数据
        messageManager.addTerrainReportListener(object : MAVLinkCallbacks.TerrainReportListener {
                override fun onTerrainReportReturned(
                    systemId: Int,
                    componentId: Int,
                    lat: Int,
                    lon: Int,
                    spacing: Int,
                    terrainHeight: Float,
                    currentHeight: Float,
                    pending: Int,
                    loaded: Int
                ) {
                    if (componentId == 1) {
                        for (vehicle in vehicleList) {
                            if (systemId == vehicle.systemId) {
                                val deviceId = vehicle.deviceId
                                // Terrain block counts are logged as text.
                                vehicle.log?.terrain_blocksPending = pending.toString()
                                vehicle.log?.terrain_blocksLoaded = loaded.toString()
                            }

                        }
                    }

                }

            })
        //振动
        messageManager.addVibrationListener(object : MAVLinkCallbacks.VibrationListener {
                override fun onVibrationReturned(
                    systemId: Int,
                    componentId: Int,
                    timeUsec: BigInteger,
                    vibrationX: Float,
                    vibrationY: Float,
                    vibrationZ: Float,
                    clipping0: Long,
                    clipping1: Long,
                    clipping2: Long
                ) {
                    if (componentId == 1) {
                        for (vehicle in vehicleList) {
                            if (systemId == vehicle.systemId) {
                                val deviceId = vehicle.deviceId
                                // Clipping counters shift by one in naming: clipping0 fills
                                // clipCount1, and so on.
                                vehicle.log?.vibration_xAxis = String.format("%.1f", vibrationX)
                                vehicle.log?.vibration_yAxis = String.format("%.1f", vibrationY)
                                vehicle.log?.vibration_zAxis = String.format("%.1f", vibrationZ)
                                vehicle.log?.vibration_clipCount1 = clipping0.toString()
                                vehicle.log?.vibration_clipCount2 = clipping1.toString()
                                vehicle.log?.vibration_clipCount3 = clipping2.toString()
                            }

                        }
                    }

                }

            })
        //风预估
        messageManager.addWindCovListener(object : MAVLinkCallbacks.WindCovListener {
                override fun onWindCovReturned(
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
                ) {
                    if (componentId == 1) {
                        for (vehicle in vehicleList) {
                            if (systemId == vehicle.systemId) {
                                val deviceId = vehicle.deviceId
                                // Direction is atan2(y, x) in degrees, with negative values
                                // shifted by 360. Speed is the horizontal magnitude. For example,
                                // windX 0 and windY -2 give 270.0 and 2.0. The vertical value is
                                // always logged as 0.
                                val direction = atan2(windY.toDouble(), windX.toDouble()) / PI * 180
                                val speed = sqrt((windX.pow(2) + windY.pow(2)).toDouble())
                                if (direction < 0) vehicle.log?.wind_direction = String.format("%.1f", 360 + direction)
                                else vehicle.log?.wind_direction = String.format("%.1f", direction)
                                vehicle.log?.wind_speed = String.format("%.1f", speed)
                                vehicle.log?.wind_verticalSpeed = "0"

                            }

                        }
                    }

                }

            })
        messageManager.addCameraCaptureStatusListener(object : MAVLinkCallbacks.CameraCaptureStatusListener {
            override fun onCameraCaptureStatus(
                systemId: Int,
                componentId: Int,
                timeBootMs: Long,
                image_status: Int,
                video_status: Int,
                image_interval: Float,
                recording_time_ms: Long,
                available_capacity: Float,
                image_count: Int
            ) {
                if (componentId == 1) {
                    for (vehicle in vehicleList) {
                        if (systemId == vehicle.systemId) {
                            // Only the image count is forwarded.
                            cameraCaptureStatusListener?.onCameraCaptureStatus(vehicle.deviceId,image_count)
                        }
                    }
                }

            }

        })
        messageManager.addCameraImageCapturedListener(object : MAVLinkCallbacks.CameraImageCapturedListener {
            override fun onImageReturned(
                systemId: Int,
                componentId: Int,
                timeBootMs: Long,
                timeUtc: BigInteger,
                cameraId: Int,
                lat: Int,
                lon: Int,
                alt: Int,
                relativeAlt: Int,
                q: List<Float>,
                imageIndex: Int,
                captureResult: Int,
                fileUrl: String
            ) {
                if (componentId == 1) {
                    for (vehicle in vehicleList) {
                        if (systemId == vehicle.systemId) {
                            // Only the image index is forwarded.
                            cameraImageCapturedListener?.onCameraImageCapture(vehicle.deviceId,imageIndex)
                        }
                    }
                }

            }

        })
    }

    /**
     * Counts the NAV_WAYPOINT items at positions up to and including seq and returns that count
     * minus one, the waypoint's zero-based index. TAKEOFF, WAYPOINT, WAYPOINT, LAND with seq 2
     * gives 1, and no waypoints up to seq gives -1. return@forEachIndexed skips later items
     * without ending the walk.
     */
    fun getWaypointIndexInMissionList(seq: Int):Int{
        var wpIndex = 0
        missionList.forEachIndexed { index, mavMissionItemInt ->
            if(seq<index) return@forEachIndexed
            if(mavMissionItemInt.command().entry() == MavCmd.MAV_CMD_NAV_WAYPOINT) wpIndex++
        }
        return wpIndex-1
    }

    /**
     * Replaces the contents of missionList rather than the reference and recounts waypoints. Five
     * items with 3 NAV_WAYPOINT among them set wayPointCount to 3, and reached tracking restarts
     * at -1.
     */
    fun setMissionInfo(list: ArrayList<MissionItemInt>) {
        missionList.clear()
        missionList.addAll(list)
        wayPointCount = 0
        wayPointReached = -1
        lastSeq = -1
        list.forEachIndexed { index, mavMissionItemInt ->  if(mavMissionItemInt.command().entry() == MavCmd.MAV_CMD_NAV_WAYPOINT) wayPointCount++}
    }

    /**
     * Fires the list notice on the caller's thread.
     */
    fun refreshVehicleList(){
        vehicleListener?.OnVehicleListChanged()
    }

    /**
     * Each add method replaces the single listener of its kind; there is no list of listeners.
     */
    fun addVehicleListener(callback: VehicleListener) {
        vehicleListener = callback
    }

    /**
     * Clears only if this same instance is registered, so removing an old listener does not drop a
     * newer one.
     */
    fun removeVehicleListener(callback: VehicleListener) {
        if (vehicleListener === callback) vehicleListener = null
    }

    fun addMissionProgressListener(callback: MissionProgressListener) {
        missionProgressListener = callback
    }
    fun addPositionListener(callback: PositionListener) {
        positionListener = callback
    }
    fun addBatteryListener(callback: BatteryListener) {
        batteryListener = callback
    }
    fun addGPSListener(callback: GPSListener) {
        gpsListener = callback
    }
    fun addLocalPositionListener(callback: LocalPositionListener) {
        localPositionListener = callback
    }
    fun addOnMissionFinishListener(callback: MissionFinishListener) {
        missionFinishListener = callback
    }
    fun addOnWarningListener(callback: WarningListener) {
        warningListener = callback
    }
    fun addOnAttitudeListener(callback: AttitudeListener) {
        attitudeListener = callback
    }
    fun addSensorCalibrationStatusTextListener(callback: SensorCalibrationStatusTextListener) {
        sensorCalibrationStatusTextListener = callback
    }

    fun addMissionListDownloadListener(callback: MissionListDownloadListener) {
        missionListDownloadListener = callback
    }

    fun addCustomModeListener(callback: CustomModeListener) {
        customModeListener = callback
    }
    fun addStatusTextListener(callback: StatusListener) {
        statusTextListener = callback
    }
    fun addParamLogListener(callback: ParamLogListener) {
        paramLogListener = callback
    }
    fun addCurrentVehicleDatalinkListener(callback: CurrentVehicleDatalinkListener) {
        currentVehicleDatalinkListener = callback
    }
    fun addVfrHudListener(callback: VfrHudListener) {
        vfrHudListener = callback
    }

    fun addSensorStatusListener(callback: SensorStatusListener) {
        sensorStatusListener = callback
    }

    fun addSensorCheckListener(callback: SensorCheckCallback) {
        sensorCheckCallback = callback
    }

    fun addCompassCheckListener(callback: CompassCheckCallback) {
        compassCheckCallback = callback
    }

    fun addCameraCaptureStatusListener(callback: CameraCaptureStatusListener) {
        cameraCaptureStatusListener = callback
    }

    fun addCameraImageCapturedListener(callback: CameraImageCapturedListener) {
        cameraImageCapturedListener = callback
    }

    /**
     * Listener slots stay null until their add method is called. Every call site checks for null,
     * so an empty slot just skips that notice.
     */
    private var missionProgressListener: MissionProgressListener? = null
    private var positionListener: PositionListener? = null
    private var batteryListener: BatteryListener? = null
    private var gpsListener: GPSListener? = null
    private var localPositionListener: LocalPositionListener? = null
    private var warningListener: WarningListener? = null
    private var missionFinishListener: MissionFinishListener? = null
    private var attitudeListener: AttitudeListener? = null
    private var missionListDownloadListener: MissionListDownloadListener? = null
    private var customModeListener: CustomModeListener? = null
    private var statusTextListener: StatusListener? = null
    private var sensorCalibrationStatusTextListener: SensorCalibrationStatusTextListener? = null
    private var paramLogListener: ParamLogListener? = null
    private var currentVehicleDatalinkListener: CurrentVehicleDatalinkListener? = null
    private var vfrHudListener: VfrHudListener? = null
    private var sensorStatusListener: SensorStatusListener? = null
    private var sensorCheckCallback: SensorCheckCallback?=null
    private var compassCheckCallback: CompassCheckCallback?=null
    private var cameraCaptureStatusListener: CameraCaptureStatusListener?=null
    private var cameraImageCapturedListener:CameraImageCapturedListener?=null

}
