/*
 * Runs WeatherViewModel against a local WeatherServer whose URL is published under
 * WeatherServer.URL_PROPERTY for the length of each test. lookUp blocks until getWeatherData
 * returns, then runs the main looper's queue so that results delivered there appear in
 * weatherData. One test checks the shape of two forecasts; the other stops the server first and
 * expects no data plus the failure toast.
 */
package com.bratetra.network

import android.os.Looper
import android.widget.TextView
import com.bratetra.network.viewmodel.WeatherViewModel
import com.bratetra.standin.WeatherServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import com.blankj.utilcode.util.Utils
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.text.SimpleDateFormat

@RunWith(RobolectricTestRunner::class)
class WeatherLookupTest {
    private lateinit var server: WeatherServer

    @Before
    fun start() {
        // On a device utilcode's own provider does this at start-up.
        Utils.init(RuntimeEnvironment.getApplication())
        // Port 0 lets the system choose a free port, which url() then reports.
        server = WeatherServer.start(0)
        System.setProperty(WeatherServer.URL_PROPERTY, server.url())
    }

    @After
    fun stop() {
        server.stop()
        System.clearProperty(WeatherServer.URL_PROPERTY)
    }

    private fun lookUp(lat: Double, lon: Double) = WeatherViewModel().apply {
        runBlocking { getWeatherData(lat, lon) }
        // Runs tasks queued on the main looper, so a result delivered there is visible when
        // weatherData.value is read.
        shadowOf(Looper.getMainLooper()).idle()
    }.weatherData.value

    @Test
    fun forecastForTwoPlacesComesFromTheServer() {
        val beijing = lookUp(39.9, 116.4)!!
        val sydney = lookUp(-33.9, 151.2)!!
        assertEquals(39.9, beijing.lat!!, 1e-9)
        assertEquals(151.2, sydney.lon!!, 1e-9)
        for (place in listOf(beijing, sydney)) {
            assertEquals(24, place.hourly!!.size)
            assertEquals(7, place.daily!!.size)
            // parse throws if the first hourly time does not follow this pattern.
            SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(place.hourly!![0].tp!!)
            place.daily!!.forEach { assertTrue(it.minTmp!! <= it.maxTmp!!) }
        }
        // Opposite hemispheres: the seasonal swing goes opposite ways, so the days differ.
        assertNotEquals(beijing.daily!![0].maxTmp, sydney.daily!![0].maxTmp)
    }

    @Test
    fun stoppedServerGivesTheErrorToastAndNoData() {
        // Stopping the server before the call makes the request fail.
        server.stop()
        assertNull(lookUp(39.9, 116.4))
        // utilcode's toast carries its text in a view of its own.
        val toast = ShadowToast.getLatestToast().view!!.findViewById<TextView>(android.R.id.message)
        // Expects the failure text "获取天气失败".
        assertEquals("获取天气失败", toast.text.toString())
    }
}
