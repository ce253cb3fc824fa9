package com.bratetra.lib_mavlink.message.items

import com.bratetra.lib_mavlink.vehicle.Vehicle

import io.dronefleet.mavlink.common.MavCmd
import io.dronefleet.mavlink.common.MavFrame
import io.dronefleet.mavlink.common.MavMissionType
import io.dronefleet.mavlink.common.MavMountMode
import io.dronefleet.mavlink.common.MissionClearAll
import io.dronefleet.mavlink.common.MissionCount
import io.dronefleet.mavlink.common.MissionItemInt
import io.dronefleet.mavlink.common.VtolTransitionHeading

object MissionsItem {

    /**
     * This clears only the mission-type list on the target vehicle. Other mission types are not
     * included in the request.
     */
    fun clearAllMission(vehicle: Vehicle): MissionClearAll{
        return MissionClearAll.builder()
            .targetComponent(vehicle.componentId)
            .targetSystem(vehicle.systemId)
            .missionType(MavMissionType.MAV_MISSION_TYPE_MISSION)
            .build()
    }
    /**
     * Builds the mission count message.
     */
    fun missionCount(
        vehicle: Vehicle,
        size:Int
    ): MissionCount {
        // The count sent here must equal the number of items uploaded afterwards, with sequence
        // numbers from 0 to size-1. It is sent for the mission list type only.
        return MissionCount.builder()
            .missionType(MavMissionType.MAV_MISSION_TYPE_MISSION)
            .targetSystem(vehicle.systemId)
            .targetComponent(vehicle.componentId)
            .count(size)
            .build()
    }
    /**
     * VTOL takeoff. This command should be aligned with the work mode of the drone.
     *
     * @param seq Sequence number (starting with 0 for the mission).
     * @param lat Latitude of takeoff point.
     * @param lon Longitude of takeoff point.
     * @param alt Altitude of takeoff point.
     */
    fun vtolTakeOff(
        vehicle: Vehicle,
        seq: Int,
        lat: Float,
        lon: Float,
        alt: Float
    ): MissionItemInt {
        // Latitude and longitude are sent as degrees scaled by 1e7 and truncated toward zero, so
        // 30.5 degrees becomes 305000000. Float carries about 7 significant digits, so positions
        // lose precision at roughly the metre scale before scaling. The altitude in z stays in
        // metres, relative to the home altitude.
        return MissionItemInt.builder()
            .command(MavCmd.MAV_CMD_NAV_VTOL_TAKEOFF)
            .missionType(MavMissionType.MAV_MISSION_TYPE_MISSION)
            .targetComponent(vehicle.componentId)
            .targetSystem(vehicle.systemId)
            .autocontinue(1)
            .seq(seq)
            .frame(MavFrame.MAV_FRAME_GLOBAL_RELATIVE_ALT_INT)
            .param2(VtolTransitionHeading.VTOL_TRANSITION_HEADING_ANY.ordinal.toFloat())
            .x((lat * 1e7f).toInt())
            .y((lon * 1e7f).toInt())
            .z(alt)
            .build()
    }
    /**
     * multicopter takeoff. This command should be aligned with the work mode of the drone.
     *
     * @param seq Sequence number (starting with 0 for the mission).
     * @param lat Latitude of takeoff point.
     * @param lon Longitude of takeoff point.
     * @param alt Altitude of takeoff point.
     */
    fun takeoff(
        vehicle: Vehicle,
        seq: Int,
        lat: Float,
        lon: Float,
        alt: Float
    ): MissionItemInt {
        // This builder is the same as the VTOL builder except for the command. The
        // transition-heading value in param2 comes from the VTOL enum's ordinal, so renaming or
        // reordering that enum changes what is sent.
        return MissionItemInt.builder()
            .command(MavCmd.MAV_CMD_NAV_TAKEOFF)
            .missionType(MavMissionType.MAV_MISSION_TYPE_MISSION)
            .targetComponent(vehicle.componentId)
            .targetSystem(vehicle.systemId)
            .autocontinue(1)
            .seq(seq)
            .frame(MavFrame.MAV_FRAME_GLOBAL_RELATIVE_ALT_INT)
            .param2(VtolTransitionHeading.VTOL_TRANSITION_HEADING_ANY.ordinal.toFloat())
            .x((lat * 1e7f).toInt())
            .y((lon * 1e7f).toInt())
            .z(alt)
            .build()
    }



