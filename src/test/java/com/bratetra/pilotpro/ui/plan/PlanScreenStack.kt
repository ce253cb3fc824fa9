/*
 * Shared setup for route-planning tests. On top of UavProxyStack it logs a simulated vehicle in,
 * opens the vehicle-selection screen, taps its first row and builds the flight screen from the
 * intent that tap starts. Every controller it builds is kept in screens, torn down in reverse
 * order after each test, and then the main looper is drained. Helpers find the last shown view
 * with an id, click and then idle, pass the checklist gate, drag on the map and upload a survey
 * while checking the camera items the vehicle receives. Tests call openFlightScreen or planArea
 * first, because every helper reads flight.
 */
package com.bratetra.pilotpro.ui.plan

import android.content.Intent
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import com.amap.api.maps.model.LatLng
import com.bratetra.lib_amap.view.AMapCommonView
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.recyclerview.widget.RecyclerView
import com.bratetra.pilotpro.R
import com.bratetra.pilotpro.manager.AirlineManager
import com.bratetra.pilotpro.manager.uav.UavProxyStack
import com.bratetra.pilotpro.model.FlightChecklistData
import com.bratetra.pilotpro.ui.activities.FlightActivity
import com.bratetra.pilotpro.ui.activities.VehicleSelectionActivity
import com.bratetra.pilotpro.ui.pop.FlightChecklistDialog
import com.bratetra.sim.SimVehicle
import io.dronefleet.mavlink.common.MavCmd
import io.dronefleet.mavlink.common.MissionItemInt
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf

/** FlightActivity as VehicleSelectionActivity opens it for a logged-in simulated vehicle. */
abstract class PlanScreenStack : UavProxyStack() {
    lateinit var flight: FlightActivity
    lateinit var vehicle: SimVehicle
    /**
     * Controllers in creation order; they are reversed at teardown, so the flight screen closes
     * before the selection screen that started it.
     */
    private val screens = ArrayList<ActivityController<*>>()

    @After
    fun closeScreens() {
        screens.reversed().forEach { it.pause().stop().destroy() }
        idle()
    }

    /**
     * Runs every task due on the main looper without moving its clock.
     */
    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The shown view with this id that was added last (popups lie over the screen). */
    fun <T : View> view(id: Int): T {
        val found = ArrayList<View>()
        fun walk(v: View) {
            if (v.id == id && v.isShown) found += v
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        // An id with no shown view leaves found empty, and last() then throws
        // NoSuchElementException; RoutePlanSaveTest relies on that to assert a view is absent.
        walk(flight.window.decorView)
        @Suppress("UNCHECKED_CAST")
        return found.last() as T
    }

    fun click(id: Int) { view<View>(id).performClick(); idle() }

    fun openFlightScreen(): FlightActivity {
        login(sim(1).also { vehicle = it })
        val selection = Robolectric.buildActivity(VehicleSelectionActivity::class.java).setup().also { screens += it }.get()
        val list = selection.findViewById<RecyclerView>(R.id.rv_vehicle)
        var intent: Intent? = null
        // the row is tapped right after a layout (a list change invalidates the rows' positions)
        await("flight screen started") {
            // Measures and lays out the list at 1280x600 on each try so the recycler binds its
            // first holder; until then the holder lookup gives null and the loop tries again.
            list.measure(0, 0); list.layout(0, 0, 1280, 600)
            list.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<View>(R.id.cl_root)?.performClick()
            // nextStartedActivity hands over the recorded intent and removes it, so the loop stops
            // at the first intent the tap starts.
            intent = shadowOf(selection).nextStartedActivity
            intent != null
        }
        assertEquals(FlightActivity::class.java.name, intent!!.component!!.className)
        flight = Robolectric.buildActivity(FlightActivity::class.java, intent).setup().also { screens += it }.get()
        // the route's time counts the transit from the vehicle, so planning starts once the map shows it
        await("vehicle on the map") { flight.binding.amapCommonView.getPilotLocation().latitude != 0.0 }
        return flight
    }

    /** Route planning through the gate: the prompt leads to the checklist, whose pages are ticked. */
    fun openRoutePlan() {
        // the checklist's results are process-wide (FlightChecklistData): once passed, it stays passed
        if (!FlightChecklistData.isCheckFinished()) gateThroughChecklist()
        click(R.id.ll_route)
    }

    /** Opens the route planning on a new flight screen and confirms the default area of a kind (its ll_* entry). */
    fun planArea(kind: Int): AirlineManager {
        openFlightScreen()
        openRoutePlan()
        click(kind)
        click(R.id.tv_menu_button)
        // The !! fails here if confirming the area left no manager on the screen.
        return flight.airlineManager!!
    }

    /**
     * Uploads the planned survey (the menu button); the simulated vehicle receives its camera items:
     * survey camera mode and a trigger every 10 m (surveyCameraInterval) before the lines, off after them.
     */
    fun uploadSurvey(): List<MissionItemInt> {
        flight.binding.viewFlightInfo.tvMenuButton.performClick()
        // Waits up to 15000 ms, enough for the whole mission to reach the simulated vehicle.
        await("route on the vehicle", 15000) { vehicle.mission.isNotEmpty() }
        // Only camera commands are kept, in mission order and paired with param1, so the assertion
        // checks both order and values: mode 0, trigger distance 10, then 0.
        val camera = vehicle.mission.map { it.command().entry() to it.param1() }
            .filter { it.first == MavCmd.MAV_CMD_SET_CAMERA_MODE || it.first == MavCmd.MAV_CMD_DO_SET_CAM_TRIGG_DIST }
        assertEquals(listOf(MavCmd.MAV_CMD_SET_CAMERA_MODE to 0f, MavCmd.MAV_CMD_DO_SET_CAM_TRIGG_DIST to 10f,
            MavCmd.MAV_CMD_DO_SET_CAM_TRIGG_DIST to 0f), camera)
        return vehicle.mission
    }

    private fun gateThroughChecklist() {
        click(R.id.ll_route)
        // btn_top accepts the prompt the route entry raises, which opens the checklist dialog.
        click(R.id.btn_top)
        val checklist = flight.supportFragmentManager.fragments.filterIsInstance<FlightChecklistDialog>().single()
        // Each child fragment is one checklist page, and its switch is ticked directly; closing
        // with back then has to leave the data marked finished.
        checklist.childFragmentManager.fragments.forEach { page ->
            page.requireView().findViewById<CompoundButton>(R.id.sw_check).isChecked = true
        }
        checklist.requireView().findViewById<View>(R.id.iv_back).performClick()
        idle()
        assertTrue(FlightChecklistData.isCheckFinished())
    }

    /** A press-move-release on the map from one place to another (the map drags a vertex marker). */
    fun dragOnMap(from: LatLng, dx: Int, dy: Int) {
        val mapView = flight.findViewById<AMapCommonView>(R.id.amap_common_view)
        val map = mapView.findViewById<View>(com.bratetra.lib_amap.R.id.view_map)
        // toScreenLocation gives the vertex's pixel position; the move and the release are offset
        // by dx and dy. All events carry time 0 and go straight to the map view's onTouchEvent.
        val p = mapView.toScreenLocation(from)
        map.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, p.x.toFloat(), p.y.toFloat(), 0))
        map.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, (p.x + dx).toFloat(), (p.y + dy).toFloat(), 0))
        map.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, (p.x + dx).toFloat(), (p.y + dy).toFloat(), 0))
        idle()
    }
}
