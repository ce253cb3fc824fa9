/*
 * A settings panel for a tilt automatic flight route. It loads initial values from the fragment
 * arguments into seek bars, toggle buttons and text, then sends the full current setting set to
 * the host through OnSettingsChangedListener whenever any control changes. Seek bar progress is
 * converted to physical values by a linear mapping in getValueByPercent and getPercentByValue.
 * Margin, overlaps and main route angle are held in fields; they are edited in a child
 * advanced-settings fragment whose callback writes them back and re-emits. The camera angle is
 * stepped by plus and minus buttons, and holding a button repeats the step through a scheduled
 * executor that posts clicks to the main thread.
 */
package com.bratetra.pilotpro.ui.fragment.airline

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.amap.api.maps.model.LatLng
import com.blankj.utilcode.util.ToastUtils
import com.welnorel.rep.dlroundmenuview.Interface.OnMenuClickListener
import com.bratetra.common.base.BaseCommonVMFragment
import com.bratetra.pilotpro.R
import com.bratetra.pilotpro.databinding.FragmentBaseTiltAirlineSettingsBinding
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

/**
 * @des 倾斜自动航线设置
 */
class TiltAirlineSettingsFragment :
    BaseCommonVMFragment<FragmentBaseTiltAirlineSettingsBinding>(R.layout.fragment_base_tilt_airline_settings) {

    /**
     * Single host callback. While it is null, every change is computed but dropped.
     */
    private var onSettingChangedListener: OnSettingsChangedListener? = null
    /**
     * 0 highlights the interval button and 1 highlights the distance button.
     */
    private var photoType: Int = 0
    /**
     * 1 highlights the return-to-launch button and 2 highlights the land-in-place button.
     */
    private var returnType: Int = 1
    private var mSideOverlap: Float = 0f//旁向重叠率
    private var mForwardOverlap: Float = 0f//航向重叠率
    /**
     * The tilt overlaps only travel to and from the advanced fragment; updateSettings does not
     * pass them to the host.
     */
    private var mSideOverlapTilt: Float = 0f
    private var mForwardOverlapTilt: Float = 0f
    private var mMargin: Int = 0
    private var mMainRouteAngle: Float = 0f//主航线角度
    /**
     * Cached advanced fragment. When it is null, the next opening builds a new one from the
     * current field values.
     */
    private var highSettingsFragment: TiltAirlineHighSettingsFragment? = null//高级设置
    /**
     * Created eagerly; startTask replaces it on each press and stopTask shuts it down and clears
     * it.
     */
    private var scheduledThreadPoolExecutor: ScheduledExecutorService? =
        Executors.newSingleThreadScheduledExecutor()

    companion object {

        //镜头角度范围（度）：-85 ~ -40
        const val CAMERA_ANGLE_MIN = -85
        const val CAMERA_ANGLE_MAX = -40


        // With null args the arguments stay unset, so initData skips every argument read.
        fun newInstance(args: Bundle? = null): TiltAirlineSettingsFragment {
            val fragment = TiltAirlineSettingsFragment()
            if (args != null) fragment.arguments = args
            return fragment
        }
    }

    override fun initView() {
    }

    override fun initData() {
        // The text is always a number followed by exactly one unit character; updateSettings and
        // setCurrentValue parse it by dropping that last character.
        binding.viewCameraAngle.tvPercent.text = "-60°"
        if (arguments != null) {
            arguments?.getString("airlineName")?.let { binding.etAirlineName.setText(it) }
        }
        if (arguments != null) {
            // A missing key yields 0 from Bundle.getInt, which selects the interval button.
            photoType = arguments?.getInt("photoType")!!
            when (photoType) {
                0 -> {
                    binding.tvPhotoEveryIntervals.enableTextViewButton(true)
                    binding.tvPhotoEveryDistance.enableTextViewButton(false)
                }
                1 -> {
                    binding.tvPhotoEveryIntervals.enableTextViewButton(false)
                    binding.tvPhotoEveryDistance.enableTextViewButton(true)
                }
            }
        }
        if (arguments != null) {
            // A missing key gives 0, which matches neither branch, so neither return button is
            // highlighted.
            returnType = arguments?.getInt("returnType")!!
            when (returnType) {
                1 -> {
                    binding.tvReturnToLaunch.enableTextViewButton(true)
                    binding.tvLandInPlace.enableTextViewButton(false)
                }
                2 -> {
                    binding.tvReturnToLaunch.enableTextViewButton(false)
                    binding.tvLandInPlace.enableTextViewButton(true)
                }
            }
        }
        if (arguments != null) {
            val cameraAngle = arguments?.getInt("cameraAngle")!!
            binding.viewCameraAngle.tvPercent.text = "${cameraAngle}°"
        }
        if (arguments != null) {
            val speed = arguments?.getInt("speed")
            // Speed covers 1..15 over progress 0..100; for example 8 m/s gives (7/14)*100 = 50.
            binding.seekBarFlySpeed.progress = getPercentByValue(speed!!, 1, 15, 100)
            binding.tvFlySpeedValue.text = "${speed}m/s"
        }
        if (arguments != null) {
            val height = arguments?.getInt("height")
            // Height covers 1..200 over 1000 steps: 100 m gives 99/199*1000 ≈ 497, and 497 maps
            // back to 199*0.497+1 ≈ 99.9, which rounds to 100.
            binding.seekBarFlyHeight.progress = getPercentByValue(height!!, 1, 200, 1000)
            binding.tvFlyHeightValue.text = "${height}m"
        }
        if (arguments != null) {
            val landSpeed = arguments?.getFloat("landSpeed")
            binding.seekBarLandSpeed.progress =
                getPercentByValue((landSpeed!! * 10).toInt(), 1, 10, 100)
            binding.tvLandSpeedValue.text = "${landSpeed}m/s"
        }
        if (arguments != null) {
            val landHeight = arguments?.getInt("landHeight")
            binding.seekBarLandHeight.progress =
                getPercentByValue(landHeight!!, 1, 200, 1000)
            binding.tvLandHeightValue.text = "${landHeight}m"
        }
        if (arguments != null) {
            mSideOverlap = arguments?.getFloat("sideOverlap")!!
        }
        if (arguments != null) {
            mForwardOverlap = arguments?.getFloat("forwardOverlap")!!
        }
        if (arguments != null) {
            mSideOverlapTilt = arguments?.getFloat("sideOverlapTilt")!!
        }
        if (arguments != null) {
            mForwardOverlapTilt = arguments?.getFloat("forwardOverlapTilt")!!
        }
        if (arguments != null) {
            mMainRouteAngle = arguments?.getFloat("mainRouteAngle")!!
        }
        if (arguments != null) {
            mMargin = arguments?.getInt("margin")!!
        }
        if (arguments != null) {
            val longitude = arguments?.getDouble("longitude")!!
            // Seven decimals, formatted with the default locale.
            binding.tvLongitudeNum.text = String.format("%.7f", longitude)
        }
        if (arguments != null) {
            val latitude = arguments?.getDouble("latitude")!!
            binding.tvLatitudeNum.text = String.format("%.7f", latitude)
        }
        // Listeners are attached only after the initial progress values are set, so loading does
        // not fire onProgressChanged or updateSettings.
        initListener()
    }

    private fun initListener() {
        binding.seekBarFlyHeight.setOnSeekBarChangeListener(onSeekBarChangeListener)
        binding.seekBarFlySpeed.setOnSeekBarChangeListener(onSeekBarChangeListener)
        binding.seekBarLandSpeed.setOnSeekBarChangeListener(onSeekBarChangeListener)
        binding.seekBarLandHeight.setOnSeekBarChangeListener(onSeekBarChangeListener)
        binding.tvPhotoEveryDistance.setOnClickListener(onClickListener)
        binding.tvPhotoEveryIntervals.setOnClickListener(onClickListener)
        binding.tvReturnToLaunch.setOnClickListener(onClickListener)
        binding.tvLandInPlace.setOnClickListener(onClickListener)
        binding.ivClose.setOnClickListener(onClickListener)
        binding.etAirlineName.addTextChangedListener(textWatcher)
        binding.dlRmv.setOnMenuClickListener(onMenuListener)
        binding.ivHighSetting.setOnClickListener(onClickListener)
        binding.clHighSetting.setOnClickListener(onClickListener)

        //镜头角度加号
        binding.viewCameraAngle.ivPlus.setOnClickListener {
            setCurrentValue(
                false,
                binding.viewCameraAngle.tvPercent,
                CAMERA_ANGLE_MIN,
                CAMERA_ANGLE_MAX,
                "°"
            )
            updateSettings()
        }
        //镜头角度减号
        binding.viewCameraAngle.ivReduce.setOnClickListener {
            setCurrentValue(
                true,
                binding.viewCameraAngle.tvPercent,
                CAMERA_ANGLE_MIN,
                CAMERA_ANGLE_MAX,
                "°"
            )
            updateSettings()
        }

        // These are added alongside the click listeners above. The touch listener returns false,
        // so a normal tap still clicks, while a hold adds repeated clicks.
        binding.viewCameraAngle.ivPlus.setOnTouchListener(onTouchListener)
        binding.viewCameraAngle.ivReduce.setOnTouchListener(onTouchListener)
    }


    @SuppressLint("SetTextI18n")
    override fun startObserve() {
    }

    /**
     * 高级设置变更回调
     */
    private val onSettingsChangedListener =
        object : TiltAirlineHighSettingsFragment.OnTiltHighSettingsChangedListener {

        // Removes the child fragment and drops the cached instance.
        override fun onClose() {
            removeSettingFragment()
        }

        override fun onChanged(
            margin: Int, sideOverlap: Float, forwardOverlap: Float,
            sideOverlapTilt: Float, forwardOverlapTilt: Float, mainRouteAngle: Float
        ) {
            // Stores the advanced values first so that the updateSettings call right after reports
            // them to the host.
            mMargin = margin
            mSideOverlap = sideOverlap
            mForwardOverlap = forwardOverlap
            mSideOverlapTilt = sideOverlapTilt
            mForwardOverlapTilt = forwardOverlapTilt
            mMainRouteAngle = mainRouteAngle
            updateSettings()
        }
    }

    /**
     * SeekBar监听事件
     */
    private val onSeekBarChangeListener = object : SeekBar.OnSeekBarChangeListener {
        @SuppressLint("SetTextI18n")
        override fun onProgressChanged(p0: SeekBar?, p1: Int, p2: Boolean) {
            // Recomputes the label from the bar's progress with the same mapping as
            // updateSettings. Any progress change, user-made or not, also emits settings.
            when (p0?.id) {
                R.id.seek_bar_fly_height -> {
                    binding.tvFlyHeightValue.text =
                        "${
                            getValueByPercent(
                                binding.seekBarFlyHeight.progress,
                                1,
                                200,
                                1000
                            )
                        }m"
                }
                R.id.seek_bar_fly_speed -> {
                    binding.tvFlySpeedValue.text =
                        "${
                            getValueByPercent(
                                binding.seekBarFlySpeed.progress,
                                1,
                                15,
                                100
                            )
                        }m/s"
                }
                R.id.seek_bar_land_height -> {
                    binding.tvLandHeightValue.text =
                        "${
                            getValueByPercent(
                                binding.seekBarLandHeight.progress,
                                1,
                                200,
                                1000
                            )
                        }m"
                }
                // The mapped 1..10 is divided by 10; for example progress 100 gives 10, shown as
                // 1.0m/s.
                R.id.seek_bar_land_speed -> {
                    binding.tvLandSpeedValue.text =
                        "${
                            getValueByPercent(
                                binding.seekBarLandSpeed.progress,
                                1,
                                10,
                                100
                            ) / 10f
                        }m/s"
                }
            }
            updateSettings()
        }

        override fun onStartTrackingTouch(p0: SeekBar?) {

        }

        override fun onStopTrackingTouch(p0: SeekBar?) {

        }

    }
    private val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

        }

        override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

        }

        @SuppressLint("SetTextI18n")
        override fun afterTextChanged(p0: Editable?) {
            // Every edit to the name emits the full setting set.
            updateSettings()
        }

    }

    /**
     * 按钮点击监听事件
     */
    private val onClickListener = View.OnClickListener {
        // Each toggle sets its field, swaps which of its pair is highlighted, then emits.
        when (it?.id) {
            R.id.tv_photo_every_distance -> {
                photoType = 1
                binding.tvPhotoEveryIntervals.enableTextViewButton(false)
                binding.tvPhotoEveryDistance.enableTextViewButton(true)
                updateSettings()
            }
            R.id.tv_photo_every_intervals -> {
                photoType = 0
                binding.tvPhotoEveryIntervals.enableTextViewButton(true)
                binding.tvPhotoEveryDistance.enableTextViewButton(false)
                updateSettings()
            }
            R.id.tv_return_to_launch -> {
                returnType = 1
                binding.tvReturnToLaunch.enableTextViewButton(true)
                binding.tvLandInPlace.enableTextViewButton(false)
                updateSettings()
            }
            R.id.tv_land_in_place -> {
                returnType = 2
                binding.tvReturnToLaunch.enableTextViewButton(false)
                binding.tvLandInPlace.enableTextViewButton(true)
                updateSettings()
            }
            R.id.iv_close -> {
                // Closing is left to the host; this fragment removes nothing itself.
                onSettingChangedListener?.onClose()
            }
            R.id.iv_high_setting, R.id.cl_high_setting -> {
                popTiltHighSettingFragment()
            }
        }
    }

    /**
     * 方向菜单点击，按位置移动码回调设置
     */
    private val onMenuListener = OnMenuClickListener { index: Int ->
        if (index < 0) {
            return@OnMenuClickListener
        }
        updateSettings(index)
    }

    /**
     * 回调当前设置
     *
     * @param moveCode 位置移动码，默认 -1
     */
    fun updateSettings(moveCode: Int = -1) {
        // Every value is rebuilt from the current views and fields on each call. The argument
        // order must match OnSettingsChangedListener.onChanged.
        onSettingChangedListener?.onChanged(
            mMargin,
            getValueByPercent(binding.seekBarFlyHeight.progress, 1, 200, 1000),
            getValueByPercent(binding.seekBarFlySpeed.progress, 1, 15, 100),
            getValueByPercent(binding.seekBarLandHeight.progress, 1, 200, 1000),
            getValueByPercent(binding.seekBarLandSpeed.progress, 1, 10, 100) / 10f,
            mSideOverlap,
            mForwardOverlap,
            binding.etAirlineName.text.toString(),
            photoType,
            returnType,
            moveCode,
            mMainRouteAngle,
            binding.viewCameraAngle.tvPercent.text.toString().let {
                // Drops the last character and parses the rest; for example "-60°" gives -60.
                it.subSequence(0, it.length - 1).toString().toInt()
            }
        )
    }

    /**
     * 获取SeekBar内对应进度的值
     */
    private fun getValueByPercent(
        percent: Int,
        min: Int,
        max: Int,
        seekbarMax: Int
    ): Int {
        // Linear map from progress to value. For example progress 500 of 1000 over 1..200 gives
        // 199*0.5+1 = 100.5, which roundToInt makes 101.
        return ((max - min) * percent.toFloat() / seekbarMax + min).roundToInt()
    }

    /**
     * 通过自身值获取SeekBar内对应进度
     */
    private fun getPercentByValue(
        value: Int,
        min: Int,
        max: Int,
        seekbarMax: Int
    ): Int {
        // A value outside min..max gives progress 0, which maps back to min; for example speed 20
        // would show as 1 m/s.
        return if (value <= max && value >= min) {
            (((value - min).toFloat()) / (max - min) * seekbarMax).roundToInt()
        } else {
            0
        }
    }

    /**
     * Holds only one listener; a later call replaces the earlier one.
     */
    fun setSettingsChangedListener(onSettingChangedListener: OnSettingsChangedListener) {
        this.onSettingChangedListener = onSettingChangedListener
    }

    interface OnSettingsChangedListener {
        fun onChanged(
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
        )

        /**
         * Called from the close button so the host can dismiss this panel.
         */
        fun onClose()
    }

    /**
     * 按钮点击变色
     */
    private fun TextView.enableTextViewButton(
        enable: Boolean,
    ) {
        // The selected state gets black text on a light background; the unselected state gets
        // white text on a dark background.
        if (enable) {
            setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
            setBackgroundResource(R.drawable.shape_color_ffe4e4e4_corner_2)
        } else {
            setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
            setBackgroundResource(R.drawable.shape_color_ff494949_corner_2)
        }
    }

    /**
     * TextView增加减少
     */
    fun setCurrentValue(
        isReduce: Boolean,
        view: TextView,
        min: Int,
        max: Int,
        unit: String = "%"
    ) {
        // Parses everything but the last character, so the unit must be one character long. At an
        // inclusive bound a toast is shown and the value stays, but the text is still rewritten.
        var percent: Int = view.text.subSequence(0, view.text.length - 1).toString().toInt()
        if (isReduce) {
            if (percent <= min) {
                ToastUtils.showShort("不能小于:$min, 取值范围:$min ~ $max")
            } else {
                percent--
            }
        } else {
            if (percent >= max) {
                ToastUtils.showShort("不能大于:$max, 取值范围:$min ~ $max")
            } else {
                percent++
            }
        }
        view.text = "$percent$unit"
    }

    /**
     * Updates only the coordinate display; coordinates are not part of updateSettings.
     */
    fun setLatLng(latLng: LatLng) {
        binding.tvLongitudeNum.text = String.format("%.7f", latLng.longitude)
        binding.tvLatitudeNum.text = String.format("%.7f", latLng.latitude)
    }

    /**
     * 显示高级设置
     */
    private fun popTiltHighSettingFragment() {
        // Creates the fragment lazily, filling it from the current fields.
        if (highSettingsFragment == null) {
            initTiltHighSettingFragment()
        }
        highSettingsFragment?.let { fragment ->
            if (fragment.isAdded) {
                requireActivity().supportFragmentManager.beginTransaction()
                    .setCustomAnimations(
                        R.anim.fragment_slide_right_in,
                        R.anim.fragment_slide_right_out
                    ).show(fragment).commitAllowingStateLoss()
            } else requireActivity().supportFragmentManager.beginTransaction()
                .setCustomAnimations(
                    R.anim.fragment_slide_right_in,
                    R.anim.fragment_slide_right_out
                )
                .add(R.id.fl_high_settings_container, fragment).commitAllowingStateLoss()
        }
    }

    /**
     * 移除高级设置
     */
    private fun removeSettingFragment() {
        // Removes the fragment and clears the cache, so the next opening rebuilds it with the
        // latest field values.
        highSettingsFragment?.let { fragment ->
            if (fragment.isAdded) {
                requireActivity().supportFragmentManager.beginTransaction()
                    .setCustomAnimations(
                        R.anim.fragment_slide_right_in,
                        R.anim.fragment_slide_right_out
                    ).remove(fragment).commitAllowingStateLoss()
            }
        }
        highSettingsFragment = null
    }

    private fun initTiltHighSettingFragment() {
        // These keys match the ones initData reads from its own arguments.
        val bundle = Bundle()
        bundle.putFloat("sideOverlap", mSideOverlap)
        bundle.putFloat("forwardOverlap", mForwardOverlap)
        bundle.putFloat("sideOverlapTilt", mSideOverlapTilt)
        bundle.putFloat("forwardOverlapTilt", mForwardOverlapTilt)
        bundle.putInt("margin", mMargin)
        bundle.putFloat("mainRouteAngle", mMainRouteAngle)
        highSettingsFragment =
            TiltAirlineHighSettingsFragment.newInstance(bundle)?.apply {
                setHighSettingsChangedListener(onSettingsChangedListener)
            }
    }

    private val onTouchListener: View.OnTouchListener = object : View.OnTouchListener {
        override fun onTouch(p0: View?, p1: MotionEvent?): Boolean {
            p0?.let {
                when (p1?.action) {
                    // A press starts the repeat and a release or cancel stops it.
                    MotionEvent.ACTION_DOWN -> {
                        startTask(it)
                    }
                    MotionEvent.ACTION_UP,
                    MotionEvent.ACTION_CANCEL -> {
                        stopTask()
                    }
                }
            }
            return false
        }
    }


    /**
     * The previous executor is shut down first so that only one repeat runs at a time. The first
     * repeated click comes after 1000 ms, then every 100 ms after that.
     */
    fun startTask(view: View) {
        scheduledThreadPoolExecutor?.let {
            if (!it.isShutdown) {
                it.shutdown()
                scheduledThreadPoolExecutor = null
            }
        }
        //设置定时器
        scheduledThreadPoolExecutor = Executors.newSingleThreadScheduledExecutor()
        //执行定时器
        scheduledThreadPoolExecutor?.scheduleAtFixedRate({
            // The click is posted to the main thread through lifecycleScope, so the view work
            // stays on the UI thread. The posted click runs the button's listener, which steps the
            // angle and emits.
            lifecycleScope.launch(Dispatchers.Main) {
                view.callOnClick()
            }
        }, 1000, 100, TimeUnit.MILLISECONDS)
    }

    fun stopTask() {
        // Shutting down stops further periodic runs, and setting the field to null makes the next
        // startTask create a fresh executor.
        if (scheduledThreadPoolExecutor != null && !(scheduledThreadPoolExecutor?.isShutdown!!)) {
            scheduledThreadPoolExecutor?.shutdown()
            scheduledThreadPoolExecutor = null
        }
    }

}
