/*
 * Adapts a MAVLink vehicle manager to the app's UavControlInterface. Commands such as takeoff,
 * mode changes, parameter writes and mission uploads are forwarded to vehicleManager.action.
 * Vehicle events come back through listeners registered with that manager. Most listener methods
 * store the caller's callback in a field and register a listener that reads that field when an
 * event arrives, so a later call replaces the receiver and removeAllCallbacks silences it without
 * unregistering anything. Device lists are built from the manager's Vehicle objects into
 * PilotInfoBean, preferring names from the local airline database. Waypoints are copied field by
 * field between the app's LocalWaypoint/WaypointListBean and the library's
 * MavWaypoint/MavWaypointListBean, and flight modes are translated between (main, sub) pairs,
 * library enum values and display strings.
 */
package com.bratetra.pilotpro.manager.uav

import android.app.Application
import android.util.Log

import com.bratetra.lib_mavlink.MultiLinkManager
import com.bratetra.lib_mavlink.bean.LogSavingBean
import com.bratetra.lib_mavlink.bean.MavSysSensorStatusList
import com.bratetra.lib_mavlink.bean.MavWaypoint
import com.bratetra.lib_mavlink.bean.MavWaypointListBean
import com.bratetra.lib_mavlink.control.MissionController
import com.bratetra.lib_mavlink.message.MAVLinkParams
import com.bratetra.lib_mavlink.utils.Gps
import com.bratetra.lib_mavlink.utils.MavCustomModeUtil
import com.bratetra.lib_mavlink.utils.MavCustomModeUtil.AvailablePX4Mode
import com.bratetra.lib_mavlink.utils.PositionUtil
import com.bratetra.lib_mavlink.vehicle.Vehicle
import com.bratetra.lib_mavlink.vehicle.VehicleAirframes
import com.bratetra.lib_mavlink.vehicle.VehicleCallbacks
import com.bratetra.lib_mavlink.vehicle.VehicleCommand
import com.bratetra.pilotpro.PilotApplication
import com.bratetra.pilotpro.R
import com.bratetra.pilotpro.database.AirlineDao
import com.bratetra.pilotpro.database.AirlineDatabase
import com.bratetra.pilotpro.database.entities.LogDetail
import com.bratetra.pilotpro.manager.uav.interfaces.UavCallbacks
import com.bratetra.pilotpro.manager.uav.interfaces.UavControlInterface
import com.bratetra.pilotpro.model.LocalWaypoint
import com.bratetra.pilotpro.model.ParamBean
import com.bratetra.pilotpro.model.PilotInfoBean
import com.bratetra.pilotpro.model.WaypointListBean

import io.dronefleet.mavlink.common.GpsFixType
import io.dronefleet.mavlink.common.MavBatteryChargeState
import io.dronefleet.mavlink.common.MavCmd
import io.dronefleet.mavlink.common.MavParamType
import io.dronefleet.mavlink.common.MissionItemInt
import io.dronefleet.mavlink.common.ParamValue
import io.dronefleet.mavlink.util.EnumValue

import kotlin.math.pow

/**
 * Mavlink辅助类，包含不同倍塔之间统一的逻辑性功能
 */
class MavlinkImpl(application: Application) : UavControlInterface {
    /**
     * Log tag used by setDescendHeight and setDatalinkLoss; motorTest logs under its own fixed tag
     * instead.
     */
    val TAG = MavlinkImpl::class.java.name

    /**
     * Kept to resolve the string resources in addUavErrorInfoCallback and to open the database for
     * airlineDao.
     */
    var mApplication = application
    /**
     * The cast requires the Application passed to the constructor to be a PilotApplication; any
     * other Application throws ClassCastException here. Every vehicle read and command in this
     * class goes through this manager's action object.
     */
    var vehicleManager: MultiLinkManager = (application as PilotApplication).vehicleManager

    /**
     * Callback fields: each holds the most recent callback handed to its add/get method. The
     * listeners registered with the manager call through these fields with ?., so assigning a new
     * callback reroutes future events and null drops them without touching the listener.
     */
    var uavListChangedCallback: UavCallbacks.UavListChangedCallback? = null
    var uavLocationChangedCallback: UavCallbacks.UavLocationChangedCallback? = null
    var uavBatteryStateCallback: UavCallbacks.UavBatteryStateCallback? = null
    var uavGPSStateCallback: UavCallbacks.UavGPSStateCallback? = null
    var uavMissionProgressCallback: UavCallbacks.UavMissionProgressCallback? = null
    var uavLocalPositionAndSpeedCallback: UavCallbacks.UavLocalPositionAndSpeedCallback? =
        null
    var uavFlightProgressCallback: UavCallbacks.UavFlightProgressCallback? = null
    var uavErrorInfoCallback: UavCallbacks.UavErrorInfoCallback? = null
    var uavAttitudeCallback: UavCallbacks.UavAttitudeCallback? = null
    var uavSensorCalibrationStatusTextCallback: UavCallbacks.UavSensorCalibrationStatusTextCallback? =
        null
    var uavRTLAltCallback: UavCallbacks.UavRTLAltCallback? = null
    var uavLowPowerWarningValueCallback: UavCallbacks.UavLowPowerWarningValueCallback? =
        null
    var uavGeofenceValueCallback: UavCallbacks.UavGeofenceValueCallback? = null
    var uavRCLossSettingCallback: UavCallbacks.UavRCLossSettingCallback? = null
    var uavDatalinkLossSettingCallback: UavCallbacks.UavDatalinkLossSettingCallback? = null
    var uavMissionDownloadCallback: UavCallbacks.UavMissionDownloadCallback? = null
    var uavCustomModeCallback: UavCallbacks.UavCustomModeCallback? = null
    var uavStatusTextListener: UavCallbacks.UavStatusCallback? = null
    var uavLogSavingCallback: UavCallbacks.UavLogSavingCallback? = null
    var uavDatalinkCallback: UavCallbacks.UavDatalinkCallback? = null
    var uavAirGroundSpeedCallback: UavCallbacks.UavAirGroundSpeedCallback? = null
    var uavSensorStatusCallback: UavCallbacks.UavSensorStatusCallback? = null
    var uavCameraIntervalCallback: UavCallbacks.UavCameraIntervalCallback? = null
    var uavCameraCaptureStatusCallback: UavCallbacks.UavCameraCaptureStatusCallback? = null
    var uavCameraImageCapturedCallback: UavCallbacks.UavCameraImageCapturedCallback? = null
    /**
     * Kept apart from uavListChangedCallback so getExistDevice and getDeviceList can report to
     * different receivers. getExistUavList includes disconnected vehicles, while getUavList leaves
     * them out.
     */
    private var uavExistDeviceCallback: UavCallbacks.UavListChangedCallback? = null
    /**
     * Set once the list listener for getExistDevice is registered. Later calls then only swap
     * uavExistDeviceCallback instead of stacking another listener.
     */
    private var existDeviceListenerAdded = false

    /**
     * Null when getDatabaseInstance returns null. getPilotNameFromDatabase then yields null, and
     * vehicle names stay as the manager reports them.
     */
    var airlineDao: AirlineDao? = AirlineDatabase.getDatabaseInstance(mApplication.applicationContext)?.airlineDao

    /**
     * Display names returned by customModeTrans and matched by setUavCustomMode, plus the GPS/RTK
     * labels produced in getDeviceGPSInfo. setUavCustomMode compares against these exact strings,
     * so editing one changes which input selects that mode.
     */
    companion object {
        const val GPS = "GPS"
        const val RTK = "RTK"
        const val MANUAL_FLIGHT_MODE = "手动模式"             // 手动模式：摇杆控制姿态，高度不会锁定
        const val STABILIZED_FLIGHT_MODE = "自稳模式"          // 自稳模式
        const val ACRO_FLIGHT_MODE = "特技模式"                // 特技模式
        const val RATTITUDE_FLIGHT_MODE = "半自稳模式"
        const val ALTCTL_FLIGHT_MODE = "高度模式"              // 高度模式
        const val OFFBOARD_FLIGHT_MODE = "外部模式"
        const val SIMPLE_FLIGHT_MODE = "简单模式"
        const val POS_CTL_FLIGHT_MODE = "位置模式"             // 位置模式：GPS、气压计、惯导组合锁定位置
        const val ORBIT_FLIGHT_MODE = "环绕模式"
        const val HOLD_FLIGHT_MODE = "保持模式"                // 保持模式：飞机保持当前位置
        const val MISSION_FLIGHT_MODE = "任务模式"             // 任务模式：飞机执行航线任务
        const val RTL_FLIGHT_MODE = "返航模式"                 // 返航模式：飞机执行返航
        const val FOLLOW_ME_FLIGHT_MODE = "跟随模式"           // 跟随模式
        const val PRECLAND_FLIGHT_MODE = "高精度降落模式"
        const val READY_FLIGHT_MODE = "准备模式"
        const val TAKEOFF_FLIGHT_MODE = "起飞模式"
        const val RTGS_FLIGHT_MODE = "返回地面站模式"
        const val LANDING_FLIGHT_MODE = "降落模式"            //降落
        const val UNKNOWN_FLIGHT_MODE = "未知模式"
    }


