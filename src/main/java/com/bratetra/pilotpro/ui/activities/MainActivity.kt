/*
 * The home screen of the pilot app shows whether a vehicle link is up, how many vehicles are known
 * and which one is selected, and routes the main button to link guide or vehicle selection. Link
 * state comes from a UavControlProxy and the application's MultiLinkManager; a vehicle-list
 * listener and onResume re-run initVehicleStatusView so the view follows changes. On first launch
 * without location permission, an explanation popup is shown and the system request fires when it
 * closes. A granted permission leads to a one-shot location fix, which starts a weather request
 * whose LiveData result fills the weather window.
 */
package com.bratetra.pilotpro.ui.activities

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.annotation.RequiresApi
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationListener
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.XPopupCallback
import com.bratetra.common.base.BaseVMActivity
import com.bratetra.common.util.DisplayUtil
import com.bratetra.lib_amap.utils.LocationUtil
import com.bratetra.lib_mavlink.MultiLinkManager
import com.bratetra.lib_mavlink.vehicle.VehicleCallbacks
import com.bratetra.network.bean.resultBean.WeatherResultBean
import com.bratetra.network.viewmodel.WeatherViewModel
import com.bratetra.pilotpro.PilotApplication
import com.bratetra.pilotpro.R
import com.bratetra.pilotpro.databinding.ActivityMainBinding
import com.bratetra.pilotpro.manager.uav.MavlinkImpl
import com.bratetra.pilotpro.manager.uav.UavControlProxy
import com.bratetra.pilotpro.ui.fragment.HomeMenuFragment
import com.bratetra.pilotpro.ui.pop.PermissionDescriptionPop
import com.bratetra.pilotpro.ui.pop.PrivatePolicyWebPop
import com.bratetra.pilotpro.utils.BlurUtil
import com.bratetra.pilotpro.utils.MMKVUtils
import com.tbruyelle.rxpermissions2.RxPermissions
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

class MainActivity : BaseVMActivity(), View.OnClickListener {

    /**
     * The layout is inflated and set as content on first access, so the first use of binding
     * (initListener in initView) must come before any view is touched; the lifecycle owner lets
     * LiveData bound in the layout update.
     */
    val binding by lazy {
        DataBindingUtil.setContentView<ActivityMainBinding>(this, R.layout.activity_main)
            .apply {
                lifecycleOwner = this@MainActivity
            }
    }

    /**
     * Assigned in initView; onResume, onDestroy and initVehicleStatusView all read it, so initView
     * must run before them.
     */
    lateinit var vehicleManager: MultiLinkManager
    /**
     * Created on first popMenuFragment and kept afterwards, so hiding and re-showing reuse one
     * instance.
     */
    var menuFragment: HomeMenuFragment? = null
    var permissionDescriptionPop: PermissionDescriptionPop? = null
    var privatePolicyWebPop: PrivatePolicyWebPop? = null

    //天气查询
    val weatherViewModel: WeatherViewModel by viewModels()

    /**
     * 动态权限申请
     */
    var rxPermissions: RxPermissions? = null

    /**
     * 0 未连接，1 已连接
     */
    var status = 0

    /**
     * Null until initData runs; while null the link check in initVehicleStatusView is false and
     * the disconnected view shows.
     */
    var uavControlProxy: UavControlProxy? = null

    /**
     * Kept so onDestroy can unregister exactly the listener added in initView.
     */
    private var vehicleListener: VehicleCallbacks.VehicleListener? = null

    override fun initView() {
        ImmersionBar.with(this)
            .fullScreen(true)
            .hideBar(BarHide.FLAG_HIDE_BAR)
            .init()
        // Touches binding first, which inflates the layout before the vehicle views are set.
        initListener()

        vehicleManager = (application as PilotApplication).vehicleManager

        initVehicleStatusView()

        // Any change to the vehicle list redraws the status area through the same method used on
        // resume.
        vehicleManager.action.addVehicleListener(object : VehicleCallbacks.VehicleListener {
            override fun OnVehicleListChanged() {
                initVehicleStatusView()
            }
        }.also { vehicleListener = it })

        // Runtime permission checks only apply from API 23, so older devices skip straight past
        // location setup.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            checkPhonePermission()
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Re-captures the blurred snapshot on every focus change, so the overlay matches whichever
        // background initVehicleStatusView last chose.
        initBlur()
    }

