/*
 * Checks that vehicle telemetry reaches the UAV proxy's callbacks in the form the screens use, and
 * that battery warnings pick the right text. Each callback writes its latest value under one key
 * in a shared concurrent map or list. The test then waits for the expected keys and compares their
 * text. The first test also drives mode changes, take-off and camera status on the simulator. It
 * ends by checking that removeAllCallbacks stops all further delivery. The second test steps the
 * simulated battery across three thresholds, first on the ground and then after take-off.
 */
package com.bratetra.pilotpro.manager.uav

import com.bratetra.lib_mavlink.utils.PositionUtil
import com.bratetra.lib_mavlink.vehicle.VehicleCommand
import com.bratetra.pilotpro.R
import com.bratetra.pilotpro.manager.uav.interfaces.UavCallbacks
import com.bratetra.sim.SimVehicle
import io.dronefleet.mavlink.common.MavSeverity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

@RunWith(RobolectricTestRunner::class)
class UavTelemetryTest : UavProxyStack() {
    /**
     * Holds one key per callback, where the last write wins. It is concurrent because callbacks
     * arrive off the test thread while the test reads it.
     */
    private val seen = ConcurrentHashMap<String, String>()

    @Test
    fun telemetryReachesTheProxyCallbacks() {
        // These seven callbacks are registered before the vehicle exists, so its first telemetry
        // is already caught.
        proxy.getDeviceLocation(object : UavCallbacks.UavLocationChangedCallback {
            override fun onLocationChanged(longitude: Float, latitude: Float, altitude: Float, relativeAlt: Float, hdg: Float, deviceId: String) {
                seen["location"] = "$latitude $longitude $altitude"
            }
        })
        proxy.getDeviceBatteryInfo(object : UavCallbacks.UavBatteryStateCallback {
            override fun onBatteryStateGet(deviceId: String, batteryRemaining: Int, timeRemaining: Int, temperature: Int, voltages: List<Int>) {
                seen["battery"] = "$batteryRemaining $timeRemaining"
            }
        })
        proxy.getDeviceGPSInfo(object : UavCallbacks.UavGPSStateCallback {
            override fun onGPSStateGet(satellitesVisible: Int, acc: Int, deviceId: String, gpsType: String) {
                seen["gps"] = "$satellitesVisible $gpsType"
            }
        })
        proxy.addUavAttitudeCallback(object : UavCallbacks.UavAttitudeCallback {
            override fun onAttitudeReturned(deviceId: String, roll: Float, pitch: Float, yaw: Float) {
                seen["attitude"] = deviceId
            }
        })
        proxy.addUavLocalPositionAndSpeedCallback(object : UavCallbacks.UavLocalPositionAndSpeedCallback {
            override fun onChanged(distance: Float, height: Float, dSpeed: Float, hSpeed: Float, deviceId: String) {
                seen["height"] = "$height"
            }
        })
        proxy.getAirGroundSpeed(object : UavCallbacks.UavAirGroundSpeedCallback {
            override fun onSpeedCallback(deviceId: String, airspeed: Float, groundspeed: Float) {
                seen["speed"] = "$groundspeed"
            }
        })
        proxy.getUavSensorStatus(object : UavCallbacks.UavSensorStatusCallback {
            override fun onSensorStatusCallback(deviceId: String, accel: Boolean, gyro: Boolean, gps: Boolean, compass1: Boolean, compass2: Boolean) {
                seen["sensors"] = "$accel $gyro $gps $compass1"
            }
        })
        // The status and mode callbacks below are added only after login.
        val sim = sim(1)
        val vehicle = login(sim)
        proxy.addUavStatusCallback(object : UavCallbacks.UavStatusCallback {
            override fun onStatusCallback(deviceId: String, text: String, color: Int) {
                seen["status"] = text
            }
        })
        proxy.addUavCustomModeCallback(object : UavCallbacks.UavCustomModeCallback {
            override fun onValueCallback(deviceId: String, mode: String) {
                seen["mode"] = mode
            }
        })
        // Proceeds only once every one of the nine callbacks has fired at least once.
        await("telemetry") { seen.keys.containsAll(listOf("location", "battery", "gps", "attitude", "height", "speed", "sensors", "status", "mode")) }

        // the map's datum (GCJ-02) as Floats, the battery as the vehicle reports it
        val gcj = PositionUtil.gps84_To_Gcj02(39.9075, 116.3972)
        // The order latitude, longitude, altitude follows the string built in the location
        // callback.
        val (lat, lon, alt) = seen["location"]!!.split(" ").map { it.toDouble() }
        // The tolerance allows for the Float the callback carries. Near 116 a Float is only exact
        // to about 8e-6.
        assertEquals(gcj.wgLat, lat, 1e-5)
        assertEquals(gcj.wgLon, lon, 1e-5)
        assertEquals(50.0, alt, 0.01)
        // Remaining percentage and remaining time, exactly as the simulator reports them.
        assertEquals("90 1080", seen["battery"])
        assertEquals("14 ${MavlinkImpl.GPS}", seen["gps"])
        await("attitude of ${vehicle.deviceId}") { seen["attitude"] == vehicle.deviceId }
        assertEquals("true true true true", seen["sensors"])
        // The simulator's starting mode is reported through the proxy as HOLD_FLIGHT_MODE.
        assertEquals(MavlinkImpl.HOLD_FLIGHT_MODE, seen["mode"])

        // Switching the simulator to the auto main mode with the RTL sub-mode must show up as the
        // proxy's RTL_FLIGHT_MODE.
        sim.setCustomMode(SimVehicle.MAIN_AUTO, SimVehicle.SUB_RTL)
        await("return mode") { seen["mode"] == MavlinkImpl.RTL_FLIGHT_MODE }
        proxy.takeOff()
        await("climbing") { seen["height"]!!.toFloat() > 1f }
        // "飞行中" is the status text this test expects once the vehicle is climbing.
        await("status in flight") { seen["status"] == "飞行中" }

        proxy.cameraCaptureStatus(object : UavCallbacks.UavCameraCaptureStatusCallback {
            override fun onCallback(deviceId: String, imageCount: Int) {
                seen["images"] = "$imageCount"
            }
        })
        await("capture status") { seen["images"] == "0" }
        // after removeAllCallbacks nothing reaches the screen's callbacks any more
        proxy.removeAllCallbacks()
        seen.clear()
        // This command produced the "images" entry earlier. Sending it again checks that its reply
        // now goes nowhere.
        action.sendCommand(VehicleCommand.CAMERA_CAPTURE_STATUS)
        // The sleep gives any delivery that would still happen time to reach the map before it is
        // read.
        Thread.sleep(300)
        await("idle") { true }
        assertEquals(emptyMap<String, String>(), seen.toMap())
    }

