/*
 * Converts in both directions between an editable waypoint list and the flat MAVLink mission item
 * list the vehicle stores. Building a mission walks the waypoints once and appends each item with
 * the list's current size as its sequence argument. Jump targets are first written as zero-based
 * waypoint indexes and rewritten to mission sequences in a second pass. Reading a mission back
 * drops everything before the first waypoint and folds the speed, gimbal, camera and jump items
 * that follow each waypoint into it. Coordinates go from GCJ-02 to WGS-84 on the way out and back
 * on the way in.
 */
package com.bratetra.lib_mavlink.control

import com.bratetra.lib_mavlink.bean.MavWaypoint
import com.bratetra.lib_mavlink.bean.MavWaypointListBean
import com.bratetra.lib_mavlink.message.items.MissionsItem
import com.bratetra.lib_mavlink.utils.PositionUtil
import com.bratetra.lib_mavlink.vehicle.Vehicle
import io.dronefleet.mavlink.common.CameraMode
import io.dronefleet.mavlink.common.MavCmd
import io.dronefleet.mavlink.common.MavFrame
import io.dronefleet.mavlink.common.MissionItemInt
import io.dronefleet.mavlink.minimal.MavType
import kotlin.math.pow

object MissionController {


    /**
     * Item order is: an optional camera mode, the start speed, takeoff, then each waypoint
     * followed by its own command items, and finally an optional return item.
     */
    fun mavWaypointItem2MissionList(vehicle: Vehicle, waypointList: MavWaypointListBean): List<MissionItemInt> {
        val missionWaypointList: MutableList<MavWaypoint> = java.util.ArrayList<MavWaypoint>()
        waypointList.waypointList?.let {
            missionWaypointList.addAll(it)
        }
        val returnType = waypointList.returnType
        val finalMissionList: MutableList<MissionItemInt> = java.util.ArrayList<MissionItemInt>()
        // Entry n is the list position of the n-th waypoint, so a waypoint index can later be
        // turned into a mission sequence.
        val mavWaypointIndexSaver = java.util.ArrayList<Int>() // to recreate mav waypoint index (filter: change speed, camera, etc)
        var speedCur = waypointList.startSpeed
        var hasMountControl = false
        // return@forEach ends only the current lambda call, so every waypoint is scanned; the flag
        // is true if any camera action differs from "无".
        missionWaypointList.forEach { mavWaypointInfoBean: MavWaypoint ->
            if (mavWaypointInfoBean.cameraAction != "无") {
                hasMountControl = true
                return@forEach
            }
        }
        if (hasMountControl) {
            val item = MissionsItem.setCameraMode(vehicle, finalMissionList.size, CameraMode.CAMERA_MODE_IMAGE_SURVEY.ordinal)
            finalMissionList.add(item)
        }
        // The start speed is always emitted, and speedCur starts at the same value, so a waypoint
        // adds a speed item only when its speed differs from the one in force.
        val speedControlItem = MissionsItem.changeSpeed(vehicle, finalMissionList.size, speed = waypointList.startSpeed)
        finalMissionList.add(speedControlItem)
        // Takeoff is placed at the vehicle's current position, with its GCJ-02 coordinates
        // converted to WGS-84 first.
        val (lat, lon) = gcj2Gps84(vehicle.lat.toDouble(), vehicle.lon.toDouble())
        // 设置起飞
        when (vehicle.type) {
            // These VTOL types get the VTOL takeoff command; every other vehicle type gets the
            // plain takeoff.
            MavType.MAV_TYPE_VTOL_TAILSITTER_DUOROTOR, MavType.MAV_TYPE_VTOL_TAILSITTER_QUADROTOR, MavType.MAV_TYPE_VTOL_TILTROTOR,
            MavType.MAV_TYPE_VTOL_FIXEDROTOR, MavType.MAV_TYPE_VTOL_TAILSITTER, MavType.MAV_TYPE_VTOL_RESERVED5,
            MavType.MAV_TYPE_VTOL_TILTWING -> {
                val takeOffItem = MissionsItem.vtolTakeOff(vehicle, finalMissionList.size, lat, lon, vehicle.settings.alt)
                finalMissionList.add(takeOffItem)
            }
            else -> {
                val takeOffItem =
                    MissionsItem.takeoff(vehicle, finalMissionList.size, lat, lon, vehicle.settings.alt)
                    finalMissionList.add(takeOffItem)
            }
        }
        missionWaypointList.forEachIndexed { index: Int, mavWaypointInfoBean: MavWaypoint ->
            val (lat, lon) = gcj2Gps84(mavWaypointInfoBean.latitude.toDouble(), mavWaypointInfoBean.longitude.toDouble())
            val alt = mavWaypointInfoBean.alt
            // Any altType string other than the two known ones falls back to the relative-altitude
            // frame.
            val mavFrame =
                when (mavWaypointInfoBean.altType) {
                    "相对海拔" -> MavFrame.MAV_FRAME_GLOBAL_RELATIVE_ALT_INT
                    "海拔高度" -> MavFrame.MAV_FRAME_GLOBAL_INT
                    else -> MavFrame.MAV_FRAME_GLOBAL_RELATIVE_ALT_INT
                }
            // 航点设置
            val item = MissionsItem.waypoint(vehicle, finalMissionList.size, mavWaypointInfoBean.holdTime, yaw = mavWaypointInfoBean.yaw, lat = lat, lon = lon, alt = alt, frame = mavFrame)
            finalMissionList.add(item)
            mavWaypointIndexSaver.add(finalMissionList.size - 1) // waypoint index for jumping recreating

            // 速度转换
            if (mavWaypointInfoBean.speed != speedCur) {
                speedCur = mavWaypointInfoBean.speed
                val speedItem = MissionsItem.changeSpeed(vehicle, finalMissionList.size, speed = mavWaypointInfoBean.speed)
                finalMissionList.add(speedItem)
            }

            // 角度转换
            if (mavWaypointInfoBean.gimbalPitch != null) {
                // Only pitch is set here; the other two gimbal axes are sent as 0.
                val gimbalItem = MissionsItem.gimbalControl(vehicle, finalMissionList.size, mavWaypointInfoBean.gimbalPitch!!, 0F, 0F)
                finalMissionList.add(gimbalItem)
            }
            // A camera action string that is not listed here adds no items.
            when (mavWaypointInfoBean.cameraAction) {
                "无" -> {}
                "关闭拍照" -> {
                    val stopTriggerItem = MissionsItem.camTriggDist(vehicle, finalMissionList.size, 0f)
                    finalMissionList.add(stopTriggerItem)
                    val stopCaptureItem = MissionsItem.triggerControl(vehicle, finalMissionList.size, 0)
                    finalMissionList.add(stopCaptureItem)
                }
                "等时拍照" -> {
                    val triggerControlItem = MissionsItem.triggerControl(vehicle, finalMissionList.size, 1)
                    finalMissionList.add(triggerControlItem)
                    val imageCaptureItem =
                        MissionsItem.imageStartCapture(vehicle, finalMissionList.size, mavWaypointInfoBean.cameraInterval)
                        finalMissionList.add(imageCaptureItem)
                    }
                "等距拍照" -> {
                    val triggerDistanceItem = MissionsItem.camTriggDist(vehicle, finalMissionList.size, mavWaypointInfoBean.cameraInterval)
                    finalMissionList.add(triggerDistanceItem)
                }
            }

            // jumping
            if (mavWaypointInfoBean.isJump) {
                // jumpTo is one-based, so subtracting 1 yields an index into
                // mavWaypointIndexSaver; this placeholder is replaced by a real sequence in the
                // loop below.
                val jumpItem = MissionsItem.doJump(vehicle, finalMissionList.size, mavWaypointInfoBean.jumpTo - 1, mavWaypointInfoBean.loopTimes)
                finalMissionList.add(jumpItem)
            }

            // 线划执行前设置相机
            if (index == 1) {
                if (waypointList.missionType == MavWaypointListBean.AERIAL || waypointList.missionType == MavWaypointListBean.TILT) {
                    val cameraModeItem = MissionsItem.setCameraMode(vehicle, finalMissionList.size, CameraMode.CAMERA_MODE_IMAGE_SURVEY.ordinal)
                    finalMissionList.add(cameraModeItem)

                    val triggerDistanceItem = MissionsItem.camTriggDist(vehicle, finalMissionList.size, waypointList.surveyCameraInterval)
                    finalMissionList.add(triggerDistanceItem)
                }
            }

            // 线划执行后停止拍照
            if (index == missionWaypointList.size - 1) {
                // For the same mission types, a trigger distance of 0 after the last waypoint
                // stops the survey capture.
                if (waypointList.missionType == MavWaypointListBean.AERIAL || waypointList.missionType == MavWaypointListBean.TILT) {
                    val stopTriggerItem = MissionsItem.camTriggDist(vehicle, finalMissionList.size, 0F)
                    finalMissionList.add(stopTriggerItem)
                }
            }
        }


        // 计算 MAV_CMD_DO_JUMP 的新位置
        for (i in 0 until finalMissionList.size) {
            if (finalMissionList[i].command().entry() == MavCmd.MAV_CMD_DO_JUMP) {
                val oldJump = finalMissionList[i]
                // The jump keeps its own seq and loop count. A jumpTo outside 1..waypoint count
                // throws IndexOutOfBoundsException here.
                val newJump = MissionsItem.doJump(vehicle, oldJump.seq(), mavWaypointIndexSaver[oldJump.param1().toInt()], oldJump.param2().toInt())
                finalMissionList[i] = newJump
            }
        }

        // return 设置
        if (returnType == "RTL") {
            finalMissionList.add(MissionsItem.rtl(vehicle, finalMissionList.size))
        } else if (returnType == "LAND") {
            val lat: Double = missionWaypointList.last().latitude.toDouble()
            val lon: Double = missionWaypointList.last().longitude.toDouble()
            val (lat84, lon84) =  gcj2Gps84(lat, lon)
            finalMissionList.add(MissionsItem.land(vehicle, finalMissionList.size, lat84, lon84))
        }
        return finalMissionList
    }


