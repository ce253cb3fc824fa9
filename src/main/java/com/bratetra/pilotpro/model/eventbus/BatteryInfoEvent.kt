/*
 * Carries a battery snapshot; voltages stays null until a list is assigned.
 */
package com.bratetra.pilotpro.model.eventbus

import java.io.Serializable

class BatteryInfoEvent : Serializable {
    var timeRemaining: Int = 0
    var voltages: List<Int>? = null
    var temperature: Int = 0
    var batteryRemaining: Int = 0
}
