/*
 * Checks that telemetry from a simulated vehicle reaches listeners registered before discovery,
 * and that battery thresholds and critical status texts raise warnings. Callbacks write either
 * into local variables or into the shared events list as tagged strings, and saw() searches that
 * list by prefix. The first test registers every listener before the sim exists, asserts the
 * converted position, GPS, sensor health, mode and ready status, and then changes mode and health
 * on the sim to see the listeners follow. The second test lowers the remaining battery past three
 * thresholds and expects exactly one warning at each step, in order.
 */
package com.bratetra.lib_mavlink

import android.graphics.Color
import com.bratetra.lib_mavlink.bean.MavSysSensorStatusList
import com.bratetra.lib_mavlink.utils.MavCustomModeUtil.AvailablePX4Mode
import com.bratetra.lib_mavlink.utils.PositionUtil
import com.bratetra.lib_mavlink.vehicle.VehicleCallbacks
import com.bratetra.sim.SimVehicle
import io.dronefleet.mavlink.common.GpsFixType
import io.dronefleet.mavlink.common.MavBatteryChargeState
import io.dronefleet.mavlink.common.MavSeverity
import io.dronefleet.mavlink.util.EnumValue
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.CopyOnWriteArrayList

@RunWith(RobolectricTestRunner::class)
class VehicleTelemetryTest : SimVehicleStack() {
    /**
     * Thread-safe, because callbacks append to it while the test thread scans it in saw(); JUnit
     * creates a new instance for each test, so each test starts with an empty list.
     */
    private val events = CopyOnWriteArrayList<String>()

    /**
     * Prefix matching lets a check ignore whatever follows the tag.
     */
    private fun saw(prefix: String) = events.any { it.startsWith(prefix) }

    @Test
    fun telemetryReachesTheListenersAsTheAppRegistersThem() {
        // Both arrays start empty, so isNotEmpty() in the await below marks the first callback.
        var position = FloatArray(0)
        var gps = IntArray(0)
        action.addPositionListener(object : VehicleCallbacks.PositionListener {
            override fun OnPositionListener(deviceId: String, longitude: Float, latitude: Float, altitude: Float,
                                            relative_alt: Float, vx: Float, vy: Float, vz: Float, hdg: Float) {
                position = floatArrayOf(latitude, longitude, altitude)
            }
        })
        action.addGPSListener(object : VehicleCallbacks.GPSListener {
            override fun OnGPSReturned(deviceId: String, visible: Int, acc: Int, fix_type: EnumValue<GpsFixType>) {
                gps = intArrayOf(visible, acc, fix_type.value())
            }
        })
        action.addOnAttitudeListener(object : VehicleCallbacks.AttitudeListener {
            override fun OnAttutudeReturned(deviceId: String, roll: Float, pitch: Float, yaw: Float) {
                events += "attitude $deviceId"
            }
        })
        action.addCustomModeListener(object : VehicleCallbacks.CustomModeListener {
            override fun onCustomModeReturned(deviceId: String, px4Mode: AvailablePX4Mode) {
                events += "mode $px4Mode"
            }
        })
        action.addStatusTextListener(object : VehicleCallbacks.StatusListener {
            override fun onStateReturned(deviceId: String, state: String, color: Int) {
                // The colour is reduced to two words: green stays green, and any other colour is
                // logged as yellow.
                events += "status $state ${if (color == Color.GREEN) "green" else "yellow"}"
            }
        })
        action.addSensorStatusListener(object : VehicleCallbacks.SensorStatusListener {
            override fun onSensorStatusReturned(deviceId: String, sensorPresents: MavSysSensorStatusList,
                                                sensorEnabled: MavSysSensorStatusList, sensorHealth: MavSysSensorStatusList) {
                // Of the three lists, only the one whose type is HEALTH is kept.
                if (sensorHealth.type == MavSysSensorStatusList.HEALTH) sensorHealthSeen = sensorHealth
            }
        })

        // The sim is created only after all listeners exist, so even its first messages find them.
        val sim = sim(1)
        val vehicle = discover(sim)
        val deviceId = vehicle.deviceId
        // Waits for all four kinds of telemetry, since they may arrive in any order.
        await("telemetry") { position.isNotEmpty() && gps.isNotEmpty() && saw("attitude $deviceId") && sensorHealthSeen != null }

        // WGS-84 from the vehicle, GCJ-02 to the map: in Beijing the two differ by some hundred metres
        val gcj = PositionUtil.gps84_To_Gcj02(39.9075, 116.3972)
        // A tolerance of 1e-5 degrees, about a metre, allows for the Float that the listener
        // receives.
        assertEquals(gcj.wgLat, position[0].toDouble(), 1e-5)
        assertEquals(gcj.wgLon, position[1].toDouble(), 1e-5)
        // A 0.004-degree longitude gap is about 340 m at this latitude, which proves the offset
        // was applied and the WGS-84 value was not passed straight through.
        assertTrue(Math.abs(position[1] - 116.3972) > 0.004)
        assertEquals(50f, position[2], 0.01f)
        // 14 satellites, DOP 0.9: the best signal
        assertEquals(listOf(14, 3, GpsFixType.GPS_FIX_TYPE_3D_FIX.ordinal), gps.toList())
        // Expects a healthy GPS, a passing prearm check and an unhealthy differential pressure
        // sensor.
        assertTrue(sensorHealthSeen!!.sensorGPS && sensorHealthSeen!!.prearmCheck && !sensorHealthSeen!!.sensorDifferentialPressure)
        assertTrue(saw("mode HOLD_FLIGHT_MODE"))
        assertTrue(saw("status 已准备 green"))

        // Switching the sim to main mode AUTO with sub-mode RTGS should reach the mode listener as
        // RTGS_FLIGHT_MODE.
        sim.setCustomMode(SimVehicle.MAIN_AUTO, SimVehicle.SUB_RTGS)
        await("RTGS mode") { saw("mode RTGS_FLIGHT_MODE") }
        // prearm check failing: not ready to fly
        sim.setSensorsHealth(0x0221FC2F)
        // Only the yellow not-ready text (未准备) counts, so the earlier green one cannot satisfy
        // this wait.
        await("not ready") { saw("status 未准备 yellow") }
    }

