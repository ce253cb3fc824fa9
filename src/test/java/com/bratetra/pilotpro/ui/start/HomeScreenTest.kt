/*
 * Checks the home screen, MainActivity, reached through LaunchActivity with consent given, in
 * three cases: with no vehicle, with a logged-in simulated vehicle, and after the screen is
 * destroyed. It also checks the screen's menu and its privacy policy pop. home() builds that path
 * in each test and stores the controller in screen so a test can drive the lifecycle afterwards.
 * Where a tap should launch another screen, the test calls next with the expected activity class.
 */
package com.bratetra.pilotpro.ui.start

import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.bratetra.pilotpro.R
import com.bratetra.pilotpro.ui.activities.AirLineDataActivity
import com.bratetra.pilotpro.ui.activities.LaunchActivity
import com.bratetra.pilotpro.ui.activities.LinkGuideActivity
import com.bratetra.pilotpro.ui.activities.MainActivity
import com.bratetra.pilotpro.ui.activities.VehicleSelectionActivity
import com.bratetra.pilotpro.ui.pop.PrivatePolicyWebPop
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.android.controller.ActivityController
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class HomeScreenTest : StartStack() {

    /**
     * Set only by home(), so each test calls home() before touching it.
     */
    private lateinit var screen: ActivityController<MainActivity>

    private fun home(): MainActivity {
        consented()
        open(LaunchActivity::class.java)
        // Three seconds of main-looper time pass before MainActivity is opened, letting tasks
        // LaunchActivity posted within that time run.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        screen = open(MainActivity::class.java, next(MainActivity::class.java))
        return screen.get()
    }

    /**
     * Unlike the checklist test's helper, this reads drawable without a safe call, so a view with
     * no image throws instead of giving false.
     */
    private fun ImageView.shows(res: Int) =
        drawable.constantState == ContextCompat.getDrawable(context, res)!!.constantState

    @Test
    fun noVehicleRedStatusAndTheButtonLeadsToTheLinkGuide() {
        val main = home()
        assertTrue(main.binding.ivLinkStatus.shows(R.drawable.ic_home_status_red))
        assertEquals(View.VISIBLE, main.binding.llNoCommunication.visibility)
        assertEquals(main.getString(R.string.home_link_guide), main.binding.tvButton.text.toString())
        main.binding.rlButton.performClick()
        next(LinkGuideActivity::class.java)
    }

    @Test
    fun simulatedVehicleTurnsTheStatusGreenAndTheButtonLeadsToVehicleSelection() {
        val main = home()
        val vehicle = login(sim(1))
        // back on the home screen after choosing the vehicle
        screen.pause().resume()
        idle()
        assertTrue(main.binding.ivLinkStatus.shows(R.drawable.ic_home_status_green))
        assertEquals("1", main.binding.tvUavNumber.text.toString())
        assertEquals(vehicle.name, main.binding.tvCurrentUav.text.toString())
        assertEquals(View.VISIBLE, main.binding.llCurrentUav.visibility)
        main.binding.rlButton.performClick()
        next(VehicleSelectionActivity::class.java)
    }

    @Test
    fun aClosedHomeScreenIsNoLongerToldOfTheVehicleList() {
        val main = home()
        screen.pause().stop().destroy()
        // The vehicle appears only after the destroy, so the no-communication panel must stay
        // visible as it was on opening.
        discover(sim(1))
        // the managers report the list every second
        Thread.sleep(1500)
        idle()
        assertEquals(View.VISIBLE, main.binding.llNoCommunication.visibility)
    }

    @Test
    fun menuOverABlurredBackgroundOpensTheFlightRecordsAndThePolicyPopCloses() {
        val main = home()
        // Window focus is reported before the menu opens; the blur layer is then checked to hold a
        // bitmap background.
        main.onWindowFocusChanged(true)
        main.binding.ivMenu.performClick()
        idle()
        assertEquals(View.VISIBLE, main.binding.flBlur.visibility)
        assertTrue(main.binding.flBlur.background is BitmapDrawable)
        val menu = main.menuFragment!!
        assertTrue(menu.isVisible)
        menu.requireView().findViewById<View>(R.id.iv_airline_data).performClick()
        next(AirLineDataActivity::class.java)
        // A tap on the blur layer hides the layer and the menu fragment together.
        main.binding.flBlur.performClick()
        idle()
        assertEquals(View.GONE, main.binding.flBlur.visibility)
        assertFalse(menu.isVisible)

        main.binding.tvPrivatePolicy.performClick()
        idle()
        val pop = shown<PrivatePolicyWebPop>(main).single()
        // im_left closes the policy pop, leaving no PrivatePolicyWebPop shown.
        pop.findViewById<View>(R.id.im_left).performClick()
        idle()
        assertTrue(shown<PrivatePolicyWebPop>(main).isEmpty())
    }
}
