/*
 * Lets the user edit an aerial route's settings: flight and landing height and speed, photo mode,
 * return mode and name. It pushes a full snapshot of them to a registered listener after every
 * change. initData reads the starting values from the fragment arguments and turns them into
 * slider positions with getPercentByValue. The slider, text and click listeners then turn
 * positions back into values with getValueByPercent and call updateSettings. Margin, overlaps and
 * main route angle are not edited here; they sit in fields that a lazily built child high-settings
 * fragment fills through its callback.
 */
package com.bratetra.pilotpro.ui.fragment.airline

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.amap.api.maps.model.LatLng
import com.welnorel.rep.dlroundmenuview.Interface.OnMenuClickListener
import com.bratetra.common.base.BaseCommonVMFragment
import com.bratetra.pilotpro.R
import com.bratetra.pilotpro.databinding.FragmentBaseAerialAirlineSettingsBinding
import kotlin.math.roundToInt

/**
 * Every value it reports is read back from the views or the fields below at the moment
 * updateSettings runs.
 */
class AerialAirlineSettingsFragment : BaseCommonVMFragment<FragmentBaseAerialAirlineSettingsBinding>(R.layout.fragment_base_aerial_airline_settings) {
    /**
     * 高级设置视图
     */
    private var highSettingsFragment: AerialAirlineHighSettingsFragment? = null

    /**
     * 高级设置中的边距
     */
    private var mMargin: Int = 0

    /**
     * 旁向重叠率
     */
    private var mSideOverlap = 0f

    /**
     * Forward overlap, set from the "forwardOverlap" argument or the high-settings callback, and
     * only passed through to the listener here.
     */
    private var mForwardOverlap = 0f

    //主航线角度
    private var mMainRouteAngle = 0f

    /**
     * 拍照模式：默认定时拍摄
     */
    private var photoType = 0

    /**
     * 返航模式：默认返航发射点
     */
    private var returnType = 1

    /**
     * Receives every snapshot from updateSettings and the close request; while it is null, changes
     * still update the views but are reported to no one.
     */
    private var onSettingChangedListener: OnSettingsChangedListener? = null

