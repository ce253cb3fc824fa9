/*
 * Translates between PX4 flight modes and the 32-bit MAVLink custom_mode value, which holds the
 * main mode in bits 16–23 and the sub mode in bits 24–31. customModeEncoder packs a (main, sub)
 * pair and customModeDecoder unpacks one. getCustomMode decodes a value and matches the pair
 * against a fixed table, while setCustomMode maps each mode back. A mode round-trips only if both
 * tables and the enum arguments list the same pair.
 */
package com.bratetra.lib_mavlink.utils

/**
 * 工具类
 */
object MavCustomModeUtil {

    /**
     * Each entry carries the (main, sub) pair it stands for. Modes outside the auto and orbit
     * cases use sub mode 0, and UNKNOWN uses -1 for both, a pair the decoder never returns.
     */
    enum class AvailablePX4Mode(val mainMode:Int,val subMode:Int){
        MANUAL_FLIGHT_MODE(PX4CustomMainMode.PX4_CUSTOM_MAIN_MODE_MANUAL.value,0),
        STABILIZED_FLIGHT_MODE(PX4CustomMainMode.PX4_CUSTOM_MAIN_MODE_STABILIZED.value,0),
        ACRO_FLIGHT_MODE(PX4CustomMainMode.PX4_CUSTOM_MAIN_MODE_ACRO.value,0),
        RATTITUDE_FLIGHT_MODE(PX4CustomMainMode.PX4_CUSTOM_MAIN_MODE_RATTITUDE_LEGACY.value,0),
        ALTCTL_FLIGHT_MODE(PX4CustomMainMode.PX4_CUSTOM_MAIN_MODE_ALTCTL.value,0),
        OFFBOARD_FLIGHT_MODE(PX4CustomMainMode.PX4_CUSTOM_MAIN_MODE_OFFBOARD.value,0),
        SIMPLE_FLIGHT_MODE(PX4CustomMainMode.PX4_CUSTOM_MAIN_MODE_SIMPLE.value,0),
        POS_CTL_FLIGHT_MODE(PX4CustomMainMode.PX4_CUSTOM_MAIN_MODE_POSCTL.value,0),
        ORBIT_FLIGHT_MODE(PX4CustomMainMode.PX4_CUSTOM_MAIN_MODE_POSCTL.value,PX4CustomSubModePosctle.PX4_CUSTOM_SUB_MODE_POSCTL_ORBIT.value),
        HOLD_FLIGHT_MODE(PX4CustomMainMode.PX4_CUSTOM_MAIN_MODE_AUTO.value,PX4CustomSubModeAuto.PX4_CUSTOM_SUB_MODE_AUTO_LOITER.value),
        MISSION_FLIGHT_MODE(PX4CustomMainMode.PX4_CUSTOM_MAIN_MODE_AUTO.value,PX4CustomSubModeAuto.PX4_CUSTOM_SUB_MODE_AUTO_MISSION.value),
        RTL_FLIGHT_MODE(PX4CustomMainMode.PX4_CUSTOM_MAIN_MODE_AUTO.value,PX4CustomSubModeAuto.PX4_CUSTOM_SUB_MODE_AUTO_RTL.value),
        FOLLOW_ME_FLIGHT_MODE(PX4CustomMainMode.PX4_CUSTOM_MAIN_MODE_AUTO.value,PX4CustomSubModeAuto.PX4_CUSTOM_SUB_MODE_AUTO_FOLLOW_TARGET.value),
        LANDING_FLIGHT_MODE(PX4CustomMainMode.PX4_CUSTOM_MAIN_MODE_AUTO.value,PX4CustomSubModeAuto.PX4_CUSTOM_SUB_MODE_AUTO_LAND.value),
        PRECLAND_FLIGHT_MODE(PX4CustomMainMode.PX4_CUSTOM_MAIN_MODE_AUTO.value,PX4CustomSubModeAuto.PX4_CUSTOM_SUB_MODE_AUTO_PRECLAND.value),
        READY_FLIGHT_MODE(PX4CustomMainMode.PX4_CUSTOM_MAIN_MODE_AUTO.value,PX4CustomSubModeAuto.PX4_CUSTOM_SUB_MODE_AUTO_READY.value),
        RTGS_FLIGHT_MODE(PX4CustomMainMode.PX4_CUSTOM_MAIN_MODE_AUTO.value,PX4CustomSubModeAuto.PX4_CUSTOM_SUB_MODE_AUTO_RTGS.value),
        TAKEOFF_FLIGHT_MODE(PX4CustomMainMode.PX4_CUSTOM_MAIN_MODE_AUTO.value,PX4CustomSubModeAuto.PX4_CUSTOM_SUB_MODE_AUTO_TAKEOFF.value),
        UNKNOWN(-1,-1)
    }

