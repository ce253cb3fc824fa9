/*
 * Mission settings that go with a waypoint list, with the mode and end action held as the
 * companion's string values.
 */
package com.bratetra.pilotpro.model

import java.io.Serializable

class WaypointListBean : Serializable {
    //飞行起飞速度，m/s
    var startSpeed: Float = 5.0f

    //飞行路线模式
    var missionType: String = WAYPOINT

    //航测的拍照间距, 单位米, 两张照片之间的间隔距离
    var surveyCameraInterval:Float = 10.0f

    //航线点列表
    var waypointList: List<LocalWaypoint>? = null

    //飞行路线结束动作
    var returnType: String = RTL


    /**
     * The missionType and returnType fields default to WAYPOINT and RTL.
     */
    companion object {
        val RTL = "RTL"
        val LAND = "LAND"
        val WAYPOINT = "WAYPOINT"
        val AERIAL = "AERIAL"
        val TILT = "TILT"
    }
}
