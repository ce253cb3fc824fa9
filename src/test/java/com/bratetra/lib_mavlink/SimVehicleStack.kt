/*
 * Base class for link tests: before each test it takes the vehicle manager that the application
 * already built. sim() starts simulated vehicles that the test owns, and after each test they are
 * closed and the UDP link destroyed. await polls, idling the main looper between checks, until a
 * condition holds or the timeout fails the test.
 */
package com.bratetra.lib_mavlink

import android.os.Looper
import com.bratetra.lib_mavlink.link.UDPLink
import com.bratetra.lib_mavlink.vehicle.Vehicle
import com.bratetra.pilotpro.PilotApplication
import com.bratetra.sim.SimVehicle
import org.junit.After
import org.junit.Assert.fail
import org.junit.Before
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The MAVLink stack as PilotApplication creates it (MultiLinkManager(context).initManager()), with
 * simulated vehicles on 127.0.0.1 sending to the ground-station port.
 */
abstract class SimVehicleStack {
    lateinit var manager: MultiLinkManager
    /**
     * Read through manager each time, so it follows the manager set in startStack.
     */
    val action get() = manager.action
    private val sims = mutableListOf<SimVehicle>()

    @Before
    fun startStack() {
        // the application of the manifest (PilotApplication) has made it and bound the port
        manager = (RuntimeEnvironment.getApplication() as PilotApplication).vehicleManager
        // the manager keeps its own 5-s disconnect timeout: a shorter one dropped vehicles whose
        // heartbeats came late on a loaded machine (they came back not logged in, off the screens)
    }

    @After
    fun stopStack() {
        sims.forEach { it.close() }
        (manager.udpVehicleManager.link as? UDPLink)?.destroy()
    }

    /**
     * The port defaults to the system property pilotpro.gcs.port, else 14550, and each sim is
     * recorded for stopStack.
     */
    fun sim(systemId: Int, gcsPort: Int = Integer.getInteger("pilotpro.gcs.port", 14550), lat: Double = 39.9075, lon: Double = 116.3972): SimVehicle =
        SimVehicle(systemId, lat, lon).udp(0, "127.0.0.1", gcsPort).start(200, 100).also { sims += it }

    /** Runs the main looper (where the stack's handler runs) until the condition holds. */
    fun await(what: String, timeoutMs: Long = 10000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            // The condition was just checked after an idle, so a timeout fails only after one last
            // check.
            if (System.currentTimeMillis() > end) fail("Timed out waiting for $what")
            // Sleeps 20 ms between polls so the loop does not spin.
            Thread.sleep(20)
        }
    }

    /**
     * Matched by deviceId, which must equal the sim's uid as a string.
     */
    fun vehicleOf(sim: SimVehicle): Vehicle? =
        action.getVehicleLists().firstOrNull { it.deviceId == sim.uid().toString() }

    fun discover(sim: SimVehicle): Vehicle {
        await("vehicle ${sim.uid()}") { vehicleOf(sim) != null }
        return vehicleOf(sim)!!
    }
}