    /**
     * Gimbal control.
     *
     * @param seq Sequence number (starting with 0 for the mission).
     * @param pitch Gimbal pitch.
     * @param roll Gimbal roll.
     * @param yaw Gimbal yaw.
     */
    fun gimbalControl(
        vehicle: Vehicle,
        seq: Int,
        pitch: Float,
        roll: Float,
        yaw: Float
    ): MissionItemInt {
        // Angles are passed through unchanged as param1 to param3. The mount mode is sent in z as
        // an enum ordinal, so any reordering of MavMountMode changes the value sent.
        return MissionItemInt.builder()
            .command(MavCmd.MAV_CMD_DO_MOUNT_CONTROL)
            .missionType(MavMissionType.MAV_MISSION_TYPE_MISSION)
            .autocontinue(1)
            .seq(seq)
            .frame(MavFrame.MAV_FRAME_MISSION)
            .targetComponent(vehicle.componentId)
            .targetSystem(vehicle.systemId)
            .param1(pitch)
            .param2(roll)
            .param3(yaw)
            .z(MavMountMode.MAV_MOUNT_MODE_MAVLINK_TARGETING.ordinal.toFloat())
            .build()
    }

    /**
     * Waypoint. The drone flies to the specified waypoint and hovers within the acceptance warning range for a period of time specified.
     *
     * @param seq Sequence number (starting with 0 for the mission).
     * @param holdTime Hold time, in seconds. The minimum hover time of the drone after reaching the acceptance warning range of the waypoint.
     * @param acceptRadius Acceptance warning range of the waypoint. When the minimum distance of the drone from the waypoint is smaller than this value, the drone is deemed to have reached the specified waypoint.
     * @param passRadius Pass radius of the waypoint. Set the value to 0 to make the drone fly to the specified waypoint; set it to a value other than 0 to make the drone fly directly to the next waypoint without being impacted by waypoint accuracy.
     * @param yaw Yaw.
     * @param lat Latitude.
     * @param lon Longitude.
     * @param alt Altitude.
     */
    fun waypoint(
        vehicle: Vehicle,
        seq: Int,
        holdTime: Float = Float.NaN,
        acceptRadius: Float = Float.NaN,
        passRadius: Float = Float.NaN,
        yaw: Float = Float.NaN,
        lat: Float,
        lon: Float,
        alt: Float,
        frame: MavFrame = MavFrame.MAV_FRAME_GLOBAL_RELATIVE_ALT_INT
    ): MissionItemInt {
        // A NaN default leaves that parameter unset in the message rather than sending zero. The
        // default frame makes z relative to home. If a different frame is passed, x and y are
        // still scaled by 1e7, so it should be a global integer frame.
        return MissionItemInt.builder()
            .command(MavCmd.MAV_CMD_NAV_WAYPOINT)
            .missionType(MavMissionType.MAV_MISSION_TYPE_MISSION)
            .targetComponent(vehicle.componentId)
            .targetSystem(vehicle.systemId)
            .autocontinue(1)
            .seq(seq)
            .frame(frame)
            .param1(holdTime)
            .param2(acceptRadius)
            .param3(passRadius)
            .param4(yaw)
            .x((lat * 1e7f).toInt())
            .y((lon * 1e7f).toInt())
            .z(alt)
            .build()
    }