    /**
     * Main mode numbers, stored in bits 16–23 of custom_mode.
     */
    enum class PX4CustomMainMode(val value: Int){
        PX4_CUSTOM_MAIN_MODE_MANUAL(0x01),
        PX4_CUSTOM_MAIN_MODE_ALTCTL(0x02),
        PX4_CUSTOM_MAIN_MODE_POSCTL(0x03),
        PX4_CUSTOM_MAIN_MODE_AUTO(0x04),
        PX4_CUSTOM_MAIN_MODE_ACRO(0x05),
        PX4_CUSTOM_MAIN_MODE_OFFBOARD(0x06),
        PX4_CUSTOM_MAIN_MODE_STABILIZED(0x07),
        PX4_CUSTOM_MAIN_MODE_RATTITUDE_LEGACY(0x08),
        PX4_CUSTOM_MAIN_MODE_SIMPLE(0x09)
    }

    /**
     * Sub mode numbers that apply only under the AUTO main mode. The literal sub values in
     * getCustomMode and setCustomMode repeat these numbers and must stay equal to them.
     */
    enum class PX4CustomSubModeAuto(val value: Int){
        PX4_CUSTOM_SUB_MODE_AUTO_READY(0x01),
        PX4_CUSTOM_SUB_MODE_AUTO_TAKEOFF(0x02),
        PX4_CUSTOM_SUB_MODE_AUTO_LOITER(0x03),
        PX4_CUSTOM_SUB_MODE_AUTO_MISSION(0x04),
        PX4_CUSTOM_SUB_MODE_AUTO_RTL(0x05),
        PX4_CUSTOM_SUB_MODE_AUTO_LAND(0x06),
        PX4_CUSTOM_SUB_MODE_AUTO_RTGS(0x07),
        PX4_CUSTOM_SUB_MODE_AUTO_FOLLOW_TARGET(0x08),
        PX4_CUSTOM_SUB_MODE_AUTO_PRECLAND(0x09)
    }

    /**
     * Sub mode numbers under the POSCTL main mode; 0 is plain position control.
     */
    enum class PX4CustomSubModePosctle(val value: Int){
        PX4_CUSTOM_SUB_MODE_POSCTL_POSCTL(0x0),
        PX4_CUSTOM_SUB_MODE_POSCTL_ORBIT(0x01)
    }


