/*
 * Fronts two VehicleManager instances, one for UDP links and one for serial links, and routes each
 * vehicle command, parameter read or write, mission upload and listener registration to the
 * manager that owns the selected vehicle. getVehicleLists rebuilds a merged vehicle list with UDP
 * vehicles first, and selectVehicle stores an index into that list. currentVehicle resolves the
 * index and, as a side effect, tells each manager which vehicle is current. Nearly every command
 * method first checks currentVehicle for null, then builds a MAVLink item or MAVLinkParams and
 * hands it to the sender returned by getCurrentSender. init must run before any other method,
 * because both managers are lateinit.
 */
package com.bratetra.lib_mavlink.control

import android.util.Log

import com.amap.api.maps.model.LatLng
import com.blankj.utilcode.util.ThreadUtils
import com.bratetra.common.util.GlobalThreadPools
import com.bratetra.lib_mavlink.bean.MavWaypoint
import com.bratetra.lib_mavlink.bean.MavWaypointListBean
import com.bratetra.lib_mavlink.message.MAVLinkParams
import com.bratetra.lib_mavlink.message.MAVLinkSender
import com.bratetra.lib_mavlink.message.bean.ManualControlItem
import com.bratetra.lib_mavlink.utils.PositionUtil
import com.bratetra.lib_mavlink.vehicle.Vehicle
import com.bratetra.lib_mavlink.vehicle.VehicleCallbacks
import com.bratetra.lib_mavlink.vehicle.VehicleCommand
import com.bratetra.lib_mavlink.vehicle.VehicleManager

import io.dronefleet.mavlink.common.CameraMode
import io.dronefleet.mavlink.common.MavCmd
import io.dronefleet.mavlink.common.MavFrame
import io.dronefleet.mavlink.common.MavMissionType
import io.dronefleet.mavlink.common.MavMountMode
import io.dronefleet.mavlink.common.MavParamType
import io.dronefleet.mavlink.common.MissionItemInt
import io.dronefleet.mavlink.common.MissionRequestList
import io.dronefleet.mavlink.common.ParamRequestList
import io.dronefleet.mavlink.common.ParamRequestRead
import io.dronefleet.mavlink.common.ParamSet
import io.dronefleet.mavlink.common.ParamValue
import io.dronefleet.mavlink.common.VtolTransitionHeading
import io.dronefleet.mavlink.minimal.MavType

import kotlin.math.pow

/**
 * Keeps only the merged vehicle list, the selected index, the mission being uploaded and the most
 * recently registered listener of each kind; vehicle data is read from the Vehicle objects that
 * the managers return.
 */
class MultiLinkController {
    /**
     * Holds the vehicles of both managers, UDP entries before serial ones. It changes only when
     * getVehicleLists runs, so selectedVehicleIndex, numVehicles and getVehicleWithIndex all see
     * the list as it was at that last call.
     */
    val vehicleList = arrayListOf<Vehicle>()
    /**
     * Index into vehicleList, with -1 meaning no selection. It is not range-checked when set, only
     * when currentVehicle reads it.
     */
    private var selectedVehicleIndex = -1
    /**
     * Both managers must be supplied through init; touching either one earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var udpVehicleManager: VehicleManager
    private lateinit var serialVehicleManager: VehicleManager

    /**
     * Counter for getParam's re-reads. It is reset to 0 once a read returns, and calls from
     * several threads share this one counter.
     */
    var retryTimes = 0

    /**
     * Each listener field keeps only the callback most recently passed to its matching add method,
     * and the managers receive the same callback. Of these fields, only vehicleListener is invoked
     * by code in this class.
     */
    var positionListener: VehicleCallbacks.PositionListener? = null
    var batteryListener: VehicleCallbacks.BatteryListener? = null
    var gpsListener: VehicleCallbacks.GPSListener? = null
    var localPositionListener: VehicleCallbacks.LocalPositionListener? = null
    var missionFinishListener: VehicleCallbacks.MissionFinishListener? = null
    var attitudeListener: VehicleCallbacks.AttitudeListener? = null
    var sensorCalibrationStatusTextListener:VehicleCallbacks.SensorCalibrationStatusTextListener? = null
    var warningListener: VehicleCallbacks.WarningListener? = null
    var missionListDownloadListener: VehicleCallbacks.MissionListDownloadListener? = null
    var customModeListener: VehicleCallbacks.CustomModeListener? = null
    var statusTextListener: VehicleCallbacks.StatusListener? = null
    var paramLogListener: VehicleCallbacks.ParamLogListener? = null
    var cameraCaptureStatusListener: VehicleCallbacks.CameraCaptureStatusListener? = null
    var currentVehicleDatalinkListener: VehicleCallbacks.CurrentVehicleDatalinkListener? = null
    var vfrHudListener: VehicleCallbacks.VfrHudListener? = null
    var sensorStatusListener: VehicleCallbacks.SensorStatusListener? = null
    var sensorCheckCallback: VehicleCallbacks.SensorCheckCallback? = null
    var compassCheckCallback: VehicleCallbacks.CompassCheckCallback? = null
    var cameraImageCapturedListener: VehicleCallbacks.CameraImageCapturedListener? = null

