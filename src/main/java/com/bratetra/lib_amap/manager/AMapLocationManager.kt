/*
 * Wraps one AMap map and one AMap location client for a screen. The caller hands in the map
 * through setAMapInstance, and the map-facing methods pass their calls on to it; while no map is
 * set they do nothing, except addPolyline and addPolygon, which throw. startLocation builds a
 * fresh client whose options depend on the current network state. Its listener stores each
 * successful fix in the latitude and longitude fields, which moveToUserLocation and getLocation
 * read. Until the first fix arrives, both of those report 0,0.
 */
package com.bratetra.lib_amap.manager

import android.content.Context
import android.graphics.Point
import android.net.ConnectivityManager
import android.util.Log
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.amap.api.maps.AMap
import com.amap.api.maps.AMapUtils
import com.amap.api.maps.CameraUpdate
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.MyLocationStyle
import com.amap.api.maps.model.Polygon
import com.amap.api.maps.model.PolygonOptions
import com.amap.api.maps.model.Polyline
import com.amap.api.maps.model.PolylineOptions
import com.blankj.utilcode.util.ToastUtils

/**
 * Description 高德地图定位拓展
 */
class AMapLocationManager(context: Context) {
    private val TAG = AMapLocationManager::class.java.name
    private var aMap: AMap? = null
    private var locationClient: AMapLocationClient? = null
    private var locationOption: AMapLocationClientOption? = null
    private var mContext: Context? = null
    /**
     * Written only by locationListener on a successful fix, so a failed fix keeps the previous
     * value.
     */
    private var mLongitude: Double = 0.toDouble()//用户的经度
    private var mLatitude: Double = 0.toDouble()//用户纬度
    /**
     * Starts at DEFAULT_ZOOM_SIZE (16) and is changed only by setZoomSize; moveToUserLocation
     * reuses it.
     */
    private var mZoomSize: Float = DEFAULT_ZOOM_SIZE//默认放大尺寸

    init {
        mContext = context
    }

    /**
     * Must be called before the other map methods take effect.
     */
    fun setAMapInstance(map: AMap) {
        aMap = map
    }

    fun setLocationStyle(myLocationStyle: MyLocationStyle) {
        aMap?.setMyLocationStyle(myLocationStyle)
        aMap?.setMyLocationEnabled(true)
    }

    fun setZoomButtonEnabled(enable: Boolean) {
        aMap?.getUiSettings()?.setZoomControlsEnabled(enable)
    }

    fun setScaleControlsEnabled(enable: Boolean) {
        aMap?.getUiSettings()?.setScaleControlsEnabled(enable)
    }

    fun setOnMyLocationChangeListener(onMyLocationChangeListener: AMap.OnMyLocationChangeListener) {
        aMap?.setOnMyLocationChangeListener(onMyLocationChangeListener)
    }

    fun setZoomSize(zoom: Float) {
        mZoomSize = zoom
        // The zoom is stored even when no map is set, so a later moveToUserLocation still applies
        // it.
        aMap?.moveCamera(CameraUpdateFactory.zoomTo(zoom))
    }

    /**
     * 定位结果监听
     */
    private val locationListener = AMapLocationListener { location ->
        val sb = StringBuilder()
        if (null != location) {
            // Only a zero error code counts as a fix; any other code is logged with its details
            // and leaves the stored coordinates unchanged.
            if (location!!.getErrorCode() == 0) {
                mLongitude = location!!.getLongitude()
                mLatitude = location!!.getLatitude()
            } else {
                //定位失败
                sb.append("定位失败" + "\n")
                sb.append("错误码:" + location!!.getErrorCode() + "\n")
                sb.append("错误信息:" + location!!.getErrorInfo() + "\n")
                sb.append("错误描述:" + location!!.getLocationDetail() + "\n")
                Log.d(TAG, sb.toString())
            }
        } else {
            Log.d(TAG, "获取失败" + location)
        }
    }

    /**
     * 启动定位
     */
    fun startLocation() {
        try {
            // A new client is created on each call; the previous one is stopped and released first.
            locationClient?.stopLocation()
            locationClient?.onDestroy()
            locationClient = AMapLocationClient(mContext)
            locationOption = getDefaultOption()
            //设置定位参数
            locationClient?.setLocationOption(locationOption)
            // 设置定位监听
            locationClient?.setLocationListener(locationListener)
            locationClient?.setLocationOption(locationOption)
            locationClient?.startLocation()
        } catch (e: Exception) {
            // Any exception while creating or starting the client is printed and shown as a short
            // toast, and is not rethrown.
            e.printStackTrace()
            ToastUtils.showShort("启动定位服务失败")
        }
    }

    /**
     * 停止定位
     */
    fun stopLocation() {
        // Stops the updates but keeps the client; the next startLocation destroys it and creates a
        // new one.
        locationClient?.stopLocation()
    }

