package com.bratetra.lib_mavlink.bean

import java.io.Serializable

/**
 * Serializable holder of one telemetry row for the csv log; most values are kept as preformatted
 * strings.
 */
class LogSavingBean : Serializable {
    /**
     * Numeric flight time, kept apart from the string flightTime that is written out.
     */
    var _flightTime = 0
    //log csv文件保存的状态
    var record=false

    /**记录每次开始存储数据的时间*/
    var recordTimestamp=0L

    /**时间戳*/
    var Timestamp=""

    /** 横滚角 */
    var roll = ""

    /** 俯仰角 */
    var pitch = ""

    /** 偏航角 */
    var heading = ""

    /** 横滚角速率 */
    var rollRate = ""

    /** 俯仰角速率 */
    var pitchRate = ""

    /** 偏航角速率 */
    var yawRate = ""

    /** 地面速度 */
    var groundSpeed = ""

    /** 空速 */
    var airSpeed = ""

    /** 爬升率 */
    var climbRate = ""

    /** 相对高度 */
    var altitudeRelative = ""

    /** 海拔 */
    var altitudeAMSL = ""

    /** 飞行时间 */
    var flightTime = "0"

    /** 到家点的距离 */
    var distanceToHome = ""

    /** 任务项索引 */
    var missionItemIndex = ""

    /** 到下一航点的航向 */
    var headingToNextWP = ""

    /** 到家点的航向 */
    var headingToHome = ""

    /** 节气门 */
    var throttlePct = ""

    /** Hobbs计时器 */
    var hobbs = ""

    /** 当前时间 */
    var clock_currentTime = ""

    /** 当前日期 */
    var clock_currentDate = ""

    /** 纬度 */
    var gps_lat = ""

    /** 经度 */
    var gps_lon = ""

    /** MGRS 代码 */
    var gps_mgrs = ""

    /** HDOP 值 */
    var gps_hdop = ""

    /** VDOP 值 */
    var gps_vdop = ""

    /** 地面航向 */
    var gps_courseOverGround = ""

    /** GPS 锁定信息 */
    var gps_lock = ""

    /** 卫星数量 */
    var gps_count = ""

    /** 横滚角目标 */
    var setpoint_roll = ""

    /** 俯仰角目标 */
    var setpoint_pitch = ""

    /** 偏航角目标 */
    var setpoint_yaw = ""

    /** 横滚角速度目标 */
    var setpoint_rollRate = ""

    /** 俯仰角速度目标 */
    var setpoint_pitchRate = ""

    /** 偏航角速度目标 */
    var setpoint_yawRate = ""

    /** 温度 1 */
    var temperature_temperature1 = ""

    /** 温度 2 */
    var temperature_temperature2 = ""

    /** 温度 3 */
    var temperature_temperature3 = ""

    /** 阻塞待定 */
    var terrain_blocksPending = ""

    /** 阻塞已加载 */
    var terrain_blocksLoaded = ""

    /** X 轴振动 */
    var vibration_xAxis = ""

    /** Y 轴振动 */
    var vibration_yAxis = ""

    /** Z 轴振动 */
    var vibration_zAxis = ""

    /** 剪切计数 1 */
    var vibration_clipCount1 = ""

    /** 剪切计数 2 */
    var vibration_clipCount2 = ""

    /** 剪切计数 3 */
    var vibration_clipCount3 = ""

    /** 风向 */
    var wind_direction = ""

    /** 风速 */
    var wind_speed = ""

    /** 垂直风速 */
    var wind_verticalSpeed = ""

    //任务进度
    /** 测绘总里程 */
    var flightDistance = "0"

    /**
     * Previous position, used as the starting point when adding to the survey distance.
     */
    var  lastLat=0f
    var  lastLon=0f
    /**
     * Running survey distance as a number; flightDistance holds its text form.
     */
    var  flightDistanceNum=0f



}
