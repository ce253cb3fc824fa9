/*
 * Checks vehicle discovery and the link's life cycle against simulated vehicles. A second system
 * id adds a second vehicle, a silent vehicle drops out after the manager's timeout and returns
 * when it speaks again, and relink keeps the ground-station heartbeat going. A vehicle that only
 * listens is reached by aiming the link at its port.
 */
package com.bratetra.lib_mavlink

import com.bratetra.lib_mavlink.vehicle.VehicleCallbacks
import com.bratetra.lib_mavlink.vehicle.VehicleManager
import io.dronefleet.mavlink.minimal.Heartbeat
import io.dronefleet.mavlink.minimal.MavType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class VehicleLinkTest : SimVehicleStack() {

    @Test
    fun discoversOneVehicleThenASecondWithAnotherSystemId() {
        var changes = 0
        action.addVehicleListener(object : VehicleCallbacks.VehicleListener {
            override fun OnVehicleListChanged() {
                changes++
            }
        })
        val first = discover(sim(1))
        assertEquals(1, first.systemId)
        // At least one list-change callback must have fired by the time the first vehicle is
        // found.
        assertTrue(changes > 0)
        assertEquals(1, action.getVehicleLists().size)

        val second = discover(sim(2))
        assertEquals(2, second.systemId)
        assertEquals(listOf(1, 2), action.getVehicleLists().map { it.systemId }.sorted())
        // The name arrives after discovery, with the parameter list, so it is awaited.
        await("the name from SYS_AUTOSTART 4001 in the parameter list") { second.name == "F450" }
    }

    @Test
    fun silentVehicleIsRemovedAfterTheTimeoutAndComesBack() {
        val sim = sim(1)
        discover(sim)
        action.selectVehicle(0)
        assertNotNull(action.currentVehicle())
        var lost = false
        action.addCurrentVehicleDatalinkListener(object : VehicleCallbacks.CurrentVehicleDatalinkListener {
            override fun onCurrentDatalinkDisconnect() {
                lost = true
            }
        })

        sim.setSilent(true)
        // 15 s leaves room over the 5-s timeout on a slow machine.
        await("removal after the 5-s timeout", 15000) { action.getVehicleLists().isEmpty() }
        // Removing the selected vehicle also reports a lost data link.
        assertTrue(lost)

        sim.setSilent(false)
        discover(sim)
    }

    @Test
    fun relinkSucceedsAndTheGroundStationHeartbeatGoesOn() {
        val sim = sim(1)
        discover(sim)
        assertEquals(VehicleManager.LINK_SUCCESS, manager.relink())
        // Forgets earlier packets so only heartbeats sent after relink count.
        sim.clearHeard()
        val heartbeat = sim.awaitHeard(Heartbeat::class.java, { it.type().entry() == MavType.MAV_TYPE_GCS }, 3000)
        assertNotNull("no ground-station heartbeat after relink", heartbeat)
        discover(sim)
    }

    @Test
    fun udpLinkTargetMakesAListeningVehicleHearTheGroundStation() {
        val listening = sim(3, gcsPort = 0)
        action.udpLinkTarget("127.0.0.1", listening.localPort)
        assertNotNull(listening.awaitHeard(Heartbeat::class.java, { it.type().entry() == MavType.MAV_TYPE_GCS }, 3000))
        // it answers to the address it heard the ground station from: the link's own port
        discover(listening)
    }
}
