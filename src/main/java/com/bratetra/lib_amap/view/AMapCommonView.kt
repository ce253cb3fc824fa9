/*
 * A ConstraintLayout that inflates a map with compass, layer and locate buttons and handles their
 * clicks itself. The constructors only inflate and attach listeners; map setup happens in
 * initMapView, which must run before setOnMapClickListener, setPilotLocation or toScreenLocation,
 * since until then mAMapManager and aMap stay null. pilotTrack and pilotLatLng are shared: the
 * compass toggles tracking, setPilotLocation records the position and moves the camera only while
 * tracking, any map touch ends tracking, and the locate button jumps to the recorded position.
 * onDestroy ends location updates and the map's lifecycle.
 */
package com.bratetra.lib_amap.view

import android.content.Context
import android.graphics.Color
import android.graphics.Point
import android.os.Bundle
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout

import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.TextureMapView
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.MyLocationStyle
import com.bratetra.lib_amap.R
import com.bratetra.lib_amap.manager.AMapLocationManager
import com.bratetra.lib_amap.utils.DisplayUtils

class AMapCommonView : ConstraintLayout, View.OnClickListener {
    private val TAG = AMapCommonView::class.java.name
    private var root: View? = null
    private var mapview: TextureMapView? = null
    private var aMap: AMap? = null
    private var mAMapManager: AMapLocationManager? = null

    lateinit var myLocationStyle: MyLocationStyle
    private var ivCompass: ImageView? = null
    private var ivLayer: ImageView? = null
    private var ivLocation: ImageView? = null
    /**
     * True while the camera follows the pilot; set by the compass button, cleared by a map touch.
     */
    private var pilotTrack = false
    /**
     * (0, 0) marks that no pilot position has been received yet.
     */
    private var pilotLatLng = LatLng(0.0, 0.0)


    constructor(context: Context) : super(context) {
        initView()
        initListener()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView()
        initListener()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView()
        initListener()
    }

    fun initView() {
        // Inflating with attachToRoot true returns this view itself, so root and this are the same
        // object.
        root = LayoutInflater.from(context)
            .inflate(R.layout.view_amap, this, true)
        mapview = root?.findViewById(R.id.view_map)
        ivCompass = root?.findViewById(R.id.iv_compass)
        ivLayer = root?.findViewById(R.id.iv_layer)
        ivLocation = root?.findViewById(R.id.iv_location)
    }

    fun initListener() {
        mapview?.setOnClickListener(this)
        ivCompass?.setOnClickListener(this)
        ivLayer?.setOnClickListener(this)
        ivLocation?.setOnClickListener(this)
    }

