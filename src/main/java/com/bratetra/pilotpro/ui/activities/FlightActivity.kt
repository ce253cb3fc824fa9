package com.bratetra.pilotpro.ui.activities

import android.os.Bundle
import android.speech.tts.TextToSpeech
import android.util.Log
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.amap.api.maps.AMap
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.bratetra.common.base.BaseVMActivity
import com.bratetra.pilotpro.R
import com.bratetra.pilotpro.database.AirlineDao
import com.bratetra.pilotpro.databinding.ActivityFlightBinding
import com.bratetra.pilotpro.jni.ffmpeg.MicPusher
import com.bratetra.pilotpro.manager.AirlineManager
import com.bratetra.pilotpro.manager.SensorCalibrationManager
import com.bratetra.pilotpro.manager.objectdetection.DetectionProxy
import com.bratetra.pilotpro.manager.uav.UavControlProxy
import com.bratetra.pilotpro.model.PilotInfoBean
import com.bratetra.pilotpro.model.eventbus.BatteryInfoEvent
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
import com.bratetra.pilotpro.ui.widget.FlightStatusView
import com.bratetra.pilotpro.ui.widget.TiltSelectView
import com.bratetra.pilotpro.ui.widget.WaypointTipView
import com.bratetra.pilotpro.utils.MyToastUtils
import java.util.Locale
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import kotlin.math.roundToInt
import kotlinx.coroutines.launch

class FlightActivity : BaseVMActivity() {

    /**
     * initMapView is given the saved state and runs before super.onCreate; keep it first when
     * reordering setup steps.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        initMapView(savedInstanceState)
        super.onCreate(savedInstanceState)
        registerEventBus()
        initListener()
        checkUavStatus()
        // TTS is started last; speech language is set later in onInitListener once the engine
        // reports success.
        initTTS()
    }

    val TAG = FlightActivity::class.java.name

    val binding: ActivityFlightBinding by binding(R.layout.activity_flight)

    private var airlineManager: AirlineManager? = null
    private var uavControlProxy: UavControlProxy? = null
    private var detectionProxy: DetectionProxy? = null

    private lateinit var airlinePlanPop: AirlinePlanPop

    private var flightChecklistDialog: FlightChecklistDialog? = null
    private var globalSettingDialog: GlobalSettingDialog? = null
    private var batterySettingDialog: BatterySettingDialog? = null
    private var waypointListFragment: WaypointListFragment? = null
    private var aerialAirlineSettingsFragment: AerialAirlineSettingsFragment? = null
    private var tiltAirlineSettingsFragment: TiltAirlineSettingsFragment? = null
    private var importAirlinePop: ImportAirlinePop? = null

    /// airline的Pop
    private var airlineSelectPop: AirlineSelectPop? = null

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
    private var vehicleMarkerOptions: MarkerOptions? = null
    private var vehicleMarker: Marker? = null
    private var micPusher: MicPusher? = null
    private var gcsLat: Float = 0f
    private var gcsLon: Float = 0f
    private var isPanelDisplay: Boolean = false
    private val pilotList: ArrayList<PilotInfoBean> = ArrayList()
    private var mIsPilotListDisplay = true
    /**
     * -1 means no pilot is selected yet.
     */
    private var mPilotIndex = -1

    /**
     * Single-thread scheduler, so tasks run one at a time in submit order.
     */
    private var flyingExecutor: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor()
    private var isAppRecovery = false
    private val errorList: ArrayList<String> = ArrayList()
    private var airlineDao: AirlineDao? = null
    private val sensorCalibrationManager = SensorCalibrationManager()
    private val batteryInfoEvent = BatteryInfoEvent()
    private var initLocationFlag = 0
    private var progressTemp = 0

    private var mCurWindowLayer = WINDOW_LAYER_NORMAL

    private var mCurDisplay = DISPLAY_TYPE_MAP

    private lateinit var stopPushDialog: PopWindowDialog    //停止推流弹窗
    private lateinit var toCheckDialog: PopWindowDialog     //自检弹窗
    private lateinit var clearDialog: PopWindowDialog       //清空航点弹窗
    private lateinit var landDialog: PopWindowDialog    //一键降落弹窗
    private lateinit var saveDialog: PopWindowDialog    //保存航线弹窗
    private lateinit var uploadingDialog: UploadingDialog

    private var keepAirlineDataAlive = true

    private var mTextToSpeech: TextToSpeech? = null
    private var location: String = "-"
    private var takeoffFlag: Boolean = true

    private var noVehiclesBefore = true

    private var scheduledThreadPoolExecutor = Executors.newSingleThreadScheduledExecutor()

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

