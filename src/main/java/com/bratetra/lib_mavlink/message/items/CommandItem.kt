/*
 * Builds MAVLink COMMAND_LONG messages addressed to one vehicle and returns them unsent. Each
 * function sets a command id, the vehicle's systemId and componentId, and the command's float
 * parameters. Values come from fixed constants, from the Vehicle itself (position, settings.speed)
 * or from a MAVLinkParams argument when the command needs caller input. Enum arguments such as
 * VTOL state, mount mode and throttle type are sent as ordinal.toFloat(). Five functions reuse
 * MAV_CMD_REQUEST_MESSAGE and differ only in the message id in param1. The object keeps no state,
 * so calls need no particular order.
 */
package com.bratetra.lib_mavlink.message.items

import com.bratetra.lib_mavlink.message.MAVLinkParams
import com.bratetra.lib_mavlink.message.enum_.MavMode
import com.bratetra.lib_mavlink.utils.PositionUtil
import com.bratetra.lib_mavlink.vehicle.Vehicle
import io.dronefleet.mavlink.common.CommandLong
import io.dronefleet.mavlink.common.MavCmd
import io.dronefleet.mavlink.common.MavMountMode
import io.dronefleet.mavlink.common.MavVtolState
import io.dronefleet.mavlink.common.MotorTestThrottleType

object CommandItem {
    /**
     * 解锁/上锁无人机
     */
    fun armDisarm(vehicle: Vehicle, arm: Boolean = true):CommandLong{
        // Arming is the default: armDisarm(vehicle) sends param1 = 1f, and passing arm = false
        // sends 0f; no other parameter is set.
        return CommandLong.builder()
            .command(MavCmd.MAV_CMD_COMPONENT_ARM_DISARM)
            .targetComponent(vehicle.componentId)
            .targetSystem(vehicle.systemId)
            .confirmation(0)//确认是几
            .param1(if (arm) 1f else 0f)//1为解锁
            .build()
    }

    /**
     * 起飞
     */
    fun takeOff(vehicle: Vehicle):CommandLong{
        // The vehicle's stored lat/lon go through PositionUtil.gcj_To_Gps84, and the returned
        // wgLat/wgLon, converted with toFloat(), become param5/param6; vehicle.alt is sent
        // unchanged as param7.
        var tempPoint = PositionUtil.gcj_To_Gps84(vehicle.lat,vehicle.lon)//需要转成wg84坐标系
        return CommandLong.builder()
            .command(MavCmd.MAV_CMD_NAV_TAKEOFF)
            .targetComponent(vehicle.componentId)
            .targetSystem(vehicle.systemId)
            .confirmation(0)//确认是几
            .param5(tempPoint.wgLat.toFloat())
            .param6(tempPoint.wgLon.toFloat())
            .param7(vehicle.alt)
            .build()
    }

    fun autopilotVersion(vehicle: Vehicle):CommandLong{
        // param1 carries the id of the message being requested, and param7 = 0f leaves the reply
        // target to the flight stack's default; sysStatus, batteryStatus, gpsStatus and
        // cameraCaptureStatus repeat this shape with other ids.
        return CommandLong.builder()
            .command(MavCmd.MAV_CMD_REQUEST_MESSAGE)
            .confirmation(0)
            .targetSystem(vehicle.systemId)
            .targetComponent(vehicle.componentId)
            .param1(148f)//message id
            .param7(0f)
            .build()
    }

    fun land(vehicle: Vehicle):CommandLong{
        // Only the command, target ids and confirmation are set here, so no landing position or
        // other parameter is filled in.
        return CommandLong.builder()
            .command(MavCmd.MAV_CMD_NAV_LAND)
            .targetComponent(vehicle.componentId)
            .targetSystem(vehicle.systemId)
            .confirmation(0)//确认是几
            .build()
    }

    fun rtl(vehicle: Vehicle):CommandLong{
        return CommandLong.builder()
            .command(MavCmd.MAV_CMD_NAV_RETURN_TO_LAUNCH)
            .targetComponent(vehicle.componentId)
            .targetSystem(vehicle.systemId)
            .confirmation(0)//确认是几
            .build()
    }

