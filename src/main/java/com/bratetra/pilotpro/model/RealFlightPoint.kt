/*
 * One recorded sample of the flown path: altitude, coordinates, gimbal pitch and a millisecond
 * timestamp.
 */
package com.bratetra.pilotpro.model

import java.io.Serializable

class RealFlightPoint : Serializable {
    var aircraftAltitude: Float = 0F
    var aircraftLongitude: Double = 0.0
    var aircraftLatitude: Double = 0.0
    var gimbalPitch: Float = 0F
    var pointTimeMs: Long = 0L
}
