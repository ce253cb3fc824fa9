package com.bratetra.pilotpro.ui.activities

import android.media.AudioFormat
import android.os.Bundle
import android.speech.tts.TextToSpeech
import android.util.Log
import android.view.View
import android.view.animation.Animation
import android.view.animation.Transformation
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import com.amap.api.location.AMapLocationListener
import com.amap.api.maps.AMapUtils
import com.amap.api.maps.model.LatLng
import com.bratetra.common.base.BaseVMActivity
import com.bratetra.common.util.DateUtils
import com.bratetra.common.util.DisplayUtil
import com.bratetra.common.util.GlobalThreadPools
import com.bratetra.lib_amap.utils.LocationUtil
import com.bratetra.pilotpro.R
import com.bratetra.pilotpro.database.AirlineDao
import com.bratetra.pilotpro.database.entities.AirlineData
import com.bratetra.pilotpro.database.entities.FlightData
import com.bratetra.pilotpro.jni.ffmpeg.AudioParam
import com.bratetra.pilotpro.jni.ffmpeg.MicPusher
import com.bratetra.pilotpro.manager.AirlineManager
import com.bratetra.pilotpro.manager.objectdetection.DetectionProxy
import com.bratetra.pilotpro.manager.uav.UavControlProxy
import com.bratetra.pilotpro.model.LocalWaypoint
import com.bratetra.pilotpro.model.PilotInfoBean
import com.bratetra.pilotpro.model.eventbus.StartPullEvent
import com.bratetra.pilotpro.model.eventbus.StartPushRTMPEvent
import com.bratetra.pilotpro.ui.fragment.WaypointListFragment
import com.bratetra.pilotpro.utils.ViewUtils
import java.io.IOException
import java.util.Locale
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class FlightActivity : BaseVMActivity() {

    companion object

    private val TAG: String = FlightActivity::class.java.name

    private var airlineDao: AirlineDao? = null
    private val pilotList: ArrayList<PilotInfoBean> = ArrayList()

    private var detectionProxy: DetectionProxy? = null
    private var uavControlProxy: UavControlProxy? = null
    private var airlineManager: AirlineManager? = null

    private var waypointListFragment: WaypointListFragment? = null
    private var micPusher: MicPusher? = null
    private var mPilotIndex: Int = 0
    private var scheduledThreadPoolExecutor: ScheduledExecutorService? = null
    private var flyingExecutor: ScheduledExecutorService? = null
    private var isAppRecovery = false
    private var keepAirlineDataAlive: Boolean = false
    private var mTextToSpeech: TextToSpeech? = null

    private var location: String = ""
    private var gcsLat: Float = 0f
    private var gcsLon: Float = 0f

    private fun stopFlyingTask() {
        // Nulling the reference after shutdown lets a later start create a fresh executor.
        if (flyingExecutor != null && !flyingExecutor!!.isShutdown) {
            flyingExecutor!!.shutdown()
            flyingExecutor = null
        }
    }

    /**
     * 设置已飞时间
     */
    private fun setSpendTime() {
        val now = System.currentTimeMillis()
        // mPilotIndex may point outside pilotList, for example while the list is empty, so it is
        // checked before indexing.
        if (mPilotIndex < 0 || mPilotIndex >= pilotList.size) {
            Log.e(TAG, "setSpendTime mPilotIndex = $mPilotIndex, pilotList.size = ${pilotList.size}")
            return
        }
        // Elapsed time in milliseconds since the selected pilot's startFlyTime.
        binding.flightTitle.setUsedTime(now - pilotList[mPilotIndex].startFlyTime)
    }

    private fun checkUavStatus() {
        // Throws if uavControlProxy has not been set.
        if (!uavControlProxy!!.isUavFlying) {
            return;
        }
        // Marks that the activity reattached to an aircraft already in the air before fetching its
        // mission.
        isAppRecovery = true
        downloadMission()
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.amapCommonView.onDestroy()
        binding.player.onDestroy()
        stopFlyingTask()
        unRegisterEventBus()

        // Stops the recorder loop started by initAirlineDataRecorder.
        keepAirlineDataAlive = false
    }

    private fun startTask() {
        // Any running schedule is shut down first so that repeated calls never leave two timers
        // updating the UI.
        scheduledThreadPoolExecutor?.let {
            if (!it.isShutdown) {
                it.shutdown()
                scheduledThreadPoolExecutor = null
            }
        }
        scheduledThreadPoolExecutor = Executors.newSingleThreadScheduledExecutor().apply {
            // Fires every 20 ms, about 50 updates a second; the work is posted to the main thread
            // because the timer thread may not touch views.
            scheduleAtFixedRate({
                lifecycleScope.launch(Dispatchers.Main) {
                    startTaskUpdate()
                }
            }, 20, 20, TimeUnit.MILLISECONDS)
        }
    }

    private fun stopTask() {
        scheduledThreadPoolExecutor?.let {
            if (!it.isShutdown) {
                it.shutdown()
                scheduledThreadPoolExecutor = null
            }
        }
    }

    private fun initVideoPlayer() {
        val rtmpAddress = "rtmp://172.16.100.168:1935/live/"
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

    private fun initMicPusherParam() {
        val sampleRate = 44100
        val inChannelConfig = AudioFormat.CHANNEL_IN_STEREO
        val audioFormat = AudioFormat.ENCODING_PCM_16BIT
        // With stereo 16-bit PCM at 44100 Hz one second of input is 44100 × 2 × 2 = 176400 bytes.
        val inputSamples = 2
        val param = AudioParam(sampleRate, inChannelConfig, audioFormat, inputSamples)
        micPusher = MicPusher(this, param)
    }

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

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: StartPushRTMPEvent) {
        binding.ivRecord.visibility = View.VISIBLE
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: StartPullEvent) {
        val rtmpAddress = event.url
        Log.e(TAG, "Now Pulling Url: $rtmpAddress")
        binding.player.play(rtmpAddress)
    }

    private fun initAirlineDataRecorder() {
        keepAirlineDataAlive = true
        //存放飞行数据
        GlobalThreadPools.getInstance().execute {
            // Runs on a pool thread until onDestroy clears the flag, so the loop ends on the pass
            // after that and at most one more second of data is written.
            while (keepAirlineDataAlive) {
                for (pilot in pilotList) {
                    // Only pilots with an active recording are stored: missionType 1 or 2 and a
                    // non-zero airlineDataId, both set by startAirlineDataRecorder and cleared by
                    // finishAirlineDataRecorder.
                    if (pilot.missionType != 1 && pilot.missionType != 2) {
                        continue
                    }
                    if (pilot.airlineDataId == 0L) {
                        continue
                    }
                    // One frame is written per pass and the loop sleeps one second, so frame also
                    // serves as the elapsed seconds stored in timeLength.
                    pilot.frame += 1
                    // Captures the previous frame's position and height before flightData is
                    // replaced below, so mileage is measured from the last stored frame to the
                    // current pilot position.
                    val current = LatLng(pilot.flightData.latitude, pilot.flightData.longitude)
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
                    // When the record has no airline yet but the pilot has since gained one, the
                    // record is linked to it and marked as missionType 1.
                    var needFresh = airlineData?.airlineId == 0L
                    if (needFresh && pilot.airlineId != 0L) {
                        airlineData!!.airlineId = pilot.airlineId
                        airlineData.missionType = 1
                    }
                    airlineData?.let {
                        if (flightHeight > it.height) {
                            it.height = flightHeight
                        }
                        val next = LatLng(pilot.latitude, pilot.longitude)
                        // A zero previous fix means nothing was recorded yet for this pilot, so
                        // the first segment is measured from the new point to itself and adds no
                        // mileage instead of a jump from 0,0.
                        val lastLatLng = if (current == LatLng(0.0, 0.0)) next else current
                        it.mileage += AMapUtils.calculateLineDistance(lastLatLng, next)
                        airlineDao?.updateAirlineData(it)
                    }
                    pilot.flightData = flightData
                    // Throws if airlineDao is null, since index is then null.
                    if (index!! <= 0L) {
                        Log.e(TAG, "飞行数据保存失败")
                    }
                }
                Thread.sleep(1000)
            }
        }
    }

    /**
     * @return AirlineDataId
     */
    private fun startAirlineDataRecorder(pilot: PilotInfoBean, type: Int = 1): Long {
        // Type 0 clears the pilot's recording state instead of starting one and returns -1.
        if (type == 0) {
            //不记录
            finishAirlineDataRecorder(pilot)
            return -1L
        }
        // A known airline gives missionType 1, otherwise 2; both values are what the recorder loop
        // accepts.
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
        // Throws if airlineDao is null; a non-positive index is kept as the pilot's airlineDataId,
        // which the recorder loop then still writes under.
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
        // Resetting airlineDataId and missionType to 0 is what makes the recorder loop skip this
        // pilot.
        pilot.airlineId = 0
        pilot.missionType = 0
        pilot.airlineDataId = 0
        pilot.frame = 0
        pilot.flightData = FlightData()
        pilot.waypointPos = 0
    }

    private fun initLocation() {
        LocationUtil.getOnceLocation(applicationContext,
            AMapLocationListener { aMapLocation ->
                aMapLocation?.let {
                    if (it.errorCode == 0) {
                        // Only a successful fix, errorCode 0, replaces location; otherwise it
                        // stays empty.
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
        // Falls back to "未知模式" when the proxy is null.
        val mode = uavControlProxy?.getCustomMode(pilot.uavMainMode, pilot.uavSubMode) ?: "未知模式"

        //飞行，但任务号丢失
        if (pilot.airlineId == 0L && mode == "任务模式") {
            val airline = airlineManager?.getAirlineInfoByDeviceNo(pilotList[mPilotIndex].deviceSerialNo)
            if (airline != null) {
                val airlineId = airline.airlineId
                pilot.airlineId = airlineId
            }
        }
    }

    private fun initTTS() {
        mTextToSpeech = TextToSpeech(this, onInitListener)
        // Lists the installed engines in the log; engines is read right after construction, before
        // onInitListener has run.
        val ttsEngines: List<TextToSpeech.EngineInfo> = mTextToSpeech!!.engines
        for (ttsEngine in ttsEngines) {
            Log.e(TAG, "TTS Engine: " + ttsEngine.name + "-" + ttsEngine.label)
        }
    }

    /**
     * 初始化航点列表
     */
    private fun initWaypointListFragment() {
        val bundle = Bundle()
        waypointListFragment = WaypointListFragment.newInstance(bundle)
        waypointListFragment?.addOnWaypointListChangedListener(object :
            WaypointListFragment.WaypointListChangedListener {
            override fun onDataChanged() {
                Log.e(TAG, "WaypointListFragment onDataChanged")
                // A copy is passed so that later edits to the fragment's list do not change what
                // the manager holds.
                val list = waypointListFragment!!.list.clone() as ArrayList<LocalWaypoint>
                // false here, true for position changes and deletions.
                airlineManager?.updateWaypointList(list, false)
            }

            override fun onLatLngChanged() {
                Log.e(TAG, "WaypointListFragment onLatLngChanged")
                val list = waypointListFragment!!.list.clone() as ArrayList<LocalWaypoint>
                airlineManager?.updateWaypointList(list, true)
            }

            override fun onDeleted() {
                Log.e(TAG, "WaypointListFragment onDeleted")
                val list = waypointListFragment!!.list.clone() as ArrayList<LocalWaypoint>
                airlineManager?.updateWaypointList(list, true)
            }
        })
    }

    private fun popWaypointListFragment() {
        //懒加载
        if (waypointListFragment == null) {
            initWaypointListFragment()
        }
        waypointListFragment?.let {
            // An added fragment is only shown again; adding it twice would fail.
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
        // The list is emptied each time it is shown.
        waypointListFragment?.removeAll()
    }

    private fun hideWaypointListFragment() {
        waypointListFragment?.let {
            supportFragmentManager
                .beginTransaction()
                .hide(it)
                .commitAllowingStateLoss()
        }
    }

    private val onInitListener: TextToSpeech.OnInitListener =
        TextToSpeech.OnInitListener { status ->
            if (TextToSpeech.SUCCESS == status) {
                // Runs after init, so mTextToSpeech has already been assigned by initTTS.
                val result = mTextToSpeech!!.setLanguage(Locale.CHINA)
                if (result == TextToSpeech.LANG_AVAILABLE) {
                    Log.e(TAG, "语言包无法使用")
                } else {
                    Log.e(TAG, "语音播放初始化成功")
                }
            } else {
                Log.e(TAG, "语音播放初始化失败")
                // Dropped on failure so later use can check for null.
                mTextToSpeech = null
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

        init {
            duration = mDuration
        }

        override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
            // 根据 interpolatedTime 来计算插值
            val height = (mToHeight - mFromHeight) * interpolatedTime + mFromHeight
            val width = (mToWidth - mFromWidth) * interpolatedTime + mFromWidth

            // 更新 view 的 LayoutParams
            val p = mView.layoutParams as ConstraintLayout.LayoutParams
            p.height = height.toInt()
            p.width = width.toInt()

            p.leftMargin = mMarginLeft
            p.bottomMargin = mMarginBottom

            // 0 is the parent id, so the view stays pinned to the parent's start and bottom while
            // it resizes.
            p.startToStart = 0
            p.bottomToBottom = 0

            // 通知 view 重新布局
            mView.layoutParams = p
        }
    }
}