    /**
     * Items of the last mission built by setMissionList or setMissionList2. The same list object
     * is cleared and refilled on each upload and then passed to the manager of the current link.
     */
    var missionList: ArrayList<MissionItemInt> = arrayListOf()   //航线点集合
    /**
     * Reset to 0.0 at the end of every upload; nothing else here changes it.
     */
    var missionPercent = 0.0
    var vehicleListener: VehicleCallbacks.VehicleListener? = null
    var missionProgressListener: VehicleCallbacks.MissionProgressListener? = null
    /**
     * Relinks the UDP manager first, then the serial one.
     */
    fun relink() {
        udpVehicleManager.relink()
        serialVehicleManager.relink()
    }

    /**
     * Relinks the serial manager only and leaves the UDP link as it is.
     */
    fun serialRelink() {
        serialVehicleManager.relink()
    }

    /**
     * Only the UDP manager takes an explicit ip and port target.
     */
    fun udpLinkTarget(ip: String, port: Int) {
        udpVehicleManager.udpLinkTarget(ip, port)
    }

    /**
     * Must be called before any other method, since every other method reaches one of these
     * lateinit managers.
     */
    fun init(
        udpManager: VehicleManager, serialManager: VehicleManager
    ) {
        this.udpVehicleManager = udpManager
        this.serialVehicleManager = serialManager
    }

    /**
     * Rebuilds the list under a lock on this controller, placing UDP vehicles first. It returns
     * the field itself rather than a new list, so callers holding it will see later rebuilds.
     */
    fun getVehicleLists(): ArrayList<Vehicle> {
        synchronized(this) {
            val udpVehiclelist: ArrayList<Vehicle> = udpVehicleManager.getVehicleLists()
            val serialVehicleList: ArrayList<Vehicle> = serialVehicleManager.getVehicleLists()
            vehicleList.clear()
            vehicleList.addAll(udpVehiclelist)
            vehicleList.addAll(serialVehicleList)
        }
        return vehicleList
    }

    /**
     * On every call, points the matching manager's current vehicle at the selection and clears the
     * other manager's. For example, with the list [udpA, serialB] and index 1, the UDP manager
     * gets null and the serial manager gets serialB. A link type other than UDP or SERIAL clears
     * both managers but still returns the vehicle. Callers invoke this repeatedly within one
     * command, so the reassignment runs each time.
     */
    fun currentVehicle(): Vehicle? {
        return if (selectedVehicleIndex == -1 || selectedVehicleIndex >= vehicleList.size) null else {
            when (vehicleList[selectedVehicleIndex].getLinkType()) {
                VehicleManager.UDP -> {
                    udpVehicleManager.setCurrentVehicle(vehicleList[selectedVehicleIndex])
                    serialVehicleManager.setCurrentVehicle(null)
                }

                VehicleManager.SERIAL -> {
                    udpVehicleManager.setCurrentVehicle(null)
                    serialVehicleManager.setCurrentVehicle(vehicleList[selectedVehicleIndex])
                }

                else -> {
                    udpVehicleManager.setCurrentVehicle(null)
                    serialVehicleManager.setCurrentVehicle(null)
                }
            }
            return vehicleList[selectedVehicleIndex]
        }
    }

    /**
     * Stores the index only. A value of -1, or one at or past the end of the list, makes
     * currentVehicle return null.
     */
    fun selectVehicle(index: Int) {
        this.selectedVehicleIndex = index

    }

    /**
     * The body is empty, so calling it sends nothing.
     */
    fun requestImportantParams() {

    }

    /**
     * 改姿态指令
     */
    fun changePosition(
        lat: Float = 0f,
        lon: Float = 0f,
        alt: Float = 0f,
        yaw: Float = 0f,
    ) {
        if (currentVehicle() == null)
            return
        // Starts from the current vehicle position passed through PositionUtil.gcj_To_Gps84; the
        // offsets are then applied to its wgLat and wgLon result.
        val temp = PositionUtil.gcj_To_Gps84(currentVehicle()!!.lat, currentVehicle()!!.lon)
        val params = MAVLinkParams()
        // Offsets are in units of 1e-5 degree: lat = 2 adds 0.00002 degree to the converted
        // latitude.
        params.latitude = (temp.wgLat.toFloat() + lat / 10.0.pow(5.0).toFloat())
        params.longitude = (temp.wgLon.toFloat() + lon / 10.0.pow(5.0).toFloat())
        // Altitude and yaw offsets add to the vehicle's current values: alt 5 with the vehicle at
        // 40 sends 45.
        params.altitude = currentVehicle()!!.alt + alt
        params.yaw = currentVehicle()!!.yaw + yaw
        getCurrentSender()?.sendMessage(
            currentVehicle()!!,
            VehicleCommand.REPOSITION,
            params
        )
    }

    fun followTarget(
        lat: Float,
        lon: Float,
        alt: Float
    ) {
        // Sends the given point as a FOLLOW_TARGET command after converting lat and lon through
        // PositionUtil.gcj_To_Gps84. The alt value is passed unchanged, not added to the current
        // altitude.
        if (currentVehicle() == null)
            return
        val temp = PositionUtil.gcj_To_Gps84(lat, lon)
        val params = MAVLinkParams()
        params.latitude = (temp.wgLat.toFloat())
        params.longitude = (temp.wgLon.toFloat())
        params.altitude = alt
        getCurrentSender()?.sendMessage(
            currentVehicle()!!,
            VehicleCommand.FOLLOW_TARGET,
            params
        )
    }

    /**
     * 手动控制指令
     */
    fun manualControl(manualControl: ManualControlItem) {
        if (currentVehicle() == null)
            return
        // Wraps the item in MAVLinkParams. Nothing is sent when no vehicle is selected or when its
        // link type has no sender.
        val params = MAVLinkParams()
        params.manualControlItem = manualControl
        getCurrentSender()?.sendMessage(currentVehicle()!!, VehicleCommand.MANUAL_CONTROL, params)
    }

