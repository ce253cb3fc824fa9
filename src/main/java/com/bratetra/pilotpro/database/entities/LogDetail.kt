package com.bratetra.pilotpro.database.entities

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

@Entity(tableName = "log_detail_table")
class LogDetail : Serializable {
    /**
     * Left at 0 before insert so that Room's autoGenerate assigns the next id. The generated value
     * then identifies the row.
     */
    @PrimaryKey(autoGenerate = true)
    var logDetailId: Long = 0

    /**
     * Stored as an INTEGER column, separate from the text Timestamp field below, because Room
     * gives each property its own column.
     */
    var logTimestamp:Long = 0
    var deviceId: String = ""
    //生成数据--------------
    var Timestamp: String = ""
    /**
     * From here on every reading is a String stored as TEXT, so sorting or comparing in queries
     * follows text order ("10" sorts before "9").
     */
    var roll : String = ""
    var pitch : String = ""
    var heading : String = ""
    var rollRate : String = ""
    var pitchRate : String = ""
    var yawRate : String = ""
    var groundSpeed : String = ""
    var airSpeed: String = ""
    var climbRate : String = ""
    var altitudeRelative: String = ""
    var altitudeAMSL : String = ""
    var flightDistance : String = ""
    var flightTime : String = ""
    var distanceToHome : String = ""
    var missionItemIndex : String = ""
    var headingToNextWP: String = ""
    var headingToHome : String = ""
    var throttlePct : String = ""
    var hobbs : String = ""
    var clock_currentTime : String = ""
    var clock_currentDate : String = ""
    var gps_lat : String = ""
    var gps_lon : String = ""
    var gps_mgrs : String = ""
    var gps_hdop : String = ""
    var gps_vdop : String = ""
    var gps_courseOverGround : String = ""
    var gps_lock : String = ""
    var gps_count : String = ""
    var setpoint_roll : String = ""
    var setpoint_pitch : String = ""
    var setpoint_yaw : String = ""
    var setpoint_rollRate : String = ""
    var setpoint_pitchRate : String = ""
    var setpoint_yawRate : String = ""
    var temperature_temperature1: String = ""
    var temperature_temperature2: String = ""
    var temperature_temperature3: String = ""
    var terrain_blocksPending: String = ""
    var terrain_blocksLoaded : String = ""
    var vibration_xAxis : String = ""
    var vibration_yAxis : String = ""
    var vibration_zAxis : String = ""
    var vibration_clipCount1 : String = ""
    var vibration_clipCount2 : String = ""
    var vibration_clipCount3 : String = ""
    var wind_direction : String = ""
    var wind_speed : String = ""
    var wind_verticalSpeed : String = ""
}
