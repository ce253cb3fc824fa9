package com.bratetra.pilotpro.ui.flight

import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import com.bratetra.pilotpro.R
import com.bratetra.sim.SimVehicle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FlightMissionTest : FlightScreenStack() {

    @Test
    fun aPlannedRouteIsUploadedFlownWithProgressAndEndsLanded() {
        val sim = sim(1)
        val screen = openWith(sim)
        planAndUpload(screen)
        assertTrue(sim.mission.size >= 2)
        sim.setTimeScale(5f)
        slideToTakeOff(screen, sim)
        await("in the air", 20000) { sim.isInAir }
        assertEquals(View.VISIBLE, screen.binding.ivLand.visibility)
        assertEquals(View.GONE, screen.binding.llTakeoff.visibility)
        await("live height on the flying layer") {
            screen.binding.viewFlightInfo.tvFlyHeight.text.toString().filter { it.isDigit() }.trimStart('0').isNotEmpty()
        }
        await("waypoint progress: the last of two reached", 20000) {
            screen.binding.flightTitle.tvMode?.text.toString().endsWith(" 2/2") && screen.binding.ivReturn.visibility == View.GONE
        }
        await("landed and disarmed at the mission's end (return item)", 30000) { !sim.isArmed && !sim.isInAir }
        await("mission-completed dialog, flying layer left") {
            screen.findViewById<TextView>(R.id.tv_tip_content)?.text.toString().endsWith("完成航线") &&
                screen.binding.ivLand.visibility == View.GONE
        }
    }

    @Test
    fun slideToReturnDuringTheMissionReturnsHomeAndLands() {
        val sim = sim(1)
        val screen = openWith(sim)
        planAndUpload(screen)
        slideToTakeOff(screen, sim)
        await("in the air", 20000) { sim.isInAir }
        screen.binding.ivLand.performClick()
        val slider = screen.findViewById<View>(R.id.iv_take_off)
        touch(slider, MotionEvent.ACTION_DOWN, 0f, 0f)
        touch(slider, MotionEvent.ACTION_MOVE, 2000f, 0f)
        touch(slider, MotionEvent.ACTION_UP, 2000f, 0f)
        await("returning") { sim.customMode[1] == SimVehicle.SUB_RTL || sim.customMode[1] == SimVehicle.SUB_LAND }
        await("landed at home", 90000) { !sim.isInAir && screen.binding.ivLand.visibility == View.GONE }
    }
}
