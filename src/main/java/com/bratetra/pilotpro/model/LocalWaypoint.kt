/*
 * Serializable waypoint holding a position and its per-point settings, each with a default value.
 */
package com.bratetra.pilotpro.model

import androidx.annotation.FloatRange
import java.io.Serializable

class LocalWaypoint(lat: Double, lon: Double) : Serializable {
    var latitude: Double
    var longitude: Double
    var altType = "相对海拔"
    var alt = 50f
    var speed = 5f
    var holdTime = 0f//常规航点，悬停时间为0
    var tileCount = 0
    var cameraAction = "无"
    var cameraInterval = 0f
    var isJump = false
    var jumpTo = 1
    var loopTimes = 0

    // 云台俯仰，-90度是垂直地面向下，0度是朝向机头方向
    @FloatRange(from = MIN_GIMBAL_PITCH, to = MAX_GIMBAL_PITCH)
    var gimbalPitch:Float?=null
    /**
     * Builds a new waypoint from the same coordinates and copies each field in turn. tileCount is
     * not copied, so the copy has 0.
     */
    fun clone(): LocalWaypoint {
        val newObj = LocalWaypoint(latitude, longitude)
        newObj.gimbalPitch=gimbalPitch
        newObj.altType = altType
        newObj.alt = alt
        newObj.speed = speed
        newObj.holdTime = holdTime
        newObj.cameraAction = cameraAction
        newObj.cameraInterval = cameraInterval
        newObj.isJump = isJump
        newObj.jumpTo = jumpTo
        newObj.loopTimes = loopTimes
        return newObj
    }
    companion object{
        const val MIN_GIMBAL_PITCH = -135.0
        const val MAX_GIMBAL_PITCH = 45.0
    }

    init {
        latitude = lat
        longitude = lon
    }
}