    /**
     * Control trigger. Trigger or pause a trigger.
     *
     * @param seq Sequence number (starting with 0 for the mission).
     * @param enable Trigger enable or disable. 0: disable. 1: enable.
     */
    fun triggerControl(
        vehicle: Vehicle,
        seq: Int,
        enable:Int
    ): MissionItemInt {
        // The enable value is sent as a float in param1, and the remaining params are NaN so they
        // are left unset.
        return MissionItemInt.builder()
            .command(MavCmd.MAV_CMD_DO_TRIGGER_CONTROL)
            .missionType(MavMissionType.MAV_MISSION_TYPE_MISSION)
            .autocontinue(1)
            .seq(seq)
            .frame(MavFrame.MAV_FRAME_MISSION)
            .targetComponent(vehicle.componentId)
            .targetSystem(vehicle.systemId)
            .param1(enable.toFloat())
            .param2(Float.NaN)
            .param3(Float.NaN)
            .param4(Float.NaN)
            .build()
    }

    /**
     * Control trigger based on distance.
     *
     * @param seq Sequence number (starting with 0 for the mission).
     * @param distance The distance between two trigger points.
     */
    fun camTriggDist(
        vehicle: Vehicle,
        seq: Int,
        distance:Float
    ): MissionItemInt {
        // Only the distance and param3 are set, and param3 is fixed at 1. The other params are
        // left at whatever the builder defaults to.
        return MissionItemInt.builder()
            .command(MavCmd.MAV_CMD_DO_SET_CAM_TRIGG_DIST)
            .missionType(MavMissionType.MAV_MISSION_TYPE_MISSION)
            .autocontinue(1)
            .seq(seq)
            .frame(MavFrame.MAV_FRAME_MISSION)
            .targetComponent(vehicle.componentId)
            .targetSystem(vehicle.systemId)
            .param1(distance)
            .param3(1f)
            .build()
    }

    /**
     * Start an image shooting based on time intervals.
     *
     * @param seq Sequence number (starting with 0 for the mission).
     * @param interval Shooting time interval.
     */
    fun imageStartCapture(
        vehicle: Vehicle,
        seq: Int,
        interval:Float
    ): MissionItemInt {
        // The interval is in param2 and param4 is NaN. param1 and param3 are left at the builder
        // default.
        return MissionItemInt.builder()
            .command(MavCmd.MAV_CMD_IMAGE_START_CAPTURE)
            .missionType(MavMissionType.MAV_MISSION_TYPE_MISSION)
            .autocontinue(1)
            .seq(seq)
            .frame(MavFrame.MAV_FRAME_MISSION)
            .targetComponent(vehicle.componentId)
            .targetSystem(vehicle.systemId)
            .param2(interval)
            .param4(Float.NaN)
            .build()
    }

    /**
     * Stop an image shooting.
     *
     * @param seq Sequence number (starting with 0 for the mission).
     */
    fun imageStopCapture(
        vehicle: Vehicle,
        seq: Int,
    ): MissionItemInt {
        return MissionItemInt.builder()
            .command(MavCmd.MAV_CMD_IMAGE_STOP_CAPTURE)
            .missionType(MavMissionType.MAV_MISSION_TYPE_MISSION)
            .autocontinue(1)
            .seq(seq)
            .frame(MavFrame.MAV_FRAME_MISSION)
            .targetComponent(vehicle.componentId)
            .targetSystem(vehicle.systemId)
            .param2(Float.NaN)
            .param3(Float.NaN)
            .param4(Float.NaN)
            .build()
    }

    /**
     * Set camera mode.
     *
     * @param seq Sequence number (starting with 0 for the mission).
     * @param cameraMode Camera mode.
     */
    fun setCameraMode(
        vehicle: Vehicle,
        seq: Int,
        cameraMode:Int
    ): MissionItemInt {
        // The mode number is sent as a float. z and the other params are NaN, so they are left
        // unset.
        return MissionItemInt.builder()
            .command(MavCmd.MAV_CMD_SET_CAMERA_MODE)
            .missionType(MavMissionType.MAV_MISSION_TYPE_MISSION)
            .autocontinue(1)
            .seq(seq)
            .frame(MavFrame.MAV_FRAME_MISSION)
            .targetComponent(vehicle.componentId)
            .targetSystem(vehicle.systemId)
            .param2(cameraMode.toFloat())
            .z(Float.NaN)
            .param3(Float.NaN)
            .param4(Float.NaN)
            .build()
    }