    /**
     * Shared by all four sliders; fromUser is not checked, so changes made from code also reach
     * updateSettings once this listener is attached.
     */
    private val onSeekBarChangeListener = object : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            when (seekBar?.id) {
                // Progress 0..1000 maps to 1..200 m; e.g. 500 gives 199*500/1000 + 1 = 100.5,
                // rounded to 101 m.
                R.id.seek_bar_fly_height -> {
                    binding.tvFlyHeightValue.text =
                        getValueByPercent(
                            binding.seekBarFlyHeight.progress,
                            1,
                            200,
                            1000
                        ).toString() + "m"
                }
                // Progress 0..100 maps to 1..15 m/s; e.g. 50 gives 14*50/100 + 1 = 8 m/s.
                R.id.seek_bar_fly_speed -> {
                    binding.tvFlySpeedValue.text =
                        getValueByPercent(
                            binding.seekBarFlySpeed.progress,
                            1,
                            15,
                            100
                        ).toString() + "m/s"
                }
                // Landing speed is held in tenths: progress 50 gives 9*50/100 + 1 = 5.5, rounded
                // to 6, then divided by 10 for 0.6 m/s, so the range is 0.1 to 1.0 m/s.
                R.id.seek_bar_land_speed -> {
                    binding.tvLandSpeedValue.text =
                        (getValueByPercent(
                            binding.seekBarLandSpeed.progress,
                            1,
                            10,
                            100
                        ) / 10f).toString() + "m/s"
                }
                // Same 1..200 m over 0..1000 mapping as flight height.
                R.id.seek_bar_land_height -> {
                    binding.tvLandHeightValue.text =
                        getValueByPercent(
                            binding.seekBarLandHeight.progress,
                            1,
                            200,
                            1000
                        ).toString() + "m"
                }
                else -> {
                }
            }
            // Runs for every bar id after the label is written, and sends all values, not only the
            // one that moved.
            updateSettings()
        }

        override fun onStartTrackingTouch(seekBar: SeekBar?) {
        }

        override fun onStopTrackingTouch(seekBar: SeekBar?) {
        }

    }

    /**
     * Only afterTextChanged is used, so each edit of the route name sends a fresh snapshot
     * carrying the new text.
     */
    private val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable?) {
            updateSettings()
        }

    }

    /**
     * Each mode button sets its field, restyles its pair so exactly one looks selected, and
     * reports the change; close and high settings only hand off.
     */
    @SuppressLint("NonConstantResourceId")
    private val onClickListener = View.OnClickListener {
        when (it?.id) {
            R.id.tv_photo_every_intervals -> {
                photoType = 0
                binding.tvPhotoEveryIntervals.enableTextViewButton(true)
                binding.tvPhotoEveryDistance.enableTextViewButton(false)
                updateSettings()
            }
            R.id.tv_photo_every_distance -> {
                photoType = 1
                binding.tvPhotoEveryIntervals.enableTextViewButton(false)
                binding.tvPhotoEveryDistance.enableTextViewButton(true)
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
                // Only forwarded; closing this panel is left to the listener.
                onSettingChangedListener?.onClose()
            }
            // Both the icon and its surrounding layout open the same child panel.
            R.id.iv_high_setting, R.id.cl_high_setting -> {
                popAerialHighSettingFragment()
            }
            else -> {
            }
        }
    }
    /**
     * Copies the child's four values into the fields, which updateSettings reports together with
     * the current slider values; the child's close drops it through removeSettingFragment.
     */
    private val onAerialHighSettingsChangedListener =
        object : AerialAirlineHighSettingsFragment.OnAerialHighSettingsChangedListener {
            override fun onChanged(
                margin: Int,
                sideOverlap: Float,
                forwardOverlap: Float,
                mainRouteAngle: Float
            ) {
                mMargin = margin
                mSideOverlap = sideOverlap
                mForwardOverlap = forwardOverlap
                mMainRouteAngle = mainRouteAngle
                updateSettings()
            }

            override fun onClose() {
                removeSettingFragment()
            }

        }

    /**
     * The receiver gets every value on each call rather than only the changed one.
     */
    interface OnSettingsChangedListener {
        fun onChanged(
            margin: Int,
            flyHeight: Int,
            flySpeed: Int,
            landHeight: Int,
            landSpeed: Float,
            sideOverlap: Float,
            forwardOverlap: Float,
            airlineName: String,
            photoType: Int,
            returnType: Int,
            locationMoveCode: Int,
            mainRouteAngle: Float
        )

        fun onClose()
    }

    /**
     * Rebuilds all values from the current slider positions with the same ranges as the labels.
     * locationMoveCode defaults to -1 and carries a menu position only when called from the round
     * menu.
     */
    fun updateSettings(locationMoveCode: Int = -1) {
        onSettingChangedListener?.onChanged(
            mMargin,
            getValueByPercent(
                binding.seekBarFlyHeight.progress, 1, 200, 1000
            ),
            getValueByPercent(
                binding.seekBarFlySpeed.progress, 1, 15, 100
            ),
            getValueByPercent(
                binding.seekBarLandHeight.progress,
                1,
                200,
                1000
            ),
            getValueByPercent(
                binding.seekBarLandSpeed.progress,
                1,
                10,
                100
            ) / 10.0f,
            mSideOverlap,
            mForwardOverlap,
            binding.etAirlineName.text.toString(),
            photoType,
            returnType,
            locationMoveCode,
            mMainRouteAngle

        )
    }

    override fun initView() {
    }

    /**
     * Maps a position in 0..max linearly onto fromValue..toValue and rounds; positions outside
     * 0..max are not clamped. E.g. (0, 1, 15, 100) gives 1 and (100, 1, 15, 100) gives 15.
     */
    fun getValueByPercent(
        percentValue: Int,
        fromValue: Int,
        toValue: Int,
        max: Int
    ): Int {
        //定一个始末两点之间是 x 长度，百分值p对应 x 中的p%，即 (x * p/100)
        //始末两点中任意对值p对应两点间(x * p/100)，再加最小值即 (x * p/100) + min
        return ((toValue - fromValue) * percentValue).toFloat().div(max).plus(fromValue)
            .roundToInt()
    }

    /**
     * Inverse of getValueByPercent. For height 101 in 1..200 over 1000: 100/199*1000 = 502.5...,
     * rounded to 503, which maps back to 101.
     */
    fun getPercentByValue(
        value: Int,
        fromValue: Int,
        toValue: Int,
        max: Int
    ): Int {

        // A value outside fromValue..toValue yields 0, the bottom of the slider.
        return if (value > toValue || value < fromValue) {
            0
        } else {
            return (value - fromValue).toFloat().div(toValue - fromValue)
                .times(max).roundToInt()
        }
    }


    /**
     * Runs before initListener, so setting progress and the name here fires no listener and sends
     * no snapshot; that is why the labels are written directly.
     */
    override fun initData() {

        arguments?.getString("airlineName")?.let { binding.etAirlineName.setText(it) }

        // Bundle.getInt returns 0 for a missing key, so this block runs whenever arguments exist,
        // and a missing photo type reads as interval mode.
        arguments?.getInt("photoType")?.let {
            photoType = it
            when (it) {
                // 定时拍照
                0 -> {
                    binding.tvPhotoEveryIntervals.enableTextViewButton(true)
                    binding.tvPhotoEveryDistance.enableTextViewButton(false)

                }
                // 定距拍照
                1 -> {
                    binding.tvPhotoEveryIntervals.enableTextViewButton(false)
                    binding.tvPhotoEveryDistance.enableTextViewButton(true)
                }
            }
        }

        // A missing return type reads as 0, which matches no branch: returnType becomes 0 and both
        // buttons keep their inflated styling.
        arguments?.getInt("returnType")?.let {
            returnType = it
            when (it) {
                // 返航发射点
                1 -> {
                    binding.tvReturnToLaunch.enableTextViewButton(true)
                    binding.tvLandInPlace.enableTextViewButton(false)
                }
                // 原地降落
                2 -> {
                    binding.tvReturnToLaunch.enableTextViewButton(false)
                    binding.tvLandInPlace.enableTextViewButton(true)
                }
                else -> {
                }
            }
        }
        // The label shows the argument value itself, while the slider takes the rounded position
        // from getPercentByValue.
        arguments?.getInt("speed")?.let {
            binding.seekBarFlySpeed.progress = getPercentByValue(it, 1, 15, 100)
            binding.tvFlySpeedValue.text = "${it}m/s"
        }
        arguments?.getInt("height")?.let {
            binding.seekBarFlyHeight.progress = getPercentByValue(it, 1, 200, 1000)
            binding.tvFlyHeightValue.text = "${it}m"
        }
        // The float is scaled to tenths and truncated by toInt before mapping, matching the
        // division by 10 in the slider handler.
        arguments?.getFloat("landSpeed")?.let {
            binding.seekBarLandSpeed.progress = getPercentByValue(
                (it * 10).toInt(),
                1, 10,
                100
            )
            binding.tvLandSpeedValue.text = "${it}m/s"
        }
        arguments?.getInt("landHeight")?.let {
            binding.seekBarLandHeight.progress = getPercentByValue(it, 1, 200, 1000)
            binding.tvLandHeightValue.text = "${it}m"
        }
        arguments?.getFloat("sideOverlap")?.let {
            mSideOverlap = it
        }
        arguments?.getFloat("forwardOverlap")?.let {
            mForwardOverlap = it
        }
        arguments?.getFloat("mainRouteAngle")?.let {
            mMainRouteAngle = it
        }
        arguments?.getInt("margin")?.let {
            mMargin = it
        }
        // getDouble returns 0.0 when the key is absent, so the coordinates then read 0.0000000.
        arguments?.getDouble("longitude")?.let {
            binding.tvLongitudeNum.text = String.format("%.7f", it)
        }
        arguments?.getDouble("latitude")?.let {
            binding.tvLatitudeNum.text = String.format("%.7f", it)
        }


        // Listeners are attached only after all views hold their initial values.
        initListener()
    }

    fun initListener() {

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
        // Round menu clicks report a move code rather than changing a setting.
        binding.dlRmv.setOnMenuClickListener(onMenuListener)
        binding.ivHighSetting.setOnClickListener(onClickListener)
        binding.clHighSetting.setOnClickListener(onClickListener)
    }

    private val onMenuListener = object : OnMenuClickListener {
        override fun OnMenuClick(position: Int) {
            if (position < 0) {
                //点击中心时position小于0
                return
            }
            // The position is sent as locationMoveCode together with all current settings.
            updateSettings(position)

        }

    }

    override fun startObserve() {

    }

    /**
     * 切换按钮的选中样式
     */
    fun TextView.enableTextViewButton(
        isEnable: Boolean
    ) {
        // True gives black text on the light drawable, false gives white text on the dark one;
        // requireContext makes this usable only while the fragment is attached.
        when (isEnable) {
            true -> {
                setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
                setBackgroundResource(R.drawable.shape_color_ffe4e4e4_corner_2)
            }
            else -> {
                setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                setBackgroundResource(R.drawable.shape_color_ff494949_corner_2)
            }
        }
    }

    companion object {


        /**
         * With a null bundle, arguments stay null and initData skips every value, leaving the
         * views as inflated.
         */
        fun newInstance(bundle: Bundle? = null): AerialAirlineSettingsFragment {
            val fragment = AerialAirlineSettingsFragment()
            bundle?.let {
                fragment.arguments = it
            }
            return fragment
        }
    }

    fun setSettingsChangedListener(listener: OnSettingsChangedListener) {
        onSettingChangedListener = listener
    }

    /**
     * Updates only the displayed coordinates; they are not part of the snapshot sent by
     * updateSettings.
     */
    fun setLatLng(latLng: LatLng) {
        binding.tvLongitudeNum.text = String.format("%.7f", latLng.longitude)
        binding.tvLatitudeNum.text = String.format("%.7f", latLng.latitude)
    }

    /**
     * The child is built on first open from the current fields. If it is already added it is only
     * shown; otherwise it is added into fl_high_settings_container through the activity's fragment
     * manager.
     */
    fun popAerialHighSettingFragment() {
        if (highSettingsFragment == null) {
            initAerialHighSettingFragment()
        }
        highSettingsFragment?.let {
            if (it.isAdded) {
                // commitAllowingStateLoss lets the transaction run even after the activity state
                // is saved, at the cost of the change being lost on restore.
                requireActivity().supportFragmentManager.beginTransaction()
                    .setCustomAnimations(R.anim.fragment_slide_right_in, R.anim.fragment_slide_right_out)
                    .show(it)
                    .commitAllowingStateLoss()
            } else {
                requireActivity().supportFragmentManager.beginTransaction()
                    .setCustomAnimations(R.anim.fragment_slide_right_in, R.anim.fragment_slide_right_out)
                    .add(R.id.fl_high_settings_container, it)
                    .commitAllowingStateLoss()
            }
        }
    }

    /**
     * The reference is nulled even when the child was never added, so the next open rebuilds it
     * with the latest margin, overlaps and angle.
     */
    fun removeSettingFragment() {
        highSettingsFragment?.let {
            if (it.isAdded) {
                requireActivity().supportFragmentManager.beginTransaction()
                    .setCustomAnimations(R.anim.fragment_slide_right_in, R.anim.fragment_slide_right_out)
                    .remove(it)
                    .commitAllowingStateLoss()
            }
        }
        highSettingsFragment = null
    }

    /**
     * The bundle keys match those this fragment reads in initData. The listener is attached at
     * once so the child's changes reach the fields.
     */
    fun initAerialHighSettingFragment() {
        val fragment = Bundle()
        fragment.putFloat(
            "sideOverlap",
            mSideOverlap
        )
        fragment.putFloat(
            "forwardOverlap",
            mForwardOverlap
        )
        fragment.putInt(
            "margin",
            mMargin
        )
        fragment.putFloat("mainRouteAngle", mMainRouteAngle)

        highSettingsFragment = AerialAirlineHighSettingsFragment.newInstance(fragment)
        highSettingsFragment?.setHighSettingsChangedListener(onAerialHighSettingsChangedListener)


    }
}
