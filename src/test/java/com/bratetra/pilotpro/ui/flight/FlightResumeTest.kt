/*
 * Checks that a flight screen opened while the vehicle is already flying picks the flight back up.
 * takeOffAndReopen starts the route, waits until the app reads throttle, destroys the first screen
 * and opens a second. The tests compare what the second screen rebuilt: either the mission it
 * downloads from the vehicle, or a saved survey of the same vehicle from the database.
 */
package com.bratetra.pilotpro.ui.flight

import android.view.View
import com.amap.api.maps.model.LatLng
import com.bratetra.pilotpro.database.AirlineDatabase
import com.bratetra.pilotpro.database.entities.LocalAirline
import com.bratetra.pilotpro.ui.activities.FlightActivity
import com.bratetra.sim.SimVehicle
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FlightResumeTest : FlightScreenStack() {

    /** Takes off, then as after a restart: the screen is gone, a new one opens while the mission runs. */
    private fun takeOffAndReopen(first: FlightActivity, sim: SimVehicle): FlightActivity {
        // Three times speed keeps the route short enough for the waits.
        sim.setTimeScale(3f)
        slideToTakeOff(first)
        await("in the air", 20000) { sim.isInAir }
        // the new screen resumes only a vehicle the app already hears flying (throttle above 0)
        await("the app hears it flying") { (action.currentVehicle()?.throttle ?: 0) > 0 }
        // close runs pause, stop and destroy, so the first screen is gone before the second is
        // built.
        close(first)
        val second = openFlight()
        // ivLand turning visible is the sign that the second screen put the flying layer back.
        await("flying layer restored", 20000) { second.binding.ivLand.visibility == View.VISIBLE }
        return second
    }

    @Test
    fun aNewScreenDownloadsTheMissionOfAFlyingVehicleAndRestoresTheFlyingLayer() {
        // no route saved for this vehicle (switchInFlying would put the latest saved one in place
        // of the downloaded mission; earlier tests save routes for the same simulated vehicle)
        AirlineDatabase.getDatabaseInstance(app)!!.clearAllTables()
        val sim = sim(1)
        val first = openWith(sim)
        planAndUpload(first)
        // Saves the planned waypoint positions, as pairs, before take-off, to set against what the
        // second screen downloads.
        val planned = first.airlineManager!!.getLocalWaypoints().map { it.latitude to it.longitude }
        val second = takeOffAndReopen(first, sim)
        assertTrue(sim.isInAir)
        assertEquals(View.GONE, second.binding.llTakeoff.visibility)
        assertEquals(View.VISIBLE, second.binding.viewFlightInfo.clFlightInfo.visibility)
        assertEquals(View.VISIBLE, second.binding.flightTitle.visibility)
        // the route comes from the vehicle's mission (float degrees, within a metre) and is drawn on the map
        val manager = second.airlineManager!!
        val restored = manager.getLocalWaypoints()
        assertEquals(planned.size, restored.size)
        // Compared in order, each latitude and longitude within 1e-5 degrees.
        planned.zip(restored).forEach { (p, r) ->
            assertEquals(p.first, r.latitude, 1e-5)
            assertEquals(p.second, r.longitude, 1e-5)
        }
        assertTrue(manager.wayPoints.isNotEmpty())
        // The pilot's airlinePileCount must equal the number of planned waypoints.
        assertEquals(planned.size, second.pilotList[second.mPilotIndex].airlinePileCount)
        // waypoint progress goes on on the new screen, counted against the downloaded mission
        await("last waypoint reached", 30000) {
            // waypointPos is zero-based, so the last of n waypoints is n - 1, while the title
            // shows "n/n".
            second.pilotList[second.mPilotIndex].waypointPos == planned.size - 1 &&
                second.binding.flightTitle.tvMode?.text.toString().endsWith(" ${planned.size}/${planned.size}")
        }
    }

    @Test
    fun aSavedSurveyOfTheVehicleIsRestoredAsASurveyOnResume() {
        val db = AirlineDatabase.getDatabaseInstance(app)!!
        db.clearAllTables()
        val sim = sim(1)
        val first = openWith(sim)
        planAndUpload(first)
        // the vehicle's latest saved route is an aerial survey: a polygon and no waypoint list
        val at = first.airlineManager!!.getLocalWaypoints()[0]
        db.airlineDao!!.insertLocalAirline(LocalAirline().apply {
            // deviceNo ties the record to this vehicle. The time stamp of now makes it the latest
            // record, and missionType 0 is the type the restored manager must report.
            airlineName = "survey"; deviceNo = first.pilotList[first.mPilotIndex].deviceSerialNo
            time = System.currentTimeMillis(); missionType = 0
            // The corners are stored as Gson JSON of LatLng objects.
            polygonPoints = Gson().toJson(listOf(0.0 to 0.0, 0.0 to 1e-3, 1e-3 to 1e-3, 1e-3 to 0.0)
                .map { (dLat, dLon) -> LatLng(at.latitude + dLat, at.longitude + dLon) })
        })
        val second = takeOffAndReopen(first, sim)
        val manager = second.airlineManager!!
        // Type 0 and four polygon corners show that the saved survey was used in place of the
        // downloaded mission, and waypoints are still present for it.
        assertEquals(0, manager.curAirlineType)
        assertEquals(4, manager.polygonPoints.size)
        assertTrue(manager.wayPoints.isNotEmpty())
    }
}
