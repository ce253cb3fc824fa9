/*
 * Turns each vehicle-list change event into an onUavListChanged call carrying the list freshly
 * read from mavlinkImpl.getUavList.
 */
package com.bratetra.pilotpro.manager.uav

import com.bratetra.lib_mavlink.vehicle.VehicleCallbacks
import com.bratetra.pilotpro.manager.uav.interfaces.UavCallbacks

class ExistDeviceListener(
    private val callback: UavCallbacks.UavListChangedCallback,
    private val mavlinkImpl: MavlinkImpl
) : VehicleCallbacks.VehicleListener {
    override fun OnVehicleListChanged() {
        callback.onUavListChanged(mavlinkImpl.getUavList())
    }
}