    /**
     * 登录飞机
     */
    fun changeDataLinkStatus(vehicle: Vehicle) {
        // Acts only on a vehicle marked DISCONNECT. An already connected vehicle is ignored, so
        // repeated calls do not repeat the parameter download.
        if (vehicle.connectionStatus == Vehicle.DISCONNECT) {
            // The work runs on a pool thread, which is blocked during the one-second sleep.
            // requestAllParmas and paramSet address whatever currentVehicle returns at that
            // moment, which is not necessarily the vehicle passed in.
            GlobalThreadPools.getInstance().execute {
                vehicle.connectionStatus = Vehicle.CONNECTED
                Thread.sleep(1000)
                requestAllParmas()
                // Writes 3 to COM_LOW_BAT_ACT as INT32, so paramSet sends it using the bit
                // reinterpretation described there.
                paramSet("COM_LOW_BAT_ACT", 3f,
                    MavParamType.MAV_PARAM_TYPE_INT32
                )
                // The listener is notified on the UI thread, after both requests have been handed
                // to the sender.
                ThreadUtils.runOnUiThread {
                    vehicleListener?.OnVehicleListChanged()
                }
            }
        }
    }

    /**
     * 飞机断开连接
     */
    fun disconnect(vehicle: Vehicle) {
        // Only marks the vehicle; the link itself is not closed here, and the listener is called
        // on the caller's thread.
        vehicle.connectionStatus = Vehicle.DISCONNECT
        vehicleListener?.OnVehicleListChanged()
    }

    /**
     * The index is checked only against the size of the cached list.
     */
    fun getVehicleWithIndex(index: Int): Vehicle? {
        return if(index>= vehicleList.size) {
            null
        }
        else {
            vehicleList[index]
        }
    }

    /**
     * Picks the sender of the manager that matches the current vehicle's link type. It returns
     * null when nothing is selected or the type is neither UDP nor SERIAL, and callers use ?. so
     * the command is then skipped without notice.
     */
    fun getCurrentSender(): MAVLinkSender? {
        return if (currentVehicle() == null)
            null
        else
            when (currentVehicle()!!.getLinkType()) {
                VehicleManager.UDP -> udpVehicleManager.getSender()
                VehicleManager.SERIAL -> serialVehicleManager.getSender()
                else -> null
            }
    }

    /**
     * 设置返航高度
     */
    fun setRTLAlt(height: Float) {
        // This setter and the three below each write one named parameter through paramSet, so all
        // of them are skipped when no vehicle is selected.
        paramSet("RTL_RETURN_ALT", height,
            MavParamType.MAV_PARAM_TYPE_REAL32
        )
    }

    /**
     * 设置降落速度
     */
    fun setDescendSpeed(speed: Float) {
        paramSet("MPC_LAND_SPEED", speed,
            MavParamType.MAV_PARAM_TYPE_REAL32
        )
    }

    /**
     * 设置下降警告高度
     */
    fun setDescendHeight(height: Float) {
        paramSet("MPC_LAND_ALT1", height,
            MavParamType.MAV_PARAM_TYPE_REAL32
        )
    }

    /**
     * 设置垂直地形跟踪
     */
    fun setTerrainFollowing(mode: Int) {
        // The mode is sent as INT32, so 1 becomes the float whose bit pattern is 1, not 1.0f.
        paramSet("MPC_ALT_MODE", mode.toFloat(),
            MavParamType.MAV_PARAM_TYPE_INT32
        )
    }

    /**
     * Asks for one parameter by name. Under PARAM_REQUEST_READ, a paramIndex of -1 makes the
     * vehicle look the parameter up by paramId.
     */
    fun requestParam(paramId: String) {
        if (currentVehicle() == null)
            return
        val item =
            ParamRequestRead.builder()
                .targetSystem(currentVehicle()!!.systemId)
                .targetComponent(currentVehicle()!!.componentId)
                .paramId(paramId)
                .paramIndex(-1)
                .build()
        getCurrentSender()?.sendItem(
            currentVehicle()!!,
            item
        )
    }

    /**
     * Reads from the vehicle's cache. On a miss, it sends requestParam and calls itself again,
     * with no wait between tries. With an empty cache, the calls with retryTimes 0, 1 and 2 each
     * send a request. The fourth call sees 3, resets the counter to 0 and returns null unless the
     * value has arrived by then.
     */
    fun getParam(
        paramId: String
    ): ParamValue? {
        if (currentVehicle() == null)
            return null
        val param = currentVehicle()!!.getParam(paramId)
        if (param == null && retryTimes < 3) {
            requestParam(paramId)
            retryTimes++
            Log.e("getParam", "$paramId read null")
            return getParam(paramId)
        }
        // The reset applies on both success and exhaustion, so the next getParam call starts again
        // with three tries.
        retryTimes = 0
        return param
    }

    /**
     * Requests the full parameter list from the current vehicle's system and component ids.
     */
    fun requestAllParmas() {
        if (currentVehicle() == null)
            return
        val item =
            ParamRequestList.builder()
                .targetSystem(currentVehicle()!!.systemId)
                .targetComponent(currentVehicle()!!.componentId)
                .build()
        getCurrentSender()?.sendItem(
            currentVehicle()!!, item
        )
    }

