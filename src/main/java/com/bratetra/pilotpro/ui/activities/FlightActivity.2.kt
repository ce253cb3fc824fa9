package com.bratetra.pilotpro.ui.activities

import android.location.Location
import android.os.Bundle
import com.amap.api.maps.AMap
import com.amap.api.maps.model.LatLng
import com.blankj.utilcode.util.DeviceUtils
import com.bratetra.common.base.BaseVMActivity
import com.bratetra.pilotpro.database.AirlineDao
import com.bratetra.pilotpro.database.AirlineDatabase
import com.bratetra.pilotpro.manager.AirlineManager
import com.bratetra.pilotpro.manager.UavFollowLockManager
import com.bratetra.pilotpro.manager.objectdetection.DetectionProxy
import com.bratetra.pilotpro.manager.objectdetection.WSServerDetectionImpl
import com.bratetra.pilotpro.manager.uav.MavlinkImpl
import com.bratetra.pilotpro.manager.uav.UavControlProxy
import com.bratetra.pilotpro.model.ObjectDetectionBean
import com.bratetra.pilotpro.model.PilotInfoBean
import com.bratetra.pilotpro.ui.widget.FFVideoPlayerLayout
import kotlin.Pair

class FlightActivity :
    BaseVMActivity() {

    var airlineDao: AirlineDao? = null

    var airlineManager: AirlineManager? = null
    var uavControlProxy:UavControlProxy? = null
    var detectionProxy:DetectionProxy? = null
    var initLocationFlag = 0
    var gcsLat = 0F
    var gcsLon = 0F
    val pilotList = arrayListOf<PilotInfoBean>()
    var mPilotIndex = 0

    override fun initView() {
        initUndoRedo()
        initRecyclerView()
        initVideoPlayer()
    }

    override fun initData() {

        airlineManager = AirlineManager()
        airlineManager?.initManager(this,binding.amapCommonView)
        uavControlProxy = UavControlProxy()
        uavControlProxy?.initProxy(MavlinkImpl(this.application))
        detectionProxy = DetectionProxy()
        detectionProxy?.initProxy(WSServerDetectionImpl("ws://detect.example:5672/uav/${DeviceUtils.getUniqueDeviceId()}"))
        initLocation()
        airlineDao = AirlineDatabase.getDatabaseInstance(activity)?.airlineDao
        initAirlineDataRecorder()
    }

    override fun startObserve() {

    }


    fun initRecyclerView() {
        initAdapterListener()
    }

    fun initAdapterListener() {

    }



    fun initMapView(savedInstanceState: Bundle?) {

        binding.amapCommonView.initMapView(savedInstanceState, object : AMap.OnMyLocationChangeListener {
            override fun onMyLocationChange(location: Location?) {
                val myLocation = binding.amapCommonView.getMAMapManager()?.getLocation()
                if (initLocationFlag < 1) {//定位一次转到手机定位的位置，不是铁塔之类
                    if ((myLocation?.longitude != 0.0 || myLocation?.latitude != 0.0)
                    ) {
                        binding.amapCommonView.getMAMapManager()?.moveToUserLocation()
                        initLocationFlag += 1
                    }
                }
                myLocation?.latitude?.let { gcsLat = it.toFloat() }
                myLocation?.longitude?.let { gcsLon = it.toFloat() }
            }
        })
    }

    fun initListener() {
        //注册地图点击事件
        binding.amapCommonView.setOnMapClickListener(mapClickListener)
        //页面view的点击事件
        binding.flVideoContainer.setOnClickListener(onClickListener)
        binding.flightTitle.setBtnClickListener(onBtnClickListener)
        binding.clDevicesList.setOnClickListener(onClickListener)
        binding.llRoute.setOnClickListener(onClickListener)
        binding.llManual.setOnClickListener(onClickListener)
        binding.ivLand.setOnClickListener(onClickListener)
        binding.ivPanel.setOnClickListener(onClickListener)
        binding.ivCheck.setOnClickListener(onClickListener)
        binding.viewFlightInfo.tvMenuButton.setOnClickListener(onClickListener)
        binding.viewFlightInfo.clCancel.setOnClickListener(onClickListener)
        binding.viewAirlineOperation.ivUndo.setOnClickListener(onClickListener)
        binding.viewAirlineOperation.ivRedo.setOnClickListener(onClickListener)
        binding.viewAirlineOperation.ivClear.setOnClickListener(onClickListener)
        binding.viewAirlineOperationWaypoint.ivUndo2.setOnClickListener(onClickListener)
        binding.viewAirlineOperationWaypoint.ivRedo2.setOnClickListener(onClickListener)
        binding.viewAirlineOperationWaypoint.ivClear2.setOnClickListener(onClickListener)
        binding.viewCameraShutter.setOnClickListener(onClickListener)
        binding.ivRecord.setOnClickListener(onClickListener)
        //航线数据变化
        airlineManager?.setOnAirlineChangedListener(onAirlineChangedListener)
        //倾斜线选择监听
        binding.viewTiltSelect.setOnItemSelectListener(onTiltLineSelectListener)
        //关闭提示按钮
        binding.viewWaypointTip.setOnButtonClickListener(onTipCloseListener)

        initPilotListener()

        binding.player.addOnTestCallback(object : FFVideoPlayerLayout.TestCallback{
            override fun onDataReturn(item: ObjectDetectionBean) {
                if(mPilotIndex < 0 || mPilotIndex >= pilotList.size){
                    return
                }
                val droneCenter = LatLng(
                    pilotList[mPilotIndex].latitude,
                    pilotList[mPilotIndex].longitude)
                val newLocation = UavFollowLockManager.uavFollow(
                    1920,1080,item.x1o,item.y1o,item.x2o,item.y2o,item.x1,item.y1,item.x2,item.y2,droneCenter,
                    pilotList[mPilotIndex].flightHeight,pilotList[mPilotIndex].yaw,-45f, Pair(90.0,90.0)
                )
                uavControlProxy?.changePosition(newLocation.first,newLocation.second,0F,newLocation.third)
            }

        })
    }


}
