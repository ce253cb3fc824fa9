package com.bratetra.pilotpro.ui.flight

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import com.amap.api.maps.TextureMapView
import com.bratetra.pilotpro.R
import com.bratetra.pilotpro.manager.uav.UavProxyStack
import com.bratetra.pilotpro.model.FlightChecklistData
import com.bratetra.pilotpro.ui.activities.FlightActivity
import com.bratetra.sim.SimVehicle
import org.junit.After
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController

/** FlightActivity as VehicleSelectionActivity opens it: with a logged-in simulated vehicle as the current one. */
abstract class FlightScreenStack : UavProxyStack() {
    private val controllers = mutableListOf<ActivityController<FlightActivity>>()

    fun openFlight(): FlightActivity =
        Robolectric.buildActivity(FlightActivity::class.java).also { controllers += it }.setup().get()

    /** Logs in as UavProxyStack.login does, allowing a loaded machine longer to hear the vehicle. */
    fun join(sim: SimVehicle) = login(sim.also { s -> await("vehicle ${s.uid()}", 30000) { vehicleOf(s) != null } })

    /** Finishes a screen as the system does: pause, stop, destroy. */
    fun close(screen: FlightActivity) {
        controllers.single { it.get() === screen }.also { controllers -= it }.pause().stop().destroy()
    }

    /** Recreates a screen as the system does after a rotation: its fragments are restored. */
    fun recreate(screen: FlightActivity): FlightActivity = controllers.single { it.get() === screen }.recreate().get()

    fun openWith(sim: SimVehicle): FlightActivity {
        join(sim)
        val screen = openFlight()
        await("pilot on the flight screen", 60000) { screen.mPilotIndex == 0 }
        return screen
    }

    fun touch(view: View, action: Int, x: Float, y: Float) {
        val now = SystemClock.uptimeMillis()
        MotionEvent.obtain(now, now, action, x, y, 0).also { view.dispatchTouchEvent(it) }.recycle()
    }

    fun mapOf(root: View): TextureMapView? = when (root) {
        is TextureMapView -> root
        is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { mapOf(root.getChildAt(it)) }
        else -> null
    }

    /** Plans a two-point waypoint route by taps on the map and uploads it. */
    fun planAndUpload(screen: FlightActivity) {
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

    fun slideToTakeOff(screen: FlightActivity) {
        screen.binding.viewFlightInfo.tvMenuButton.performClick()
        val slider = screen.findViewById<View>(R.id.iv_take_off)
        touch(slider, MotionEvent.ACTION_DOWN, 0f, 0f)
        touch(slider, MotionEvent.ACTION_MOVE, 2000f, 0f)
        touch(slider, MotionEvent.ACTION_UP, 2000f, 0f)
    }

    @After
    fun closeScreens() {
        controllers.forEach { runCatching { it.pause().stop().destroy() } }
    }
}
