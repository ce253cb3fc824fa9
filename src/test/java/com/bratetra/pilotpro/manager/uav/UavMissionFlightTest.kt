/*
 * Flies simulated vehicles through UavControlProxy and checks the callbacks and MAVLink commands
 * that result. listen registers flight-event and upload-progress listeners that append to lists.
 * Each test logs in, makes proxy calls in the screen's order and awaits the simulated vehicle's
 * state. Routes are planned from the GCJ-02 home, while sim positions are compared with the raw
 * WGS-84 home coordinates.
 */
package com.bratetra.pilotpro.manager.uav

import com.amap.api.maps.model.LatLng
import com.bratetra.lib_mavlink.utils.PositionUtil
import com.bratetra.pilotpro.manager.UavFollowLockManager
import com.bratetra.pilotpro.manager.uav.interfaces.UavCallbacks
import com.bratetra.pilotpro.model.LocalWaypoint
import com.bratetra.pilotpro.model.WaypointListBean
import com.bratetra.sim.SimVehicle
import io.dronefleet.mavlink.common.CommandLong
import io.dronefleet.mavlink.common.MavCmd
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.CopyOnWriteArrayList

@RunWith(RobolectricTestRunner::class)
class UavMissionFlightTest : UavProxyStack() {
    /**
     * A copy-on-write list lets the test read while callbacks append. Entries may repeat, hence
     * distinct() in the checks.
     */
    private val flight = CopyOnWriteArrayList<String>()
    /**
     * Upload progress; the tests treat 1.0 as the finished upload.
     */
    private val upload = CopyOnWriteArrayList<Double>()
    // the vehicle's home in the map's datum (GCJ-02), where the app plans
    private val home = PositionUtil.gps84_To_Gcj02(39.9075, 116.3972)

    @Before
    fun listen() {
        proxy.addUavFlightProgressCallback(object : UavCallbacks.UavFlightProgressCallback {
            override fun onPrepareWorking(deviceId: String) {}
            override fun onLand(deviceId: String) { flight += "land" }
            override fun onReturning(deviceId: String) { flight += "returning" }
            override fun onTheFirstMissionFinished(deviceId: String) {}
            override fun onTakeoff(deviceId: String) { flight += "takeoff" }
            // the take-off item, reached before the first waypoint, reports -1
            override fun onWaypointReached(position: Int, deviceId: String) { if (position >= 0) flight += "waypoint $position" }
            override fun onMissionCompleted(deviceId: String) { flight += "completed" }
        })
        proxy.addMissionProgressListener(object : UavCallbacks.UavMissionProgressCallback {
            override fun onProgress(percent: Double) { upload += percent }
        })
    }

    /**
     * Offsets are in steps of 1e-4 degrees from home; one step north is about 11 m.
     */
    private fun point(north: Int, east: Int) = LocalWaypoint(home.wgLat + north * 1e-4, home.wgLon + east * 1e-4)

    @Test
    fun uploadedAirlineIsFlownWithItsProgressCallbacks() {
        val sim = sim(1)
        login(sim)
        // as the flight screen uploads a route: global height and speed, return altitude, then the points
        proxy.setFlightHeight(3)
        proxy.setFlightSpeed(10)
        proxy.setDescendHeight(4f)
        proxy.uploadAirline2(WaypointListBean().apply {
            waypointList = listOf(point(1, 0), point(1, 1), point(0, 1)).onEach { it.alt = 3f; it.speed = 10f }
            returnType = WaypointListBean.RTL
            startSpeed = 10f
        })
        await("upload") { upload.lastOrNull() == 1.0 }
        // Only NAV_WAYPOINT items are counted, so 3 means the planned points whatever other items
        // the mission holds.
        await("vehicle holds the mission") { sim.mission.count { it.command().entry() == MavCmd.MAV_CMD_NAV_WAYPOINT } == 3 }

        proxy.takeOff()
        await("takeoff") { "takeoff" in flight }
        proxy.missionStart()
        await("mission flown and landed", 30000) { "land" in flight }
        // Repeats are collapsed, and "returning" is expected before the last waypoint's report.
        assertEquals(listOf("takeoff", "waypoint 0", "waypoint 1", "returning", "waypoint 2", "completed", "land"), flight.distinct())
        // returned home
        assertEquals(39.9075, sim.position[0], 2e-5)
        // A 2e-5 degree tolerance is about 2 m.
        assertEquals(116.3972, sim.position[1], 2e-5)
    }