    override fun onResume() {
        super.onResume()
        initVehicleStatusView()
    }

    override fun onDestroy() {
        // Removing the listener stops the manager from calling back into a destroyed activity.
        vehicleListener?.let { vehicleManager.action.removeVehicleListener(it) }
        super.onDestroy()
    }

    override fun initData() {
        uavControlProxy = UavControlProxy()
        uavControlProxy?.initProxy(MavlinkImpl(application))
    }

    override fun startObserve() {
        weatherViewModel.weatherData.observe(this, Observer {
            setWeatherData(it)
        })
    }

    /**
     * 初始化连接
     */
    fun initVehicleStatusView() {
        //判断是否有连接设备 (the UDP link is up from the start: a vehicle must have been heard on it)
        if (uavControlProxy?.getLinkStatus() == true && vehicleManager.action.getVehicleLists().isNotEmpty()) {
            // Link up with at least one vehicle: status 1, green icon, vehicle count and
            // current-vehicle panel shown. For example, with 3 vehicles and none selected,
            // tvUavNumber shows "3" and tvCurrentUav shows the empty-vehicle text on a grey panel.
            status = 1
            binding.ivLinkStatus.setImageResource(R.drawable.ic_home_status_green)

            //连接
            binding.rootView.setBackgroundResource(R.mipmap.bg_home)
            binding.vGrad.visibility = View.GONE
            binding.ivUav.visibility = View.GONE

            binding.llNoCommunication.visibility = View.GONE
            binding.llUavNumber.visibility = View.VISIBLE
            binding.llCurrentUav.visibility = View.VISIBLE


            binding.tvUavNumber.text = vehicleManager.action.numVehicles().toString()

            binding.tvButton.text = getString(R.string.home_choose_uav)

            //判断是否有飞机，显示选中的飞机
            val currentVehicle = vehicleManager.action.currentVehicle()
            // A selected vehicle switches to the dark background with gradient and UAV image and
            // highlights its name in a blue panel.
            if (null != currentVehicle) {
                status = 1
                binding.rootView.setBackgroundColor(Color.parseColor("#272727"))
                binding.vGrad.visibility = View.VISIBLE
                binding.ivUav.visibility = View.VISIBLE

                binding.llCurrentUav.setBackgroundResource(R.drawable.shape_bg_ff005fd0_corner_5)
                binding.tvCurrentUav.text = currentVehicle.name

                binding.tvButton.text = getString(R.string.home_choose_uav)
            } else {
                status = 1
                binding.rootView.setBackgroundResource(R.mipmap.bg_home)
                binding.vGrad.visibility = View.GONE
                binding.ivUav.visibility = View.GONE

                binding.llCurrentUav.setBackgroundResource(R.drawable.shape_bg_ff333333_corner_5)
                binding.tvCurrentUav.text = getString(R.string.home_empty_uav)

                binding.tvButton.text = getString(R.string.home_choose_uav)
            }
        } else {
            // No link or no vehicle heard: status 0 sends the main button to the link guide and
            // hides the count and current-vehicle panels.
            status = 0

            binding.rootView.setBackgroundResource(R.mipmap.bg_home)
            binding.vGrad.visibility = View.GONE
            binding.ivUav.visibility = View.GONE

            binding.ivLinkStatus.setImageResource(R.drawable.ic_home_status_red)

            binding.llNoCommunication.visibility = View.VISIBLE
            binding.llUavNumber.visibility = View.GONE
            binding.llCurrentUav.visibility = View.GONE
            binding.tvButton.text = getString(R.string.home_link_guide)
        }
    }

    fun initListener() {
        binding.rlButton.setOnClickListener(this)
        binding.ivMenu.setOnClickListener(this)
        binding.flBlur.setOnClickListener(this)
        binding.tvPrivatePolicy.setOnClickListener(this)
        binding.weatherWindow.setOnClickListener(this)
    }

    fun initMenuFragment() {
        val bundle = Bundle()
        menuFragment = HomeMenuFragment.newInstance(bundle)
    }

    /**
     * Sets a translucent dark colour first, then replaces it with a blurred bitmap of rootView, so
     * the overlay shows a blurred copy of the home screen behind the menu.
     */
    @RequiresApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    fun initBlur() {
        binding.flBlur.setBackgroundColor(Color.parseColor("#66000000"))
        val cacheBitmapFromView = BlurUtil.getCacheBitmapFromView(binding.rootView)
        binding.flBlur.background = BitmapDrawable(
            BlurUtil.rsBlur(
                this,
                cacheBitmapFromView, 25f, 1f
            )
        )
    }

