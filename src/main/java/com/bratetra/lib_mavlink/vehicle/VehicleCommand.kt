/*
 * Pairs each vehicle command with an Int value; no two constants share a value, and declaration
 * order does not follow value, so ordinal must not stand in for value.
 */
package com.bratetra.lib_mavlink.vehicle

enum class VehicleCommand(val value: Int) {
    ANY(0),
    SYS_STATUS(1),
    GPS_STATUS(25),
    BATTERY_STATUS(147),
    AUTOPILOT_VERSION(148),
    RETURN_TO_LAUNCH(20),
    LAND(21),
    TAKEOFF(22),
    MANUAL_CONTROL(69),
    REQUEST_MESSAGE(82),
    SET_POSITION_TARGET_LOCAL_NED(84),
    FOLLOW_TARGET(144),
    SET_MODE(176),
    SET_CUSTOM_MODE(176001),
    SET_SPEED(178),
    REPOSITION(192),
    MOUNT_CONTROL(205),
    TAKE_PHOTO(206001),
    PREFLIGHT_CALIBRATION(241),
    MISSION_START(300),
    ARM_DISARM(400),
    RESET_IMAGE_COUNT(526001),
    CLEAR_ALL_MISSIONS(45),
    MOTOR_TEST(209),
    CAMERA_CAPTURE_STATUS(262)
}
