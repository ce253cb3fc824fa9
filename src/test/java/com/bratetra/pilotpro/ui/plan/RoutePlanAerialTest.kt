package com.bratetra.pilotpro.ui.plan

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
        assertTrue(first.toString(), first[0].endsWith("m") && first[0] != "0m" && first[2] != "0")
        assertEquals(flight.getString(R.string.str_upload_airline), view<TextView>(R.id.tv_menu_button).text)

        // a vertex dragged outwards on the map: the route and its info change
        val vertex = manager.polygonPoints[2]
        dragOnMap(vertex, 60, 60)
        assertNotEquals(vertex, manager.polygonPoints[2])
        assertNotEquals(first, info())

        // undo, redo, clear
        click(R.id.iv_undo)
        assertEquals(vertex, manager.polygonPoints[2])
        assertEquals(first, info())
        click(R.id.iv_redo)
        assertNotEquals(vertex, manager.polygonPoints[2])
        click(R.id.iv_clear)
        click(R.id.btn_top)
        assertEquals(0, manager.polygonPoints.size)
    }
}
