/*
 * Holds one setpoint for the position, velocity and acceleration on three axes, plus yaw and yaw
 * rate, as plain Float properties that all start at 0f. The object is Serializable.
 * CommonItem.setPosition copies each value into a SET_POSITION_TARGET_LOCAL_NED message. Any field
 * still exactly 0f there adds its bit to the ignore mask; for example, leaving only vx nonzero
 * gives a mask that excludes 8.
 */
package com.bratetra.lib_mavlink.message.bean

import java.io.Serializable

class PositionTargetItem:Serializable {
    /**
     *位置X转置信
     */
    var x: Float = 0f
        get() = field
        set(value) {
            field = value
        }
    /**
     *位置Y转置信
     */
    var y: Float = 0f
        get() = field
        set(value) {
            field = value
        }
    /**
     *位置Z转置信
     */
    var z: Float = 0f
        get() = field
        set(value) {
            field = value
        }
    /**
     * X速度
     */
    var vx: Float = 0f
        get() = field
        set(value) {
            field = value
        }
    /**
     * Y速度
     */
    var vy: Float = 0f
        get() = field
        set(value) {
            field = value
        }
    /**
     * Z速度
     */
    var vz: Float = 0f
        get() = field
        set(value) {
            field = value
        }

    var afx: Float = 0f
        get() = field
        set(value) {
            field = value
        }
    var afy: Float = 0f
        get() = field
        set(value) {
            field = value
        }
    var afz: Float = 0f
        get() = field
        set(value) {
            field = value
        }
    /**
     * A yaw of exactly 0f adds 1024 to setPosition's ignore mask, so only a nonzero yaw is sent as
     * a setpoint, in radians.
     */
    var yaw: Float = 0f
        get() = field
        set(value) {
            field = value
        }
    var yawRate: Float = 0f
        get() = field
        set(value) {
            field = value
        }
}