            // Settings are applied in a coroutine tied to the activity lifecycle, so the work is
            // cancelled when the activity is destroyed.
            lifecycleScope.launch { applyAerialChange(locationMoveCode,this@FlightActivity, margin, height,speed,landHeight,landSpeed,sideOverlap,forwardOverlap,mainRouteAngle,returnType,photoType,airlineName) }
        }
    }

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

            // Same as the aerial listener, with cameraAngle passed as well.
            lifecycleScope.launch {
            applyTiltChange(locationMoveCode,this@FlightActivity, margin, height, speed, landHeight, landSpeed, sideOverlap,
            forwardOverlap,cameraAngle,mainRouteAngle,returnType,photoType, airlineName) }
        }
    }

    private val onAirlineChangedListener = object : AirlineManager.OnAirlineChangedListener {
        override fun onAirlineChanged(distance: Float, time: Int, photos: Int) {
            Log.d(TAG, "OnAirlineChangedListener onAirlineChanged: distance = $distance, time = $time, photos = $photos")

            // Length is rounded to whole meters, e.g. 12.5 shows as "13m".
            binding.viewAirlineInfo.tvAirlineLength.text = "${distance.roundToInt()}m"
            val timeMinute: Int
            val timeSeconds: Int

            // Splits seconds into minutes and seconds for display, e.g. 125 gives "2m5s" and 45
            // gives "0m45s".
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

            // Menu stays disabled until at least one flight waypoint exists.
            if (airlineManager!!.flightWaypoints.size >= 1) {
                binding.viewFlightInfo.tvMenuButton.isEnabled = true
                // Type 4 airlines are edited point by point, so undo/redo and the waypoint
                // operation bar only show for them.
                if (airlineManager!!.curAirlineType == 4) {
                    binding.viewAirlineOperationWaypoint.llAirlineOperationWaypoint.visibility = View.VISIBLE
                    checkUndoRedoEnable()
                }
            }
        }

        override fun onOperationEnd() {
            Log.d(TAG, "OnAirlineChangedListener onOperationEnd")
            checkUndoRedoEnable()

            // Only type 4 airlines keep a waypoint list that has to be refreshed after an edit.
            if (airlineManager!!.curAirlineType == 4) {
                waypointListFragment?.setList(airlineManager!!.localWaypoints)
            }
        }

        override fun onSelectMarkerChanged() {
            // Type 4 expands the selected waypoint's details in the list; other types pass the
            // marker position to the aerial settings fragment.
            if (airlineManager!!.curAirlineType == 4) {
                waypointListFragment?.expandDetailView(airlineManager!!.selectedMarkerPos, true)
            } else {
                aerialAirlineSettingsFragment?.setLatLng(airlineManager!!.selectedMarkerLatLng)
            }
        }
    }

    private val onBtnClickListener = object : FlightStatusView.OnBtnClickListener {
        override fun onBack() {
            // Back acts by window layer. On the normal layer it drops all drone callbacks before
            // closing, so no callback reaches a finished activity.
            when (mCurWindowLayer) {
                WINDOW_LAYER_NORMAL -> {
                    uavControlProxy?.removeAllCallbacks()
                    finish()
                }

                WINDOW_LAYER_SCHEME_AIRLINE -> {
                    // With an unfinished polygon, leaving the scheme layer first asks whether to
                    // save the airline.
                    if (airlineManager!!.polygonPoints.size > 0) {
                        popSaveAirlineDialog(true)
                    } else {
                        backToNormalLayer()
                    }
                }

                WINDOW_LAYER_READY_TO_TAKE_OFF -> {
                    // From the ready-to-take-off layer it steps back to scheme editing, and falls
                    // through to the normal layer when there is no polygon to edit.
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
            // Only types 0 (aerial) and 1 (tilt) have a settings fragment; other types ignore the
            // button.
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
            // Saving needs at least one polygon point and an airline name not already in use.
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

    private val mapClickListener = AMap.OnMapClickListener { latLng ->
        handleMapClick(latLng)
    }

    private val onClickListener = View.OnClickListener { v ->
        handleViewClick(v)
    }

    private val onTiltLineSelectListener = object : TiltSelectView.OnItemSelectListener {
        override fun onSelect(index: Int) {
            // The view's index is one higher than the manager's oblique path index, e.g. item 1
            // selects path 0.
            airlineManager?.setObliquePathIndex(index - 1)
            airlineManager?.switchTiltAirline()
        }
    }

    private val onTipCloseListener = object : WaypointTipView.OnButtonClickListener {
        override fun onClose() {
            binding.viewWaypointTip.visibility = View.GONE
        }
    }

    private val onPilotSelectedListener = object : PilotSelectPop.OnDeviceSelectListener {
        override fun deviceSelect(position: Int) {
            if (mPilotIndex != position) { // 当前选中的不是原来选中的
                // Both the new position and the old index must be inside pilotList. While
                // mPilotIndex is still -1, nothing is selected yet, so a pick is only logged and
                // ignored here.
                if (position >= 0 && position < pilotList.size && mPilotIndex >= 0 && mPilotIndex < pilotList.size) { //处于合法位置
                    if (pilotList[mPilotIndex].isConnected) { //当前选中的飞手 设置未不在 被选中状态
                        pilotList[mPilotIndex].isConnected = false
                    }

                    // The drone is switched only when the previous pilot's status is not -1. The
                    // new drone then gets the airline's current height and speed, truncated to
                    // Int.
                    if (mPilotIndex != position && pilotList[mPilotIndex].pilotStatus != -1) {
                        pilotList[position].isConnected = true //设置选中状态
                        uavControlProxy?.switchCurrentUav(pilotList[position].deviceSerialNo)
                        uavControlProxy?.setFlightHeight(airlineManager!!.flightHeight.toInt())
                        uavControlProxy?.setFlightSpeed(airlineManager!!.flightSpeed.toInt())
                    }

                    // The index and the shown pilot info are updated even when the drone is not
                    // switched.
                    mPilotIndex = position //设置下表
                    setCurrentPilotInfo(pilotList[position])
                    // The screen mode follows the newly selected pilot's flying state.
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
            if (status == TextToSpeech.SUCCESS) {
                // setLanguage returns null when the engine is missing, which also fails the check
                // below and logs the message.
                val result = mTextToSpeech?.setLanguage(Locale.CHINA)
                // 是否支持该语言
                if (result != TextToSpeech.LANG_COUNTRY_AVAILABLE && result != TextToSpeech.LANG_AVAILABLE) {
                    Log.e(TAG, "该android机型暂不支持原生中文TTS")
                }
            }
        }
    }



    /**
     * Window layers are NORMAL 0, SCHEME_AIRLINE 1, READY_TO_TAKE_OFF 2 and FLYING 3; display
     * types are MAP 0 and VIDEO 1. These values are compared directly, so they must stay distinct.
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