    /**
     * Adds the fragment to fl_menu_container on first use and only shows it afterwards;
     * commitAllowingStateLoss lets the transaction run even after the activity's state is saved.
     */
    fun popMenuFragment() {
        if (menuFragment == null) {
            initMenuFragment()
        }

        menuFragment?.let {
            if (menuFragment?.isAdded == true) {
                supportFragmentManager.beginTransaction()
                    .setCustomAnimations(
                        R.anim.fragment_slide_right_in,
                        R.anim.fragment_slide_right_out
                    )
                    .show(it)
                    .commitAllowingStateLoss()
            } else {
                supportFragmentManager.beginTransaction()
                    .setCustomAnimations(
                        R.anim.fragment_slide_right_in,
                        R.anim.fragment_slide_right_out
                    )
                    .add(R.id.fl_menu_container, it)
                    .commitAllowingStateLoss()
            }
        }
    }

    /**
     * Hides rather than removes, keeping the fragment added for the next popMenuFragment.
     */
    fun hideMenuFragment() {
        menuFragment?.let {
            supportFragmentManager.beginTransaction()
                .setCustomAnimations(
                    R.anim.fragment_slide_right_in,
                    R.anim.fragment_slide_right_out
                )
                .hide(it)
                .commitAllowingStateLoss()
        }
    }

    /**
     * Removes only an added fragment; menuFragment stays set, so a later popMenuFragment adds the
     * same instance again.
     */
    fun removeMenuFragment() {
        menuFragment?.let {
            if (menuFragment?.isAdded == true) {
                supportFragmentManager.beginTransaction()
                    .setCustomAnimations(
                        R.anim.fragment_slide_right_in,
                        R.anim.fragment_slide_right_out
                    )
                    .remove(it)
                    .commitAllowingStateLoss()
            }
        }
    }

