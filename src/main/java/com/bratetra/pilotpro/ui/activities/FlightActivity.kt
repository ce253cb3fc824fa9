/*
 * Runs the flight screen for one or more connected UAVs. It plans an airline on the map, uploads
 * or downloads the mission, handles take-off, shows live status in flight and handles landing,
 * while the map and the video swap between full screen and a small corner window. UavControlProxy
 * reports device lists and telemetry through the callbacks registered in initPilotListener. Each
 * callback acts only when its deviceId matches the pilot at mPilotIndex in pilotList.
 * AirlineManager holds the planned airline, and mCurWindowLayer moves through normal (0), planning
 * (1), ready to take off (2) and flying (3), each step rebuilt by a method that resets view
 * visibility. A background loop writes one FlightData row per second for each recording pilot into
 * the airline database, from take-off until landing.
 */
package com.bratetra.pilotpro.ui.activities

import android.graphics.BitmapFactory
import android.location.Location
import android.media.AudioFormat
import android.os.Bundle
import android.speech.tts.TextToSpeech
import android.util.Log
import android.view.View
import android.view.animation.Animation
import android.view.animation.Transformation
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.amap.api.location.AMapLocationListener
import com.amap.api.maps.AMap
import com.amap.api.maps.AMapUtils
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.ToastUtils
import com.bratetra.common.base.BaseVMActivity
import com.bratetra.common.util.DateUtils
import com.bratetra.common.util.DisplayUtil
import com.bratetra.common.util.GlobalThreadPools
import com.bratetra.lib_amap.utils.LocationUtil
import com.bratetra.pilotpro.R
import com.bratetra.pilotpro.database.AirlineDao
import com.bratetra.pilotpro.database.AirlineDatabase
import com.bratetra.pilotpro.database.entities.AirlineData
import com.bratetra.pilotpro.database.entities.FlightData
import com.bratetra.pilotpro.database.entities.LocalAirline
import com.bratetra.pilotpro.databinding.ActivityFlightBinding
import com.bratetra.pilotpro.jni.ffmpeg.AudioParam
import com.bratetra.pilotpro.jni.ffmpeg.FFmpegPusher
import com.bratetra.pilotpro.jni.ffmpeg.MicPusher
import com.bratetra.pilotpro.manager.AirlineManager
import com.bratetra.pilotpro.manager.SensorCalibrationManager
import com.bratetra.pilotpro.manager.UavFollowLockManager
import com.bratetra.pilotpro.manager.objectdetection.DetectionProxy
import com.bratetra.pilotpro.manager.objectdetection.WSServerDetectionImpl
import com.bratetra.pilotpro.manager.uav.MavlinkImpl
import com.bratetra.pilotpro.manager.uav.UavControlProxy
import com.bratetra.pilotpro.manager.uav.interfaces.UavCallbacks
import com.bratetra.pilotpro.model.FlightChecklistData
import com.bratetra.pilotpro.model.LocalWaypoint
import com.bratetra.pilotpro.model.ObjectDetectionBean
import com.bratetra.pilotpro.model.PilotInfoBean
import com.bratetra.pilotpro.model.WaypointListBean
import com.bratetra.pilotpro.model.eventbus.BatteryInfoEvent
import com.bratetra.pilotpro.model.eventbus.StartPullEvent
import com.bratetra.pilotpro.model.eventbus.StartPushRTMPEvent
import com.bratetra.pilotpro.ui.fragment.WaypointListFragment
import com.bratetra.pilotpro.ui.fragment.airline.AerialAirlineSettingsFragment
import com.bratetra.pilotpro.ui.fragment.airline.TiltAirlineSettingsFragment
import com.bratetra.pilotpro.ui.pop.AirlinePlanPop
import com.bratetra.pilotpro.ui.pop.AirlineSelectPop
import com.bratetra.pilotpro.ui.pop.BatterySettingDialog
import com.bratetra.pilotpro.ui.pop.FlightChecklistDialog
import com.bratetra.pilotpro.ui.pop.FlightOverDialog
import com.bratetra.pilotpro.ui.pop.FlyCheckPop
import com.bratetra.pilotpro.ui.pop.GlobalSettingDialog
import com.bratetra.pilotpro.ui.pop.ImportAirlinePop
import com.bratetra.pilotpro.ui.pop.LandTypeSelectDialog
import com.bratetra.pilotpro.ui.pop.PilotSelectPop
import com.bratetra.pilotpro.ui.pop.PopWindowDialog
import com.bratetra.pilotpro.ui.pop.ReadyToTakeOffDialog
import com.bratetra.pilotpro.ui.pop.UploadingDialog
import com.bratetra.pilotpro.ui.pop.listener.DialogEventListener
import com.bratetra.pilotpro.ui.widget.FFVideoPlayerLayout
import com.bratetra.pilotpro.ui.widget.FlightStatusView
import com.bratetra.pilotpro.ui.widget.TiltSelectView
import com.bratetra.pilotpro.ui.widget.WaypointTipView
import com.bratetra.pilotpro.utils.MediaUtils
import com.bratetra.pilotpro.utils.MyToastUtils
import com.bratetra.pilotpro.utils.ViewUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import java.io.IOException
import java.util.ArrayList
import java.util.Locale
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit
import kotlin.Pair
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Screen state is kept in plain fields that the UI, the UAV callbacks and main-thread coroutines
 * read and write. pilotList is also copied by the recorder thread, so the merge in updatePilotList
 * and the recorder's copy both lock on the list itself.
 */
class FlightActivity : BaseVMActivity() {

    /**
     * The map view is set up before super.onCreate and so receives savedInstanceState first.
     * Registration, listeners, the in-flight check and speech set-up follow. checkUavStatus
     * dereferences uavControlProxy with !!, so the proxy must already be set by initData before it
     * runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        initMapView(savedInstanceState)
        super.onCreate(savedInstanceState)
        registerEventBus()
        initListener()
        checkUavStatus()
        initTTS()
    }

    val TAG = FlightActivity::class.java.name

    val binding: ActivityFlightBinding by binding(R.layout.activity_flight)

    /**
     * Created in initData. Most methods below dereference it with !!, so they may only run after
     * initData.
     */
    var airlineManager: AirlineManager? = null
    private var uavControlProxy: UavControlProxy? = null
    private var detectionProxy: DetectionProxy? = null

    private lateinit var airlinePlanPop: AirlinePlanPop

    private var flightChecklistDialog: FlightChecklistDialog? = null
    private var globalSettingDialog: GlobalSettingDialog? = null
    private var batterySettingDialog: BatterySettingDialog? = null
    private var waypointListFragment: WaypointListFragment? = null
    var aerialAirlineSettingsFragment: AerialAirlineSettingsFragment? = null
    var tiltAirlineSettingsFragment: TiltAirlineSettingsFragment? = null
    private var importAirlinePop: ImportAirlinePop? = null

    /// airline的Pop
    var airlineSelectPop: AirlineSelectPop? = null

    /// 通用检查
    private var flyCheckPop: FlyCheckPop? = null

    /// 飞手
    private var pilotSelectPop: PilotSelectPop? = null

    /// 降落方式选择
    private lateinit var landTypeSelectDialog: LandTypeSelectDialog

    /// 准备起飞的倒计时
    private lateinit var readyTakeOffDialog: ReadyToTakeOffDialog

    /// 任务完成
    private var missionCompletedDialog: FlightOverDialog? = null

    private var uploadRetryDialog: PopWindowDialog? = null
    private lateinit var downloadRetryDialog: PopWindowDialog
    /**
     * Built on the first location update and then updated in place, together with vehicleMarker.
     * switchOutWhenFlying nulls both, so the next location update adds a fresh marker to the map.
     */
    private var vehicleMarkerOptions: MarkerOptions? = null
    private var vehicleMarker: Marker? = null
    private var micPusher: MicPusher? = null
    /**
     * Phone position from the map's location callback, 0 until the first fix. Each FlightData row
     * written by the recorder copies both values.
     */
    private var gcsLat: Float = 0f
    private var gcsLon: Float = 0f
    /**
     * True while the pilot panel is open. The layer methods use it to restore the panel after
     * planning hides it. setPanelEnable(false) also resets it.
     */
    private var isPanelDisplay: Boolean = false
    /**
     * Connected UAVs, merged by updatePilotList. Entries persist across updates, so per-pilot
     * recording state such as airlineDataId and frame survives each refresh.
     */
    val pilotList: ArrayList<PilotInfoBean> = ArrayList()
    private var mIsPilotListDisplay = true
    /**
     * Index of the selected pilot in pilotList, or -1 when none is selected. Every reader
     * range-checks it first, because the list can shrink or be rebuilt between callbacks.
     */
    var mPilotIndex = -1

    private var flyingExecutor: ScheduledExecutorService? = null
    /**
     * Set by checkUavStatus when the UAV is already flying at start-up. The mission download
     * callbacks then rebuild the airline and switch to the flying layer, and the flag is cleared
     * once that is done.
     */
    private var isAppRecovery = false
    /**
     * Warning texts keyed as "pilotName message". addErrorListInfo and the error callback add each
     * text at most once, and the battery and GPS callbacks remove the text again when the reading
     * recovers. FlyCheckPop shows this list.
     */
    private val errorList: ArrayList<String> = ArrayList()
    private var airlineDao: AirlineDao? = null
    private val sensorCalibrationManager = SensorCalibrationManager()
    private val batteryInfoEvent = BatteryInfoEvent()
    /**
     * Counts how often the camera has been moved to the phone's position. The map callback moves
     * it only while the count is below 1, that is, once.
     */
    private var initLocationFlag = 0
    var progressTemp = 0

    /**
     * Screen layer: 0 normal, 1 planning an airline, 2 ready to take off after upload, 3 flying.
     * Some code compares it with the WINDOW_LAYER constants and some with these literal numbers.
     */
    private var mCurWindowLayer = WINDOW_LAYER_NORMAL

    /**
     * 0 when the map is full screen and the video is small, 1 when the video is full screen.
     * resizeMapView and resizeSurfaceView read it, so it is changed only after both have run.
     */
    private var mCurDisplay = DISPLAY_TYPE_MAP

    private lateinit var stopPushDialog: PopWindowDialog    //停止推流弹窗
    private lateinit var toCheckDialog: PopWindowDialog     //自检弹窗
    private lateinit var clearDialog: PopWindowDialog       //清空航点弹窗
    private lateinit var landDialog: PopWindowDialog    //一键降落弹窗
    private lateinit var saveDialog: PopWindowDialog    //保存航线弹窗
    private lateinit var uploadingDialog: UploadingDialog

    /**
     * Keeps the recorder loop in initAirlineDataRecorder running. onDestroy clears it, and the
     * loop ends after its current one-second sleep.
     */
    private var keepAirlineDataAlive: Boolean = false

    private var mTextToSpeech: TextToSpeech? = null
    /**
     * "City, district" from the one-shot location request. It stays "-" until a successful fix
     * arrives and is stored in each new AirlineData row.
     */
    private var location: String = "-"
    /**
     * Lets only the first take-off callback after a landing start a record. onTakeoff clears it,
     * and onLand sets it back after a one-second delay.
     */
    private var takeoffFlag: Boolean = true

    /**
     * True while no UAV is connected. updatePilotList enables the panel button only on the change
     * from none to some.
     */
    private var noVehiclesBefore = true

    /**
     * Runs startTask's 20 ms ticks. startTask shuts down any earlier executor before it makes a
     * new one, so only one ticker exists at a time.
     */
    private var scheduledThreadPoolExecutor: ScheduledExecutorService? = null

    /**
     * Receives edits from the aerial settings panel. onClose hides the panel without removing it,
     * and onChanged logs the values and applies them in a coroutine.
     */
    private val onAerialSettingsChangedListener = object : AerialAirlineSettingsFragment.OnSettingsChangedListener {
        override fun onClose() {
            hideSettingFragment()
        }

        override fun onChanged(
            margin: Int,
            height: Int,
            speed: Int,
            landHeight: Int,
            landSpeed: Float,
            sideOverlap: Float,
            forwardOverlap: Float,
            airlineName: String,
            photoType: Int,
            returnType: Int,
            locationMoveCode: Int,
            mainRouteAngle: Float
        ) {
            Log.d(
                TAG,
                "onSettingsChangedListener: airlineName = $airlineName" +
                        "margin = $margin" +
                        ", height = $height" +
                        ", speed = $speed" +
                        ", sideOverlap = $sideOverlap" +
                        ", forwardOverlap = $forwardOverlap" +
                        ", landHeight = $landHeight" +
                        ", landSpeed = $landSpeed" +
                        ", photoType = $photoType" +
                        ", returnType = $returnType" +
                        ", locationMoveCode = $locationMoveCode" +
                        ", mainRouteAngle = $mainRouteAngle"
            )

            // The values are passed on in a different order than they arrive: locationMoveCode
            // first, then the sizes and speeds, with airlineName last. applyAerialSettings runs
            // inside the activity's lifecycleScope, so the work stops when the activity is
            // destroyed.
            lifecycleScope.launch { applyAerialSettings(locationMoveCode, margin, height,speed,landHeight,landSpeed,sideOverlap,forwardOverlap,mainRouteAngle,returnType,photoType,airlineName) }
        }
    }

    /**
     * Same as the aerial listener, with an extra cameraAngle that is passed to applyTiltSettings
     * between forwardOverlap and mainRouteAngle.
     */
    private val onTiltSettingsChangedListener = object : TiltAirlineSettingsFragment.OnSettingsChangedListener {
        override fun onClose() {
            hideSettingFragment()
        }

        override fun onChanged(
            margin: Int,
            height: Int,
            speed: Int,
            landHeight: Int,
            landSpeed: Float,
            sideOverlap: Float,
            forwardOverlap: Float,
            airlineName: String,
            photoType: Int,
            returnType: Int,
            locationMoveCode: Int,
            mainRouteAngle: Float,
            cameraAngle: Int
        ) {


            Log.d(
                TAG,
                "onSettingsChangedListener: airlineName = $airlineName" +
                        "margin = $margin" +
                        ", height = $height" +
                        ", speed = $speed" +
                        ", sideOverlap = $sideOverlap" +
                        ", forwardOverlap = $forwardOverlap" +
                        ", landHeight = $landHeight" +
                        ", landSpeed = $landSpeed" +
                        ", photoType = $photoType" +
                        ", returnType = $returnType" +
                        ", locationMoveCode = $locationMoveCode" +
                        ", mainRouteAngle = $mainRouteAngle" +
                        "cameraAngle = $cameraAngle"

            )

            lifecycleScope.launch {
            applyTiltSettings(locationMoveCode, margin, height, speed, landHeight, landSpeed, sideOverlap,
            forwardOverlap,cameraAngle,mainRouteAngle,returnType,photoType, airlineName) }
        }
    }

    /**
     * Refreshes the airline summary (length, estimated time, photo count) whenever AirlineManager
     * recomputes the route, and enables the save button.
     */
    private val onAirlineChangedListener = object : AirlineManager.OnAirlineChangedListener {
        override fun onAirlineChanged(distance: Float, time: Int, photos: Int) {
            Log.d(TAG, "OnAirlineChangedListener onAirlineChanged: distance = $distance, time = $time, photos = $photos")

            binding.viewAirlineInfo.tvAirlineLength.text = "${distance.roundToInt()}m"
            val timeMinute: Int
            val timeSeconds: Int

            // Time is in seconds. For example, 125 gives 2m5s and 45 gives 0m45s. distance is
            // rounded to whole metres, so 123.6 is shown as 124m.
            if (time >= 60) {
                timeMinute = time / 60
                timeSeconds = time % 60
            } else {
                timeMinute = 0
                timeSeconds = time
            }

            binding.viewAirlineInfo.tvCalcTimes.text = "${timeMinute}m${timeSeconds}s"
            binding.viewAirlineInfo.tvPhotos.text = photos.toString()
            binding.flightTitle.setSaveEnable(true)

            // The menu button (confirm, upload or take off) becomes usable once at least one
            // waypoint exists. This is the only place in this file that enables it after
            // onSchemeAirlinePointClick disables it. For waypoint airlines (type 4), the waypoint
            // operation bar is also shown.
            if (airlineManager!!.getFlightWaypoints().size >= 1) {
                binding.viewFlightInfo.tvMenuButton.isEnabled = true
                if (airlineManager!!.curAirlineType == 4) {
                    binding.viewAirlineOperationWaypoint.llAirlineOperationWaypoint.visibility = View.VISIBLE
                    checkUndoRedoEnable()
                }
            }
        }

        // Called after an undo, redo or edit completes. The undo and redo buttons are refreshed,
        // and for waypoint airlines the list fragment is reloaded from the manager so both show
        // the same points.
        override fun onOperationEnd() {
            Log.d(TAG, "OnAirlineChangedListener onOperationEnd")
            checkUndoRedoEnable()

            if (airlineManager!!.curAirlineType == 4) {
                waypointListFragment?.setList(airlineManager!!.getLocalWaypoints())
            }
        }

        // Type 4 expands the selected waypoint's detail row in the list. The other types send the
        // selected marker's position to the aerial settings fragment, if it exists.
        override fun onSelectMarkerChanged() {
            if (airlineManager!!.curAirlineType == 4) {
                waypointListFragment?.expandDetailView(airlineManager!!.selectedMarkerPos, true)
            } else {
                aerialAirlineSettingsFragment?.setLatLng(airlineManager!!.getSelectedMarkerLatLng())
            }
        }
    }

