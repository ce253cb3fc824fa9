/*
 * Requests one high-accuracy location fix and sends the result to the caller's
 * AMapLocationListener. Each call records privacy consent as shown and agreed, creates a fresh
 * AMapLocationClient, sets a single-shot option and starts it.
 */
package com.bratetra.lib_amap.utils

import android.content.Context

import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener

object LocationUtil {

     fun getOnceLocation(context: Context, listener: AMapLocationListener){
         // The privacy calls are made before the client is constructed below.
         AMapLocationClient.updatePrivacyShow(context, true, true);
         AMapLocationClient.updatePrivacyAgree(context, true);
         //初始化定位
         lateinit var mLocationClient: AMapLocationClient

         //启动定位监听
         mLocationClient = AMapLocationClient(context)
         // The listener receives the fix; the client itself is not returned or stored.
         mLocationClient.setLocationListener(listener)

         //设置定位参数
         val mLocationOption = AMapLocationClientOption()

         //设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅用设备定位模式
         mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy)

         //设置是否只定位一次,默认为false
         mLocationOption.setOnceLocation(true)
         //只是为了获取当前位置，所以设置为单次定位

         //给定位客户端对象设置定位参数
         mLocationClient.setLocationOption(mLocationOption)
         //启动定位
         mLocationClient.startLocation()
    }
}
