/*
 * Base for the records tests. Before each test it empties the app's database, then stores one
 * airline and three flights frame by frame through the DAO, following the recorder steps described
 * at record. It also offers helpers that open the records list from the home menu, read its rows,
 * pick rows in filter pops, and read private map state by reflection. The three flight record ids
 * are kept in a, b and c.
 */
package com.bratetra.pilotpro.ui.records

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.amap.api.maps.AMapUtils
import com.amap.api.maps.TextureMapView
import com.amap.api.maps.model.LatLng
import com.bratetra.pilotpro.R
import com.bratetra.pilotpro.database.AirlineDao
import com.bratetra.pilotpro.database.AirlineDatabase
import com.bratetra.pilotpro.database.entities.AirlineData
import com.bratetra.pilotpro.database.entities.FlightData
import com.bratetra.pilotpro.model.PilotInfoBean
import com.bratetra.pilotpro.ui.activities.AirLineDataActivity
import com.bratetra.pilotpro.ui.activities.MainActivity
import com.bratetra.pilotpro.ui.pop.ListSelectPop
import com.bratetra.pilotpro.ui.start.StartStack
import org.junit.After
import org.junit.Before

/**
 * Three flights as the flight screen records them, and the flight records screen as the home
 * menu opens it. A: manual, U15, 1 Dec, 70 s, climbs to 30 m, 0.0002° north a second (~1.5 km);
 * B: planned (a waypoint route), U20, 5 Dec, 65 s, 80 m, 0.0005° east a second (~2.7 km);
 * C: manual, U20, 10 Dec, 130 s, 50 m, 0.00005° north a second (~0.7 km).
 */
abstract class RecordsStack : StartStack() {
    /**
     * Comes from the same database singleton the app uses, so rows inserted here are the ones the
     * screens read.
     */
    lateinit var dao: AirlineDao
    var a = 0L
    var b = 0L
    var c = 0L
    /**
     * This is the waypoint route of airline R1, which flight B is recorded with. The replay tests
     * compare drawn lines against it.
     */
    val route = listOf(LatLng(39.91, 116.40), LatLng(39.91, 116.43), LatLng(39.92, 116.43))

    @Before
    fun recordFlights() {
        // Clearing comes before any insert, so neither lists nor totals depend on an earlier test.
        val db = AirlineDatabase.getDatabaseInstance(app)!!
        db.clearAllTables()
        dao = db.airlineDao!!
        val airline = dao.insertLocalAirline(com.bratetra.pilotpro.database.entities.LocalAirline().apply {
            // The id returned by insertLocalAirline is what ties B to R1.
            airlineName = "R1"; missionType = 4; waypoints = com.google.gson.Gson().toJson(route)
        })
        // Each lambda sets one second's telemetry; the height climbs 5 m a second up to the
        // flight's cap.
        a = record(1, "Haidian", "U15", 0, 70) { lat = 39.90 + 0.0002 * it; height = minOf(5f * it, 30f) }
        b = record(5, "Chaoyang", "U20", airline, 65) { lat = 39.91; lon = 116.40 + 0.0005 * it; height = minOf(5f * it, 80f) }
        c = record(10, "Dongcheng", "U20", 0, 130) { lat = 39.92 + 0.00005 * it; height = minOf(5f * it, 50f) }
    }

    /** The database is the app's singleton: later tests find it empty again. */
    @After
    fun clearRecords() = AirlineDatabase.getDatabaseInstance(app)!!.clearAllTables()

    /**
     * One second of telemetry. By default a flight stays at latitude 0, longitude 116.39, height 0
     * and waypoint 0.
     */
    class Telemetry(var lat: Double = 0.0, var lon: Double = 116.39, var height: Float = 0f, var waypoint: Int = 0)

