/*
 * Follows a first start from LaunchActivity through the privacy screen and the authorization
 * screen to the home screen, then a later start through the splash delay. A second test covers the
 * case where location is already granted. Each screen is built from the intent the previous one
 * started, taken with next, so the chain also checks which screen each step opens.
 */
package com.bratetra.pilotpro.ui.start

import android.Manifest
import android.content.pm.PackageManager
import androidx.appcompat.widget.SwitchCompat
import com.bratetra.pilotpro.R
import com.bratetra.pilotpro.ui.activities.LaunchActivity
import com.bratetra.pilotpro.ui.activities.MainActivity
import com.bratetra.pilotpro.ui.activities.authorization.AuthorizationActivity
import com.bratetra.pilotpro.ui.activities.authorization.PrivacyPolicyActivity
import com.bratetra.pilotpro.ui.adapter.AuthorizationAdapter
import com.bratetra.pilotpro.ui.pop.SwitchWarningPop
import com.bratetra.pilotpro.utils.MMKVUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class FirstStartTest : StartStack() {

    @Test
    fun firstStartAsksConsentThenOpensHome() {
        val launch = open(LaunchActivity::class.java).get()
        // With no stored consent, the launch screen finishes at once and starts the privacy
        // screen.
        assertTrue(launch.isFinishing)
        // refuse: the privacy screen closes and nothing is stored
        val refused = open(PrivacyPolicyActivity::class.java, next(PrivacyPolicyActivity::class.java)).get()
        // Refusing finishes the privacy screen without starting another screen or storing the
        // flag.
        refused.binding.btnNotAgree.performClick()
        assertTrue(refused.isFinishing)
        assertNull(shadowOf(app).nextStartedActivity)
        assertFalse(MMKVUtils.isPrivatePolicyAgree())

        // agree: the flag is stored and the authorization screen opens
        open(LaunchActivity::class.java)
        // Refusing stored nothing, so the launch screen starts the privacy screen again.
        val privacy = open(PrivacyPolicyActivity::class.java, next(PrivacyPolicyActivity::class.java)).get()
        privacy.binding.btnAgree.performClick()
        assertTrue(MMKVUtils.isPrivatePolicyAgree())
        val auth = open(AuthorizationActivity::class.java, next(AuthorizationActivity::class.java)).get()

        // a locked row (fuzzy location) shows the warning and stays on; an open row switches off
        val rows = auth.binding.authorizationRecyclerView
        // Adapter position 3 is the locked row. findViewHolderForAdapterPosition returns null for
        // a row without a bound view, and the !! then fails.
        val locked = rows.findViewHolderForAdapterPosition(3)!!.itemView.findViewById<SwitchCompat>(R.id.auth_list_switch)
        tap(locked)
        assertTrue(locked.isChecked)
        assertEquals(1, shown<SwitchWarningPop>(auth).size)
        // Confirming closes the warning pop.
        shown<SwitchWarningPop>(auth)[0].findViewById<android.view.View>(R.id.tv_confirm).performClick()
        idle()
        assertTrue(shown<SwitchWarningPop>(auth).isEmpty())
        // Row 0 is open, so tapping turns off its switch and the adapter's isUavGpsChecked.
        tap(rows.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.auth_list_switch))
        assertFalse((rows.adapter as AuthorizationAdapter).isUavGpsChecked)

        // the button asks for location; the answer opens MainActivity
        auth.binding.btnAuthSet.performClick()
        idle()
        // Robolectric keeps the last permission request, and its code and permissions are fed back
        // as the answer.
        val asked = shadowOf(auth).lastRequestedPermission
        assertTrue(Manifest.permission.ACCESS_FINE_LOCATION in asked.requestedPermissions)
        // The flag is already stored when the request is made, before any answer arrives.
        assertTrue(MMKVUtils.isPermissionSet())
        // Every permission is answered as denied, yet the screen still goes on to MainActivity.
        auth.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
            IntArray(asked.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
        idle()
        next(MainActivity::class.java)
        assertTrue(auth.isFinishing)

        // a later start: the splash stays 3 s, then MainActivity opens
        shadowOf(app).clearNextStartedActivities()
        // Intents queued earlier are cleared, so the checks below see only what the splash starts.
        val splash = open(LaunchActivity::class.java).get()
        assertFalse(splash.isFinishing)
        // 2.9 s of looper time starts nothing, and 0.2 s more (3.1 s in all) starts MainActivity,
        // so the splash delay falls between the two.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(2900))
        assertNull(shadowOf(app).nextStartedActivity)
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        next(MainActivity::class.java)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun locationAlreadyGrantedTheButtonGoesOnAndTheFlagIsKept() {
        // Location is granted before the launch, so pressing the button starts MainActivity with
        // no request to answer.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
        open(LaunchActivity::class.java)
        open(PrivacyPolicyActivity::class.java, next(PrivacyPolicyActivity::class.java)).get().binding.btnAgree.performClick()
        val auth = open(AuthorizationActivity::class.java, next(AuthorizationActivity::class.java)).get()
        auth.binding.btnAuthSet.performClick()
        idle()
        next(MainActivity::class.java)
        assertTrue(auth.isFinishing)
        assertTrue(MMKVUtils.isPermissionSet())
    }
}
