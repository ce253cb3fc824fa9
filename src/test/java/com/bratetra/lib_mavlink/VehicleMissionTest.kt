/*
 * Plans missions in GCJ-02 around the simulator's home, uploads them by both upload paths, flies
 * one and downloads one back. connect() discovers and selects the vehicle, sets altitude 3 and
 * speed 10, and records upload progress. upload() runs a given start, waits for progress to reach
 * 1.0 in strictly rising steps and for the sim to hold exactly the items the action built, and
 * returns them. The flight test tracks the mission callbacks and the current sequence number; the
 * download test turns the items back into waypoints and compares them with the plan.
 */
package com.bratetra.lib_mavlink

import com.bratetra.lib_mavlink.bean.MavWaypoint
import com.bratetra.lib_mavlink.bean.MavWaypointListBean
import com.bratetra.lib_mavlink.control.MissionController
import com.bratetra.lib_mavlink.utils.PositionUtil
import com.bratetra.lib_mavlink.vehicle.Vehicle
import com.bratetra.lib_mavlink.vehicle.VehicleCallbacks
import com.bratetra.lib_mavlink.vehicle.VehicleCommand
import com.bratetra.sim.SimVehicle
import io.dronefleet.mavlink.common.MavCmd
import io.dronefleet.mavlink.common.MissionItemInt
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.CopyOnWriteArrayList

@RunWith(RobolectricTestRunner::class)
class VehicleMissionTest : SimVehicleStack() {
    private val progress = CopyOnWriteArrayList<Double>()
    /**
     * Mission-finish callbacks as strings, in the order they arrived.
     */
    private val flight = CopyOnWriteArrayList<String>()
    private lateinit var sim: SimVehicle
    private lateinit var vehicle: Vehicle
    // the vehicle's home in the map's datum (GCJ-02), as the app plans
    private val home = PositionUtil.gps84_To_Gcj02(39.9075, 116.3972)

    @Before
    fun connect() {
        sim = sim(1)
        vehicle = discover(sim)
        action.selectVehicle(0)
        action.currentVehicle()
        vehicle.settings.alt = 3f
        vehicle.settings.speed = 10f
        action.addMissionProgressListener(object : VehicleCallbacks.MissionProgressListener {
            override fun OnMissionProgessChanged(deviceId: String, percent: Double) {
                progress += percent
            }
        })
    }

    /**
     * Each step is 1e-4 degrees: about 11 m north, or about 8.5 m east at this latitude.
     */
    private fun waypoint(north: Int, east: Int) =
        MavWaypoint(home.wgLat + north * 1e-4, home.wgLon + east * 1e-4).apply { alt = 3f; speed = 10f }

    /** Three waypoints about 11 m apart, a photo series from the first, a jump back to it once, then land. */
    private fun plan() = MavWaypointListBean().apply {
        startSpeed = 10f
        returnType = MavWaypointListBean.LAND
        waypointList = listOf(
            waypoint(1, 0).apply { gimbalPitch = -45f; cameraAction = "等时拍照"; cameraInterval = 2f },
            waypoint(1, 1),
            waypoint(0, 1).apply { isJump = true; jumpTo = 1; loopTimes = 1 },
        )
    }

    private fun upload(start: () -> Unit): List<MissionItemInt> {
        progress.clear()
        start()
        await("upload") { progress.lastOrNull() == 1.0 }
        // Every report must exceed the one before, so progress never repeats or goes back.
        assertTrue(progress.zipWithNext().all { (a, b) -> a < b })
        await("vehicle holds the mission") { sim.mission.size == action.missionList.size }
        // The sim must hold the very list the action built, item for item.
        assertEquals(action.missionList, sim.mission)
        return sim.mission
    }