    fun initMapView(savedInstanceState: Bundle?, onMyLocationChangeListener: AMap.OnMyLocationChangeListener) {
        Log.d(TAG, "initMapView")
        // onCreate must run before the map object is read on the next line.
        mapview?.onCreate(savedInstanceState)
        aMap = mapview?.map

        mAMapManager =
            AMapLocationManager(context.applicationContext)
        // Throws if view_map was not found, because aMap is then null.
        mAMapManager?.setAMapInstance(aMap!!)

        myLocationStyle = MyLocationStyle() //初始化定位蓝点样式类

        myLocationStyle.myLocationType(5)
        myLocationStyle.showMyLocation(true)
        // Milliseconds between location updates.
        myLocationStyle.interval(3000)
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_location))
        // Transparent stroke and fill hide the accuracy circle around the location icon.
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0)) // 设置圆形的边框颜色

        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0)) // 设置圆形的填充颜色

        mAMapManager?.setLocationStyle(myLocationStyle)
        mAMapManager?.setZoomSize(AMapLocationManager.DEFAULT_ZOOM_SIZE)
        mAMapManager?.setZoomButtonEnabled(false)
        mAMapManager?.setScaleControlsEnabled(true)
        mAMapManager?.setOnMyLocationChangeListener(onMyLocationChangeListener)
        mAMapManager?.startLocation()
    }

    fun setOnMapClickListener(mapClickListener: AMap.OnMapClickListener) {
        mAMapManager?.setOnMapClickListener(mapClickListener)
        // Any touch on the map ends tracking, so the next setPilotLocation does not pull the
        // camera back while the user is panning.
        mAMapManager?.setOnMapTouchListener(object : AMap.OnMapTouchListener {
            override fun onTouch(p0: MotionEvent?) {
                if (pilotTrack) {
                    pilotTrack = false
                    ivCompass?.setImageResource(R.mipmap.ic_compass)
                }
            }
        })
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.iv_compass -> {
                Log.d(TAG, "iv_compass click")
                pilotTrack = !pilotTrack
                if (pilotTrack) {
                    ivCompass?.setImageResource(R.mipmap.ic_compass_pressed)
                } else {
                    ivCompass?.setImageResource(R.mipmap.ic_compass)
                }
            }
            R.id.iv_layer -> {
                Log.d(TAG, "iv_layer click")
                // Layer 1 switches to 2 and shows the pressed icon; any other value, including
                // null when initMapView has not run, goes back to layer 1.
                if (mAMapManager?.getLayer() == 1) {
                    ivLayer?.setImageResource(R.mipmap.ic_layer_pressed)
                    mAMapManager?.switchLayer(2)
                } else {
                    ivLayer?.setImageResource(R.mipmap.ic_layer)
                    mAMapManager?.switchLayer(1)
                }
            }
            R.id.iv_location -> {
                Log.d(TAG, "iv_location click")
                // A zero in either coordinate counts as unset, so a pilot exactly on the equator
                // or the prime meridian also falls back to the user's location.
                if (pilotLatLng.latitude == 0.0 || pilotLatLng.longitude == 0.0) {
                    mAMapManager?.moveToUserLocation()
                } else {
                    aMap?.animateCamera(CameraUpdateFactory.changeLatLng(pilotLatLng))
                }
            }

        }
    }


    //移动到坐标
    fun setPilotLocation(latLng: LatLng, rotate: Float) {
        pilotLatLng = latLng
        if (pilotTrack) {
            // The position and the bearing are applied as two separate camera moves.
            mAMapManager?.moveCamera(CameraUpdateFactory.changeLatLng(latLng))
            mAMapManager?.moveCamera(CameraUpdateFactory.changeBearing(rotate))
        }
    }

    fun setCompassVisible(visible: Boolean) {
        if (visible) {
            ivCompass?.visibility = View.VISIBLE
        } else {
            // INVISIBLE keeps the compass's space in the layout, unlike GONE.
            ivCompass?.visibility = View.INVISIBLE
        }
    }

    fun getMAMapManager(): AMapLocationManager? = mAMapManager

    fun getPilotLocation(): LatLng {
        return pilotLatLng
    }

    fun onDestroy() {
        // Location updates stop here, and the map view's own lifecycle is ended by this
        // method.
        mAMapManager?.stopLocation()
        mapview?.onDestroy()
    }

    fun setSmallLayout() {
        ivLayer?.visibility = View.GONE
        ivLocation?.visibility = View.GONE
        // The cast throws if ivCompass is null or its params are not ConstraintLayout params; the
        // edited params are assigned back so the view lays out again.
        val param = ivCompass?.layoutParams as ConstraintLayout.LayoutParams
        param.height = DisplayUtils.dip2px(context, 24f)
        param.width = DisplayUtils.dip2px(context, 24f)
        param.rightMargin = DisplayUtils.dip2px(context, 8f)
        param.topMargin = DisplayUtils.dip2px(context, 8f)
        param.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
        param.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
        // Clearing the start constraint leaves the compass anchored to the top-right corner only.
        param.startToStart = ConstraintLayout.LayoutParams.UNSET
        ivCompass?.layoutParams = param
    }

    /**
     * Restores the larger compass, its margins and the two buttons that setSmallLayout hides.
     */
    fun setMainLayout() {
        ivLayer?.visibility = View.VISIBLE
        ivLocation?.visibility = View.VISIBLE
        val param = ivCompass?.layoutParams as ConstraintLayout.LayoutParams
        param.height = DisplayUtils.dip2px(context, 32f)
        param.width = DisplayUtils.dip2px(context, 32f)
        param.rightMargin = DisplayUtils.dip2px(context, 36f)
        param.topMargin = DisplayUtils.dip2px(context, 56f)
        param.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
        param.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
        param.startToStart = ConstraintLayout.LayoutParams.UNSET
        ivCompass?.layoutParams = param
    }

    /**
     * Takes View.VISIBLE, INVISIBLE or GONE and applies it to all three buttons.
     */
    fun setBtnVisible(visible: Int) {
        ivCompass?.visibility = visible
        ivLayer?.visibility = visible
        ivLocation?.visibility = visible
    }

    fun toScreenLocation(latLng: LatLng): Point {
        // Converts a map coordinate to a screen pixel point; throws if initMapView has not run.
        return aMap!!.projection.toScreenLocation(latLng)
    }
}
