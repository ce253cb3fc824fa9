/*
 * Walks the app's start chain from the launch intent. Each started activity is built, given three
 * seconds to settle, and its visible texts are printed. The next activity is the one the screen
 * started or, if it started none, the one its goOn button starts when pressed. The walk ends when
 * a screen starts nothing and either has no goOn entry or its button starts nothing.
 */
package com.bratetra.pilotpro.ui.start

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.bratetra.pilotpro.R
import com.bratetra.pilotpro.ui.activities.MainActivity
import com.bratetra.pilotpro.ui.activities.authorization.AuthorizationActivity
import com.bratetra.pilotpro.ui.activities.authorization.PrivacyPolicyActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The program's start (README "Start the program"), not a test: the application of the manifest,
 * its launcher activity, then each activity the app starts, printing what each screen shows. Where
 * a screen waits for the user it presses the button that goes on (agree, authorize, the weather
 * card). The phone has granted location and stands at -Dstart.lat/-Dstart.lon.
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Gives, per screen class, the view to press when the screen starts nothing on its own.
     */
    private val goOn = mapOf(PrivacyPolicyActivity::class.java to R.id.btn_agree,
        AuthorizationActivity::class.java to R.id.btn_auth_set, MainActivity::class.java to R.id.weather_window)

    @Test
    fun start() {
        // Permissions are granted before any screen opens, so the authorization button goes
        // straight on and the app can read the simulated fix.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            // These defaults apply when the system properties are not set.
            latitude = System.getProperty("start.lat", "39.9075").toDouble()
            longitude = System.getProperty("start.lon", "116.3972").toDouble()
            accuracy = 5f; time = System.currentTimeMillis()
        })
        var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
        while (intent != null) {
            // The intent names its activity class; the class is loaded by that name and built with
            // the same intent.
            @Suppress("UNCHECKED_CAST")
            val screen = Class.forName(intent.component!!.className) as Class<out Activity>
            val activity = Robolectric.buildActivity(screen, intent).setup().get()
            settle()
            println("== ${screen.simpleName}")
            texts(activity.window.decorView)
            // nextStartedActivity takes the earliest intent still queued, so a screen that started
            // one is followed without pressing its button.
            intent = shadowOf(app).nextStartedActivity ?: goOn[screen]?.let {
                activity.findViewById<View>(it).performClick(); settle(); shadowOf(app).nextStartedActivity
            }
        }
    }

    /** Three seconds of the app's clock and of real time (the splash, the vehicle, the weather). */
    private fun settle() = repeat(30) {
        // idleFor moves the main looper's clock 100 ms and runs what falls due; the sleep gives
        // the app's other threads the same time in real time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(100)
    }

    private fun texts(view: View) {
        // Hidden views are skipped together with all their children.
        if (!view.isShown) return
        if (view is TextView && view.text.isNotBlank())
            // Views without an id print "-", and line breaks become spaces so each text stays on
            // one line.
            println("  ${if (view.id > 0) view.resources.getResourceEntryName(view.id) else "-"}: ${view.text.toString().replace('\n', ' ')}")
        if (view is ViewGroup) for (i in 0 until view.childCount) texts(view.getChildAt(i))
    }
}
