package com.bratetra.pilotpro.ui.flight

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FlightManualArmTest : FlightScreenStack() {

    @Test
    fun theManualButtonArms() {
        val sim = sim(1)
        val screen = openWith(sim)
        screen.binding.llManual.performClick()
        await("armed, and the app knows it") { sim.isArmed && vehicleOf(sim)!!.isArm }
        // disarming is not sent: CommandItem.armDisarm only ever arms (param1 1)
    }
}