    /**
     * Reports the current list at once, then again on each change. One listener is registered
     * and it notifies the most recent callback, which removeAllCallbacks clears.
     */
    override fun getExistDevice(callback: UavCallbacks.UavListChangedCallback) {
        uavExistDeviceCallback = callback
        // 通知一遍当前无人机列表
        callback.onUavListChanged(getExistUavList())
        // The immediate report above runs on every call; only the listener registration is
        // one-time.
        if (existDeviceListenerAdded) {
            return
        }
        existDeviceListenerAdded = true
        // This listener stays registered for the life of the manager. It rebuilds the full list on
        // each change and sends it to whichever callback is stored at that moment.
        vehicleManager.action.addVehicleListener(object : VehicleCallbacks.VehicleListener {
            override fun OnVehicleListChanged() {
                uavExistDeviceCallback?.onUavListChanged(getExistUavList())
            }
        })
    }

    /**
     * Builds a PilotInfoBean for every vehicle the manager lists, disconnected ones included, in
     * the manager's order. connect2Uav and disconnection2Uav rely on that order for indexing.
     * Unlike getUavList, this also fills lastConnection.
     */
    fun getExistUavList(): ArrayList<PilotInfoBean> {

        val uavs = mutableListOf<PilotInfoBean>()
        vehicleManager.action.getVehicleLists().forEach {
            val product = PilotInfoBean()
            //数据库设备名优先
            it.name = getPilotNameFromDatabase(it.deviceId) ?: it.name
            product.apply {
                pilotName = it.name
                deviceSerialNo = it.deviceId
                pilotStatus = it.connectionStatus
                // True only for the vehicle the manager currently has selected, compared by
                // equality with currentVehicle().
                isConnected = it == vehicleManager.action.currentVehicle()

                pilotType = VehicleAirframes.getTypeDescription(it.airframe)
                pilotFirmware = it.firmware
                remoteControlFirmware = it.getRCFirmware()
                batterySerialNo = it.batteryId
                cameraSerialNo = it.getCamaraId()

                lastConnection = it.latestConnection
                latitude = it.lat
                longitude = it.lon

                // 传感器信息
                yaw = it.yaw
                pitch = it.pitch
                roll = it.roll

                uavStatus = it.statusText
                uavMainMode = it.customMode.mainMode
                uavSubMode = it.customMode.subMode
                uavBattery = it.batteryRemain
                satellite = it.satellite

                flightDistance = it.flightDistance
                distanceSpeed = it.distanceSpeed
                flightHeight = it.relativeAlt
                heightSpeed = it.heightSpeed
            }

            // Side effect of building the list: every FLYING vehicle fires onTakeoff again each
            // time the list is rebuilt, including on each list-change event.
            if (it.connectionStatus == Vehicle.FLYING) {
                uavFlightProgressCallback?.onTakeoff(it.deviceId)
            }
            uavs.add(product)
        }
        // The cast succeeds because mutableListOf creates a java.util.ArrayList on the JVM.
        return uavs as ArrayList<PilotInfoBean>
    }


    /**
     * 获取全部无人机设备列表
     * @param callback 回调函数
     */
    override fun getDeviceList(callback: UavCallbacks.UavListChangedCallback) {
        // There is no guard flag here, unlike getExistDevice: each call registers one more list
        // listener, and all of them report to the single uavListChangedCallback field.
        uavListChangedCallback = callback
        uavListChangedCallback?.onUavListChanged(getUavList())
        vehicleManager.action.addVehicleListener(object : VehicleCallbacks.VehicleListener {
            // Rebuilds the visible list from scratch on every change event rather than patching
            // the previous result.
            override fun OnVehicleListChanged() {
                uavListChangedCallback?.onUavListChanged(
                    getUavList()
                )
            }
        })
    }

    /**
     * 返回List<PilotInfoBean> 用以getDeviceList callback 返回
     */
    fun getUavList(): ArrayList<PilotInfoBean> {
        // Same mapping as getExistUavList, except that disconnected vehicles are skipped and
        // lastConnection is not set. The result is therefore not index-aligned with the manager's
        // list.
        val uavs = mutableListOf<PilotInfoBean>()
        vehicleManager.action.getVehicleLists().forEach {
            //数据库设备名优先
            it.name = getPilotNameFromDatabase(it.deviceId) ?: it.name
            //断联的无人机暂时隐藏
            if(it.connectionStatus == Vehicle.DISCONNECT){
                // The skip comes after the name refresh, so a disconnected vehicle still gets its
                // database name written back to the Vehicle.
                return@forEach
            }
            val product = PilotInfoBean()
            product.apply {
                pilotName = it.name
                deviceSerialNo = it.deviceId
                pilotStatus = it.connectionStatus
                isConnected = it == vehicleManager.action.currentVehicle()

                pilotType = VehicleAirframes.getTypeDescription(it.airframe)
                pilotFirmware = it.firmware
                remoteControlFirmware = it.getRCFirmware()
                batterySerialNo = it.batteryId
                cameraSerialNo = it.getCamaraId()

                latitude = it.lat
                longitude = it.lon

                // 传感器信息
                yaw = it.yaw
                pitch = it.pitch
                roll = it.roll

                uavStatus = it.statusText
                uavMainMode = it.customMode.mainMode
                uavSubMode = it.customMode.subMode
                uavBattery = it.batteryRemain
                satellite = it.satellite

                flightDistance = it.flightDistance
                distanceSpeed = it.distanceSpeed
                flightHeight = it.relativeAlt
                heightSpeed = it.heightSpeed
            }

            if (it.connectionStatus == Vehicle.FLYING) {
                uavFlightProgressCallback?.onTakeoff(it.deviceId)
            }
            uavs.add(product)
        }
        return uavs as ArrayList<PilotInfoBean>
    }

    /**
     * 返回当前正在操控的无人机对象
     */
    override fun getCurrentUav(): PilotInfoBean? {
        // Builds a reduced bean for the selected vehicle only; position, attitude and battery
        // level are not filled here. Returns null when no vehicle is selected, which the
        // low-battery handlers treat as nothing to report.
        val vehicle = vehicleManager.action.currentVehicle()
        return vehicle?.let {
            PilotInfoBean().apply {
                pilotName = it.name
                deviceSerialNo = it.deviceId
                pilotStatus = it.connectionStatus
                isConnected = it == vehicleManager.action.currentVehicle()

                // Fixed label, not derived from the airframe as in the list builders.
                pilotType = "U15"
                // 起飞后（油门>0）连接状态为 FLYING，低电量报警据此区分飞行中与起飞前
                isFlying = it.connectionStatus == Vehicle.FLYING
                pilotFirmware = it.firmware
                remoteControlFirmware = it.getRCFirmware()
                batterySerialNo = it.batteryId
                cameraSerialNo = it.getCamaraId()
            }
        }
    }

    /**
     * 切换当前操控无人机
     * @param deviceId 无人机的设备信息，序列号
     */
    override fun switchCurrentUav(deviceId: String): Boolean {
        val uavList = getUavList()
        // Only a listed (not disconnected) vehicle can be chosen. getUavList skips disconnected
        // vehicles, so the index given to selectVehicle is looked up in the manager's own list.
        uavList.forEach { pilotInfoBean ->
            if (pilotInfoBean.deviceSerialNo == deviceId) {
                vehicleManager.action.selectVehicle(vehicleManager.action.vehicleList.indexOfFirst { it.deviceId == deviceId })
                return true
            }
        }
        return false
    }

    /**
     * 连接无人机
     * @param deviceId 某个无人机的uavId，即设备号
     */
    override fun connect2Uav(deviceId: String): Boolean {
        // getExistUavList lists every vehicle in the manager's order, disconnected ones included,
        // so the index is the manager's list position.
        val uavList = getExistUavList()
        // A match whose index holds no Vehicle ends the method with false. A match with a Vehicle
        // asks the manager to change that Vehicle's data-link status.
        uavList.forEachIndexed { index, pilotInfoBean ->
            if (pilotInfoBean.deviceSerialNo == deviceId) {
                val vehicle = getUavFromIndex(index) ?: return false
                // The loop does not stop after a match, so if two entries share this deviceId, the
                // call is made once for each matching index.
                vehicleManager.action.changeDataLinkStatus(vehicle)
            }
        }
        return false
    }

    /**
     * 断开无人机连接
     * @param deviceId 某个无人机的uavId，即设备号
     */
    override fun disconnection2Uav(deviceId: String): Boolean {
        // Uses getExistUavList for the same reason as connect2Uav: no vehicle is skipped there, so
        // positions equal the manager's indices.
        val uavList = getExistUavList()
        uavList.forEachIndexed { index, pilotInfoBean ->
            if (pilotInfoBean.deviceSerialNo == deviceId) {
                val vehicle = getUavFromIndex(index) ?: return false
                // As in connect2Uav, the loop continues after a match, so each entry with this
                // deviceId is disconnected. A null Vehicle at a matching index ends the method
                // with false.
                vehicleManager.action.disconnect(vehicle)
            }
        }
        return false
    }