    /**
     * 获取当前模式(mavlink custom_mode)
     */
    fun getCustomMode(customMode:Int):AvailablePX4Mode{
        // Pair is a data class, so each branch matches by value on both fields. A nonzero sub mode
        // under a non-auto main mode, or AUTO with sub mode 0, falls through to UNKNOWN.
        when(customModeDecoder(customMode)){
            Pair(PX4CustomMainMode.PX4_CUSTOM_MAIN_MODE_MANUAL.value,0) -> {
                return AvailablePX4Mode.MANUAL_FLIGHT_MODE
            }
            Pair(PX4CustomMainMode.PX4_CUSTOM_MAIN_MODE_STABILIZED.value,0) -> {
                return AvailablePX4Mode.STABILIZED_FLIGHT_MODE
            }
            Pair(PX4CustomMainMode.PX4_CUSTOM_MAIN_MODE_ACRO.value,0) -> {
                return AvailablePX4Mode.ACRO_FLIGHT_MODE
            }
            Pair(PX4CustomMainMode.PX4_CUSTOM_MAIN_MODE_RATTITUDE_LEGACY.value,0) -> {
                return AvailablePX4Mode.RATTITUDE_FLIGHT_MODE
            }
            Pair(PX4CustomMainMode.PX4_CUSTOM_MAIN_MODE_ALTCTL.value,0) -> {
                return AvailablePX4Mode.ALTCTL_FLIGHT_MODE
            }
            Pair(PX4CustomMainMode.PX4_CUSTOM_MAIN_MODE_OFFBOARD.value,0) -> {
                return AvailablePX4Mode.OFFBOARD_FLIGHT_MODE
            }
            Pair(PX4CustomMainMode.PX4_CUSTOM_MAIN_MODE_SIMPLE.value,0) -> {
                return AvailablePX4Mode.SIMPLE_FLIGHT_MODE
            }
            Pair(PX4CustomMainMode.PX4_CUSTOM_MAIN_MODE_POSCTL.value,0) -> {
                return AvailablePX4Mode.POS_CTL_FLIGHT_MODE
            }
            // Same main mode as the branch above; only the sub mode 1 separates orbit from plain
            // position control.
            Pair(PX4CustomMainMode.PX4_CUSTOM_MAIN_MODE_POSCTL.value,1) -> {
                return AvailablePX4Mode.ORBIT_FLIGHT_MODE
            }
            Pair(PX4CustomMainMode.PX4_CUSTOM_MAIN_MODE_AUTO.value,3) -> {
                return AvailablePX4Mode.HOLD_FLIGHT_MODE
            }
            Pair(PX4CustomMainMode.PX4_CUSTOM_MAIN_MODE_AUTO.value,4) -> {
                return AvailablePX4Mode.MISSION_FLIGHT_MODE
            }
            Pair(PX4CustomMainMode.PX4_CUSTOM_MAIN_MODE_AUTO.value,5) -> {
                return AvailablePX4Mode.RTL_FLIGHT_MODE
            }
            Pair(PX4CustomMainMode.PX4_CUSTOM_MAIN_MODE_AUTO.value,8) -> {
                return AvailablePX4Mode.FOLLOW_ME_FLIGHT_MODE
            }
            Pair(PX4CustomMainMode.PX4_CUSTOM_MAIN_MODE_AUTO.value,6) -> {
                return AvailablePX4Mode.LANDING_FLIGHT_MODE
            }
            Pair(PX4CustomMainMode.PX4_CUSTOM_MAIN_MODE_AUTO.value,9) -> {
                return AvailablePX4Mode.PRECLAND_FLIGHT_MODE
            }
            Pair(PX4CustomMainMode.PX4_CUSTOM_MAIN_MODE_AUTO.value,1) -> {
                return AvailablePX4Mode.READY_FLIGHT_MODE
            }
            Pair(PX4CustomMainMode.PX4_CUSTOM_MAIN_MODE_AUTO.value,2) -> {
                return AvailablePX4Mode.TAKEOFF_FLIGHT_MODE
            }
            Pair(PX4CustomMainMode.PX4_CUSTOM_MAIN_MODE_AUTO.value,7) -> return AvailablePX4Mode.RTGS_FLIGHT_MODE
            else -> return AvailablePX4Mode.UNKNOWN
        }
    }

