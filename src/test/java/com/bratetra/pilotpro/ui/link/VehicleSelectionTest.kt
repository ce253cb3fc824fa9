package com.bratetra.pilotpro.ui.link

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bratetra.common.util.DateUtils
import com.bratetra.lib_mavlink.SimVehicleStack
import com.bratetra.lib_mavlink.vehicle.Vehicle
import com.bratetra.pilotpro.PilotApplication
import com.bratetra.pilotpro.R
import com.bratetra.pilotpro.database.entities.PilotData
import com.bratetra.pilotpro.ui.activities.FlightActivity
import com.bratetra.pilotpro.ui.activities.VehicleSelectionActivity
import com.bratetra.pilotpro.ui.adapter.VehicleSelectionAdapter
import com.bratetra.pilotpro.ui.pop.ErrorPicPop
import com.bratetra.pilotpro.ui.pop.ManualPop
import com.bratetra.sim.SimVehicle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class VehicleSelectionTest : SimVehicleStack() {

    private fun VehicleSelectionActivity.adapter() =
        findViewById<RecyclerView>(R.id.rv_vehicle).adapter as VehicleSelectionAdapter

    private fun VehicleSelectionActivity.row(i: Int, id: Int): View = adapter().getViewByPosition(i, id)!!

    private fun VehicleSelectionActivity.text(i: Int, id: Int) = (row(i, id) as TextView).text.toString()

    @Test
    fun listedVehicleConnectsWithButtonsLockedThenOpensTheFlightScreen() {
        val vehicle = discover(sim(1))
        val sim2 = sim(2)
        val other = discover(sim2)
        // the airframe name comes with the parameters the link asks for on discovery
        await("parameters") { vehicle.name == "F450" && other.name == "F450" }
        // the list is asked for on each heartbeat until the version arrives: let the repeats end
        Thread.sleep(1500)
        await("repeats") { true }
        val app = RuntimeEnvironment.getApplication() as PilotApplication
        val stamp = 1_700_000_000_000L
        // (the database outlives a test: an earlier one may have stored this device already)
        val dao = app.airlineDao!!
        dao.queryPilotByDeviceId(vehicle.deviceId)?.let { dao.deletePilotData(it) }
        dao.insertPilotData(PilotData().apply { deviceId = vehicle.deviceId; deviceName = "North field"; timestamp = stamp })
        val activity = Robolectric.buildActivity(VehicleSelectionActivity::class.java).setup().get()
        advance(100)

        assertEquals(2, activity.adapter().itemCount)
        assertEquals("North field", activity.text(0, R.id.tv_name))
        assertEquals(activity.getString(R.string.disconnection), activity.text(0, R.id.tv_status))
        assertEquals(DateUtils.stampToFormatTime(stamp, "yyyy-MM-dd"), activity.text(0, R.id.tv_device_status))
        // first sight of the other one: its name is kept in PilotData
        assertEquals(other.name, app.airlineDao!!.queryPilotByDeviceId(other.deviceId)!!.deviceName)

        // tapping a disconnected vehicle connects it, the buttons locked until it answers
        activity.row(0, R.id.ll_button).performClick()
        assertFalse(activity.row(0, R.id.ll_button).isClickable)
        assertFalse(activity.row(1, R.id.ll_button).isClickable)
        await("connected") { vehicle.connectionStatus == Vehicle.CONNECTED && activity.row(0, R.id.ll_button).isClickable }
        assertEquals(activity.getString(R.string.hasConnected), activity.text(0, R.id.tv_status))
        advance(10_000)
        assertNull(activity.shownPopup<ErrorPicPop>())

        // tapping the connected one selects it and opens the flight screen
        activity.row(0, R.id.cl_root).performClick()
        assertEquals(vehicle, manager.action.currentVehicle())
        assertEquals(FlightActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun unansweredConnectTimesOutToTheErrorPopWhoseRetryConnectsTheVehicleBack() {
        // (an id of its own: its PilotData record outlives the test)
        val sim = sim(12)
        discover(sim)
        val activity = Robolectric.buildActivity(VehicleSelectionActivity::class.java).setup().get()
        advance(100)
        val row = activity.adapter().data.indexOfFirst { it.deviceId == sim.uid().toString() }
        val button = activity.row(row, R.id.ll_button)
        // the vehicle stops answering
        sim.setSilent(true)
        // The pop comes when no list report lands within the 10 s, but each manager (UDP, serial)
        // reports the list every second: their reports are held off the main queue while its
        // clock runs the 10 s at once.
        synchronized(Looper.getMainLooper().queue) {
            advance(0)
            button.performClick()
            assertFalse(button.isClickable)
            advance(10_000)
        }
        val pop = activity.shownPopup<ErrorPicPop>()!!
        assertEquals(activity.getString(R.string.link_failure), pop.findViewById<TextView>(R.id.tv_title).text)
        assertTrue(button.isClickable)

        // dropped while silent, the vehicle comes back as a new, disconnected one
        await("dropped") { vehicleOf(sim) == null }
        assertEquals(0, sim.getParam("COM_LOW_BAT_ACT").paramValue().toRawBits())
        sim.setSilent(false)
        val back = discover(sim)
        assertEquals(Vehicle.DISCONNECT, back.connectionStatus)
        // retry connects it: it is marked connected and takes the link's settings
        pop.findViewById<View>(R.id.tv_confirm).performClick()
        assertNull(activity.shownPopup<ErrorPicPop>())
        await("connected again") {
            back.connectionStatus == Vehicle.CONNECTED && sim.getParam("COM_LOW_BAT_ACT").paramValue().toRawBits() == 3
        }
    }

    @Test
    fun emptyListShowsTheManualPopWhoseTargetBringsTheVehicleAndRefreshRescans() {
        val activity = Robolectric.buildActivity(VehicleSelectionActivity::class.java).setup().get()
        advance(100)
        val pop = activity.shownPopup<ManualPop>()!!
        // a vehicle that waits to be spoken to
        val listening = SimVehicle(7, 39.9, 116.4).udp(0, "127.0.0.1", 0).start(200, 100)
        try {
            pop.binding.etIpInput.setText("127.0.0.1")
            pop.binding.etPortInput.setText(listening.localPort.toString())
            pop.binding.tvStart.performClick()
            assertNull(activity.shownPopup<ManualPop>())
            // (a stray heartbeat still in flight from an earlier test's vehicle may be listed too)
            val listed = { activity.adapter().data.any { it.deviceId == listening.uid().toString() } }
            await("listed", condition = listed)

            // refresh: the link is made again and the vehicles heard anew; the icon is locked 10 s
            val refresh = activity.binding.titleBar.ivRefresh
            refresh.performClick()
            advance(0)
            assertFalse(refresh.isClickable)
            await("heard again", condition = listed)
            advance(10_000)
            assertTrue(refresh.isClickable)
            assertNull(activity.shownPopup<ManualPop>())
        } finally {
            listening.close()
        }
    }

    @Test
    fun aClosedScreenIsNoLongerToldOfTheVehicleList() {
        val screen = Robolectric.buildActivity(VehicleSelectionActivity::class.java).setup()
        advance(100)
        screen.pause().stop().destroy()
        val sim = sim(13)
        discover(sim)
        // the managers report the list every second
        Thread.sleep(1500)
        await("reports") { true }
        assertFalse(screen.get().adapter().data.any { it.deviceId == sim.uid().toString() })
    }

    @Test
    fun manualPopStartedWithNoPortCloses() {
        val activity = Robolectric.buildActivity(VehicleSelectionActivity::class.java).setup().get()
        advance(100)
        val pop = activity.shownPopup<ManualPop>()!!
        pop.binding.etIpInput.setText("127.0.0.1")
        pop.binding.tvStart.performClick()
        assertNull(activity.shownPopup<ManualPop>())
    }
}
