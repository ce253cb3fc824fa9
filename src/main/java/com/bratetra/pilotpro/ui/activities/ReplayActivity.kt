/*
 * Replays a stored flight record. It loads the record, its telemetry frames and any linked route
 * from the local database, and draws the route on the map. It then shows one frame at a time on
 * the map, the title bar, the player bar and the attitude panel. initData reads the record id and
 * the shown ids from the intent and calls initVideoData, which resets the state, loads everything
 * and starts the tick loop once. That loop runs on a pool thread, posts each redraw to the UI
 * thread and sleeps waitTime between ticks. It shares currentTime, stopFlag and waitTime with the
 * player callbacks, and previous or next reload the state through initVideoData.
 */
package com.bratetra.pilotpro.ui.activities

import android.graphics.BitmapFactory
import android.location.Location
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import com.amap.api.maps.AMap
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.bratetra.common.base.BaseVMActivity
import com.bratetra.common.util.GlobalThreadPools
import com.bratetra.pilotpro.R
import com.bratetra.pilotpro.database.AirlineDao
import com.bratetra.pilotpro.database.AirlineDatabase
import com.bratetra.pilotpro.database.entities.AirlineData
import com.bratetra.pilotpro.database.entities.FlightData
import com.bratetra.pilotpro.database.entities.LocalAirline
import com.bratetra.pilotpro.databinding.ActivityFlightPlayerBinding
import com.bratetra.pilotpro.manager.AirlineManager
import com.bratetra.pilotpro.manager.uav.MavlinkImpl
import com.bratetra.pilotpro.manager.uav.UavControlProxy
import com.bratetra.pilotpro.ui.widget.FlightPlayerView
import com.bratetra.pilotpro.ui.widget.FlightStatusView

class ReplayActivity : BaseVMActivity() {

    private val TAG = ReplayActivity::class.java.name

    /**
     * The layout is inflated and set as content on the first read of binding; onCreate reaches it
     * through initMapView, before super.onCreate runs.
     */
    val binding: ActivityFlightPlayerBinding by lazy {
        DataBindingUtil.setContentView<ActivityFlightPlayerBinding>(this, R.layout.activity_flight_player).also {
            it.lifecycleOwner = this
        }
    }

    private var airlineDataId: Long = 0 //航飞数据id
    private var airlineData: AirlineData? = null
    private var localAirline: LocalAirline? = null //关联的航线数据
    private var airlineId: Long = 0 //航线id
    /**
     * Index of the frame the tick loop shows; it is set by the player's progress callback and
     * reset to 0 on each reload, and the loop reads it without changing it.
     */
    private var currentTime: Int = 0         //当前时间
    /**
     * Taken from the record's timeLength; the loop only draws frames whose index is below it.
     */
    private var totalTime: Int = 0           //总时间
    private var isPanelDisplay: Boolean = false      //姿态仪面板显示状态的变量
    private var vehicleMarker: Marker? = null
    private var vehicleMarkerOptions: MarkerOptions? = null
    /**
     * Counts how often the camera has been centred on the user; once it reaches 1, later location
     * updates no longer move the camera.
     */
    private var initLocationFlag: Int = 0  //初始化位置标识
    /**
     * Keeps initPlayer to a single call, so loading another record does not start a second tick
     * loop.
     */
    private var initPlayer: Boolean = false

    private val flightDataList = ArrayList<FlightData>()
    private val latLngList = ArrayList<LatLng>() //航飞经纬度集合

    private var airlineManager: AirlineManager? = null

    private var uavControlProxy: UavControlProxy? = null
    private var airlineDao: AirlineDao? = null

    /**
     * Shared with the tick thread: while it is true, the loop sleeps in one-second steps instead
     * of redrawing.
     */
    private var stopFlag: Boolean = false
    /**
     * Milliseconds between ticks; onSpeedClick cycles it through 1000, 500, 250 and 125.
     */
    private var waitTime: Long = 1000 //默认的速度为1

    /**
     * Stays -1 when no linked route is found; otherwise it holds the route's missionType.
     */
    private var missionType = -1

    private var totalNum: Int = 0 //数据总数
    private var shownIds: LongArray = LongArray(0) // ids of the records listed, in the order shown

    override fun initView() {
        initListener()
        binding.flightTitle.setIvMoreInvisible(true)
    }