    fun paramSet(
        paramId: String,
        paramValue: Float,
        paramType: MavParamType
    ) {
        if (currentVehicle() == null)
            return
        // paramValue always arrives as a Float; paramType decides how it is encoded on the wire.
        var valueSend = paramValue
        when (paramType) {
            MavParamType.MAV_PARAM_TYPE_INT32 -> {
                // For INT32, the integer's bits are placed in the float field instead of the
                // numeric value. For example, 3f becomes 3, then Float.fromBits(3), a tiny
                // denormal whose raw bits read back as the integer 3 under MAVLink's bytewise
                // parameter encoding. toInt truncates fractions, so 2.9f sends 2.
                valueSend = Float.fromBits(paramValue.toInt())
            }

            else -> {}
        }
        val item =
            ParamSet.builder()
                .targetSystem(currentVehicle()!!.systemId)
                .targetComponent(currentVehicle()!!.componentId)
                .paramId(paramId)
                .paramValue(valueSend)
                .paramType(paramType)
                .build()
        getCurrentSender()?.sendItem(
            currentVehicle()!!, item
        )
    }

    fun requestMissionList() {
        if (currentVehicle() == null)
            return
        // Requests the list of mission-type items only.
        val item =
            MissionRequestList.builder()
                .targetSystem(currentVehicle()!!.systemId)
                .targetComponent(currentVehicle()!!.componentId)
                .missionType(MavMissionType.MAV_MISSION_TYPE_MISSION)
                .build()
        getCurrentSender()?.sendItem(
            currentVehicle()!!, item
        )
    }


    /**
     * This upload path takes its items from MissionController.mavWaypointItem2MissionList instead
     * of building them here. It does not write the cruise-speed parameter or look up a launch
     * point.
     */
    fun setMissionList2(
        waypointList: MavWaypointListBean

    ) {

        if (currentVehicle() == null)
            return
        // A null waypoint list leaves missionList and both managers untouched.
        if (waypointList.waypointList == null) {
            return
        }
        missionList.clear()
        missionList.addAll(
            MissionController.mavWaypointItem2MissionList(
                currentVehicle()!!,
                waypointList
            )
        )
        // For a link type other than UDP or SERIAL, neither manager stores anything, and
        // getCurrentSender then returns null, so nothing is sent either.
        when (currentVehicle()!!.getLinkType()) {
            VehicleManager.UDP -> {
                udpVehicleManager.setMissionList(missionList)
                // The stored waypoint count is the number of input waypoints, while missionCount
                // below reports the number of generated items; the two can differ.
                udpVehicleManager.setWaypointCount(waypointList.waypointList!!.size)
            }

            VehicleManager.SERIAL -> {
                serialVehicleManager.setMissionList(missionList)
                serialVehicleManager.setWaypointCount(waypointList.waypointList!!.size)

            }
        }
        // Announces how many items the mission holds, using the sender for the current link.
        getCurrentSender()?.missionCount(
            currentVehicle()!!, missionList.size
        )
        missionPercent = 0.0
    }

    /**
     * 发送指令
     */
    fun sendCommand(
        command: VehicleCommand,
        params: MAVLinkParams? = null,
    ) {
        // Generic pass-through that does nothing when either the sender or the vehicle is missing.
        getCurrentSender()?.let { sender ->
            currentVehicle()?.let { vehicle ->
                sender.sendMessage(vehicle, command, params)
            }
        }
    }

