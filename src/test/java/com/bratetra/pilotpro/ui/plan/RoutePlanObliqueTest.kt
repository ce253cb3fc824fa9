/*
 * Checks the oblique survey. Confirming the area yields five lines in the manager, and a selector
 * picks which line becomes the current waypoints; that line is then uploaded. Raising the camera
 * angle in the settings panel reshapes the four slanted lines while the first line stays the same.
 */
package com.bratetra.pilotpro.ui.plan

import android.view.View
import com.bratetra.pilotpro.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RoutePlanObliqueTest : PlanScreenStack() {
    @Test
    fun obliqueFiveLines() {
        val manager = planArea(R.id.ll_tilt_photo)
        assertEquals(5, manager.tiltLines.size)
        assertEquals(View.VISIBLE, view<View>(R.id.view_tilt_select).visibility)
        assertEquals(manager.tiltLines[0], manager.wayPoints)

        // the selector shows line 3
        click(R.id.tv_num_4)
        assertEquals(3, manager.obliquePathIndex)
        assertEquals(manager.tiltLines[3], manager.wayPoints)
        uploadSurvey()
    }

    /** The camera angle in the tilt settings panel changes the four slanted lines; the first stays. */
    @Test
    fun cameraAngleChangesLines() {
        val manager = planArea(R.id.ll_tilt_photo)
        // Each line is copied with toList, so later changes to the manager's lines cannot alter
        // the snapshot.
        val before = manager.tiltLines.map { it.toList() }
        click(R.id.iv_setting)
        val angle = view<View>(R.id.view_camera_angle)
        repeat(10) { angle.findViewById<View>(R.id.iv_plus).performClick() }
        idle()
        assertEquals("-50°", angle.findViewById<android.widget.TextView>(R.id.tv_percent).text.toString())
        assertEquals(before[0], manager.tiltLines[0])
        (1..4).forEach { assertNotEquals("line $it", before[it], manager.tiltLines[it]) }
    }
}
