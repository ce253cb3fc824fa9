/*
 * Room entity that keeps one saved route per row of local_airline_table, holding its geometry,
 * photo data and mission settings as columns, with defaults that fill any value not set; it is
 * Serializable so a whole row can be handed on as one object.
 */
package com.bratetra.pilotpro.database.entities

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import java.io.Serializable

/**
 * The unique index on airlineName stops two rows sharing a name, so inserting a duplicate name
 * raises a constraint conflict unless the DAO's conflict strategy handles it.
 */
@Entity(tableName = "local_airline_table", indices = [Index(value = ["airlineName"], unique = true)])
class LocalAirline : Serializable {

    /**
     * Left at 0, Room treats the id as unset and assigns a new one on insert.
     */
    @PrimaryKey(autoGenerate = true)
    var airlineId: Long = 0L

    var airlineName: String = ""

    var deviceNo: String = ""

    var pilotName: String = ""

    var airlinelength: String? = null

    var estimateTime: Int? = null

    var photoCount: Int? = null

    var waypointCount: Int? = null

    var createTime: String? = null

    var missionFinishedPhoto: String? = null

    var airlinePhoto: String? = null

    var missionPhotos: String? = null

    var time: Long? = null

    var shootPhotoMode: Int = 0

    var polygonPoints: String? = null

    var waypoints: String? = null

    var waypointActions: String? = null

    var mainRouteHeading: Float = 0.0f

    var status: Int = 0

    var wayPointFlightList: String? = null

    //速度
    var speed: Int = 5

    //高度
    var height: Int = 100

    //拍照俯仰角度
    var rotateGimbalPitch: Long = -90

    //航线结束行为
    var finishAction: Int = 1

    //旁向重叠率
    var sideOverlapRate: Float = 0.6f

    //航向重叠率
    var headOverlapRate: Float = 0.8f

    //航线边距
    var margin: Int = 25

    //航线类型
    var missionType: Int = -1

    //相机倾斜角度旁向重叠率
    var sideOverlapRateTilt: Float = 0.6f

    //相机倾斜角度航向重叠率
    var headOverlapRateTilt: Float = 0.8f

    //起飞速度
    var takeOffSpeed: Int = 0

    //降落高度
    var landHeight: Float = 0f

    //降落速度
    var landSpeed: Float = 0f
}
