package com.bratetra.common.global

/**
 * 全局网络配置
 */
object BaseGlobalUtil {

    /**
     * Retrofit的baseUrl（须以/结尾）。接口多以@Url传完整地址，只有相对路径用到它；
     * 系统属性pilotpro.api.baseUrl可改指向（如本机的替身服务）。
     */
    val netWorkBaseUrl: String = System.getProperty("pilotpro.api.baseUrl", "http://forecast.example/")
}
