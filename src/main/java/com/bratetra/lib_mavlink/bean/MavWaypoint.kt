/*
 * Mutable settings for one mission waypoint: only the coordinate is required, and every other
 * field starts at a default the caller may overwrite.
 */
package com.bratetra.lib_mavlink.bean

import androidx.annotation.FloatRange

class MavWaypoint(
    var latitude: Double,
    var longitude: Double
) {

    var altType = "相对海拔"//海拔类型，支持相对/绝对
    var alt: Float = 50f//高度，默认50m，单位m
    var speed: Float = 8f//速度，默认8m/s，单位m/s

    var cameraAction = "无"//相机动作
    var cameraInterval = 0f//相机拍摄间隔，单位为s
    /**
     * NaN means no set heading, so checks must use isNaN(), because NaN never equals itself.
     */
    var yaw: Float  = Float.NaN//偏航角，默认无指向
    var isJump: Boolean = false//是否开启跳转，默认否
    var loopTimes: Int = 0//循环次数，默认0次
    var jumpTo: Int = 1//默认为1，可以修改为映射的ID
    var holdTime: Float = 0f//航点悬停时间，默认0s，单位为s
    @FloatRange(from=-135.0,to=45.0)
    var gimbalPitch: Float? = null//轴俯仰，默认空，范围-135 ~ 45
    //非协议数据
    var missionIndex: Int = 0//当前任务索引
    var tileCount:Int = 0//当前任务切片数量

    companion object{
        const val MIN_GIMBAL_PITCH = -135.0
        const val MAX_GIMBAL_PITCH = 45.0
    }
}
