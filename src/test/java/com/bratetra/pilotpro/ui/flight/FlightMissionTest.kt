package com.bratetra.pilotpro.ui.flight

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.amap.api.maps.TextureMapView
import com.bratetra.pilotpro.R
import com.bratetra.pilotpro.model.FlightChecklistData
import com.bratetra.pilotpro.ui.activities.FlightActivity
import com.bratetra.sim.SimVehicle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FlightMissionTest : FlightScreenStack() {

    private fun touch(view: View, action: Int, x: Float, y: Float) {
        val now = SystemClock.uptimeMillis()
        MotionEvent.obtain(now, now, action, x, y, 0).also { view.dispatchTouchEvent(it) }.recycle()
    }

    private fun mapOf(root: View): TextureMapView? = when (root) {
        is TextureMapView -> root
        is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { mapOf(root.getChildAt(it)) }
        else -> null
    }

    /** Plans a two-point waypoint route by taps on the map and uploads it. */
    private fun planAndUpload(screen: FlightActivity) {
        // the pilot-location button centres the map on the vehicle, where the route is planned
        await("vehicle on the map") { screen.binding.amapCommonView.getPilotLocation().latitude != 0.0 }
        screen.findViewById<View>(com.bratetra.lib_amap.R.id.iv_location).performClick()
        // the checklist gate (s-link's FlightChecklistDialog) marks its seven steps done like this
        FlightChecklistData.run {
            setManualCheck(true); setSensorCheck(true); setCompassCheck(true); setJoystickCheck(true)
            setActuatorCheck(true); setProtectionCheck(true); setTaskLoadCheck(true)
        }
        screen.binding.llRoute.performClick()
        screen.findViewById<View>(R.id.ll_waypoint_flight).performClick()
        screen.binding.amapCommonView.getMAMapManager()?.setZoomSize(19f)
        val map = mapOf(screen.binding.amapCommonView)!!
        for ((dx, dy) in listOf(30f to -30f, 60f to -30f)) {
            val x = map.width / 2f + dx
            val y = map.height / 2f + dy
            touch(map, MotionEvent.ACTION_DOWN, x, y)
            touch(map, MotionEvent.ACTION_UP, x, y)
        }
        screen.binding.viewFlightInfo.tvMenuButton.performClick()
        await("upload to 100 %", 15000) { screen.binding.viewFlightInfo.pbUploading.progress == 100 }
        await("ready to take off") {
            screen.binding.viewFlightInfo.tvMenuButton.text == screen.getString(R.string.str_take_off)
        }
    }

    private fun slideToTakeOff(screen: FlightActivity, sim: SimVehicle) {
        // the vehicle takes a mission start only when armed: the manual button arms it
        screen.binding.llManual.performClick()
        await("armed") { sim.isArmed }
        screen.binding.viewFlightInfo.tvMenuButton.performClick()
        val slider = screen.findViewById<View>(R.id.iv_take_off)
        touch(slider, MotionEvent.ACTION_DOWN, 0f, 0f)
        touch(slider, MotionEvent.ACTION_MOVE, 2000f, 0f)
        touch(slider, MotionEvent.ACTION_UP, 2000f, 0f)
    }

    @Test
    fun aPlannedRouteIsUploadedFlownWithProgressAndEndsLanded() {
        val sim = sim(1)
        val screen = openWith(sim)
        planAndUpload(screen)
        assertTrue(sim.mission.size >= 2)
        sim.setTimeScale(5f)
        slideToTakeOff(screen, sim)
        await("in the air", 20000) { sim.isInAir }
        assertEquals(View.VISIBLE, screen.binding.ivLand.visibility)
        assertEquals(View.GONE, screen.binding.llTakeoff.visibility)
        await("live height on the flying layer") {
            screen.binding.viewFlightInfo.tvFlyHeight.text.toString().filter { it.isDigit() }.trimStart('0').isNotEmpty()
        }
        await("waypoint progress: the last of two reached", 20000) {
            screen.binding.flightTitle.tvMode?.text.toString().endsWith(" 2/2") && screen.binding.ivReturn.visibility == View.GONE
        }
        await("landed and disarmed at the mission's end (return item)", 30000) { !sim.isArmed && !sim.isInAir }
        await("mission-completed dialog, flying layer left") {
            screen.findViewById<TextView>(R.id.tv_tip_content)?.text.toString().endsWith("完成航线") &&
                screen.binding.ivLand.visibility == View.GONE
        }
    }

    @Test
    fun slideToReturnDuringTheMissionReturnsHomeAndLands() {
        val sim = sim(1)
        val screen = openWith(sim)
        planAndUpload(screen)
        slideToTakeOff(screen, sim)
        await("in the air", 20000) { sim.isInAir }
        screen.binding.ivLand.performClick()
        val slider = screen.findViewById<View>(R.id.iv_take_off)
        touch(slider, MotionEvent.ACTION_DOWN, 0f, 0f)
        touch(slider, MotionEvent.ACTION_MOVE, 2000f, 0f)
        touch(slider, MotionEvent.ACTION_UP, 2000f, 0f)
        await("returning") { sim.customMode[1] == SimVehicle.SUB_RTL || sim.customMode[1] == SimVehicle.SUB_LAND }
        await("landed at home", 90000) { !sim.isInAir && screen.binding.ivLand.visibility == View.GONE }
    }
}
