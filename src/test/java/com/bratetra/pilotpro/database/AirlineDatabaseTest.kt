/*
 * Exercises AirlineDao against the app's database in Robolectric, emptying every table before each
 * test so that rows from earlier tests cannot change counts or orders. The tests cover planned
 * airlines (insert, lookup by name, device and type, time ordering, update, unique name, delete),
 * flight records sorted by each column and filtered, log headers with their rows, pilot names by
 * device, and resource ids. Insert methods return the new row id, which later lookups and expected
 * orders use as the key.
 */
package com.bratetra.pilotpro.database

import android.database.sqlite.SQLiteConstraintException
import org.robolectric.RuntimeEnvironment
import com.bratetra.pilotpro.R
import com.bratetra.pilotpro.database.entities.AirlineData
import com.bratetra.pilotpro.database.entities.FlightData
import com.bratetra.pilotpro.database.entities.LocalAirline
import com.bratetra.pilotpro.database.entities.LogData
import com.bratetra.pilotpro.database.entities.LogDetail
import com.bratetra.pilotpro.database.entities.PilotData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AirlineDatabaseTest {
    private lateinit var dao: AirlineDao

    @Before
    fun open() {
        val context = RuntimeEnvironment.getApplication()
        // getDatabaseInstance returns a nullable type, so it is unwrapped here.
        val db = AirlineDatabase.getDatabaseInstance(context)!!
        db.clearAllTables()
        dao = db.airlineDao!!
    }

    /**
     * Sets the fields each test relies on; time decides the order of device-wide and all-airline
     * queries.
     */
    private fun airline(name: String, device: String, type: Int, time: Long) = LocalAirline().apply {
        airlineName = name; deviceNo = device; missionType = type; this.time = time; waypoints = "[]"
    }

    @Test
    fun plannedAirlinesAreSavedAndFound() {
        // The returned row id must equal the airlineId read back below.
        val id = dao.insertLocalAirline(airline("survey A", "dev1", 0, 1))
        dao.insertLocalAirline(airline("tilt B", "dev1", 1, 2))
        dao.insertLocalAirline(airline("points C", "dev2", 2, 3))

        val a = dao.queryAirlineByName("survey A")
        assertEquals(id, a.airlineId)
        assertEquals("[]", a.waypoints)
        // Newest first: tilt B (time 2) comes before survey A (time 1), and dev2's airline is left
        // out.
        assertEquals(listOf("tilt B", "survey A"), dao.queryAirlineByDeviceNo("dev1").map { it.airlineName })
        assertEquals(listOf("points C"), dao.queryAirlineByType(2).map { it.airlineName })
        // All airlines come back in time order 3, 2, 1.
        assertEquals(listOf("points C", "tilt B", "survey A"), dao.queryAirlines().map { it.airlineName })

        a.height = 80
        // Update returns the number of rows changed, here one.
        assertEquals(1, dao.updateLocalAirline(a))
        assertEquals(80, dao.queryAirlineByAirlineId(id).height)
        // A second airline named "survey A" is rejected even with another device, so names are
        // unique.
        assertThrows(SQLiteConstraintException::class.java) { dao.insertLocalAirline(airline("survey A", "dev3", 0, 4)) }
        // The cast lets assertNull take a result whose declared type is non-null; a missing name
        // comes back as null.
        assertNull(dao.queryAirlineByName("nowhere") as LocalAirline?)
        // Delete likewise returns one changed row.
        assertEquals(1, dao.deleteLocalAirline(a))
        assertNull(dao.queryAirlineByName("survey A") as LocalAirline?)
    }

    @Test
    fun flightRecordsAreSortedAndFiltered() {
        // Returns the new record's id, used below to check each order.
        fun record(ts: Long, miles: Float, h: Float, len: Int, type: Int, vehicle: String) =
            dao.insertAirlineData(AirlineData().apply {
                timestamp = ts; mileage = miles; height = h; timeLength = len; missionType = type; vehicleType = vehicle
            })
        val first = record(100, 500f, 30f, 60, 0, "UX8 quad")
        val second = record(200, 100f, 90f, 30, 1, "UX8 quad")
        val third = record(300, 300f, 60f, 90, 0, "fixed wing")
        // Three frames are linked only to the second record, numbered 0 to 2.
        for (frame in 0 until 3) dao.insertFlightData(FlightData().apply { airlineDataId = second; frameId = frame; latitude = 30f + frame })

        assertEquals(200L, dao.queryAirlineDataById(second).timestamp)
        assertEquals(listOf(0, 1, 2), dao.queryFlightDataByAirlineDataId(second).map { it.frameId })
        assertEquals(listOf(third, second, first), dao.queryAllAirlineDataDateDesc().map { it.airlineDataId })
        assertEquals(listOf(first, second, third), dao.queryAllAirlineDataDateAsc().map { it.airlineDataId })
        // Mileage 500, 300, 100 gives first, third, second; the ascending query is the exact
        // reverse.
        assertEquals(listOf(first, third, second), dao.queryAllAirlineDataMileageDesc().map { it.airlineDataId })
        assertEquals(listOf(second, third, first), dao.queryAllAirlineDataMileageAsc().map { it.airlineDataId })
        // Height 90, 60, 30 gives second, third, first.
        assertEquals(listOf(second, third, first), dao.queryAllAirlineDataHeightDesc().map { it.airlineDataId })
        assertEquals(listOf(first, third, second), dao.queryAllAirlineDataHeightAsc().map { it.airlineDataId })
        // Time length 90, 60, 30 gives third, first, second.
        assertEquals(listOf(third, first, second), dao.queryAllAirlineDataTimeLengthDesc().map { it.airlineDataId })
        assertEquals(listOf(second, first, third), dao.queryAllAirlineDataTimeLengthAsc().map { it.airlineDataId })
        assertEquals(listOf(first, third), dao.queryAirlineDataByMissionType(0).map { it.airlineDataId })
        // "UX8" matches both "UX8 quad" records but not "fixed wing", so the vehicle filter
        // matches part of the name.
        assertEquals(listOf(first, second), dao.queryAirlineDataByVehicleType("UX8").map { it.airlineDataId })
        assertEquals(3, dao.queryAirlineDataByVehicleType("").size)
    }

    @Test
    fun flightLogHeaderAndRows() {
        dao.insertLogData(LogData().apply { deviceNo = "dev1"; logTimestamp = 1000; logName = "log-1" })
        dao.insertLogData(LogData().apply { deviceNo = "dev1"; logTimestamp = 2000; logName = "log-2" })
        // The detail row is keyed by device and log timestamp, which ties it to log-2.
        dao.insertLogDetail(LogDetail().apply { deviceId = "dev1"; logTimestamp = 2000; Timestamp = "2000"; roll = "1.5" })

        // The device and timestamp together pick one header; the same timestamp on another device
        // finds nothing.
        assertEquals("log-2", dao.queryLogDataByInfo("dev1", 2000).logName)
        assertNull(dao.queryLogDataByInfo("dev2", 2000) as LogData?)
        assertEquals(listOf("1.5"), dao.queryLogDetailByInfo("dev1", 2000).map { it.roll })
        assertEquals(2, dao.queryAllLogData().size)
    }

    @Test
    fun pilotNamesByDevice() {
        dao.insertPilotData(PilotData().apply { deviceId = "dev1"; deviceName = "Alpha" })
        // Read, renamed and written back; updatePilotData must find the existing row rather than
        // add a new one.
        val pilot = dao.queryPilotByDeviceId("dev1")
        pilot.deviceName = "Bravo"
        dao.updatePilotData(pilot)
        assertEquals("Bravo", dao.queryPilotByDeviceId("dev1").deviceName)
        assertNull(dao.queryPilotByDeviceId("dev9") as PilotData?)
    }

    @Test
    fun linkedResourcesKeepTheCommittedIds() {
        val res = RuntimeEnvironment.getApplication().resources
        // The id compiled into R must equal the one found by name in the package, so generated ids
        // match the packaged resources.
        assertEquals(R.string.app_name, res.getIdentifier("app_name", "string", "com.bratetra.pilotpro"))
        assertEquals("PilotPro", res.getString(R.string.app_name))
        assertEquals("fragment_slide_right_in", res.getResourceEntryName(R.anim.fragment_slide_right_in))
    }
}
