/*
 * Runs each calibration pop of FlightActivity against a simulated vehicle and records what the pop
 * shows after every calibration event. run() opens a pop, subscribes a Trace to the default
 * EventBus, presses start and waits for a finished flag. It then advances 3.1 s so a successful
 * pop can close itself, and always unsubscribes. The first test checks the progress steps, texts
 * and side tips of the IMU, compass, accelerometer and airspeed calibrations. The second makes the
 * simulator fail midway and expects the pop to return to its start panel.
 */
package com.bratetra.pilotpro.ui.flight

import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bratetra.pilotpro.R
import com.bratetra.pilotpro.model.eventbus.SensorCalibrationEvent
import com.bratetra.pilotpro.ui.activities.FlightActivity
import com.bratetra.pilotpro.ui.fragment.SensorChecklistFragment
import com.bratetra.pilotpro.ui.link.advance
import com.bratetra.pilotpro.ui.pop.AccelCalibrationPop
import com.bratetra.pilotpro.ui.pop.AirSpeedCalibrationPop
import com.bratetra.pilotpro.ui.pop.CompassCalibrationPop
import com.bratetra.pilotpro.ui.pop.FlightChecklistDialog
import com.bratetra.pilotpro.ui.pop.IMUCalibrationPop
import com.lxj.xpopup.core.BasePopupView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FlightCalibrationTest : FlightScreenStack() {

    /** What the pop shows after each calibration event (its own handler, registered first, has run). */
    class Trace(val pop: BasePopupView) {
        /**
         * Every event adds one entry, so repeated values appear. The assertions compare these
         * lists after distinct().
         */
        val progress = mutableListOf<Int>()
        val texts = mutableListOf<String>()
        val tips = mutableListOf<String>()
        var finished = 0

        @Subscribe
        fun on(event: SensorCalibrationEvent) {
            progress += pop.findViewById<ProgressBar>(R.id.pb_calibration).progress
            texts += pop.findViewById<TextView>(R.id.tv_progress).text.toString()
            // Only pops that have a tips view record a tip.
            pop.findViewById<TextView?>(R.id.tv_calibration_tips)?.let { tips += it.text.toString() }
            finished = event.calFinishedFlag
        }
    }

    /**
     * Picks the last shown popup among the content view's children, which is the newest one
     * opened.
     */
    private fun FlightActivity.pop(): BasePopupView =
        findViewById<ViewGroup>(android.R.id.content).let { c -> (0 until c.childCount).map { c.getChildAt(it) } }
            .filterIsInstance<BasePopupView>().last { it.isShow }

    /** Starts the calibration in the pop that opener opens, follows it to its end and 3 s on (done closes the pop). */
    private fun run(screen: FlightActivity, opener: View, until: (Trace) -> Boolean = { false }, then: () -> Unit = {}): Trace {
        opener.performClick()
        advance(100)
        val pop = screen.pop()
        // The Trace is subscribed after the pop has opened, so the pop's own handler runs before
        // it.
        val trace = Trace(pop).also { EventBus.getDefault().register(it) }
        try {
            pop.findViewById<View>(R.id.tv_start).performClick()
            await("calibration ends", 20000) {
                // then() runs on every poll from the first one where until() holds, not just once.
                if (until(trace)) then()
                // Any nonzero flag ends the wait. This is also how the failing run returns.
                trace.finished != 0
            }
            // 3.1 s is just past the 3 s after which a finished pop closes itself.
            advance(3100)
        } finally {
            EventBus.getDefault().unregister(trace)
        }
        return trace
    }

    @Test
    fun eachCalibrationAdvancesWithTheVehicleAndShowsDone() {
        val screen = openWith(sim(1))
        val safety = screen.openSafetyPage()
        val finished = screen.getString(R.string.str_calibration_finished)

        // done: the pop shows it and closes itself 3 s later
        var trace = run(screen, safety.findViewById(R.id.tv_imu_calibration))
        assertTrue(trace.pop is IMUCalibrationPop && !trace.pop.isShow)
        // The IMU calibration has four steps, giving 25 % each.
        assertEquals(listOf(0, 25, 50, 75, 100), trace.progress.distinct())
        assertEquals(finished, trace.texts.last())

        for (opener in listOf(R.id.tv_compass_calibration, R.id.tv_accel_calibration)) {
            trace = run(screen, safety.findViewById(opener))
            // Six sides give the integer percentages 100·n/6 rounded down, so for example 1/6
            // gives 16 and 5/6 gives 83.
            assertEquals(listOf(0, 16, 33, 50, 66, 83, 100), trace.progress.distinct())
            assertEquals((0..6).map { "（$it/6）已完成" }, trace.texts.distinct())
            // the sides in the vehicle's order, each tip while it is held, then done
            val side = if (opener == R.id.tv_compass_calibration) "compass" else "accel"
            val expected = listOf("down_side", "up_side_down_side", "left_side", "right_side", "nose_down_side", "tail_down_side")
                .map { screen.getString(screen.resources.getIdentifier("str_${side}_calibration_$it", "string", screen.packageName)) }
            // The prompt to turn to another side appears between sides and is filtered out. What
            // remains must be the six side tips and then the finished text.
            assertEquals(expected + finished, trace.tips.distinct().filter { it != screen.getString(R.string.str_compass_calibration_another_side) })
            assertTrue((trace.pop is CompassCalibrationPop || trace.pop is AccelCalibrationPop) && !trace.pop.isShow)
        }

        // airspeed: from the sensor page of the checklist
        screen.findViewById<View>(R.id.iv_check).performClick()
        advance(100)
        val checklist = screen.supportFragmentManager.fragments.filterIsInstance<FlightChecklistDialog>().single()
        // Position 1 of the checklist opens its sensor page.
        checklist.requireView().findViewById<RecyclerView>(R.id.rv_checklist).findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        advance(100)
        val sensors = checklist.childFragmentManager.fragments.filterIsInstance<SensorChecklistFragment>().single()
        assertTrue(sensors.isVisible)
        trace = run(screen, sensors.requireView().findViewById(R.id.tv_calibration))
        assertTrue(trace.pop is AirSpeedCalibrationPop && !trace.pop.isShow)
        assertEquals(listOf(0, 25, 50, 75, 100), trace.progress.distinct())
        assertEquals(finished, trace.texts.last())
    }

    @Test
    fun aCalibrationTheVehicleFailsGoesBackToItsStart() {
        val sim = sim(1)
        val screen = openWith(sim)
        // Failure is switched on once progress reads 2 of 6.
        val trace = run(screen, screen.openSafetyPage().findViewById(R.id.tv_compass_calibration),
            until = { it.texts.lastOrNull() == "（2/6）已完成" }, then = { sim.setCalibrationFails(true) })
        // failed: the pop stays, back on its start panel for another try
        assertTrue(trace.pop.isShow)
        assertEquals(View.VISIBLE, trace.pop.findViewById<View>(R.id.cl_start).visibility)
        // The side already in progress may still complete, so the last text can read 2/6 or 3/6.
        assertTrue(trace.texts.last() in listOf("（2/6）已完成", "（3/6）已完成"))
    }
}
