/*
 * Holds the inputs for building vehicle commands in one mutable, serializable object: target
 * vehicle, flight mode, calibration choice, gimbal angles, target position, manual control and
 * motor settings. Every field starts at zero, null or a fresh item, so a field left unset reads as
 * that default.
 */
package com.bratetra.lib_mavlink.message

import com.bratetra.lib_mavlink.message.bean.ManualControlItem
import com.bratetra.lib_mavlink.message.bean.PositionTargetItem
import com.bratetra.lib_mavlink.message.enum_.MavMode
import com.bratetra.lib_mavlink.vehicle.Vehicle

import java.io.Serializable

/**
 * Java serialization also writes the vehicle, payload and item fields, so any non-null value there
 * must itself be serializable.
 */
class MAVLinkParams : Serializable {
    companion object {
        /**
         * Distinct calibration codes 1 to 14, in the same Int range as calibrationItem.
         */
        val GYRO_CALIBRATION = 1
        val GYRO_TEMPERATURE_CALIBRATION = 2
        val MAGNETOMETER_CALIBRATION = 3
        val GROUND_PRESSURE_CALIBRATION = 4
        val RC_CALIBRATION = 5
        val RC_TRIM_CALIBRATION = 6
        val ACCELEROMETER_CALIBRATION = 7
        val BOARD_LEVEL_CALIBRATION = 8
        val ACCELEROMETER_TEMPERATURE_CALIBRATION = 9
        val SIMPLE_ACCELEROMETER_CALIBRATION = 10
        val APM_MOTOR_INTERFERENCE_CALIBRATION = 11
        val AIRSPEED_CALIBRATION = 12
        val ESC_CALIBRATION = 13
        val BAROMETER_TEMPERATURE_CALIBRATION = 14

    }
    var vehicle: Vehicle? = null

    var mavMode: MavMode? = null
    var customMainMode = 0
    var customSubMode = 0

    // 未知类型
    var payload: Any? = null

    // 校准
    var calibrationItem = 0

    // 云台
    var gimbalPitch = 0f
    var gimbalRoll = 0f
    var gimbalYaw = 0f

    // 指令
    var latitude = 0f
    var longitude = 0f
    var altitude = 0f
    var yaw = 0f
    var positionTargetItem = PositionTargetItem()

    var manualControlItem= ManualControlItem()

    /**
     * All three motor fields are plain Ints defaulting to 0, with no range checks here.
     */
    var motorIndex = 0
    var motorSpeed = 0
    var motorTimeout = 0

}