    @Test
    fun armTakeOffLandFollowLockAndReturn() {
        val sim = sim(1)
        val vehicle = login(sim)
        proxy.setDescendHeight(4f)
        proxy.uavArmDisarm()
        await("armed") { sim.isArmed }
        proxy.takeOff()
        await("takeoff") { "takeoff" in flight && sim.position[2] >= 2.5 }
        proxy.setDeviceLandInPlace()
        await("landed in place") { "land" in flight && !sim.isArmed }
        // After landing in place, the latitude is within 1e-6 degrees of home.
        assertEquals(39.9075, sim.position[0], 1e-6)

        proxy.takeOff()
        // Also waits for relativeAlt, because that is the height passed to the lock and follow
        // calculations.
        await("airborne again") { flight.count { it == "takeoff" } == 2 && sim.position[2] >= 2.5 && vehicle.relativeAlt >= 2.4f }
        val height = vehicle.relativeAlt.toDouble()

        // lock: the target rose in the picture and moved left: climb and turn left
        val lock = UavFollowLockManager.uavLock(1920, 1080, 900, 480, 1020, 600, 660, 340, 780, 460,
            LatLng(vehicle.lat.toDouble(), vehicle.lon.toDouble()), height, vehicle.yaw, -45f, Pair(90.0, 90.0))
        // In the 1920x1080 picture, the later box (660,340)-(780,460) is 240 px left of and 140 px
        // above the earlier box (900,480)-(1020,600).
        assertTrue(lock.first > 0 && lock.second < 0)
        // Called before each command, so that reposition(sim) matches the command sent next.
        sim.clearHeard()
        proxy.changePosition(0f, 0f, lock.first, lock.second)
        val lockCommand = reposition(sim)
        // DO_REPOSITION carries altitude in param7 and yaw in param4. Each must equal the
        // vehicle's value plus the lock's climb or turn.
        assertEquals(vehicle.alt + lock.first, lockCommand.param7(), 0.01f)
        assertEquals(vehicle.yaw + lock.second, lockCommand.param4(), 0.01f)

        // follow, as the flight screen does with two successive boxes: the target came nearer and
        // to the right, so the vehicle backs off (south) and turns right
        val before = PositionUtil.gcj_To_Gps84(vehicle.lat, vehicle.lon)
        // before is in WGS-84, the datum of the command's coordinates. Here the later box
        // (1140,940)-(1260,1060) is 240 px right of and 800 px below the earlier one.
        val follow = UavFollowLockManager.uavFollow(1920, 1080, 900, 140, 1020, 260, 1140, 940, 1260, 1060,
            LatLng(vehicle.lat.toDouble(), vehicle.lon.toDouble()), height, vehicle.yaw, -45f, Pair(90.0, 90.0))
        assertTrue(follow.first < -5f && follow.third > 0f)
        sim.clearHeard()
        proxy.changePosition(follow.first, follow.second, 0f, follow.third)
        val followCommand = reposition(sim)
        // The offsets count 1e-5 degrees per unit; for example, follow.first = -10 moves the
        // target latitude by -1e-4.
        assertEquals(before.wgLat + follow.first * 1e-5, followCommand.param5().toDouble(), 1e-5)
        assertEquals(before.wgLon + follow.second * 1e-5, followCommand.param6().toDouble(), 1e-5)
        // Waits until the sim is south of the commanded latitude plus 1e-5 degrees.
        await("moved back") { sim.position[0] < 39.9075 + follow.first * 1e-5 + 1e-5 }

        proxy.setDeviceStraightReturn()
        await("returned and landed", 20000) { flight.count { it == "land" } == 2 && !sim.isArmed }
        assertEquals(39.9075, sim.position[0], 2e-5)
        assertEquals(116.3972, sim.position[1], 2e-5)
    }

    /**
     * Waits up to 3 s for a COMMAND_LONG with DO_REPOSITION; assertNotNull fails the test if none
     * was heard.
     */
    private fun reposition(sim: SimVehicle): CommandLong {
        val command = sim.awaitHeard(CommandLong::class.java, { it.command().entry() == MavCmd.MAV_CMD_DO_REPOSITION }, 3000)
        assertNotNull(command)
        return command
    }

    /**
     * Uploads three tilt-route points, downloads the mission and checks that the line index,
     * gimbal pitch and coordinates survive the round trip.
     */
    @Test
    fun downloadedMissionConvertsBackWithTiltLinesFromTheAltitude() {
        val sim = sim(1)
        login(sim)
        proxy.setFlightHeight(35)
        // lines 0, 1 and 2 of a tilt route ride on the altitude's hundredths: 35.00, 35.01, 35.02
        val planned = listOf(point(1, 0), point(1, 1), point(0, 1)).onEachIndexed { i, p -> p.tileCount = i; p.gimbalPitch = -60f }
        // tileCount holds the line index 0, 1, 2 of each point.
        proxy.uploadAirline(WaypointListBean().apply { waypointList = planned })
        await("upload") { upload.lastOrNull() == 1.0 }
        await("vehicle holds the mission") { sim.mission.count { it.command().entry() == MavCmd.MAV_CMD_NAV_WAYPOINT } == 3 }

        var result: Triple<WaypointListBean, ArrayList<LocalWaypoint>, Float>? = null
        proxy.addUavMissionDownloadCallback(object : UavCallbacks.UavMissionDownloadCallback {
            override fun onProgressCallback(progress: Double) {}
            override fun onFinishListCallback(waypointList: WaypointListBean, list: ArrayList<LocalWaypoint>, height: Float) {
                result = Triple(waypointList, list, height)
            }
        })
        proxy.requestMissionList()
        await("download") { result != null }
        val (bean, converted, height) = result!!
        assertEquals(35.02f, height, 1e-4f)
        assertEquals(listOf(0, 1, 2), converted.map { it.tileCount })
        assertEquals(listOf(-60f, -60f, -60f), converted.map { it.gimbalPitch })
        planned.zip(converted).forEach { (p, c) ->
            assertEquals(p.latitude, c.latitude, 1e-5)
            // Coordinates come back within 1e-5 degrees after the datum conversions in both
            // directions.
            assertEquals(p.longitude, c.longitude, 1e-5)
        }
        assertEquals(3, bean.waypointList!!.size)
    }
}