    /**
     * The web popup is built once and reused, sized to the full window with no status bar.
     */
    fun popPrivatePolicy() {
        if (privatePolicyWebPop == null) {
            privatePolicyWebPop = PrivatePolicyWebPop(
                this,
                "https://privacy.example/privacy.html"
            )
        }

        XPopup.Builder(this)
            .maxWidth(DisplayUtil.getWindowsWidth(this))
            .maxHeight(DisplayUtil.getWindowsHeight(this))
            .popupWidth(DisplayUtil.getWindowsWidth(this))
            .popupHeight(DisplayUtil.getWindowsHeight(this))
            .hasStatusBar(false)
            .asCustom(privatePolicyWebPop)
            .show()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // status is set only by initVehicleStatusView, so the button target follows the last
            // status redraw.
            R.id.rl_button -> when (status) {
                0 -> {
                    startActivity(Intent(this, LinkGuideActivity::class.java))
                }
                1 -> {
                    startActivity(Intent(this, VehicleSelectionActivity::class.java))
                }
                2 -> {
                    startActivity(Intent(this, FlightActivity::class.java))
                }
            }
            // The blur overlay and the menu open together; tapping the overlay closes both.
            R.id.iv_menu -> {
                binding.flBlur.visibility = View.VISIBLE
                popMenuFragment()
            }
            R.id.fl_blur -> {
                binding.flBlur.visibility = View.GONE
                hideMenuFragment()
            }
            R.id.tv_private_policy -> {
                popPrivatePolicy()
            }
            R.id.weather_window -> {
                startActivity(Intent(this, WeatherActivity::class.java))
            }
        }
    }

    /**
     * With both location permissions already held, location starts at once; otherwise the
     * explanation popup appears only if the persisted flag is still unset.
     */
    fun checkPhonePermission() {
        rxPermissions = RxPermissions(this)
        if (rxPermissions?.isGranted(Manifest.permission.ACCESS_COARSE_LOCATION) == true
            && rxPermissions?.isGranted(Manifest.permission.ACCESS_FINE_LOCATION) == true
        ) {
            initLocation()
        } else {
            //第一次授予
            if (!MMKVUtils.isPermissionSet()) {
                popPermissionDescription()
                // The flag is saved as soon as the popup is shown, so later launches without
                // permission show neither the explanation nor the system request.
                MMKVUtils.setPermissionSet(true)
            }
        }
    }

    /**
     * 获取定位信息
     */
    fun initLocation() {
        // One-shot fix: only a result with errorCode 0 updates the address, district and weather;
        // a null or failed result leaves the screen unchanged.
        LocationUtil.getOnceLocation(this, object : AMapLocationListener {
            override fun onLocationChanged(location: AMapLocation?) {
                if (location != null) {
                    if (location.errorCode == 0) {
                        //解析定位结果
                        binding.tvLocation.text = location.address

                        binding.weatherWindow.setArea(location.district)

                        // The weather call runs on the IO dispatcher; its result reaches
                        // setWeatherData through the weatherData observer set up in startObserve.
                        lifecycleScope.launch(Dispatchers.IO) {
                            weatherViewModel.getWeatherData(location.latitude, location.longitude)
                        }
                    }
                }
            }
        })
    }

    fun popPermissionDescription() {
        permissionDescriptionPop = PermissionDescriptionPop(this)
        // offsetX centres a 316dp-wide popup horizontally: on a 1080px window at density 3, 540 -
        // 948 / 2 = 66px from the left; the popup is destroyed on dismiss.
        XPopup.Builder(this)
            .offsetX(DisplayUtil.getWindowsWidth(this) / 2 - DisplayUtil.dip2px(this, 316f) / 2)
            .offsetY(DisplayUtil.dip2px(this, 32f))
            .dismissOnTouchOutside(true)
            .hasShadowBg(false)
            .hasStatusBar(false)
            .isDestroyOnDismiss(true)
            .setPopupCallback(object : XPopupCallback {
                override fun onCreated(popupView: BasePopupView?) {
                }

                override fun beforeShow(popupView: BasePopupView?) {
                }

                override fun onShow(popupView: BasePopupView?) {
                }

                @SuppressLint("CheckResult")
                override fun onDismiss(popupView: BasePopupView?) {
                    // The system permission prompt is requested only after the explanation popup
                    // closes, so the user reads it first.
                    rxPermissions?.let {
                        it.request(
                            Manifest.permission.ACCESS_COARSE_LOCATION,
                            Manifest.permission.ACCESS_FINE_LOCATION,
                        )?.subscribe { granted ->
                            permissionDescriptionPop?.dismiss()
                            // A denied result does nothing further; location and weather stay
                            // empty.
                            if (granted) {
                                initLocation()
                            }
                        }
                    }
                }

                override fun beforeDismiss(popupView: BasePopupView?) {
                }

                // Returning false leaves back-key handling to XPopup's default behaviour.
                override fun onBackPressed(popupView: BasePopupView?): Boolean {
                    return false
                }

                override fun onKeyBoardStateChanged(popupView: BasePopupView?, height: Int) {
                }

                override fun onDrag(
                    popupView: BasePopupView?,
                    value: Int,
                    percent: Float,
                    upOrLeft: Boolean
                ) {
                }

                override fun onClickOutside(popupView: BasePopupView?) {
                }

            })
            .asCustom(permissionDescriptionPop)
            .show()
    }

    /**
     * The first hourly entry supplies the current temperature, description and icon, and the first
     * daily entry the min and max; temperatures are rounded to whole numbers, with null passed
     * through, and an empty list leaves that part of the window unchanged.
     */
    fun setWeatherData(weatherResultBean: WeatherResultBean) {
        weatherResultBean.hourly?.let {
            if (it.isNotEmpty()) {
                binding.weatherWindow.setCurrentTemp(it[0].tmp?.roundToInt())
                binding.weatherWindow.setWcDesc(it[0].wcDesc)
                binding.weatherWindow.setWcImage(it[0].wc)
            }
        }
        weatherResultBean.daily?.let {
            if (it.isNotEmpty()) {
                binding.weatherWindow.setTempRange(
                    it[0].minTmp?.roundToInt(),
                    it[0].maxTmp?.roundToInt()
                )
            }
        }
    }

    /**
     * Builds a WeChat OAuth request for the user-info scope and hands it to the WeChat app through
     * the API object.
     */
    fun requestWXLive() {
        val wxapi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false)

        val req = SendAuth.Req()
        req.scope = "snsapi_userinfo"
        // WeChat echoes this state value back in its auth response, so a handler can match the
        // reply to this request.
        req.state = "wechat_login_test"

        wxapi.sendReq(req)
    }
}
