/*
 * Drives one simulated vehicle through parameter reads and writes and through sensor calibrations,
 * all via the inherited action object. The setup creates the sim, waits for its discovery and
 * selects it, so every later action call targets this vehicle. The parameter test requests the
 * full list, re-reads one value changed on the sim, and writes a float and an INT32 value, which
 * it checks on both sides. The calibration test gathers status texts from a listener and, for each
 * sensor in turn, waits for that sensor's closing text.
 */
package com.bratetra.lib_mavlink

import com.bratetra.lib_mavlink.message.MAVLinkParams
import com.bratetra.lib_mavlink.vehicle.Vehicle
import com.bratetra.lib_mavlink.vehicle.VehicleCallbacks
import com.bratetra.sim.SimVehicle
import io.dronefleet.mavlink.common.MavParamType
import io.dronefleet.mavlink.common.ParamRequestList
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.CopyOnWriteArrayList

@RunWith(RobolectricTestRunner::class)
class VehicleParamCalibrationTest : SimVehicleStack() {
    private lateinit var sim: SimVehicle
    private lateinit var vehicle: Vehicle

    @Before
    fun connect() {
        sim = sim(1)
        vehicle = discover(sim)
        // Only one sim exists in this stack, so index 0 is the vehicle just discovered.
        action.selectVehicle(0)
    }

    @Test
    fun parametersAreReadAllAndOneAndSetAndReadBack() {
        // Emptying the sim's record of heard messages first means the await below can only match a
        // ParamRequestList sent by this request.
        sim.clearHeard()
        action.requestAllParmas()
        assertNotNull(sim.awaitHeard(ParamRequestList::class.java, { true }, 2000))
        // Waits until the received list is as long as the count the vehicle announced; the next
        // line then pins that count at 19 for this sim.
        await("all parameters") { vehicle.paramList.size == vehicle.paramsAmount }
        assertEquals(19, vehicle.paramsAmount)

        // The value is changed on the sim side only, so reading 0.25 through getParam proves
        // requestParam fetched it afresh rather than reusing the full list.
        sim.setParam("BAT_LOW_THR", 0.25f)
        action.requestParam("BAT_LOW_THR")
        await("one parameter") { action.getParam("BAT_LOW_THR")?.paramValue() == 0.25f }

        action.setRTLAlt(42.5f)
        await("float set") { action.getParam("RTL_RETURN_ALT")?.paramValue() == 42.5f }
        // Reading the value from the sim as well shows that the write reached the vehicle, not
        // only the local copy.
        assertEquals(42.5f, sim.getParam("RTL_RETURN_ALT").paramValue())

        // INT32: the integer's bits travel in the float field both ways
        action.setTerrainFollowing(2)
        // Read as a float value, the bits of 2 are a tiny denormal of about 2.8e-45, so comparing
        // paramValue() with 2f would never match; the raw bits are compared instead.
        await("INT32 set") { action.getParam("MPC_ALT_MODE")?.paramValue()?.toRawBits() == 2 }
        assertEquals(2, sim.getParam("MPC_ALT_MODE").paramValue().toRawBits())
        assertEquals(MavParamType.MAV_PARAM_TYPE_INT32, action.getParam("MPC_ALT_MODE")!!.paramType().entry())
    }

    @Test
    fun calibrationsReportProgressSidesAndTheirEnd() {
        // Thread-safe list, because the listener appends to it while the test thread reads it in
        // await.
        val texts = CopyOnWriteArrayList<String>()
        action.addSensorCalibrationStatusTextListener(object : VehicleCallbacks.SensorCalibrationStatusTextListener {
            override fun onStatusTextListener(deviceId: String, stausText: String) {
                texts += stausText
            }
        })
        for ((item, end) in listOf(
            MAVLinkParams.GYRO_CALIBRATION to "[cal] calibration done: gyro",
            MAVLinkParams.MAGNETOMETER_CALIBRATION to "[cal] calibration done: mag",
            MAVLinkParams.ACCELEROMETER_CALIBRATION to "[cal] calibration done: accel",
            MAVLinkParams.AIRSPEED_CALIBRATION to "[cal] calibration done: airspeed",
        )) {
            // Cleared per item so that first() below is this calibration's opening text, not a
            // leftover from the previous sensor.
            texts.clear()
            action.startCalibration(item)
            await(end) { end in texts }
            assertTrue(texts.first().startsWith("[cal] calibration started: 2 "))
            // Only the accelerometer run is checked for orientation and side-done texts, and for
            // progress lines of the exact form "[cal] progress <n>" with digits inside.
            if (item == MAVLinkParams.ACCELEROMETER_CALIBRATION) {
                assertTrue("[cal] down orientation detected" in texts)
                assertTrue("[cal] down side done, rotate to a different side" in texts)
                assertTrue(texts.any { it.matches(Regex("\\[cal] progress <\\d+>")) })
            }
        }
    }
}
