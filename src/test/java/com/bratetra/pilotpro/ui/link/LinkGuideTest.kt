/*
 * Checks the link-guide screen's relink flow on the simulated vehicle stack. Each test steps the
 * main looper's clock with advance, so coroutine delays elapse in a fixed order. A search shows
 * the searching label and opens the home screen only after about two seconds. When another socket
 * holds the ground-station port, the relink fails and the error pop appears only after its wait;
 * once the port is freed, retry searches again. The title bar's next button leads straight to the
 * flight screen.
 */
package com.bratetra.pilotpro.ui.link

import android.widget.TextView
import com.bratetra.lib_mavlink.SimVehicleStack
import com.bratetra.lib_mavlink.link.UDPLink
import com.bratetra.pilotpro.R
import com.bratetra.pilotpro.ui.activities.FlightActivity
import com.bratetra.pilotpro.ui.activities.LinkGuideActivity
import com.bratetra.pilotpro.ui.activities.MainActivity
import com.bratetra.pilotpro.ui.pop.CommonErrorPop
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.DatagramSocket

@RunWith(RobolectricTestRunner::class)
class LinkGuideTest : SimVehicleStack() {

    @Test
    fun searchRelinksAndOpensTheHomeScreen() {
        val activity = Robolectric.buildActivity(LinkGuideActivity::class.java).setup().get()
        val button = activity.findViewById<TextView>(R.id.tv_button)
        button.performClick()
        // One second in, the search is still running: the label reads searching and nothing has
        // been started; the next second completes it.
        advance(1000)
        assertEquals(activity.getString(R.string.link_searching), button.text)
        assertNull(shadowOf(activity).nextStartedActivity)
        advance(1000)
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // the new link hears vehicles
        discover(sim(1))
    }

    @Test
    fun failedLinkShowsThePopAfterItsWaitAndRetrySearchesAgain() {
        val activity = Robolectric.buildActivity(LinkGuideActivity::class.java).setup().get()
        // another program holds the ground-station port, so the relink cannot bind it
        (manager.udpVehicleManager.link as UDPLink).destroy()
        // Binds the port named by the pilotpro.gcs.port system property, or 14550 when it is
        // unset, after the stack's own link was destroyed.
        val blocker = DatagramSocket(Integer.getInteger("pilotpro.gcs.port", 14550))
        val button = activity.findViewById<TextView>(R.id.tv_button)
        button.performClick()
        // 2000 + 7900 ms lands just before the pop is due and the further 200 ms crosses it, so
        // the pop comes between 9900 and 10100 ms after the click.
        advance(2000 + 7900)
        assertNull(activity.shownPopup<CommonErrorPop>())
        advance(200)
        val pop = activity.shownPopup<CommonErrorPop>()!!
        assertEquals(activity.getString(R.string.link_failure), pop.binding.tvTitle.text)
        // After the failure the button is back to its idle label, so it can start another search.
        assertEquals(activity.getString(R.string.link_button), button.text)
        assertNull(shadowOf(activity).nextStartedActivity)

        // The port is freed before retry, so the retry's relink can bind it and reaches the home
        // screen two seconds later, as in the first test.
        blocker.close()
        pop.binding.tvConfirm.performClick()
        assertNull(activity.shownPopup<CommonErrorPop>())
        advance(2000)
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun titleBarNextOpensTheFlightScreen() {
        val activity = Robolectric.buildActivity(LinkGuideActivity::class.java).setup().get()
        activity.binding.titleBar.llNext.performClick()
        assertEquals(FlightActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
