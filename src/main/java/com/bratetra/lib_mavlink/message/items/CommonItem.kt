package com.bratetra.lib_mavlink.message.items

import com.bratetra.lib_mavlink.message.MAVLinkParams
import com.bratetra.lib_mavlink.vehicle.Vehicle
import io.dronefleet.mavlink.common.FollowTarget
import io.dronefleet.mavlink.common.ManualControl
import io.dronefleet.mavlink.common.MavFrame
import io.dronefleet.mavlink.common.SetPositionTargetLocalNed
import io.dronefleet.mavlink.minimal.Heartbeat
import io.dronefleet.mavlink.minimal.MavAutopilot
import io.dronefleet.mavlink.minimal.MavState
import io.dronefleet.mavlink.minimal.MavType
import io.dronefleet.mavlink.util.EnumValue
import java.math.BigInteger
import kotlin.math.pow

/**
 * 一系列基础消息帧
 */
object CommonItem {
    /**
     * Identifies this side as a ground station rather than a vehicle, so the autopilot type is
     * MAV_AUTOPILOT_INVALID.
     */
    fun heartbeat():Heartbeat{
        return Heartbeat.builder()
            .type(MavType.MAV_TYPE_GCS)//This flag encodes the type of the MAV 地面站
            .autopilot(MavAutopilot.MAV_AUTOPILOT_INVALID)//无人机飞控类型
            .systemStatus(MavState.MAV_STATE_ACTIVE)//无人机系统状态
            .mavlinkVersion(3)
            .build()
    }

    /**
     * 设置无人机的直接控制速度
     */
    fun setPosition(vehicle: Vehicle, params:MAVLinkParams): SetPositionTargetLocalNed {
        // Builds the type_mask bit by bit: each field that is exactly 0f gets its ignore bit set.
        // If every field is zero the mask is 1+2+4+8+16+32+64+128+256+1024+2048 = 3583, so nothing
        // is commanded. Bit 512 (force) is never set, so af* are always treated as accelerations.
        val positionTargetItem = params.positionTargetItem

        // 位置掩码
        var ignoreFlag = 0
        // 位置X
        ignoreFlag = if (positionTargetItem.x == 0f) ignoreFlag + 1 else ignoreFlag
        // 位置Y
        ignoreFlag = if (positionTargetItem.y == 0f) ignoreFlag + 2 else ignoreFlag
        // 位置z
        ignoreFlag = if (positionTargetItem.z == 0f) ignoreFlag + 4 else ignoreFlag
        // 速度X
        ignoreFlag = if (positionTargetItem.vx == 0f) ignoreFlag + 8 else ignoreFlag
        // 速度Y
        ignoreFlag = if (positionTargetItem.vy == 0f) ignoreFlag + 16 else ignoreFlag
        // 速度Z
        ignoreFlag = if (positionTargetItem.vz == 0f) ignoreFlag + 32 else ignoreFlag
        // 加速度X
        ignoreFlag = if (positionTargetItem.afx == 0f) ignoreFlag + 64 else ignoreFlag
        // 加速度Y
        ignoreFlag = if (positionTargetItem.afy == 0f) ignoreFlag + 128 else ignoreFlag
        // 加速度Z
        ignoreFlag = if (positionTargetItem.afz == 0f) ignoreFlag + 256 else ignoreFlag
        // 方向角
        ignoreFlag = if (positionTargetItem.yaw == 0f) ignoreFlag + 1024 else ignoreFlag
        // 偏航角速度
        ignoreFlag = if (positionTargetItem.yawRate == 0f) ignoreFlag + 2048 else ignoreFlag

        // The frame is body-relative NED, so x/y/z and the velocities are relative to the
        // vehicle's heading, not fixed to north and east.
        return SetPositionTargetLocalNed.builder()

            .timeBootMs(System.currentTimeMillis())//时间戳

            .targetSystem(vehicle.systemId)
            .targetComponent(vehicle.componentId)

            //数据类型
            .coordinateFrame(MavFrame.MAV_FRAME_BODY_NED)

            .typeMask(EnumValue.create(ignoreFlag)) // 忽略掩码

            .x(positionTargetItem.x)
            .y(positionTargetItem.y)
            .z(positionTargetItem.z)
            // 速度值
            .vx(positionTargetItem.vx) /* X velocity in NED frame in meter / s */
            .vy(positionTargetItem.vy) /* Y velocity in NED frame in meter / s */
            .vz(positionTargetItem.vz) /* Z velocity in NED frame in meter / s */

            .afx(positionTargetItem.afx) /* X acceleration or force (if bit 10 of type_mask is set) in NED frame in meter / s^2 or N */
            .afy(positionTargetItem.afy) /* Y acceleration or force (if bit 10 of type_mask is set) in NED frame in meter / s^2 or N */
            .afz(positionTargetItem.afz) /* Z acceleration or force (if bit 10 of type_mask is set) in NED frame in meter / s^2 or N */

            .yaw(positionTargetItem.yaw) /* yaw setpoint in rad */
            .yawRate(positionTargetItem.yawRate) /* yaw rate setpoint in rad/s */
            .build()
    }

    /**
     * Degrees are scaled to degE7 integers, e.g. 39.9 becomes 399000000. The toInt() conversion
     * limits this to roughly ±214.7 degrees. The velocity, acceleration, attitude and covariance
     * fields are sent as zero-filled placeholders.
     */
    fun followTarget(vehicle: Vehicle, params:MAVLinkParams):FollowTarget{
        return FollowTarget.builder()
            .timestamp(BigInteger.valueOf(System.currentTimeMillis()))
            .estCapabilities(0)
            .lat((params.latitude*10.0.pow(7.0)).toInt())
            .lon((params.longitude*10.0.pow(7.0)).toInt())
            .alt(params.altitude)
            .vel(listOf(0f,0f,0f))
            .acc(listOf(0f,0f,0f))
            .attitudeQ(listOf(0f,0f,0f,0f))
            .rates(listOf(0f,0f,0f))
            .positionCov(listOf(0f,0f,0f))
            .build()
    }

    /**
     * Axis values are passed through unchanged, nominally in the range -1000 to 1000.
     */
    fun manualControl(vehicle: Vehicle, params:MAVLinkParams):ManualControl{
        return ManualControl.builder()
            .target(vehicle.systemId)
            .x(params.manualControlItem.x)//前进是1000 后退是-1000
            .y(params.manualControlItem.y)//向左是-1000 向右是1000
            .z(params.manualControlItem.z)//加速上升 0为中位上升速度 500，为没有速度升高，上升速度1000 减速减小速度 -1000这个无人机下降最快
            //加速状态      上升速度 5.0 了         上升速度4.0                  上升速度2.0                 没有速度                 下降速度2.0              下降速度4.0                下降速度5.0
            //中位 1000      2000                  1500                         1250                    1000                       750                    500                      0
            .r(params.manualControlItem.r)//左旋 -1000 右旋 1000
            .buttons(params.manualControlItem.buttons)
            .build()
    }
}
