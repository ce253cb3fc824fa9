/*
 * Opens the replay screen by tapping a row of the records list, then checks what it shows as
 * flight frames play: readouts, the vehicle marker, map lines, the tilt line selector, play
 * controls, stepping between flights and the attitude panel. The player posts each frame to the
 * main looper from its own thread. So the tests run that looper by hand and wait in real time
 * through at and await. Every opened screen goes into replays, so the cleanup can pause any that
 * are still playing.
 */
package com.bratetra.pilotpro.ui.records

import android.os.Looper
import android.view.View
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.bratetra.pilotpro.R
import com.bratetra.pilotpro.database.entities.LocalAirline
import com.bratetra.pilotpro.ui.activities.AirLineDataActivity
import com.bratetra.pilotpro.ui.activities.ReplayActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The replay plays on a thread of its own that sleeps between frames: the tests wait in real time. */
@RunWith(RobolectricTestRunner::class)
class FlightReplayTest : RecordsStack() {
    private val replays = ArrayList<ReplayActivity>()

    /** Paused, the player's endless loop posts no more frames into later tests. */
    @After
    fun pausePlayers() = replays.forEach { if (it.field("stopFlag") == false) it.binding.player.ivStop!!.performClick() }

    /**
     * The row's vehicle-type cell is the view tapped to open the replay. The list then starts
     * ReplayActivity.
     */
    private fun replay(records: AirLineDataActivity, row: Int): ReplayActivity {
        rows(records).getChildAt(row).findViewById<View>(R.id.rl_all_type_vehicles).performClick()
        // The screen is built from the very intent the list started, so it gets whatever the list
        // put in it.
        return open(ReplayActivity::class.java, next(ReplayActivity::class.java)).get().also {
            replays += it
            // back to the start (the first frame shows at once; a slow start may have played on)
            it.binding.player.seekBar!!.progress = 0
        }
    }

    private fun android.widget.ImageView.icon() = shadowOf(drawable).createdFromResId
    private fun ReplayActivity.time() = binding.player.tvCurrentTime!!.text.toString()
    /** Runs the posted frames one by one until the player shows that time (frames may queue up). */
    private fun ReplayActivity.at(time: String) {
        val looper = shadowOf(Looper.getMainLooper())
        // The player has up to 10 s of real time to reach the wanted time; otherwise the assertion
        // fails and reports the time shown instead.
        val end = System.currentTimeMillis() + 10000
        while (time() != time) {
            assertTrue("replay at $time, shows ${time()}", System.currentTimeMillis() < end)
            // Runs one posted task at a time so a time shown only briefly is not skipped. With
            // nothing posted, it sleeps 10 ms so the player thread can post more.
            if (looper.isIdle) Thread.sleep(10) else looper.runOneTask()
        }
    }
    private fun ReplayActivity.vehicle() = (field("vehicleMarker") as Marker).position
    private fun ReplayActivity.shows(location: String, total: String) {
        assertEquals(location, binding.player.tvLocation!!.text.toString())
        assertEquals(total, binding.player.tvTotalTime!!.text.toString())
    }
    /**
     * Gives flight C's position at a given second, rounded through Float just as record stores
     * latitude and longitude. This makes it exactly equal to the marker's position. 116.39 is
     * Telemetry's default longitude.
     */
    private fun c(second: Int) = LatLng((39.92 + 0.00005 * second).toFloat().toDouble(), 116.39f.toDouble())

    @Test
    fun tappedManualFlightOpensWithItsFirstFrameAndDrawsItsTrackAsItPlays() {
        // Row 0 is the newest flight, C, whose 130 s give the total 002:10.
        val replay = replay(openRecords(), 0)
        replay.at("000:01")
        replay.shows("Dongcheng", "002:10")
        with(replay.binding) {
            // At second 1 of C: height min(5·1, 50) = 5 m, distance 10·1 m, speed 0.1·1 m/s, climb
            // rate 0.5 m/s, and battery 100 − 1/2 = 100 in integer division.
            assertEquals("H 005m", player.tvHeight!!.text.toString())
            assertEquals("D 010m", player.tvDistance!!.text.toString())
            assertEquals("0.1m/s", player.tvSpeed!!.text.toString())
            assertEquals("0.5m/s", player.tvRiseSpeed!!.text.toString())
            assertEquals("100%", flightTitle.tvBattery!!.text.toString())
        }
        assertEquals(c(1), replay.vehicle())
        assertTrue(c(1) in markers(replay))
        replay.at("000:03")
        assertEquals(c(3), replay.vehicle())
        assertEquals(listOf(listOf(c(1), c(2), c(3))), lines(replay))
    }

    @Test
    fun plannedFlightShowsItsRoute() {
        // Row 1 is B, the flight recorded with airline R1. At its first frame the only line on the
        // map is R1's waypoint route.
        val replay = replay(openRecords(), 1)
        replay.at("000:01")
        replay.shows("Chaoyang", "001:05")
        assertEquals(listOf(route), lines(replay))
    }

