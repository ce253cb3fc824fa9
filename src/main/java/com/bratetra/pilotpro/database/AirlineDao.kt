/*
 * Declares Room's blocking data access for six tables: saved routes, route run records, per-frame
 * flight samples, pilot info, log headers and log details. Room generates the implementation, and
 * these non-suspending calls may run on the main thread because the database allows it. Flight
 * samples link to a run through airlineDataId, and log details link to a log header through the
 * device and log timestamp pair.
 */
package com.bratetra.pilotpro.database

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

import com.bratetra.pilotpro.database.entities.AirlineData
import com.bratetra.pilotpro.database.entities.FlightData
import com.bratetra.pilotpro.database.entities.LocalAirline
import com.bratetra.pilotpro.database.entities.LogData
import com.bratetra.pilotpro.database.entities.LogDetail
import com.bratetra.pilotpro.database.entities.PilotData

@Dao
interface AirlineDao {
    /**
     * Returns the SQLite row id of the new row; with no conflict strategy given, Room aborts and
     * throws if the primary key already exists.
     */
    @Insert
    fun insertLocalAirline(airline: LocalAirline): Long

    /**
     * Matches rows by the entity's primary key alone and returns how many rows were removed, 0
     * when no row had that key.
     */
    @Delete
    fun deleteLocalAirline(airline: LocalAirline): Int

    /**
     * Overwrites every column of the row whose primary key matches and returns the count changed,
     * 0 if that key is absent.
     */
    @Update
    fun updateLocalAirline(airline: LocalAirline): Int

    @Insert
    fun insertAirlineData(airlineData: AirlineData): Long

    @Delete
    fun deleteAirlineData(airlineData: AirlineData): Int

    @Update
    fun updateAirlineData(airlineData: AirlineData): Int

    @Insert
    fun insertFlightData(flightData: FlightData): Long

    @Delete
    fun deleteFlightData(flightData: FlightData): Int

    @Update
    fun updateFlightData(flightData: FlightData): Int

    @Insert
    fun insertPilotData(pilotData: PilotData): Long

    @Delete
    fun deletePilotData(pilotData: PilotData): Int

    @Update
    fun updatePilotData(pilotData: PilotData): Int

    @Insert
    fun insertLogData(logData: LogData): Long

    @Delete
    fun deleteLogData(logData: LogData): Int

    @Update
    fun updateLogData(logData: LogData): Int

    @Insert
    fun insertLogDetail(logDetail: LogDetail): Long

    @Delete
    fun deleteLogDetail(logDetail: LogDetail): Int

    @Update
    fun updateLogDetail(logDetail: LogDetail): Int

    /**
     * Newest first by time; list queries return an empty list when nothing matches.
     */
    @Query("SELECT * FROM local_airline_table ORDER BY time DESC")
    fun queryAirlines(): MutableList<LocalAirline>

    /**
     * Exact match; if several routes share a name, only the first row found is returned.
     */
    @Query("SELECT * FROM local_airline_table WHERE airlineName=:name")
    fun queryAirlineByName(name: String): LocalAirline

    @Query("SELECT * FROM local_airline_table WHERE deviceNo=:deviceNo ORDER BY time DESC")
    fun queryAirlineByDeviceNo(deviceNo: String): MutableList<LocalAirline>

    /**
     * Routes migrated from schema version 1 hold missionType -1, so they only show up for type -1.
     */
    @Query("SELECT * FROM local_airline_table WHERE missionType=:type ORDER BY time DESC")
    fun queryAirlineByType(type: Int): MutableList<LocalAirline>

    @Query("SELECT * FROM local_airline_table WHERE airlineId=:id")
    fun queryAirlineByAirlineId(id: Long): LocalAirline

    @Query("SELECT * FROM airline_data_table")
    fun queryAllAirlineData(): MutableList<AirlineData>

    @Query("SELECT * FROM airline_data_table WHERE airlineDataId=:id")
    fun queryAirlineDataById(id: Long): AirlineData

    /**
     * Substring match: "M3" also finds "M30"; SQLite LIKE ignores ASCII case, and any % or _ in
     * the argument acts as a wildcard.
     */
    @Query("SELECT * FROM airline_data_table WHERE vehicleType LIKE '%' || :vehicleType || '%'")
    fun queryAirlineDataByVehicleType(vehicleType: String): MutableList<AirlineData>

    @Query("SELECT * FROM airline_data_table WHERE missionType=:missionType")
    fun queryAirlineDataByMissionType(missionType: Int): MutableList<AirlineData>

    /**
     * The eight queries from here on return the whole table sorted by one column, each in both
     * directions; rows with equal values come back in no defined order.
     */
    @Query("SELECT * FROM airline_data_table ORDER BY timestamp DESC")
    fun queryAllAirlineDataDateDesc(): MutableList<AirlineData>

    @Query("SELECT * FROM airline_data_table ORDER BY timestamp ASC")
    fun queryAllAirlineDataDateAsc(): MutableList<AirlineData>

    @Query("SELECT * FROM airline_data_table ORDER BY mileage DESC")
    fun queryAllAirlineDataMileageDesc(): MutableList<AirlineData>

    @Query("SELECT * FROM airline_data_table ORDER BY mileage ASC")
    fun queryAllAirlineDataMileageAsc(): MutableList<AirlineData>

    @Query("SELECT * FROM airline_data_table ORDER BY height DESC")
    fun queryAllAirlineDataHeightDesc(): MutableList<AirlineData>

    @Query("SELECT * FROM airline_data_table ORDER BY height ASC")
    fun queryAllAirlineDataHeightAsc(): MutableList<AirlineData>

    @Query("SELECT * FROM airline_data_table ORDER BY timeLength DESC")
    fun queryAllAirlineDataTimeLengthDesc(): MutableList<AirlineData>

    @Query("SELECT * FROM airline_data_table ORDER BY timeLength ASC")
    fun queryAllAirlineDataTimeLengthAsc(): MutableList<AirlineData>

    @Query("SELECT * FROM flight_data_table WHERE airlineDataId=:airlineDataId")
    fun queryFlightDataByAirlineDataId(airlineDataId: Long): MutableList<FlightData>

    /**
     * Returns the first matching pilot if several rows share the device id.
     */
    @Query("SELECT * FROM pilot_data_table WHERE deviceId=:deviceId")
    fun queryPilotByDeviceId(deviceId: String): PilotData

    /**
     * An empty input builds the pattern '%%', which matches every route.
     */
    @Query("SELECT * FROM local_airline_table WHERE airlineName LIKE '%' || :input || '%'")
    fun queryAirlinesContainName(input: String): MutableList<LocalAirline>

    /**
     * Both the device and the timestamp must match; the device is compared against the deviceNo
     * column.
     */
    @Query("SELECT * FROM log_data_table WHERE deviceNo=:deviceId AND logTimestamp=:timestamp")
    fun queryLogDataByInfo(deviceId: String, timestamp: Long): LogData

    /**
     * Fetches every detail row of one log, using the same device and timestamp pair that
     * identifies its LogData row, though here the column is deviceId.
     */
    @Query("SELECT * FROM log_detail_table WHERE deviceId=:deviceId AND logTimestamp=:logTimestamp")
    fun queryLogDetailByInfo(deviceId: String, logTimestamp: Long): MutableList<LogDetail>

    @Query("SELECT * FROM log_data_table")
    fun queryAllLogData(): MutableList<LogData>

    @Query("SELECT * FROM log_detail_table")
    fun queryAllLogDetail(): MutableList<LogDetail>
}
