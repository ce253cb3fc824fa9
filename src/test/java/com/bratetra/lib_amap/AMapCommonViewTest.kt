/*
 * Builds the map view in a Robolectric activity after giving map and location privacy consent,
 * then drives it through its buttons, camera and touch input. The tests check the layer toggle,
 * check that screen-to-map conversion round-trips and that a distance matches a geodesic
 * reference, and check that tracking keeps the pilot centred with its heading up until the map is
 * tapped. Every test relies on host() having idled the main looper so the map has a size.
 */
package com.bratetra.lib_amap

import android.app.Activity
import android.content.Context
import android.graphics.Point
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import com.amap.api.location.AMapLocationClient
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.MapsInitializer
import com.amap.api.maps.model.LatLng
import com.bratetra.lib_amap.view.AMapCommonView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** AMapCommonView in a plain activity, as the flight and replay screens host it. */
@RunWith(RobolectricTestRunner::class)
class AMapCommonViewTest {
    private lateinit var view: AMapCommonView
    /**
     * Every point passed to the map click listener, in order.
     */
    private val clicks = mutableListOf<LatLng>()

    @Before
    fun host() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // consent as the app gives it at start (PilotApplication) and before locating (LocationUtil)
        MapsInitializer.updatePrivacyShow(activity, true, true)
        MapsInitializer.updatePrivacyAgree(activity, true)
        AMapLocationClient.updatePrivacyShow(activity, true, true)
        AMapLocationClient.updatePrivacyAgree(activity, true)
        view = AMapCommonView(activity as Context)
        activity.setContentView(view)
        // The location-change listener passed here does nothing.
        view.initMapView(null, AMap.OnMyLocationChangeListener { })
        view.setOnMapClickListener(AMap.OnMapClickListener { clicks += it })
        // Runs posted layout and map work so view_map has a size before any test reads centre().
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Half the width and height of view_map; both are 0 until the view is laid out.
     */
    private fun centre() = view.findViewById<View>(R.id.view_map).let { Point(it.width / 2, it.height / 2) }

    @Test
    fun layerButtonSwitchesNormalAndSatellite() {
        val layer = view.findViewById<View>(R.id.iv_layer)
        // The layer starts at 1, and each click flips it between 1 and 2.
        assertEquals(1, view.getMAMapManager()!!.getLayer())
        layer.performClick()
        assertEquals(2, view.getMAMapManager()!!.getLayer())
        layer.performClick()
        assertEquals(1, view.getMAMapManager()!!.getLayer())
    }

    @Test
    fun screenPointRoundTripAndKnownDistance() {
        val manager = view.getMAMapManager()!!
        assertTrue(centre().x > 0 && centre().y > 0)
        manager.setZoomSize(17f)
        // Zoom and bearing are set so the round trip is checked with a rotated camera.
        manager.moveCamera(CameraUpdateFactory.changeBearing(30f))
        for (p in listOf(Point(10, 20), centre(), Point(300, 400))) {
            // Each point must come back to the exact pixel.
            assertEquals(p, view.toScreenLocation(manager.fromScreenLocation(p)!!))
        }
        // Flinders Peak to Buninyong: 54 972.271 m on the WGS-84 ellipsoid (Vincenty 1975)
        val flindersPeak = LatLng(-(37 + 57 / 60.0 + 3.7203 / 3600), 144 + 25 / 60.0 + 29.5244 / 3600)
        val buninyong = LatLng(-(37 + 39 / 60.0 + 10.1561 / 3600), 143 + 55 / 60.0 + 35.3839 / 3600)
        // The tolerance is 1 m on about 55 km.
        assertEquals(54972.271, manager.calculateLineDistance(flindersPeak, buninyong).toDouble(), 1.0)
    }

    @Test
    fun trackedPilotIsCentredWithItsHeadingUpUntilTheMapIsTouched() {
        // The compass click turns on tracking of the pilot.
        view.findViewById<View>(R.id.iv_compass).performClick()
        val pilot = LatLng(31.2304, 121.4737)
        view.setPilotLocation(pilot, 90f)
        // The pilot position lands exactly on the centre pixel.
        assertEquals(centre(), view.toScreenLocation(pilot))
        // heading 90 (east) faces the top of the map: a point east of the pilot is straight above it
        val east = view.toScreenLocation(LatLng(31.2304, 121.4747))
        // One pixel of tolerance on x.
        assertEquals(centre().x.toDouble(), east.x.toDouble(), 1.0)
        assertTrue(east.y < centre().y)

        // a tap on the map reaches the click listener at the tapped place and ends tracking
        tap(view.findViewById(R.id.view_map), centre())
        // The tap at the centre maps back to the pilot's latitude within 1e-4 degrees.
        assertEquals(pilot.latitude, clicks.single().latitude, 1e-4)
        view.setPilotLocation(LatLng(31.3, 121.5), 0f)
        // The camera no longer follows: the old pilot position stays at the centre while the new
        // one is still stored.
        assertEquals(centre(), view.toScreenLocation(pilot))
        assertEquals(LatLng(31.3, 121.5), view.getPilotLocation())
    }

    private fun tap(target: View, p: Point) {
        // Down and up share one timestamp.
        val t = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            // Meta state 0: no modifier keys held.
            val e = MotionEvent.obtain(t, t, action, p.x.toFloat(), p.y.toFloat(), 0)
            target.dispatchTouchEvent(e)
            e.recycle()
        }
    }
}
