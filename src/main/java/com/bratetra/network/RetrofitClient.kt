/*
 * Builds one shared Retrofit, created lazily under synchronization, that turns service interfaces
 * into clients through getService. Its OkHttp client runs HeaderInterceptor before the body-level
 * logger, so logged requests already show the added headers and signature.
 */
package com.bratetra.network

import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import com.orhanobut.logger.Logger
import com.bratetra.common.global.BaseGlobalUtil
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * 网络请求客户端
 */
class RetrofitClient {

    companion object {
        val instance: RetrofitClient by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            RetrofitClient()
        }
    }

    private val retrofit: Retrofit

    init {
        // The base URL is read once, when the singleton is first created.
        retrofit = Retrofit.Builder()
            .baseUrl(BaseGlobalUtil.netWorkBaseUrl)
            .client(initOkHttpClient())
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(CoroutineCallAdapterFactory())
            .build()
    }

    private fun initOkHttpClient(): OkHttpClient {
        return OkHttpClient.Builder()
            //配置连接超时时间，当前配置为60秒
            .connectTimeout(60, TimeUnit.SECONDS)
            //配置读取超时时间，当前配置为60秒
            .readTimeout(60, TimeUnit.SECONDS)
            .addInterceptor(HeaderInterceptor())
            .addInterceptor(initLogInterceptor())
            .build()
    }

    private fun initLogInterceptor(): HttpLoggingInterceptor {
        val loggingInterceptor =
            HttpLoggingInterceptor {//打印retrofit日志
                Logger.e(it)
            }
        // BODY logs full headers and bodies of requests and responses, including x-sign and
        // x-token.
        loggingInterceptor.level = HttpLoggingInterceptor.Level.BODY
        return loggingInterceptor
    }

    /**
     * Each call creates a new implementation of the interface backed by the shared Retrofit and
     * OkHttp client.
     */
    fun <T> getService(service: Class<T>): T {
        return retrofit.create(service)
    }
}
