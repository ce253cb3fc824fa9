/*
 * Covers the aerial-survey route on the flight screen built by PlanScreenStack. Confirming the
 * default area gives a four-vertex polygon and a route. The route's length, time and photo count
 * appear in three text views, read by info and compared before and after each change. Dragging a
 * vertex, undo, redo and clear move the polygon and the route, each panel setting changes the info
 * and the manager's values, and the round menu nudges the first vertex east. The settings test
 * ends by uploading and checking that every waypoint flies at the height set.
 */
package com.bratetra.pilotpro.ui.plan

import android.view.MotionEvent
import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import com.welnorel.rep.dlroundmenuview.DLRoundMenuView
import com.bratetra.pilotpro.R
import io.dronefleet.mavlink.common.MavCmd
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RoutePlanAerialTest : PlanScreenStack() {
    private fun info() = listOf(R.id.tv_airline_length, R.id.tv_calc_times, R.id.tv_photos).map { flight.findViewById<TextView>(it).text.toString() }

    @Test
    fun aerialSurvey() {
        openFlightScreen()
        openRoutePlan()
        click(R.id.ll_aerial_photo)
        assertEquals(flight.getString(R.string.str_confirm_area), view<TextView>(R.id.tv_menu_button).text)
        click(R.id.tv_menu_button)
        val manager = flight.airlineManager!!
        assertEquals(4, manager.polygonPoints.size)
        assertTrue(manager.getFlightWaypoints().size >= 2)
        val first = info()
        // The length ends in m and is not zero, and the photo count is not 0; the whole list is
        // the failure message.
        assertTrue(first.toString(), first[0].endsWith("m") && first[0] != "0m" && first[2] != "0")
        assertEquals(flight.getString(R.string.str_upload_airline), view<TextView>(R.id.tv_menu_button).text)

        // a vertex dragged outwards on the map: the route and its info change
        val vertex = manager.polygonPoints[2]
        dragOnMap(vertex, 60, 60)
        assertNotEquals(vertex, manager.polygonPoints[2])
        assertNotEquals(first, info())

        // undo, redo, clear
        click(R.id.iv_undo)
        // Undo restores the exact vertex and the same three info texts, so the route follows the
        // restored polygon.
        assertEquals(vertex, manager.polygonPoints[2])
        assertEquals(first, info())
        click(R.id.iv_redo)
        assertNotEquals(vertex, manager.polygonPoints[2])
        click(R.id.iv_clear)
        // Clear raises a prompt; btn_top accepts it and empties the polygon.
        click(R.id.btn_top)
        assertEquals(0, manager.polygonPoints.size)
    }

    /** Each setting in the panel (and its high settings) redraws the route: the info changes. */
    @Test
    fun settingsChangeRouteAndInfo() {
        val manager = planArea(R.id.ll_aerial_photo)
        click(R.id.iv_setting)
        var last = info()
        // Drains the main looper, asserts that the info differs from the last reading, labelled
        // with what was changed, and keeps the new reading for the next step.
        fun changed(what: String) { idle(); val now = info(); assertNotEquals(what, last, now); last = now }
        view<SeekBar>(R.id.seek_bar_fly_height).progress = 800
        changed("height")
        // A progress of 800 is read back as 160f, the height that the upload check at the end
        // expects on every waypoint.
        assertEquals(160f, manager.flightHeight)
        view<SeekBar>(R.id.seek_bar_fly_speed).progress = 20
        changed("speed")
        click(R.id.iv_high_setting)
        fun step(include: Int, button: Int) { view<View>(include).findViewById<View>(button).performClick() }
        repeat(10) { step(R.id.view_side_overlap, R.id.iv_plus) }
        changed("side overlap")
        assertEquals(0.7f, manager.sideOverlap, 1e-4f)
        repeat(5) { step(R.id.view_forward_overlap, R.id.iv_plus) }
        changed("forward overlap")
        view<SeekBar>(R.id.seek_bar_side_margin).progress = 50
        changed("margin")
        assertEquals(50f, manager.margin)
        // toList takes a copy, so the comparison after the angle change sees the old waypoints.
        val route = manager.getFlightWaypoints().toList()
        repeat(30) { step(R.id.view_main_route_angle, R.id.iv_plus) }
        idle()
        assertEquals(30f, manager.mainRouteAngle)
        assertNotEquals(route, manager.getFlightWaypoints())
        // uploaded: a survey with its camera items, every waypoint at the height set
        val waypoints = uploadSurvey().filter { it.command().entry() == MavCmd.MAV_CMD_NAV_WAYPOINT }
        // distinct() collapses the altitudes; a single 160 means every waypoint uses the height
        // set above.
        assertEquals(listOf(160f), waypoints.map { it.z() }.distinct())
    }

    /** The round menu nudges the selected vertex (the first) right by a few pixels; the centre does nothing. */
    @Test
    fun roundMenuNudgesSelectedVertex() {
        val manager = planArea(R.id.ll_aerial_photo)
        click(R.id.iv_setting)
        val pad = view<DLRoundMenuView>(R.id.dl_rmv)
        // The pad is given 200x200 by hand, so (100,100) is its centre and (180,100) lies near its
        // right edge.
        pad.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY))
        pad.layout(0, 0, 200, 200)
        fun tap(x: Float, y: Float) {
            pad.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0))
            pad.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0))
            idle()
        }
        val vertex = manager.polygonPoints[0]
        val route = manager.getFlightWaypoints().toList()
        tap(100f, 100f)
        assertEquals(vertex, manager.polygonPoints[0])
        tap(180f, 100f)
        val moved = manager.polygonPoints[0]
        // Right means east: the longitude grows while the latitude stays within 1e-6.
        assertTrue(moved.longitude > vertex.longitude)
        assertEquals(vertex.latitude, moved.latitude, 1e-6)
        assertNotEquals(route, manager.getFlightWaypoints())
        // The panel shows the moved longitude with seven decimals, matched here with %.7f in the
        // default locale.
        assertEquals(String.format("%.7f", moved.longitude), view<TextView>(R.id.tv_longitude_num).text.toString())
    }
}
