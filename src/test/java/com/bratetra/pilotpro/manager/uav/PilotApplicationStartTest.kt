/*
 * Checks what the application's onCreate sets up, then checks its flight log recording. The test
 * reads back the preference, the proxy, the DAO and the USB receivers. It then flies a simulated
 * vehicle and reads the log rows from the database.
 */
package com.bratetra.pilotpro.manager.uav

import android.content.Intent
import android.hardware.usb.UsbManager
import com.bratetra.pilotpro.utils.MMKVUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PilotApplicationStartTest : UavProxyStack() {

    @Test
    fun applicationStartsAndAFlightLogReachesTheDatabase() {
        // onCreate: MMKV, the vehicle manager with its proxy, the database, the USB receiver
        MMKVUtils.setPermissionSet(true)
        assertTrue(MMKVUtils.isPermissionSet())
        assertNotNull(app.uavControlProxy)
        val dao = app.airlineDao!!
        // The attach receiver is found by its action filter, and the USB state receiver by a
        // matching intent.
        assertTrue(shadowOf(app).registeredReceivers.any { it.intentFilter.hasAction(UsbManager.ACTION_USB_DEVICE_ATTACHED) })
        assertTrue(shadowOf(app).hasReceiverForIntent(Intent("android.hardware.usb.action.USB_STATE")))

        // the log saving hooked by onCreate records only while the vehicle flies
        val sim = sim(7)
        val vehicle = login(sim)
        // Waits 1.5 s on the ground, during which no detail rows may appear for this vehicle.
        Thread.sleep(1500)
        assertTrue(dao.queryAllLogDetail().none { it.deviceId == vehicle.deviceId })
        proxy.takeOff()
        await("log rows", 8000) { dao.queryAllLogDetail().count { it.deviceId == vehicle.deviceId } >= 2 }

        val details = dao.queryAllLogDetail().filter { it.deviceId == vehicle.deviceId }
        val header = dao.queryAllLogData().single { it.deviceNo == vehicle.deviceId }
        // Detail rows are tied to their header by a shared logTimestamp.
        assertTrue(details.all { it.logTimestamp == header.logTimestamp })
        // The name is the device id, a dash, the date in dot-separated form, and the hour and
        // minute.
        assertTrue(header.logName.matches(Regex("${vehicle.deviceId}-\\d{4}\\.\\d{2}\\.\\d{2} \\d{2}:\\d{2}")))
        assertTrue(details.last().Timestamp.matches(Regex("\\d{4}/\\d{2}/\\d{2} \\d{2}:\\d{2}:\\d{2}")))
        assertTrue(details.last().throttlePct.toInt() > 0)
    }
}