    /**
     * 转成飞控航点list
     */
    fun mavMissionList2Waypoints(list: ArrayList<MissionItemInt>): MavWaypointListBean {
        val result = MavWaypointListBean()
        val mavWaypointInfoBeanList = java.util.ArrayList<MavWaypoint>()
        var mavWaypointInfoBean: MavWaypoint
        if (list.isEmpty()) {
            return result
        }

        // 去除第一个的: 起飞，调速，云台等
        while (list.isNotEmpty() && list[0].command().entry() != MavCmd.MAV_CMD_NAV_WAYPOINT) {
            val cmd = list[0].command().entry() as MavCmd?
            cmd?.ordinal
            // This removes from the caller's list in place. Takeoff, start speed and any other
            // leading items are lost, so startSpeed is not restored.
            list.removeAt(0)
        }
        // After the strip the first item is a waypoint, so each later command is attributed to the
        // most recent waypoint before it.
        list.forEachIndexed { index, missionItem ->
            when (missionItem.command().entry() as MavCmd?) {
                MavCmd.MAV_CMD_NAV_WAYPOINT -> {
                    // MissionItemInt carries latitude and longitude as integer degrees times 10^7;
                    // for example, 300000000 gives 30.0.
                    val latMav = missionItem.x() / 10.0.pow(7.0)
                    val lonMav = missionItem.y() / 10.0.pow(7.0)
                    val (gpsLat, gpsLon) = gps842gcj(latMav, lonMav)
                    mavWaypointInfoBean = MavWaypoint(gpsLat.toDouble(), gpsLon.toDouble())
                    // 保持点时间
                    mavWaypointInfoBean.holdTime = missionItem.param1()

                    // 高度
                    mavWaypointInfoBean.alt = missionItem.z()
                    // Frames other than these two leave altType as the constructor set it.
                    when (missionItem.frame().entry() as MavFrame?) {
                        MavFrame.MAV_FRAME_GLOBAL_RELATIVE_ALT_INT -> {
                            mavWaypointInfoBean.altType = "相对海拔"
                        }
                        MavFrame.MAV_FRAME_GLOBAL_INT -> {
                            mavWaypointInfoBean.altType = "海拔高度"
                        }
                        else -> {

                        }
                    }
                    // 偏航
                    mavWaypointInfoBean.yaw = missionItem.param4()
                    // missionIndex is the vehicle's sequence of this waypoint, which DO_JUMP
                    // targets name.
                    mavWaypointInfoBean.missionIndex = missionItem.seq()
                    mavWaypointInfoBeanList.add(mavWaypointInfoBean)
                }
                MavCmd.MAV_CMD_DO_CHANGE_SPEED -> {
                    // param2 of DO_CHANGE_SPEED is the speed value that the building method wrote
                    // from the waypoint speed.
                    if (mavWaypointInfoBeanList.isNotEmpty()) mavWaypointInfoBeanList.last().speed = missionItem.param2()
                }
                MavCmd.MAV_CMD_DO_MOUNT_CONTROL -> {
                    if (mavWaypointInfoBeanList.isNotEmpty()) mavWaypointInfoBeanList.last().gimbalPitch = missionItem.param1()
                }
                MavCmd.MAV_CMD_DO_SET_CAM_TRIGG_DIST -> {
                    if (mavWaypointInfoBeanList.isNotEmpty()) {
                        // A trigger distance of 0 is read as capture off, which matches what the
                        // building method emits for "关闭拍照" and at the end of survey lines.
                        if (missionItem.param1() == 0F) {
                            mavWaypointInfoBeanList.last().cameraAction = "关闭拍照"
                        } else {
                            mavWaypointInfoBeanList.last().cameraAction = "等距拍照"
                            mavWaypointInfoBeanList.last().cameraInterval = missionItem.param1()
                        }
                    }
                }
                MavCmd.MAV_CMD_IMAGE_START_CAPTURE -> {
                    mavWaypointInfoBeanList.last().cameraAction = "等时拍照"
                    mavWaypointInfoBeanList.last().cameraInterval = missionItem.param2()
                }
                MavCmd.MAV_CMD_IMAGE_STOP_CAPTURE -> {
                    mavWaypointInfoBeanList.last().cameraAction = "关闭拍照"
                }
                // param1 holds the target mission sequence here, not a waypoint position; it is
                // converted below.
                MavCmd.MAV_CMD_DO_JUMP -> {
                    if (mavWaypointInfoBeanList.isNotEmpty()) {
                        mavWaypointInfoBeanList.last().isJump = true
                        mavWaypointInfoBeanList.last().loopTimes = missionItem.param2().toInt()
                        mavWaypointInfoBeanList.last().jumpTo = missionItem.param1().toInt()
                    }
                }
                MavCmd.MAV_CMD_NAV_RETURN_TO_LAUNCH -> {
                    // If both RTL and LAND items are present, the later one in the list decides
                    // returnType.
                    result.returnType = MavWaypointListBean.RTL
                }
                MavCmd.MAV_CMD_NAV_LAND -> {
                    result.returnType = MavWaypointListBean.LAND
                }
                else -> {}
            }
        }
        // jump to再处理 (飞控航点index会被调速，拍照等操作搞乱，需要重新计算航点index)
        mavWaypointInfoBeanList.forEach {
            if (it.isJump) {
                val targetSeq = it.jumpTo
                for (i in 0 until mavWaypointInfoBeanList.size) {
                    if (mavWaypointInfoBeanList[i].missionIndex == targetSeq) it.jumpTo = i + 1
                }
            }
        }
        // The mission type is set to WAYPOINT regardless of which mission type produced the items.
        result.missionType = MavWaypointListBean.WAYPOINT
        result.waypointList = mavWaypointInfoBeanList
        return result
    }

    /**
     * The converted coordinates are narrowed to Float, which keeps about seven significant digits,
     * so a small amount of precision is lost.
     */
    fun gcj2Gps84(lat: Double, lon: Double): Pair<Float, Float> {
        val temp = PositionUtil.gcj_To_Gps84(lat, lon)

        return Pair(temp.wgLat.toFloat(), temp.wgLon.toFloat())
    }


    /**
     * This is the inverse shift of gcj2Gps84, used when mission items from the vehicle are shown
     * as waypoints, and it narrows to Float in the same way.
     */
    fun gps842gcj(lat: Double, lon: Double): Pair<Float, Float> {
        val temp = PositionUtil.gps84_To_Gcj02(lat, lon)
        return Pair(temp.wgLat.toFloat(), temp.wgLon.toFloat())
    }
}
