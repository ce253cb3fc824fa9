/*
 * Reacts to a reached waypoint by showing the tilt selector and switching to the matching tilt
 * path when that path changes.
 */
package com.bratetra.pilotpro.ui.activities

import android.util.Log
import android.view.View

/**
 * 处理途经点事件
 * @param index 航点顺序值，从0开始
 */
internal fun FlightActivity.handleWaypointReached(index: Int) {
    binding.viewTiltSelect.visibility = View.VISIBLE

    //航点顺序值从0开始，查询时+1
    val wayPointIndex = airlineManager?.getWaypointIndexOfLine(index + 1)
    if (wayPointIndex != null && wayPointIndex != -1) {
        Log.e(TAG, "wayPointReached index = $wayPointIndex")
        // Acting only when the index differs avoids repeating the selection and the switch for the
        // path that is already active.
        if (airlineManager!!.obliquePathIndex != wayPointIndex) {
            //选择控件的下标比倾斜航线下标大1
            binding.viewTiltSelect.selectIndex(wayPointIndex + 1)
            airlineManager?.obliquePathIndex = wayPointIndex
            airlineManager?.switchTiltAirline()
        }
    }
}
