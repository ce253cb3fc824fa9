package com.bratetra.pilotpro.ui.activities

import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.amap.api.maps.model.LatLng
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.bratetra.common.base.BaseVMActivity
import com.bratetra.common.util.DisplayUtil
import com.bratetra.pilotpro.R
import com.bratetra.pilotpro.database.entities.LocalAirline
import com.bratetra.pilotpro.databinding.ActivityFlightBinding
import com.bratetra.pilotpro.manager.AirlineManager
import com.bratetra.pilotpro.model.LocalWaypoint
import com.bratetra.pilotpro.model.PilotInfoBean
import com.bratetra.pilotpro.ui.fragment.WaypointListFragment
import com.bratetra.pilotpro.utils.MyToastUtils
import com.bratetra.pilotpro.utils.ViewUtils
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FlightActivity : BaseVMActivity<FlightViewModel, ActivityFlightBinding>() {

    val TAG = FlightActivity::class.java.name

    var mCurWindowLayer: Int = 0  //当前窗口层级 1：航线方案

    var mCurDisplay: Int = 0 // 当前显示的窗口为0：地图或1：视频
    val pilotList = ArrayList<PilotInfoBean>()
    var mPilotIndex: Int = 0
    var airlineManager: AirlineManager? = null

    var waypointListFragment: WaypointListFragment? = null

    var flyingExecutor: ScheduledExecutorService? = null

    fun onAirlineDownloadSuccess() {
        Log.d(TAG, "onAirlineDownloadSuccess, mCurDisplay = $mCurDisplay")
        // The index is checked before use because pilotList can be empty or shorter than
        // mPilotIndex; in that case only an error is logged and the UI is left unchanged.
        if (mPilotIndex in pilotList.indices) {
            MyToastUtils.showShort(
                this@FlightActivity,
                R.drawable.ic_confirm_bg,
                pilotList[mPilotIndex].pilotName + " 航线下载成功"
            )
            mCurWindowLayer = 2
            binding.flightTitle.setFlightSettingsBtnVisible(false)
            // Type 4 is the waypoint airline and keeps its polygon; every other type clears the
            // polygon once the airline is downloaded.
            if (airlineManager!!.getCurAirlineType() != 4) {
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

            // Ends by calling backToSchemeAirline, which sets the layer back to 1, re-enables the
            // settings button and marker dragging, and resets the menu text, so several of the
            // assignments above are overwritten within this same call.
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
        Log.d(TAG, "backToSchemeAirline, mCurDisplay = $mCurDisplay")
        mCurWindowLayer = 1
        binding.flightTitle.setFlightSettingsBtnVisible(true)
        binding.ivRoute.isEnabled = false
        binding.viewFlightInfo.tvMenuButton.text = getString(R.string.str_upload_airline)

        binding.flightTitle.setTitleView(1)
        binding.flightTitle.setTitle(airlineManager!!.getCurAirlineName(), 0)

        binding.viewAirlineInfo.llAirlineInfo.visibility = View.GONE

        // Waypoint airlines (type 4) show the waypoint list panel and hide settings; all other
        // types show the operation panel and redraw the route from the polygon.
        if (airlineManager!!.getCurAirlineType() == 4) {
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

        val localAirline: LocalAirline?
        if (mPilotIndex in pilotList.indices && mPilotIndex < pilotList.size) {
            localAirline =
                airlineManager?.getAirlineInfoByDeviceNo(pilotList[mPilotIndex].deviceSerialNo)
            if (localAirline != null) {
                Log.d(TAG, "历史航线已存在")
                airlineManager?.setCurAirlineName(localAirline.airlineName)
                airlineManager?.setMargin(localAirline.margin)
                airlineManager?.setFlightHeight(localAirline.height)
                airlineManager?.setFlightSpeed(localAirline.speed)
                airlineManager?.setSideOverlap(localAirline.sideOverlapRate)
                airlineManager?.setForwardOverlap(localAirline.headOverlapRate)
                airlineManager?.setPhotoType(localAirline.shootPhotoMode)
                airlineManager?.setReturnType(localAirline.finishAction)
                // For type 4 wayPointFlightList must be non-null and for other types polygonPoints
                // must be non-null; a saved record missing the one its type needs throws here.
                if (airlineManager!!.getCurAirlineType() == 4) {
                    airlineManager?.updateWaypointList(
                        getLocalWaypointsByJson(localAirline.wayPointFlightList!!), true
                    )
                } else {
                    // Tilt overlap values are restored only for type 1; other polygon types keep
                    // whatever tilt values the manager already holds.
                    if (airlineManager!!.getCurAirlineType() == 1) {
                        airlineManager?.setSideOverlapTilt(localAirline.sideOverlapRateTilt)
                        airlineManager?.setForwardOverlapTilt(localAirline.headOverlapRateTilt)
                    }
                    airlineManager?.resetPolygonPoints(getWaypointsByJson(localAirline.polygonPoints!!))
                    airlineManager?.drawAirlineRoute()
                }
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
        if (localAirline != null) {
            // Unlike checkAndRecoveryHistoryAirline, the current airline is cleared first, and
            // landing height, landing speed and main route heading are restored too; a null record
            // leaves everything untouched.
            airlineManager?.clearAirline()
            Log.d(TAG, "历史航线已存在")
            airlineManager?.setCurAirlineName(localAirline.airlineName)
            airlineManager?.setMargin(localAirline.margin)
            airlineManager?.setFlightHeight(localAirline.height)
            airlineManager?.setFlightSpeed(localAirline.speed)
            airlineManager?.setLandHeight(localAirline.landHeight)
            airlineManager?.setLandSpeed(localAirline.landSpeed)
            airlineManager?.setSideOverlap(localAirline.sideOverlapRate)
            airlineManager?.setForwardOverlap(localAirline.headOverlapRate)
            airlineManager?.setMainRouteAngle(localAirline.mainRouteHeading)
            airlineManager?.setPhotoType(localAirline.shootPhotoMode)
            airlineManager?.setReturnType(localAirline.finishAction)
            if (airlineManager!!.getCurAirlineType() == 4) {
                airlineManager?.updateWaypointList(
                    getLocalWaypointsByJson(localAirline.wayPointFlightList!!), true
                )
                waypointListFragment?.setList(airlineManager!!.getLocalWaypoints())
            } else {
                airlineManager?.resetPolygonPoints(getWaypointsByJson(localAirline.polygonPoints!!))
                if (airlineManager!!.getCurAirlineType() == 1) {
                    airlineManager?.setSideOverlapTilt(localAirline.sideOverlapRateTilt)
                    airlineManager?.setForwardOverlapTilt(localAirline.headOverlapRateTilt)

                    binding.viewTiltSelect.visibility = View.VISIBLE
                    // Type 1 opens with tilt option 1 selected while the oblique path index is set
                    // to 0.
                    binding.viewTiltSelect.selectIndex(1)
                    binding.viewTiltSelect.setEnable(true)
                    airlineManager?.setObliquePathIndex(0)
                }
                airlineManager?.drawAirlineRoute()

                binding.viewAirlineOperation.llAirlineOperation.visibility = View.VISIBLE
            }
            airlineManager?.addNewOperationNode()

            binding.viewRouteArea.visibility = View.GONE
            binding.viewFlightInfo.tvMenuButton.text =
                resources.getString(R.string.str_upload_airline)

            val airlineName = airlineManager!!.getCurAirlineName()
            binding.flightTitle.setTitle(airlineName, 0)
        }
    }

    /**
     * Parses a JSON array of LatLng with Gson; an empty array gives an empty list, malformed JSON
     * throws a JsonSyntaxException, and the literal "null" yields null despite the non-null return
     * type.
     */
    fun getWaypointsByJson(waypointsJson: String): List<LatLng> {
        val listType = object : TypeToken<List<LatLng>>() {}.type

        val gson = Gson()
        val waypointList: List<LatLng> = gson.fromJson(waypointsJson, listType)

        return waypointList
    }

    /**
     * Same parsing rules as getWaypointsByJson, for LocalWaypoint entries.
     */
    fun getLocalWaypointsByJson(waypointsJson: String): List<LocalWaypoint> {
        val listType = object : TypeToken<List<LocalWaypoint>>() {}.type
        val gson = Gson()
        val waypointList: List<LocalWaypoint> = gson.fromJson(waypointsJson, listType)
        return waypointList
    }

    fun onVideoContainerClick() {
        Log.d(TAG, "fl_video_container click, mCurDisplay = $mCurDisplay")
        // Only acts while the map is the main view (0); swapping back from video (1) is not
        // handled here.
        if (mCurDisplay == 0) {
            // Both resize calls read mCurDisplay, so it must still be 0 here and only change to 1
            // after them; the map then shrinks and the video expands.
            resizeMapView()
            resizeSurfaceView()
            // The shrunken map is raised above the full-screen video so it stays visible as a
            // small window.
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
            // Shrinks from full window size to a 208x120 dp window offset 36 dp and 20 dp, with no
            // delay; the expand branch below uses a 300 delay, so the order of arguments is
            // from-size, to-size, offset, delay.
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
            // Radius 0 returns the corners to square for full-screen display.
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
            // The rounded black background matches the 8 dp corner radius of the small window.
            binding.flVideoContainer.background =
                ContextCompat.getDrawable(this, R.drawable.shape_bg_black_corner_8)

            ViewUtils.setRadius(
                binding.flVideoContainer,
                DisplayUtil.dip2px(this, 8f)
            )

        } else {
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
        // A still-running executor is shut down before a new one is made, so repeated calls never
        // leave two timers firing the tick at once.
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
                runFlyingTask(this@FlightActivity)
            }
        }, 1000, 1000, TimeUnit.MILLISECONDS)
    }
}
