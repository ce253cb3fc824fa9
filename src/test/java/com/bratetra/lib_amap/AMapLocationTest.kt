/*
 * Feeds positions into Robolectric's shadow LocationManager and reads them back through
 * LocationUtil's one-shot request and AMapLocationManager's periodic reports. Both paths deliver
 * on the main looper, so every read idles it first. The first test follows the phone as it moves;
 * the second shows what both paths yield when no position has been simulated.
 */
package com.bratetra.lib_amap

import android.Manifest
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import com.amap.api.location.AMapLocation
import com.amap.api.maps.model.LatLng
import com.bratetra.lib_amap.manager.AMapLocationManager
import com.bratetra.lib_amap.utils.LocationUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The phone's location (set through Robolectric's LocationManager) as the lib_amap callers get it. */
@RunWith(RobolectricTestRunner::class)
class AMapLocationTest {
    private val app = RuntimeEnvironment.getApplication()
    private val locationManager = app.getSystemService(LocationManager::class.java)

    /**
     * A GPS fix with 5 m accuracy, stamped with the current time.
     */
    private fun phoneAt(lat: Double, lng: Double) = shadowOf(locationManager).simulateLocation(
        Location(LocationManager.GPS_PROVIDER).apply {
            latitude = lat; longitude = lng; accuracy = 5f; time = System.currentTimeMillis()
        })

    private fun onceLocation(): AMapLocation? {
        // Stays null if the callback has not run by the time the looper is idle.
        var got: AMapLocation? = null
        LocationUtil.getOnceLocation(app) { got = it }
        shadowOf(Looper.getMainLooper()).idle()
        return got
    }

    @Test
    fun phoneLocationReachesOnceListenerAndManager() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        phoneAt(31.2304, 121.4737)
        val first = onceLocation()!!
        // errorCode 0 is AMapLocation's success code.
        assertEquals(0, first.errorCode)
        assertEquals(31.2304, first.latitude, 1e-9)
        assertEquals(121.4737, first.longitude, 1e-9)

        val manager = AMapLocationManager(app)
        manager.startLocation()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(LatLng(31.2304, 121.4737), manager.getLocation())

        // the phone moves: the next once-location and the manager's next 2 s report follow it
        phoneAt(22.5431, 114.0579)
        assertEquals(114.0579, onceLocation()!!.longitude, 1e-9)
        // idleFor moves the looper clock on by 2 s, so the manager's next interval report runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000))
        assertEquals(LatLng(22.5431, 114.0579), manager.getLocation())
        manager.stopLocation()
    }

    @Test
    fun noLocationGivesTheErrorBranch() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val failed = onceLocation()!!
        // Any nonzero errorCode passes; the test does not pin down which one.
        assertNotEquals(0, failed.errorCode)

        val manager = AMapLocationManager(app)
        manager.startLocation()
        shadowOf(Looper.getMainLooper()).idle()
        // a failed fix keeps the manager at 0,0, which its callers read as "no position yet"
        assertEquals(LatLng(0.0, 0.0), manager.getLocation())
        // Ends the periodic requests.
        manager.stopLocation()
    }
}
