package com.bratetra.lib_mavlink.message.enum_

/**
 * Values are the raw MAVLink base-mode bytes sent as param1 of MAV_CMD_DO_SET_MODE. Each armed
 * value is its disarmed value plus 128, e.g. 88 + 128 = 216 for guided.
 */
enum class MavMode(val value: Int) {
    /**
     * System is not ready to fly, booting, calibrating, etc. No flag is set.
     */
    MAV_MODE_PREFLIGHT (0),

    /**
     * System is allowed to be active, under assisted RC control.
     */
    MAV_MODE_STABILIZE_DISARMED (80),

    /**
     *  stabilization  active, under assisted RC control.
     */
    MAV_MODE_STABILIZE_ARMED (208),

    /**
     * System is allowed to be active, under manual (RC) control, no stabilization
     */
    MAV_MODE_MANUAL_DISARMED (64),

    /**
     * Manual mode armed: under manual (RC) control, no stabilization.
     */
    MAV_MODE_MANUAL_ARMED (192),

    /**
     * Default used by CommandItem.setMode when no mode is supplied.
     */
    MAV_MODE_GUIDED_DISARMED (88),

    /**
     * Guided mode armed: The system will fly toward a GUIDED waypoint or position.
     */
    MAV_MODE_GUIDED_ARMED (216),

    /**
     * Auto mode disarmed: The system will execute pre-planned mission items when armed.
     */
    MAV_MODE_AUTO_DISARMED (92),

    /**
     * Auto mode armed: The system will fly pre-planned mission items.
     */
    MAV_MODE_AUTO_ARMED (220),

    /**
     * Test mode, disarmed.
     */
    MAV_MODE_TEST_DISARMED (66),

    /**
     * Test mode, armed.
     */
    MAV_MODE_TEST_ARMED (194)
}
