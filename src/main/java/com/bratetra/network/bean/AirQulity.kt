/*
 * Air-quality reading holding a degree label and a numeric value.
 */
package com.bratetra.network.bean

class AirQulity {
    var degree: String? = null
    var value: Int? = null
}
