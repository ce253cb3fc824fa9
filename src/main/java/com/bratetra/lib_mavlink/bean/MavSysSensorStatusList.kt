package com.bratetra.lib_mavlink.bean

import java.io.Serializable

/**
 * One instance describes a single view of the sensors, chosen by type; present, enabled and health
 * are separate instances with the same fields.
 */
class MavSysSensorStatusList : Serializable {
    //0: present ; 1:enable; 2:health
    var type: Int? = null
    //3D gyro
    var sensor3DGyro: Boolean = false
    //3D accel
    var sensor3DAccel: Boolean = false
    //3D mag
    var sensor3DMag: Boolean = false
    //absolute pressure
    var sensorAbsolutePressure: Boolean = false
    //差压传感器
    var sensorDifferentialPressure: Boolean = false
    //gps 传感器
    var sensorGPS: Boolean = false
    //光流传感器
    var sensorOpticalFlow: Boolean = false
    //视觉传感器
    var sensorVisionPosition: Boolean = false
    //激光传感器
    var sensorLaserPosition: Boolean = false
    //外部真值定位
    var sensorExternalGroundTruth: Boolean = false
    //角速率控制
    var sensorAngularRateControl: Boolean = false
    //控制三轴姿态
    var sensorAttitudeStabilization: Boolean = false
    //偏航位置控制
    var sensorYawPosition: Boolean = false
    //z高度控制
    var sensorZAltitudeControl: Boolean = false
    //xy位置控制
    var sensorXYPositionControl: Boolean = false
    //电机输出状态
    var sensorMotorOutputs: Boolean = false
    //遥控器接收状态
    var sensorRcReceiver: Boolean = false
    //第二组3D陀螺仪、加速度计、磁力计
    var sensor3DGyro2: Boolean = false
    /**
     * Second accelerometer and magnetometer, paired with sensor3DGyro2.
     */
    var sensor3DAccel2: Boolean = false
    var sensor3DMag2: Boolean = false
    //地理围栏状态
    var geofence: Boolean = false
    //姿态航向参考系统
    var ahrs: Boolean = false
    //terrain
    var terrain: Boolean = false
    //电机反转
    var reverseMotor: Boolean = false
    //日志
    var logging: Boolean = false
    //电池电量
    var sensorBattery: Boolean = false
    //接近侦测
    var sensorProximity: Boolean = false
    //卫星通讯
    var sensorSatcom: Boolean = false
    //飞行前检查项
    var prearmCheck: Boolean = false
    //障碍物规避
    var obstacleAvoidance: Boolean = false
    //推进系统
    var sensorPropulsion: Boolean = false
    //extension
    var extensionUsed: Boolean = false

    /**
     * These values match the numbering given in the comment on type.
     */
    companion object {
        const val PRESENT = 0
        const val ENABLED = 1
        const val HEALTH = 2
    }
}