    /**
     * 模式转换custom_mode
     */
    fun setCustomMode(mode:AvailablePX4Mode):Int{
        // Each branch mirrors a branch of getCustomMode. For example, MISSION gives (4 + (4 shl
        // 8)) shl 16 = 0x04040000, and decoding that gives back (4, 4).
        return when(mode){
            AvailablePX4Mode.MANUAL_FLIGHT_MODE -> customModeEncoder(PX4CustomMainMode.PX4_CUSTOM_MAIN_MODE_MANUAL.value,0)
            AvailablePX4Mode.STABILIZED_FLIGHT_MODE -> customModeEncoder(PX4CustomMainMode.PX4_CUSTOM_MAIN_MODE_STABILIZED.value,0)
            AvailablePX4Mode.ACRO_FLIGHT_MODE -> customModeEncoder(PX4CustomMainMode.PX4_CUSTOM_MAIN_MODE_ACRO.value,0)
            AvailablePX4Mode.RATTITUDE_FLIGHT_MODE -> customModeEncoder(PX4CustomMainMode.PX4_CUSTOM_MAIN_MODE_RATTITUDE_LEGACY.value,0)
            AvailablePX4Mode.ALTCTL_FLIGHT_MODE -> customModeEncoder(PX4CustomMainMode.PX4_CUSTOM_MAIN_MODE_ALTCTL.value,0)
            AvailablePX4Mode.OFFBOARD_FLIGHT_MODE -> customModeEncoder(PX4CustomMainMode.PX4_CUSTOM_MAIN_MODE_OFFBOARD.value,0)
            AvailablePX4Mode.SIMPLE_FLIGHT_MODE -> customModeEncoder(PX4CustomMainMode.PX4_CUSTOM_MAIN_MODE_SIMPLE.value,0)
            AvailablePX4Mode.POS_CTL_FLIGHT_MODE -> customModeEncoder(PX4CustomMainMode.PX4_CUSTOM_MAIN_MODE_POSCTL.value,0)
            AvailablePX4Mode.ORBIT_FLIGHT_MODE -> customModeEncoder(PX4CustomMainMode.PX4_CUSTOM_MAIN_MODE_POSCTL.value,1)
            AvailablePX4Mode.HOLD_FLIGHT_MODE -> customModeEncoder(PX4CustomMainMode.PX4_CUSTOM_MAIN_MODE_AUTO.value,3)
            AvailablePX4Mode.MISSION_FLIGHT_MODE -> customModeEncoder(PX4CustomMainMode.PX4_CUSTOM_MAIN_MODE_AUTO.value,4)
            AvailablePX4Mode.RTL_FLIGHT_MODE -> customModeEncoder(PX4CustomMainMode.PX4_CUSTOM_MAIN_MODE_AUTO.value,5)
            AvailablePX4Mode.FOLLOW_ME_FLIGHT_MODE -> customModeEncoder(PX4CustomMainMode.PX4_CUSTOM_MAIN_MODE_AUTO.value,8)
            AvailablePX4Mode.LANDING_FLIGHT_MODE -> customModeEncoder(PX4CustomMainMode.PX4_CUSTOM_MAIN_MODE_AUTO.value,6)
            AvailablePX4Mode.PRECLAND_FLIGHT_MODE -> customModeEncoder(PX4CustomMainMode.PX4_CUSTOM_MAIN_MODE_AUTO.value,9)
            AvailablePX4Mode.READY_FLIGHT_MODE -> customModeEncoder(PX4CustomMainMode.PX4_CUSTOM_MAIN_MODE_AUTO.value,1)
            AvailablePX4Mode.TAKEOFF_FLIGHT_MODE -> customModeEncoder(PX4CustomMainMode.PX4_CUSTOM_MAIN_MODE_AUTO.value,2)
            // Anything not listed, which here is only UNKNOWN, becomes 0. That value decodes to
            // main mode 0, which no branch of getCustomMode matches.
            AvailablePX4Mode.RTGS_FLIGHT_MODE -> customModeEncoder(PX4CustomMainMode.PX4_CUSTOM_MAIN_MODE_AUTO.value,7)
            else -> customModeEncoder(0,0)
        }
    }

    /**
     * 从custom_mode中提取出主模式和子模式
     * mainMode = (custom_mode & 0x00FF0000) >> 16;
     * subMode =  (custom_mode & 0xFF000000) >> 24;
     */
    fun customModeDecoder(customMode:Int):Pair<Int,Int> {
        // Shift the main-mode byte down and mask off the sub-mode byte above it: 0x01030000 gives
        // 0x0103 and 0xFF = 3.
        val mainMode = (customMode shr 16) and 0x000000FF
        // No mask is needed, since shifting by 24 leaves only the top byte; 0x01030000 gives 1, so
        // the pair is (3, 1), which is orbit.
        val subMode = customMode shr 24
        return Pair(mainMode,subMode)
    }

    /**
     * 主模式和子模式打包成custom_mode
     */
    fun customModeEncoder(mainMode:Int,subMode:Int):Int{
        // The sub mode goes into the byte above the main mode, then both bytes move up 16 bits,
        // leaving the low 16 bits zero. (3, 1) gives (3 + 256) shl 16 = 0x01030000.
        return (mainMode + (subMode shl 8)) shl 16
    }
}
