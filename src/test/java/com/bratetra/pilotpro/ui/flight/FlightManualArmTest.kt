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
        await("armed") { sim.isArmed }
        screen.binding.llManual.performClick()
        await("disarmed") { !sim.isArmed }
    }
}