    /**
     * Thin lookup used by the connect and disconnect methods. The index must follow the manager's
     * own ordering, which getExistUavList keeps.
     */
    fun getUavFromIndex(index: Int): Vehicle? {
        return vehicleManager.action.getVehicleWithIndex(index)
    }


    /**
     * 获取无人机当前位置与状态
     * @param callback 回调函数
     */
    override fun getDeviceLocation(callback: UavCallbacks.UavLocationChangedCallback) {
        // Each call adds another position listener, and all of them forward to the single stored
        // callback. The velocity components vx, vy and vz are received but not passed on, and the
        // argument order changes so deviceId comes last.
        uavLocationChangedCallback = callback
        vehicleManager.action.addPositionListener(object : VehicleCallbacks.PositionListener {
            override fun OnPositionListener(
                deviceId: String,
                longitude: Float,
                latitude: Float,
                altitude: Float,
                relativeAlt: Float,
                vx: Float,
                vy: Float,
                vz: Float,
                hdg: Float
            ) {
                uavLocationChangedCallback?.onLocationChanged(
                    longitude,
                    latitude,
                    altitude,
                    relativeAlt,
                    hdg,
                    deviceId
                )
            }
        })
    }

    /**
     * 获取无人机当前电池信息
     * @param callback 回调函数
     */
    override fun getDeviceBatteryInfo(callback: UavCallbacks.UavBatteryStateCallback?) {
        // First sends the selected vehicle's cached battery values, with a fixed 0 for remaining
        // time, then forwards live updates. currentVehicle() is read twice, so the !! assumes the
        // selection does not become null in between.
        uavBatteryStateCallback = callback
        if (vehicleManager.action.currentVehicle() != null) {
            val vehicle = vehicleManager.action.currentVehicle()!!
            uavBatteryStateCallback?.onBatteryStateGet(vehicle.deviceId,
                vehicle.batteryRemain,
                0,//RemainingTime
                vehicle.batteryTemperature,//Temperature
                vehicle.batteryVoltage//Voltages
            )
        }

        // Live updates pass timeRemaining from the event. chargeState is received but not
        // forwarded.
        vehicleManager.action.addBatteryListener(object : VehicleCallbacks.BatteryListener {
            override fun OnBatteryStateGet(
                deviceId: String,
                batteryRemaining: Int,
                timeRemaining: Int,
                chargeState: MavBatteryChargeState,
                temperature: Int,
                voltages: List<Int>
            ) {
                uavBatteryStateCallback?.onBatteryStateGet(
                    deviceId,
                    batteryRemaining,
                    timeRemaining,
                    temperature,
                    voltages
                )
            }
        })
    }

    /**
     * 获取无人机当前 GPS 信息
     * @param callback 回调函数
     */
    override fun getDeviceGPSInfo(callback: UavCallbacks.UavGPSStateCallback) {
        uavGPSStateCallback = callback
        // Converts the raw fix type into a coarse label before forwarding, together with satellite
        // count and accuracy.
        vehicleManager.action.addGPSListener(object : VehicleCallbacks.GPSListener {
            override fun OnGPSReturned(
                deviceId: String,
                satellitesVisible: Int,
                acc: Int,
                fixType: EnumValue<GpsFixType>
            ) {
                // The label stays empty for fix types other than 2D, 3D, RTK fixed and RTK float,
                // such as no fix. For example, GPS_FIX_TYPE_3D_FIX gives GPS and
                // GPS_FIX_TYPE_RTK_FLOAT gives RTK.
                var gpsType = ""
                if (fixType.entry() === GpsFixType.GPS_FIX_TYPE_2D_FIX
                    || fixType.entry() === GpsFixType.GPS_FIX_TYPE_3D_FIX
                ) {
                    gpsType = GPS
                }
                if (fixType.entry() === GpsFixType.GPS_FIX_TYPE_RTK_FIXED
                    || fixType.entry() === GpsFixType.GPS_FIX_TYPE_RTK_FLOAT
                ) {
                    gpsType = RTK
                }
                uavGPSStateCallback?.onGPSStateGet(
                    satellitesVisible,
                    acc,
                    deviceId,
                    gpsType
                )
            }
        })
    }

    /**
     * 开始获取飞机视频流
     */
    override fun getDeviceCameraStreaming() {

    }

    /**
     * Stores the height only in the selected vehicle's local settings; no parameter is written,
     * unlike setFlightSpeed. Nothing happens when no vehicle is selected or it has no settings.
     */
    override fun setFlightHeight(height: Int) {
        vehicleManager.action.currentVehicle()?.settings?.alt = height.toFloat()
    }

    /**
     * Falls back to 10 when no vehicle is selected or it has no settings. The Int given to
     * setFlightHeight comes back as a Float.
     */
    override fun getFlightHeight() = vehicleManager.action.currentVehicle()?.settings?.alt
        ?: 10f

    /**
     * Writes the speed to local settings and also sends it as the MPC_XY_CRUISE parameter. The
     * parameter write is not gated on currentVehicle(), so it is issued even when the settings
     * write is skipped.
     */
    override fun setFlightSpeed(speed: Int) {
        vehicleManager.action.currentVehicle()?.settings?.speed = speed.toFloat()
        vehicleManager.action.paramSet("MPC_XY_CRUISE", speed.toFloat(), MavParamType.MAV_PARAM_TYPE_REAL32)
    }

    /**
     * Falls back to 8 under the same conditions as getFlightHeight.
     */
    override fun getFlightSpeed() = vehicleManager.action.currentVehicle()?.settings?.speed
        ?: 8f

    /**加载自定义航线（本地）到飞机*/
    override fun uploadAirline(localWaypoints: WaypointListBean) {

        // A null waypointList uploads an empty mission. Only the points are sent; mission-level
        // fields such as surveyCameraInterval and returnType are ignored here, unlike in
        // uploadAirline2.
        val waypoints = mutableListOf<MavWaypoint>()
        localWaypoints.waypointList?.forEach {
            // Field-by-field copy. A field added to LocalWaypoint or MavWaypoint has to be added
            // here, in uploadAirline2 and in the download conversion in
            // addUavMissionDownloadCallback.
            waypoints.add(MavWaypoint(it.latitude,it.longitude).apply{
                gimbalPitch = it.gimbalPitch
                tileCount = it.tileCount
                altType = it.altType
                alt = it.alt
                speed = it.speed
                holdTime = it.holdTime
                cameraAction = it.cameraAction
                cameraInterval = it.cameraInterval
                isJump = it.isJump
                jumpTo = it.jumpTo
                loopTimes = it.loopTimes
            })
        }
        vehicleManager.action.setMissionList(ArrayList(waypoints))
    }

    override fun uploadAirline2(localWaypoints: WaypointListBean) {
        val waypoints = mutableListOf<MavWaypoint>()
        localWaypoints.waypointList?.forEach {
            waypoints.add(MavWaypoint(it.latitude,it.longitude).apply{
                gimbalPitch = it.gimbalPitch
                tileCount = it.tileCount
                altType = it.altType
                alt = it.alt
                speed = it.speed
                holdTime = it.holdTime
                cameraAction = it.cameraAction
                cameraInterval = it.cameraInterval
                isJump = it.isJump
                jumpTo = it.jumpTo
                loopTimes = it.loopTimes
            })
        }
        // Mission-level settings travel with the points in one bean, so setMissionList2 receives
        // the return type, mission type, start speed and survey camera interval alongside the
        // waypoints.
        val mavWaypointListBean = MavWaypointListBean().apply {
            waypointList = waypoints
            surveyCameraInterval = localWaypoints.surveyCameraInterval
            returnType = localWaypoints.returnType
            missionType = localWaypoints.missionType
            startSpeed = localWaypoints.startSpeed
        }
        vehicleManager.action.setMissionList2(mavWaypointListBean)
    }

    override fun addMissionProgressListener(callback: UavCallbacks.UavMissionProgressCallback) {
        uavMissionProgressCallback = callback
        // The deviceId of each progress event is dropped, so the receiver only gets the percent
        // and cannot tell which vehicle it belongs to.
        vehicleManager.action.addMissionProgressListener(object :
            VehicleCallbacks.MissionProgressListener {
            override fun OnMissionProgessChanged(deviceId: String, percent: Double) {
                uavMissionProgressCallback?.onProgress(percent)
            }
        })
    }

    /**开启自定义航线*/
    override fun missionStart() {
        vehicleManager.action.sendCommand(VehicleCommand.MISSION_START)
    }