    @Test
    fun obliqueFlightShowsTheLineOfItsWaypointAndTheSelector() {
        val square = listOf(LatLng(39.93, 116.40), LatLng(39.93, 116.402), LatLng(39.932, 116.402), LatLng(39.932, 116.40))
        val airline = dao.insertLocalAirline(LocalAirline().apply {
            airlineName = "T1"; missionType = 1; polygonPoints = com.google.gson.Gson().toJson(square)
        })
        // Day 12 makes this the newest flight, so it is row 0. It stays at one point inside T1's
        // square while its waypoint number equals its second.
        record(12, "Xicheng", "U15", airline, 300) { lat = 39.931; lon = 116.401; height = 100f; waypoint = it }
        val replay = replay(openRecords(), 0)
        replay.at("000:01")
        val selector = replay.binding.viewTiltSelect
        val numbers = listOf(R.id.tv_num_1, R.id.tv_num_2, R.id.tv_num_3, R.id.tv_num_4, R.id.tv_num_5)
            .map { selector.findViewById<android.widget.TextView>(it) }
        // Gives the number, 1 to 5, of the selector entry drawn in black, or 0 when none is black.
        fun selected() = numbers.indexOfFirst { it.currentTextColor == android.graphics.Color.BLACK } + 1
        assertEquals(View.VISIBLE, selector.visibility)
        assertEquals(1, selected())
        val manager = replay.field("airlineManager") as com.bratetra.pilotpro.manager.AirlineManager
        assertEquals(listOf(manager.tiltLines[0]), lines(replay))
        // the frame shown after the seek is of waypoint seq progress + 2, the first of line 3
        replay.binding.player.seekBar!!.progress = manager.tiltLineCount[0] + manager.tiltLineCount[1] - 2
        // The player thread takes up the seek, so the test waits until the selector moves to 3.
        await("third line") { selected() == 3 }
        assertEquals(listOf(manager.tiltLines[2]), lines(replay))
    }

    @Test
    fun playPauseSpeedAndSeek() {
        val replay = replay(openRecords(), 0)
        val player = replay.binding.player
        // playing at 1x: the button offers to pause
        assertEquals(R.drawable.ic_stop, player.ivStop!!.icon())
        assertEquals(R.drawable.ic_1x_speed, player.ivPlaySpeed!!.icon())
        replay.at("000:02")
        // At second 2 of C the height is min(5·2, 50) = 10 m.
        assertEquals("H 010m", player.tvHeight!!.text.toString())
        player.ivStop!!.performClick()
        assertEquals(R.drawable.ic_start, player.ivStop!!.icon())
        idle()
        // This is the time once pausing has taken effect and the posted tasks have run. It must
        // hold through 1.5 s of real time spent idling.
        val paused = replay.time()
        repeat(15) { Thread.sleep(100); idle() }
        assertEquals(paused, replay.time())
        player.ivStop!!.performClick()
        assertEquals(R.drawable.ic_stop, player.ivStop!!.icon())
        // Each tap moves the speed up one step, 2x, 4x, then 8x; one more tap returns to 1x.
        for (speed in listOf(R.drawable.ic_2x_speed, R.drawable.ic_4x_speed, R.drawable.ic_8x_speed)) {
            player.ivPlaySpeed!!.performClick()
            assertEquals(speed, player.ivPlaySpeed!!.icon())
        }
        // eight frames take 8 s at the first speed, 1 s at the last
        val from = replay.time().takeLast(2).toInt()
        // The seconds part of the shown time is used. The 3 s limit is well over the 1 s needed at
        // 8x but under the 8 s needed at 1x.
        await("eight frames", 3000) { replay.time().takeLast(2).toInt() >= from + 8 }
        player.ivPlaySpeed!!.performClick()
        assertEquals(R.drawable.ic_1x_speed, player.ivPlaySpeed!!.icon())
        // Progress 100 brings the player to second 101 of C, where the height is capped at
        // min(505, 50) = 50 m.
        player.seekBar!!.progress = 100
        replay.at("001:41")
        assertEquals("H 050m", player.tvHeight!!.text.toString())
        assertEquals(c(101), replay.vehicle())
    }

    @Test
    fun previousAndNextStepThroughTheFilteredList() {
        val records = openRecords()
        // Filtered to U20, the list holds B and C. Which one comes first is read from the list,
        // not assumed.
        filter(records, R.id.rl_all_type_vehicles, 2)
        val first = column(records, R.id.tv_time).first()
        val replay = replay(records, 0)
        val (location, total) = if (first == "2026.12.05") "Chaoyang" to "001:05" else "Dongcheng" to "002:10"
        val (otherLocation, otherTotal) = if (first == "2026.12.05") "Dongcheng" to "002:10" else "Chaoyang" to "001:05"
        replay.shows(location, total)
        // Next moves to the other filtered flight and wraps from the last flight to the first.
        // Previous (ivLast) wraps the other way.
        replay.binding.player.ivNext!!.performClick()
        replay.shows(otherLocation, otherTotal)
        replay.at("000:01")
        replay.binding.player.ivNext!!.performClick()
        replay.shows(location, total)
        replay.binding.player.ivLast!!.performClick()
        replay.shows(otherLocation, otherTotal)
        replay.binding.player.ivLast!!.performClick()
        replay.shows(location, total)
    }

    @Test
    fun panelButtonShowsTheAttitudeOfEachFrame() {
        val replay = replay(openRecords(), 0)
        replay.at("000:01")
        replay.binding.ivPanel.performClick()
        // The panel button shows the attitude panel and switches to its pressed icon; a second tap
        // hides the panel and restores the icon.
        assertEquals(View.VISIBLE, replay.binding.viewPilotPanel.visibility)
        assertEquals(R.mipmap.ic_dashboard_pressed, replay.binding.ivPanel.icon())
        replay.at("000:02")
        val panel = replay.binding.viewPilotPanel
        // yaw 0.02 rad, roll 0.2 rad
        assertEquals(1f, panel.findViewById<View>(R.id.iv_compass_point).rotation, 0f)
        // The attitude view turns by the roll in degrees, negated: 0.2 rad × 57.296 = 11.459.
        assertEquals(-11.459f, panel.findViewById<View>(R.id.cl_attitude).rotation, 0.01f)
        replay.binding.ivPanel.performClick()
        assertEquals(View.GONE, panel.visibility)
        assertEquals(R.mipmap.ic_dashboard, replay.binding.ivPanel.icon())
    }
}