    /**
     * 上传航线
     */
    fun setMissionList(
        list: ArrayList<MavWaypoint>,
        cameraMode: Int = 2,
        cameraParam: Int = 10
    ) {

        // Copies each waypoint through PositionUtil.gcj_To_Gps84 and keeps only gimbalPitch and
        // tileCount from the original. No other MavWaypoint field is carried into newList.
        val newList = arrayListOf<MavWaypoint>()
        list.forEach {
            val temp = PositionUtil.gcj_To_Gps84(it.latitude, it.longitude)
            val add = MavWaypoint(temp.wgLat, temp.wgLon)
            add.gimbalPitch = it.gimbalPitch
            add.tileCount = it.tileCount
            newList.add(add)
        }
        // The sender is taken before the null check and is reused for missionCount at the end.
        val sender = getCurrentSender()
        if (currentVehicle() == null)
            return
        // The cruise-speed parameter is written from the vehicle's settings before any mission
        // item is built.
        paramSet(
            "MPC_XY_CRUISE", currentVehicle()!!.settings.speed,
            MavParamType.MAV_PARAM_TYPE_REAL32
        )
        //获取起飞点
        var latLaunch = currentVehicle()!!.lat
        var lonLaunch = currentVehicle()!!.lon
        // The launch point is the home position when either of its coordinates is nonzero;
        // otherwise it is the vehicle's current position. Either one then goes through the same
        // conversion as the waypoints.
        if (currentVehicle()!!.homeLatLng.latitude != 0.0 || currentVehicle()!!.homeLatLng.longitude != 0.0) {
            latLaunch = currentVehicle()!!.homeLatLng.latitude.toFloat()
            lonLaunch = currentVehicle()!!.homeLatLng.longitude.toFloat()
        }
        val latlonGps=PositionUtil.gcj_To_Gps84(latLaunch,lonLaunch)
        latLaunch=latlonGps.wgLat.toFloat()
        lonLaunch=latlonGps.wgLon.toFloat()

        // Clears the shared list and passes it, still empty, to both managers before any item is
        // added.
        missionList.clear()
        serialVehicleManager.setMissionList(missionList)
        udpVehicleManager.setMissionList(missionList)
        // Item 0 is always the camera-mode command. Each item's seq is missionList.size at the
        // moment it is added, so sequence numbers run 0, 1, 2 and so on without gaps, whichever
        // optional items are included.
        missionList.add(
            MissionItemInt.builder()
                .command(MavCmd.MAV_CMD_SET_CAMERA_MODE)
                .missionType(MavMissionType.MAV_MISSION_TYPE_MISSION)
                .autocontinue(1)
                .seq(missionList.size)
                .frame(MavFrame.MAV_FRAME_MISSION)
                .targetSystem(currentVehicle()!!.systemId)
                .targetComponent(currentVehicle()!!.componentId)
                .param2(CameraMode.CAMERA_MODE_IMAGE_SURVEY.ordinal.toFloat())
                .z(Float.NaN)
                .param3(Float.NaN)
                .param4(Float.NaN)
                .build()
        )
        // VTOL types get a takeoff item at the launch point and at the settings altitude; other
        // types go straight to the waypoint items.
        when (currentVehicle()?.type) {
            MavType.MAV_TYPE_VTOL_TAILSITTER_DUOROTOR,
            MavType.MAV_TYPE_VTOL_TAILSITTER_QUADROTOR,
            MavType.MAV_TYPE_VTOL_TILTROTOR,
            MavType.MAV_TYPE_VTOL_TILTWING,
            MavType.MAV_TYPE_VTOL_FIXEDROTOR,
            MavType.MAV_TYPE_VTOL_TAILSITTER,
            MavType.MAV_TYPE_VTOL_RESERVED5,
            -> {
                // Coordinates are sent as integer degrees times 1e7, so a latitude of 30.5 becomes
                // 305000000.
                missionList.add(
                    MissionItemInt.builder()
                        .command(MavCmd.MAV_CMD_NAV_VTOL_TAKEOFF)
                        .missionType(MavMissionType.MAV_MISSION_TYPE_MISSION)
                        .targetComponent(currentVehicle()!!.componentId)
                        .targetSystem(currentVehicle()!!.systemId)
                        .autocontinue(1)
                        .seq(missionList.size)
                        .frame(MavFrame.MAV_FRAME_GLOBAL_RELATIVE_ALT_INT)
                        .param2(VtolTransitionHeading.VTOL_TRANSITION_HEADING_ANY.ordinal.toFloat())
                        .x((latLaunch * 10000000).toInt())
                        .y((lonLaunch * 10000000).toInt())
                        .z(currentVehicle()!!.settings.alt)
                        .build()
                )
            }

            else -> {}
        }
        // For the first waypoint, the order is an optional mount-control item, then the waypoint,
        // then the camera start items. For each later waypoint, the order is the waypoint, then an
        // optional mount-control item.
        newList.forEachIndexed { index, wp ->
            if (index == 0) {
                if(wp.gimbalPitch!=null) {
                    missionList.add(
                        MissionItemInt.builder()
                            .command(MavCmd.MAV_CMD_DO_MOUNT_CONTROL)
                            .missionType(MavMissionType.MAV_MISSION_TYPE_MISSION)
                            .param1(newList[0].gimbalPitch!!.toFloat())
                            .param2(0f)
                            .param3(0f)
                            .z(MavMountMode.MAV_MOUNT_MODE_MAVLINK_TARGETING.ordinal.toFloat())
                            .autocontinue(1)
                            .seq(missionList.size)
                            .frame(MavFrame.MAV_FRAME_MISSION)
                            .targetSystem(currentVehicle()!!.systemId)
                            .targetComponent(currentVehicle()!!.componentId)
                            .build()
                    )
                }

            }
            // The altitude is the settings altitude plus tileCount in hundredths: alt 50 with
            // tileCount 250 gives 52.5.
            missionList.add(
                MissionItemInt.builder()
                    .command(MavCmd.MAV_CMD_NAV_WAYPOINT)
                    .missionType(MavMissionType.MAV_MISSION_TYPE_MISSION)
                    .targetComponent(currentVehicle()!!.componentId)
                    .targetSystem(currentVehicle()!!.systemId)
                    .autocontinue(1)
                    .seq(missionList.size)
                    .frame(MavFrame.MAV_FRAME_GLOBAL_RELATIVE_ALT_INT)
                    .param1(0f)
                    .param4(Float.NaN)
                    .x((wp.latitude * 10000000).toInt())
                    .y((wp.longitude * 10000000).toInt())
                    .z((currentVehicle()!!.settings.alt + wp.tileCount.toFloat() / 100f))
                    .build()
            )
            //若第一个点拍照，打开拍照模式和连续拍照模式
            if (index == 0) {

                //若为连续拍照模式，添加两个拍照指令
                when(cameraMode){
                    // cameraMode 2 adds two items right after the first waypoint: trigger control
                    // with param1 1, and image capture with cameraParam (default 10) as param2.
                    2->{
                        missionList.add(
                            MissionItemInt.builder()
                                .command(MavCmd.MAV_CMD_DO_TRIGGER_CONTROL)
                                .missionType(MavMissionType.MAV_MISSION_TYPE_MISSION)
                                .autocontinue(1)
                                .seq(missionList.size)
                                .frame(MavFrame.MAV_FRAME_MISSION)
                                .targetSystem(currentVehicle()!!.systemId)
                                .targetComponent(currentVehicle()!!.componentId)
                                .param1(1f)
                                .param2(Float.NaN)
                                .param3(Float.NaN)
                                .param4(Float.NaN)
                                .build()
                        )
                        missionList.add(
                            MissionItemInt.builder()
                                .command(MavCmd.MAV_CMD_IMAGE_START_CAPTURE)
                                .missionType(MavMissionType.MAV_MISSION_TYPE_MISSION)
                                .autocontinue(1)
                                .seq(missionList.size)
                                .frame(MavFrame.MAV_FRAME_MISSION)
                                .targetSystem(currentVehicle()!!.systemId)
                                .targetComponent(currentVehicle()!!.componentId)
                                .param2(cameraParam.toFloat())
                                .param4(Float.NaN)
                                .build()
                        )
                    }
                }

                //若为定时触发模式，添加一个定时触发指令
                when(cameraMode){
                    // cameraMode 1 instead adds one MAV_CMD_DO_SET_CAM_TRIGG_DIST item with param1
                    // 8 and param3 1. Any other mode adds no camera start item.
                    1->
                    {
                        missionList.add(
                            MissionItemInt.builder()
                                .command(MavCmd.MAV_CMD_DO_SET_CAM_TRIGG_DIST)
                                .missionType(MavMissionType.MAV_MISSION_TYPE_MISSION)
                                .autocontinue(1)
                                .seq(missionList.size)
                                .frame(MavFrame.MAV_FRAME_MISSION)
                                .targetSystem(currentVehicle()!!.systemId)
                                .targetComponent(currentVehicle()!!.componentId)
                                .param1(8f)
                                .param3(1f)
                                .build()
                        )
                    }
                }
            }
            if (index != 0) {
                // A null pitch never produces an item. For example, pitches [-90, -90, -45] give
                // one mount item before the first waypoint and one after the third.
                if (wp.gimbalPitch != newList[index - 1].gimbalPitch && wp.gimbalPitch!=null) {
                    missionList.add(
                        MissionItemInt.builder()
                            .command(MavCmd.MAV_CMD_DO_MOUNT_CONTROL)
                            .missionType(MavMissionType.MAV_MISSION_TYPE_MISSION)
                            .param1(wp.gimbalPitch!!.toFloat())
                            .param2(0f)
                            .param3(0f)
                            .z(MavMountMode.MAV_MOUNT_MODE_MAVLINK_TARGETING.ordinal.toFloat())
                            .autocontinue(1)
                            .seq(missionList.size)
                            .frame(MavFrame.MAV_FRAME_MISSION)
                            .targetSystem(currentVehicle()!!.systemId)
                            .targetComponent(currentVehicle()!!.componentId)
                            .build()
                    )
                }
            }
        }

        //关闭连续拍照模式
        when(cameraMode){
            // Closing items match the start items: trigger control with param1 0 for mode 2, and
            // MAV_CMD_DO_SET_CAM_TRIGG_DIST with param1 0 for mode 1.
            2->
            {

                missionList.add(
                    MissionItemInt.builder()
                        .command(MavCmd.MAV_CMD_DO_TRIGGER_CONTROL)
                        .missionType(MavMissionType.MAV_MISSION_TYPE_MISSION)
                        .autocontinue(1)
                        .seq(missionList.size)
                        .frame(MavFrame.MAV_FRAME_MISSION)
                        .targetSystem(currentVehicle()!!.systemId)
                        .targetComponent(currentVehicle()!!.componentId)
                        .param1(0f)
                        .param2(Float.NaN)
                        .param3(Float.NaN)
                        .param4(Float.NaN)
                        .build()
                )
            }
        }

        //关闭定时模式
        when(cameraMode){
            1 ->
            {

                missionList.add(
                    MissionItemInt.builder()
                        .command(MavCmd.MAV_CMD_DO_SET_CAM_TRIGG_DIST)
                        .missionType(MavMissionType.MAV_MISSION_TYPE_MISSION)
                        .autocontinue(1)
                        .seq(missionList.size)
                        .frame(MavFrame.MAV_FRAME_MISSION)
                        .targetSystem(currentVehicle()!!.systemId)
                        .targetComponent(currentVehicle()!!.componentId)
                        .param1(0f)
                        .param3(1f)
                        .build()
                )
            }
        }

        // Every mission built here ends with a return-to-launch item.
        missionList.add(
            MissionItemInt.builder()
                .command(MavCmd.MAV_CMD_NAV_RETURN_TO_LAUNCH)
                .missionType(MavMissionType.MAV_MISSION_TYPE_MISSION)
                .targetComponent(currentVehicle()!!.componentId)
                .targetSystem(currentVehicle()!!.systemId)
                .autocontinue(1)
                .seq(missionList.size)
                .frame(MavFrame.MAV_FRAME_MISSION)
                .build()
        )
        // The stored waypoint count is the input list size, not missionList.size.
        when (currentVehicle()!!.getLinkType()) {
            VehicleManager.UDP -> {
                udpVehicleManager.setMissionList(missionList)
                udpVehicleManager.setWaypointCount(list.size)
            }

            VehicleManager.SERIAL -> {
                serialVehicleManager.setMissionList(missionList)
                serialVehicleManager.setWaypointCount(list.size)
            }
        }

        sender?.missionCount(
            currentVehicle()!!,
            missionList.size
        )
        missionPercent = 0.0
    }