    override fun initData() {
        //航线管理类的初始化以及变量初始化
        airlineManager = AirlineManager()
        airlineManager?.initManager(this, binding.amapCommonView)

        //飞控的初始化
        uavControlProxy = UavControlProxy()
        uavControlProxy?.initProxy(MavlinkImpl(application))

        // If this yields null, every query in initVideoData is skipped through ?. and the load
        // returns early.
        airlineDao = AirlineDatabase.getDatabaseInstance(activity)?.airlineDao

        airlineDataId = intent.getLongExtra("airlineDataId", 0)
        totalNum = intent.getIntExtra("num", 0)
        // A missing ids extra becomes an empty array, which makes previous and next return without
        // doing anything.
        shownIds = intent.getLongArrayExtra("ids") ?: LongArray(0)

        // Must run after airlineManager and airlineDao are set above, since the load uses both.
        initVideoData()
    }

    override fun startObserve() {
    }

    /**
     * 监听事件的回调
     */
    fun initListener() {
        binding.flightTitle.setBtnClickListener(onBtnClickListener)
        binding.player.setListener(onPlayerClickListener)

        binding.ivPanel.setOnClickListener {//模拟仪表显示监听
            popPanel()
        }
    }

    private val onBtnClickListener = object : FlightStatusView.OnBtnClickListener {
        override fun onStatusClick() {

        }

        override fun onSetting() {

        }

        override fun onSave() {

        }

        override fun onImportAirline() {

        }

        override fun onBack() {
        }

        override fun onFinish() {
            finish()
        }

        override fun onGlobalSettingClick() {}

        override fun onShowBattery() {}

    }

    /**
     * 回放播放器控制
     */
    private val onPlayerClickListener = object : FlightPlayerView.OnPlayerClickListener {
        override fun onProgressChanged(value: Int) {
            currentTime = value
        }

        override fun onLastClick() {
            //上一条数据
            loadLastData()
        }

        override fun onNextClick() {
            //下一条数据
            loadNextData()
        }

        override fun onStopClick() {
            // Each press flips the pause state, and setPlayBtn receives the new value.
            stopFlag = !stopFlag
            binding.player.setPlayBtn(stopFlag)
        }

        override fun onSpeedClick() {
            // The button receives the value before it changes; for example, with waitTime 250 it
            // gets 250 and waitTime then becomes 125. Values outside the four steps are left
            // unchanged.
            binding.player.setSpeedBtn(waitTime)
            if (waitTime == 1000L) {
                waitTime = 500 //速度变为2
            } else if (waitTime == 500L) {
                waitTime = 250 //速度变为3
            } else if (waitTime == 250L) {
                waitTime = 125 //速度变为4
            } else if (waitTime == 125L) {
                waitTime = 1000 //速度变为1
            }
        }
    }

    //初始化回放数据
    fun initVideoData() {
        // Reset so that a reload starts at the first frame with no points from the previous
        // record.
        currentTime = 0
        missionType = -1
        latLngList.clear()
        flightDataList.clear()

        airlineData = airlineDao?.queryAirlineDataById(airlineDataId)
        // For an unknown id the lists stay empty, so the loop has nothing to draw; if this happens
        // on the first load, the tick loop is never started.
        if (airlineData == null) {
            return
        }

        // The device name is looked up through the record's deviceNo, with a fixed label as the
        // fallback.
        val pilotName = airlineDao?.queryPilotByDeviceId(airlineData!!.deviceNo)?.deviceName ?: "未知"
        binding.player.setDeviceId(pilotName)
        binding.player.setLocation(airlineData!!.location)
        totalTime = airlineData!!.timeLength
        binding.player.setTotalTime(totalTime)
        airlineId = airlineData!!.airlineId
        airlineDao?.queryFlightDataByAirlineDataId(airlineDataId)?.let {
            flightDataList.addAll(it)
        }

        localAirline = airlineDao?.queryAirlineByAirlineId(airlineData!!.airlineId)
        localAirline?.let {
            missionType = it.missionType
        }
        setPanelEnable(true)

        //获取航线经纬度
        for (i in flightDataList.indices) {
            // One point per frame in the same order, so an index into latLngList matches the frame
            // index used by drawFlightRoute.
            latLngList.add(LatLng(flightDataList[i].latitude.toDouble(), flightDataList[i].longitude.toDouble()))
        }

        // The route's airline type: 0 (aerial) and 4 (waypoints) draw their waypoints, 1 (oblique)
        // its lines. Other types leave the map without a route or start point.
        if (localAirline != null) { //如果有匹配到航线
            when (missionType) {
                0, 4 -> {
                    binding.viewTiltSelect.visibility = View.GONE
                    drawWayPoints()
                }
                1 -> {
                    binding.viewTiltSelect.visibility = View.VISIBLE
                    binding.viewTiltSelect.setEnable(false)
                    binding.viewTiltSelect.selectIndex(1)
                    drawTiltWayPoints()
                }
            }
        } else { //如果没有匹配到航线
            // Without a route, only the first recorded position is marked, and the tick loop then
            // draws the track frame by frame.
            if (latLngList.size >0 ){
                airlineManager?.drawStartPoint(latLngList[0])
            }
        }

        if (!initPlayer) {
            initPlayer()
            initPlayer = true
        }
    }