    /**一键起飞*/
    override fun takeOff() {
        // ARM_DISARM is sent before TAKEOFF. This method checks no result between the two sends.
        vehicleManager.action.sendCommand(VehicleCommand.ARM_DISARM)
        vehicleManager.action.sendCommand(VehicleCommand.TAKEOFF)
    }

    /**一键原地降落*/
    override fun setDeviceLandInPlace() {
        vehicleManager.action.sendCommand(VehicleCommand.LAND)
    }

    /**一键返回*/
    override fun setDeviceStraightReturn() {
        vehicleManager.action.sendCommand(VehicleCommand.RETURN_TO_LAUNCH)
    }

    /**无人机距离、高度与速度回调*/
    override fun addUavLocalPositionAndSpeedCallback(callback: UavCallbacks.UavLocalPositionAndSpeedCallback) {
        uavLocalPositionAndSpeedCallback = callback
        // Forwards distance, height and their two speeds from local-position events, with deviceId
        // moved to the last argument.
        vehicleManager.action.addLocalPositionListener(object :
            VehicleCallbacks.LocalPositionListener {
            override fun OnLocalPositionReturned(
                deviceId: String,
                distance: Float,
                height: Float,
                dSpeed: Float,
                hSpeed: Float
            ) {
                uavLocalPositionAndSpeedCallback?.onChanged(
                    distance,
                    height,
                    dSpeed,
                    hSpeed,
                    deviceId
                )
            }
        })
    }

    /**返回无人机当前飞行进度*/
    override fun addUavFlightProgressCallback(callback: UavCallbacks.UavFlightProgressCallback) {
        // This field is also read by getExistUavList and getUavList, which call onTakeoff for
        // flying vehicles. Once it is set, list refreshes report takeoffs as well as the finish
        // listener below.
        uavFlightProgressCallback = callback
        vehicleManager.action.addOnMissionFinishListener(object :
            VehicleCallbacks.MissionFinishListener {
            /**任务执行结束*/
            override fun OnMissionFinished(deviceId: String) {
                // End of the whole mission for that device, as reported by the library.
                uavFlightProgressCallback?.onMissionCompleted(deviceId)
            }

            /**任务执行完成第一圈*/
            override fun OnTheFirstMissionFinished(deviceId: String) {
                // Fired after the first pass of the mission, which matters for looped routes.
                uavFlightProgressCallback?.onTheFirstMissionFinished(deviceId)
            }

            // The library's second-to-last-item event is surfaced to the app as onReturning.
            override fun OnTheLastSecondMissionFinished(deviceId: String) {
                uavFlightProgressCallback?.onReturning(deviceId)
            }

            /**
             * 任务航点到达时回调，飞机到达某一点后会回报执行此航点的索引，即到达第几个航点
             * @param deviceId 飞机设备号
             * @param seq      索引
             */
            override fun OnMissionItemFinished(deviceId: String, seq: Int) {
                // Argument order is swapped here: seq first, then deviceId.
                uavFlightProgressCallback?.onWaypointReached(seq, deviceId)
            }

            override fun OnLand(deviceId: String) {
                uavFlightProgressCallback?.onLand(deviceId)
            }

            override fun OnTakeoff(deviceId: String) {
                uavFlightProgressCallback?.onTakeoff(deviceId)
            }
        })
    }

    /**
     * 报错回调
     */
    override fun addUavErrorInfoCallback(callback: UavCallbacks.UavErrorInfoCallback) {
        // Maps library warnings to localized message strings. For the three battery events, the
        // message depends on whether the selected vehicle is flying, which getCurrentUav derives
        // from connectionStatus == FLYING. The event's deviceId is passed through even if it names
        // a different vehicle than the selected one.
        uavErrorInfoCallback = callback
        vehicleManager.action.addOnWarningListener(object : VehicleCallbacks.WarningListener {
            //电量报警
            override fun OnLowBattery(deviceId: String) {
                // Flying takes the in-flight message and returns; otherwise the pre-flight message
                // is used. With no selected vehicle, neither branch runs and the warning is
                // dropped. Each getCurrentUav() call here builds a fresh bean.
                if (getCurrentUav() != null && getCurrentUav()!!.isFlying) {
                    uavErrorInfoCallback?.onError(
                        mApplication.getString(R.string.str_low_power_warning_after_message),
                        deviceId
                    )
                    return
                }
                if (getCurrentUav() != null && !getCurrentUav()!!.isFlying) {
                    uavErrorInfoCallback?.onError(
                        mApplication.getString(R.string.str_low_power_warning_pre_message),
                        deviceId
                    )
                }
            }

            //电量报警，返航
            override fun OnLowBatteryRTL(deviceId: String) {
                // Same flying/not-flying split. When not flying, this event reuses the generic
                // pre-flight low-power message rather than a return-specific one.
                if (getCurrentUav() != null && getCurrentUav()!!.isFlying) {
                    uavErrorInfoCallback?.onError(
                        mApplication.getString(R.string.str_low_power_return_message),
                        deviceId
                    )
                    return
                }
                if (getCurrentUav() != null && !getCurrentUav()!!.isFlying) {
                    uavErrorInfoCallback?.onError(
                        mApplication.getString(R.string.str_low_power_warning_pre_message),
                        deviceId
                    )
                }
            }

            //电量报警，降落
            override fun OnLowBatteryLand(deviceId: String) {
                // Uses its own pair of messages, separate from the plain low-battery warning, with
                // the same flying test.
                if (getCurrentUav() != null && getCurrentUav()!!.isFlying) {
                    uavErrorInfoCallback?.onError(
                        mApplication.getString(R.string.str_serial_low_power_warning_after_message),
                        deviceId
                    )
                    return
                }
                if (getCurrentUav() != null && !getCurrentUav()!!.isFlying) {
                    uavErrorInfoCallback?.onError(
                        mApplication.getString(R.string.str_serial_low_power_warning_pre_message),
                        deviceId
                    )
                }
            }

            //GPS未准备好
            override fun OnGPSUnready(deviceId: String) {
                // No flying check here; the GPS message is reported in any state.
                uavErrorInfoCallback?.onError(
                    mApplication.getString(R.string.str_gps_error),
                    deviceId
                )
            }

            override fun OnPrearmUnready(deviceId: String) {
                // Reported when the vehicle is not ready to arm, again without a flying check.
                uavErrorInfoCallback?.onError(
                    mApplication.getString(R.string.str_pilot_warning_can_not_work),
                    deviceId
                )
            }

            //报错信息
            override fun OnErrorLog(deviceId: String, text: String) {
                // Text from the vehicle is passed through unchanged, with no resource lookup.
                uavErrorInfoCallback?.onError(text, deviceId)
            }
        })

    }

    /**
     * 清除所有回调
     */
    override fun removeAllCallbacks() {
        // Listeners registered in the manager stay attached and simply find null fields.
        uavListChangedCallback = null
        uavLocationChangedCallback = null
        uavBatteryStateCallback = null
        uavGPSStateCallback = null
        uavMissionProgressCallback = null
        uavLocalPositionAndSpeedCallback = null
        uavFlightProgressCallback = null
        uavErrorInfoCallback = null
        uavAttitudeCallback = null
        uavSensorCalibrationStatusTextCallback = null
        uavLowPowerWarningValueCallback = null
        uavGeofenceValueCallback = null
        uavRCLossSettingCallback = null
        uavDatalinkLossSettingCallback = null
        uavMissionDownloadCallback = null
        uavCustomModeCallback = null
        uavStatusTextListener = null
        uavLogSavingCallback = null
        uavDatalinkCallback = null
        uavAirGroundSpeedCallback = null
        uavSensorStatusCallback = null
        uavCameraCaptureStatusCallback = null
        uavCameraIntervalCallback = null
        uavRTLAltCallback = null
        uavCameraImageCapturedCallback = null
        // Clearing this also stops getExistDevice reports. existDeviceListenerAdded stays true, so
        // a later getExistDevice call reuses the already registered listener.
        uavExistDeviceCallback = null
    }

    /**
     * 是否在飞行中
     */
    override fun isUavFlying(): Boolean {
        // Judged from throttle above 0, while getCurrentUav().isFlying uses connectionStatus; the
        // two are separate tests. Returns false when no vehicle is selected.
        return vehicleManager.action.currentVehicle()?.run {
            throttle > 0
        } ?: false
    }

    override fun takePhoto() {
        vehicleManager.action.sendCommand(VehicleCommand.TAKE_PHOTO)
    }

    /**
     * 是否已经与飞机连接
     */
    override fun getLinkStatus(): Boolean {
        // Asks the manager directly; this does not depend on a vehicle being selected here.
        return vehicleManager.action.hasLink()
    }


    /**获取飞机姿态回调*/
    override fun addUavAttitudeCallback(callback: UavCallbacks.UavAttitudeCallback) {
        uavAttitudeCallback = callback
        // Roll, pitch and yaw are forwarded unchanged with the device id first.
        vehicleManager.action.addOnAttitudeListener(object : VehicleCallbacks.AttitudeListener {
            override fun OnAttutudeReturned(deviceId: String, roll: Float, pitch: Float, yaw: Float) {
                uavAttitudeCallback?.onAttitudeReturned(deviceId, roll, pitch, yaw)
            }
        })
    }