    /**
     * Counts items without building them: 1 for VTOL types, 1 per point, 1 at the first point and
     * 1 at the end when the mode is 1 or 2, plus 2 for the camera-mode and return items. Example:
     * three points, mode 2 and a non-VTOL vehicle give 3 + 1 + 1 + 2 = 7. It counts one
     * first-point item for mode 2 and no mount-control items. Its default cameraMode is 0, while
     * setMissionList's is 2.
     */
    fun getMissionListSizeByWaypoints(
        list:ArrayList<LatLng>,
        cameraMode: Int = 0
    ):Int{
        var size=0

        when (currentVehicle()?.type) {
            MavType.MAV_TYPE_VTOL_TAILSITTER_DUOROTOR,
            MavType.MAV_TYPE_VTOL_TAILSITTER_QUADROTOR,
            MavType.MAV_TYPE_VTOL_TILTROTOR,
            MavType.MAV_TYPE_VTOL_TILTWING,
            MavType.MAV_TYPE_VTOL_FIXEDROTOR,
            MavType.MAV_TYPE_VTOL_TAILSITTER,
            MavType.MAV_TYPE_VTOL_RESERVED5,
            -> {
                size++
            }

            else -> {}
        }
        list.forEachIndexed { index, wp ->
            size++

            if (index == 0) {
                when(cameraMode){
                    2->{
                        size++
                    }
                }

                when(cameraMode){
                    1-> {
                        size++
                    }
                }
            }
        }

        when(cameraMode){
            2->
            {

                size++
            }
        }

        when(cameraMode){
            1 ->
            {

                size++
            }
        }

        // 相机模式指令与返航指令
        size += 2
        return size
    }