    fun vtolRTLTransition(vehicle: Vehicle):CommandLong{
            // param1 is the position of MAV_VTOL_STATE_MC within its enum, turned into a float, so
            // the value sent follows that enum's declaration order; param2 is 0f.
            return CommandLong.builder()
                .command(MavCmd.MAV_CMD_DO_VTOL_TRANSITION)
                .targetComponent(vehicle.componentId)
                .targetSystem(vehicle.systemId)
                .confirmation(0)//确认是几
                .param1(MavVtolState.MAV_VTOL_STATE_MC.ordinal.toFloat())
                .param2(0f)
                .build()
    }

    fun setMode(vehicle: Vehicle,params:MAVLinkParams):CommandLong{
        // A null params.mavMode falls back to MAV_MODE_GUIDED_DISARMED, so param1 becomes 88f; for
        // example, MAV_MODE_AUTO_ARMED would send 220f.
        var mavMode = params.mavMode?:MavMode.MAV_MODE_GUIDED_DISARMED
        var mavModeFloat = mavMode.value.toFloat()
        return CommandLong.builder()
            .command(MavCmd.MAV_CMD_DO_SET_MODE)
            .targetComponent(vehicle.componentId)
            .targetSystem(vehicle.systemId)
            .confirmation(0)//确认是几
            .param1(mavModeFloat)
            .build()
    }

    fun setCustomMode(vehicle: Vehicle,params:MAVLinkParams):CommandLong{
        // param1 = 1f is the base mode, and the custom main and sub modes go into param2 and
        // param3; both must be non-null, since !! throws NullPointerException before build() is
        // reached.
        return CommandLong.builder()
            .command(MavCmd.MAV_CMD_DO_SET_MODE)
            .targetComponent(vehicle.componentId)
            .targetSystem(vehicle.systemId)
            .confirmation(0)//确认是几
            .param1(1f)
            .param2(params.customMainMode!!.toFloat())
            .param3(params.customSubMode!!.toFloat())
            .build()
    }


    fun sysStatus(vehicle:Vehicle):CommandLong{
        return CommandLong.builder()
            .command(MavCmd.MAV_CMD_REQUEST_MESSAGE)
            .confirmation(0)
            .targetSystem(vehicle.systemId)
            .targetComponent(vehicle.componentId)
            .param1(1f)
            .param7(0f)
            .build()
    }

    fun batteryStatus(vehicle: Vehicle):CommandLong{
        return CommandLong.builder()
            .command(MavCmd.MAV_CMD_REQUEST_MESSAGE)
            .confirmation(0)
            .targetSystem(vehicle.systemId)
            .targetComponent(vehicle.componentId)
            .param1(147f)
            .param7(0f)
            .build()

    }

    fun missionStart(vehicle: Vehicle):CommandLong{
        // Only the command and the target ids are set; no confirmation or parameter is filled in.
        return CommandLong.builder()
            .command(MavCmd.MAV_CMD_MISSION_START)
            .targetComponent(vehicle.componentId)
            .targetSystem(vehicle.systemId)
            .build()
    }

    fun gpsStatus(vehicle: Vehicle):CommandLong{
        return CommandLong.builder()
            .command(MavCmd.MAV_CMD_REQUEST_MESSAGE)
            .confirmation(0)
            .targetSystem(vehicle.systemId)
            .targetComponent(vehicle.componentId)
            .param1(25f)
            .param7(0f)
            .build()
    }

    fun setSpeed(vehicle: Vehicle):CommandLong{
        // param1 = 1f selects the speed type (ground speed in MAVLink), and param2 reads
        // vehicle.settings.speed, so the wanted speed must be stored in the vehicle's settings
        // before this is built.
        return CommandLong.builder()
            .command(MavCmd.MAV_CMD_DO_CHANGE_SPEED)
            .confirmation(0)
            .targetSystem(vehicle.systemId)
            .targetComponent(vehicle.componentId)
            .param1(1f)
            .param2(vehicle.settings.speed)
            .build()
    }

