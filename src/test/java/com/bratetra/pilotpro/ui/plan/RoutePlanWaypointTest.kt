/*
 * Builds a waypoint route by tapping the map three times, then edits it through the waypoint list
 * fragment. The edits are the first row's altitude, speed and camera action, applying them to all
 * rows, deleting the middle point and choosing the return type in the list's footer. Every step is
 * checked on the manager's local waypoints.
 */
package com.bratetra.pilotpro.ui.plan

import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import androidx.recyclerview.widget.RecyclerView
import com.amap.api.maps.model.LatLng
import com.bratetra.pilotpro.R
import com.bratetra.pilotpro.ui.fragment.WaypointListFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RoutePlanWaypointTest : PlanScreenStack() {
    private fun tapMap(x: Float, y: Float) {
        // Each tap is a down and an up at one spot with no move between them, sent to the map
        // view, and adds one waypoint.
        val map = view<View>(com.bratetra.lib_amap.R.id.view_map)
        map.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0))
        map.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0))
        idle()
    }

    private fun row(list: RecyclerView, pos: Int): View {
        // A 4000 px tall layout lets every row bind, so the holder lookup finds any position; it
        // is laid out again before each lookup.
        list.measure(0, 0); list.layout(0, 0, 600, 4000)
        return list.findViewHolderForAdapterPosition(pos)!!.itemView
    }

    @Test
    fun waypointRoute() {
        openFlightScreen()
        openRoutePlan()
        click(R.id.ll_waypoint_flight)
        tapMap(300f, 200f)
        tapMap(400f, 300f)
        tapMap(500f, 200f)
        val manager = flight.airlineManager!!
        assertEquals(3, manager.getLocalWaypoints().size)

        val fragment = flight.supportFragmentManager.fragments.filterIsInstance<WaypointListFragment>().single()
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        row(list, 0).findViewById<View>(R.id.ll_head).performClick()
        row(list, 0).findViewById<EditText>(R.id.edt_alt).setText("80.0")
        row(list, 0).findViewById<EditText>(R.id.edt_speed).setText("9.0")
        row(list, 0).findViewById<Spinner>(R.id.sp_camera_action).setSelection(2)
        idle()
        assertEquals(80f, manager.getLocalWaypoints()[0].alt)
        assertEquals(9f, manager.getLocalWaypoints()[0].speed)
        // The first point's camera action is kept, so the deletion below can be checked not to
        // change it.
        val action = manager.getLocalWaypoints()[0].cameraAction

        // apply to all
        row(list, 0).findViewById<View>(R.id.tv_apply_all).performClick()
        // tv_confirm accepts the apply-all prompt; afterwards every point has altitude 80 and
        // speed 9.
        click(R.id.tv_confirm)
        assertEquals(listOf(80f, 80f, 80f), manager.getLocalWaypoints().map { it.alt })
        assertEquals(listOf(9f, 9f, 9f), manager.getLocalWaypoints().map { it.speed })

        // delete the second point
        val third = manager.getLocalWaypoints()[2].let { LatLng(it.latitude, it.longitude) }
        row(list, 1).findViewById<View>(R.id.iv_del).performClick()
        click(R.id.tv_confirm)
        assertEquals(2, manager.getLocalWaypoints().size)
        assertEquals(third, manager.getLocalWaypoints()[1].let { LatLng(it.latitude, it.longitude) })
        assertEquals(action, manager.getLocalWaypoints()[0].cameraAction)

        // the return type in the list's footer
        fragment.requireView().findViewById<Spinner>(R.id.sp_return).setSelection(1)
        idle()
        // Selecting spinner position 1 sets the fragment's return type to the string LAND.
        assertEquals("LAND", fragment.returnType)
    }
}
