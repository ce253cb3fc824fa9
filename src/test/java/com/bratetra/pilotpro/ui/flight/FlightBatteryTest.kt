/*
 * Checks that the battery and ground-station-loss dialogs of FlightActivity write vehicle
 * parameters only when a value changes, and that they show what the vehicle holds. Each test logs
 * a simulated vehicle in, waits for its parameters, opens the screen and reaches the dialog by
 * clicking. It then inspects both the dialog's views and the simulator's parameters or the
 * ParamSet messages it heard. In each opener, last() picks the newest dialog instance, because a
 * closed one can still be in the fragment list.
 */
package com.bratetra.pilotpro.ui.flight

import android.view.View
import android.widget.SeekBar
import com.bratetra.pilotpro.R
import com.bratetra.pilotpro.manager.uav.UavProxyStack
import com.bratetra.pilotpro.ui.activities.FlightActivity
import com.bratetra.pilotpro.ui.link.advance
import com.bratetra.pilotpro.ui.fragment.SafetySettingFragment
import com.bratetra.pilotpro.ui.pop.BatterySettingDialog
import com.bratetra.pilotpro.ui.pop.GCSettingDialog
import android.widget.TextView
import io.dronefleet.mavlink.common.ParamSet
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FlightBatteryTest : UavProxyStack() {

    @Test
    fun batteryDialogClosedUnchangedLeavesTheThresholdsAndAMovedBarSetsOne() {
        val sim = sim(1)
        login(sim)
        // The dialog starts from the proxy's copy of the parameters, so they must be present
        // before it opens.
        await("parameters") { action.getParam("BAT_EMERGEN_THR") != null }
        // opened as VehicleSelectionActivity opens it: no extras
        val activity = Robolectric.buildActivity(FlightActivity::class.java).setup().get()
        advance(100)
        fun openBattery(): View {
            activity.findViewById<View>(R.id.ll_power).performClick()
            advance(100)
            return activity.supportFragmentManager.fragments.filterIsInstance<BatterySettingDialog>().last().requireView()
        }
        // Clearing heard messages means only what the dialog sends from here on is checked.
        sim.clearHeard()
        var dialog = openBattery()
        // BAT_LOW_THR 0.15 appears as bar progress 15.
        assertEquals(15, dialog.findViewById<SeekBar>(R.id.sb_low_power_warning).progress)
        dialog.findViewById<View>(R.id.iv_back).performClick()
        advance(100)
        // The sleep gives a stray ParamSet time to arrive before the check that none was sent.
        Thread.sleep(300)
        assertTrue(sim.heard().none { it is ParamSet && it.paramId().startsWith("BAT_") })

        dialog = openBattery()
        dialog.findViewById<SeekBar>(R.id.sb_low_power_warning).progress = 25
        dialog.findViewById<View>(R.id.iv_back).performClick()
        advance(100)
        // Progress 25 becomes 0.25 on the vehicle. The critical and emergency thresholds must stay
        // at their earlier 0.07 and 0.05.
        await("threshold set") { sim.getParam("BAT_LOW_THR").paramValue() == 0.25f }
        assertEquals(0.07f, sim.getParam("BAT_CRIT_THR").paramValue())
        assertEquals(0.05f, sim.getParam("BAT_EMERGEN_THR").paramValue())
    }

    @Test
    fun groundStationLossSetFromTheSafetyPageReachesTheVehicleAndShowsOnReopening() {
        val sim = sim(1)
        login(sim)
        await("parameters") { action.getParam("COM_DL_LOSS_T") != null }
        val activity = Robolectric.buildActivity(FlightActivity::class.java).setup().get()
        advance(100)
        activity.findViewById<View>(R.id.iv_more_setting).performClick()
        advance(100)
        val safety = activity.supportFragmentManager.fragments.filterIsInstance<SafetySettingFragment>().single()
        fun openGcLoss(): View {
            safety.requireView().findViewById<View>(R.id.cl_gs_failsafe_action_detail).performClick()
            advance(100)
            return activity.supportFragmentManager.fragments.filterIsInstance<GCSettingDialog>().last().requireView()
        }
        var dialog = openGcLoss()
        // The timeout text starts from the vehicle's current COM_DL_LOSS_T.
        assertEquals("10s", dialog.findViewById<TextView>(R.id.tv_gc_loss_timeout_progress).text.toString())
        // Moving the bar to progress 15 results in a 20 s timeout on the vehicle, as the wait
        // below checks.
        dialog.findViewById<SeekBar>(R.id.sb_gc_loss_timeout).progress = 15
        dialog.findViewById<View>(R.id.tv_land).performClick()
        await("vehicle holds it") {
            // Both parameters are integers, so they are compared by their bits: action 3 from the
            // land choice and timeout 20.
            sim.getParam("NAV_DLL_ACT").paramValue().toBits() == 3 && sim.getParam("COM_DL_LOSS_T").paramValue().toBits() == 20
        }
        dialog.findViewById<View>(R.id.iv_back).performClick()
        advance(100)
        // The reopened dialog reads the proxy's copy of the parameter. So the copy must hold 20
        // before the dialog is opened again.
        await("read back") { action.getParam("COM_DL_LOSS_T")!!.paramValue().toBits() == 20 }
        dialog = openGcLoss()
        assertEquals("20s", dialog.findViewById<TextView>(R.id.tv_gc_loss_timeout_progress).text.toString())
    }
}
