/*
 * Base class for the vehicle tests. Before each test it takes the Robolectric application and
 * builds a UavControlProxy on it, and login brings a simulated vehicle to CONNECTED and makes it
 * current. JUnit runs this @Before ahead of a subclass's own, so subclasses can register listeners
 * on proxy.
 */
package com.bratetra.pilotpro.manager.uav

import com.bratetra.lib_mavlink.SimVehicleStack
import com.bratetra.lib_mavlink.vehicle.Vehicle
import com.bratetra.pilotpro.PilotApplication
import com.bratetra.sim.SimVehicle
import org.junit.Before
import org.robolectric.RuntimeEnvironment

/**
 * UavControlProxy as the screens create it, UavControlProxy().initProxy(MavlinkImpl(application)),
 * over the application's vehicle manager, with simulated vehicles on 127.0.0.1.
 */
abstract class UavProxyStack : SimVehicleStack() {
    lateinit var app: PilotApplication
    lateinit var proxy: UavControlProxy

    @Before
    fun createProxy() {
        app = RuntimeEnvironment.getApplication() as PilotApplication
        proxy = UavControlProxy().apply { initProxy(MavlinkImpl(app)) }
    }

    /** Discovers the vehicle, logs in to it through the proxy and makes it the current one. */
    fun login(sim: SimVehicle): Vehicle {
        val vehicle = discover(sim)
        proxy.connect2Uav(vehicle.deviceId)
        await("logged in to ${vehicle.deviceId}") { vehicle.connectionStatus == Vehicle.CONNECTED }
        // The vehicle is made current only after it reports CONNECTED.
        proxy.switchCurrentUav(vehicle.deviceId)
        return vehicle
    }
}