    /**
     * What FlightActivity does: startAirlineDataRecorder inserts the record, then each second its
     * recorder loop stores the pilot's telemetry as a frame and updates the record's duration,
     * highest height and mileage.
     */
    fun record(day: Int, place: String, type: String, airline: Long, seconds: Int, flying: Telemetry.(Int) -> Unit): Long {
        val pilot = PilotInfoBean().apply { deviceSerialNo = "SN-$place"; pilotType = type; airlineId = airline }
        // Mission type is 1 when the flight has an airline and 2 otherwise, so B is 1 while A and
        // C are 2.
        pilot.missionType = if (pilot.airlineId > 0) 1 else 2
        pilot.airlineDataId = dao.insertAirlineData(AirlineData().apply {
            deviceNo = pilot.deviceSerialNo
            // The timestamp grows by one day per day number, so a higher day sorts newer. The date
            // string pads the day to two digits.
            timestamp = 1796083200000L + day * 86400000L
            date = "2026.12.%02d".format(day)
            missionType = pilot.missionType
            airlineId = pilot.airlineId
            location = place
            vehicleType = pilot.pilotType
        })
        for (second in 1..seconds) {
            val t = Telemetry().apply { flying(second) }
            pilot.latitude = t.lat.toFloat(); pilot.longitude = t.lon.toFloat(); pilot.flightHeight = t.height
            // Distance grows by 10 m a second and speed by 0.1 m/s a second. The battery drops a
            // point every two seconds in integer division: 100 at second 1, 99 at seconds 2 and 3.
            pilot.flightDistance = 10f * second; pilot.distanceSpeed = 0.1f * second; pilot.heightSpeed = 0.5f
            pilot.waypointPos = t.waypoint; pilot.satellite = 12; pilot.uavBattery = 100 - second / 2; pilot.yaw = 0.01f * second; pilot.roll = 0.2f
            pilot.frame += 1
            // current and flightHeight come from the previous frame, which pilot.flightData holds
            // until the end of this iteration.
            val current = LatLng(pilot.flightData.latitude.toDouble(), pilot.flightData.longitude.toDouble())
            val flightHeight = pilot.flightData.flightHeight
            val flightData = FlightData().apply {
                airlineDataId = pilot.airlineDataId; frameId = pilot.frame
                latitude = pilot.latitude; longitude = pilot.longitude
                yaw = pilot.yaw; pitch = pilot.pitch; roll = pilot.roll
                uavStatus = pilot.uavStatus; uavMainMode = pilot.uavMainMode; uavSubMode = pilot.uavSubMode
                uavBattery = pilot.uavBattery; satellite = pilot.satellite
                flightDistance = pilot.flightDistance; distanceSpeed = pilot.distanceSpeed
                this.flightHeight = pilot.flightHeight; heightSpeed = pilot.heightSpeed
                waypointPos = pilot.waypointPos
            }
            dao.insertFlightData(flightData)
            // The record is read back and rewritten every second, so once the loop ends its
            // duration equals the frame count, for example 70 for A.
            dao.queryAirlineDataById(pilot.airlineDataId).let {
                it.timeLength = pilot.frame
                // The highest height compares the previous frame's height. Each flight levels off
                // at its cap, so the record ends at 30, 80 or 50 m.
                if (flightHeight > it.height) it.height = flightHeight
                val next = LatLng(pilot.latitude.toDouble(), pilot.longitude.toDouble())
                // When the previous position is (0, 0), the step runs from the new point to itself
                // and adds 0. Otherwise mileage adds the straight distance between frames, so A's
                // 69 steps of 0.0002° latitude come to about 1.53 km.
                it.mileage += AMapUtils.calculateLineDistance(if (current == LatLng(0.0, 0.0)) next else current, next)
                dao.updateAirlineData(it)
            }
            // This frame becomes the previous one for the next second's distance and height.
            pilot.flightData = flightData
        }
        return pilot.airlineDataId
    }

    /** Home, the menu, its flight records entry. */
    fun openRecords(): AirLineDataActivity {
        // Sets the consent flags as if from an earlier start, so the screens opened here do not
        // ask for it.
        consented()
        val main = open(MainActivity::class.java).get()
        main.binding.ivMenu.performClick()
        // Lets the menu fragment be added before its view is looked up.
        idle()
        main.menuFragment!!.requireView().findViewById<View>(R.id.iv_airline_data).performClick()
        return open(AirLineDataActivity::class.java, next(AirLineDataActivity::class.java)).get()
    }

    fun rows(records: AirLineDataActivity): RecyclerView = records.findViewById<RecyclerView>(R.id.recyclerView).apply {
        // A layout pass makes the RecyclerView create its row views. 2000 px leaves room for the
        // few recorded rows.
        measure(0, 0); layout(0, 0, 1280, 2000)
    }

    /** The shown rows' text in one column. */
    fun column(records: AirLineDataActivity, id: Int): List<String> = rows(records).let { list ->
        (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(id).text.toString() }
    }

    /** Picks a row of the list pop that the header cell opens. */
    fun filter(records: AirLineDataActivity, header: Int, row: Int) {
        records.findViewById<View>(header).performClick()
        idle()
        // The header must have opened exactly one ListSelectPop; single fails if none or several
        // are shown.
        val list = shown<ListSelectPop>(records).single().findViewById<RecyclerView>(R.id.recyclerView)
        // Lays out the pop's list so it has row views to click.
        list.measure(0, 0); list.layout(0, 0, 600, 600)
        list.getChildAt(row).performClick()
        idle()
    }

    /** A private field's value (the screens keep their map parts private). */
    fun Any.field(name: String): Any? = javaClass.getDeclaredField(name).apply { isAccessible = true }.get(this)

    /** The points of each line drawn on the screen's map, and the places of its markers. */
    fun lines(screen: android.app.Activity) = overlays(screen, "polylines").map { it!!.field("options")!!.field("points") as List<*> }
    fun markers(screen: android.app.Activity) = overlays(screen, "markers").map { (it as com.amap.api.maps.model.Marker).position }
    /**
     * The map of the screen's TextureMapView keeps its overlays in private lists, one per kind.
     */
    private fun overlays(screen: android.app.Activity, kind: String) =
        screen.findViewById<TextureMapView>(com.bratetra.lib_amap.R.id.view_map).map.field("overlays")!!.field(kind) as List<*>
}
