/*
 * Result type that WeatherRepository wraps in Result, holding record metadata, coordinates and
 * nullable daily and hourly arrays.
 */
package com.bratetra.network.bean.resultBean

import com.bratetra.network.bean.Hourly
import com.bratetra.network.bean.WeatherDataEleDayDTO

class WeatherResultBean {
    var createdAt: String? = null
    var createdAtTimestamp: Long? = null
    var id: String? = null
    var lat: Double? = null
    var lon: Double? = null
    var updatedAt: String? = null
    var updatedAtTimestamp: Long? = null
    /**
     * Both arrays default to null, so check them before indexing.
     */
    var daily: Array<WeatherDataEleDayDTO>? = null
    var hourly: Array<Hourly>? = null
}
