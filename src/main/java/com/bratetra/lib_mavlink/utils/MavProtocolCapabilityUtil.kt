/*
 * Reads one capability bit mask and sets one Boolean property of a new bean per
 * MAV_PROTOCOL_CAPABILITY flag, so each property is true exactly when its bit is set in the mask.
 */
package com.bratetra.lib_mavlink.utils

import com.bratetra.lib_mavlink.bean.MavProtocolCapabilityBean
import io.dronefleet.mavlink.common.MavProtocolCapability
import io.dronefleet.mavlink.util.EnumValue

/**
 * Turns AUTOPILOT_VERSION's capability bits into a bean.
 */
object MavProtocolCapabilityUtil {

    /**
     * Returns a new bean on every call; the argument is only read.
     */
    fun capabilityInfoAnalysis(capabilities: EnumValue<MavProtocolCapability>): MavProtocolCapabilityBean {
        val bean = MavProtocolCapabilityBean()
        // Every property tests the same mask through flagsEnabled. A mask of 0 leaves all of them
        // false, and a mask holding only the MAVLink 2 and FTP bits sets just mavlink2 and ftp.
        fun has(flag: MavProtocolCapability) = capabilities.flagsEnabled(flag)
        bean.missionFloat = has(MavProtocolCapability.MAV_PROTOCOL_CAPABILITY_MISSION_FLOAT)
        bean.paramFloat = has(MavProtocolCapability.MAV_PROTOCOL_CAPABILITY_PARAM_FLOAT)
        bean.missionInt = has(MavProtocolCapability.MAV_PROTOCOL_CAPABILITY_MISSION_INT)
        bean.commandInt = has(MavProtocolCapability.MAV_PROTOCOL_CAPABILITY_COMMAND_INT)
        bean.paramEncodeByteWise = has(MavProtocolCapability.MAV_PROTOCOL_CAPABILITY_PARAM_ENCODE_BYTEWISE)
        bean.ftp = has(MavProtocolCapability.MAV_PROTOCOL_CAPABILITY_FTP)
        bean.setAttitudeTarget = has(MavProtocolCapability.MAV_PROTOCOL_CAPABILITY_SET_ATTITUDE_TARGET)
        bean.setPositionTargetLocalNed = has(MavProtocolCapability.MAV_PROTOCOL_CAPABILITY_SET_POSITION_TARGET_LOCAL_NED)
        bean.setPositionTargetGlobalInt = has(MavProtocolCapability.MAV_PROTOCOL_CAPABILITY_SET_POSITION_TARGET_GLOBAL_INT)
        bean.terrain = has(MavProtocolCapability.MAV_PROTOCOL_CAPABILITY_TERRAIN)
        bean.setActuator = has(MavProtocolCapability.MAV_PROTOCOL_CAPABILITY_SET_ACTUATOR_TARGET)
        bean.flightTermination = has(MavProtocolCapability.MAV_PROTOCOL_CAPABILITY_FLIGHT_TERMINATION)
        bean.compassCalibration = has(MavProtocolCapability.MAV_PROTOCOL_CAPABILITY_COMPASS_CALIBRATION)
        bean.mavlink2 = has(MavProtocolCapability.MAV_PROTOCOL_CAPABILITY_MAVLINK2)
        bean.missionFence = has(MavProtocolCapability.MAV_PROTOCOL_CAPABILITY_MISSION_FENCE)
        bean.missionRally = has(MavProtocolCapability.MAV_PROTOCOL_CAPABILITY_MISSION_RALLY)
        // The reserved and C-cast bits are read the same way as the others.
        bean.reserved2 = has(MavProtocolCapability.MAV_PROTOCOL_CAPABILITY_RESERVED2)
        bean.paramEncodeCCast = has(MavProtocolCapability.MAV_PROTOCOL_CAPABILITY_PARAM_ENCODE_C_CAST)
        return bean
    }
}
