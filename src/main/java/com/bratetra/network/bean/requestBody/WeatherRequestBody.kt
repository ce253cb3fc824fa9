/*
 * Mutable request body whose coordinates default to 0.0.
 */
package com.bratetra.network.bean.requestBody

/**
 * 天气请求体 {"lat":..,"lon":..}
 */
class WeatherRequestBody {
    var lat: Double = 0.0
    var lon: Double = 0.0
}
