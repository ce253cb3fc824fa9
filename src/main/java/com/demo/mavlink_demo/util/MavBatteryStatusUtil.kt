package com.demo.mavlink_demo.util

import io.dronefleet.mavlink.common.MavBatteryChargeState
import io.dronefleet.mavlink.util.EnumValue

object MavBatteryStatusUtil {

    /**
     * Maps a MAVLink battery charge state to a Chinese status message for display. The id
     * parameter is never read, so every battery gets the same text for the same state.
     */
    fun handleBatteryStatus(id: Int, chargeState: EnumValue<MavBatteryChargeState>): String {
        // Matching on the entry name rather than the enum constant lets unknown or unmapped values
        // fall through to the else message. If entry() yields no constant, the null name also
        // falls through to else.
        val result = when (chargeState.entry()?.name) {
            "MAV_BATTERY_CHARGE_STATE_OK" -> {
                "电池剩余电量正常，可以起飞。"
            }
            "MAV_BATTERY_CHARGE_STATE_LOW" -> {
                "电池剩余电量低，关闭监控，请尽快返航。"
            }
            "MAV_BATTERY_CHARGE_STATE_CRITICAL" -> {
                "电池剩余电量严重不足，请立即返航或中止飞行。"
            }
            "MAV_BATTERY_CHARGE_STATE_EMERGENCY" -> {
                "电池电量即将耗尽，执行最快的紧急措施以防止损害。"
            }
            "MAV_BATTERY_CHARGE_STATE_FAILED" -> {
                "电池可能损坏。MAV_BATTERY_FAULT中列出了可能的原因。"
            }
            "MAV_BATTERY_CHARGE_STATE_UNHEALTHY" -> {
                "电池诊断为错误或有缺陷，不建议起飞。MAV_BATTERY_FAULT中列出了可能的原因。"
            }
            "MAV_BATTERY_CHARGE_STATE_UNDEFINED" -> {
                "无人机未提供低电量状态定义，请自行查看电量。"
            }
            else -> {
                "无法检测到电池情况，请自行查看。"
            }
        }
        return result
    }
}
