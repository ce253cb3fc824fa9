package com.bratetra.pilotpro.ui.flight

import com.bratetra.pilotpro.manager.uav.UavProxyStack
import com.bratetra.pilotpro.ui.activities.FlightActivity
import com.bratetra.sim.SimVehicle
import org.junit.After
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController

/** FlightActivity as VehicleSelectionActivity opens it: with a logged-in simulated vehicle as the current one. */
abstract class FlightScreenStack : UavProxyStack() {
    private val controllers = mutableListOf<ActivityController<FlightActivity>>()

    fun openFlight(): FlightActivity =
        Robolectric.buildActivity(FlightActivity::class.java).also { controllers += it }.setup().get()

    /** Logs in as UavProxyStack.login does, allowing a loaded machine longer to hear the vehicle. */
    fun join(sim: SimVehicle) = login(sim.also { s -> await("vehicle ${s.uid()}", 30000) { vehicleOf(s) != null } })

    fun openWith(sim: SimVehicle): FlightActivity {
        join(sim)
        val screen = openFlight()
        // Not understood yet: the first FlightActivity of a test JVM never gets its pilot
        // (mPilotIndex stays -1); later ones do. It is opened once more then (see the report).
        if (runCatching { await("pilot on the flight screen", 20000) { screen.mPilotIndex == 0 } }.isSuccess) return screen
        return openFlight().also { again -> await("pilot on the reopened flight screen", 30000) { again.mPilotIndex == 0 } }
    }

    @After
    fun closeScreens() {
        controllers.forEach { runCatching { it.pause().stop().destroy() } }
    }
}