    /**
     * RTL. The drone returns to the take-off waypoint and lands.
     *
     * @param seq Sequence number (starting with 0 for the mission).
     */
    fun rtl(
        vehicle: Vehicle,
        seq: Int
    ): MissionItemInt {
        // No position is given, so the vehicle uses its own launch point. autocontinue is 1 as in
        // every item built here.
        return MissionItemInt.builder()
            .command(MavCmd.MAV_CMD_NAV_RETURN_TO_LAUNCH)
            .missionType(MavMissionType.MAV_MISSION_TYPE_MISSION)
            .targetComponent(vehicle.componentId)
            .targetSystem(vehicle.systemId)
            .seq(seq)
            .autocontinue(1)
            .frame(MavFrame.MAV_FRAME_MISSION)
            .build()
    }

    /**
     * Land. The drone flies to the specified position and lands.
     *
     * @param seq Sequence number (starting with 0 for the mission).
     * @param lat Latitude.
     * @param lon Longitude.
     */
    fun land(
        vehicle: Vehicle,
        seq: Int,
        lat:Float,
        lon:Float
    ): MissionItemInt {
        // z is fixed at 0 and the altitude is not taken from the caller. NaN in param4 leaves the
        // yaw unset. The coordinates are scaled by 1e7 as in the other position commands.
        return MissionItemInt.builder()
            .command(MavCmd.MAV_CMD_NAV_LAND)
            .missionType(MavMissionType.MAV_MISSION_TYPE_MISSION)
            .targetComponent(vehicle.componentId)
            .targetSystem(vehicle.systemId)
            .seq(seq)
            .autocontinue(1)
            .frame(MavFrame.MAV_FRAME_GLOBAL_RELATIVE_ALT_INT)
            .param1(0f)
            .param2(0f)
            .param4(Float.NaN)
            .x((lat * 1e7f).toInt())
            .y((lon * 1e7f).toInt())
            .z(0.0f)
            .build()
    }

    /**
     * Jump. The mission continues from the item with the given sequence number.
     *
     * @param seq Sequence number (starting with 0 for the mission).
     * @param toSeq Flight sequence number to which the drone jumps.
     * @param repeat Number of jumps to the target point.
     */
    fun doJump(
        vehicle: Vehicle,
        seq: Int,
        toSeq:Int,
        repeat: Int
    ): MissionItemInt {
        // toSeq and repeat travel as floats. Integers larger than 2^24 (16777216) would lose
        // precision, so sequence numbers must stay well below that.
        return MissionItemInt.builder()
            .command(MavCmd.MAV_CMD_DO_JUMP)
            .missionType(MavMissionType.MAV_MISSION_TYPE_MISSION)
            .targetComponent(vehicle.componentId)
            .targetSystem(vehicle.systemId)
            .seq(seq)
            .autocontinue(1)
            .frame(MavFrame.MAV_FRAME_MISSION)
            .param1(toSeq.toFloat())
            .param2(repeat.toFloat())
            .build()
    }

    /**
     * Set speed. Within the mission, the speed of the drone can be set by this instruction.
     *
     * @param seq Sequence number (starting with 0 for the mission).
     * @param speedType Speed type.
     * @param speed Set speed.
     */
    fun changeSpeed(
        vehicle: Vehicle,
        seq: Int,
        speedType:Int = 1,
        speed:Float = 0f
    ): MissionItemInt {
        // param3 of -1 leaves the throttle unset. With the defaults, speedType 1 and speed 0 are
        // sent unchanged.
        return MissionItemInt.builder()
            .command(MavCmd.MAV_CMD_DO_CHANGE_SPEED)
            .missionType(MavMissionType.MAV_MISSION_TYPE_MISSION)
            .targetComponent(vehicle.componentId)
            .targetSystem(vehicle.systemId)
            .seq(seq)
            .autocontinue(1)
            .frame(MavFrame.MAV_FRAME_MISSION)
            .param1(speedType.toFloat())
            .param2(speed)
            .param3(-1.0f)
            .build()
    }

}
