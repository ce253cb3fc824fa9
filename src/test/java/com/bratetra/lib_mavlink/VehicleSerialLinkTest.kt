/*
 * Checks that a vehicle behind a USB serial radio is linked, discovered as a serial vehicle,
 * streams positions and takes an arm command. The sim serves its serial side on a local socket,
 * and the usbserial.socket system property carries that port. A faked USB device is registered
 * with Robolectric's UsbManager shadow, and serialRelink then builds the link. The property and
 * the device must both exist before the relink, and the @After step closes the sim and clears the
 * property so that later tests see no radio.
 */
package com.bratetra.lib_mavlink

import android.content.Context
import android.hardware.usb.IUsbSerialReader
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbManager
import com.bratetra.lib_mavlink.vehicle.VehicleCallbacks
import com.bratetra.lib_mavlink.vehicle.VehicleManager
import com.bratetra.sim.SimVehicle
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class VehicleSerialLinkTest : SimVehicleStack() {
    /**
     * Nullable, so that cleanup works whether or not the test got as far as starting a sim.
     */
    private var serialSim: SimVehicle? = null

    @After
    fun stopSerial() {
        serialSim?.close()
        System.clearProperty("usbserial.socket")
    }

    /** A USB radio as the phone would see it: the CDC-ACM ids of CustomSerialTableUtil's table. */
    private fun plugInRadio() {
        val device = UsbDevice.Builder("/dev/bus/usb/001/002", 0x26AC, 0x0011, 2, 0, 0, "Holybro", "SiK radio",
            "1.0", emptyArray(), null, false, false, false, false, false).build(IUsbSerialReader.Default())
        val usb = RuntimeEnvironment.getApplication().getSystemService(Context.USB_SERVICE) as UsbManager
        // The true argument grants permission for the device, so the link can open it without a
        // permission step.
        shadowOf(usb).addOrUpdateUsbDevice(device, true)
    }

    @Test
    fun vehicleBehindTheSerialRadioIsDiscoveredAndSendsTelemetry() {
        assertFalse(manager.serialVehicleManager.hasLink()) // no radio plugged in yet
        // Stored in serialSim at once, so @After closes it even if an assertion below fails.
        val sim = SimVehicle(7, 39.9075, 116.3972).serial(0).start(200, 100).also { serialSim = it }
        System.setProperty("usbserial.socket", "127.0.0.1:${sim.localPort}")
        plugInRadio()
        action.serialRelink() // what the app's USB receiver does on attach
        assertTrue(manager.serialVehicleManager.hasLink())

        var positions = 0
        action.addPositionListener(object : VehicleCallbacks.PositionListener {
            override fun OnPositionListener(deviceId: String, longitude: Float, latitude: Float, altitude: Float,
                                            relative_alt: Float, vx: Float, vy: Float, vz: Float, hdg: Float) {
                // The listener hears every vehicle, so only positions whose deviceId matches this
                // sim's uid are counted.
                if (deviceId == sim.uid().toString()) positions++
            }
        })
        val vehicle = discover(sim)
        assertEquals(VehicleManager.SERIAL, vehicle.getLinkType())
        await("telemetry over serial") { positions > 2 }

        // The vehicle is selected by its actual index in the list, so the arm command goes to this
        // vehicle wherever it is listed.
        action.selectVehicle(action.getVehicleLists().indexOf(vehicle))
        action.armDisArm()
        await("armed over serial") { sim.isArmed() }
    }
}
