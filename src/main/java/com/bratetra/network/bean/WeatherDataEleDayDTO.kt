/*
 * Entry of WeatherResultBean's daily array; like Hourly but with maxTmp, minTmp and prob.
 */
package com.bratetra.network.bean

class WeatherDataEleDayDTO {
    var aqiForecast: AirQulity? = null
    var maxTmp: Double? = null
    var minTmp: Double? = null
    var prob: Double? = null
    var tp: String? = null
    var wc: String? = null
    var wcDesc: String? = null
}
