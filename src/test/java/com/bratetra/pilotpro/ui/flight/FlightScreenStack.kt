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
        // the first screen of a run can take longer to set up than the link's timeout: then log in again
        if (runCatching { await("pilot on the flight screen", 10000) { screen.mPilotIndex == 0 } }.isFailure) join(sim)
        await("pilot on the flight screen", 60000) { screen.mPilotIndex == 0 }
        return screen
    }

    @After
    fun closeScreens() {
        controllers.forEach { runCatching { it.pause().stop().destroy() } }
    }
}
