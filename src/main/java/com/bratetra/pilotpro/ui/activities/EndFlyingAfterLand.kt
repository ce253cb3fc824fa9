/*
 * Ends the flight for the given device once landing completes.
 */
package com.bratetra.pilotpro.ui.activities

/**
 * 降落完成后，结束飞行
 */
internal fun FlightActivity.endFlyingAfterLand(deviceId: String) {
    endFlying(deviceId)
}
