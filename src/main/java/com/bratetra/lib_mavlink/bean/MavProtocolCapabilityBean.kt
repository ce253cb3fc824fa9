/*
 * Serializable record of the protocol features the autopilot supports, kept as independent boolean
 * flags with no logic; each flag starts false, so an instance nobody has filled in reads as
 * supporting nothing.
 */
package com.bratetra.lib_mavlink.bean

import java.io.Serializable

class MavProtocolCapabilityBean : Serializable {
    var mavlink2: Boolean = false
    //MAVLink FTP支持
    var ftp: Boolean = false
    //COMMAND_INT 命令支持
    var commandInt: Boolean = false
    //ByteWise parameter encode
    var paramEncodeByteWise: Boolean = false
    //C-cast parameter encode
    var paramEncodeCCast: Boolean = false
    //浮点参数协议支持
    var paramFloat: Boolean = false
    //整型任务项支持
    var missionInt: Boolean = false
    //浮点任务项支持
    var missionFloat: Boolean = false
    //地理围栏协议支持
    var missionFence: Boolean = false
    //支持任务协议集结点支持
    var missionRally: Boolean = false
    //指南针校准协议支持
    var compassCalibration: Boolean = false
    /**
     * Flags without a note follow the same rule: true only once a caller marks that feature
     * supported.
     */
    var setAttitudeTarget: Boolean = false
    var setPositionTargetLocalNed: Boolean = false
    var setPositionTargetGlobalInt: Boolean = false
    var terrain: Boolean = false
    var setActuator: Boolean = false
    //飞控支持紧急停机
    var flightTermination: Boolean = false
    var reserved2: Boolean = false
}
