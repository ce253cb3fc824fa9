/*
 * Serializable container for a whole mission: the waypoint list plus mission-wide settings, with
 * mission type and return mode taken from the companion's string constants.
 */
package com.bratetra.lib_mavlink.bean

import java.io.Serializable

class MavWaypointListBean : Serializable {
    companion object {
        val RTL = "RTL"//自动返航
        val LAND = "LAND"//原地降落
        val WAYPOINT = "WAYPOINT"//航线任务
        val AERIAL = "AERIAL"//航拍任务
        val TILT = "TILT"//倾斜摄影任务
    }

    /**
     * Null until a caller assigns a list.
     */
    var waypointList: List<MavWaypoint>? = null//航点列表
    var startSpeed: Float = 5f//起飞速度，默认5m/s，单位m/s
    var missionType: String = WAYPOINT//当前文件类型，可选航点飞行、航拍、倾斜摄影，默认航点飞行
    var returnType = RTL//返航模式，可选自动返航、原地降落，默认自动返航
    var surveyCameraInterval = 10f//相机拍照间隔，航拍及倾斜摄影时使用此字段，默认10
}
