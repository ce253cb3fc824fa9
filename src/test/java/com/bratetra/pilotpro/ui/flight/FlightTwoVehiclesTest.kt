/*
 * Drives the flight screen with two simulated vehicles joined through the stack inherited from
 * FlightScreenStack. The first vehicle is made current, then the device-list pop is opened and the
 * second row's selector switches the current vehicle. That row's info button then renames it. The
 * rename is checked both on the screen's name label and in the stored pilot record, so the test
 * covers the view, the proxy and the database.
 */
package com.bratetra.pilotpro.ui.flight

import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import com.bratetra.pilotpro.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FlightTwoVehiclesTest : FlightScreenStack() {

    /**
     * Collects every shown view with the id, depth first in child order, so index 1 is the second
     * listed row. Views that are not shown are skipped, because isShown is false when any ancestor
     * is hidden.
     */
    private fun all(root: View, id: Int): List<View> =
        (if (root.id == id && root.isShown) listOf(root) else emptyList()) +
            if (root is ViewGroup) (0 until root.childCount).flatMap { all(root.getChildAt(it), id) } else emptyList()

    @Test
    fun pilotSelectPopSwitchesTheCurrentVehicleAndKeepsARename() {
        val a = join(sim(1))
        val b = join(sim(2, lat = 39.9085))
        proxy.switchCurrentUav(a.deviceId)
        val screen = openFlight()
        await("both vehicles listed, the first current") { screen.pilotList.size == 2 && screen.mPilotIndex == 0 }
        val root = screen.window.decorView

        screen.binding.clDevicesList.performClick()
        await("rows shown") { all(root, R.id.rb_select).size == 2 }
        all(root, R.id.rb_select)[1].performClick()
        // The switch is accepted only once both the proxy's current vehicle and the screen's pilot
        // index agree on the second vehicle.
        await("second vehicle current") { proxy.getCurrentUav()?.deviceSerialNo == b.deviceId && screen.mPilotIndex == 1 }
        assertEquals(screen.pilotList[1].pilotName, screen.binding.tvDeviceName.text.toString())

        all(root, R.id.iv_device_info)[1].performClick()
        val name = all(root, R.id.et_device_name).single() as EditText
        name.setText("North field")
        // The name is submitted through the editor's done action, as a keyboard would submit it.
        name.onEditorAction(EditorInfo.IME_ACTION_DONE)
        await("renamed on the screen") { screen.binding.tvDeviceName.text.toString() == "North field" }
        assertEquals("North field", app.airlineDao!!.queryPilotByDeviceId(b.deviceId).deviceName)
    }
}
