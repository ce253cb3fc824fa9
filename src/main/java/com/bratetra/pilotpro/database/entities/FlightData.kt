package com.bratetra.pilotpro.database.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Rows link to AirlineData through airlineDataId; deleting an airline does not remove its rows.
 */
@Entity(tableName = "flight_data_table")
class FlightData {
    @PrimaryKey(autoGenerate = true)
    var flightDataId : Long = 0
    var airlineDataId : Long = 0 //飞行数据所属航线数据ID
    var longitude : Float = 0f //经度(度)
    var latitude : Float = 0f //维度(度)
    var satellite : Int = 0 //第一次上报的实时卫星数
    var flightHeight : Float = 0f //第一次上报的飞行高度
    var roll : Float = 0f //横滚角
    var pitch : Float = 0f //俯仰角
    var yaw : Float = 0f //航向角
    var gcsLon : Float = 0f //GCS经度(度)
    var gcsLat : Float = 0f //GCS纬度(度)
    var uavBattery : Int = 0 //第一次上报的无人机电池电量
    var distanceSpeed : Float = 0f //第一次上报的航线实时速度
    var heightSpeed : Float = 0f
    var uavMainMode :Int = 0 //第一次上报的无人机飞行状态：1 手动模式 2 辅助模式3 自动模式
    var uavSubMode :Int = 0

    /**
     * Stored as text, with an empty string when there is no status.
     */
    var uavStatus : String = ""
    var flightDistance : Float = 0f //飞行距离
    var frameId : Int = 0 //分区ID
    /**
     * Added in version 3; rows migrated from older versions hold 0.
     */
    var waypointPos : Int = 0 //该首帧数据所响应的航点序号
}
