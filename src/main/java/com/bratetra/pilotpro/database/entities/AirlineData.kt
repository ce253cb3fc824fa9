/*
 * Room entity for one recorded route run; insert generates its id, FlightData rows point back
 * through airlineDataId, and Serializable allows Java serialization of instances.
 */
package com.bratetra.pilotpro.database.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

import java.io.Serializable

@Entity(tableName = "airline_data_table")
class AirlineData : Serializable {
    @PrimaryKey(autoGenerate = true)
    var airlineDataId : Long = 0
    var airlineId : Long = 0
    var timestamp : Long = 0
    var timeLength : Int = 0
    var deviceNo : String = ""
    var missionType : Int = 0
    var date : String = ""
    var vehicleType : String = ""
    var height : Float = 0f
    var mileage : Float = 0f
    var location : String = ""
}
