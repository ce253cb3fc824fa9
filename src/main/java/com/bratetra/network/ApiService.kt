package com.bratetra.network

import com.bratetra.network.bean.requestBody.WeatherRequestBody
import com.bratetra.network.bean.resultBean.WeatherResultBean
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * 接口定义（地址以@Url传入完整URL）
 */
interface ApiService {

    /**
     * 天气预报：POST {lat, lon}
     */
    @POST
    suspend fun weatherData(@Url url: String, @Body body: WeatherRequestBody): Response<WeatherResultBean>

    /**
     * AI锁定/解锁跟踪目标
     */
    @POST
    suspend fun aiLockingTarget(
        @Url url: String,
        @Query("isLocked") isLocked: Boolean,
        @Query("id") id: Int
    ): Response<String>
}
