package com.bratetra.pilotpro.database.entities

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

/**
 * One row per record of a device, with no uniqueness on deviceId.
 */
@Entity(tableName = "pilot_data_table")
class PilotData : Serializable {
    /**
     * Left at 0 so Room generates the id on insert.
     */
    @PrimaryKey(autoGenerate = true)
    var pilotId: Long = 0

    var timestamp:Long = 0

    var deviceId: String = ""

    var deviceName: String = ""

}
