/*
 * Drives the flight screen's pre-flight checklist dialog under Robolectric against a simulated
 * vehicle, one page at a time. Each test opens the screen through FlightScreenStack.openWith and
 * opens the dialog from the check icon. It selects a page by tapping that page's row, then reads
 * the page's views and the row's status icon. A page is confirmed by its sw_check switch. The
 * confirmation shows in the row icon and, once the dialog closes, in the screen's check icon. The
 * vehicle side is checked through the simulator's parameters and motor-test record, using await,
 * because pages and the dialog refresh on real timers.
 */
package com.bratetra.pilotpro.ui.flight

import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bratetra.pilotpro.R
import com.bratetra.pilotpro.model.FlightChecklistData
import com.bratetra.pilotpro.ui.activities.FlightActivity
import com.bratetra.pilotpro.ui.link.advance
import com.bratetra.pilotpro.ui.link.shownPopup
import com.bratetra.pilotpro.ui.pop.CommonBlackPop
import com.bratetra.pilotpro.ui.pop.FlightChecklistDialog
import com.bratetra.pilotpro.ui.widget.NumberDisplayPanelView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class FlightChecklistTest : FlightScreenStack() {

    /** The results are process-wide: each test starts as a new process would, with none confirmed. */
    @Before
    fun noneConfirmed() {
        // FlightScreenStack.planAndUpload sets all seven results true, and a test run after it in
        // the same process would otherwise open with pages already passed.
        FlightChecklistData.run {
            setManualCheck(false); setSensorCheck(false); setCompassCheck(false); setJoystickCheck(false)
            setActuatorCheck(false); setProtectionCheck(false); setTaskLoadCheck(false)
        }
    }

    /**
     * Compares by constantState, which drawables loaded from the same resource share, so the
     * view's current image matches a fresh load of res; a view with no drawable gives false
     * instead of throwing.
     */
    private fun ImageView.shows(res: Int) = drawable?.constantState == ContextCompat.getDrawable(context, res)!!.constantState

    /**
     * The dialog is found among the activity's fragments by type; single() fails the test when it
     * is missing or present twice.
     */
    private fun FlightActivity.openChecklist(): FlightChecklistDialog {
        binding.ivCheck.performClick()
        advance(100)
        return supportFragmentManager.fragments.filterIsInstance<FlightChecklistDialog>().single()
    }

    /** Selects the row of the page (as the pilot taps it in the list) and returns the page's view. */
    private fun FlightChecklistDialog.page(index: Int): View {
        // The short advance before the lookup gives the list time to bind its rows;
        // findViewHolderForAdapterPosition returns null for an unbound row, and the !! would then
        // throw.
        advance(10)
        requireView().findViewById<RecyclerView>(R.id.rv_checklist).findViewHolderForAdapterPosition(index)!!.itemView.performClick()
        advance(100)
        // Child fragments are read at the same index as the row, so this relies on the dialog
        // holding its pages in list order; isVisible confirms the tap switched to that page.
        val page = childFragmentManager.fragments[index]
        assertTrue(page.isVisible)
        return page.requireView()
    }

    /**
     * Returns the row's iv_status image, the only place the dialog's own verdict on a page is
     * read.
     */
    private fun FlightChecklistDialog.rowStatus(index: Int): ImageView {
        advance(10)
        return requireView().findViewById<RecyclerView>(R.id.rv_checklist)
            .findViewHolderForAdapterPosition(index)!!.itemView.findViewById(R.id.iv_status)
    }

    /** Real time passing with the main looper running (the pages' and the dialog's timers are real). */
    private fun runFor(ms: Long) = (System.currentTimeMillis() + ms).let { end -> await("$ms ms", ms + 5000) { System.currentTimeMillis() >= end } }

    /**
     * A page counts as passed only when its row shows ic_check_ok; any other image, or none, gives
     * false.
     */
    private fun FlightChecklistDialog.passes(index: Int) = rowStatus(index).shows(R.mipmap.ic_check_ok)

    @Test
    fun sensorAnglesKeepTheirDotWhereTheLocaleWritesAComma() {
        // The default locale is process-wide, so it is restored in finally even when an assertion
        // fails.
        val saved = Locale.getDefault()
        Locale.setDefault(Locale.GERMANY)
        try {
            val page = openWith(sim(1)).openChecklist().page(FlightChecklistDialog.SENSOR_CHECK_INDEX)
            val yaw = page.findViewById<NumberDisplayPanelView>(R.id.n_yaw)
            // heading 0 (one decimal, four cells): 000.0
            await("heading shown") { yaw.adapter.data.joinToString("") { it.item.toString() } == "0000" }
            // Index 2 is the only cell with a dot, so the four zero cells read 000.0; the German
            // locale's decimal comma must not move or drop it.
            assertEquals(listOf(2), yaw.adapter.data.indices.filter { yaw.adapter.data[it].hasDot })
        } finally {
            Locale.setDefault(saved)
        }
    }

    @Test
    fun aHealthyVehiclePassesEveryPageAndTheCheckIconFollows() {
        val sim = sim(1)
        val screen = openWith(sim)
        val dialog = screen.openChecklist()
        // Indexes 0 to 6 cover all seven pages; the when adds checks of their own for five of them
        // before the common confirm step.
        for (index in 0..6) {
            val page = dialog.page(index)
            when (index) {
                FlightChecklistDialog.SENSOR_CHECK_INDEX -> await("sensors green") {
                    listOf(R.id.iv_datalink, R.id.iv_accelerometer, R.id.iv_gyroscope, R.id.iv_rtk_or_gps)
                        .all { page.findViewById<ImageView>(it).shows(R.drawable.ic_checklist_green_status) }
                }
                FlightChecklistDialog.COMPASS_CHECK_INDEX -> await("compass and GNSS green") {
                    listOf(R.id.iv_compass, R.id.iv_compass_gnss_status)
                        .all { page.findViewById<ImageView>(it).shows(R.drawable.ic_checklist_green_status) }
                }
                FlightChecklistDialog.MANUAL_CHECK_INDEX -> assertEquals(9, page.findViewById<RecyclerView>(R.id.rv_check).adapter!!.itemCount)
                FlightChecklistDialog.PROTECTION_CHECK_INDEX -> {
                    val height = page.findViewById<EditText>(R.id.et_return_height)
                    // The field starts from the vehicle's RTL_RETURN_ALT, written with two
                    // decimals.
                    await("return height read from the vehicle") { height.text.toString() == "30.00" }
                    // Focus is given before typing; the later runFor check relies on the page's
                    // refresh leaving this focused field untouched.
                    height.requestFocus()
                    height.setText("45")
                    page.findViewById<View>(R.id.sw_data_link_interrupt).performClick()
                    await("vehicle holds them") {
                        // NAV_DLL_ACT is compared by the float's raw bits, so its value is read as
                        // an integer carried in the float, while RTL_RETURN_ALT is compared as a
                        // plain float.
                        sim.getParam("RTL_RETURN_ALT").paramValue() == 45f && sim.getParam("NAV_DLL_ACT").paramValue().toBits() == 2
                    }
                    runFor(1200) // the page's one-second refresh from the vehicle leaves the typed field alone
                    assertEquals("45", height.text.toString())
                }
                FlightChecklistDialog.TASK_LOAD_CHECK_INDEX -> {
                    val count = page.findViewById<NumberDisplayPanelView>(R.id.ndp_count)
                    fun counted() = count.adapter.data.joinToString("") { it.item.toString() }
                    // Two taps must show 0002 on the four-cell counter. Clearing needs the
                    // CommonBlackPop confirm, and one more tap must then count 0001, not 0003.
                    repeat(2) { page.findViewById<View>(R.id.tv_take_a_photo).performClick() }
                    await("two photos counted") { counted() == "0002" }
                    page.findViewById<View>(R.id.ll_clear_photo_count).performClick()
                    advance(100)
                    screen.shownPopup<CommonBlackPop>()!!.findViewById<View>(R.id.tv_confirm).performClick()
                    await("count cleared") { counted() == "0000" }
                    page.findViewById<View>(R.id.tv_take_a_photo).performClick()
                    await("counted from one again") { counted() == "0001" }
                }
            }
            // Even a healthy page whose checks all show green does not pass until the pilot
            // confirms it with sw_check.
            assertFalse(dialog.passes(index))
            page.findViewById<CompoundButton>(R.id.sw_check).performClick()
            await("page $index passes") { dialog.passes(index) }
        }
        // Closing the dialog with every page passed switches the screen's check icon to
        // ic_check_finish.
        dialog.requireView().findViewById<View>(R.id.iv_back).performClick()
        advance(100)
        assertTrue(screen.binding.ivCheck.shows(R.mipmap.ic_check_finish))

        // one page taken back: the checklist is no longer done, and the icon says so
        dialog.dialog!!.show()
        // Toggling sw_check again withdraws the confirmation of a page that had passed.
        dialog.page(FlightChecklistDialog.MANUAL_CHECK_INDEX).findViewById<CompoundButton>(R.id.sw_check).performClick()
        await("manual page no longer passes") { !dialog.passes(FlightChecklistDialog.MANUAL_CHECK_INDEX) }
        dialog.requireView().findViewById<View>(R.id.iv_back).performClick()
        advance(100)
        assertTrue(screen.binding.ivCheck.shows(R.mipmap.ic_check_unfinish))
    }

    @Test
    fun anUnhealthyAccelerometerOrAnUncalibratedCompassShowsRedAndItsPageDoesNotPass() {
        val sim = sim(1)
        // SYS_STATUS health: all the vehicle's sensors but the accelerometer (2) and the magnetometer (4)
        sim.setSensorsHealth(0x1221FC2F and (2 or 4).inv())
        // With those two bits cleared, each page must show red for its own failing sensor and
        // green for the unaffected one beside it.
        val dialog = openWith(sim).openChecklist()
        val sensors = dialog.page(FlightChecklistDialog.SENSOR_CHECK_INDEX)
        await("accelerometer red, gyroscope green") {
            sensors.findViewById<ImageView>(R.id.iv_accelerometer).shows(R.drawable.ic_checklist_red_status) &&
                sensors.findViewById<ImageView>(R.id.iv_gyroscope).shows(R.drawable.ic_checklist_green_status)
        }
        val compass = dialog.page(FlightChecklistDialog.COMPASS_CHECK_INDEX)
        await("compass red, GNSS green") {
            compass.findViewById<ImageView>(R.id.iv_compass).shows(R.drawable.ic_checklist_red_status) &&
                compass.findViewById<ImageView>(R.id.iv_compass_gnss_status).shows(R.drawable.ic_checklist_green_status)
        }
        runFor(600) // a pass of the dialog's monitor
        // The red status alone keeps both rows from passing; sw_check is never touched in this
        // test.
        assertFalse(dialog.passes(FlightChecklistDialog.SENSOR_CHECK_INDEX))
        assertFalse(dialog.passes(FlightChecklistDialog.COMPASS_CHECK_INDEX))
    }

    @Test
    fun aMotorTestFromTheActuatorPageReachesTheVehicle() {
        val sim = sim(1)
        val screen = openWith(sim)
        val page = screen.openChecklist().page(FlightChecklistDialog.ACTUATOR_CHECK_INDEX)
        // Setting progress in code still calls the bar's change listener, which is what sets the
        // 30% label checked at the end.
        page.findViewById<SeekBar>(R.id.sb_rotate_speed).progress = 30
        // Tapping v_ux8 raises a confirmation pop, and the motor tiles are tapped only after its
        // confirm.
        page.findViewById<View>(R.id.v_ux8).performClick()
        advance(100)
        screen.shownPopup<CommonBlackPop>()!!.findViewById<View>(R.id.tv_confirm).performClick()
        advance(100)
        val motors = page.findViewById<RecyclerView>(R.id.rv_fan_control)
        // Adapter position 1 is the second tile, which the simulator records as motor 2 at the 30%
        // speed; the 3 s duration is not set by this test.
        motors.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.iv_motor).performClick()
        await("vehicle ran the test") { sim.motorTest == "motor 2 at 30% for 3 s" }
        assertEquals("30%", page.findViewById<TextView>(R.id.tv_rotate_speed).text.toString())
    }
}
