/*
 * Checks the low-battery warning raised from a simulated vehicle's battery level. It expects a
 * toast of the pilot's name plus the pre-flight message before take-off and the in-flight message
 * after it, each with a sound. The shadowed MediaPlayer records every source it is given, so the
 * sound is seen without playing audio.
 */
package com.bratetra.pilotpro.ui.flight

import android.widget.TextView
import com.bratetra.pilotpro.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource

@RunWith(RobolectricTestRunner::class)
class FlightLowBatteryTest : FlightScreenStack() {

    /**
     * Reads the newest toast's custom view. Gives null when no toast was shown or its view has no
     * tv_content.
     */
    private fun latestToast(): String? =
        ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.tv_content)?.text?.toString()

    @Test
    fun aLowBatteryWarnsWithItsTextAndSoundBeforeAndDuringFlight() {
        val sounds = mutableListOf<DataSource>()
        // Every data source handed to a MediaPlayer is added to sounds, and each is reported as
        // 300 ms long with no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider { sounds += it; ShadowMediaPlayer.MediaInfo(300, 0) }
        val sim = sim(1)
        val screen = openWith(sim)
        val name = screen.pilotList[0].pilotName
        sim.setBatteryRemaining(10)
        val before = screen.getString(R.string.str_low_power_warning_pre_message)
        await("pre-flight warning") { latestToast() == "$name $before" }
        assertTrue(sounds.isNotEmpty())

        // The battery goes back to 90 before arming, and sounds is cleared after take-off, so the
        // second warning and its sound come only from the second drop to 10.
        sim.setBatteryRemaining(90)
        screen.binding.llManual.performClick()
        await("armed") { sim.isArmed }
        proxy.takeOff()
        await("in the air") { sim.isInAir }
        sounds.clear()
        sim.setBatteryRemaining(10)
        val during = screen.getString(R.string.str_low_power_warning_after_message)
        await("in-flight warning") { latestToast() == "$name $during" }
        assertTrue(sounds.isNotEmpty())
    }
}
