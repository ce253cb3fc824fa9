/*
 * Flies planned waypoint routes on a simulated vehicle through the flight screen. The first test
 * runs two routes in one session and follows the " n/m" progress that the title appends to the
 * mode. The second slides to return mid-route and waits for the landing at home. Both routes are
 * planned and uploaded with planAndUpload and started with slideToTakeOff from FlightScreenStack.
 */
package com.bratetra.pilotpro.ui.flight

import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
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
    fun plannedRoutesAreUploadedFlownWithProgressAndEndLanded() {
        val sim = sim(1)
        val screen = openWith(sim)
        // The sim runs five times faster so that whole routes finish within the waits.
        sim.setTimeScale(5f)
        // the waypoint progress shown after the mode in the title, as it changes
        val progress = mutableListOf<String>()
        // Records each new progress suffix once. The regex takes a trailing " digits/digits", and
        // a value equal to the last one kept is dropped, so a title set to end in " 1/2" twice
        // yields one " 1/2".
        screen.binding.flightTitle.tvMode!!.doAfterTextChanged { text ->
            Regex(" \\d+/\\d+$").find(text.toString())?.value?.let { if (progress.lastOrNull() != it) progress += it }
        }
        // two missions in one session: the second counts its progress from its own first waypoint
        repeat(2) { mission ->
            planAndUpload(screen)
            // Cleared after the upload, so the second route's check cannot match entries left by
            // the first.
            progress.clear()
            assertTrue(sim.mission.size >= 2)
            slideToTakeOff(screen)
            await("in the air", 20000) { sim.isInAir }
            assertEquals(View.VISIBLE, screen.binding.ivLand.visibility)
            assertEquals(View.GONE, screen.binding.llTakeoff.visibility)
            await("live height on the flying layer") {
                // Keeps only the digits and trims leading zeros: "0.0 m" becomes "" and fails,
                // while "12.5 m" becomes "125" and passes.
                screen.binding.viewFlightInfo.tvFlyHeight.text.toString().filter { it.isDigit() }.trimStart('0').isNotEmpty()
            }
            // from " 0/2" at the take-off to the last of two reached (the title may still show the last mission's)
            await("mission $mission: progress 0/2, 1/2, 2/2", 20000) {
                // ivReturn must be gone while the route runs, so return was not triggered.
                progress.takeLast(3) == listOf(" 0/2", " 1/2", " 2/2") && screen.binding.ivReturn.visibility == View.GONE
            }
            await("landed and disarmed at the mission's end (return item)", 30000) { !sim.isArmed && !sim.isInAir }
            await("mission-completed dialog, flying layer left") {
                screen.findViewById<TextView>(R.id.tv_tip_content)?.text.toString().endsWith("完成航线") &&
                    screen.binding.ivLand.visibility == View.GONE
            }
        }
    }

    @Test
    fun slideToReturnDuringTheMissionReturnsHomeAndLands() {
        val sim = sim(1)
        val screen = openWith(sim)
        planAndUpload(screen)
        slideToTakeOff(screen)
        await("in the air", 20000) { sim.isInAir }
        // ivLand brings up the slider. Dragging it 2000 px to the right carries it past its end,
        // as a full swipe does.
        screen.binding.ivLand.performClick()
        val slider = screen.findViewById<View>(R.id.iv_take_off)
        touch(slider, MotionEvent.ACTION_DOWN, 0f, 0f)
        touch(slider, MotionEvent.ACTION_MOVE, 2000f, 0f)
        touch(slider, MotionEvent.ACTION_UP, 2000f, 0f)
        // customMode[1] is the sub-mode. Either RTL or land counts, since the vehicle may already
        // have reached home and begun landing.
        await("returning") { sim.customMode[1] == SimVehicle.SUB_RTL || sim.customMode[1] == SimVehicle.SUB_LAND }
        await("landed at home", 90000) { !sim.isInAir && screen.binding.ivLand.visibility == View.GONE }
    }
}