    /**陀螺仪校准*/
    override fun gyroCalibration() {
        // The four calibration starters differ only in the constant passed. Progress text arrives
        // through addCalibrationCallback; messages sent before its listener is registered are not
        // forwarded by this class.
        vehicleManager.action.startCalibration(MAVLinkParams.GYRO_CALIBRATION)
    }

    /**指南针校准 */
    override fun compassCalibration() {
        vehicleManager.action.startCalibration(MAVLinkParams.MAGNETOMETER_CALIBRATION)
    }

    /**加速度校准*/
    override fun accelCalibration() {
        vehicleManager.action.startCalibration(MAVLinkParams.ACCELEROMETER_CALIBRATION)
    }

    /**空速校准*/
    override fun airSpeedCalibration() {
        vehicleManager.action.startCalibration(MAVLinkParams.AIRSPEED_CALIBRATION)
    }

    /**校准回调*/
    override fun addCalibrationCallback(callback: UavCallbacks.UavSensorCalibrationStatusTextCallback) {
        uavSensorCalibrationStatusTextCallback = callback
        // Each call adds another status-text listener, and all of them forward to the one stored
        // callback.
        vehicleManager.action.addSensorCalibrationStatusTextListener(object :
            VehicleCallbacks.SensorCalibrationStatusTextListener {
            override fun onStatusTextListener(deviceId: String, statusText: String) {
                uavSensorCalibrationStatusTextCallback?.onStatusTextCallback(deviceId, statusText)
            }
        })
    }

    /**请求下载所有参数*/
    override fun requestAllParams() {
        // The synchronous getters below read values through getParam and report 0 when it returns
        // null. They only carry real values once getParam can return those parameters.
        vehicleManager.action.requestAllParmas()
    }

    /**下降速度*/
    override fun setDescendSpeed(speed: Float) {
        vehicleManager.action.setDescendSpeed(speed)
    }

    /**下降高度*/
    override fun setDescendHeight(height: Float) {
        Log.d(TAG, "setDescendHeight RTL_RETURN_ALT: $height")
        // Written through setRTLAlt, while getDescendHeight reads the RTL_RETURN_ALT parameter
        // back.
        vehicleManager.action.setRTLAlt(height)
    }

    /**降落高度查询*/
    override fun getDescendHeight(callback: UavCallbacks.UavRTLAltCallback) {
        // One synchronous report, not a listener: the callback is invoked once, before returning,
        // with the parameter value or 0.
        uavRTLAltCallback = callback
        val param = vehicleManager.action.getParam("RTL_RETURN_ALT")
        val height = param?.paramValue() ?: 0f
        uavRTLAltCallback?.onCallback(height)
    }

    /**设置电量报警*/
    override fun setLowPowerWarning(warningPer: Float, returnPer: Float, landPer :Float) {
        // Three separate parameter writes, one per threshold, in the order warning, return, land.
        // getLowPowerWarning reads them back in the same order. No range check is done here.
        vehicleManager.action.paramSet("BAT_LOW_THR", warningPer, MavParamType.MAV_PARAM_TYPE_REAL32)
        vehicleManager.action.paramSet("BAT_CRIT_THR", returnPer, MavParamType.MAV_PARAM_TYPE_REAL32)
        vehicleManager.action.paramSet("BAT_EMERGEN_THR", landPer, MavParamType.MAV_PARAM_TYPE_REAL32)
    }

    /**获取电量报警*/
    override fun getLowPowerWarning(callback: UavCallbacks.UavLowPowerWarningValueCallback?) {
        // The field is updated before the null check, so passing null also clears a previously
        // stored callback.
        uavLowPowerWarningValueCallback = callback
        if (callback == null) {
            return
        }
        var lowPowWarning = 0f
        var lowPowReturn = 0f
        var lowPowLand = 0f
        // Each of the three thresholds falls back to 0 on its own, so one missing parameter does
        // not hide the others.
        val param = vehicleManager.action.getParam("BAT_LOW_THR")
        lowPowWarning = param?.paramValue() ?: 0f
        val param1 = vehicleManager.action.getParam("BAT_CRIT_THR")
        lowPowReturn = param1?.paramValue() ?: 0f
        val param2 = vehicleManager.action.getParam("BAT_EMERGEN_THR")
        lowPowLand = param2?.paramValue() ?: 0f
        uavLowPowerWarningValueCallback?.onValueCallback(lowPowWarning, lowPowReturn, lowPowLand)
    }

    override fun requestMissionList() {
        vehicleManager.action.requestMissionList()
    }

    /**设置电子围栏*/
    override fun setGeofence(action: Int, radius: Float, height: Float) {
        // GF_ACTION is sent as an INT32 parameter and the two distances as REAL32, which is why
        // getGeofence decodes the action differently from radius and height.
        vehicleManager.action.paramSet("GF_ACTION", action.toFloat(), MavParamType.MAV_PARAM_TYPE_INT32)
        vehicleManager.action.paramSet("GF_MAX_HOR_DIST", radius, MavParamType.MAV_PARAM_TYPE_REAL32)
        vehicleManager.action.paramSet("GF_MAX_VER_DIST", height, MavParamType.MAV_PARAM_TYPE_REAL32)
    }

    /**获取电子围栏*/
    override fun getGeofence(callback: UavCallbacks.UavGeofenceValueCallback?) {
        // The field is stored before the null check, so null both clears the field and skips the
        // read.
        uavGeofenceValueCallback = callback
        if (uavGeofenceValueCallback == null) {
            return
        }
        var action = 0
        var radius = 0f
        var height = 0f
        // Example: an integer action of 2 arrives as a float whose bit pattern is 2, so toBits()
        // returns 2, whereas toInt() on that tiny float would give 0.
        val param = vehicleManager.action.getParam("GF_ACTION")
        // 整型参数按位存放在 float 字段中
        action = param?.paramValue()?.toBits() ?: 0
        val param1 = vehicleManager.action.getParam("GF_MAX_HOR_DIST")
        radius = param1?.paramValue() ?: 0f
        val param2 = vehicleManager.action.getParam("GF_MAX_VER_DIST")
        height = param2?.paramValue() ?: 0f
        uavGeofenceValueCallback?.onValueCallback(action, radius, height)
    }

    /**设置遥控器失联*/
    override fun setRCLoss(action: Int, time: Float) {
        // The timeout goes as REAL32 and the action as INT32; getRCLoss decodes them to match.
        vehicleManager.action.paramSet("COM_RC_LOSS_T", time, MavParamType.MAV_PARAM_TYPE_REAL32)
        vehicleManager.action.paramSet("NAV_RCL_ACT", action.toFloat(), MavParamType.MAV_PARAM_TYPE_INT32)
    }

    /**设置地面站失联*/
    override fun setDatalinkLoss(action: Int, time: Int) {
        Log.d(TAG, "setDatalinkLoss COM_DL_LOSS_T: $time, NAV_DLL_ACT: $action")
        // Here both timeout and action go as INT32, unlike setRCLoss, so getDatalinkLoss decodes
        // both with toBits.
        vehicleManager.action.paramSet("COM_DL_LOSS_T", time.toFloat(), MavParamType.MAV_PARAM_TYPE_INT32)
        vehicleManager.action.paramSet("NAV_DLL_ACT", action.toFloat(), MavParamType.MAV_PARAM_TYPE_INT32)
    }

    /**获取遥控器失联*/
    override fun getRCLoss(callback: UavCallbacks.UavRCLossSettingCallback?) {
        uavRCLossSettingCallback = callback
        if (uavRCLossSettingCallback == null) {
            return
        }
        var action = 0
        var time = 0f
        val param = vehicleManager.action.getParam("NAV_RCL_ACT")
        // The integer action is decoded from its bit pattern, as in getGeofence. The timeout is a
        // real value and is read directly.
        action = param?.paramValue()?.toBits() ?: 0
        val param1 = vehicleManager.action.getParam("COM_RC_LOSS_T")
        time = param1?.paramValue() ?: 0f
        uavRCLossSettingCallback?.onValueCallback(action, time)
    }

    /**获取GCS失联设置*/
    override fun getDatalinkLoss(callback: UavCallbacks.UavDatalinkLossSettingCallback?) {
        uavDatalinkLossSettingCallback = callback
        if (uavDatalinkLossSettingCallback == null) {
            return
        }
        var action = 0
        var time = 0
        val param = vehicleManager.action.getParam("NAV_DLL_ACT")
        action = param?.paramValue()?.toBits() ?: 0
        val param1 = vehicleManager.action.getParam("COM_DL_LOSS_T")
        // The timeout is an INT32 parameter too (see setDatalinkLoss), so it is bit-decoded like
        // the action.
        time = param1?.paramValue()?.toBits() ?: 0
        uavDatalinkLossSettingCallback?.onValueCallback(action, time)
    }