    /**
     * Starts the tick loop on a pool thread; it is called once, after the first record that loads.
     */
    fun initPlayer() {
        // 启动一个异步任务来更新遥测数据
        GlobalThreadPools.getInstance().execute {
            // The loop ends once the activity is destroyed. Each tick shows frame currentTime,
            // then sleeps waitTime milliseconds.
            while (!isDestroyed) {
                // 在主线程中更新UI
                runOnUiThread {
                    // runOnUiThread queues the block, so it can run after the activity is
                    // destroyed; the check is repeated here for that reason.
                    if (isDestroyed) {
                        return@runOnUiThread
                    }
                    // 获取遥测数据
                    if (currentTime < totalTime && currentTime < flightDataList.size) {
                        // Indexing by currentTime is bounded by both totalTime, which comes from
                        // the record's timeLength, and the number of stored frames.
                        val flightData = flightDataList[currentTime]
                        drawFlightData(flightData)
                    }

                    //绘制航线路径
                    if (localAirline == null && currentTime < latLngList.size) {
                        // Only when no route matched: the flown track grows with the current
                        // frame.
                        drawFlightRoute(currentTime)
                    }

                    //根据时间对比，判断当前航飞到第几条oblique线
                    if (currentTime < totalTime && currentTime < flightDataList.size && airlineManager!!.curAirlineType == 1) {
                        val oblique = airlineManager?.getWaypointIndexOfLine((flightDataList[currentTime].waypointPos+1))
                        if (oblique!=null){
                            binding.viewTiltSelect.selectIndex(oblique+1)
                        }
                        // The tilt line is switched only when the index changes, so it is not
                        // redrawn on every tick.
                        if (oblique != null && oblique != -1 && airlineManager!!.obliquePathIndex != oblique) {
                            airlineManager?.obliquePathIndex = oblique
                            airlineManager?.switchTiltAirline()
                        }
                    }

                }

                // The sleep is outside the posted block, so the tick rate does not wait for the
                // redraw to finish.
                Thread.sleep(waitTime)

                // Pause is polled once a second, so resuming can take up to a second plus
                // waitTime.
                while (stopFlag && !isDestroyed) {
                    Thread.sleep(1000)
                }
            }
        }
    }

    //更新飞行数据
    fun drawFlightData(flightData: FlightData) {
        binding.flightTitle.setDeviceStatus(flightData.uavStatus)
        uavControlProxy?.let {
            // When getCustomMode returns null, the title bar keeps the previous mode.
            val mode = it.getCustomMode(flightData.uavMainMode, flightData.uavSubMode)
            mode?.let {
                binding.flightTitle.setPilotMode(mode)
            }
        }

        binding.flightTitle.setSatellite(flightData.satellite)
        binding.flightTitle.setBatteryPower(flightData.uavBattery)
        // The frame's frameId is shown as the player's current time.
        binding.player.setCurrentTime(flightData.frameId)
        binding.player.setDistance(flightData.flightDistance)
        binding.player.setHeight(flightData.flightHeight)
        binding.player.setSpeed(flightData.distanceSpeed)
        binding.player.setRiseSpeed(flightData.heightSpeed)
        // Yaw is stored in radians and converted to degrees here; for example, 1.5708 gives about
        // 90.
        changePilotLocation(flightData.longitude, flightData.latitude, flightData.yaw * 180 / 3.1415927f)
        setPanelData(flightData.yaw, flightData.pitch, flightData.roll)
        // Zero on both coordinates is treated as no ground-station position, so no point is drawn.
        if (flightData.gcsLat != 0f || flightData.gcsLon != 0f) {
            airlineManager?.drawGcsPoint(LatLng(flightData.gcsLat.toDouble(), flightData.gcsLon.toDouble()))
        }
    }

