/*
 * Mutable holder for the stick and button values, all starting at 0, that can be passed as a
 * Serializable.
 */
package com.bratetra.lib_mavlink.message.bean

import java.io.Serializable

/**
 * Stick values for MANUAL_CONTROL, each nominally -1000..1000: x forward/back, y right/left,
 * z thrust, r yaw; buttons is a bit mask.
 */
class ManualControlItem : Serializable {
    var x: Int = 0
    var y: Int = 0
    var z: Int = 0
    var r: Int = 0
    var buttons: Int = 0
}