    @Test
    fun batteryWarningsTakeTheirTextsBeforeAndDuringFlight() {
        val errors = CopyOnWriteArrayList<String>()
        proxy.addUavErrorInfoCallback(object : UavCallbacks.UavErrorInfoCallback {
            override fun onError(message: String, deviceId: String) {
                errors += message
            }
        })
        val sim = sim(1)
        val vehicle = login(sim)
        // Warnings compare the remaining charge against these thresholds, so they must be loaded
        // before the battery is lowered.
        await("thresholds") { vehicle.getParam("BAT_EMERGEN_THR") != null }

        // BAT_LOW_THR 15 %, BAT_CRIT_THR 7 %, BAT_EMERGEN_THR 5 %
        sim.setBatteryRemaining(14)
        await("low, on the ground") { errors.size == 1 }
        sim.setBatteryRemaining(6)
        await("critical, on the ground") { errors.size == 2 }
        sim.setBatteryRemaining(4)
        await("emergency, on the ground") { errors.size == 3 }
        // On the ground the low and critical levels share the same pre-flight text. Only the
        // emergency level differs.
        assertEquals(listOf(app.getString(R.string.str_low_power_warning_pre_message),
            app.getString(R.string.str_low_power_warning_pre_message),
            app.getString(R.string.str_serial_low_power_warning_pre_message)), errors)

        // take-off re-arms the warnings; in flight each level takes its own text
        sim.setBatteryRemaining(14)
        proxy.takeOff()
        await("low, in flight") { errors.size == 4 }
        sim.setBatteryRemaining(6)
        await("critical, in flight") { errors.size == 5 }
        sim.setBatteryRemaining(4)
        await("emergency, in flight") { errors.size == 6 }
        assertEquals(listOf(app.getString(R.string.str_low_power_warning_after_message),
            app.getString(R.string.str_low_power_return_message),
            app.getString(R.string.str_serial_low_power_warning_after_message)), errors.drop(3))

        // A critical-severity status text is expected to reach the error callback verbatim.
        sim.statusText(MavSeverity.MAV_SEVERITY_CRITICAL, "Baro sensor failure")
        await("error log") { "Baro sensor failure" in errors }
        // None of the warnings above may have ended the flight state.
        assertTrue(proxy.isUavFlying())
    }
}