    fun takePhoto(vehicle: Vehicle):CommandLong{
        // All seven parameters are set explicitly, and param5 = 1f is the only nonzero one.
        return CommandLong.builder()
            .command(MavCmd.MAV_CMD_DO_DIGICAM_CONTROL)
            .confirmation(0)
            .targetSystem(vehicle.systemId)
            .targetComponent(vehicle.componentId)
            .param1(0f)
            .param2(0f)
            .param3(0f)
            .param4(0f)
            .param5(1f)
            .param6(0f)
            .param7(0f)
            .build()
    }

    fun mountControl(vehicle: Vehicle, params:MAVLinkParams):CommandLong{
        // Pitch, roll and yaw come from params into param1, param2 and param3 in that order;
        // param7 is the ordinal of MAV_MOUNT_MODE_MAVLINK_TARGETING as a float.
        return CommandLong.builder()
            .command(MavCmd.MAV_CMD_DO_MOUNT_CONTROL)
            .confirmation(0)
            .targetSystem(vehicle.systemId)
            .targetComponent(vehicle.componentId)
            .param1(params.gimbalPitch)
            .param2(params.gimbalRoll)
            .param3(params.gimbalYaw)
            .param7(MavMountMode.MAV_MOUNT_MODE_MAVLINK_TARGETING.ordinal.toFloat())
            .build()
    }

    fun reposition(vehicle: Vehicle, params:MAVLinkParams):CommandLong{
        // Latitude, longitude and altitude are copied from params into param5 to param7 as given,
        // with no coordinate conversion like the one takeOff applies.
        return CommandLong.builder()
            .command(MavCmd.MAV_CMD_DO_REPOSITION)
            .confirmation(0)
            .param1(-1f)//Ground speed, less than 0 (-1) for default
            .param2(1f)//Bitmask of option flags
            .param3(0f)//Reserved
            .param4(params.yaw)//yaw
            .param5(params.latitude)
            .param6(params.longitude)
            .param7(params.altitude)
            .targetSystem(vehicle.systemId)
            .targetComponent(vehicle.componentId)
            .build()
    }

    fun motorTest(vehicle: Vehicle, params:MAVLinkParams):CommandLong{
        // motorIndex, motorSpeed and motorTimeout are converted to Float into param1, param3 and
        // param4; param2 is the ordinal of MOTOR_TEST_THROTTLE_PERCENT, which marks param3 as a
        // throttle percentage.
        return CommandLong.builder()
            .command(MavCmd.MAV_CMD_DO_MOTOR_TEST)
            .targetComponent(vehicle.componentId)
            .targetSystem(vehicle.systemId)
            .confirmation(0)//确认是几
            .param1(params.motorIndex.toFloat())
            .param2(MotorTestThrottleType.MOTOR_TEST_THROTTLE_PERCENT.ordinal.toFloat())
            .param3(params.motorSpeed.toFloat())
            .param4(params.motorTimeout.toFloat())
            .build()
    }

    fun resetImageCount(vehicle: Vehicle):CommandLong{
        return CommandLong.builder()
            .command(MavCmd.MAV_CMD_DO_TRIGGER_CONTROL)
            .confirmation(0)
            .param1(-1f)//0: Disable sequence capture.1: Enable sequence capture. -1: Reset sequence capture(firmware ACK: [ACCEPTED])
            .param2(1f)//0: Disable trigger enable.1: Enable trigger enable.
            .targetSystem(vehicle.systemId)
            .targetComponent(vehicle.componentId)
            .build()
    }

    fun cameraCaptureStatus(vehicle: Vehicle):CommandLong{
        return CommandLong.builder()
            .command(MavCmd.MAV_CMD_REQUEST_MESSAGE)
            .confirmation(0)
            .targetSystem(vehicle.systemId)
            .targetComponent(vehicle.componentId)
            .param1(262f)//message id for camera capture status
            .param7(0f)
            .build()
    }
}
