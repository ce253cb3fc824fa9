/*
 * Checks the proxy's list of logged-in vehicles: which vehicles it includes, in what order, with
 * which names, and how switching and disconnecting change it. A stored PilotData name replaces a
 * vehicle's own name. The list callback stays registered, so the later disconnect can be seen
 * through the same listed variable.
 */
package com.bratetra.pilotpro.manager.uav

import com.bratetra.lib_mavlink.vehicle.Vehicle
import com.bratetra.pilotpro.database.entities.PilotData
import com.bratetra.pilotpro.manager.uav.interfaces.UavCallbacks
import com.bratetra.pilotpro.model.PilotInfoBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UavVehicleListTest : UavProxyStack() {

    @Test
    fun listedVehiclesTakeTheirStoredNamesAndTheCurrentOneSwitches() {
        // the first vehicle heard stays logged out, so it comes before the two listed ones
        val idle = discover(sim(1))
        // Order of login decides list order: a before b.
        val a = login(sim(2))
        val b = login(sim(3))
        // The stored name is keyed by deviceId and must appear in place of b's own name.
        app.airlineDao!!.insertPilotData(PilotData().apply { deviceId = b.deviceId; deviceName = "North field" })

        var listed = ArrayList<PilotInfoBean>()
        proxy.getDeviceList(object : UavCallbacks.UavListChangedCallback {
            override fun onUavListChanged(list: ArrayList<PilotInfoBean>) {
                listed = list
            }
        })
        // These assertions run straight after getDeviceList, so they rely on the callback having
        // run during that call.
        assertEquals(listOf(a.deviceId, b.deviceId), listed.map { it.deviceSerialNo })
        assertEquals(listOf(a.name, "North field"), listed.map { it.pilotName })
        // Only b, the last vehicle logged in, is flagged isConnected.
        assertEquals(listOf(false, true), listed.map { it.isConnected })

        assertTrue(proxy.switchCurrentUav(a.deviceId))
        assertEquals(a.deviceId, proxy.getCurrentUav()!!.deviceSerialNo)
        assertTrue(proxy.switchCurrentUav(b.deviceId))
        assertEquals("North field", proxy.getCurrentUav()!!.pilotName)
        // a logged-out vehicle is not offered
        assertEquals(false, proxy.switchCurrentUav(idle.deviceId))
        assertEquals(b.deviceId, proxy.getCurrentUav()!!.deviceSerialNo)

        proxy.disconnection2Uav(a.deviceId)
        // The list is updated through the still-registered callback, so this waits for listed to
        // change.
        await("list without ${a.deviceId}") { listed.map { it.deviceSerialNo } == listOf(b.deviceId) }
        assertEquals(Vehicle.DISCONNECT, a.connectionStatus)
        assertEquals(Vehicle.CONNECTED, b.connectionStatus)
    }
}
