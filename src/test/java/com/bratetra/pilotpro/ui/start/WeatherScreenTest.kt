/*
 * Robolectric tests that go from the launch screen to the main screen and on to the weather
 * screen, checking the weather card and the weather screen against a forecast from a local
 * WeatherServer. Before each test the server is started and its URL is published under
 * WeatherServer.URL_PROPERTY, both location permissions are granted and a GPS fix is simulated.
 * After each test the server is stopped and the property cleared. Expected texts are built from
 * the view model's data, so the checks hold for any forecast the server returns.
 */
package com.bratetra.pilotpro.ui.start

import android.Manifest
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import com.bratetra.pilotpro.ui.activities.LaunchActivity
import com.bratetra.pilotpro.ui.activities.MainActivity
import com.bratetra.pilotpro.ui.activities.WeatherActivity
import com.bratetra.standin.WeatherServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import java.util.Locale
import kotlin.math.roundToInt

/** The phone's geocoder: names the place of any position. */
@Implements(Geocoder::class)
class PlaceGeocoder {
    /**
     * All three arguments are ignored, so every position and any maxResults get this one address;
     * the tests expect its subLocality and thoroughfare back on screen.
     */
    @Implementation
    fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int): List<Address> =
        listOf(Address(Locale.CHINA).apply { subLocality = "东城区"; thoroughfare = "长安街"; setAddressLine(0, "北京市东城区长安街") })

    companion object {
        @JvmStatic @Implementation fun isPresent() = true
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PlaceGeocoder::class])
class WeatherScreenTest : StartStack() {
    private lateinit var server: WeatherServer

    @Before
    fun phoneWithLocationAndWeatherServer() {
        server = WeatherServer.start(0)
        // System properties are shared by the whole JVM, so the URL is set before any screen opens
        // and is cleared in stopServer, or later tests would see a stopped server.
        System.setProperty(WeatherServer.URL_PROPERTY, server.url())
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
        // A current time makes this the newest last-known fix for any reader that picks the
        // newest, as the stubbed location client does.
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 39.9075; longitude = 116.3972; accuracy = 5f; time = System.currentTimeMillis()
        })
        consented()
    }

    @After
    fun stopServer() {
        server.stop()
        System.clearProperty(WeatherServer.URL_PROPERTY)
    }

    private fun home(): MainActivity {
        open(LaunchActivity::class.java)
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        return open(MainActivity::class.java, next(MainActivity::class.java)).get()
    }

    @Test
    fun homeCardAndWeatherScreenShowTheServersForecast() {
        val main = home()
        val card = main.binding.weatherWindow.binding
        await("weather on the card") { card.tvRange.text.isNotEmpty() }
        val answer = main.weatherViewModel.weatherData.value!!
        assertEquals(39.9075, answer.lat!!, 1e-9)
        assertEquals("东城区", card.tvArea.text.toString())
        // Example: an hourly tmp of 23.6 must show as "24°", since roundToInt rounds to the
        // nearest whole number.
        assertEquals("${answer.hourly!![0].tmp!!.roundToInt()}°", card.tvTmp.text.toString())
        assertEquals(answer.hourly!![0].wcDesc, card.tvDesc.text.toString())
        assertTrue(card.ivTmp.shows("ic_wc_${answer.hourly!![0].wc}"))
        // Example: a daily minTmp of 18.4 and maxTmp of 27.5 give "18° / 28°", because 27.5 rounds
        // up.
        assertEquals("${answer.daily!![0].minTmp!!.roundToInt()}° / ${answer.daily!![0].maxTmp!!.roundToInt()}°", card.tvRange.text.toString())

        main.binding.weatherWindow.performClick()
        val weather = open(WeatherActivity::class.java, next(WeatherActivity::class.java)).get()
        await("weather screen") { weather.binding.rv7DayWeather.adapter != null }
        val shown = weather.weatherViewModel.weatherData.value!!
        // The location line joins the shadow address's subLocality and thoroughfare with a middle
        // dot.
        assertEquals("东城区·长安街", weather.binding.tvLocation.text.toString())
        assertEquals("${shown.hourly!![0].tmp!!.roundToInt()}°", weather.binding.tvTmp.text.toString())
        assertEquals("${shown.daily!![0].maxTmp!!.roundToInt()}°", weather.binding.tvMaxTmp.text.toString())
        assertEquals(24, weather.binding.rv24HourWeather.adapter!!.itemCount)
        assertEquals(7, weather.binding.rv7DayWeather.adapter!!.itemCount)
        assertTrue(weather.binding.rv24HourWeather.childCount > 0)
        assertTrue(weather.binding.rv7DayWeather.childCount > 0)
    }

    @Test
    fun serverDownLeavesTheCardEmpty() {
        server.stop()
        val main = home()
        // A toast is taken as the sign that the failed lookup has been handled, and only then is
        // the card inspected.
        await("the failed lookup") { ShadowToast.getLatestToast() != null }
        val card = main.binding.weatherWindow.binding
        assertEquals("", card.tvTmp.text.toString())
        assertEquals("", card.tvRange.text.toString())
        assertEquals(null, main.weatherViewModel.weatherData.value)
        assertTrue(!main.isFinishing)
    }
}
