/*
 * Room entity for one log record per row of log_data_table, naming the device and the log with a
 * timestamp.
 */
package com.bratetra.pilotpro.database.entities

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

@Entity(tableName = "log_data_table")
class LogData : Serializable {

    /**
     * Kept at 0 so Room generates the id on insert.
     */
    @PrimaryKey(autoGenerate = true)
    var logDataId: Long = 0

    var deviceNo: String = ""

    var deviceType: String = ""

    var deviceName: String = ""

    var logName: String = ""

    var logTimestamp: Long = 0
}
