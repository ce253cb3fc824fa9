/*
 * Follows a planned survey through saving, leaving and importing. A named route is stored once the
 * save prompt is confirmed. A second plan with the same name is refused, and leaving that plan
 * prompts to save, where the bottom button discards it. Importing from local lists the one stored
 * route, and tapping it restores the first polygon.
 */
package com.bratetra.pilotpro.ui.plan

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bratetra.pilotpro.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RoutePlanSaveTest : PlanScreenStack() {
    private fun survey() {
        click(R.id.ll_aerial_photo)
        click(R.id.tv_menu_button)
    }

    /** The name in the settings panel becomes the route's title; the panel is closed again. */
    private fun name(text: String) {
        click(R.id.iv_setting)
        view<EditText>(R.id.et_airline_name).setText(text)
        click(R.id.iv_close)
    }

    @Test
    fun savedRouteComesBackFromLocalAndLeavingAsksToSave() {
        openFlightScreen()
        openRoutePlan()
        survey()
        val manager = flight.airlineManager!!
        // A copy of the first polygon, compared after the import at the end.
        val saved = manager.polygonPoints.toList()
        name("Field")
        click(R.id.iv_save)
        assertEquals(flight.getString(R.string.str_save_airline), view<TextView>(R.id.tv_tip_content).text)
        click(R.id.btn_top)
        // The store then holds exactly one route, under the current route name.
        assertEquals(listOf(manager.curAirlineName), manager.getAllAirlines()!!.map { it.airlineName })

        // a second plan: leaving with it unsaved asks to save; cancel leaves without saving
        click(R.id.iv_back)
        click(R.id.btn_bottom)
        click(R.id.ll_route)
        survey()
        // an existing name is refused: no save dialog, nothing stored
        name("Field")
        click(R.id.iv_save)
        // view throws when no shown tip text exists, so isFailure means no save dialog appeared.
        assertTrue(runCatching { view<View>(R.id.tv_tip_content) }.isFailure)
        assertEquals(1, manager.getAllAirlines()!!.size)
        click(R.id.iv_back)
        assertEquals(flight.getString(R.string.str_save_airline_and_exit), view<TextView>(R.id.tv_tip_content).text)
        click(R.id.btn_bottom)
        // Discarding clears the polygon, and the earlier saved route is still the only one stored.
        assertEquals(0, manager.polygonPoints.size)
        assertEquals(1, manager.getAllAirlines()!!.size)

        // import from local brings the saved route back on the map
        click(R.id.ll_route)
        click(R.id.ll_aerial_photo)
        click(R.id.iv_import)
        click(R.id.tv_import_from_local)
        lateinit var list: RecyclerView
        // the pop opens once the saved routes are read
        await("saved routes listed") { list = runCatching { view<RecyclerView>(R.id.rv_airlines) }.getOrNull() ?: return@await false; list.measure(0, 0); list.layout(0, 0, 600, 600); list.childCount == 1 }
        list.getChildAt(0).performClick()
        idle()
        // The imported polygon equals the copy taken before saving.
        assertEquals(saved, manager.polygonPoints)
        assertTrue(manager.getFlightWaypoints().size >= 2)
    }
}