    /**
     * 获取给option
     */
    fun getDefaultOption(): AMapLocationClientOption {
        val mOption = AMapLocationClientOption()
        // mContext is assigned in init from a non-null Context, so the cast receives the
        // connectivity service.
        val connectivityManager = mContext?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetworkInfo = connectivityManager.getActiveNetworkInfo()
        // 无网络时仅使用设备定位
        if (activeNetworkInfo != null && activeNetworkInfo.isAvailable()) {
            mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy)
        } else {
            mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Device_Sensors)
            mOption.setGpsFirst(false)
        }
        // The HTTP timeout is 30000 ms, and because onceLocation is false the client keeps
        // delivering fixes every 2000 ms.
        mOption.setHttpTimeOut(30000)
        mOption.setInterval(2000)
        mOption.setNeedAddress(true)
        mOption.setOnceLocation(false)
        mOption.setOnceLocationLatest(false)
        // This setter is static, so it applies to the whole process and not only to mOption.
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP)
        mOption.setSensorEnable(true)
        mOption.setWifiScan(true)
        mOption.setLocationCacheEnable(true)
        return mOption
    }

    /**
     * 回到用户当前位置
     */
    fun moveToUserLocation() {
        //这个定位定在了屏幕中心点
        val cameraPosition = CameraPosition(
            LatLng(mLatitude, mLongitude),
            mZoomSize, 0f, 0f
        )
        // Tilt and bearing are both reset to 0, so the camera ends up level and north-up, centred
        // on the last stored fix.
        val cameraUpdate = CameraUpdateFactory.newCameraPosition(cameraPosition)
        aMap?.moveCamera(cameraUpdate)
    }

    /**
     * 返回用户当前位置
     */
    fun getLocation(): LatLng {
        return LatLng(mLatitude, mLongitude)
    }

    /**
     * moveCamera 大小操作
     */
    fun moveCamera(cameraUpdate: CameraUpdate) {
        aMap?.moveCamera(cameraUpdate)
    }

    /**
     * 获取地图类型
     */
    fun getLayer(): Int {
        // Returns 1 when no map has been set.
        return aMap?.getMapType() ?: 1
    }

    /**
     * 切换图层
     */
    fun switchLayer(mapType: Int) {
        aMap?.setMapType(mapType)
    }

    /**
     * 初始化地图旋转角度为0度
     */
    fun initRotation() {
        aMap?.moveCamera(CameraUpdateFactory.changeBearing(0f))
    }

    /**
     * 添加标记
     */
    fun addMarker(markerOptions: MarkerOptions): Marker? {
        return aMap?.addMarker(markerOptions)
    }

    /**
     * 地图点击监听
     */
    fun setOnMapClickListener(mapClickListener: AMap.OnMapClickListener) {
        aMap?.setOnMapClickListener(mapClickListener)
    }

    /**
     * 屏幕位置到经纬度的转化
     */
    fun fromScreenLocation(point: Point): LatLng? {
        return aMap?.projection?.fromScreenLocation(point)
    }

    /**
     * 计算两点之间的距离
     */
    fun calculateLineDistance(latLngStart: LatLng, latLngEnd: LatLng): Float {
        // Returns the straight-line distance in metres between the two points.
        return AMapUtils.calculateLineDistance(latLngStart, latLngEnd)
    }

    /**
     * 添加线
     */
    fun addPolyline(wayPoints: ArrayList<LatLng>, lineWidth: Float, color: Int): Polyline {
        // The !! throws a NullPointerException when setAMapInstance has not been called.
        return aMap?.addPolyline(
            PolylineOptions()
                .addAll(wayPoints)
                .width(lineWidth)
                .color(color)
        )!!
    }

    /**
     * 两点之间取其中点
     */
    fun getMidLatLng(l1: LatLng, l2: LatLng): LatLng {
        // A plain average of the coordinates; for example, (30,120) and (32,122) give (31,121).
        return LatLng((l1.latitude + l2.latitude) / 2, (l1.longitude + l2.longitude) / 2)
    }

    /**
     * 添加多边形
     */
    fun addPolygon(markerOptions: PolygonOptions): Polygon {
        // Like addPolyline, this throws when no map has been set.
        return aMap?.addPolygon(markerOptions)!!
    }

    /**
     * 地图标记点击监听
     */
    fun setOnMarkerClickListener(listener: AMap.OnMarkerClickListener) {
        aMap?.setOnMarkerClickListener(listener)
    }

    /**
     * 移除marker监听
     */
    fun removeOnMarkerClickListener(listener: AMap.OnMarkerClickListener) {
        aMap?.removeOnMarkerClickListener(listener)
    }

    /**
     * 监听marker移动
     */
    fun setOnMarkerDragListener(listener: AMap.OnMarkerDragListener) {
        aMap?.setOnMarkerDragListener(listener)
    }

    /**
     * 地图触摸监听
     */
    fun setOnMapTouchListener(listener: AMap.OnMapTouchListener) {
        aMap?.setOnMapTouchListener(listener)
    }

    companion object {
        /**
         * 定位zoom大小
         */
        val DEFAULT_ZOOM_SIZE = 16f
    }
}
