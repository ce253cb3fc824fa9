/*
 * Drives one simulated vehicle through a chain of commands from the ground-station side, checking
 * both the simulator's state and the events the app receives. connect() selects the vehicle,
 * registers listeners that append short strings to events, and waits for login. Each step waits
 * for its effect before the next, since every later command assumes the state the previous one
 * left.
 */
package com.bratetra.lib_mavlink

import com.bratetra.lib_mavlink.message.MAVLinkParams
import com.bratetra.lib_mavlink.message.bean.ManualControlItem
import com.bratetra.lib_mavlink.utils.MavCustomModeUtil.AvailablePX4Mode
import com.bratetra.lib_mavlink.vehicle.Vehicle
import com.bratetra.lib_mavlink.vehicle.VehicleCallbacks
import com.bratetra.lib_mavlink.vehicle.VehicleCommand
import com.bratetra.sim.SimVehicle
import io.dronefleet.mavlink.common.ManualControl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.CopyOnWriteArrayList

@RunWith(RobolectricTestRunner::class)
class VehicleCommandTest : SimVehicleStack() {
    /**
     * Listener callbacks may append from other threads while await reads the list.
     */
    private val events = CopyOnWriteArrayList<String>()

    private fun connect(sim: SimVehicle): Vehicle {
        val vehicle = discover(sim)
        // Selection is by the vehicle's index in the list the action returns.
        action.selectVehicle(action.getVehicleLists().indexOf(vehicle))
        action.addCustomModeListener(object : VehicleCallbacks.CustomModeListener {
            override fun onCustomModeReturned(deviceId: String, px4Mode: AvailablePX4Mode) {
                events += "mode $px4Mode"
            }
        })
        action.addStatusTextListener(object : VehicleCallbacks.StatusListener {
            override fun onStateReturned(deviceId: String, state: String, color: Int) {
                events += "status $state"
            }
        })
        action.addOnMissionFinishListener(object : VehicleCallbacks.MissionFinishListener {
            override fun OnMissionItemFinished(deviceId: String, seq: Int) {}
            override fun OnTheLastSecondMissionFinished(deviceId: String) {}
            override fun OnMissionFinished(deviceId: String) {}
            override fun OnTheFirstMissionFinished(deviceId: String) {}
            override fun OnLand(deviceId: String) { events += "landed" }
            override fun OnTakeoff(deviceId: String) { events += "took off" }
        })
        action.changeDataLinkStatus(vehicle)
        await("logged in") { vehicle.connectionStatus == Vehicle.CONNECTED }
        return vehicle
    }

    /**
     * Passes if the event was seen at any time since connect or the last clear.
     */
    private fun awaitEvent(event: String) = await(event) { event in events }

    @Test
    fun flightCommandsChangeTheVehicleAndTheAppSeesIt() {
        val sim = sim(1)
        val vehicle = connect(sim)
        action.setRTLAlt(4f)
        // Read back from the simulator's parameter, not from the app.
        await("RTL altitude set") { sim.getParam("RTL_RETURN_ALT").paramValue() == 4f }

        action.armDisArm()
        awaitEvent("status 解锁")
        assertTrue(sim.isArmed())
        action.sendCommand(VehicleCommand.TAKEOFF)
        // Take-off shows up as the take-off mode, the take-off event, the in-flight status and
        // then hold.
        awaitEvent("mode TAKEOFF_FLIGHT_MODE")
        awaitEvent("took off")
        awaitEvent("status 飞行中")
        awaitEvent("mode HOLD_FLIGHT_MODE")
        assertEquals(2.5, sim.position[2], 0.1) // MIS_TAKEOFF_ALT

        vehicle.settings.speed = 12f
        action.sendCommand(VehicleCommand.SET_SPEED)
        // cruiseSpeed is the simulator's own value, so this proves the command arrived.
        await("speed 12") { sim.cruiseSpeed == 12f }

        // 10 × 1e-5° north of where the vehicle is: about 11 m
        val north = sim.position[0] + 1e-4
        action.changePosition(lat = 10f)
        // 2e-6 degrees is about 0.2 m of latitude.
        await("reposition") { Math.abs(sim.position[0] - north) < 2e-6 }

        var photo = -1
        action.addCameraImageCapturedListener(object : VehicleCallbacks.CameraImageCapturedListener {
            override fun onCameraImageCapture(deviceId: String, index: Int) {
                photo = index
            }
        })
        action.sendCommand(VehicleCommand.TAKE_PHOTO)
        // The first captured image has index 0.
        await("photo") { photo == 0 }

        // Main mode 3 with sub-mode 0 must come back as position control.
        action.sendCommand(VehicleCommand.SET_CUSTOM_MODE, MAVLinkParams().apply { customMainMode = 3; customSubMode = 0 })
        awaitEvent("mode POS_CTL_FLIGHT_MODE")

        action.sendCommand(VehicleCommand.RETURN_TO_LAUNCH)
        awaitEvent("mode RTL_FLIGHT_MODE")
        awaitEvent("status 降落中")
        awaitEvent("landed")
        assertFalse(sim.isArmed())
        // RTL lands at the latitude the sim started at.
        assertEquals(39.9075, sim.position[0], 1e-5) // home

        // armDisArm toggles from the armed state the app last heard
        await("disarmed, as the app hears it") { !vehicle.isArm }
        action.armDisArm()
        await("armed again") { sim.isArmed() }
        action.sendCommand(VehicleCommand.TAKEOFF)
        await("in the air") { sim.isInAir() && sim.position[2] > 2.4 }
        // Clearing forgets the first landing, so the next wait needs a new "landed".
        events.clear()
        action.sendCommand(VehicleCommand.LAND)
        awaitEvent("mode LANDING_FLIGHT_MODE")
        awaitEvent("landed")
        assertFalse(sim.isArmed())

        action.motorTest(2, 30, 3)
        // The sim reports the motor, throttle percent and seconds it received.
        await("motor test") { sim.motorTest == "motor 2 at 30% for 3 s" }

        action.manualControl(ManualControlItem().apply { x = 500; r = -200 })
        // Waits up to 2000 ms for a ManualControl with x 500; the result is null otherwise.
        val stick = sim.awaitHeard(ManualControl::class.java, { it.x() == 500 }, 2000)
        assertNotNull("manual control not sent", stick)
        assertEquals(-200, stick!!.r())
    }
}
