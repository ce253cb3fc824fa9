/*
 * Checks that safety settings reach a simulated vehicle, are read back and show again when their
 * pages reopen. The settings are edited in the flight screen's settings dialog and in the
 * checklist's protection page. A further test checks that those dialogs survive recreation of the
 * activity. openSafetyPage and openRcLoss follow the pilot's taps: the settings button, then the
 * safety fragment, then the RC-loss detail dialog. Values are asserted on both sides: in the
 * simulator's parameters, and in action's cached copies once they have been read back. Each test
 * waits for the needed parameters to be cached before opening a page, so the page starts from
 * vehicle values.
 */
package com.bratetra.pilotpro.ui.flight

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import com.google.android.material.tabs.TabLayout
import com.bratetra.pilotpro.R
import com.bratetra.pilotpro.ui.activities.FlightActivity
import androidx.recyclerview.widget.RecyclerView
import com.bratetra.pilotpro.ui.fragment.ProtectionChecklistFragment
import com.bratetra.pilotpro.ui.fragment.SafetySettingFragment
import com.bratetra.pilotpro.ui.pop.FlightChecklistDialog
import com.bratetra.pilotpro.ui.link.advance
import com.bratetra.pilotpro.ui.pop.GlobalSettingDialog
import com.bratetra.pilotpro.ui.pop.RCSettingDialog
import com.bratetra.pilotpro.ui.pop.BatterySettingDialog
import com.bratetra.pilotpro.ui.pop.GCSettingDialog
import com.bratetra.pilotpro.ui.fragment.FpvSettingFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The safety page of the settings that the flight screen's settings button opens. */
fun FlightActivity.openSafetyPage(): View {
    // last() picks the most recently added SafetySettingFragment when more than one is among the
    // activity's fragments.
    findViewById<View>(R.id.iv_more_setting).performClick()
    advance(100)
    return supportFragmentManager.fragments.filterIsInstance<SafetySettingFragment>().last().requireView()
}

@RunWith(RobolectricTestRunner::class)
class FlightSafetySettingsTest : FlightScreenStack() {