    /**
     * Actions from the title bar. onBack depends on the current window layer, and the other
     * buttons open dialogs or panels.
     */
    private val onBtnClickListener = object : FlightStatusView.OnBtnClickListener {
        override fun onBack() {
            // Normal layer: UAV callbacks are removed before finishing. Planning layer: a started
            // polygon prompts a save dialog that also exits. Ready layer: go back to planning, and
            // drop to normal when no polygon points exist. The flying layer ignores back.
            when (mCurWindowLayer) {
                WINDOW_LAYER_NORMAL -> {
                    uavControlProxy?.removeAllCallbacks()
                    finish()
                }

                WINDOW_LAYER_SCHEME_AIRLINE -> {
                    if (airlineManager!!.polygonPoints.size > 0) {
                        popSaveAirlineDialog(true)
                    } else {
                        backToNormalLayer()
                    }
                }

                WINDOW_LAYER_READY_TO_TAKE_OFF -> {
                    backToSchemeAirline()
                    if (airlineManager!!.polygonPoints.size == 0) {
                        backToNormalLayer()
                    }
                }
                else -> {}
            }
        }

        override fun onStatusClick() {
            showFlyCheckDialog()
        }

        override fun onImportAirline() {
            popImportAirlineFragment()
        }

        override fun onSetting() {
            // Only aerial (0) and tilt (1) airlines have a settings panel. Waypoint airlines (4)
            // and a null manager do nothing.
            when (airlineManager?.curAirlineType) {
                0 -> {
                    popAerialSettingFragment()
                }

                1 -> {
                    popTiltSettingFragment()
                }

                else -> {}
            }
        }

        override fun onGlobalSettingClick() {
            showGlobalSettingDialog()
        }

        override fun onSave() {
            // Saving needs a polygon. A name that is already used blocks the dialog with a toast.
            // isAirlineNameExist returns false when the name is unchanged, so re-saving the
            // current airline is allowed.
            if (airlineManager!!.polygonPoints.size > 0) {
                if (isAirlineNameExist()) {
                    MyToastUtils.showShort(
                        this@FlightActivity.applicationContext,
                        R.mipmap.ic_sign,
                        "航线名已存在，请修改后再试"
                    )
                } else {

                    popSaveAirlineDialog(false)
                }
            }
        }

        override fun onFinish() {
            finish()
        }

        override fun onShowBattery() {
            showBatterySettingDialog()
        }
    }

    private val onTiltLineSelectListener = object : TiltSelectView.OnItemSelectListener {
        override fun onSelect(index: Int) {
            // The selector's indices are one-based relative to obliquePathIndex, so selecting 1
            // gives path 0. This matches onConfirmAreaClick, which selects index 1 and sets the
            // path to 0.
            airlineManager?.obliquePathIndex = index - 1
            airlineManager?.switchTiltAirline()
        }
    }

    private val onTipCloseListener = object : WaypointTipView.OnButtonClickListener {
        override fun onClose() {
            binding.viewWaypointTip.visibility = View.GONE
        }
    }

    /**
     * Called when the user picks a pilot in PilotSelectPop. Both the new position and the current
     * mPilotIndex must be in range, so with no current selection (-1) the pick is only logged.
     */
    private val onPilotSelectedListener = object : PilotSelectPop.OnDeviceSelectListener {
        override fun deviceSelect(position: Int) {
            if (mPilotIndex != position) { // 当前选中的不是原来选中的
                if (position >= 0 && position < pilotList.size && mPilotIndex >= 0 && mPilotIndex < pilotList.size) { //处于合法位置
                    if (pilotList[mPilotIndex].isConnected) { //当前选中的飞手 设置未不在 被选中状态
                        pilotList[mPilotIndex].isConnected = false
                    }

                    // The control proxy is switched to the new UAV, and the airline's height and
                    // speed are sent to it as whole numbers, only when the previously selected
                    // pilot's pilotStatus is not -1. The selection and UI still move to the new
                    // pilot in either case.
                    if (mPilotIndex != position && pilotList[mPilotIndex].pilotStatus != -1) {
                        pilotList[position].isConnected = true //设置选中状态
                        uavControlProxy?.switchCurrentUav(pilotList[position].deviceSerialNo)
                        uavControlProxy?.setFlightHeight(airlineManager!!.flightHeight.toInt())
                        uavControlProxy?.setFlightSpeed(airlineManager!!.flightSpeed.toInt())
                    }

                    // The layer follows the newly selected pilot. If it is flying, the screen
                    // enters the flying layer. If not, the screen leaves it and the vehicle marker
                    // is removed.
                    mPilotIndex = position //设置下表
                    setCurrentPilotInfo(pilotList[position])
                    if (pilotList[position].isFlying) {
                        switchInFlying()
                    } else {
                        switchOutWhenFlying()
                    }
                } else {
                    Log.e(TAG, "initAdapterListener position = $position, mPilotIndex = $mPilotIndex, pilotList.size = ${pilotList.size}")
                }
            }
        }
    }


    private val onInitListener = object : TextToSpeech.OnInitListener {
        override fun onInit(status: Int) {
            // Speech uses Locale.CHINA. If the language is missing, only a log is written and
            // mTextToSpeech is kept. If the engine fails, mTextToSpeech is set to null, so every
            // later speak call is skipped by its null check.
            if (status == TextToSpeech.SUCCESS) {
                val result = mTextToSpeech?.setLanguage(Locale.CHINA)
                // 是否支持该语言
                if (result != TextToSpeech.LANG_COUNTRY_AVAILABLE && result != TextToSpeech.LANG_AVAILABLE) {
                    Log.e(TAG, "该android机型暂不支持原生中文TTS")
                } else {
                    Log.e(TAG, "语音播放初始化成功")
                }
            } else {
                Log.e(TAG, "语音播放初始化失败")
                mTextToSpeech = null
            }
        }
    }

