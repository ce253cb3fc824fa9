/*
 * Flies one uploaded route on the simulator at three times speed and checks the flight record it
 * leaves in the database. It expects a single AirlineData row for the flight and one numbered
 * frame per second, closed on landing with its duration, height and mileage taken from those
 * frames. It then checks that nothing more is written after the close.
 */
package com.bratetra.pilotpro.ui.flight

import com.amap.api.maps.AMapUtils
import com.amap.api.maps.model.LatLng
import com.bratetra.pilotpro.database.AirlineDatabase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FlightRecordTest : FlightScreenStack() {

    @Test
    fun aFlightIsRecordedOnceWithAFrameASecondAndClosedOnLanding() {
        val sim = sim(1)
        val screen = openWith(sim)
        val dao = AirlineDatabase.getDatabaseInstance(screen)!!.airlineDao!!
        // Records from earlier tests stay in the database, so only rows stamped from this moment
        // on are looked at.
        val since = System.currentTimeMillis()
        planAndUpload(screen)
        sim.setTimeScale(3f)
        slideToTakeOff(screen)
        await("in the air", 20000) { sim.isInAir }
        // The pilot's airlineDataId back at 0L marks the recording as closed.
        await("landed, and the recording closed", 60000) { !sim.isInAir && screen.pilotList[0].airlineDataId == 0L }

        // one record for the flight, although the app hears the take-off again every second
        val record = dao.queryAllAirlineData().single { it.deviceNo == sim.uid().toString() && it.timestamp >= since }
        // The single call above fails on zero matching records and also on two, which is what
        // proves one record per flight.
        val frames = dao.queryFlightDataByAirlineDataId(record.airlineDataId)
        assertTrue("frames: ${frames.size}", frames.size >= 5)
        // Frame ids must run 1, 2, 3 and onward, with no gap or repeat.
        assertEquals((1..frames.size).toList(), frames.map { it.frameId })
        // the frames follow the vehicle: up to the route height and along the route
        assertEquals(50f, frames.maxOf { it.flightHeight }, 1f)
        // More than two distinct longitudes shows that the frames moved with the vehicle and did
        // not repeat one fix.
        assertTrue(frames.map { it.longitude }.distinct().size > 2)
        // closed: the duration is a second a frame, height and mileage are those of the frames
        assertEquals(frames.size, record.timeLength)
        assertEquals(frames.maxOf { it.flightHeight }, record.height, 0.01f)
        val track = frames.map { LatLng(it.latitude.toDouble(), it.longitude.toDouble()) }
        // The track length is the sum of straight distances between consecutive frames.
        // record.mileage must match it within half a metre.
        val mileage = track.zipWithNext { a, b -> AMapUtils.calculateLineDistance(a, b) }.sum()
        assertTrue("mileage ${record.mileage}", record.mileage > 10f)
        assertEquals(mileage, record.mileage, 0.5f)
        // and nothing more is written after landing
        val closedAt = System.currentTimeMillis()
        // Waits over 2.5 s, then recounts the frames.
        await("two recorder passes") { System.currentTimeMillis() - closedAt > 2500 }
        assertEquals(frames.size, dao.queryFlightDataByAirlineDataId(record.airlineDataId).size)
    }
}