    /**
     * True when either link manager reports a link.
     */
    fun hasLink() = (udpVehicleManager.hasLink() || serialVehicleManager.hasLink())
    /**
     * Counts entries in the cached list, so the result reflects the last getVehicleLists call;
     * every status except DISCONNECT is counted.
     */
    fun numVehicles(
    ): Int {
        var num = 0
        for (element in vehicleList) {
            if (element.connectionStatus != Vehicle.DISCONNECT) num++
        }
        return num
    }

    /**
     * Asks both managers to refresh but returns the cached list without rebuilding it;
     * getVehicleLists must run to merge the new results.
     */
    fun refreshVehicleLists(): ArrayList<Vehicle> {
        udpVehicleManager.refreshVehicleLists()
        serialVehicleManager.refreshVehicleLists()
        return vehicleList
    }

    /**
     * 开始校准
     */
    fun startCalibration(item: Int) {
        // The calibration item is forwarded unchanged inside MAVLinkParams.
        val sender = getCurrentSender()
        if (currentVehicle() == null) return
        sender?.sendMessage(
            currentVehicle()!!,
            VehicleCommand.PREFLIGHT_CALIBRATION,
            MAVLinkParams().apply { calibrationItem = item },
        )
    }

    /**
     * 飞机解锁/上锁
     */
    fun armDisArm() {
        val sender = getCurrentSender()
        if (currentVehicle() == null) return
        // A command is sent only when canArm is set, or when all sensors are healthy and setup is
        // complete. Otherwise, nothing is sent and nothing is reported back to the caller.
        if (currentVehicle()!!.canArm || (currentVehicle()!!.allSensorsHealth && currentVehicle()!!.setupComplete))
            sender?.sendMessage(
                currentVehicle()!!,
                VehicleCommand.ARM_DISARM,
                // an armed vehicle is disarmed (take-off sends no payload and always arms)
                MAVLinkParams().apply { payload = !currentVehicle()!!.isArm },
            )
    }

    /**
     * 电机测试
     */
    fun motorTest(index: Int, speed: Int, timeout: Int) {
        // Index, speed and timeout are forwarded unchanged inside MAVLinkParams.
        val sender = getCurrentSender()
        if (currentVehicle() == null) return
        sender?.sendMessage(
            currentVehicle()!!,
            VehicleCommand.MOTOR_TEST,
            MAVLinkParams().apply {
                motorIndex = index
                motorSpeed = speed
                motorTimeout = timeout
            },
        )
    }

    /**
     * 获取相机连拍状态
     */
    fun cameraCaptureStatus(
        callback: VehicleCallbacks.CameraCaptureStatusListener,
    ) {
        val sender = getCurrentSender()
        if (currentVehicle() == null) return
        // The listener is registered on both managers before the status request goes out, so it is
        // already in place when a reply is handled.
        udpVehicleManager.addCameraCaptureStatusListener(callback)
        serialVehicleManager.addCameraCaptureStatusListener(callback)
        cameraCaptureStatusListener = callback

        sender?.sendMessage(
            currentVehicle()!!,
            VehicleCommand.CAMERA_CAPTURE_STATUS,
        )
    }


    /**
     * 重置拍照数量
     */
    fun resetImageCount() {
        // Nothing is sent when no vehicle is selected.
        val sender = getCurrentSender()
        if (currentVehicle() == null) return
        sender?.sendMessage(
            currentVehicle()!!,
            VehicleCommand.RESET_IMAGE_COUNT,
        )
    }


    /**
     * Calls each manager's refreshVehicleList, unlike refreshVehicleLists, and returns nothing.
     */
    fun refreshVehicleList() {
        udpVehicleManager.refreshVehicleList()
        serialVehicleManager.refreshVehicleList()
    }

    /**
     * Registers the callback with both managers and keeps it as the listener that
     * changeDataLinkStatus and disconnect call directly.
     */
    fun addVehicleListener(callback: VehicleCallbacks.VehicleListener) {
        udpVehicleManager.addVehicleListener(callback)
        serialVehicleManager.addVehicleListener(callback)
        vehicleListener = callback
    }