    override fun addUavMissionDownloadCallback(callback: UavCallbacks.UavMissionDownloadCallback) {
        // Progress events forward only the fraction. The finish event turns the raw mission items
        // into two app-side forms plus a maximum height.
        uavMissionDownloadCallback = callback
        vehicleManager.action.addMissionListDownloadListener(object : VehicleCallbacks.MissionListDownloadListener{
            override fun onMissionDownloadProgressReturned(deviceId: String, progress: Double) {
                uavMissionDownloadCallback?.onProgressCallback(progress)
            }

            override fun onMissionDownloadFinishedReturned(deviceId: String, item: ArrayList<MissionItemInt>) {
                // The highest z among NAV_WAYPOINT items only, starting at 0, so a mission without
                // such items, or with only negative heights, reports 0. For example, waypoint z
                // values 30, 45.5 and 40 give 45.5.
                var maxHeight = 0f
                item.forEach {
                    if (it.command().entry() === MavCmd.MAV_CMD_NAV_WAYPOINT) {
                        if (it.z() > maxHeight) {
                            maxHeight = it.z()
                        }
                    }
                }

                //转换为本地航点（传副本：该转换会删去列表开头的非航点项，而 item 仍要交给 convertWaypoints）
                val mavWaypointList = MissionController.mavMissionList2Waypoints(ArrayList(item))
                // Copies each library waypoint into a LocalWaypoint with the same fields. A null
                // waypointList gives an empty list.
                val localWaypoints = arrayListOf<LocalWaypoint>()
                mavWaypointList.waypointList?.forEach {
                    localWaypoints.add(LocalWaypoint(it.latitude,it.longitude).apply {
                        gimbalPitch = it.gimbalPitch
                        tileCount = it.tileCount
                        altType = it.altType
                        alt = it.alt
                        speed = it.speed
                        holdTime = it.holdTime
                        cameraAction = it.cameraAction
                        cameraInterval = it.cameraInterval
                        isJump = it.isJump
                        jumpTo = it.jumpTo
                        loopTimes = it.loopTimes
                    })
                }
                // Carries the mission-level fields recovered by mavMissionList2Waypoints next to
                // the points, mirroring what uploadAirline2 sends.
                val localWaypointList = WaypointListBean().apply {
                    waypointList = localWaypoints
                    surveyCameraInterval = mavWaypointList.surveyCameraInterval
                    missionType = mavWaypointList.missionType
                    returnType = mavWaypointList.returnType
                    startSpeed = mavWaypointList.startSpeed
                }

                // The receiver gets the structured list, a second list built by convertWaypoints
                // from the untouched item list, and maxHeight.
                uavMissionDownloadCallback?.onFinishListCallback(localWaypointList, convertWaypoints(item), maxHeight)
            }
        });
    }

    /**设置模式*/
    override fun setUavCustomMode(customMode: String) {
        // Each display name is mapped to a (main, sub) pair sent with SET_CUSTOM_MODE;
        // getCustomMode holds the reverse table. A name matching no branch, such as
        // UNKNOWN_FLIGHT_MODE, leaves the pair at the defaults of a fresh MAVLinkParams, and the
        // command is still sent.
        val params = MAVLinkParams()
        when(customMode) {
            ACRO_FLIGHT_MODE -> {
                params.customMainMode = 5
                params.customSubMode = 0
            }
            POS_CTL_FLIGHT_MODE -> {
                params.customMainMode = 3
                params.customSubMode = 0
            }
            ALTCTL_FLIGHT_MODE -> {
                params.customMainMode = 2
                params.customSubMode = 0
            }
            STABILIZED_FLIGHT_MODE -> {
                params.customMainMode = 7
                params.customSubMode = 0
            }
            MANUAL_FLIGHT_MODE -> {
                params.customMainMode = 1
                params.customSubMode = 0
            }
            RATTITUDE_FLIGHT_MODE -> {
                params.customMainMode = 8
                params.customSubMode = 0
            }
            ORBIT_FLIGHT_MODE -> {
                params.customMainMode = 3
                params.customSubMode = 1
            }
            SIMPLE_FLIGHT_MODE -> {
                params.customMainMode = 9
                params.customSubMode = 0
            }
            OFFBOARD_FLIGHT_MODE -> {
                params.customMainMode = 6
                params.customSubMode = 0
            }
            MISSION_FLIGHT_MODE -> {
                params.customMainMode = 4
                params.customSubMode = 4
            }
            HOLD_FLIGHT_MODE -> {
                params.customMainMode = 4
                params.customSubMode = 3
            }
            RTL_FLIGHT_MODE -> {
                params.customMainMode = 4
                params.customSubMode = 5
            }
            FOLLOW_ME_FLIGHT_MODE -> {
                params.customMainMode = 4
                params.customSubMode = 8
            }
            LANDING_FLIGHT_MODE -> {
                params.customMainMode = 4
                params.customSubMode = 6
            }
            PRECLAND_FLIGHT_MODE -> {
                params.customMainMode = 4
                params.customSubMode = 9
            }
            READY_FLIGHT_MODE -> {
                params.customMainMode = 4
                params.customSubMode = 1
            }
            TAKEOFF_FLIGHT_MODE -> {
                params.customMainMode = 4
                params.customSubMode = 2
            }
            RTGS_FLIGHT_MODE -> {
                params.customMainMode = 4
                params.customSubMode = 7
            }
        }
        vehicleManager.action.sendCommand(command = VehicleCommand.SET_CUSTOM_MODE, params = params)
    }

    /**获取模式*/
    override fun addUavCustomModeCallback(callback: UavCallbacks.UavCustomModeCallback) {
        // Pushes the selected vehicle's current mode at once, translated to a display name, then
        // forwards every mode change. The immediate push is skipped when nothing is selected.
        uavCustomModeCallback = callback
        if (vehicleManager.action.currentVehicle() != null) {
            val vehicle = vehicleManager.action.currentVehicle()!!
            uavCustomModeCallback?.onValueCallback(vehicle.deviceId,
                customModeTrans(vehicle.customMode)
            )
        }
        vehicleManager.action.addCustomModeListener(object : VehicleCallbacks.CustomModeListener {
            override fun onCustomModeReturned(
                deviceId: String,
                customMode: MavCustomModeUtil.AvailablePX4Mode
            ) {
                // Mode events arrive as library enum values and are translated before reaching the
                // app, so receivers only ever see the companion's display strings.
                uavCustomModeCallback?.onValueCallback(deviceId, customModeTrans(customMode))
            }
        })
    }

    /**获取STATUS_TEXT回调*/
    override fun addUavStatusCallback(callback: UavCallbacks.UavStatusCallback) {
        // Same pattern as the mode callback: the selected vehicle's current status text and colour
        // first, then live status events.
        uavStatusTextListener = callback
        if (vehicleManager.action.currentVehicle() != null) {
            val vehicle = vehicleManager.action.currentVehicle()!!
            uavStatusTextListener?.onStatusCallback(vehicle.deviceId,
                vehicle.statusText, vehicle.statusColor)
        }
        vehicleManager.action.addStatusTextListener(object :
            VehicleCallbacks.StatusListener {
            override fun onStateReturned(deviceId: String, statusText: String, statusColor: Int) {
                uavStatusTextListener?.onStatusCallback(deviceId, statusText, statusColor)
            }
        })
    }

    /**解锁/上锁*/
    override fun uavArmDisarm() {
        // Arms or disarms through armDisArm, rather than the ARM_DISARM command that takeOff
        // sends.
        vehicleManager.action.armDisArm()
    }

    override fun gimbalControl(pitch: Float, roll: Float, yaw: Float) {
        // The three angles travel in MAVLinkParams with MOUNT_CONTROL; this class applies no
        // limits to them.
        val mavParams = MAVLinkParams().apply {
            gimbalPitch = pitch
            gimbalRoll = roll
            gimbalYaw = yaw
        }
        vehicleManager.action.sendCommand(command = VehicleCommand.MOUNT_CONTROL, params = mavParams)
    }

    override fun setTerrainFollowing(mode: Int) {
        vehicleManager.action.setTerrainFollowing(mode)
    }

    override fun changePosition(lat: Float, lon: Float, alt: Float, yaw: Float) {
        vehicleManager.action.changePosition(lat, lon, alt, yaw)
    }

    override fun targetFollow(lat: Float, lon: Float, alt: Float) {
        vehicleManager.action.followTarget(lat, lon, alt)
    }

    /**
     * Absolute altitude of the selected vehicle, or null when none is selected.
     */
    override fun uavAbsoluteAlt(): Float? = vehicleManager.action.currentVehicle()?.alt ?: null

    override fun refreshVehicleList() {
        vehicleManager.action.refreshVehicleList()
    }

