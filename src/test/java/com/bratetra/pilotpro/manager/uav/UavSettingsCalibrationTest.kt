/*
 * Checks that the UAV proxy writes safety parameters to a simulated vehicle and reads them back,
 * and that a compass calibration turns into calibration events. The first test sets five groups of
 * values through the proxy, then repeatedly queries all five getters until their answers form one
 * expected string, and finally inspects the raw parameters on the simulator. The second test feeds
 * the proxy's calibration status texts into a SensorCalibrationManager and collects the resulting
 * SensorCalibrationEvents through this instance's EventBus subscription. The events list is shared
 * between the bus handler and the test thread.
 */
package com.bratetra.pilotpro.manager.uav

import com.bratetra.pilotpro.manager.SensorCalibrationManager
import com.bratetra.pilotpro.manager.uav.interfaces.UavCallbacks
import com.bratetra.pilotpro.model.eventbus.SensorCalibrationEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.CopyOnWriteArrayList

@RunWith(RobolectricTestRunner::class)
class UavSettingsCalibrationTest : UavProxyStack() {

    @Test
    fun safetyParametersAreSetAndReadBack() {
        val sim = sim(1)
        val vehicle = login(sim)
        // The setters below rely on the vehicle's parameter list. RTL_RETURN_ALT being known is
        // used as the sign that the list has arrived.
        await("parameters") { vehicle.getParam("RTL_RETURN_ALT") != null }
        proxy.setLowPowerWarning(0.25f, 0.12f, 0.08f)
        proxy.setGeofence(2, 500f, 120f)
        proxy.setRCLoss(3, 2.5f)
        proxy.setDatalinkLoss(2, 15)
        proxy.setDescendHeight(40f)

        var read = ""
        // The block may run many times. Each pass issues all five reads again and rebuilds read
        // from scratch.
        await("values read back") {
            proxy.getLowPowerWarning(object : UavCallbacks.UavLowPowerWarningValueCallback {
                // This first callback assigns rather than appends, so every pass starts a new
                // string. The match below succeeds only once all five answers have arrived in this
                // order with the values just set.
                override fun onValueCallback(warningPer: Float, returnPer: Float, landPer: Float) { read = "battery $warningPer $returnPer $landPer" }
            })
            proxy.getGeofence(object : UavCallbacks.UavGeofenceValueCallback {
                override fun onValueCallback(action: Int, radius: Float, height: Float) { read += ", fence $action $radius $height" }
            })
            proxy.getRCLoss(object : UavCallbacks.UavRCLossSettingCallback {
                override fun onValueCallback(action: Int, time: Float) { read += ", rc $action $time" }
            })
            proxy.getDatalinkLoss(object : UavCallbacks.UavDatalinkLossSettingCallback {
                override fun onValueCallback(action: Int, time: Int) { read += ", link $action $time" }
            })
            proxy.getDescendHeight(object : UavCallbacks.UavRTLAltCallback {
                override fun onCallback(alt: Float) { read += ", return $alt" }
            })
            read == "battery 0.25 0.12 0.08, fence 2 500.0 120.0, rc 3 2.5, link 2 15, return 40.0"
        }
        // integer parameters travel bit-packed in the float field and are stored so on the vehicle
        assertEquals(2, sim.getParam("GF_ACTION").paramValue().toBits())
        // The timeout of 15 is an integer parameter like GF_ACTION. It comes back as 15 only when
        // its bits are read, not as the float 15.0.
        assertEquals(15, sim.getParam("COM_DL_LOSS_T").paramValue().toBits())
        // COM_RC_LOSS_T is a real float parameter, so 2.5 is compared as a plain float value.
        assertEquals(2.5f, sim.getParam("COM_RC_LOSS_T").paramValue())
    }

    /**
     * Events can be added by the bus on the posting thread while the test thread reads the list,
     * so a copy-on-write list is used.
     */
    private val events = CopyOnWriteArrayList<String>()

    @Subscribe
    fun onCalibration(event: SensorCalibrationEvent) {
        // Each event is flattened into one line in a fixed format. The assertions below compare
        // against that exact text.
        events += "mag=${event.magCalInProgress} percent=${event.calPercent} down=${event.orientationCalDownSideDone} " +
            "back=${event.orientationCalTailDownSideDone} finished=${event.calFinishedFlag}"
    }

    @Test
    fun compassCalibrationReportsProgressAndItsEndAsEvents() {
        val sim = sim(1)
        login(sim)
        // as the flight screen wires it: status texts of the calibration into the manager
        val manager = SensorCalibrationManager()
        proxy.addCalibrationCallback(object : UavCallbacks.UavSensorCalibrationStatusTextCallback {
            override fun onStatusTextCallback(deviceId: String, statusText: String) {
                manager.handleSensorTextMessage(statusText)
            }
        })
        // Registering before compassCalibration() is called ensures the first event, with
        // percent=0, is not missed.
        EventBus.getDefault().register(this)
        try {
            proxy.compassCalibration()
            await("calibration done") { events.any { it.endsWith("finished=1") } }
        } finally {
            EventBus.getDefault().unregister(this)
        }
        assertEquals("mag=true percent=0 down=false back=false finished=0", events.first())
        // The 16 % step (one side of six, truncated) arrives first with down=false. The down-side
        // flag follows in a separate event at the same percent.
        assertTrue(events.contains("mag=true percent=16 down=false back=false finished=0"))
        assertTrue(events.contains("mag=true percent=16 down=true back=false finished=0"))
        assertTrue(events.contains("mag=true percent=100 down=true back=true finished=0"))
        // The closing event both clears the in-progress flag and sets finished=1. It is also the
        // condition that ended the await above.
        assertEquals("mag=false percent=100 down=true back=true finished=1", events.last())
    }
}
