/*
 * Fetches weather forecast data for a coordinate pair, with weatherData wrapping
 * requestWeatherData in BaseRepository's safeApiCall. requestWeatherData builds a
 * WeatherRequestBody and sends it on the IO dispatcher to a base URL that a system property can
 * configure.
 */
package com.bratetra.network.repository

import com.bratetra.network.ApiService
import com.bratetra.network.BaseRepository
import com.bratetra.network.Result
import com.bratetra.network.RetrofitClient
import com.bratetra.network.bean.requestBody.WeatherRequestBody
import com.bratetra.network.bean.resultBean.WeatherResultBean

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class WeatherRepository: BaseRepository() {

    suspend fun weatherData(latitude: Double,
                            longitude: Double): Result<WeatherResultBean> =
        safeApiCall(
            call = { requestWeatherData(latitude, longitude) },
            errorMessage = ""
        )

    suspend fun requestWeatherData(latitude: Double,
                                   longitude: Double): Result<WeatherResultBean> {
        return withContext(Dispatchers.IO) {
            // The pilotpro.weather.url system property, when set, replaces the built-in default
            // URL, so the endpoint can change without a rebuild; it is read again on every call.
            var baseUrl = System.getProperty("pilotpro.weather.url", "https://forecast.example/gfs-weather/weatherData/wd/")
            var weatherRequest = WeatherRequestBody().apply {
                lat = latitude
                lon = longitude
            }
            executeResponse(RetrofitClient.instance.getService(ApiService::class.java)
                .weatherData(baseUrl,weatherRequest))
        }
    }
}
