package com.bratetra.pilotpro.ui.plan

import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import com.bratetra.pilotpro.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RoutePlanAerialTest : PlanScreenStack() {
    private fun info() = listOf(R.id.tv_airline_length, R.id.tv_calc_times, R.id.tv_photos).map { view<TextView>(it).text.toString() }

    @Test
    fun aerialSurvey() {
        openFlightScreen()
        openRoutePlan()
        click(R.id.ll_aerial_photo)
        assertEquals(flight.getString(R.string.str_confirm_area), view<TextView>(R.id.tv_menu_button).text)
        click(R.id.tv_menu_button)
        val manager = flight.airlineManager!!
        assertEquals(4, manager.polygonPoints.size)
        val route = manager.getFlightWaypoints().size
        assertTrue(route >= 2)
        val first = info()
        assertTrue(first.toString(), first[0].endsWith("m") && first[0] != "0m")

        // settings: height and speed slide, overlaps, margin and route angle in the high settings
        click(R.id.iv_setting)
        view<android.widget.SeekBar>(R.id.seek_bar_fly_height).progress = 100
        idle()
        assertEquals(21f, manager.flightHeight)
        val lower = info()
        assertNotEquals(first, lower)
        assertTrue(manager.getFlightWaypoints().size > route)
        view<android.widget.SeekBar>(R.id.seek_bar_fly_speed).progress = 800
        idle()
        assertNotEquals(lower[1], info()[1])
        click(R.id.cl_high_setting)
        val before = manager.getFlightWaypoints().toList()
        view<View>(R.id.view_side_overlap).findViewById<View>(R.id.iv_reduce).performClick()
        view<View>(R.id.view_forward_overlap).findViewById<View>(R.id.iv_reduce).performClick()
        view<View>(R.id.view_main_route_angle).findViewById<View>(R.id.iv_plus).performClick()
        view<android.widget.SeekBar>(R.id.seek_bar_side_margin).progress = 30
        idle()
        assertEquals(30f, manager.margin)
        assertEquals(1f, manager.mainRouteAngle)
        assertNotEquals(before, manager.getFlightWaypoints())
        click(R.id.iv_back)

        // the round menu nudges the selected vertex up (north)
        val vertex = manager.getSelectedMarkerLatLng()
        val pad = view<View>(R.id.dl_rmv)
        pad.layout(0, 0, 200, 200)
        pad.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100f, 10f, 0))
        pad.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 100f, 10f, 0))
        idle()
        assertTrue(manager.getSelectedMarkerLatLng().latitude > vertex.latitude)

        // undo, redo, clear
        click(R.id.iv_undo)
        assertEquals(vertex, manager.polygonPoints[manager.selectedMarkerPos])
        click(R.id.iv_redo)
        assertTrue(manager.polygonPoints[manager.selectedMarkerPos].latitude > vertex.latitude)
        click(R.id.iv_clear)
        click(R.id.btn_top)
        assertEquals(0, manager.polygonPoints.size)
    }
}
