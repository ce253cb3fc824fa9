/*
 * Fetches weather for a latitude/longitude pair through the repository. A successful result is
 * published to observers via weatherData. An error only shows a short toast, and any other result
 * type is ignored.
 */
package com.bratetra.network.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.blankj.utilcode.util.ToastUtils
import com.bratetra.network.Result
import com.bratetra.network.bean.resultBean.WeatherResultBean
import com.bratetra.network.repository.WeatherRepository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class WeatherViewModel : ViewModel() {
    var repository: WeatherRepository = WeatherRepository()
    var weatherData  = MutableLiveData<WeatherResultBean>()

    suspend fun getWeatherData(latitude: Double, longitude: Double) {
        val result = repository.weatherData(latitude, longitude)
        if (result is Result.Success) {
            // LiveData.value may only be set on the main thread, so the assignment is launched in
            // viewModelScope on Dispatchers.Main.
            viewModelScope.launch(Dispatchers.Main) {
                weatherData.value = result.data
            }
        }
        else if(result is Result.Error){
            ToastUtils.showShort("获取天气失败")
        }
    }
}
