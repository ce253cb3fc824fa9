/*
 * Turns one SYS_STATUS sensor mask into a bean with one Boolean per sensor flag, tagged with the
 * mask it came from. It also folds a sensor's three bits into a single level. Decoding the
 * present, enabled and health masks with types 0, 1 and 2 gives three beans whose matching
 * properties can feed sensorStatusInt.
 */
package com.bratetra.lib_mavlink.utils

import com.bratetra.lib_mavlink.bean.MavSysSensorStatusList
import io.dronefleet.mavlink.common.MavSysStatusSensor
import io.dronefleet.mavlink.common.MavSysStatusSensor.*
import io.dronefleet.mavlink.util.EnumValue

/**
 * Reads SYS_STATUS sensor bit masks.
 */
object MavSysStatusUtil {

    /**
     * One bean per mask; type is 0 for present, 1 for enabled, 2 for health.
     */
    fun sensorsInfoAnalysis(sensors: EnumValue<MavSysStatusSensor>, type: Int): MavSysSensorStatusList {
        val bean = MavSysSensorStatusList()
        // type is stored as given; nothing keeps it to 0, 1 or 2.
        bean.type = type
        // Each property reads the same mask, so a mask of 0 makes all of them false.
        fun has(flag: MavSysStatusSensor) = sensors.flagsEnabled(flag)
        bean.sensor3DGyro = has(MAV_SYS_STATUS_SENSOR_3D_GYRO)
        bean.sensor3DAccel = has(MAV_SYS_STATUS_SENSOR_3D_ACCEL)
        bean.sensor3DMag = has(MAV_SYS_STATUS_SENSOR_3D_MAG)
        bean.sensorAbsolutePressure = has(MAV_SYS_STATUS_SENSOR_ABSOLUTE_PRESSURE)
        bean.sensorDifferentialPressure = has(MAV_SYS_STATUS_SENSOR_DIFFERENTIAL_PRESSURE)
        bean.sensorGPS = has(MAV_SYS_STATUS_SENSOR_GPS)
        bean.sensorOpticalFlow = has(MAV_SYS_STATUS_SENSOR_OPTICAL_FLOW)
        bean.sensorVisionPosition = has(MAV_SYS_STATUS_SENSOR_VISION_POSITION)
        bean.sensorLaserPosition = has(MAV_SYS_STATUS_SENSOR_LASER_POSITION)
        bean.sensorExternalGroundTruth = has(MAV_SYS_STATUS_SENSOR_EXTERNAL_GROUND_TRUTH)
        bean.sensorAngularRateControl = has(MAV_SYS_STATUS_SENSOR_ANGULAR_RATE_CONTROL)
        bean.sensorAttitudeStabilization = has(MAV_SYS_STATUS_SENSOR_ATTITUDE_STABILIZATION)
        bean.sensorYawPosition = has(MAV_SYS_STATUS_SENSOR_YAW_POSITION)
        bean.sensorZAltitudeControl = has(MAV_SYS_STATUS_SENSOR_Z_ALTITUDE_CONTROL)
        bean.sensorXYPositionControl = has(MAV_SYS_STATUS_SENSOR_XY_POSITION_CONTROL)
        bean.sensorMotorOutputs = has(MAV_SYS_STATUS_SENSOR_MOTOR_OUTPUTS)
        bean.sensorRcReceiver = has(MAV_SYS_STATUS_SENSOR_RC_RECEIVER)
        bean.sensor3DGyro2 = has(MAV_SYS_STATUS_SENSOR_3D_GYRO2)
        bean.sensor3DAccel2 = has(MAV_SYS_STATUS_SENSOR_3D_ACCEL2)
        bean.sensor3DMag2 = has(MAV_SYS_STATUS_SENSOR_3D_MAG2)
        // From here on, some flags lack SENSOR in their names but are read the same way.
        bean.geofence = has(MAV_SYS_STATUS_GEOFENCE)
        bean.ahrs = has(MAV_SYS_STATUS_AHRS)
        bean.terrain = has(MAV_SYS_STATUS_TERRAIN)
        bean.reverseMotor = has(MAV_SYS_STATUS_REVERSE_MOTOR)
        bean.logging = has(MAV_SYS_STATUS_LOGGING)
        bean.sensorBattery = has(MAV_SYS_STATUS_SENSOR_BATTERY)
        bean.sensorProximity = has(MAV_SYS_STATUS_SENSOR_PROXIMITY)
        bean.sensorSatcom = has(MAV_SYS_STATUS_SENSOR_SATCOM)
        bean.prearmCheck = has(MAV_SYS_STATUS_PREARM_CHECK)
        bean.obstacleAvoidance = has(MAV_SYS_STATUS_OBSTACLE_AVOIDANCE)
        bean.sensorPropulsion = has(MAV_SYS_STATUS_SENSOR_PROPULSION)
        bean.extensionUsed = has(MAV_SYS_STATUS_EXTENSION_USED)
        return bean
    }

    /**
     * 0 absent, 1 present only, 2 present and enabled but unhealthy, 3 present, enabled and
     * healthy.
     */
    fun sensorStatusInt(present: Boolean, enabled: Boolean, health: Boolean): Int = when {
        // The checks run in order, so the first missing level decides. Absent wins even when the
        // enabled and health bits are set: (false, true, true) gives 0, and (true, false, true)
        // gives 1.
        !present -> 0
        !enabled -> 1
        !health -> 2
        else -> 3
    }
}
