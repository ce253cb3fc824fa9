/*
 * Checks the privacy-policy and permission flags that MMKVUtils keeps in MMKV. Both read false on
 * a fresh store, setting one leaves the other false, and both still read true after MMKV is
 * initialised again.
 */
package com.bratetra.pilotpro.utils

import com.tencent.mmkv.MMKV
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ConsentFlagsTest {

    @Test
    fun flagsReadFalseUntilSetAndSurviveARestart() {
        MMKV.initialize(RuntimeEnvironment.getApplication())
        assertFalse(MMKVUtils.isPrivatePolicyAgree())
        assertFalse(MMKVUtils.isPermissionSet())
        // Setting the policy flag must not set the permission flag.
        MMKVUtils.setPrivatePolicyAgree(true)
        assertTrue(MMKVUtils.isPrivatePolicyAgree())
        assertFalse(MMKVUtils.isPermissionSet())
        MMKVUtils.setPermissionSet(true)
        // As after a restart: initialise again and read back from storage.
        MMKV.initialize(RuntimeEnvironment.getApplication())
        assertTrue(MMKVUtils.isPrivatePolicyAgree())
        assertTrue(MMKVUtils.isPermissionSet())
    }
}
