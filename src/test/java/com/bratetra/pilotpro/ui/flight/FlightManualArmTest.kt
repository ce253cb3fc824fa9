/*
 * Taps the manual button twice and waits for armed, then disarmed. Each state must hold both on
 * the simulated vehicle and in the app's own vehicle state.
 */
package com.bratetra.pilotpro.ui.flight

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FlightManualArmTest : FlightScreenStack() {

    @Test
    fun theManualButtonArmsAndDisarms() {
        val sim = sim(1)
        val screen = openWith(sim)
        screen.binding.llManual.performClick()
        await("armed, and the app knows it") { sim.isArmed && vehicleOf(sim)!!.isArm }
        screen.binding.llManual.performClick()
        await("disarmed, and the app knows it") { !sim.isArmed && !vehicleOf(sim)!!.isArm }
    }
}