    /**
     * Pads minutes to three digits and seconds to two. For example, 125 gives minute "2" and
     * second "5", which become "002:05"; longer minute counts are not cut.
     */
    fun seconds2MinutesSeconds(time: Int): String {
        var minute = (time / 60).toString()
        var second = (time % 60).toString()

        while (minute.length < 3) {
            minute = "0$minute"
        }
        while (second.length < 2) {
            second = "0$second"
        }

        return "$minute:$second"
    }

    fun drawWayPoints() {
        if (localAirline == null) return
        val points = ArrayList<LatLng>()
        // If the route has no waypoints JSON, an empty list is drawn.
        localAirline!!.waypoints?.let {
            val list = getWaypointsByJson(it)
            if (list != null) {
                points.addAll(list)
            }
        }
        airlineManager?.drawAirlineDirect(points)
    }

    fun drawTiltWayPoints() {
        if (localAirline == null) return
        // Only type 1 is handled: the route's settings are copied into the manager before drawing,
        // because the manager draws from its own fields.
        if (localAirline!!.missionType == 1) {
            airlineManager?.curAirlineType = 1
            airlineManager?.curAirlineName = localAirline!!.airlineName
            airlineManager?.margin = localAirline!!.margin.toFloat()
            airlineManager?.flightHeight = localAirline!!.height.toFloat()
            airlineManager?.flightSpeed = localAirline!!.speed.toFloat()
            airlineManager?.sideOverlap = localAirline!!.sideOverlapRate
            airlineManager?.forwardOverlap = localAirline!!.headOverlapRate
            airlineManager?.photoType = localAirline!!.shootPhotoMode
            airlineManager?.returnType = localAirline!!.finishAction
            if (airlineManager!!.curAirlineType == 1) {
                airlineManager?.sideOverlapTilt = localAirline!!.sideOverlapRateTilt
                airlineManager?.forwardOverlapTilt = localAirline!!.headOverlapRateTilt
            }
            // The polygon is stored as a JSON list of LatLng.
            airlineManager?.resetPolygonPoints(getWaypointsByJson(localAirline!!.polygonPoints!!))
            // The index starts at the first tilt line; the tick loop then moves it as the frames
            // advance.
            airlineManager?.obliquePathIndex = 0
            airlineManager?.drawAirlineRouteDirectly()
        }

    }

    fun getWaypointsByJson(waypointsJson: String): List<LatLng> {
        val gson = Gson()
        // The TypeToken keeps the LatLng element type for Gson, so the JSON objects must use
        // LatLng's field names.
        return gson.fromJson(waypointsJson, object : TypeToken<List<LatLng>>() {}.type)
    }

    //更新飞机位置
    fun changePilotLocation(pilotLongitude: Float, pilotLatitude: Float, yaw: Float) {
        val latLng = LatLng(pilotLatitude.toDouble(), pilotLongitude.toDouble())
        // Negated and wrapped once into 0 to 360; for example, yaw 90 becomes -90 and then 270.
        // One add or subtract covers inputs within a single turn. The map view receives the raw
        // yaw, while the marker uses yaw1.
        var yaw1 = -yaw
        if (yaw1 > 360f) {
            yaw1 -= 360f
        } else if (yaw1 < 0) {
            yaw1 += 360f
        }
        binding.amapCommonView.setPilotLocation(latLng, yaw)
        // The options and the decoded icon are built once; later calls only move and rotate the
        // same options.
        if (vehicleMarkerOptions == null) {
            vehicleMarkerOptions = MarkerOptions().position(latLng).setFlat(true).anchor(0.5f, 0.5f).icon(
                BitmapDescriptorFactory.fromBitmap(
                    BitmapFactory.decodeResource(
                        resources, R.mipmap.ic_pilot_location
                    )
                )
            ).rotateAngle(yaw1)
        } else {
            vehicleMarkerOptions?.position(latLng)?.setFlat(true)?.anchor(0.5f, 0.5f)?.rotateAngle(yaw1)
        }

        // The marker is added once and then updated in place; if addMarker yields null, adding is
        // tried again on the next call.
        if (vehicleMarker == null) {
            vehicleMarker = vehicleMarkerOptions?.let {
                binding.amapCommonView.getMAMapManager()?.addMarker(it)
            }
        } else {
            vehicleMarker?.setMarkerOptions(vehicleMarkerOptions)
        }
    }