    @Test
    fun uploadedMissionIsFlownPointByPoint() {
        val items = upload { action.setMissionList2(plan()) }
        val jump = items.single { it.command().entry() == MavCmd.MAV_CMD_DO_JUMP }
        // The DO_JUMP's first parameter is the sequence number of the first NAV_WAYPOINT, so
        // jumpTo 1 means the first waypoint.
        assertEquals(items.first { it.command().entry() == MavCmd.MAV_CMD_NAV_WAYPOINT }.seq(), jump.param1().toInt())

        val currents = CopyOnWriteArrayList<Int>()
        action.addOnMissionFinishListener(object : VehicleCallbacks.MissionFinishListener {
            // Negative seq values are not recorded.
            override fun OnMissionItemFinished(deviceId: String, seq: Int) { if (seq >= 0) flight += "waypoint $seq" }
            override fun OnTheFirstMissionFinished(deviceId: String) { flight += "first" }
            override fun OnTheLastSecondMissionFinished(deviceId: String) { flight += "last" }
            override fun OnMissionFinished(deviceId: String) { flight += "finished" }
            override fun OnLand(deviceId: String) {}
            override fun OnTakeoff(deviceId: String) {}
        })
        action.armDisArm()
        await("armed") { sim.isArmed() }
        action.sendCommand(VehicleCommand.MISSION_START)
        // Each poll also records vehicle.seq, so currents holds the sequence numbers seen along
        // the way.
        await("mission flown", 20000) { currents.add(vehicle.seq); "finished" in flight }
        // The three waypoints are flown twice, because the jump repeats once, and only then does
        // the mission finish.
        assertEquals(listOf("first", "waypoint 0", "waypoint 1", "last", "waypoint 2",
            "first", "waypoint 0", "waypoint 1", "last", "waypoint 2", "finished"), flight.take(11))
        // The vehicle must have been at the item just before the jump.
        assertTrue(currents.contains(jump.seq() - 1))
        await("landed where the last waypoint is") { !sim.isArmed() }
        // The last waypoint lies east of home; it is converted back to WGS-84, the datum of the
        // sim's position.
        val last = PositionUtil.gcj_To_Gps84(home.wgLat, home.wgLon + 1e-4)
        assertEquals(last.wgLon, sim.position[1], 1e-5)
    }

    @Test
    fun missionsUploadedBothWaysAndDownloadedBack() {
        upload { action.setMissionList(arrayListOf(waypoint(1, 0), waypoint(1, 1))) }
        assertEquals(10f, sim.cruiseSpeed) // MPC_XY_CRUISE from the vehicle settings
        // The plain list upload ends with a return to launch.
        assertEquals(MavCmd.MAV_CMD_NAV_RETURN_TO_LAUNCH, sim.mission.last().command().entry())

        val planned = plan()
        upload { action.setMissionList2(planned) }

        var downloaded: ArrayList<MissionItemInt>? = null
        val downloadProgress = CopyOnWriteArrayList<Double>()
        action.addMissionListDownloadListener(object : VehicleCallbacks.MissionListDownloadListener {
            override fun onMissionDownloadFinishedReturned(deviceId: String, missionItemInts: ArrayList<MissionItemInt>) {
                downloaded = ArrayList(missionItemInts)
            }

            override fun onMissionDownloadProgressReturned(deviceId: String, progress: Double) {
                downloadProgress += progress
            }
        })
        action.requestMissionList()
        await("download") { downloaded != null }
        // The download must report completion as exactly 1.0.
        assertEquals(1.0, downloadProgress.last(), 0.0)
        assertEquals(sim.mission, downloaded)

        val back = MissionController.mavMissionList2Waypoints(downloaded!!)
        // The LAND return type survives the round trip.
        assertEquals(MavWaypointListBean.LAND, back.returnType)
        val points = back.waypointList!!
        assertEquals(3, points.size)
        // 1e-5 degrees is about 1 m.
        planned.waypointList!!.zip(points).forEach { (p, b) ->
            assertEquals(p.latitude, b.latitude, 1e-5)
            assertEquals(p.longitude, b.longitude, 1e-5)
        }
        // The first waypoint's gimbal pitch and camera action survive as well.
        assertEquals(-45f, points[0].gimbalPitch)
        assertEquals("等时拍照", points[0].cameraAction)
        // the jump points at the first waypoint again, as planned
        assertTrue(points[2].isJump)
        assertEquals(1, points[2].jumpTo)
        assertEquals(1, points[2].loopTimes)
    }
}
