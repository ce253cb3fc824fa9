package com.bratetra.lib_mavlink.vehicle

/**
 * 飞行器通用控制类
 */
object VehicleStatusControl {
}
