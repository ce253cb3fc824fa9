/*
 * Checks the records list over the three flights that RecordsStack stores before each test: the
 * row order and cells, the totals above the list, sorting by tapping a header cell, and filtering
 * through the pops of two header cells. Every test opens the list afresh from the home menu, so a
 * sort or filter never carries over from one test to the next.
 */
package com.bratetra.pilotpro.ui.records

import android.widget.TextView
import com.bratetra.pilotpro.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FlightRecordsTest : RecordsStack() {

    @Test
    fun eachFlightAndTheTotalsShowNewestFirst() {
        val records = openRecords()
        assertEquals(listOf("2026.12.10", "2026.12.05", "2026.12.01"), column(records, R.id.tv_time))
        assertEquals(listOf("手动飞行", "航线规划", "手动飞行"), column(records, R.id.tv_mission_type))
        assertEquals(listOf("SN-Dongcheng", "SN-Chaoyang", "SN-Haidian"), column(records, R.id.tv_device_id))
        assertEquals(listOf("0.7km", "2.7km", "1.5km"), column(records, R.id.tv_mileage))
        assertEquals(listOf("50m", "80m", "30m"), column(records, R.id.tv_height))
        // Durations of 130, 65 and 70 s show as three-digit minutes and two-digit seconds, so 130
        // s becomes 002m10s.
        assertEquals(listOf("002m10s", "001m05s", "001m10s"), column(records, R.id.tv_time_length))
        fun total(id: Int) = records.findViewById<TextView>(id).text.toString()
        assertEquals("3", total(R.id.tv_times))
        // 265 s of flight
        assertEquals("000", total(R.id.tv_total_time_hour))
        // 70 + 65 + 130 s is 4 min 25 s, so the hours show 000 and the whole minutes 04.
        assertEquals("04", total(R.id.tv_total_time_min))
        // This is the sum of the unrounded mileages, about 0.72 + 2.73 + 1.53 km, not of the shown
        // 0.7 + 2.7 + 1.5 = 4.9.
        assertEquals("4.98", total(R.id.tv_total_mileage))
    }

    @Test
    fun eachHeaderSortsUpThenDownAndOnlyItsOwnArrowTurns() {
        val records = openRecords()
        val headers = listOf(R.id.rl_time to R.id.tv_time, R.id.rl_mileage to R.id.tv_mileage,
            R.id.rl_height to R.id.tv_height, R.id.rl_time_length to R.id.tv_time_length)
        // Each header's first tap sorts ascending, written in the letters of the name map: mileage
        // C 0.7 < A 1.5 < B 2.7 km, height A 30 < C 50 < B 80 m, duration B 65 < A 70 < C 130 s.
        val up = mapOf(R.id.rl_time to "ABC", R.id.rl_mileage to "CAB", R.id.rl_height to "ACB", R.id.rl_time_length to "BAC")
        val name = mapOf("2026.12.01" to 'A', "2026.12.05" to 'B', "2026.12.10" to 'C')
        // The arrow is the right-hand compound drawable of the header's text view, and it is null
        // until that header is first tapped.
        fun arrow(id: Int) = records.findViewById<TextView>(id).compoundDrawables[2]
        for ((cell, text) in headers) {
            // The second tap on the same header reverses the order and turns that header's arrow
            // from up to down.
            for (order in listOf(up[cell]!!, up[cell]!!.reversed())) {
                records.findViewById<android.view.View>(cell).performClick()
                idle()
                assertEquals(order, column(records, R.id.tv_time).map { name[it] }.joinToString(""))
                val icon = if (order == up[cell]) R.drawable.ic_sort_up else R.drawable.ic_sort_down
                assertEquals(icon, org.robolectric.Shadows.shadowOf(arrow(text)).createdFromResId)
            }
            // the next headers' arrows are still unset
            headers.dropWhile { it.first != cell }.drop(1).forEach { assertNull(arrow(it.second)) }
        }
    }

    @Test
    fun missionTypeAndVehicleTypePopsFilterTheList() {
        val records = openRecords()
        // Pop rows 1 and 2 match the missionType values that record stores: 1 for a flight with an
        // airline (B) and 2 without one (A and C). Row 0 shows all flights again.
        filter(records, R.id.rl_mission_type, 1)
        assertEquals(listOf("2026.12.05"), column(records, R.id.tv_time))
        filter(records, R.id.rl_mission_type, 2)
        // The list is sorted here because only which flights remain is checked, not their order.
        assertEquals(listOf("2026.12.01", "2026.12.10"), column(records, R.id.tv_time).sorted())
        filter(records, R.id.rl_mission_type, 0)
        assertEquals(listOf("2026.12.10", "2026.12.05", "2026.12.01"), column(records, R.id.tv_time))
        // The mission filter was set back to all just before. Vehicle row 2 keeps the U20 flights
        // B and C, and row 1 keeps the U15 flight A.
        filter(records, R.id.rl_all_type_vehicles, 2)
        assertEquals(listOf("2026.12.05", "2026.12.10"), column(records, R.id.tv_time).sorted())
        filter(records, R.id.rl_all_type_vehicles, 1)
        assertEquals(listOf("2026.12.01"), column(records, R.id.tv_time))
    }
}