    override fun initView() {
        initUndoRedo()
        initRecyclerView()
        // The detection proxy is made before initVideoPlayer, which hands it to the player.
        detectionProxy = DetectionProxy()
        // The detection endpoint is the system property pilotpro.detection.url, or a built-in
        // default, with the device's unique id appended. Each install therefore connects to its
        // own path.
        detectionProxy?.initProxy(WSServerDetectionImpl("${System.getProperty("pilotpro.detection.url", "ws://detect.example:5672/uav/")}${DeviceUtils.getUniqueDeviceId()}"))
        initVideoPlayer()
    }

    /**
     * The manager, proxy, location request and database must exist before initAirlineDataRecorder
     * starts its loop, because the loop inserts rows through airlineDao.
     */
    override fun initData() {

        airlineManager = AirlineManager()
        airlineManager?.initManager(this,binding.amapCommonView)
        uavControlProxy = UavControlProxy()
        uavControlProxy?.initProxy(MavlinkImpl(this.application))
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



    /**
     * The map's location callback does two things: it moves the camera to the phone once, and it
     * keeps gcsLat and gcsLon current for the flight recorder.
     */
    fun initMapView(savedInstanceState: Bundle?) {

        binding.amapCommonView.initMapView(savedInstanceState, object : AMap.OnMyLocationChangeListener {
            override fun onMyLocationChange(location: Location?) {
                val myLocation = binding.amapCommonView.getMAMapManager()?.getLocation()
                // The camera moves only on the first fix, and a fix reading exactly (0, 0) is
                // skipped. After that the user can pan freely without being pulled back.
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

    /**
     * Wires every view and manager listener. mapClickListener and onClickListener are properties,
     * so they already exist when onCreate calls this method.
     */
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

        // Detection results from the video player steer the selected UAV. Without a valid
        // selection the result is dropped.
        binding.player.addOnTestCallback(object : FFVideoPlayerLayout.TestCallback{
            override fun onDataReturn(item: ObjectDetectionBean) {
                if(mPilotIndex < 0 || mPilotIndex >= pilotList.size){
                    return
                }
                val droneCenter = LatLng(
                    pilotList[mPilotIndex].latitude.toDouble(),
                    pilotList[mPilotIndex].longitude.toDouble())
                // The box coordinates are passed against a fixed 1920×1080 frame, together with
                // the drone's position, height and yaw. newLocation's first and second values
                // become the position, with 0 as the third argument, and its third value becomes
                // the last argument of changePosition.
                val newLocation = UavFollowLockManager.uavFollow(
                    1920,1080,item.x1o,item.y1o,item.x2o,item.y2o,item.x1,item.y1,item.x2,item.y2,droneCenter,
                    pilotList[mPilotIndex].flightHeight.toDouble(),pilotList[mPilotIndex].yaw,-45f, Pair(90.0,90.0)
                )
                uavControlProxy?.changePosition(newLocation.first,newLocation.second,0F,newLocation.third)
            }

        })
    }


    // initPilotListener registers the UAV callbacks that keep the pilot list, location, battery,
    // GPS, attitude, calibration, mission download, status and sensor readings in step with
    // the flight screen.
    fun initPilotListener() {
        //无人机列表监听
        uavControlProxy?.getDeviceList(object : UavCallbacks.UavListChangedCallback {
            override fun onUavListChanged(list: ArrayList<PilotInfoBean>) {
                // Merges the proxy's new device list into pilotList and refreshes the selection
                // and the connection UI.
                updatePilotList(list)
            }
        })

        //无人机位置监听
        uavControlProxy?.getDeviceLocation(object : UavCallbacks.UavLocationChangedCallback {
            override fun onLocationChanged(
                longitude: Float,
                latitude: Float,
                altitude: Float,
                relativeAlt: Float,
                hdg: Float,
                deviceId: String
            ) {
                // Only the selected pilot's position moves the map marker and the compass, and its
                // heading also feeds FlightChecklistData.yaw.
                if (mPilotIndex in 0..<pilotList.size) {
                    if (deviceId == pilotList[mPilotIndex].deviceSerialNo) {
                        changePilotLocation(
                            longitude,
                            latitude,
                            altitude,
                            relativeAlt,
                            hdg
                        )
                        updateCompass(hdg)
                        FlightChecklistData.yaw.value = hdg
                    }
                }
            }
        })
        //任务进度监听
        uavControlProxy?.addMissionProgressListener(object : UavCallbacks.UavMissionProgressCallback {
            override fun onProgress(percent: Double) {
                // percent is a fraction where 1.0 means complete. A negative value is a failure
                // that opens the retry dialog (see uploadAirlineProgress).
                uploadAirlineProgress(percent)
            }
        })
        //本地位置及速度监听
        uavControlProxy?.addUavLocalPositionAndSpeedCallback(object :
            UavCallbacks.UavLocalPositionAndSpeedCallback {
            override fun onChanged(distance: Float, height: Float, dSpeed: Float, hSpeed: Float,deviceId: String) {
                if (mPilotIndex in 0..<pilotList.size) {
                    if (deviceId == pilotList[mPilotIndex].deviceSerialNo) {
                        // Distance, height and speeds update the flight info bar only for the
                        // selected pilot. Readings from other UAVs are dropped.
                        updateFlyInfo(distance, height, dSpeed, hSpeed)
                    }
                } else {
                    Log.e(
                        TAG,
                        "UavLocalPositionAndSpeedCallback mPilotIndex = " + mPilotIndex + ", pilotList.size = " + pilotList.size
                    )
                }
            }
        })
        //无人机飞行进度监听
        uavControlProxy?.addUavFlightProgressCallback(object : UavCallbacks.UavFlightProgressCallback {
            override fun onPrepareWorking(deviceId: String) {
                Log.e(
                    TAG,
                    "onPrepareWorking mPilotIndex = " + mPilotIndex + ", pilotList.size = " + pilotList.size
                )

                // Preparing to work is acted on only while the title still shows the normal
                // status. Otherwise the callback only logs.
                if (binding.flightTitle.getStatusText() == getText(R.string.str_normal)) {
                    lifecycleScope.launch(Dispatchers.Main) {
                        // This line runs inside a coroutine, so it reads pilotList[mPilotIndex]
                        // later than the status check above. The index is range-checked here
                        // first, since it may be invalid by then.
                        if (mPilotIndex in 0..<pilotList.size && pilotList[mPilotIndex].airlinePileCount > 0) {
                            binding.flightTitle.setStartNumberConfig(pilotList[mPilotIndex].airlinePileCount)
                        }
                        // 准备作业时进入飞行界面（已在飞行层级时不重复进入）
                        if (mCurWindowLayer != WINDOW_LAYER_FLYING) {
                            enterFlyingLayerOnPrepare()
                        }
                    }
                }
            }

            //航点到达回调
            override fun onWaypointReached(position: Int, deviceId: String) {
                Log.d(TAG, "pilot flying, reach point: $position")
                if (mPilotIndex in 0..<pilotList.size) {
                    // Every pilot with this deviceId records the reached index, including
                    // unselected ones. The recorder stores waypointPos in each FlightData row.
                    for (pilotInfoBean: PilotInfoBean in pilotList) {
                        if (deviceId == pilotInfoBean.deviceSerialNo) {
                            pilotInfoBean.waypointPos = position
                        }
                    }
                    if (deviceId == pilotList[mPilotIndex].deviceSerialNo) {
                        // The title counter and button changes apply to every airline type; only a
                        // tilt airline (type 1) switches its oblique line.
                        if (airlineManager != null) {
                            lifecycleScope.launch(Dispatchers.Main) {
                                if (airlineManager!!.curAirlineType == 1) handleWaypointReached(position)
                                if (pilotList[mPilotIndex].airlinePileCount > 0) {
                                    binding.flightTitle.setAirlinePileCount(
                                        pilotList[mPilotIndex].airlinePileCount,
                                        position
                                    )
                                    // Reaching the last waypoint hides the return button and gives
                                    // the land button the return-land image. For example, with
                                    // airlinePileCount 10, this happens at position 9. With no
                                    // known count, this happens on every waypoint.
                                    if (position == pilotList[mPilotIndex].airlinePileCount - 1) {
                                        binding.ivReturn.visibility = View.GONE
                                        binding.ivLand.setImageResource(ViewUtils.getResourceByName("selector_return_land"))
                                    }
                                } else {
                                    binding.ivReturn.visibility = View.GONE
                                    binding.ivLand.setImageResource(ViewUtils.getResourceByName("selector_return_land"))
                                }
                            }
                        }
                    }
                } else {
                    Log.e(
                        TAG,
                        "onWaypointReached mPilotIndex = " + mPilotIndex + ", pilotList.size = " + pilotList.size
                    )
                }
            }

            //返航点回调
            override fun onReturning(deviceId: String) {
                Log.e(
                    TAG,
                    "onReturning mPilotIndex = " + mPilotIndex + ", pilotList.size = " + pilotList.size
                )

                if (mPilotIndex in 0..<pilotList.size) {
                    if (deviceId == pilotList[mPilotIndex].deviceSerialNo) {
                        // The returning flag is set and landing is disabled unless the title
                        // already shows the returning status. An unselected pilot gets only its
                        // flag set.
                        if (binding.flightTitle.getStatusText() != getText(R.string.str_returning)) {
                            pilotList[mPilotIndex].isReturning = true
                            binding.ivLand.setEnabled(false)
                        }
                    } else {
                        val index = getIndexOfPilotByDeviceId(deviceId)
                        if (index != -1) {
                            pilotList[index].isReturning = true
                        }


                        return
                    }
                }
            }

            //任务完成回调
            override fun onMissionCompleted(deviceId: String) {
                Log.e(
                    TAG,
                    "onMissionCompleted mPilotIndex = " + mPilotIndex + ", pilotList.size = " + pilotList.size
                )
            }

            //降落完成回调
            override fun onLand(deviceId: String) {
                Log.e(
                    TAG,
                    "onLand mPilotIndex = " + mPilotIndex + ", pilotList.size = " + pilotList.size
                )
                // The completion dialog and the end of recording apply to whichever UAV landed,
                // selected or not. Passing type 0 makes startAirlineDataRecorder reset the pilot's
                // recording state instead of starting a new record.
                val index = getIndexOfPilotByDeviceId(deviceId)
                if (index != -1) {
                    popMissionCompletedDialog(pilotList[index].pilotName)
                    startAirlineDataRecorder(pilotList[index], 0)
                }
                // The title, return and land buttons, error card and camera image are reset only
                // when the landed UAV is the selected one. endFlyingAfterLand runs for every
                // landing.
                lifecycleScope.launch(Dispatchers.Main) {
                    if (mPilotIndex in 0..<pilotList.size) {
                        if (deviceId == pilotList[mPilotIndex].deviceSerialNo) {
                            airlineManager!!.flightHeight = 0f
                            binding.flightTitle.setStatusText(getString(R.string.str_normal))
                            binding.flightTitle.setMode("")
                            binding.flightTitle.setILastLandingProtection(null)
                            binding.ivReturn.visibility = View.VISIBLE
                            binding.ivLand.setEnabled(true)
                            try {
                                binding.cardError.visibility = View.GONE
                            } catch (e: Exception) {
                                throw RuntimeException(e)
                            }
                            binding.flightTitle.setCameraImage(null)
                        }
                    }
                    // 降落完成后，结束飞行
                    endFlyingAfterLand(deviceId)

                }

                // 延迟1秒后再允许下次起飞触发航线记录
                GlobalThreadPools.getInstance().execute {
                    Thread.sleep(1000)
                    takeoffFlag = true
                }
            }

            override fun onTakeoff(deviceId: String) {
                val index = getIndexOfPilotByDeviceId(deviceId)
                if (index != -1) {
                    // A record is opened and a lost airline id recovered only on the first
                    // take-off after a landing. Clearing the flag afterwards means repeated
                    // take-off callbacks do not open extra records.
                    if (takeoffFlag) {
                        startAirlineDataRecorder(pilotList[index])
                        recoverAirline(pilotList[index])
                    }
                }
                takeoffFlag = false
            }


            override fun onTheFirstMissionFinished(deviceId: String) {
                Log.d(
                    TAG,
                    "onTheFirstMissionFinished mPilotIndex = " + mPilotIndex + ", pilotList.size = " + pilotList.size
                )
                if (mPilotIndex in 0..<pilotList.size) {
                    if (deviceId != pilotList[mPilotIndex].deviceSerialNo) {
                        getIndexOfPilotByDeviceId(deviceId)
                    }
                }
            }
        })


        //电量监听
        uavControlProxy?.getDeviceBatteryInfo(object : UavCallbacks.UavBatteryStateCallback {
            override fun onBatteryStateGet(
                deviceId: String,
                batteryRemaining: Int,
                timeRemaining: Int,
                temperature: Int,
                voltages: List<Int>
            ) {
                if (mPilotIndex in 0..<pilotList.size) {
                    if (deviceId == pilotList[mPilotIndex].deviceSerialNo) {
                        // The same BatteryInfoEvent instance is filled and posted each time, and
                        // the battery dialogs receive this instance in their bundle too.
                        binding.flightTitle.setBatteryPower(batteryRemaining)
                        batteryInfoEvent.batteryRemaining = batteryRemaining
                        batteryInfoEvent.timeRemaining = timeRemaining
                        batteryInfoEvent.temperature = temperature
                        batteryInfoEvent.voltages = voltages
                        EventBus.getDefault().post(batteryInfoEvent)
                        val index = getIndexOfPilotByDeviceId(deviceId)
                        // 25% or less adds a low-power warning for this pilot, and anything higher
                        // removes it. The text is built the same way both times, so removal finds
                        // the entry.
                        if (batteryRemaining <= 25) {
                            addErrorListInfo(pilotList[index].pilotName + " " + getString(R.string.str_serial_low_power_warning))
                        } else {
                            removeErrorListInfo(pilotList[index].pilotName + " " + getString(R.string.str_serial_low_power_warning))
                        }
                        // Only the first voltage is reported to the checklist, together with the
                        // remaining charge. Both are skipped when the list is empty.
                        if (voltages.isNotEmpty()) {
                            FlightChecklistData.batteryVoltage.value = voltages[0].toFloat()
                            FlightChecklistData.batteryRemain.value = batteryRemaining
                        }
                    }
                } else {
                    Log.e(
                        TAG,
                        "onBatteryStateGet mPilotIndex = " + mPilotIndex + ", pilotList.size = " + pilotList.size
                    )
                }
            }
        })


        //GPS监听
        uavControlProxy?.getDeviceGPSInfo(object : UavCallbacks.UavGPSStateCallback {
            override fun onGPSStateGet(
                satellitesVisible: Int,
                acc: Int,
                deviceId: String,
                gpsType: String
            ) {
                if (mPilotIndex in 0..<pilotList.size) {
                    if (deviceId == pilotList[mPilotIndex].deviceSerialNo) {
                        binding.flightTitle.setSatellite(acc)
                        val index = getIndexOfPilotByDeviceId(deviceId)
                        // acc of 1 or less counts as weak GPS and adds a warning. Higher values
                        // remove it. The title shows acc itself, not satellitesVisible.
                        if (acc <= 1) {
                            addErrorListInfo(pilotList[index].pilotName + " " + getString(R.string.str_gps_weak))
                        } else {
                            removeErrorListInfo(pilotList[index].pilotName + " " + getString(R.string.str_gps_weak))
                        }
                        FlightChecklistData.gpsType.value = gpsType
                    }
                } else {
                    Log.e(
                        TAG,
                        "onGPSStateGet mPilotIndex = " + mPilotIndex + ", pilotList.size = " + pilotList.size
                    )
                }
            }
        })


        //无人机预警信息监听
        uavControlProxy?.addUavErrorInfoCallback(object : UavCallbacks.UavErrorInfoCallback {
            override fun onError(message: String, deviceId: String) {
                // Errors from UAVs that are not in pilotList are ignored. The five low-power
                // messages play their own sound and toast every time they arrive.
                val index = getIndexOfPilotByDeviceId(deviceId)
                if (index != -1) {
                    if (message == getString(R.string.str_low_power_return_message)) {
                        MediaUtils.mp3MediaPlay(applicationContext, R.raw.low_battery_return)
                        MyToastUtils.showShort(
                            applicationContext, R.drawable.ic_delete,
                            pilotList[index].pilotName + " " + message
                        )
                    } else if (message == getString(R.string.str_low_power_warning_pre_message)) {
                        MediaUtils.mp3MediaPlay(applicationContext, R.raw.low_battery_warning_pre)
                        MyToastUtils.showShort(
                            applicationContext, R.drawable.ic_delete,
                            pilotList[index].pilotName + " " + message
                        )
                    } else if (message == getString(R.string.str_low_power_warning_after_message)) {
                        MediaUtils.mp3MediaPlay(applicationContext, R.raw.low_battery_warning_after)
                        MyToastUtils.showShort(
                            applicationContext, R.drawable.ic_delete,
                            pilotList[index].pilotName + " " + message
                        )
                    } else if (message == getString(R.string.str_serial_low_power_warning_pre_message)) {
                        MediaUtils.mp3MediaPlay(
                            applicationContext,
                            R.raw.serial_low_battery_warning_pre
                        )
                        MyToastUtils.showShort(
                            applicationContext, R.drawable.ic_delete,
                            pilotList[index].pilotName + " " + message
                        )
                    } else if (message == getString(R.string.str_serial_low_power_warning_after_message)) {
                        MediaUtils.mp3MediaPlay(
                            applicationContext,
                            R.raw.serial_low_battery_warning_after
                        )
                        MyToastUtils.showShort(
                            applicationContext, R.drawable.ic_delete,
                            pilotList[index].pilotName + " " + message
                        )
                    } else {
                        // Any other message is toasted, and spoken if speech is ready, only the
                        // first time its "pilotName message" text enters errorList. Repeats stay
                        // silent until the text is removed.
                        val info = pilotList[index].pilotName + " " + message
                        if (!errorList.contains(info)) {
                            errorList.add(info)
                            MyToastUtils.showShort(
                                applicationContext, R.mipmap.ic_sign,
                                pilotList[index].pilotName + " " + message
                            )
                            if (mTextToSpeech != null) {
                                mTextToSpeech!!.speak(
                                    pilotList[index].pilotName + " " + message,
                                    TextToSpeech.QUEUE_ADD, null, ""
                                )
                            }
                            // An open check pop is refreshed with the updated warning list.
                            if (flyCheckPop != null && flyCheckPop!!.isShow()) {
                                if (flyCheckPop != null) {
                                    flyCheckPop!!.setWarningData(errorList)
                                }
                            }
                        }
                    }
                }
            }
        })

        //飞机姿态监听
        uavControlProxy?.addUavAttitudeCallback(object : UavCallbacks.UavAttitudeCallback {
            override fun onAttitudeReturned(
                deviceId: String, roll: Float,
                pitch: Float,
                yaw: Float
            ) {
                if (mPilotIndex in 0..<pilotList.size) {
                    if (deviceId == pilotList[mPilotIndex].deviceSerialNo) {
                        // Roll and pitch arrive in radians and are shown on the panel in degrees
                        // only while the panel is visible. For example, a pitch of 0.1 shows about
                        // 5.73. The checklist receives the raw radians.
                        if (binding.viewPilotPanel.getVisibility() == View.VISIBLE) {
                            binding.viewPilotPanel.setAttitudeValue(pitch * 180 / Math.PI)
                            binding.viewPilotPanel.setRollValue(180 * roll / Math.PI)
                        }
                        FlightChecklistData.roll.value = roll
                        FlightChecklistData.pitch.value = pitch
                    }
                } else {
                    Log.e(
                        TAG,
                        "onUavAttitudeCallback mPilotIndex = " + mPilotIndex + ", pilotList.size = " + pilotList.size
                    )
                }
            }
        })

        //校准监听
        uavControlProxy?.addCalibrationCallback(object : UavCallbacks.UavSensorCalibrationStatusTextCallback {
            override fun onStatusTextCallback(deviceId: String, statusText: String) {
                if (mPilotIndex in 0..<pilotList.size) {
                    if (deviceId == pilotList[mPilotIndex].deviceSerialNo) {
                        // Calibration status texts from the selected UAV are passed to
                        // SensorCalibrationManager.
                        sensorCalibrationManager.handleSensorTextMessage(statusText)
                    }
                } else {
                    Log.e(
                        TAG,
                        "onCalibrationCallback mPilotIndex = " + mPilotIndex + ", pilotList.size = " + pilotList.size
                    )
                }
            }
        })

        //航线下载监听
        uavControlProxy?.addUavMissionDownloadCallback(object : UavCallbacks.UavMissionDownloadCallback {
            override fun onProgressCallback(progress: Double) {
                // Download progress is shown only on the planning layer (1), and not while the app
                // is rebuilding a flight after restart.
                if (mCurWindowLayer != 1) {
                    return
                }
                if (!isAppRecovery) {
                    downloadAirlineProgress(progress)
                }
            }

            override fun onFinishListCallback(
                waypointList: WaypointListBean,
                list: ArrayList<LocalWaypoint>,
                height: Float
            ) {
                // A finished list is accepted during recovery or on the planning layer. The
                // airline becomes a waypoint airline (type 4), built from the downloaded points,
                // return type and height.
                if (!isAppRecovery && mCurWindowLayer != 1) {
                    return
                }
                // The list length becomes the pilot's airlinePileCount, which the waypoint
                // callbacks compare with the reached position.
                if (mPilotIndex in 0..<pilotList.size) pilotList[mPilotIndex].airlinePileCount = list.size
                airlineManager?.clearPolygonPoints()
                airlineManager?.curAirlineType = 4
                waypointList.waypointList?.let {
                    airlineManager?.newWaypointList(it)
                }
                waypointList.waypointList?.let {
                    waypointListFragment?.setList(it)
                }
                if (waypointListFragment != null) {
                    waypointListFragment!!.returnType = waypointList.returnType
                }
                airlineManager?.flightHeight = height
                // During recovery the screen goes straight to the flying layer, and the flag is
                // cleared so later downloads follow the normal path.
                if (isAppRecovery) {
                    switchInFlying()
                    isAppRecovery = false
                }
            }
        })


        //飞行模式设置监听
        uavControlProxy?.addUavCustomModeCallback(object : UavCallbacks.UavCustomModeCallback {
            override fun onValueCallback(deviceId: String, mode: String) {
                if (mPilotIndex in 0..<pilotList.size) {
                    if (deviceId == pilotList[mPilotIndex].deviceSerialNo) {
                        binding.flightTitle.setPilotMode(mode)
                        if (mTextToSpeech != null) {
                            mTextToSpeech!!.speak(mode, TextToSpeech.QUEUE_ADD, null, "")
                        }
                    }
                } else {
                    Log.e(
                        TAG,
                        "UavCustomModeCallback mPilotIndex = " + mPilotIndex + ", pilotList.size = " + pilotList.size
                    )
                    // With no valid selection, the title shows the waiting text instead of a mode.
                    binding.flightTitle.setPilotMode(getString(R.string.str_wait))
                }
            }
        })

        //无人机工作状态监听
        uavControlProxy?.addUavStatusCallback(object : UavCallbacks.UavStatusCallback {
            override fun onStatusCallback(deviceId: String, text: String, color: Int) {
                if (mPilotIndex in 0..<pilotList.size) {
                    if (deviceId == pilotList[mPilotIndex].deviceSerialNo) {
                        // Status text goes to the title and, if speech is ready, is spoken with
                        // QUEUE_ADD, so it waits behind earlier announcements.
                        binding.flightTitle.setDeviceStatus(text)
                        if (mTextToSpeech != null) {
                            mTextToSpeech!!.speak(text, TextToSpeech.QUEUE_ADD, null, "")
                        }
                    }
                } else {
                    Log.e(
                        TAG,
                        "onStatusCallback mPilotIndex = " + mPilotIndex + ", pilotList.size = " + pilotList.size
                    )
                }
            }
        })

        uavControlProxy?.cameraImageCaptured(object : UavCallbacks.UavCameraImageCapturedCallback {
            override fun onCallback(deviceId: String, imageIndex: Int) {
                if (mPilotIndex in 0..<pilotList.size) {
                    if (deviceId == pilotList[mPilotIndex].deviceSerialNo) {
                        // imageIndex counts from zero, so an imageIndex of 0 means one photo
                        // taken.
                        FlightChecklistData.photoCount.value = imageIndex + 1
                    }
                } else {
                    Log.e(
                        TAG,
                        "cameraCaptureStatus mPilotIndex = " + mPilotIndex + ", pilotList.size = " + pilotList.size
                    )
                }
            }

        })

        uavControlProxy?.getAirGroundSpeed(object : UavCallbacks.UavAirGroundSpeedCallback {
            override fun onSpeedCallback(deviceId: String, airspeed: Float, groundspeed: Float) {
                if (mPilotIndex in 0..<pilotList.size) {
                    if (deviceId == pilotList[mPilotIndex].deviceSerialNo) {
                        // Only airspeed is used. Ground speed is ignored.
                        FlightChecklistData.airspeed.value = airspeed
                    }
                } else {
                    Log.e(
                        TAG,
                        "AirGroundSpeed mPilotIndex = " + mPilotIndex + ", pilotList.size = " + pilotList.size
                    )
                }
            }

        })

        uavControlProxy?.getUavSensorStatus(object : UavCallbacks.UavSensorStatusCallback {
            override fun onSensorStatusCallback(
                deviceId: String,
                accel: Boolean,
                gyro: Boolean,
                gps: Boolean,
                compass1: Boolean,
                compass2: Boolean,
            ) {
                if (mPilotIndex in 0..<pilotList.size) {
                    if (deviceId == pilotList[mPilotIndex].deviceSerialNo) {
                        // Each sensor flag is copied into the checklist for the selected UAV.
                        FlightChecklistData.accelStatus.value = accel
                        FlightChecklistData.gpsStatus.value = gps
                        FlightChecklistData.gyroStatus.value = gyro
                        FlightChecklistData.compass1.value = compass1
                        FlightChecklistData.compass2.value = compass2
                    }
                } else {
                    Log.e(
                        TAG,
                        "UavSensorStatus mPilotIndex = " + mPilotIndex + ", pilotList.size = " + pilotList.size
                    )
                }
            }

        })
    }

    /**
     * All undo and redo buttons start disabled. checkUndoRedoEnable turns them on once the manager
     * has history.
     */
    fun initUndoRedo() {
        binding.viewAirlineOperation.ivUndo.isEnabled = false
        binding.viewAirlineOperation.ivRedo.isEnabled = false
        binding.viewAirlineOperationWaypoint.ivUndo2.isEnabled = false
        binding.viewAirlineOperationWaypoint.ivRedo2.isEnabled = false
    }

    /**
     * Each text is kept at most once, so a single remove clears a warning completely.
     */
    fun addErrorListInfo(errorString: String) {
        if (!errorList.contains(errorString)) {
            errorList.add(errorString)
        }
    }

    fun removeErrorListInfo(errorString: String) {
        if (errorList.contains(errorString)) {
            errorList.remove(errorString)
        }
    }

    /**
     * The selected pilot's flags are cleared and the screen returns to normal. Another pilot gets
     * only its flags cleared. With an invalid mPilotIndex, the call only logs and no flags change.
     */
    fun endFlying(deviceId: String) {
        if (mPilotIndex in 0..<pilotList.size) {
            if (deviceId == pilotList[mPilotIndex].deviceSerialNo) {
                pilotList[mPilotIndex].isFlying = false
                pilotList[mPilotIndex].isReturning = false
                flyingToNormalLayer()
            } else {
                val index = getIndexOfPilotByDeviceId(deviceId)
                if (index != -1) {
                    pilotList[index].isFlying = false
                    pilotList[index].isReturning = false
                }
            }
        } else {
            Log.e(TAG, "endFlying mPilotIndex = $mPilotIndex, pilotList.size = ${pilotList.size}")
        }
    }

    /**
     * Returns the first index whose deviceSerialNo matches, or -1. The return inside
     * forEachIndexed leaves the whole function, because the lambda is inlined.
     */
    fun getIndexOfPilotByDeviceId(deviceId: String): Int {
        pilotList.forEachIndexed { index, pilotInfoBean ->
            if (pilotInfoBean.deviceSerialNo == deviceId) {
                return index
            }
        }
        return -1
    }

    /**
     * Values are shown with one decimal, such as "D 12.3m". The two gauges are percentages that
     * are capped at 100.
     */
    fun updateFlyInfo(
        flightDistance: Float,
        flightHeight: Float,
        distanceSpeed: Float,
        heightSpeed: Float
    ) {
        binding.viewFlightInfo.tvFlyDistance.text =
            "D " + "%.1f".format(flightDistance.toDouble()) + "m"
        binding.viewFlightInfo.tvFlyHeight.text =
            "H " + "%.1f".format(flightHeight.toDouble()) + "m"
        binding.viewFlightInfo.tvFlySpeed.text =
            "%.1f".format(distanceSpeed.toDouble()) + "m/s"
        binding.viewFlightInfo.tvRiseSpeed.text =
            "%.1f".format(heightSpeed.toDouble()) + "m/s"
        // The left gauge treats 3 m/s of climb as full: 1.5 gives 50, and 4.5 gives 150, capped to
        // 100. The right gauge uses the airline's flightSpeed: 6 m/s at 10 m/s gives 60. Negative
        // results are not raised to 0.
        var leftProgress = ((heightSpeed / 3.0F) * 100).roundToInt()
        var rightProgress = ((distanceSpeed / airlineManager!!.flightSpeed) * 100).roundToInt()
        if (leftProgress > 100) {
            leftProgress = 100
        }
        if (rightProgress > 100) {
            rightProgress = 100
        }
        binding.viewFlightInfo.pvLeft.setProgress(leftProgress)
        binding.viewFlightInfo.pvRight.setProgress(rightProgress)
    }

    /**
     * A progress value of 0.375 shows 37%. At 1.0 the bar is filled, and 100 ms later the upload
     * panel closes and the screen moves to the ready layer. Negative values open the retry dialog.
     */
    fun uploadAirlineProgress(progress: Double) {
        if (progress >= 0) {
            setUploadingProgress((progress * 100).toInt())
            if (progress >= 1.0) {
                lifecycleScope.launch(Dispatchers.Main) {
                    delay(100)
                    uploadFinished()
                    onAirlineUploadSuccess()
                }
            }
        } else {
            popUploadRetryDialog()
        }
    }

    /**
     * The bar is clamped to 0..100 and the percent text is read back from the bar, so an input of
     * 150 shows 100% with the success text.
     */
    fun setUploadingProgress(uploadingProgress: Int) {
        when {
            uploadingProgress <= 0 -> {
                binding.viewFlightInfo.pbUploading.progress = 0
                binding.viewFlightInfo.tvUploading.text = getString(R.string.str_uploading)
            }

            uploadingProgress >= 100 -> {
                binding.viewFlightInfo.pbUploading.progress = 100
                binding.viewFlightInfo.tvUploading.text = getString(R.string.str_upload_success)
            }

            else -> {
                binding.viewFlightInfo.pbUploading.progress = uploadingProgress
                binding.viewFlightInfo.tvUploading.text = getString(R.string.str_uploading)
            }
        }
        binding.viewFlightInfo.tvPercent.text = "${binding.viewFlightInfo.pbUploading.progress}%"
    }

    /**
     * Same clamping as setUploadingProgress, with the download texts on the same bar and labels.
     */
    fun setDownloadingProgress(downloadingProgress: Int) {
        when {
            downloadingProgress <= 0 -> {
                binding.viewFlightInfo.pbUploading.progress = 0
                binding.viewFlightInfo.tvUploading.text = getString(R.string.str_downloading)
            }

            downloadingProgress >= 100 -> {
                binding.viewFlightInfo.pbUploading.progress = 100
                binding.viewFlightInfo.tvUploading.text = getString(R.string.str_download_success)
            }

            else -> {
                binding.viewFlightInfo.pbUploading.progress = downloadingProgress
                binding.viewFlightInfo.tvUploading.text = getString(R.string.str_downloading)
            }
        }
        binding.viewFlightInfo.tvPercent.text = "${binding.viewFlightInfo.pbUploading.progress}%"
    }

    /**
     * The map manager's marker gets the raw heading, and the vehicle marker gets its negative
     * folded into 0..360. For example, heading 90 gives rotation 270, heading 0 gives 0, and
     * heading -30 gives 30.
     */
    fun changePilotLocation(
        longitude: Float,
        latitude: Float,
        altitude: Float,
        relativeAlt: Float,
        heading: Float
    ) {
        val location = LatLng(latitude.toDouble(), longitude.toDouble())
        var rotation = -heading
        if (rotation > 360.0F) {
            rotation -= 360.0F
        } else if (rotation < 0.0F) {
            rotation += 360.0F
        }
        // 更新地图界面无人机位置
        binding.amapCommonView.setPilotLocation(location, heading)
        // The options object is made once and then moved and rotated in place. Its icon is decoded
        // only on the first call.
        if (vehicleMarkerOptions == null) {
            vehicleMarkerOptions = MarkerOptions().position(location).setFlat(true).anchor(0.5F, 0.5F)
                .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(resources, R.mipmap.ic_pilot_location)))
                .rotateAngle(rotation)
        } else {
            vehicleMarkerOptions?.position(location)?.setFlat(true)?.anchor(0.5F, 0.5F)
                ?.rotateAngle(rotation)
        }
        // The first call adds the marker to the map, and later calls apply the updated options to
        // the same marker.
        if (vehicleMarker == null) {
            vehicleMarker = vehicleMarkerOptions?.let { binding.amapCommonView.getMAMapManager()?.addMarker(it) }
        } else {
            vehicleMarker?.setMarkerOptions(vehicleMarkerOptions)
        }
    }

    /**
     * The merge keeps existing beans rather than replacing them: entries missing from vehicleList
     * are removed and new ones appended. Membership uses contains, so it depends on
     * PilotInfoBean's equality.
     */
    fun updatePilotList(vehicleList: ArrayList<PilotInfoBean>) {
        // 比较已连接设备列表变化
        synchronized(pilotList) {
            pilotList.removeAll { !vehicleList.contains(it) }
            for (j in vehicleList) {
                if (!pilotList.contains(j)) {
                    pilotList.add(j)
                }
            }
        }
        // With no UAV connected, the route and manual controls are disabled and mPilotIndex is
        // reset to -1.
        if (pilotList.size == 0) {
            mPilotIndex = -1
            binding.llRoute.isEnabled = false
            binding.llManual.isEnabled = false
            binding.ivRoute.isEnabled = false
            binding.ivManual.isEnabled = false
            binding.tvRoute.isEnabled = false
            binding.tvManual.isEnabled = false
            binding.llTakeoff.background = ContextCompat.getDrawable(this, R.drawable.ic_takeoff_bg)
        } else {
            binding.llRoute.isEnabled = true
            binding.llManual.isEnabled = true
            binding.ivRoute.isEnabled = true
            binding.ivManual.isEnabled = true
            binding.tvRoute.isEnabled = true
            binding.tvManual.isEnabled = true
            binding.llTakeoff.background = ContextCompat.getDrawable(this, R.drawable.shape_bg_bf000000_corner_8)
        }
        // mPilotIndex follows the proxy's current UAV. If no entry matches, it keeps its previous
        // value, which the later range checks guard against.
        val currentUav = uavControlProxy?.getCurrentUav()
        pilotList.forEachIndexed { index, pilotInfoBean ->
            if (pilotInfoBean.deviceSerialNo == currentUav?.deviceSerialNo) {
                mPilotIndex = index
            }
        }
        // Telemetry fields are copied from the incoming beans by serial number, so the recorder
        // reads fresh values from the kept entries.
        for (i in pilotList) {
            for (j in vehicleList) {
                if (i.deviceSerialNo == j.deviceSerialNo) {
                    i.pilotName = j.pilotName
                    i.latitude = j.latitude
                    i.longitude = j.longitude
                    i.yaw = j.yaw
                    i.pitch = j.pitch
                    i.roll = j.roll
                    i.uavStatus = j.uavStatus
                    i.uavMainMode = j.uavMainMode
                    i.uavSubMode = j.uavSubMode
                    i.uavBattery = j.uavBattery
                    i.satellite = j.satellite
                    i.flightDistance = j.flightDistance
                    i.distanceSpeed = j.distanceSpeed
                    i.flightHeight = j.flightHeight
                    i.heightSpeed = j.heightSpeed
                }
            }
        }
        if (pilotList.size > 0) {
            binding.clDevicesList.background = ContextCompat.getDrawable(this, R.drawable.ic_pilot_connected_bg)
            if (mPilotIndex in 0..<pilotList.size) {
                setCurrentPilotInfo(pilotList[mPilotIndex])
            }
            // The panel button is enabled only on the change from no UAV to at least one, so it
            // does not reopen on every list update.
            if (noVehiclesBefore) {
                // 上一个状态连接设备数量为0，所以打开驾驶仪表开关
                setPanelEnable(true)
                // 重置状态
                noVehiclesBefore = false
            }
        } else {
            // When the last UAV disconnects, the device card is greyed, the name is blanked, the
            // panel is closed and noVehiclesBefore is set again.
            binding.clDevicesList.background =
                ContextCompat.getDrawable(this, R.drawable.shape_bg_4d979797_corner_8)
            binding.viewPoint.background =
                ContextCompat.getDrawable(this, R.drawable.shape_point_color_4d009dff)
            binding.tvDeviceName.text = "        -"
            binding.flightTitle.setDeviceStatus(getString(R.string.str_device_disconnect))
            setPanelEnable(false)
            noVehiclesBefore = true
        }
    }

    /**
     * Disabling also hides an open panel and resets isPanelDisplay, so it does not reappear when
     * layers change.
     */
    fun setPanelEnable(isEnable: Boolean) {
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
     * pilotStatus -1, 0, 1 and 2 each pick a dot colour. Any other value keeps the previous
     * background.
     */
    fun setCurrentPilotInfo(pilotCurrent: PilotInfoBean) {
        binding.tvDeviceName.text = pilotCurrent.pilotName
        when (pilotCurrent.pilotStatus) {
            -1 -> {
                binding.viewPoint.background =
                    ContextCompat.getDrawable(this, R.drawable.shape_point_color_ff0000)
            }

            0 -> {
                binding.viewPoint.background =
                    ContextCompat.getDrawable(this, R.drawable.shape_point_color_009dff)
            }

            1 -> {
                binding.viewPoint.background =
                    ContextCompat.getDrawable(this, R.drawable.shape_point_color_06d000)
            }

            2 -> {
                binding.viewPoint.background =
                    ContextCompat.getDrawable(this, R.drawable.shape_point_color_ffffa900)
            }
        }
        binding.viewPoint.visibility = View.VISIBLE
    }

    /**
     * Enables and sets the icons of whichever undo and redo pair is on screen. The pair for the
     * current airline type follows canUndo and canRedo.
     */
    fun checkUndoRedoEnable() {
        airlineManager!!.apply {
            // Airline type 4 uses the waypoint operation bar
            if (curAirlineType != 4) {
                if (canUndo()) {
                    binding.viewAirlineOperation.ivUndo.setImageResource(R.mipmap.ic_undo_enable)
                    binding.viewAirlineOperation.ivUndo.isEnabled = true
                } else {
                    binding.viewAirlineOperation.ivUndo.setImageResource(R.mipmap.ic_undo)
                    binding.viewAirlineOperation.ivUndo.isEnabled = false
                }
                if (canRedo()) {
                    binding.viewAirlineOperation.ivRedo.setImageResource(R.mipmap.ic_redo_enable)
                    binding.viewAirlineOperation.ivRedo.isEnabled = true
                } else {
                    binding.viewAirlineOperation.ivRedo.setImageResource(R.mipmap.ic_redo)
                    binding.viewAirlineOperation.ivRedo.isEnabled = false
                }
            } else {
                if (canUndo()) {
                    binding.viewAirlineOperationWaypoint.ivUndo2.setImageResource(R.mipmap.ic_undo2)
                    binding.viewAirlineOperationWaypoint.ivUndo2.isEnabled = true
                } else {
                    binding.viewAirlineOperationWaypoint.ivUndo2.setImageResource(R.mipmap.ic_undo2_disable)
                    binding.viewAirlineOperationWaypoint.ivUndo2.isEnabled = false
                }
                if (canRedo()) {
                    binding.viewAirlineOperationWaypoint.ivRedo2.setImageResource(R.mipmap.ic_redo2)
                    binding.viewAirlineOperationWaypoint.ivRedo2.isEnabled = true
                } else {
                    binding.viewAirlineOperationWaypoint.ivRedo2.setImageResource(R.mipmap.ic_redo2_disable)
                    binding.viewAirlineOperationWaypoint.ivRedo2.isEnabled = false
                }
            }
        }
    }

    /**
     * A new dialog is built each call with the shared battery event. Nothing opens when
     * uavControlProxy is null.
     */
    fun showBatterySettingDialog() {
        uavControlProxy?.let {
            val args = Bundle()
            args.putSerializable("battery", batteryInfoEvent)
            batterySettingDialog = BatterySettingDialog(it, args)
            if (batterySettingDialog?.isVisible == false) {
                batterySettingDialog!!.show(supportFragmentManager, TAG)
            }
        }
    }

    /**
     * The title text is the proposed name. Only a changed name is checked against stored airlines,
     * so keeping the current name never counts as a clash.
     */
    fun isAirlineNameExist(): Boolean {
        val newName = binding.flightTitle.getTitleText()
        val oldName = airlineManager!!.curAirlineName
        if (oldName != newName) {
            return airlineManager!!.isAirlineNameExist(newName)
        }
        return false
    }

    /**
     * toSecondPage is added to the bundle only when given. popCheckList passes 0 for the geofence
     * link. Both proxies are dereferenced with !!.
     */
    fun showGlobalSettingDialog(toSecondPage: Int? = null) {
        val bundle = Bundle()
        bundle.putSerializable("battery", batteryInfoEvent)
        toSecondPage?.let {
            bundle.putInt("toSecondPage", it)
        }

        globalSettingDialog = GlobalSettingDialog(uavControlProxy!!, detectionProxy!!, bundle)
        if (globalSettingDialog?.isVisible != true) {
            globalSettingDialog!!.show(supportFragmentManager, TAG)
        }
    }

    fun showFlyCheckDialog() {
        flyCheckPop = FlyCheckPop(this)
        // The pop is centred horizontally. With a 2400 px window and 548 dp at density 2 (1096
        // px), offsetX is 1200 − 548 = 652.
        XPopup.Builder(this)
            .offsetX(DisplayUtil.getWindowsWidth(this) / 2 - DisplayUtil.dip2px(this, 548f) / 2)
            .offsetY(DisplayUtil.dip2px(this, 48f))
            .maxWidth(DisplayUtil.dip2px(this, 548f))
            .maxHeight(DisplayUtil.dip2px(this, 300f))
            .popupWidth(DisplayUtil.dip2px(this, 548f))
            .popupHeight(DisplayUtil.dip2px(this, 300f))
            .isDestroyOnDismiss(true)          //对于只使用一次的弹窗，推荐设置这个
            .hasStatusBar(false)
            .asCustom(flyCheckPop)
            .show()
        flyCheckPop?.setWarningData(errorList)
    }

    /**
     * needExit is true from the back button. Then both save and cancel end on the normal layer,
     * but a name clash only dismisses the dialog.
     */
    fun popSaveAirlineDialog(needExit: Boolean) {

        val tip = if (needExit) {
            resources.getString(R.string.str_save_airline_and_exit)
        } else {
            resources.getString(R.string.str_save_airline)
        }
        saveDialog = PopWindowDialog(this, tip).also {
            it.apply {
                setIconRes(R.mipmap.ic_title_save)
            }
        }
        saveDialog.setBtnBottomText(resources.getString(R.string.str_cancel))
        saveDialog.setBtnTopText(resources.getString(R.string.str_save))

        saveDialog.setOnClickListener(object : PopWindowDialog.OnButtonClickListener {
            override fun onTopButtonClick() {

                // The name is checked again because the title may have changed after the dialog
                // opened.
                val exist = isAirlineNameExist()
                if (exist) {
                    MyToastUtils.showShort(
                        applicationContext,
                        R.mipmap.ic_sign,
                        "航线名已存在，请修改后再试"
                    )
                    saveDialog.dismiss()
                    return
                }
                // The airline is stamped with the selected pilot's name and serial number, or with
                // empty strings when none is selected.
                val localAirline = if (mPilotIndex >= 0 && mPilotIndex < pilotList.size) {
                    airlineManager?.getAirlineInfo(
                        pilotList[mPilotIndex].pilotName, pilotList[mPilotIndex].deviceSerialNo
                    )
                } else {
                    airlineManager?.getAirlineInfo("", "").also {
                        Log.e(
                            TAG,
                            "popSaveAirlineDialog mPilotIndex = $mPilotIndex, pilotList.size = ${pilotList.size}"
                        )
                    }
                }
                airlineManager?.curAirlineName = binding.flightTitle.getTitleText()
                localAirline?.airlineName = binding.flightTitle.getTitleText()
                airlineManager?.updateLocalAirline(localAirline)
                saveDialog.dismiss()
                if (needExit) {
                    backToNormalLayer()
                }
            }

            override fun onBottomButtonClick() {
                saveDialog.dismiss()
                if (needExit) {
                    backToNormalLayer()
                }
            }

        })
        XPopup.Builder(this)
            .dismissOnTouchOutside(true)
            .hasStatusBar(false)
            .asCustom(saveDialog)
            .show()
    }

    /**
     * When the video is full screen, a tap on the small map swaps them back. On the planning layer
     * of a waypoint airline, a tap adds a waypoint.
     */
    private val mapClickListener = AMap.OnMapClickListener { position: LatLng ->
        Log.d(TAG, "map click, mCurDisplay = $mCurDisplay, position = $position")
        when {
            mCurDisplay == 1 -> {
                // switch to video
                resizeMapView()
                resizeSurfaceView()
                binding.flVideoContainer.bringToFront()
                binding.viewCameraShutter.visibility = View.GONE

                if (mCurWindowLayer == 0) {
                    binding.llTakeoff.visibility = View.VISIBLE
                    binding.ivLand.visibility = View.GONE
                } else {
                    binding.llTakeoff.visibility = View.GONE
                    binding.ivLand.visibility = View.VISIBLE
                }

                binding.ivPanel.visibility = View.VISIBLE
                // mCurDisplay changes only after both resize calls, because each resize reads it
                // to choose grow or shrink.
                mCurDisplay = 0
            }

            // The new point is appended to both the manager and the list fragment, so the two
            // lists stay the same length.
            mCurDisplay == 0 && mCurWindowLayer == 1 && airlineManager!!.curAirlineType == 4 -> {
                airlineManager?.addWayPointFlightList(
                    LocalWaypoint(
                        position.latitude, position.longitude
                    )
                )
                waypointListFragment?.addAtLast(
                    LocalWaypoint(
                        position.latitude, position.longitude
                    )
                )
                binding.flightTitle.setTitle(airlineManager!!.curAirlineName, 0)
            }
        }
    }

    /**
     * Routes view clicks by id. Undo and redo share one branch for both operation bars.
     */
    private val onClickListener = View.OnClickListener { view ->
        when (view?.id) {
            R.id.fl_video_container -> {
                onVideoContainerClick()
            }

            R.id.cl_devices_list -> {
                popDeviceSelect()
            }

            R.id.ll_route -> {
                // Planning opens only after FlightChecklistData reports the checklist finished.
                // Otherwise a prompt offers to open the checklist.
                if (FlightChecklistData.isCheckFinished()) {
                    popAirlinePlan()

                } else {
                    popToCheckDialog()
                }
            }

            R.id.ll_manual -> {
                // The manual button sends arm or disarm for the current UAV directly.
                uavControlProxy?.uavArmDisarm()
            }

            R.id.tv_menu_button -> {
                // The menu button's action is chosen by its current text: confirm area, upload
                // airline or take off. The layer methods set that text.
                val text = binding.viewFlightInfo.tvMenuButton.text.toString()
                when (text) {
                    resources.getString(R.string.str_confirm_area) -> {
                        onConfirmAreaClick()
                    }

                    resources.getString(R.string.str_upload_airline) -> {
                        popUploadingDialog()
                    }

                    resources.getString(R.string.str_take_off) -> {
                        popReadyTakeOffDialog()
                    }
                }
            }

            R.id.cl_cancel -> {
                cancelUploading()
            }

            R.id.iv_land -> {
                popLandTypeSelectDialog()
            }

            R.id.iv_undo, R.id.iv_undo2 -> {
                airlineManager?.undo()
                checkUndoRedoEnable()
            }

            R.id.iv_redo, R.id.iv_redo2 -> {
                airlineManager?.redo()
                checkUndoRedoEnable()
            }

            R.id.iv_clear, R.id.iv_clear2 -> {
                popClearAirlineDialog()
            }

            R.id.iv_panel -> {
                popPanel()
            }

            R.id.view_camera_shutter -> {
                uavControlProxy?.takePhoto()
            }

            R.id.iv_record -> {
                popStopPushDialog()
            }

            R.id.iv_check -> {
                popCheckList()
            }
        }
    }

    /**
     * The checklist dialog is built once and kept. Closing it updates the check icon, and the
     * geofence link opens global settings on page 0.
     */
    fun popCheckList() {
        if (flightChecklistDialog == null) {
            flightChecklistDialog = FlightChecklistDialog(uavControlProxy!!).also {
                it.setDialogEventListener(object : DialogEventListener {
                    override fun onBack() {
                        if (FlightChecklistData.isCheckFinished()) {
                            binding.ivCheck.setImageResource(R.mipmap.ic_check_finish)
                        } else {
                            binding.ivCheck.setImageResource(R.mipmap.ic_check_unfinish)
                        }
                    }

                    override fun onGeofenceSetting() {
                        showGlobalSettingDialog(0)
                    }

                })
            }
        }
        // A dialog that is already added is not added again; its underlying window is shown.
        flightChecklistDialog?.also { dialog ->
            if (!dialog.isAdded) {
                dialog.show(supportFragmentManager, TAG)
            } else {
                dialog.dialog?.show()
            }
        }
    }

    /**
     * Shown when planning is requested before the checklist is done. Its confirm button opens the
     * checklist.
     */
    fun popToCheckDialog() {
        val tip = resources.getString(R.string.str_finish_check_warning)
        toCheckDialog = PopWindowDialog(this, tip).also {
            it.setBtnBottomText(resources.getString(R.string.cancel))
        }
        toCheckDialog.setBtnTopText(resources.getString(R.string.str_go_to_finish))
        toCheckDialog.setBgTopBtnDrawable(R.drawable.shape_bg_ffff9d00_corner_18)
        toCheckDialog.setIconRes(R.mipmap.ic_title_retry)

        toCheckDialog.setOnClickListener(object : PopWindowDialog.OnButtonClickListener {
            override fun onTopButtonClick() {
                popCheckList()
                toCheckDialog.dismiss()
            }

            override fun onBottomButtonClick() {
                toCheckDialog.dismiss()
            }

        })
        XPopup.Builder(this)
            .dismissOnTouchOutside(false)
            .hasStatusBar(false)
            .asCustom(toCheckDialog)
            .show()
    }

    /**
     * onSchemeAirlineClick runs before curAirlineType is set. Choosing 2 or 3 shows a toast and
     * leaves the pop open.
     */
    fun popAirlinePlan() {
            airlinePlanPop = AirlinePlanPop(this)
            airlinePlanPop.setOnAirlineTypeSelectListener(object :
                AirlinePlanPop.OnAirlineTypeSelectListener {
                override fun onSelected(type: Int) {
                    when (type) {
                        0 -> {
                            onSchemeAirlineClick(getString(R.string.str_aerial_photo))
                            airlineManager?.curAirlineType = 0
                            airlinePlanPop.dismiss()
                        }
                        1 -> {
                            onSchemeAirlineClick(getString(R.string.str_tilt_photo))
                            airlineManager?.curAirlineType = 1
                            airlinePlanPop.dismiss()
                        }
                        2 -> {
                            ToastUtils.showShort("敬请期待")
                        }
                        3 -> {
                            ToastUtils.showShort("敬请期待")
                        }
                        4 -> {
                            onSchemeAirlinePointClick(getString(R.string.str_airline_point))
                            airlineManager?.curAirlineType = 4
                            // Choosing a waypoint airline empties the manager's waypoint list
                            // before planning starts.
                            airlineManager?.wayPointFlightListClear()
                            airlinePlanPop.dismiss()
                        }
                    }
                }
            })

            XPopup.Builder(this)
                .maxWidth(DisplayUtil.getWindowsWidth(this))
                .maxHeight(DisplayUtil.getWindowsHeight(this))
                .popupWidth(DisplayUtil.getWindowsWidth(this))
                .popupHeight(DisplayUtil.getWindowsHeight(this))
                .dismissOnTouchOutside(false)
                .hasStatusBar(false)
                .asCustom(airlinePlanPop)
                .show()
        }




    /**
     * Ending the stream stops FFmpegPusher and hides the record icon, which StartPushRTMPEvent
     * shows again.
     */
    fun popStopPushDialog() {
        stopPushDialog = PopWindowDialog(this, resources.getString(R.string.str_stop_living))
        stopPushDialog.setBtnBottomText(resources.getString(R.string.str_cancel))
        stopPushDialog.setBtnTopText(resources.getString(R.string.str_over))
        stopPushDialog.setIconRes(R.mipmap.ic_title_delete)
        stopPushDialog.setOnClickListener(object : PopWindowDialog.OnButtonClickListener {
            override fun onTopButtonClick() {
                FFmpegPusher.stopPush()
                binding.ivRecord.visibility = View.INVISIBLE
                stopPushDialog.dismiss()
            }

            override fun onBottomButtonClick() {
                stopPushDialog.dismiss()
            }
        })

        XPopup.Builder(this)
            .dismissOnTouchOutside(false)
            .hasStatusBar(false)
            .asCustom(stopPushDialog)
            .show()
    }

    /**
     * The pilot pop slides in from the right, with a width of 340 dp and the full window height.
     * The offset puts its left edge 340 dp from the right side.
     */
    fun popDeviceSelect() {
        pilotSelectPop = PilotSelectPop(this, uavControlProxy)
        pilotSelectPop?.setOnSelectListener(onPilotSelectedListener)
        pilotSelectPop?.setDataList(pilotList)
        XPopup.Builder(this)
            .dismissOnTouchOutside(true)
            .popupAnimation(PopupAnimation.TranslateFromRight)
            .offsetX(DisplayUtil.getWindowsWidth(this) - DisplayUtil.dip2px(this,340f))
            .offsetY(0)
            .popupHeight(DisplayUtil.getWindowsHeight(this))
            .hasBlurBg(true)
            .hasStatusBar(false)
            .asCustom(pilotSelectPop)
            .show()
    }

    /**
     * Toggles the attitude panel and records the state in isPanelDisplay for the layer methods.
     */
    fun popPanel() {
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

    fun updateCompass(hdg: Float) {
        binding.viewPilotPanel.setCompassValue(hdg.toInt())
    }

    /**
     * Only one completion dialog is shown at a time. A second landing while it is open is not
     * announced again.
     */
    fun popMissionCompletedDialog(deviceName: String) {
        if ((missionCompletedDialog != null && missionCompletedDialog!!.isShow())) {
            return
        }
        missionCompletedDialog = FlightOverDialog(this, "$deviceName 完成航线")
        missionCompletedDialog!!.setOnClickListener(object : FlightOverDialog.OnButtonClickListener {
            override fun onButtonClick() {
                missionCompletedDialog?.dismiss()
            }
        })
        XPopup.Builder(this)
            .dismissOnTouchOutside(false)
            .hasStatusBar(false)
            .asCustom(missionCompletedDialog)
            .show()
    }

    /**
     * Confirming leads to the land type choice.
     */
    fun popLandDialog() {
         landDialog = PopWindowDialog(this, resources.getString(R.string.str_is_stop_airline_task))
        landDialog.setBtnBottomText(resources.getString(R.string.str_cancel))
        landDialog.setBtnTopText(resources.getString(R.string.str_stop))
        landDialog.setIconRes(R.mipmap.ic_warning)
        landDialog.setOnClickListener(object : PopWindowDialog.OnButtonClickListener {
            override fun onTopButtonClick() {
                popLandTypeSelectDialog()
                landDialog.dismiss()
            }

            override fun onBottomButtonClick() {
                landDialog.dismiss()
            }
        })

        XPopup.Builder(this)
            .dismissOnTouchOutside(false)
            .hasStatusBar(false)
            .asCustom(landDialog)
            .show()
    }

    /**
     * Finishing the slide sends setDeviceStraightReturn to the current UAV.
     */
    fun popLandTypeSelectDialog() {
        landTypeSelectDialog = LandTypeSelectDialog(this)
        landTypeSelectDialog.setOnSlideChangedListener(object : LandTypeSelectDialog.OnSlideChangedListener {
            override fun onFinish() {
                Log.d(TAG, "landTypeSelectDialog onFinish")
                uavControlProxy?.setDeviceStraightReturn()
                landTypeSelectDialog.dismiss()
            }
        })
        XPopup.Builder(this)
            .dismissOnTouchOutside(false)
            .hasStatusBar(false)
            .asCustom(landTypeSelectDialog)
            .show()
    }

    /**
     * The dialog is dismissed before pilotTakeOff so the flying layer is not covered.
     */
    fun popReadyTakeOffDialog() {
        readyTakeOffDialog = ReadyToTakeOffDialog(this)
        readyTakeOffDialog.setOnSlideChangedListener(object : ReadyToTakeOffDialog.OnSlideChangedListener {
            override fun onFinish() {
                Log.d(TAG, "readyTakeOffDialog onFinish")
                readyTakeOffDialog.dismiss()
                pilotTakeOff()
            }
        })
        XPopup.Builder(this)
            .dismissOnTouchOutside(false)
            .hasStatusBar(false)
            .asCustom(readyTakeOffDialog)
            .show()
    }

    /**
     * The import pop is built once and reused. Importing from the device starts a mission
     * download, and importing from local storage opens the airline list.
     */
    fun popImportAirlineFragment() {
        importAirlinePop = if (importAirlinePop == null) {
            ImportAirlinePop(this, object : ImportAirlinePop.OnImportAirlineClick {
                override fun importFromDevice() {
                    popDownloadingDialog()
                    importAirlinePop?.dismiss()
                }

                override fun importFromLocal() {
                    popAirlineSelect(getString(R.string.str_import_from_local))
                    importAirlinePop?.dismiss()
                }

            })
        } else {
            importAirlinePop
        }
        XPopup.Builder(this)
            .offsetX(DisplayUtil.getWindowsWidth(this) - DisplayUtil.dip2px(this,219f))
            .offsetY(DisplayUtil.dip2px(this,51f))
            .dismissOnTouchOutside(true)
            .hasShadowBg(false)
            .hasStatusBar(false)
            .asCustom(importAirlinePop)
            .show()
    }

    /**
     * airlineSelectPop is set before loading begins, so other code can reach the pop while the
     * list loads.
     */
    fun popAirlineSelect(title: String) {
        val popWindow = AirlineSelectPop(this)
        airlineSelectPop = popWindow
        // The airline list is loaded on the IO dispatcher; popAirlineSelectTask gets the pop so it
        // can show it once loading is done.
        lifecycleScope.launch(Dispatchers.IO) {
            popAirlineSelectTask(title, popWindow)
        }
    }

    /**
     * The pilot is marked flying and its take-off point taken from the map before the flying layer
     * starts its timer. missionStart is sent last.
     */
    fun pilotTakeOff() {
        if (mPilotIndex >= 0 && mPilotIndex < pilotList.size) {
            pilotList[mPilotIndex].isFlying = true
            pilotList[mPilotIndex].takeOffLocation = (
                binding.amapCommonView.getPilotLocation()
            )
            enterFlyingLayer()

            uavControlProxy?.missionStart()
        } else {
            Log.e(TAG, "pilotTakeOff mPilotIndex = $mPilotIndex, pilotList.size = ${pilotList.size}")
        }
    }

    /**
     * The menu button is replaced by the progress bar and cancel button at 0% before the upload
     * starts.
     */
    fun popUploadingDialog() {
        binding.viewFlightInfo.clUploading.visibility = View.VISIBLE
        binding.viewFlightInfo.clCancel.visibility = View.VISIBLE
        binding.viewFlightInfo.tvMenuButton.visibility = View.GONE
        setUploadingProgress(0)
        uploadMission()
    }

    /**
     * Uses the same progress controls as the upload, with the download texts.
     */
    fun popDownloadingDialog() {
        binding.viewFlightInfo.clUploading.visibility = View.VISIBLE
        binding.viewFlightInfo.clCancel.visibility = View.VISIBLE
        binding.viewFlightInfo.tvMenuButton.visibility = View.GONE
        setDownloadingProgress(0)
        downloadMission()
    }

    /**
     * Only the progress UI is hidden. No call to the UAV is made here.
     */
    fun cancelUploading() {
        binding.viewFlightInfo.clUploading.visibility = View.GONE
        binding.viewFlightInfo.clCancel.visibility = View.GONE
        binding.viewFlightInfo.tvMenuButton.visibility = View.VISIBLE
    }

    /**
     * Also used after a download, so the menu button always returns with the take-off text and the
     * airline summary is shown.
     */
    fun uploadFinished() {
        binding.viewFlightInfo.clUploading.visibility = View.GONE
        binding.viewFlightInfo.clCancel.visibility = View.GONE
        binding.viewFlightInfo.tvMenuButton.visibility = View.VISIBLE
        binding.viewFlightInfo.tvMenuButton.text = getString(R.string.str_take_off)
        binding.viewAirlineInfo.llAirlineInfo.visibility = View.VISIBLE
    }

    fun downloadMission() {
        uavControlProxy?.requestMissionList()
    }

    /**
     * 上传任务
     *
     */
    fun uploadMission() {
        // 重新设置全局参数
        uavControlProxy?.setFlightHeight(airlineManager!!.flightHeight.toInt())
        // Height and speed are sent to the UAV before the waypoints, truncated to whole numbers,
        // so 7.8 m/s is sent as 7.
        uavControlProxy?.setFlightSpeed(airlineManager!!.flightSpeed.toInt())

        // A landHeight or landSpeed of 0 means unset, and the cruise value is used instead. For
        // example, landHeight 0 with flightHeight 120 sends a descend height of 120.
        if (airlineManager!!.landHeight != 0F) {
            uavControlProxy?.setDescendHeight(airlineManager!!.landHeight)
        } else {
            uavControlProxy?.setDescendHeight(airlineManager!!.flightHeight)
        }

        if (airlineManager!!.landSpeed != 0F) {
            uavControlProxy?.setDescendSpeed(airlineManager!!.landSpeed)
        } else {
            uavControlProxy?.setDescendSpeed(airlineManager!!.flightSpeed)
        }

        // The waypoint count becomes the pilot's airlinePileCount, which the waypoint callbacks
        // use to detect the last point.
        airlineManager?.getLocalWaypoints()?.let { localWaypoints ->
            if (mPilotIndex in 0..<pilotList.size) pilotList[mPilotIndex].airlinePileCount = localWaypoints.size
            if (airlineManager!!.curAirlineType == 1 || airlineManager!!.curAirlineType == 0) {
                // 航拍和倾斜航线：所有航点使用统一的高度和速度，返航方式固定为 RTL
                for (localWaypoint in localWaypoints) {
                    localWaypoint.alt = airlineManager!!.flightHeight
                    localWaypoint.speed = airlineManager!!.flightSpeed
                }
                val returnType = "RTL"

                uavControlProxy?.uploadAirline2(WaypointListBean().apply {
                    this.waypointList = localWaypoints
                    this.returnType = returnType
                    this.missionType = if (airlineManager!!.curAirlineType == AirlineManager.AIRLINE_TYPE_TILT)
                        WaypointListBean.TILT else WaypointListBean.AERIAL
                    // The start speed is read from the first waypoint, so this branch expects a
                    // non-empty list.
                    this.startSpeed = localWaypoints[0].speed
                })
            } else {
                // Waypoint airlines use the fragment's returnType when one is set, and "RTL"
                // otherwise. They carry no missionType or startSpeed.
                var returnType = "RTL"
                val fragment: WaypointListFragment? = waypointListFragment
                if (fragment != null) {
                    fragment.returnType?.let { returnType = it }
                }

                uavControlProxy?.uploadAirline2(WaypointListBean().apply {
                    this.waypointList = localWaypoints
                    this.returnType = returnType
                })
            }
        }

    }


    /**
     * 下载失败，重试窗口
     *
     */
    fun popDownloadRetryDialog() {
        // Retry reopens the download progress and requests the mission list again.
        val title = resources.getString(R.string.str_download_failed_and_retry)
        downloadRetryDialog = PopWindowDialog(
            this@FlightActivity,
            title
        )
        downloadRetryDialog.setBtnBottomText(resources.getString(R.string.str_cancel))
        downloadRetryDialog.setBtnTopText(resources.getString(R.string.str_retry))
        downloadRetryDialog.setIconRes(R.mipmap.ic_title_retry)
        downloadRetryDialog.setOnClickListener(object : PopWindowDialog.OnButtonClickListener {
            override fun onTopButtonClick() {
                popDownloadingDialog()
                downloadRetryDialog.dismiss()
            }

            override fun onBottomButtonClick() {
                downloadRetryDialog.dismiss()
            }
        })
        val builder =
            XPopup.Builder(this@FlightActivity).dismissOnTouchOutside(false).hasStatusBar(false)
        builder.asCustom(downloadRetryDialog).show()
    }

    /**
     * 上传失败，重试窗口
     *
     */
    fun popUploadRetryDialog() {
        // Repeated negative progress values do not stack dialogs, because an open retry dialog
        // stops a second one.
        uploadRetryDialog?.let {
            if (it.isShow) {
                return
            }
        }

        val title = resources.getString(R.string.str_upload_failed_and_retry)
        uploadRetryDialog = PopWindowDialog(
            this@FlightActivity,
            title
        )
        uploadRetryDialog?.setBtnBottomText(resources.getString(R.string.str_cancel))
        uploadRetryDialog?.setBtnTopText(resources.getString(R.string.str_retry))
        uploadRetryDialog?.setIconRes(R.mipmap.ic_title_retry)
        uploadRetryDialog?.setOnClickListener(object : PopWindowDialog.OnButtonClickListener {
            override fun onTopButtonClick() {
                popUploadingDialog()
                uploadRetryDialog?.dismiss()
            }

            override fun onBottomButtonClick() {
                uploadRetryDialog?.dismiss()
            }
        })
        val builder =
            XPopup.Builder(this@FlightActivity).dismissOnTouchOutside(false).hasStatusBar(false)
        builder.asCustom(uploadRetryDialog).show()
    }

    /**
     * 初始化航线设置弹窗
     *
     */
    fun popAerialSettingFragment() {
        // Built lazily from the manager's current values. A fragment already added is shown again,
        // and a new one is added to the settings container.
        if (aerialAirlineSettingsFragment == null) {
            initAerialSettingFragment()
        }
        aerialAirlineSettingsFragment?.let {
            if (it.isAdded) {
                supportFragmentManager.beginTransaction().setCustomAnimations(
                    R.anim.fragment_slide_right_in,
                    R.anim.fragment_slide_right_out
                ).show(it).commitAllowingStateLoss()
            } else {
                supportFragmentManager.beginTransaction().setCustomAnimations(
                    R.anim.fragment_slide_right_in,
                    R.anim.fragment_slide_right_out
                ).add(R.id.fl_settings_container, it).commitAllowingStateLoss()
            }
        }
    }

    /**
     * Same pattern as popAerialSettingFragment, for the tilt panel.
     */
    fun popTiltSettingFragment() {
        if (tiltAirlineSettingsFragment == null) {
            initTiltSettingFragment()
        }
        tiltAirlineSettingsFragment?.let {
            if (it.isAdded) {
                supportFragmentManager.beginTransaction().setCustomAnimations(
                    R.anim.fragment_slide_right_in,
                    R.anim.fragment_slide_right_out
                ).show(it).commitAllowingStateLoss()
            } else {
                supportFragmentManager.beginTransaction().setCustomAnimations(
                    R.anim.fragment_slide_right_in,
                    R.anim.fragment_slide_right_out
                ).add(R.id.fl_settings_container, it).commitAllowingStateLoss()
            }
        }
    }

    /**
     * 隐藏
     *
     */
    fun hideSettingFragment() {
        // Only the panel for the current airline type is hidden. It stays attached and keeps its
        // state.
        when (airlineManager?.curAirlineType) {
            0 -> {
                aerialAirlineSettingsFragment?.let {
                    supportFragmentManager.beginTransaction().setCustomAnimations(
                        R.anim.fragment_slide_right_in,
                        R.anim.fragment_slide_right_out
                    ).hide(it)
                        .commitAllowingStateLoss()
                }
            }
            1 -> {
                tiltAirlineSettingsFragment?.let {
                    supportFragmentManager.beginTransaction().setCustomAnimations(
                        R.anim.fragment_slide_right_in,
                        R.anim.fragment_slide_right_out
                    ).hide(it)
                        .commitAllowingStateLoss()
                }
            }
        }
    }

    /**
     * 移除弹窗
     *
     */
    fun removeSettingFragment() {
        // The fragment for the current type is removed and its field is nulled. The next pop then
        // rebuilds it from the manager's current values.
        when (airlineManager?.curAirlineType) {
            0 -> {
                aerialAirlineSettingsFragment?.let {
                    if (it.isAdded) {
                        supportFragmentManager.beginTransaction().setCustomAnimations(
                            R.anim.fragment_slide_right_in,
                            R.anim.fragment_slide_right_out
                        ).remove(it).commitAllowingStateLoss()
                    }
                }
                aerialAirlineSettingsFragment = null
            }
            1 -> {
                tiltAirlineSettingsFragment?.let {
                    if (it.isAdded) {
                        supportFragmentManager.beginTransaction().setCustomAnimations(
                            R.anim.fragment_slide_right_in,
                            R.anim.fragment_slide_right_out
                        ).remove(it).commitAllowingStateLoss()
                    }
                }
                tiltAirlineSettingsFragment = null
            }
        }
    }

    /**
     * 初始化设置页面
     *
     */
    fun initAerialSettingFragment() {
        // Snapshots the manager's settings into arguments. Integer keys are truncated, so a height
        // of 120.7 opens as 120.
        val bundle = Bundle()
        bundle.apply {
            putString("airlineName", airlineManager!!.curAirlineName)
            putFloat("sideOverlap", airlineManager!!.sideOverlap)
            putFloat("forwardOverlap", airlineManager!!.forwardOverlap)
            putInt("margin", airlineManager!!.margin.toInt())
            putInt("speed", airlineManager!!.flightSpeed.toInt())
            putInt("height", airlineManager!!.flightHeight.toInt())
            putFloat("landSpeed", airlineManager!!.landSpeed)
            putInt("landHeight", airlineManager!!.landHeight.toInt())
            putFloat("mainRouteAngle", airlineManager!!.mainRouteAngle)
            putDouble("longitude", airlineManager!!.getSelectedMarkerLatLng().longitude)
            putDouble("latitude", airlineManager!!.getSelectedMarkerLatLng().latitude)
            putInt("photoType", airlineManager!!.photoType)
            putInt("returnType", airlineManager!!.returnType)
        }
        aerialAirlineSettingsFragment =
            AerialAirlineSettingsFragment.newInstance(bundle)?.apply {
                setSettingsChangedListener(onAerialSettingsChangedListener)
            }
    }

    /**
     * Adds the tilt overlaps and camera angle to the aerial arguments.
     */
    fun initTiltSettingFragment() {
        val bundle = Bundle()
        bundle.apply {
            putString("airlineName", airlineManager!!.curAirlineName)
            putFloat("sideOverlap", airlineManager!!.sideOverlap)
            putFloat("forwardOverlap", airlineManager!!.forwardOverlap)
            putFloat("sideOverlapTilt", airlineManager!!.sideOverlapTilt)
            putFloat("forwardOverlapTilt", airlineManager!!.forwardOverlapTilt)
            putInt("cameraAngle", airlineManager!!.cameraAngle.toInt())
            putInt("margin", airlineManager!!.margin.toInt())
            putInt("speed", airlineManager!!.flightSpeed.toInt())
            putInt("height", airlineManager!!.flightHeight.toInt())
            putFloat("landSpeed", airlineManager!!.landSpeed)
            putInt("landHeight", airlineManager!!.landHeight.toInt())
            putFloat("mainRouteAngle", airlineManager!!.mainRouteAngle)
            putDouble("longitude", airlineManager!!.getSelectedMarkerLatLng().longitude)
            putDouble("latitude", airlineManager!!.getSelectedMarkerLatLng().latitude)
            putInt("photoType", airlineManager!!.photoType)
            putInt("returnType", airlineManager!!.returnType)
        }
        tiltAirlineSettingsFragment =
            TiltAirlineSettingsFragment.newInstance(bundle)?.apply {
                setSettingsChangedListener(onTiltSettingsChangedListener)
            }
    }

    /**
     * Waypoint airlines get "delete all waypoints" wording, and the other types get "delete
     * current airline".
     */
    fun popClearAirlineDialog() {
        val title: String
        val btn: String
        // Type 4 is the waypoint airline
        if (airlineManager!!.curAirlineType == 4) {
            title = getString(R.string.str_delete_all_waypoint)
            btn = getString(R.string.str_clear2)
        } else {
            title = getString(R.string.str_delete_now_airline)
            btn = getString(R.string.str_delete)
        }
        clearDialog = PopWindowDialog(this, title)
        clearDialog.setBtnBottomText(resources.getString(R.string.str_cancel))
        clearDialog.setBtnTopText(btn)
        clearDialog.setIconRes(R.mipmap.ic_title_delete)
        clearDialog.setOnClickListener(object : PopWindowDialog.OnButtonClickListener {
            override fun onTopButtonClick() {
                // For waypoints the list fragment is emptied as well, so it matches the cleared
                // manager.
                if (airlineManager!!.curAirlineType == 4) {
                    clearWaypoint()
                    val waypointFragment: WaypointListFragment? = waypointListFragment
                    if (waypointFragment != null) {
                        waypointFragment.removeAll()
                    }
                    MyToastUtils.showShort(
                        getApplicationContext(),
                        R.drawable.ic_delete,
                        "已清空"
                    )
                } else {
                    clearAirline()
                    MyToastUtils.showShort(
                        getApplicationContext(),
                        R.drawable.ic_delete,
                        "已删除"
                    )
                }
                clearDialog.dismiss()
            }

            override fun onBottomButtonClick() {
                clearDialog.dismiss()
            }
        })

        val builder = XPopup.Builder(this)
            .dismissOnTouchOutside(false)
            .hasStatusBar(false)
        builder.asCustom(clearDialog)
            .show()
    }

    /**
     * After clearing, the area editor returns and the button goes back to confirm area. The
     * settings panel is removed so it is rebuilt for the next airline.
     */
    fun clearAirline() {
        airlineManager?.clearAirline()
        binding.viewRouteArea.setVisibility(View.VISIBLE)
        binding.viewFlightInfo.tvMenuButton
            .setText(resources.getString(R.string.str_confirm_area))
        binding.viewAirlineOperation.llAirlineOperation.setVisibility(View.INVISIBLE)
        binding.viewAirlineInfo.llAirlineInfo.setVisibility(View.GONE)
        removeSettingFragment()
    }

    /**
     * Only the manager's airline is cleared. The list and views are left as they are.
     */
    fun clearWaypoint() {
        airlineManager?.clearAirline()
    }

    fun onConfirmAreaClick() {
        // Type 1 is the oblique airline
        if (airlineManager!!.curAirlineType == 1) {
            binding.viewTiltSelect.visibility = View.VISIBLE
            binding.viewTiltSelect.selectIndex(1)
            binding.viewTiltSelect.setEnable(true)
            airlineManager?.obliquePathIndex = 0
        }
        // toGeoLocation is given the area view. Only a true result hides the editor and moves the
        // button to upload. Undo and redo are refreshed in either case.
        val ret: Boolean? = airlineManager?.toGeoLocation(binding.viewRouteArea)
        if (ret == true) {
            binding.viewRouteArea.setVisibility(View.GONE)
            binding.viewFlightInfo.tvMenuButton
                .setText(resources.getString(R.string.str_upload_airline))
            binding.viewAirlineOperation.llAirlineOperation.setVisibility(View.VISIBLE)
            binding.flightTitle.setTitle(airlineManager!!.curAirlineName, 0)
        }
        checkUndoRedoEnable()
    }

    /**
     * Sets the flying layer (3), swaps the planning controls for the flight controls, records the
     * start time and starts the one-second timer.
     */
    fun enterFlyingLayer() {
        Log.d(TAG, "enterFlyingLayer, mCurDisplay = " + mCurDisplay)
        mCurWindowLayer = 3
        binding.flightTitle.setTitleView(0)
        binding.flVideoContainer.setVisibility(View.VISIBLE)
        binding.clDevicesList.setVisibility(View.VISIBLE)
        binding.ivPanel.setVisibility(View.VISIBLE)
        binding.amapCommonView.setBtnVisible(View.VISIBLE)
        binding.viewFlightInfo.clFlightInfo.setVisibility(View.VISIBLE)
        binding.viewFlightInfo.tvMenuButton.setVisibility(View.GONE)
        binding.llTakeoff.setVisibility(View.GONE)
        binding.ivLand.setVisibility(View.VISIBLE)
        binding.ivLand.setEnabled(true)
        binding.flightTitle.setTitle("", 4)
        binding.viewAirlineInfo.llAirlineInfo.setVisibility(View.GONE)
        if (isPanelDisplay) {
            binding.viewPilotPanel.setVisibility(View.VISIBLE)
        }
        if (airlineManager!!.curAirlineType == 1) {
            binding.viewTiltSelect.setEnable(false)
        }
        // startFlyTime is the base for the elapsed time shown by setSpendTime.
        if (mPilotIndex >= 0 && mPilotIndex < pilotList.size) {
            pilotList.get(mPilotIndex).startFlyTime = System.currentTimeMillis()
        } else {
            Log.e(
                TAG,
                "enterFlyingLayer mPilotIndex = " + mPilotIndex + ", pilotList.size = " + pilotList.size
            )
        }
        binding.flightTitle.setTimeModuleVisible(View.VISIBLE)
        startFlyingTask()
    }

    /**
     * Leaves the flight view when another pilot that is not flying is selected. The marker is
     * destroyed and its options dropped, so the next location builds a new one.
     */
    fun switchOutWhenFlying() {
        Log.d(TAG, "switcOutWhenFlying, mCurDisplay = " + mCurDisplay)
        binding.flightTitle.setTimeModuleVisible(View.GONE)
        backToNormalLayer()
        vehicleMarker?.destroy()
        vehicleMarker = null
        vehicleMarkerOptions = null
    }

    fun switchInFlying() {
        Log.d(TAG, "switchInFlying, mCurDisplay = " + mCurDisplay)
        // The stored airline is restored before the polygon is cleared and markers are locked, so
        // the route drawn in flight matches what was saved for this UAV.
        checkAndRecoveryHistoryAirline()
        airlineManager?.clearPolygon()
        airlineManager?.setMarkerDraggable(false)
        mCurWindowLayer = 3
        binding.flightTitle.setTitleView(0)
        binding.flightTitle.setTimeModuleVisible(View.VISIBLE)
        binding.flVideoContainer.setVisibility(View.VISIBLE)
        binding.clDevicesList.setVisibility(View.VISIBLE)
        binding.ivPanel.setVisibility(View.VISIBLE)
        binding.amapCommonView.setBtnVisible(View.VISIBLE)
        binding.viewFlightInfo.clFlightInfo.setVisibility(View.VISIBLE)
        binding.viewFlightInfo.tvMenuButton.setVisibility(View.GONE)
        binding.llTakeoff.setVisibility(View.GONE)
        binding.ivLand.setVisibility(View.VISIBLE)
        binding.flightTitle.setTitle("", 4)
        binding.viewAirlineInfo.llAirlineInfo.setVisibility(View.GONE)
        binding.viewAirlineOperation.llAirlineOperation.setVisibility(View.INVISIBLE)
        binding.viewAirlineOperationWaypoint.llAirlineOperationWaypoint.setVisibility(View.INVISIBLE)
        hideWaypointListFragment()
    }

    /**
     * Clears the flight timer from the title, then resets every view through backToNormalLayer.
     */
    fun flyingToNormalLayer() {
        Log.d(TAG, "flyingToNormalLayer, mCurDisplay = " + mCurDisplay)
        mCurWindowLayer = 0
        binding.flightTitle.setTimeModuleVisible(View.GONE)
        backToNormalLayer()
    }

    fun onSchemeAirlineClick(title: String) {
        Log.d(TAG, "onSchemeAirlineClick, mCurDisplay = " + mCurDisplay)
        // Returns at once when already planning, so a second pick does not reset the screen.
        if (mCurWindowLayer == 1) {
            return
        }
        mCurWindowLayer = 1
        binding.viewFlightInfo.tvMenuButton
            .setText(resources.getString(R.string.str_confirm_area))
        binding.viewFlightInfo.tvMenuButton.setVisibility(View.VISIBLE)
        binding.viewRouteArea.setVisibility(View.VISIBLE)
        binding.flightTitle.setTitle(title, 0)
        binding.viewFlightInfo.tvMenuButton.setEnabled(true)
        binding.ivRoute.setEnabled(false)
        binding.flightTitle.setTitleView(1)
        binding.llTakeoff.setVisibility(View.GONE)
        binding.flVideoContainer.setVisibility(View.INVISIBLE)
        binding.clDevicesList.setVisibility(View.INVISIBLE)
        binding.ivPanel.setVisibility(View.INVISIBLE)
        binding.amapCommonView.setBtnVisible(View.INVISIBLE)
        binding.viewFlightInfo.clFlightInfo.setVisibility(View.INVISIBLE)
        binding.ivCheck.setVisibility(View.INVISIBLE)
        if (isPanelDisplay) {
            binding.viewPilotPanel.setVisibility(View.GONE)
        }
        // A positive return height from the checklist replaces the airline's landHeight. A value
        // of 0 or less keeps the manager's value.
        val height: Float = FlightChecklistData.returnHeight
        if (height > 0.0f) {
            airlineManager?.landHeight = height
        }
    }

    /**
     * Waypoint planning starts with the menu button disabled. onAirlineChanged enables it once a
     * point exists.
     */
    fun onSchemeAirlinePointClick(title: String) {
        Log.d(TAG, "onSchemeAirlineClick, mCurDisplay = " + mCurDisplay)
        if (mCurWindowLayer == 1) {
            return
        }
        mCurWindowLayer = 1
        binding.viewFlightInfo.tvMenuButton
            .setText(resources.getString(R.string.str_upload_airline))
        binding.viewFlightInfo.tvMenuButton.setVisibility(View.VISIBLE)
        binding.viewFlightInfo.tvMenuButton.setEnabled(false)
        binding.flightTitle.setTitle(title, 0)
        binding.ivRoute.setEnabled(false)
        binding.viewWaypointTip.setVisibility(View.VISIBLE)
        binding.viewWaypointTip.setData(getString(R.string.str_click_map_set_waypoint))
        // The tip hides itself after 5000 ms. Its close button hides it earlier.
        binding.viewWaypointTip.postDelayed(object : Runnable {
            override fun run() {
                binding.viewWaypointTip.setVisibility(View.INVISIBLE)
            }
        }, 5000)
        binding.flightTitle.setTitleView(1)
        binding.llTakeoff.setVisibility(View.GONE)
        binding.flVideoContainer.setVisibility(View.INVISIBLE)
        binding.clDevicesList.setVisibility(View.INVISIBLE)
        binding.ivPanel.setVisibility(View.INVISIBLE)
        binding.amapCommonView.setBtnVisible(View.INVISIBLE)
        binding.viewFlightInfo.clFlightInfo.setVisibility(View.INVISIBLE)
        binding.ivCheck.setVisibility(View.INVISIBLE)
        binding.flightTitle.setSettingVisible(false)
        popWaypointListFragment()
        if (isPanelDisplay) {
            binding.viewPilotPanel.setVisibility(View.GONE)
        }
        val height: Float = FlightChecklistData.returnHeight
        if (height > 0.0f) {
            airlineManager?.landHeight = height
        }
    }

    /**
     * Resets every view to the normal layer and discards the planned airline, including its
     * settings panel and waypoint list.
     */
    fun backToNormalLayer() {
        Log.d(TAG, "backToNormalLayer, mCurDisplay = " + mCurDisplay)
        mCurWindowLayer = 0
        binding.viewRouteArea.setVisibility(View.GONE)
        binding.flightTitle.setTitle("", 4)
        binding.viewAirlineInfo.llAirlineInfo.setVisibility(View.GONE)
        binding.viewAirlineOperation.llAirlineOperation.setVisibility(View.INVISIBLE)
        binding.viewFlightInfo.tvMenuButton.setVisibility(View.GONE)
        binding.ivLand.setVisibility(View.GONE)
        binding.viewTiltSelect.setVisibility(View.GONE)
        binding.ivRoute.setEnabled(true)
        binding.flightTitle.setTitleView(0)
        binding.flVideoContainer.setVisibility(View.VISIBLE)
        binding.clDevicesList.setVisibility(View.VISIBLE)
        binding.ivPanel.setVisibility(View.VISIBLE)
        binding.amapCommonView.setBtnVisible(View.VISIBLE)
        binding.viewFlightInfo.clFlightInfo.setVisibility(View.VISIBLE)
        binding.llTakeoff.setVisibility(View.VISIBLE)
        binding.ivCheck.setVisibility(View.VISIBLE)
        if (isPanelDisplay) {
            binding.viewPilotPanel.setVisibility(View.VISIBLE)
        }
        removeSettingFragment()
        airlineManager?.clearAirline()
        binding.viewWaypointTip.setVisibility(View.GONE)
        binding.viewAirlineOperationWaypoint.llAirlineOperationWaypoint.setVisibility(View.INVISIBLE)
        hideWaypointListFragment()
    }

    /**
     * Sets the ready layer (2). For non-waypoint airlines the polygon is cleared, markers are
     * locked and the menu button becomes take off.
     */
    fun onAirlineUploadSuccess() {
        Log.d(TAG, "onAirlineUploadSuccess, mCurDisplay = " + mCurDisplay)
        mCurWindowLayer = 2
        binding.flightTitle.setFlightSettingsBtnVisible(false)
        if (airlineManager!!.curAirlineType != 4) {
            airlineManager?.clearPolygon()
        }
        binding.viewFlightInfo.tvMenuButton.setText(getString(R.string.str_take_off))
        binding.ivRoute.setEnabled(true)
        binding.viewAirlineOperation.llAirlineOperation.setVisibility(View.INVISIBLE)
        binding.viewAirlineOperationWaypoint.llAirlineOperationWaypoint.setVisibility(View.INVISIBLE)
        hideWaypointListFragment()
        airlineManager?.setMarkerDraggable(false)
        binding.flightTitle.setTitleView(2)
        binding.flightTitle.setTitle(getString(R.string.str_ready_to_take_off), 0)
    }

    /**
     * A download value of 1 or more waits 100 ms, then hides the area editor and applies the
     * success state. A negative value resets the bar and opens the retry dialog.
     */
    fun downloadAirlineProgress(progress: Double) {
        if (progress >= 0) {
            setDownloadingProgress((progress * 100).toInt())
            if (progress >= 1) {//航线下载到无人机端成功
                lifecycleScope.launch(Dispatchers.Main) {
                    delay(100)
                    binding.viewRouteArea.setVisibility(View.GONE)
                    uploadFinished()
                    onAirlineDownloadSuccess()
                }
            }
        } else {//航线下载到无人机端失败
            setDownloadingProgress(0)
            uploadFinished()
            popDownloadRetryDialog()
        }
    }

    /**
     * The ready-layer state is applied first, but the final call to backToSchemeAirline sets layer
     * 1 with the upload button, so the downloaded airline ends up open for editing.
     */
    fun onAirlineDownloadSuccess() {
        Log.d(TAG, "onAirlineDownloadSuccess, mCurDisplay = $mCurDisplay")
        if (mPilotIndex in pilotList.indices) {
            MyToastUtils.showShort(
                this@FlightActivity,
                R.drawable.ic_confirm_bg,
                pilotList[mPilotIndex].pilotName + " 航线下载成功"
            )
            mCurWindowLayer = 2
            binding.flightTitle.setFlightSettingsBtnVisible(false)
            if (airlineManager!!.curAirlineType != 4) {
                airlineManager?.clearPolygon()
            }
            binding.viewFlightInfo.tvMenuButton.text = getString(R.string.str_take_off)
            binding.ivRoute.isEnabled = true
            binding.flightTitle.setTitleView(2)
            binding.flightTitle.setTitle(getString(R.string.str_ready_to_take_off), 0)

            binding.viewAirlineOperation.llAirlineOperation.visibility = View.INVISIBLE
            binding.viewAirlineOperationWaypoint.llAirlineOperationWaypoint.visibility =
                View.INVISIBLE
            hideWaypointListFragment()
            //禁止拖动标记
            airlineManager?.setMarkerDraggable(false)

            this.backToSchemeAirline()
        } else {
            Log.e(
                TAG,
                "onAirlineDownloadSuccess mPilotIndex = " + mPilotIndex + ", pilotList.size = " + pilotList.size
            )
        }
    }

    /**
     * 返回到航线方案页面
     */
    fun backToSchemeAirline() {
        // Reopens the airline for editing on layer 1. Waypoint airlines are redrawn, listed and
        // have settings hidden. The other types redraw their route and show the operation bar.
        Log.d(TAG, "backToSchemeAirline, mCurDisplay = $mCurDisplay")
        mCurWindowLayer = 1
        binding.flightTitle.setFlightSettingsBtnVisible(true)
        binding.ivRoute.isEnabled = false
        binding.viewFlightInfo.tvMenuButton.text = getString(R.string.str_upload_airline)

        binding.flightTitle.setTitleView(1)
        binding.flightTitle.setTitle(airlineManager!!.curAirlineName, 0)

        binding.viewAirlineInfo.llAirlineInfo.visibility = View.GONE

        // updateWaypointList gets the manager's own list back, so the map is redrawn from it
        // before the list fragment is refilled.
        if (airlineManager!!.curAirlineType == 4) {
            airlineManager?.updateWaypointList(airlineManager!!.getLocalWaypoints(), true)
            //弹出航点列表
            popWaypointListFragment()
            waypointListFragment?.setList(airlineManager!!.getLocalWaypoints())
            binding.flightTitle.setSettingVisible(false)
        } else {
            binding.viewAirlineOperation.llAirlineOperation.visibility = View.VISIBLE
            airlineManager?.drawAirlineRoute()
        }
        //允许拖动标记
        airlineManager?.setMarkerDraggable(true)
    }

    /**
     * 判断当前航线是否有历史航线，恢复历史航线，去除航线面积文本和航线面积编辑图标
     */
    fun checkAndRecoveryHistoryAirline() {

        // Looks up the saved airline by the selected UAV's serial number. When none is found,
        // nothing changes.
        val localAirline: LocalAirline?
        if (mPilotIndex in pilotList.indices && mPilotIndex < pilotList.size) {
            localAirline =
                airlineManager?.getAirlineInfoByDeviceNo(pilotList[mPilotIndex].deviceSerialNo)
            if (localAirline != null) {
                Log.d(TAG, "历史航线已存在")
                airlineManager?.curAirlineType = localAirline.missionType
                airlineManager?.curAirlineName = localAirline.airlineName
                airlineManager?.margin = localAirline.margin.toFloat()
                airlineManager?.flightHeight = localAirline.height.toFloat()
                airlineManager?.flightSpeed = localAirline.speed.toFloat()
                airlineManager?.sideOverlap = localAirline.sideOverlapRate
                airlineManager?.forwardOverlap = localAirline.headOverlapRate
                airlineManager?.photoType = localAirline.shootPhotoMode
                airlineManager?.returnType = localAirline.finishAction
                // The saved route's own type (missionType, as saveAirline writes it) picks the branch:
                // type 4 reads wayPointFlightList, the others polygonPoints.
                if (airlineManager!!.curAirlineType == 4) {
                    airlineManager?.updateWaypointList(
                        getLocalWaypointsByJson(localAirline.wayPointFlightList!!), true
                    )
                } else {
                    if (airlineManager!!.curAirlineType == 1) {
                        airlineManager?.sideOverlapTilt = localAirline.sideOverlapRateTilt
                        airlineManager?.forwardOverlapTilt = localAirline.headOverlapRateTilt
                    }
                    airlineManager?.resetPolygonPoints(getWaypointsByJson(localAirline.polygonPoints!!))
                    airlineManager?.drawAirlineRoute()
                }
                // The restored airline becomes a new undo step, so undo does not revert to the
                // state before it was restored.
                airlineManager?.addNewOperationNode()

                binding.viewRouteArea.visibility = View.GONE
                binding.viewFlightInfo.tvMenuButton.text =
                    resources.getString(R.string.str_upload_airline)

                binding.viewAirlineOperation.llAirlineOperation.visibility = View.VISIBLE
            }
        } else {
            Log.e(
                TAG,
                "checkAndRecoveryHistoryAirline mPilotIndex = " + mPilotIndex + ", pilotList.size = " + pilotList.size
            )
        }
    }

    /**
     * 恢复历史航线
     */
    fun recoveryHistoryAirline(localAirline: LocalAirline?) {
        // Unlike checkAndRecoveryHistoryAirline, this leaves curAirlineType as it is, so the
        // manager's current type picks the branch. It clears the existing airline first.
        if (localAirline != null) {
            airlineManager?.clearAirline()
            Log.d(TAG, "历史航线已存在")
            airlineManager?.curAirlineName = localAirline.airlineName
            airlineManager?.margin = localAirline.margin.toFloat()
            airlineManager?.flightHeight = localAirline.height.toFloat()
            airlineManager?.flightSpeed = localAirline.speed.toFloat()
            airlineManager?.landHeight = localAirline.landHeight
            airlineManager?.landSpeed = localAirline.landSpeed
            airlineManager?.sideOverlap = localAirline.sideOverlapRate
            airlineManager?.forwardOverlap = localAirline.headOverlapRate
            airlineManager?.mainRouteAngle = localAirline.mainRouteHeading
            airlineManager?.photoType = localAirline.shootPhotoMode
            airlineManager?.returnType = localAirline.finishAction
            // The non-null assertions require the saved JSON for the chosen type:
            // wayPointFlightList for waypoints, polygonPoints for the others.
            if (airlineManager!!.curAirlineType == 4) {
                airlineManager?.updateWaypointList(
                    getLocalWaypointsByJson(localAirline.wayPointFlightList!!), true
                )
                waypointListFragment?.setList(airlineManager!!.getLocalWaypoints())
            } else {
                airlineManager?.resetPolygonPoints(getWaypointsByJson(localAirline.polygonPoints!!))
                if (airlineManager!!.curAirlineType == 1) {
                    airlineManager?.sideOverlapTilt = localAirline.sideOverlapRateTilt
                    airlineManager?.forwardOverlapTilt = localAirline.headOverlapRateTilt

                    binding.viewTiltSelect.visibility = View.VISIBLE
                    binding.viewTiltSelect.selectIndex(1)
                    binding.viewTiltSelect.setEnable(true)
                    airlineManager?.obliquePathIndex = 0
                }
                airlineManager?.drawAirlineRoute()

                binding.viewAirlineOperation.llAirlineOperation.visibility = View.VISIBLE
            }
            airlineManager?.addNewOperationNode()

            binding.viewRouteArea.visibility = View.GONE
            binding.viewFlightInfo.tvMenuButton.text =
                resources.getString(R.string.str_upload_airline)

            val airlineName = airlineManager!!.curAirlineName
            binding.flightTitle.setTitle(airlineName, 0)
        }
    }

    /**
     * TypeToken keeps the generic element type, so Gson builds LatLng objects and not maps.
     */
    fun getWaypointsByJson(waypointsJson: String): List<LatLng> {
        val listType = object : TypeToken<List<LatLng>>() {}.type

        val gson = Gson()
        val waypointList: List<LatLng> = gson.fromJson(waypointsJson, listType)

        return waypointList
    }

    /**
     * Same as getWaypointsByJson, but for LocalWaypoint elements.
     */
    fun getLocalWaypointsByJson(waypointsJson: String): List<LocalWaypoint> {
        val listType = object : TypeToken<List<LocalWaypoint>>() {}.type
        val gson = Gson()
        val waypointList: List<LocalWaypoint> = gson.fromJson(waypointsJson, listType)
        return waypointList
    }

    /**
     * With the map full screen, a tap on the small video makes the video full screen, shows the
     * shutter and hides the take-off, land and panel buttons.
     */
    fun onVideoContainerClick() {
        Log.d(TAG, "fl_video_container click, mCurDisplay = $mCurDisplay")
        if (mCurDisplay == 0) {
            resizeMapView()
            resizeSurfaceView()
            binding.amapCommonView.bringToFront()

            binding.viewCameraShutter.visibility = View.VISIBLE
            binding.llTakeoff.visibility = View.GONE
            binding.ivLand.visibility = View.GONE
            binding.ivPanel.visibility = View.GONE

            mCurDisplay = 1
        }
    }

    /**
     * 改变地图容器大小（0：展开，1：收缩）
     */
    fun resizeMapView() {
        // 申明控件属性对象
        if (mCurDisplay == 0) {
            // Map full screen: it shrinks with no animation time to 208×120 dp, 36 dp from the
            // left and 20 dp from the bottom, with 8 dp rounded corners.
            val animation = ResizeAnimation(
                binding.amapCommonView,
                DisplayUtil.getWindowsWidth(this),
                DisplayUtil.getWindowsHeight(this),
                DisplayUtil.dip2px(this, 208f),
                DisplayUtil.dip2px(this, 120f),
                DisplayUtil.dip2px(this, 36f),
                DisplayUtil.dip2px(this, 20f),
                0
            )
            binding.amapCommonView.startAnimation(animation)
            ViewUtils.setRadius(
                binding.amapCommonView,
                DisplayUtil.dip2px(this, 8f)
            )
            binding.amapCommonView.setSmallLayout()
        } else {
            // Video full screen: the map grows back to the window size over 300 ms, with square
            // corners.
            val animation = ResizeAnimation(
                binding.amapCommonView,
                DisplayUtil.dip2px(this, 208f),
                DisplayUtil.dip2px(this, 120f),
                DisplayUtil.getWindowsWidth(this),
                DisplayUtil.getWindowsHeight(this),
                0,
                0,
                300
            )
            binding.amapCommonView.startAnimation(animation)
            ViewUtils.setRadius(
                binding.amapCommonView,
                DisplayUtil.dip2px(this, 0f)
            )
            binding.amapCommonView.setMainLayout()
        }
    }

    /**
     * 改变视频容器大小（0：收缩，1：展开）
     */
    fun resizeSurfaceView() {
        // 申明控件属性对象
        if (mCurDisplay == 1) {
            // Video full screen: it shrinks at once to the small window with a rounded black
            // background.
            val animation = ResizeAnimation(
                binding.flVideoContainer,
                DisplayUtil.getWindowsWidth(this),
                DisplayUtil.getWindowsHeight(this),
                DisplayUtil.dip2px(this, 208f),
                DisplayUtil.dip2px(this, 120f),
                DisplayUtil.dip2px(this, 36f),
                DisplayUtil.dip2px(this, 20f),
                0
            )
            binding.flVideoContainer.startAnimation(animation)
            binding.flVideoContainer.background =
                ContextCompat.getDrawable(this, R.drawable.shape_bg_black_corner_8)

            ViewUtils.setRadius(
                binding.flVideoContainer,
                DisplayUtil.dip2px(this, 8f)
            )

        } else {
            // Map full screen: the video grows over 300 ms to the window size with a plain black
            // background.
            val animation = ResizeAnimation(
                binding.flVideoContainer,
                DisplayUtil.dip2px(this, 208f),
                DisplayUtil.dip2px(this, 120f),
                DisplayUtil.getWindowsWidth(this),
                DisplayUtil.getWindowsHeight(this),
                0,
                0,
                300
            )
            binding.flVideoContainer.startAnimation(animation)
            binding.flVideoContainer.background =
                ContextCompat.getDrawable(this, R.color.black)

            ViewUtils.setRadius(
                binding.flVideoContainer,
                DisplayUtil.dip2px(this, 0f)
            )
        }
    }

    /**
     * 每秒在主线程执行一次飞行定时任务
     */
    fun startFlyingTask() {
        // Any earlier timer is shut down, so only one ticks. Each tick, once per second after a
        // one-second delay, runs checkPilotIndexAndSetSpendTime on the main thread.
        if (flyingExecutor != null && !flyingExecutor!!.isShutdown) {
            flyingExecutor!!.shutdown()
            flyingExecutor = null
        }
        // 创建具有单个线程的线程池
        flyingExecutor = Executors.newSingleThreadScheduledExecutor()

        // 定义定时任务
        flyingExecutor!!.scheduleAtFixedRate({
            // 启动协程
            lifecycleScope.launch(Dispatchers.Main) {
                // 这里是定时任务的具体内容
                checkPilotIndexAndSetSpendTime()
            }
        }, 1000, 1000, TimeUnit.MILLISECONDS)
    }

    /**
     * Called from onDestroy so the timer does not post into a destroyed screen.
     */
    private fun stopFlyingTask() {
        if (flyingExecutor != null && !flyingExecutor!!.isShutdown) {
            flyingExecutor!!.shutdown()
            flyingExecutor = null
        }
    }

    /**
     * 设置已飞时间
     */
    fun setSpendTime() {
        // Shows the milliseconds since the selected pilot's startFlyTime.
        val now = System.currentTimeMillis()
        if (mPilotIndex < 0 || mPilotIndex >= pilotList.size) {
            Log.e(TAG, "setSpendTime mPilotIndex = $mPilotIndex, pilotList.size = ${pilotList.size}")
            return
        }
        binding.flightTitle.setUsedTime(now - pilotList[mPilotIndex].startFlyTime)
    }

    /**
     * When the UAV is already flying at start-up, recovery mode is set and the mission list is
     * requested. The download callbacks then rebuild the flight view.
     */
    private fun checkUavStatus() {
        if (!uavControlProxy!!.isUavFlying()) {
            return;
        }
        isAppRecovery = true
        downloadMission()
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.amapCommonView.onDestroy()
        binding.player.onDestroy()
        stopFlyingTask()
        unRegisterEventBus()
        mTextToSpeech?.stop()
        mTextToSpeech?.shutdown()

        // Stops the recorder loop, which exits after its current one-second sleep.
        keepAirlineDataAlive = false
    }

    /**
     * Every 20 ms, runs advanceUploadProgress on the main thread. Any previous ticker is shut down
     * first.
     */
    private fun startTask() {
        scheduledThreadPoolExecutor?.let {
            if (!it.isShutdown) {
                it.shutdown()
                scheduledThreadPoolExecutor = null
            }
        }
        scheduledThreadPoolExecutor = Executors.newSingleThreadScheduledExecutor().apply {
            scheduleAtFixedRate({
                lifecycleScope.launch(Dispatchers.Main) {
                    advanceUploadProgress()
                }
            }, 20, 20, TimeUnit.MILLISECONDS)
        }
    }

    /**
     * Shuts down the 20 ms ticker if it is running.
     */
    fun stopTask() {
        scheduledThreadPoolExecutor?.let {
            if (!it.isShutdown) {
                it.shutdown()
                scheduledThreadPoolExecutor = null
            }
        }
    }

    private fun initVideoPlayer() {
        // The stream address is the system property pilotpro.rtmp.url, or a built-in default. A
        // failed start is only logged, and detection is not attached.
        val rtmpAddress = System.getProperty("pilotpro.rtmp.url", "rtmp://172.16.100.168:1935/live/")
        try {
            binding.player.play(rtmpAddress)
            detectionProxy?.let {
                binding.player.initDetection(it)
            }
            binding.player.visibility = View.VISIBLE
            //圆角画面
            val flVideoContainer = binding.flVideoContainer
            ViewUtils.setRadius(flVideoContainer, DisplayUtil.dip2px(this, 8f))
        } catch (ex: IOException) {
            Log.e(TAG, "播放失败")
        }
    }

    /**
     * Capture is 44100 Hz stereo 16-bit PCM with inputSamples 2.
     */
    private fun initMicPusherParam() {
        val sampleRate = 44100
        val inChannelConfig = AudioFormat.CHANNEL_IN_STEREO
        val audioFormat = AudioFormat.ENCODING_PCM_16BIT
        val inputSamples = 2
        val param = AudioParam(sampleRate, inChannelConfig, audioFormat, inputSamples)
        micPusher = MicPusher(this, param)
    }

    /**
     * Registration checks first, so repeated calls do not register this activity twice.
     */
    private fun registerEventBus() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    private fun unRegisterEventBus() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * A push start shows the record icon. popStopPushDialog hides it again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: StartPushRTMPEvent) {
        binding.ivRecord.visibility = View.VISIBLE
    }

    /**
     * Switches the player to the URL in the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: StartPullEvent) {
        val rtmpAddress = event.url
        Log.e(TAG, "Now Pulling Url: $rtmpAddress")
        binding.player.play(rtmpAddress)
    }

    /**
     * Once per second, every pilot with missionType 1 or 2 and a non-zero airlineDataId gets a
     * FlightData row. The pilot's AirlineData is then updated: duration, highest height and
     * mileage.
     */
    private fun initAirlineDataRecorder() {
        keepAirlineDataAlive = true
        //存放飞行数据
        GlobalThreadPools.getInstance().execute {
            while (keepAirlineDataAlive) {
                // Iterates over a copy taken under the list's lock, so updatePilotList can change
                // the list while rows are written.
                val pilots = synchronized(pilotList) { ArrayList(pilotList) }
                for (pilot in pilots) {
                    if (pilot.missionType != 1 && pilot.missionType != 2) {
                        continue
                    }
                    if (pilot.airlineDataId == 0L) {
                        continue
                    }
                    // frame counts the samples. The loop runs about once a second, so timeLength
                    // of 90 means about 90 samples.
                    pilot.frame += 1
                    val current = LatLng(pilot.flightData.latitude.toDouble(), pilot.flightData.longitude.toDouble())
                    val flightHeight = pilot.flightData.flightHeight
                    val flightData = FlightData().apply {
                        airlineDataId = pilot.airlineDataId
                        frameId = pilot.frame
                        latitude = pilot.latitude
                        longitude = pilot.longitude
                        yaw = pilot.yaw
                        pitch = pilot.pitch
                        roll = pilot.roll
                        uavStatus = pilot.uavStatus
                        uavMainMode = pilot.uavMainMode
                        uavSubMode = pilot.uavSubMode
                        uavBattery = pilot.uavBattery
                        satellite = pilot.satellite
                        flightDistance = pilot.flightDistance
                        distanceSpeed = pilot.distanceSpeed
                        this.flightHeight = pilot.flightHeight
                        heightSpeed = pilot.heightSpeed
                        gcsLat = this@FlightActivity.gcsLat
                        gcsLon = this@FlightActivity.gcsLon
                        waypointPos = pilot.waypointPos
                    }
                    val index = airlineDao?.insertFlightData(flightData)
                    val airlineData = airlineDao?.queryAirlineDataById(pilot.airlineDataId)
                    airlineData?.timeLength = pilot.frame
                    // An AirlineData row without an airlineId takes the pilot's airlineId once one
                    // is known, and its missionType is set to 1.
                    var needFresh = airlineData?.airlineId == 0L
                    if (needFresh && pilot.airlineId != 0L) {
                        airlineData!!.airlineId = pilot.airlineId
                        airlineData.missionType = 1
                    }
                    airlineData?.let {
                        if (flightHeight > it.height) {
                            it.height = flightHeight
                        }
                        val next = LatLng(pilot.latitude.toDouble(), pilot.longitude.toDouble())
                        // Mileage grows by the distance from the previous sample to the pilot's
                        // current position. When the previous sample reads (0, 0), both ends are
                        // the current point and nothing is added.
                        val lastLatLng = if (current == LatLng(0.0, 0.0)) next else current
                        it.mileage += AMapUtils.calculateLineDistance(lastLatLng, next)
                        airlineDao?.updateAirlineData(it)
                    }
                    pilot.flightData = flightData
                    if (index!! <= 0L) {
                        Log.e(TAG, "飞行数据保存失败")
                    }
                }
                // The sleep sets the one-second spacing of samples and how fast the loop ends
                // after keepAirlineDataAlive is cleared.
                Thread.sleep(1000)
            }
        }
    }

    /**
     * @return AirlineDataId
     */
    private fun startAirlineDataRecorder(pilot: PilotInfoBean, type: Int = 1): Long {
        // type 0 stops recording by resetting the pilot's fields and returns -1. Any other type
        // opens a new AirlineData row and returns its id.
        if (type == 0) {
            //不记录
            finishAirlineDataRecorder(pilot)
            return -1L
        }
        // A pilot with an airline id records as missionType 1, and one without as 2. Both values
        // pass the recorder loop's filter.
        pilot.missionType = if (pilot.airlineId > 0) 1 else 2
        val airlineData = AirlineData().apply {
            deviceNo = pilot.deviceSerialNo
            timestamp = System.currentTimeMillis()
            date = DateUtils.getCurrentTime("yyyy.MM.dd")
            missionType = pilot.missionType
            airlineId = pilot.airlineId
            location = this@FlightActivity.location
            vehicleType = pilot.pilotType
        }
        // The inserted row id becomes the pilot's airlineDataId. The loop starts writing
        // FlightData for the pilot once this id is non-zero.
        val index = airlineDao?.insertAirlineData(airlineData)!!
        if (index > 0L) {
            Log.e(TAG, "航线数据保存成功")
        } else {
            Log.e(TAG, "航线数据保存失败")
        }
        pilot.airlineDataId = index
        return index
    }

    /**
     * 终止记录飞行数据
     */
    private fun finishAirlineDataRecorder(pilot: PilotInfoBean) {
        // Zeroing airlineDataId and missionType makes the recorder loop skip the pilot until the
        // next start.
        pilot.airlineId = 0
        pilot.missionType = 0
        pilot.airlineDataId = 0
        pilot.frame = 0
        pilot.flightData = FlightData()
        pilot.waypointPos = 0
    }

    /**
     * A single location request. The result is used only as the location text stored with new
     * flight records.
     */
    private fun initLocation() {
        LocationUtil.getOnceLocation(applicationContext,
            AMapLocationListener { aMapLocation ->
                aMapLocation?.let {
                    if (it.errorCode == 0) {
                        // Only a successful fix, errorCode 0, replaces location; otherwise it
                        // stays "-".
                        location = it.city + ", " + it.district
                    }
                }
            })
    }

    fun recoverAirline(pilot: PilotInfoBean) {
        if (mPilotIndex < 0 || mPilotIndex >= pilotList.size) {
            Log.e(TAG, "recoverAirline mPilotIndex = $mPilotIndex, pilotList.size = ${pilotList.size}")
            return
        }
        // If the mode cannot be read, the fixed fallback text is used, so the recovery check below
        // does not match.
        val mode = uavControlProxy?.getCustomMode(pilot.uavMainMode, pilot.uavSubMode) ?: "未知模式"

        //飞行，但任务号丢失
        if (pilot.airlineId == 0L && mode == "任务模式") {
            // The saved airline for the selected UAV supplies the airline id when the pilot is
            // flying a mission without one. This id is picked up by later FlightData updates.
            val airline = airlineManager?.getAirlineInfoByDeviceNo(pilotList[mPilotIndex].deviceSerialNo)
            if (airline != null) {
                val airlineId = airline.airlineId
                pilot.airlineId = airlineId
            }
        }
    }

    /**
     * Engine names are logged for diagnosis. Language setup happens later in onInitListener.
     */
    private fun initTTS() {
        mTextToSpeech = TextToSpeech(this, onInitListener)
        val ttsEngines: List<TextToSpeech.EngineInfo> = mTextToSpeech!!.engines
        for (ttsEngine in ttsEngines) {
            Log.e(TAG, "TTS Engine: " + ttsEngine.name + "-" + ttsEngine.label)
        }
    }

    /**
     * 初始化航点列表
     */
    private fun initWaypointListFragment() {
        // The fragment's edits go back to the manager as a clone of its list, so the two never
        // share one list object. Only onDataChanged passes false to updateWaypointList.
        val bundle = Bundle()
        waypointListFragment = WaypointListFragment.newInstance(bundle)
        waypointListFragment?.addOnWaypointListChangedListener(object :
            WaypointListFragment.WaypointListChangedListener {
            override fun onDataChanged() {
                Log.e(TAG, "WaypointListFragment onDataChanged")
                val list = waypointListFragment!!.getList().clone() as ArrayList<LocalWaypoint>
                airlineManager?.updateWaypointList(list, false)
            }

            override fun onLatLngChanged() {
                Log.e(TAG, "WaypointListFragment onLatLngChanged")
                val list = waypointListFragment!!.getList().clone() as ArrayList<LocalWaypoint>
                airlineManager?.updateWaypointList(list, true)
            }

            override fun onDeleted() {
                Log.e(TAG, "WaypointListFragment onDeleted")
                val list = waypointListFragment!!.getList().clone() as ArrayList<LocalWaypoint>
                airlineManager?.updateWaypointList(list, true)
            }
        })
    }

    /**
     * The list fragment is created lazily, then shown or added to its container. It is always
     * emptied afterwards, so callers refill it with setList.
     */
    private fun popWaypointListFragment() {
        //懒加载
        if (waypointListFragment == null) {
            initWaypointListFragment()
        }
        waypointListFragment?.let {
            if (it.isAdded) {
                supportFragmentManager
                    .beginTransaction()
                    .show(it)
                    .commitAllowingStateLoss()
            } else {
                supportFragmentManager
                    .beginTransaction()
                    .add(R.id.fl_waypoint_list_container, it)
                    .commitAllowingStateLoss()
            }
        }
        waypointListFragment?.removeAll()
    }

    /**
     * Hides the list without removing it, so its listeners stay attached.
     */
    private fun hideWaypointListFragment() {
        waypointListFragment?.let {
            supportFragmentManager
                .beginTransaction()
                .hide(it)
                .commitAllowingStateLoss()
        }
    }

    /**
     * 播放大小变化动画
     *
     */
    inner class ResizeAnimation
        (
        private val mView: View, private val mFromWidth: Int, private val mFromHeight: Int,
        private val mToWidth: Int, private val mToHeight: Int,
        private val mMarginLeft: Int,
        private val mMarginBottom: Int,
        private val mDuration: Long
    ) : Animation() {

        // Width and height are interpolated between the from and to sizes on each frame. A
        // duration of 0 jumps straight to the end size.
        init {
            duration = mDuration
        }

        override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
            // 根据 interpolatedTime 来计算插值
            val height = (mToHeight - mFromHeight) * interpolatedTime + mFromHeight
            // Sizes move linearly: from 1000 to 200 px at interpolatedTime 0.5 gives 600.
            val width = (mToWidth - mFromWidth) * interpolatedTime + mFromWidth

            // 更新 view 的 LayoutParams
            val p = mView.layoutParams as ConstraintLayout.LayoutParams
            p.height = height.toInt()
            p.width = width.toInt()

            p.leftMargin = mMarginLeft
            p.bottomMargin = mMarginBottom

            // 0 is ConstraintLayout's parent id, so the view is pinned to the parent's start and
            // bottom, and the margins place it there.
            p.startToStart = 0
            p.bottomToBottom = 0

            // 通知 view 重新布局
            mView.layoutParams = p
        }
    }

    /**
     * The small-window sizes and duration match the values passed to ResizeAnimation. The layer
     * and display numbers are the values stored in mCurWindowLayer and mCurDisplay.
     */
    companion object {
        const val WINDOW_LAYER_SCHEME_AIRLINE = 1
        const val SMALL_WINDOW_SIZE_WIDTH = 208f
        const val SMALL_WINDOW_SIZE_HEIGHT = 120f
        const val SMALL_WINDOW_MARGIN_BOTTOM = 20f
        const val SMALL_WINDOW_MARGIN_LEFT = 36f
        const val WINDOW_LAYER_READY_TO_TAKE_OFF = 2
        const val DURATION_TIME = 300L
        const val WINDOW_LAYER_NORMAL = 0
        const val WINDOW_LAYER_FLYING = 3
        const val DISPLAY_TYPE_MAP = 0
        const val DISPLAY_TYPE_VIDEO = 1

    }


}
