/*
 * Holds integer codes that name MAVLink message kinds inside this library. The codes are read as
 * ConstantString.MavlinkConstant.MAV_HEARTBEAT and so on, through the companion object of the
 * nested interface. Because each is a const val, it is inlined at compile time and can be used as
 * a when-branch label.
 */
package com.bratetra.lib_mavlink.utils

class ConstantString {
    interface MavlinkConstant {
        companion object{
            /**
             * The 49 codes use each value from 0 to 48 exactly once, with MAV_GLOBAL_POSITION_INT
             * listed last as 2. A new code needs an unused value, because two kinds sharing a
             * number could no longer be told apart.
             */
            const val MAV_MISSION_REQUEST_INT = 0
            const val MAV_MISSION_REQUEST = 1
            const val MAV_COMMAND_ACK = 3
            const val MAV_HEARTBEAT = 4
            const val MAV_POSITION_TARGET_LOCAL_NED = 5
            const val MAV_SERVO_OUTPUT_RAW = 6
            const val MAV_LOCAL_POSITION_NED = 7
            const val MAV_ATTITUDE_QUATERNION = 8
            const val MAV_ATTITUDE_TARGET = 9
            const val MAV_ATTITUDE = 10
            const val MAV_VFR_HUD = 11
            const val MAV_MISSION_CURRENT = 12
            const val MAV_CAMERA_INFORMATION = 13
            const val MAV_CAMERA_SETTINGS = 14
            const val MAV_CAMERA_CAPTURE_STATUS = 15
            const val MAV_CAMERA_IMAGE_CAPTURED = 16
            const val MAV_VIDEO_STREAM_INFORMATION = 17
            const val MAV_SYS_STATUS = 18
            const val MAV_BATTERY_STATUS = 19
            const val MAV_AUTOPILOT_VERSION = 20
            const val MAV_ADSB_VEHICLE = 21
            const val MAV_COMPONENT_INFORMATION = 22
            const val MAV_DATA_TRANSMISSION_HANDSHAKE = 23
            const val MAV_ENCAPSULATED_DATA = 24
            const val MAV_STORAGE_INFORMATION = 25
            const val MAV_FENCE_STATUS = 26
            const val MAV_MISSION_ACK = 27
            const val MAV_GPS_STATUS = 28
            const val MAV_MISSION_ITEM_REACHED = 29
            const val MAV_GPS_RAW_INT = 30
            const val MAV_HOME_POSITION = 31
            const val MAV_ALTITUDE = 32
            const val MAV_STATUS_TEXT = 33
            const val MAV_PARAM_VALUE = 34
            const val MAV_MISSION_COUNT = 35
            const val MAV_MISSION_ITEM = 36
            const val MAV_MISSION_ITEM_INT = 37
            const val MAV_EXTENDED_SYS_STATE = 38
            const val MAV_GPS_2_RAW = 39
            const val MAV_SCALED_PRESSURE = 40
            const val MAV_SCALED_PRESSURE_2 = 41
            const val MAV_SCALED_PRESSURE_3 = 42
            const val MAV_TERRAIN_REPORT = 43
            const val MAV_VIBRATION = 44
            const val MAV_WIND_COV = 45
            const val MAV_GPS_RTK = 46
            const val MAV_GPS_RTK2 = 47
            const val MAV_RC_CHANNELS = 48
            const val MAV_GLOBAL_POSITION_INT = 2
        }
    }
}
