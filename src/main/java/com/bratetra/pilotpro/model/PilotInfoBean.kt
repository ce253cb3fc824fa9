/*
 * Holds the live state of one aircraft and its remote controller as a mutable, serializable
 * record: identity, modes, battery, position, attitude, firmware and mission progress, each
 * starting at a default until set.
 */
package com.bratetra.pilotpro.model

import com.amap.api.maps.model.LatLng
import com.bratetra.pilotpro.database.entities.FlightData
import java.io.Serializable
import java.util.Objects

class PilotInfoBean : Serializable {
    var pilotName = ""
    var deviceSerialNo = "" // 设备SN
    var uavMainMode = 0
    var uavSubMode = 0
    var uavBattery = 0
    var airlineId = 0L //航线ID
    var airlineDataId = 0L //航线数据ID
    var waypointPos = 0
    var latitude = 0f
    var longitude = 0f
    var satellite = 0
    var isConnected = false //是否连接到遥控器
    var flightHeight = 0f
    var distanceSpeed = 0f
    var isFlying = false
    var isReturning = false
    var startFlyTime = 0L
    var flightDistance = 0f
    var isDisplay = true
    var pilotStatus = 0
    var pilotType = "U15" //飞行器型号
    var pilotFirmware = "" //飞行器固件版本
    var remoteControlFirmware = "" //遥控器固件版本
    var cameraSerialNo = ""
    var batterySerialNo = ""
    var yaw = 0f
    var pitch = 0f
    var roll = 0f
    var takeOffLocation: LatLng? = null
    var heightSpeed = 0f
    var lastConnection = "1970-01-01"
    var uavStatus = "" //无人机状态
    var missionType = 0
    var airlinePileCount = 0 //当前任务航点数，上传或下载航线时得知
    var flightData = FlightData()
    var frame: Int = 0

    /**
     * Equality uses only deviceSerialNo, so beans that share a serial are equal even when all
     * their telemetry differs.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is PilotInfoBean) return false
        return deviceSerialNo == other.deviceSerialNo
    }

    /**
     * Hashes the same single field that equals compares; changing deviceSerialNo while the bean is
     * a set member or map key strands it.
     */
    override fun hashCode(): Int {
        return Objects.hash(deviceSerialNo)
    }
}