    private fun tap(view: View) {
        // Sends a down and an up event at (1,1), both with the same timestamp, through
        // dispatchTouchEvent, so the switch reacts to touch handling instead of performClick; each
        // event is recycled once dispatched.
        val now = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            MotionEvent.obtain(now, now, action, 1f, 1f, 0).also { view.dispatchTouchEvent(it) }.recycle()
        }
    }

    private fun openRcLoss(screen: FlightActivity, safety: View): View {
        // Tapping the RC failsafe row opens RCSettingDialog; last() takes the newest one, as this
        // dialog is opened twice in a test.
        safety.findViewById<View>(R.id.cl_rc_failsafe_action_detail).performClick()
        advance(100)
        return screen.supportFragmentManager.fragments.filterIsInstance<RCSettingDialog>().last().requireView()
    }

    @Test
    fun geofenceAndRcLossSetOnTheSafetyPageReachTheVehicleAndShowOnReopening() {
        val sim = sim(1)
        val screen = openWith(sim)
        // Waits until the app's own copy of the parameters exists, so the safety page has vehicle
        // values to show when it opens.
        await("parameters") { action.getParam("GF_MAX_VER_DIST") != null && action.getParam("COM_RC_LOSS_T") != null }
        var safety = screen.openSafetyPage()
        // the switches turn the limits on (100 m), then the pilot types the values and picks RTL
        tap(safety.findViewById<SwitchCompat>(R.id.sw_max_distance))
        tap(safety.findViewById<SwitchCompat>(R.id.sw_max_height))
        advance(200)
        // Turning the distance switch on fills in the 100 m default before the pilot types 500.
        assertEquals("100", safety.findViewById<EditText>(R.id.et_max_distance).text.toString())
        safety.findViewById<EditText>(R.id.et_max_distance).setText("500")
        safety.findViewById<EditText>(R.id.et_max_height).setText("120")
        safety.findViewById<View>(R.id.tv_rtl).performClick()
        var rc = openRcLoss(screen, safety)
        // The timeout bar works in tenths of a second: progress 25 becomes COM_RC_LOSS_T 2.5, and
        // the reopened dialog shows 2.5s with progress 25.
        rc.findViewById<SeekBar>(R.id.sb_rc_loss_timeout).progress = 25
        rc.findViewById<View>(R.id.tv_land).performClick()
        await("vehicle holds them") {
            sim.getParam("GF_ACTION").paramValue().toBits() == 3 && sim.getParam("GF_MAX_HOR_DIST").paramValue() == 500f &&
                sim.getParam("GF_MAX_VER_DIST").paramValue() == 120f &&
                sim.getParam("NAV_RCL_ACT").paramValue().toBits() == 3 && sim.getParam("COM_RC_LOSS_T").paramValue() == 2.5f
        }
        // (the action is set after the timeout, so it is read back last)
        await("read back") {
            action.getParam("COM_RC_LOSS_T")!!.paramValue() == 2.5f && action.getParam("NAV_RCL_ACT")!!.paramValue().toBits() == 3
        }
        rc.findViewById<View>(R.id.iv_back).performClick()
        advance(100)
        // Leaving the RC dialog updates the safety page's summary of the chosen RC-loss action.
        assertEquals(screen.getString(R.string.str_land), safety.findViewById<TextView>(R.id.tv_rc_current_failsafe_action).text)

        // The settings dialog is dismissed and opened anew, so the values asserted below must come
        // from kept state or the vehicle, not from the views the test typed into.
        screen.supportFragmentManager.fragments.filterIsInstance<GlobalSettingDialog>().single().dismiss()
        advance(100)
        safety = screen.openSafetyPage()
        assertEquals("500", safety.findViewById<EditText>(R.id.et_max_distance).text.toString())
        assertEquals("120", safety.findViewById<EditText>(R.id.et_max_height).text.toString())
        assertTrue(safety.findViewById<SwitchCompat>(R.id.sw_max_height).isChecked)
        assertEquals(screen.getColor(R.color.black), safety.findViewById<TextView>(R.id.tv_rtl).currentTextColor)
        assertEquals(screen.getString(R.string.str_land), safety.findViewById<TextView>(R.id.tv_rc_current_failsafe_action).text)
        rc = openRcLoss(screen, safety)
        assertEquals("2.5s", rc.findViewById<TextView>(R.id.tv_rc_loss_timeout_progress).text.toString())
        assertEquals(25, rc.findViewById<SeekBar>(R.id.sb_rc_loss_timeout).progress)
    }

    @Test
    fun returnHeightTypedOnTheChecklistsProtectionPageReachesTheVehicleAndShowsOnReopening() {
        val sim = sim(1)
        val screen = openWith(sim)
        await("parameters") { action.getParam("RTL_RETURN_ALT") != null }
        // Opens the checklist and selects row 5, then finds the protection page by type rather
        // than by child index.
        fun openProtection(): EditText {
            screen.findViewById<View>(R.id.iv_check).performClick()
            advance(100)
            val checklist = screen.supportFragmentManager.fragments.filterIsInstance<FlightChecklistDialog>().single()
            checklist.requireView().findViewById<RecyclerView>(R.id.rv_checklist).findViewHolderForAdapterPosition(5)!!.itemView.performClick()
            advance(100)
            return checklist.childFragmentManager.fragments.filterIsInstance<ProtectionChecklistFragment>().single()
                .requireView().findViewById(R.id.et_return_height)
        }
        var field = openProtection()
        await("read from the vehicle") { field.text.toString() == "30.00" }
        field.requestFocus()
        field.setText("45")
        await("vehicle holds it") { sim.getParam("RTL_RETURN_ALT").paramValue() == 45f }
        // The checklist test shows that the page's refresh leaves a focused field alone; focus is
        // dropped here before the checklist closes.
        field.clearFocus()
        screen.supportFragmentManager.fragments.filterIsInstance<FlightChecklistDialog>().single().requireView()
            .findViewById<View>(R.id.iv_back).performClick()
        advance(100)
        // The freshly opened checklist must show 45.00, the typed 45 in the same two-decimal form
        // as the starting 30.00.
        field = openProtection()
        await("read back") { field.text.toString() == "45.00" }
    }

    @Test
    fun checklistSettingsAndTheirDialogsOpenWhenTheScreenIsRecreatedAreRestored() {
        // Opens the checklist, then the settings dialog with its RC and GS detail dialogs, the
        // ll_power target and the settings' second tab, so every fragment type listed below is
        // live before recreation.
        val screen = openWith(sim(1))
        screen.findViewById<View>(R.id.iv_check).performClick()
        advance(100)
        val safety = screen.openSafetyPage()
        safety.findViewById<View>(R.id.cl_rc_failsafe_action_detail).performClick()
        safety.findViewById<View>(R.id.cl_gs_failsafe_action_detail).performClick()
        screen.findViewById<View>(R.id.ll_power).performClick()
        screen.supportFragmentManager.fragments.filterIsInstance<GlobalSettingDialog>().single().requireView()
            .findViewById<TabLayout>(R.id.tl_select).getTabAt(1)!!.select()
        advance(100)
        // a rotation: the system rebuilds each fragment through its no-argument constructor
        val restored = recreate(screen).also { advance(100) }.supportFragmentManager.fragments
        for (type in listOf(FlightChecklistDialog::class, GlobalSettingDialog::class, SafetySettingFragment::class,
                FpvSettingFragment::class, RCSettingDialog::class, GCSettingDialog::class, BatterySettingDialog::class)) {
            assertTrue(type.simpleName, restored.any { type.isInstance(it) })
        }
        // The restored checklist holds seven child pages, one for each of the rows 0 to 6.
        assertEquals(7, restored.filterIsInstance<FlightChecklistDialog>().single().childFragmentManager.fragments.size)
    }
}