    override fun udpLinkTarget(ip: String, port: Int) {
        vehicleManager.action.udpLinkTarget(ip, port)
    }

    override fun savingUavLog(callback: UavCallbacks.UavLogSavingCallback) {
        uavLogSavingCallback = callback

        // Each parameter-log event with recording enabled becomes a LogDetail that carries the
        // event's deviceId. This class only hands the entity to the callback; it does not store it
        // in the database.
        vehicleManager.action.addParamLogListener(object : VehicleCallbacks.ParamLogListener {
            override fun onParamReturned(deviceId: String, log: LogSavingBean) {
                //日志录制开关关闭，不往下运行
                if (!log.record) {
                    return
                }
                // Field-by-field copy of the log snapshot. The entity's logTimestamp comes from
                // recordTimestamp, while Timestamp keeps the snapshot's own Timestamp.
                val mLog = LogDetail().also{
                    it.deviceId = deviceId
                    it.Timestamp = log.Timestamp
                    it.roll = log.roll
                    it.pitch = log.pitch
                    it.heading = log.heading
                    it.rollRate = log.rollRate
                    it.pitchRate = log.pitchRate
                    it.yawRate = log.yawRate
                    it.groundSpeed = log.groundSpeed
                    it.airSpeed = log.airSpeed
                    it.climbRate = log.climbRate
                    it.altitudeRelative = log.altitudeRelative
                    it.altitudeAMSL = log.altitudeAMSL
                    it.flightDistance = log.flightDistance
                    it.flightTime = log.flightTime
                    it.distanceToHome = log.distanceToHome
                    it.missionItemIndex = log.missionItemIndex
                    it.headingToNextWP = log.headingToNextWP
                    it.headingToHome = log.headingToHome
                    it.throttlePct = log.throttlePct
                    it.hobbs = log.hobbs
                    it.clock_currentTime = log.clock_currentTime
                    it.clock_currentDate = log.clock_currentDate
                    it.gps_lat = log.gps_lat
                    it.gps_lon = log.gps_lon
                    it.gps_mgrs = log.gps_mgrs
                    it.gps_hdop = log.gps_hdop
                    it.gps_vdop = log.gps_vdop
                    it.gps_courseOverGround = log.gps_courseOverGround
                    it.setpoint_roll = log.setpoint_roll
                    it.setpoint_pitch = log.setpoint_pitch
                    it.setpoint_yaw = log.setpoint_yaw
                    it.setpoint_rollRate = log.setpoint_rollRate
                    it.setpoint_pitchRate = log.setpoint_pitchRate
                    it.setpoint_yawRate = log.setpoint_yawRate
                    it.temperature_temperature1 = log.temperature_temperature1
                    it.temperature_temperature2 = log.temperature_temperature2
                    it.temperature_temperature3 = log.temperature_temperature3
                    it.terrain_blocksPending = log.terrain_blocksPending
                    it.terrain_blocksLoaded = log.terrain_blocksLoaded
                    it.vibration_xAxis = log.vibration_xAxis
                    it.vibration_yAxis = log.vibration_yAxis
                    it.vibration_zAxis = log.vibration_zAxis
                    it.vibration_clipCount1 = log.vibration_clipCount1
                    it.vibration_clipCount2 = log.vibration_clipCount2
                    it.vibration_clipCount3 = log.vibration_clipCount3
                    it.wind_direction = log.wind_direction
                    it.wind_speed = log.wind_speed
                    it.wind_verticalSpeed = log.wind_verticalSpeed
                    it.logTimestamp = log.recordTimestamp
                }
                // Sent even when no callback is stored yet only in the sense that the entity is
                // built first; with a null field, the ?. call drops it.
                uavLogSavingCallback?.onLogCallback(deviceId, mLog)
            }
        })
    }

    /**获取参数*/
    override fun getUavParamList(
        finish: Boolean,
        params: List<ParamValue>
    ): MutableList<ParamBean>? {
        // An unfinished parameter download yields null rather than a partial list.
        if (!finish) {
            return null
        }

        val list = mutableListOf<ParamBean>()
        params.forEach {
            list.add(ParamBean().apply {
                paramId = it.paramId()
                paramValue = it.paramValue()
                // Every type other than REAL32, for example INT8 or UINT32, is labelled INT32.
                // paramValue is copied as received in both cases.
                if (it.paramType().entry() === MavParamType.MAV_PARAM_TYPE_REAL32) {
                    valueType = ParamBean.FLOAT32
                } else {
                    valueType = ParamBean.INT32
                }
            })
        }
        return list
    }

    /**监听当前飞机地面端和机载端是否断联*/
    override fun whenCurrentDatalinkDisconnect(callback: UavCallbacks.UavDatalinkCallback) {
        uavDatalinkCallback = callback
        vehicleManager.action.addCurrentVehicleDatalinkListener(object :
            VehicleCallbacks.CurrentVehicleDatalinkListener {
            // Carries no device id; the event concerns whichever vehicle the manager has selected.
            override fun onCurrentDatalinkDisconnect() {
                uavDatalinkCallback?.onDatalinkDisconnect()
            }
        })
    }

    override fun getAirGroundSpeed(callback: UavCallbacks.UavAirGroundSpeedCallback) {
        uavAirGroundSpeedCallback = callback
        vehicleManager.action.addVfrHudListener(object : VehicleCallbacks.VfrHudListener{
            override fun onVfrHudReturned(
                deviceId: String,
                airspeed: Float,
                groundspeed: Float,
                heading: Int,
                throttle: Int,
                alt: Float,
                climb: Float
            ) {
                // Only air and ground speed are forwarded. Heading, throttle, altitude and climb
                // are dropped.
                uavAirGroundSpeedCallback?.onSpeedCallback(deviceId, airspeed, groundspeed)
            }
        })
    }

    override fun getUavSensorStatus(callback: UavCallbacks.UavSensorStatusCallback) {
        uavSensorStatusCallback = callback
        vehicleManager.action.addSensorStatusListener(object : VehicleCallbacks.SensorStatusListener{
            override fun onSensorStatusReturned(
                deviceId: String,
                sensorPresent: MavSysSensorStatusList,
                sensorEnabled: MavSysSensorStatusList,
                sensorHealth: MavSysSensorStatusList
            ) {
                // Built from sensorHealth alone; sensorPresent and sensorEnabled are unused.
                // Accelerometer and gyro count as healthy if either of their two units is, while
                // the two compasses are reported separately. For example, sensor3DAccel false with
                // sensor3DAccel2 true gives accel = true.
                val accel = sensorHealth.sensor3DAccel || sensorHealth.sensor3DAccel2
                val gyro = sensorHealth.sensor3DGyro || sensorHealth.sensor3DGyro2
                val gps = sensorHealth.sensorGPS
                val compass1 = sensorHealth.sensor3DMag
                val compass2 = sensorHealth.sensor3DMag2
                uavSensorStatusCallback?.onSensorStatusCallback(deviceId, accel, gyro, gps, compass1, compass2)
            }
        })
    }

    override fun cameraCaptureStatus(callback: UavCallbacks.UavCameraCaptureStatusCallback) {
        uavCameraCaptureStatusCallback = callback
        vehicleManager.action.cameraCaptureStatus(object : VehicleCallbacks.CameraCaptureStatusListener{
            override fun onCameraCaptureStatus(deviceId: String, imageCount: Int) {
                // Forwards the image count reported with each capture-status event.
                uavCameraCaptureStatusCallback?.onCallback(deviceId, imageCount)
            }
        })
    }

    override fun resetImageCount() {
        vehicleManager.action.resetImageCount()
    }

    override fun getCameraInterval(callback: UavCallbacks.UavCameraIntervalCallback) {
        uavCameraIntervalCallback = callback
        if (uavCameraIntervalCallback == null) {
            return
        }
        var time = 0f
        // Read once from TRIG_INTERVAL; the value is 0 when getParam returns null.
        val param = vehicleManager.action.getParam("TRIG_INTERVAL")
        time = param?.paramValue() ?: 0f
        uavCameraIntervalCallback?.onCallback(time)
    }

    override fun cameraImageCaptured(callback: UavCallbacks.UavCameraImageCapturedCallback) {
        uavCameraImageCapturedCallback = callback
        if (uavCameraImageCapturedCallback == null) {
            return
        }
        // Each call with a non-null callback adds another listener, and they all forward to the
        // one stored field.
        vehicleManager.action.addCameraImageCapturedListener(object : VehicleCallbacks.CameraImageCapturedListener {
            override fun onCameraImageCapture(deviceId: String, imageIndex: Int) {
                uavCameraImageCapturedCallback?.onCallback(deviceId, imageIndex)
            }
        })
    }

