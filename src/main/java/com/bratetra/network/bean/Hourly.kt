/*
 * Entry of WeatherResultBean's hourly array; each field is nullable and starts null.
 */
package com.bratetra.network.bean

class Hourly {
    var aqiForecast: AirQulity? = null
    var gust: Double? = null
    var gustLv: String? = null
    var tmp: Double? = null
    var tp: String? = null
    var wc: String? = null
    var wcDesc: String? = null
}
