/*
 * Builds MAVLink preflight calibration commands: a when on the requested item picks one of param1
 * to param7 and sets it to 1, 2, 3 or 4, addressed to the given system and component. Each branch
 * builds a fresh CommandLong with confirmation 0, and an unrecognised item yields the same command
 * with no param set. The result is typed Any, so callers must cast it or hand it to a sender that
 * accepts any message.
 */
package com.bratetra.lib_mavlink.message

import io.dronefleet.mavlink.common.CommandLong
import io.dronefleet.mavlink.common.MavCmd

/**
 * 校准信息
 */
object MAVLinkCalibration {

    /**
     * Returns a new CommandLong for item, and systemId and componentId pass through unchecked.
     * Example: create(MAVLinkParams.RC_TRIM_CALIBRATION, 1, 1) matches the RC trim branch and
     * yields a command for system 1, component 1 with param4 = 2.
     */
    fun create(item: Int, systemId: Int, componentId: Int): Any {
        // Branches are tried top to bottom, so if two MAVLinkParams constants ever share a value,
        // only the first matching branch runs.
        return when (item) {
            // In the MAVLink preflight calibration command each param slot selects a sensor group;
            // here param1 = 1 requests gyro calibration.
            MAVLinkParams.GYRO_CALIBRATION -> {
                // Confirmation 0 marks a first transmission; a resend of the same command would
                // use a higher value, which this method never produces.
                CommandLong.builder()
                    .command(MavCmd.MAV_CMD_PREFLIGHT_CALIBRATION)
                    .confirmation(0)
                    .targetSystem(systemId)
                    .targetComponent(componentId)
                    .param1(1f)
                    .build()
            }
            // Same slot as the gyro branch but with value 3, the gyro temperature variant.
            MAVLinkParams.GYRO_TEMPERATURE_CALIBRATION -> {
                CommandLong.builder()
                    .command(MavCmd.MAV_CMD_PREFLIGHT_CALIBRATION)
                    .confirmation(0)
                    .targetSystem(systemId)
                    .targetComponent(componentId)
                    .param1(3f)
                    .build()
            }
            // Only param2 is set, selecting the magnetometer.
            MAVLinkParams.MAGNETOMETER_CALIBRATION -> {
                CommandLong.builder()
                    .command(MavCmd.MAV_CMD_PREFLIGHT_CALIBRATION)
                    .confirmation(0)
                    .targetSystem(systemId)
                    .targetComponent(componentId)
                    .param2(1f)
                    .build()
            }
            // Only param3 is set, selecting ground pressure.
            MAVLinkParams.GROUND_PRESSURE_CALIBRATION -> {
                CommandLong.builder()
                    .command(MavCmd.MAV_CMD_PREFLIGHT_CALIBRATION)
                    .confirmation(0)
                    .targetSystem(systemId)
                    .targetComponent(componentId)
                    .param3(1f)
                    .build()
            }
            // param4 carries both RC cases: 1 here and 2 for RC trim below.
            MAVLinkParams.RC_CALIBRATION -> {
                CommandLong.builder()
                    .command(MavCmd.MAV_CMD_PREFLIGHT_CALIBRATION)
                    .confirmation(0)
                    .targetSystem(systemId)
                    .targetComponent(componentId)
                    .param4(1f)
                    .build()
            }
            MAVLinkParams.RC_TRIM_CALIBRATION -> {
                CommandLong.builder()
                    .command(MavCmd.MAV_CMD_PREFLIGHT_CALIBRATION)
                    .confirmation(0)
                    .targetSystem(systemId)
                    .targetComponent(componentId)
                    .param4(2f)
                    .build()
            }
            // param5 is shared by four variants with values 1 to 4: accelerometer, board level,
            // accelerometer temperature and simple accelerometer.
            MAVLinkParams.ACCELEROMETER_CALIBRATION -> {
                CommandLong.builder()
                    .command(MavCmd.MAV_CMD_PREFLIGHT_CALIBRATION)
                    .confirmation(0)
                    .targetSystem(systemId)
                    .targetComponent(componentId)
                    .param5(1f)
                    .build()
            }
            MAVLinkParams.BOARD_LEVEL_CALIBRATION -> {
                CommandLong.builder()
                    .command(MavCmd.MAV_CMD_PREFLIGHT_CALIBRATION)
                    .confirmation(0)
                    .targetSystem(systemId)
                    .targetComponent(componentId)
                    .param5(2f)
                    .build()
            }
            MAVLinkParams.ACCELEROMETER_TEMPERATURE_CALIBRATION -> {
                CommandLong.builder()
                    .command(MavCmd.MAV_CMD_PREFLIGHT_CALIBRATION)
                    .confirmation(0)
                    .targetSystem(systemId)
                    .targetComponent(componentId)
                    .param5(3f)
                    .build()
            }
            MAVLinkParams.SIMPLE_ACCELEROMETER_CALIBRATION -> {
                CommandLong.builder()
                    .command(MavCmd.MAV_CMD_PREFLIGHT_CALIBRATION)
                    .confirmation(0)
                    .targetSystem(systemId)
                    .targetComponent(componentId)
                    .param5(4f)
                    .build()
            }
            // param6 is shared: 1 for motor interference here and 2 for airspeed below.
            MAVLinkParams.APM_MOTOR_INTERFERENCE_CALIBRATION -> {
                CommandLong.builder()
                    .command(MavCmd.MAV_CMD_PREFLIGHT_CALIBRATION)
                    .confirmation(0)
                    .targetSystem(systemId)
                    .targetComponent(componentId)
                    .param6(1f)
                    .build()
            }
            MAVLinkParams.AIRSPEED_CALIBRATION -> {
                CommandLong.builder()
                    .command(MavCmd.MAV_CMD_PREFLIGHT_CALIBRATION)
                    .confirmation(0)
                    .targetSystem(systemId)
                    .targetComponent(componentId)
                    .param6(2f)
                    .build()
            }
            // param7 takes 1 for ESC and 3 for barometer temperature; this method never sends it
            // with 2.
            MAVLinkParams.ESC_CALIBRATION -> {
                CommandLong.builder()
                    .command(MavCmd.MAV_CMD_PREFLIGHT_CALIBRATION)
                    .confirmation(0)
                    .targetSystem(systemId)
                    .targetComponent(componentId)
                    .param7(1f)
                    .build()
            }
            MAVLinkParams.BAROMETER_TEMPERATURE_CALIBRATION -> {
                CommandLong.builder()
                    .command(MavCmd.MAV_CMD_PREFLIGHT_CALIBRATION)
                    .confirmation(0)
                    .targetSystem(systemId)
                    .targetComponent(componentId)
                    .param7(3f)
                    .build()
            }
            else -> {
                // Fallback for any unmatched item, unknown values included: the command is still
                // built and addressed, but this method sets none of its params.
                CommandLong.builder()
                    .command(MavCmd.MAV_CMD_PREFLIGHT_CALIBRATION)
                    .confirmation(0)
                    .targetSystem(systemId)
                    .targetComponent(componentId)
                    .build()
            }

        }
    }

}