    /**
     * Nullable, so that the await can tell whether any health list has arrived yet.
     */
    private var sensorHealthSeen: MavSysSensorStatusList? = null

    @Test
    fun batteryWarningsFollowTheVehicleThresholds() {
        // Holds the remaining percentage and charge state from the latest battery callback.
        var battery: Pair<Int, MavBatteryChargeState>? = null
        action.addBatteryListener(object : VehicleCallbacks.BatteryListener {
            override fun OnBatteryStateGet(deviceId: String, remaining: Int, time_remaining: Int,
                                           charge_status: MavBatteryChargeState, temperature: Int, voltages: List<Int>) {
                battery = remaining to charge_status
                voltagesSeen = voltages
            }
        })
        action.addOnWarningListener(object : VehicleCallbacks.WarningListener {
            override fun OnLowBattery(deviceId: String) { events += "low" }
            override fun OnLowBatteryRTL(deviceId: String) { events += "rtl" }
            override fun OnLowBatteryLand(deviceId: String) { events += "land" }
            override fun OnGPSUnready(deviceId: String) { events += "gps" }
            // Left empty, so prearm warnings never enter events and cannot disturb the order
            // checks below.
            override fun OnPrearmUnready(deviceId: String) {}
            override fun OnErrorLog(deviceId: String, text: String) { events += "error $text" }
        })
        val sim = sim(1)
        val vehicle = discover(sim)
        // Also waits for BAT_EMERGEN_THR, so that the thresholds are known before the level is
        // lowered.
        await("battery and thresholds") { battery != null && vehicle.getParam("BAT_EMERGEN_THR") != null }
        assertEquals(90 to MavBatteryChargeState.MAV_BATTERY_CHARGE_STATE_OK, battery)
        assertEquals(4130, voltagesSeen[0])
        // At 90 % the level is above every threshold, so no warning has fired yet.
        assertTrue(events.isEmpty())

        // BAT_LOW_THR 0.15, BAT_CRIT_THR 0.07, BAT_EMERGEN_THR 0.05: each warns once as it is crossed
        sim.setBatteryRemaining(14)
        await("low battery") { "low" in events }
        sim.setBatteryRemaining(6)
        await("critical battery") { "rtl" in events }
        sim.setBatteryRemaining(4)
        await("emergency battery") { "land" in events }
        // The exact list shows that each warning fired once, in crossing order, with no repeats.
        assertEquals(listOf("low", "rtl", "land"), events.toList())
        // At 4 % the reported charge state has moved from OK to CRITICAL.
        assertEquals(4 to MavBatteryChargeState.MAV_BATTERY_CHARGE_STATE_CRITICAL, battery)

        // A status text of critical severity should reach OnErrorLog with its text unchanged.
        sim.statusText(MavSeverity.MAV_SEVERITY_CRITICAL, "Baro sensor failure")
        await("error log") { "error Baro sensor failure" in events }
        // A healthy GPS means the GPS warning never fired during this test.
        assertFalse("gps" in events)
    }

    /**
     * Written by the battery callback; the empty default makes the [0] check fail if no voltages
     * ever arrive.
     */
    private var voltagesSeen: List<Int> = emptyList()
}