    /**
     * 设置仪表动画的可用性
     */
    fun setPanelEnable(isEnable: Boolean) {
        // Disabling also hides the panel and clears isPanelDisplay, so the next popPanel opens it.
        if (isEnable) {
            binding.ivPanel.setImageResource(R.mipmap.ic_dashboard)
            binding.ivPanel.isEnabled = true
        } else {
            binding.ivPanel.setImageResource(R.mipmap.ic_dashboard_disable)
            binding.ivPanel.isEnabled = false
            binding.viewPilotPanel.visibility = View.GONE
            isPanelDisplay = false
        }
    }

    /**
     * pop模拟仪表动画
     */
    fun popPanel() {
        // Toggles the panel, and the pressed icon marks the open state.
        if (isPanelDisplay) {
            isPanelDisplay = false
            binding.viewPilotPanel.visibility = View.GONE
            binding.ivPanel.setImageResource(R.mipmap.ic_dashboard)
        } else {
            isPanelDisplay = true
            binding.viewPilotPanel.visibility = View.VISIBLE
            binding.ivPanel.setImageResource(R.mipmap.ic_dashboard_pressed)
        }
    }

    //仪表数值变化
    fun setPanelData(yaw: Float, pitch: Float, roll: Float) {
        // A hidden panel is not updated. Radians are converted to degrees, and the compass value
        // is truncated to an int.
        if (binding.viewPilotPanel.visibility == View.VISIBLE) {
            binding.viewPilotPanel.setCompassValue((180f * yaw / Math.PI).toInt())
            binding.viewPilotPanel.setAttitudeValue(180f * pitch / Math.PI)
            binding.viewPilotPanel.setRollValue(180f * roll / Math.PI)
        }
    }

    fun loadLastData() {
        // Steps back through the ids of the list shown; from the first one it wraps to the last.
        val index = shownIds.indexOf(airlineDataId)
        // An id that is not in the list, including an empty list, returns before the modulo, so
        // the size is never 0 there.
        if (index < 0) {
            return
        }
        // For example, with 3 ids and the current one at index 0, (0 - 1 + 3) % 3 gives 2. Adding
        // the size keeps the value non-negative, because Kotlin's % keeps the sign of the left
        // operand.
        airlineDataId = shownIds[(index - 1 + shownIds.size) % shownIds.size]

        // The player time is reset before the new record is loaded.
        binding.player.setCurrentTime(0)
        initVideoData()
    }

    fun loadNextData() {
        // Moving past the last record of the list shown wraps to the first.
        val index = shownIds.indexOf(airlineDataId)
        if (index < 0) {
            return
        }
        // For example, index 2 of 3 gives (2 + 1) % 3 = 0.
        airlineDataId = shownIds[(index + 1) % shownIds.size]

        binding.player.setCurrentTime(0)
        initVideoData()
    }

    fun initMapView(savedInstanceState: Bundle?) {
        binding.amapCommonView.initMapView(savedInstanceState, object : AMap.OnMyLocationChangeListener {
            override fun onMyLocationChange(location: Location?) {
                // The callback's own location argument is not used; the map manager's location is
                // read instead.
                val location = binding.amapCommonView.getMAMapManager()?.getLocation()
                // Centres the camera on the first usable update only, then increments the counter
                // so that later updates are ignored.
                if (initLocationFlag < 1) {
                    if (location?.longitude != 0.0 || location?.latitude != 0.0) {
                        binding.amapCommonView.getMAMapManager()?.moveToUserLocation()
                        initLocationFlag++
                    }
                }
            }
        })

        binding.amapCommonView.setCompassVisible(false)
    }

    /**
     * 在连续不断的坐标点中，追加绘制轨迹
     */
    fun drawFlightRoute(currentFrame: Int) {
        if (currentFrame >= latLngList.size) {
            return
        }
        // points is a separate copy, because subList alone is a view backed by latLngList, which
        // initVideoData clears.
        val points: java.util.ArrayList<LatLng> = ArrayList<LatLng>()
        // The end index is exclusive: frame 3 draws points 0 to 2, and frame 0 draws an empty
        // line.
        val subPoints: List<LatLng> = latLngList.subList(0, currentFrame)
        points.addAll(subPoints)
        airlineManager?.drawPolyline(points)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        //初始化地图视图
        initMapView(savedInstanceState)
        super.onCreate(savedInstanceState)
    }
}