    override fun getCustomMode(mainMode: Int, subMode: Int): String {
        // Reverse of the setUavCustomMode table, checked pair by pair. For example, (4, 4) matches
        // MISSION_FLIGHT_MODE, and customModeTrans returns its display name. Any pair not tested
        // here goes to AvailablePX4Mode.UNKNOWN and comes back as UNKNOWN_FLIGHT_MODE.
        val mode = Pair(mainMode, subMode)
        if (mode == Pair(1, 0)) {
            return customModeTrans(AvailablePX4Mode.MANUAL_FLIGHT_MODE)
        }
        if (mode == Pair(7, 0)) {
            return customModeTrans(AvailablePX4Mode.STABILIZED_FLIGHT_MODE)
        }
        if (mode == Pair(5, 0)) {
            return customModeTrans(AvailablePX4Mode.ACRO_FLIGHT_MODE)
        }
        if (mode == Pair(8, 0)) {
            return customModeTrans(AvailablePX4Mode.RATTITUDE_FLIGHT_MODE)
        }
        if (mode == Pair(2, 0)) {
            return customModeTrans(AvailablePX4Mode.ALTCTL_FLIGHT_MODE)
        }
        if (mode == Pair(6, 0)) {
            return customModeTrans(AvailablePX4Mode.OFFBOARD_FLIGHT_MODE)
        }
        if (mode == Pair(9, 0)) {
            return customModeTrans(AvailablePX4Mode.SIMPLE_FLIGHT_MODE)
        }
        if (mode == Pair(3, 0)) {
            return customModeTrans(AvailablePX4Mode.POS_CTL_FLIGHT_MODE)
        }
        if (mode == Pair(3, 1)) {
            return customModeTrans(AvailablePX4Mode.ORBIT_FLIGHT_MODE)
        }
        if (mode == Pair(4, 3)) {
            return customModeTrans(AvailablePX4Mode.HOLD_FLIGHT_MODE)
        }
        if (mode == Pair(4, 4)) {
            return customModeTrans(AvailablePX4Mode.MISSION_FLIGHT_MODE)
        }
        if (mode == Pair(4, 5)) {
            return customModeTrans(AvailablePX4Mode.RTL_FLIGHT_MODE)
        }
        if (mode == Pair(4, 8)) {
            return customModeTrans(AvailablePX4Mode.FOLLOW_ME_FLIGHT_MODE)
        }
        if (mode == Pair(4, 6)) {
            return customModeTrans(AvailablePX4Mode.LANDING_FLIGHT_MODE)
        }
        if (mode == Pair(4, 9)) {
            return customModeTrans(AvailablePX4Mode.PRECLAND_FLIGHT_MODE)
        }
        if (mode == Pair(4, 1)) {
            return customModeTrans(AvailablePX4Mode.READY_FLIGHT_MODE)
        }
        if (mode == Pair(4, 2)) {
            return customModeTrans(AvailablePX4Mode.TAKEOFF_FLIGHT_MODE)
        }
        return customModeTrans(AvailablePX4Mode.UNKNOWN)
    }

    /**将飞行模式转换为显示名称*/
    fun customModeTrans(customMode: MavCustomModeUtil.AvailablePX4Mode): String {
        // One branch per enum value that has a display name. The else branch covers UNKNOWN and
        // any value not listed, returning UNKNOWN_FLIGHT_MODE.
        when (customMode) {
            MavCustomModeUtil.AvailablePX4Mode.ACRO_FLIGHT_MODE -> {
                return ACRO_FLIGHT_MODE
            }
            MavCustomModeUtil.AvailablePX4Mode.POS_CTL_FLIGHT_MODE -> {
                return POS_CTL_FLIGHT_MODE
            }
            MavCustomModeUtil.AvailablePX4Mode.ALTCTL_FLIGHT_MODE -> {
                return ALTCTL_FLIGHT_MODE
            }
            MavCustomModeUtil.AvailablePX4Mode.STABILIZED_FLIGHT_MODE -> {
                return STABILIZED_FLIGHT_MODE
            }
            MavCustomModeUtil.AvailablePX4Mode.MANUAL_FLIGHT_MODE -> {
                return MANUAL_FLIGHT_MODE
            }
            MavCustomModeUtil.AvailablePX4Mode.RATTITUDE_FLIGHT_MODE -> {
                return RATTITUDE_FLIGHT_MODE
            }
            MavCustomModeUtil.AvailablePX4Mode.ORBIT_FLIGHT_MODE -> {
                return ORBIT_FLIGHT_MODE
            }
            MavCustomModeUtil.AvailablePX4Mode.SIMPLE_FLIGHT_MODE -> {
                return SIMPLE_FLIGHT_MODE
            }
            MavCustomModeUtil.AvailablePX4Mode.RTL_FLIGHT_MODE -> {
                return RTL_FLIGHT_MODE
            }
            MavCustomModeUtil.AvailablePX4Mode.FOLLOW_ME_FLIGHT_MODE -> {
                return FOLLOW_ME_FLIGHT_MODE
            }
            MavCustomModeUtil.AvailablePX4Mode.PRECLAND_FLIGHT_MODE -> {
                return PRECLAND_FLIGHT_MODE
            }
            MavCustomModeUtil.AvailablePX4Mode.READY_FLIGHT_MODE -> {
                return READY_FLIGHT_MODE
            }
            MavCustomModeUtil.AvailablePX4Mode.TAKEOFF_FLIGHT_MODE -> {
                return TAKEOFF_FLIGHT_MODE
            }
            MavCustomModeUtil.AvailablePX4Mode.RTGS_FLIGHT_MODE -> {
                return RTGS_FLIGHT_MODE
            }
            MavCustomModeUtil.AvailablePX4Mode.HOLD_FLIGHT_MODE -> {
                return HOLD_FLIGHT_MODE
            }
            MavCustomModeUtil.AvailablePX4Mode.OFFBOARD_FLIGHT_MODE -> {
                return OFFBOARD_FLIGHT_MODE
            }
            MavCustomModeUtil.AvailablePX4Mode.MISSION_FLIGHT_MODE -> {
                return MISSION_FLIGHT_MODE
            }
            MavCustomModeUtil.AvailablePX4Mode.LANDING_FLIGHT_MODE -> {
                return LANDING_FLIGHT_MODE
            }
            else -> {
                return UNKNOWN_FLIGHT_MODE
            }
        }
    }


    /**
     * Walks the raw mission items in order and produces one LocalWaypoint per NAV_WAYPOINT item.
     * Other commands are skipped, except DO_MOUNT_CONTROL: its param1 is remembered and applied to
     * every later waypoint until the next mount item. Waypoints before any mount item get a null
     * gimbal pitch.
     */
    fun convertWaypoints(list: ArrayList<MissionItemInt>): ArrayList<LocalWaypoint> {
        val result = arrayListOf<LocalWaypoint>()
        var gimbalPitchForLastWaypoint: Any? = null
        list.forEach {
            if (it.command().entry() === MavCmd.MAV_CMD_DO_MOUNT_CONTROL) {
                gimbalPitchForLastWaypoint = it.param1()
            }
            if (it.command().entry() === MavCmd.MAV_CMD_NAV_WAYPOINT) {
                // x and y carry latitude and longitude scaled by 10^7, as MAVLink's integer
                // mission items define. Dividing restores degrees, so 399000000 becomes 39.9,
                // before PositionUtil.gps84_To_Gcj02 produces the coordinate stored in the
                // waypoint.
                val coordinate: Gps = PositionUtil.gps84_To_Gcj02(
                    it.x() / 10.0.pow(7),
                    it.y() / 10.0.pow(7)
                )
                // Worked example for the tileCount line below: z = 50.03 gives Math.round(5003.0)
                // = 5003 minus 50 * 100, so tileCount is 3. A whole-number z such as 50.0 gives 0.
                val newWaypoint = LocalWaypoint(coordinate.wgLat, coordinate.wgLon)
                // The remembered value is held as Any?, so this cast relies on param1 having
                // stored a Float or nothing at all.
                newWaypoint.gimbalPitch = gimbalPitchForLastWaypoint as Float?
                // 高度的小数部分（两位）表示 tileCount
                newWaypoint.tileCount = Math.round(it.z() * 100) - (it.z().toInt() * 100)
                result.add(newWaypoint)
            }
        }
        // Only waypoint items appear in the result, so its indices do not line up with those of
        // the raw item list.
        return result
    }

    /**
     * 获取数据库设备名
     */
    fun getPilotNameFromDatabase(deviceId: String): String?{
        // Null when the database was unavailable, no record matches deviceId, or deviceName is
        // null. Callers then keep the vehicle's own name.
        return airlineDao?.queryPilotByDeviceId(deviceId)?.deviceName
    }

    /**
     * @param index 1代表第一个电机，2代表第二个电机，以此类推
     * @param speed 油门百分比
     * @param timeout  该命令有效作用时长(s)
     * */
    override fun motorTest(index: Int, speed: Int, timeout: Int) {
        Log.e("dbg", "motorTest index = $index speed = $speed  timeout = $timeout")
        // Passes the motor index, throttle percentage and timeout through unchanged; no range
        // check is done here.
        vehicleManager.action.motorTest(index, speed, timeout)
    }
}