    /**
     * Drops the callback from both managers and the field where it is still the one held, so a
     * closed screen is neither kept nor called.
     */
    fun removeVehicleListener(callback: VehicleCallbacks.VehicleListener) {
        udpVehicleManager.removeVehicleListener(callback)
        serialVehicleManager.removeVehicleListener(callback)
        if (vehicleListener === callback) vehicleListener = null
    }

    /**
     * Like each add method below, registers the callback with both managers and overwrites the
     * matching field. Only the vehicle listener has a remove counterpart.
     */
    fun addMissionProgressListener(callback: VehicleCallbacks.MissionProgressListener) {
        udpVehicleManager.addMissionProgressListener(callback)
        serialVehicleManager.addMissionProgressListener(callback)
        missionProgressListener = callback
    }

    fun addPositionListener(callback: VehicleCallbacks.PositionListener) {
        udpVehicleManager.addPositionListener(callback)
        serialVehicleManager.addPositionListener(callback)
        positionListener = callback
    }

    /**
     * 电池监听
     */
    fun addBatteryListener(callback: VehicleCallbacks.BatteryListener) {
        udpVehicleManager.addBatteryListener(callback)
        serialVehicleManager.addBatteryListener(callback)
        batteryListener = callback
    }

    /**
     * GPS监听
     */
    fun addGPSListener(callback: VehicleCallbacks.GPSListener) {
        udpVehicleManager.addGPSListener(callback)
        serialVehicleManager.addGPSListener(callback)
        gpsListener = callback
    }

    /**
     * 本地位置监听
     */
    fun addLocalPositionListener(callback: VehicleCallbacks.LocalPositionListener) {
        udpVehicleManager.addLocalPositionListener(callback)
        serialVehicleManager.addLocalPositionListener(callback)
        localPositionListener = callback
    }

    fun addOnMissionFinishListener(callback: VehicleCallbacks.MissionFinishListener) {
        udpVehicleManager.addOnMissionFinishListener(callback)
        serialVehicleManager.addOnMissionFinishListener(callback)
        missionFinishListener = callback
    }

    fun addOnWarningListener(callback: VehicleCallbacks.WarningListener) {
        udpVehicleManager.addOnWarningListener(callback)
        serialVehicleManager.addOnWarningListener(callback)
        warningListener = callback
    }

    fun addOnAttitudeListener(callback: VehicleCallbacks.AttitudeListener) {
        udpVehicleManager.addOnAttitudeListener(callback)
        serialVehicleManager.addOnAttitudeListener(callback)
        attitudeListener = callback
    }

    fun addSensorCalibrationStatusTextListener(callback: VehicleCallbacks.SensorCalibrationStatusTextListener) {
        udpVehicleManager.addSensorCalibrationStatusTextListener(callback)
        serialVehicleManager.addSensorCalibrationStatusTextListener(callback)
        sensorCalibrationStatusTextListener = callback
    }

    fun addMissionListDownloadListener(callback: VehicleCallbacks.MissionListDownloadListener) {
        udpVehicleManager.addMissionListDownloadListener(callback)
        serialVehicleManager.addMissionListDownloadListener(callback)
        missionListDownloadListener = callback
    }

    fun addCustomModeListener(callback: VehicleCallbacks.CustomModeListener) {
        udpVehicleManager.addCustomModeListener(callback)
        serialVehicleManager.addCustomModeListener(callback)
        customModeListener = callback
    }

    fun addStatusTextListener(callback: VehicleCallbacks.StatusListener) {
        udpVehicleManager.addStatusTextListener(callback)
        serialVehicleManager.addStatusTextListener(callback)
        statusTextListener = callback
    }

    fun addParamLogListener(callback: VehicleCallbacks.ParamLogListener) {
        udpVehicleManager.addParamLogListener(callback)
        serialVehicleManager.addParamLogListener(callback)
        paramLogListener = callback
    }

    fun addCurrentVehicleDatalinkListener(callback: VehicleCallbacks.CurrentVehicleDatalinkListener) {
        udpVehicleManager.addCurrentVehicleDatalinkListener(callback)
        serialVehicleManager.addCurrentVehicleDatalinkListener(callback)
        currentVehicleDatalinkListener = callback
    }

    fun addVfrHudListener(callback: VehicleCallbacks.VfrHudListener) {
        udpVehicleManager.addVfrHudListener(callback)
        serialVehicleManager.addVfrHudListener(callback)
        vfrHudListener = callback
    }

    fun addSensorStatusListener(callback: VehicleCallbacks.SensorStatusListener) {
        udpVehicleManager.addSensorStatusListener(callback)
        serialVehicleManager.addSensorStatusListener(callback)
        sensorStatusListener = callback
    }

    fun addSensorCheckListener(callback: VehicleCallbacks.SensorCheckCallback) {
        udpVehicleManager.addSensorCheckListener(callback)
        serialVehicleManager.addSensorCheckListener(callback)
        sensorCheckCallback = callback
    }

     fun addCompassCheckListener(callback: VehicleCallbacks.CompassCheckCallback) {
         udpVehicleManager.addCompassCheckListener(callback)
         serialVehicleManager.addCompassCheckListener(callback)
         compassCheckCallback = callback
     }

    fun addCameraImageCapturedListener(callback: VehicleCallbacks.CameraImageCapturedListener) {
        udpVehicleManager.addCameraImageCapturedListener(callback)
        serialVehicleManager.addCameraImageCapturedListener(callback)
        cameraImageCapturedListener = callback
    }
}
