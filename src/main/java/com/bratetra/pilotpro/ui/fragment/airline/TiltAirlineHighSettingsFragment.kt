/*
 * Lets the user edit the settings of a tilted survey route: side and forward overlap, tilt-view
 * side and forward overlap, main route angle, and a side margin chosen on a seek bar. initData
 * fills the labels from the argument Bundle, and initView wires the controls. Each setting is kept
 * only as label text, such as "60%" or "0°". updateSettings parses that text back into numbers and
 * pushes the whole set to onSettingChangedListener after every step or seek change. Holding a plus
 * or minus button starts a scheduled repeater that replays the button's click until the finger
 * lifts.
 */
package com.bratetra.pilotpro.ui.fragment.airline

import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ToastUtils
import com.bratetra.common.base.BaseCommonVMFragment
import com.bratetra.pilotpro.R
import com.bratetra.pilotpro.databinding.FragmentHighTiltAirlineSettingsBinding
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TiltAirlineHighSettingsFragment : BaseCommonVMFragment<FragmentHighTiltAirlineSettingsBinding>(R.layout.fragment_high_tilt_airline_settings) {

    companion object {
        /**
         * Inclusive bounds. setCurrentValue stops stepping at them and shows a toast instead.
         */
        const val SIDE_OVERLAP_MAX = 90
        const val SIDE_OVERLAP_MIN = 10
        const val FORWARD_OVERLAP_MAX = 90
        const val FORWARD_OVERLAP_MIN = 10
        const val MAIN_ROUTE_ANGLE_MAX = 359
        const val MAIN_ROUTE_ANGLE_MIN = 0


        /**
         * initData reads the Bundle keys sideOverlap, forwardOverlap, sideOverlapTilt,
         * forwardOverlapTilt and mainRouteAngle as floats, and margin as an int.
         */
        fun newInstance(args: Bundle? = null): TiltAirlineHighSettingsFragment {
            val fragment = TiltAirlineHighSettingsFragment()
            args?.let {
                fragment.arguments = it
            }
            return fragment
        }
    }

    /**
     * Replaced on every press by startTask and set to null by stopTask. At most one repeater runs
     * at a time.
     */
    var scheduledThreadPoolExecutor: ScheduledExecutorService? = Executors.newSingleThreadScheduledExecutor()
    var onSettingChangedListener: OnTiltHighSettingsChangedListener? = null

    override fun initData() {
        // Defaults used when there are no arguments. The two tilt labels get no default here, so
        // they are set only from arguments.
        binding.viewSideOverlap.tvPercent.text = "60%"
        binding.viewForwardOverlap.tvPercent.text = "80%"
        binding.viewMainRouteAngle.tvPercent.text = "0°"
        arguments?.let {
            // Overlaps arrive as fractions, so 0.5f becomes "50%" and toInt truncates. A missing
            // key reads as 0f, which shows "0%".
            binding.viewSideOverlap.tvPercent.text = "${(it.getFloat("sideOverlap") * 100).toInt()}%"
        }
        arguments?.let {
            binding.viewForwardOverlap.tvPercent.text = "${(it.getFloat("forwardOverlap") * 100).toInt()}%"
        }
        arguments?.let {
            binding.viewSideOverlapTilt.tvPercent.text = "${(it.getFloat("sideOverlapTilt") * 100).toInt()}%"
        }
        arguments?.let {
            binding.viewForwardOverlapTilt.tvPercent.text = "${(it.getFloat("forwardOverlapTilt") * 100).toInt()}%"
        }
        arguments?.let {
            binding.viewMainRouteAngle.tvPercent.text = "${it.getFloat("mainRouteAngle").toInt()}°"
        }
        arguments?.let {
            // With a 0..100 range and a seek bar max of 100, the margin maps one to one (45
            // becomes 45). A value outside 0..100 puts the bar at 0.
            binding.seekBarSideMargin.progress = getPercentByValue(it.getInt("margin"), 0, 100, 100)
        }
    }

    override fun initView() {
        binding.seekBarSideMargin.setOnSeekBarChangeListener(onSeekBarChangeListener)
        // The touch listeners only drive auto-repeat. The click listeners below perform each
        // single step.
        binding.viewSideOverlap.ivPlus.setOnTouchListener(onTouchListener)
        binding.viewSideOverlap.ivReduce.setOnTouchListener(onTouchListener)
        binding.viewForwardOverlap.ivPlus.setOnTouchListener(onTouchListener)
        binding.viewForwardOverlap.ivReduce.setOnTouchListener(onTouchListener)
        binding.viewSideOverlapTilt.ivPlus.setOnTouchListener(onTouchListener)
        binding.viewSideOverlapTilt.ivReduce.setOnTouchListener(onTouchListener)
        binding.viewForwardOverlapTilt.ivPlus.setOnTouchListener(onTouchListener)
        binding.viewForwardOverlapTilt.ivReduce.setOnTouchListener(onTouchListener)
        binding.viewMainRouteAngle.ivPlus.setOnTouchListener(onTouchListener)
        binding.viewMainRouteAngle.ivReduce.setOnTouchListener(onTouchListener)

        binding.ivBack.setOnClickListener {
            onSettingChangedListener?.onClose()
        }

        binding.viewSideOverlap.ivPlus.setOnClickListener {
            setCurrentValue(false, binding.viewSideOverlap.tvPercent, SIDE_OVERLAP_MIN, SIDE_OVERLAP_MAX)
            updateSettings()
        }
        binding.viewSideOverlap.ivReduce.setOnClickListener {
            setCurrentValue(true, binding.viewSideOverlap.tvPercent, SIDE_OVERLAP_MIN, SIDE_OVERLAP_MAX)
            updateSettings()
        }
        binding.viewForwardOverlap.ivPlus.setOnClickListener {
            setCurrentValue(false, binding.viewForwardOverlap.tvPercent, FORWARD_OVERLAP_MIN, FORWARD_OVERLAP_MAX,)
            updateSettings()
        }
        binding.viewForwardOverlap.ivReduce.setOnClickListener {
            setCurrentValue(true, binding.viewForwardOverlap.tvPercent, FORWARD_OVERLAP_MIN, FORWARD_OVERLAP_MAX,)
            updateSettings()
        }
        binding.viewSideOverlapTilt.ivPlus.setOnClickListener {
            setCurrentValue(false, binding.viewSideOverlapTilt.tvPercent, SIDE_OVERLAP_MIN, SIDE_OVERLAP_MAX)
            updateSettings()
        }
        binding.viewSideOverlapTilt.ivReduce.setOnClickListener {
            setCurrentValue(true, binding.viewSideOverlapTilt.tvPercent, SIDE_OVERLAP_MIN, SIDE_OVERLAP_MAX)
            updateSettings()
        }
        binding.viewForwardOverlapTilt.ivPlus.setOnClickListener {
            setCurrentValue(false, binding.viewForwardOverlapTilt.tvPercent, FORWARD_OVERLAP_MIN, FORWARD_OVERLAP_MAX,)
            updateSettings()
        }
        binding.viewForwardOverlapTilt.ivReduce.setOnClickListener {
            setCurrentValue(true, binding.viewForwardOverlapTilt.tvPercent, FORWARD_OVERLAP_MIN, FORWARD_OVERLAP_MAX,)
            updateSettings()
        }
        binding.viewMainRouteAngle.ivPlus.setOnClickListener {
            setCurrentValue(false, binding.viewMainRouteAngle.tvPercent, MAIN_ROUTE_ANGLE_MIN, MAIN_ROUTE_ANGLE_MAX, "°")
            updateSettings()
        }
        binding.viewMainRouteAngle.ivReduce.setOnClickListener {
            setCurrentValue(true, binding.viewMainRouteAngle.tvPercent, MAIN_ROUTE_ANGLE_MIN, MAIN_ROUTE_ANGLE_MAX, "°")
            updateSettings()
        }

    }

    override fun startObserve() {
    }

    fun setCurrentValue(isReduce: Boolean, textView: TextView, min: Int, max: Int, unit: String = "%") {
        // Drops the last character as the unit, so "60%" gives 60. This works only because each
        // unit is one character long.
        var value = textView.text.subSequence(0, textView.text.lastIndex).toString().toInt()
        if (isReduce) {
            // A press at a bound leaves the value unchanged but still rewrites the label and, in
            // the callers, still calls updateSettings.
            if (value <= min) {
                ToastUtils.showShort("不能小于:${min}, 取值范围:${min} ~ ${max}")
            } else {
                value--
            }
        } else {
            if (value >= max) {
                ToastUtils.showShort("不能大于:${max}, 取值范围:${min} ~ ${max}")
            } else {
                value++
            }
        }
        val text = value.toString() + unit
        textView.text = text
    }

    /**
     * Rebuilds every value from the current widgets rather than stored fields. Overlaps are sent
     * as fractions (80% becomes 0.8f), the angle as whole degrees, and the margin in the same
     * units as the "m" label.
     */
    fun updateSettings() {
        onSettingChangedListener?.let {
            it.onChanged(
                margin = getValueByPercent(binding.seekBarSideMargin.progress, 0, 100, 100),
                sideOverlap = binding.viewSideOverlap.tvPercent.text.subSequence(0, binding.viewSideOverlap.tvPercent.text.lastIndex).toString().toInt() / 100.0f,
                forwardOverlap = binding.viewForwardOverlap.tvPercent.text.subSequence(0, binding.viewForwardOverlap.tvPercent.text.lastIndex).toString().toInt() / 100.0f,
                sideOverlapTilt = binding.viewSideOverlapTilt.tvPercent.text.subSequence(0, binding.viewSideOverlapTilt.tvPercent.text.lastIndex).toString().toInt() / 100.0f,
                forwardOverlapTilt = binding.viewForwardOverlapTilt.tvPercent.text.subSequence(0, binding.viewForwardOverlapTilt.tvPercent.text.lastIndex).toString().toInt() / 100.0f,
                mainRouteAngle = binding.viewMainRouteAngle.tvPercent.text.subSequence(0, binding.viewMainRouteAngle.tvPercent.text.lastIndex).toString().toInt().toFloat(),
            )
        }
    }

    /**
     * SeekBar拖动值改变监听
     */
    val onSeekBarChangeListener = object : SeekBar.OnSeekBarChangeListener {
        // Fires for both user drags and code-set progress. Each change updates the metre label and
        // notifies the listener.
        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            when (seekBar?.id) {
                R.id.seek_bar_side_margin -> {
                    binding.tvSideMarginValue.text = "${getValueByPercent(binding.seekBarSideMargin.progress, 0, 100, 100)}m"
                }
            }
            updateSettings()
        }

        override fun onStartTrackingTouch(seekBar: SeekBar?) {}

        override fun onStopTrackingTouch(seekBar: SeekBar?) {}
    }

    val onTouchListener = object : View.OnTouchListener {
        // Returning false lets the view go on to deliver its normal click, so a tap still steps
        // once. ACTION_DOWN arms the repeater, and ACTION_UP or ACTION_CANCEL disarms it.
        override fun onTouch(v: View?, event: MotionEvent?): Boolean {
            if (v == null) return false
            when (event?.action) {
                MotionEvent.ACTION_DOWN -> {
                    startTask(v)
                }
                MotionEvent.ACTION_UP -> {
                    stopTask()
                }
                MotionEvent.ACTION_CANCEL -> {
                    stopTask()
                }
            }
            return false
        }
    }

    /**
     * 根据百分比 获取实际的值
     */
    fun getValueByPercent(percent: Int, min: Int, max: Int, seekbarMax: Int): Int {
        // Maps seek bar progress onto min..max. For example, percent 50 with min 10, max 90 and
        // seekbarMax 100 gives 40 * 50 / 100 + 10 = 50.
        return (((max - min) * percent).toFloat() / seekbarMax + min).roundToInt()
    }

    /**
     * 根据值 返回seekBar的百分比
     */
    fun getPercentByValue(value: Int, min: Int, max: Int, seekbarMax: Int): Int {
        // Values outside the range fall back to progress 0 rather than being clamped to the
        // nearest end.
        if (value !in min..max) {
            return 0
        }
        // The inverse of getValueByPercent. For example, value 50 with min 10, max 90 and
        // seekbarMax 100 gives 40 / 80 * 100 = 50.
        return ((value - min).toFloat() / (max - min) * seekbarMax).roundToInt()
    }

    /**
     * The caller receives onChanged after every edit and onClose when the back icon is tapped.
     */
    fun setHighSettingsChangedListener(listener: OnTiltHighSettingsChangedListener) {
        onSettingChangedListener = listener
    }

    /**
     * A host callback. onChanged always carries the full set of six values, not just the one that
     * changed.
     */
    interface OnTiltHighSettingsChangedListener {
        /**
         * 设置改变时
         */
        fun onChanged(
            margin: Int,
            sideOverlap: Float,
            forwardOverlap: Float,
            sideOverlapTilt: Float,
            forwardOverlapTilt: Float,
            mainRouteAngle: Float)

        fun onClose()
    }

    fun startTask(v: View) {
        // Shuts down any repeater still running from an earlier press so two executors never
        // replay clicks together.
        if (scheduledThreadPoolExecutor != null && scheduledThreadPoolExecutor?.isShutdown == false) {
            scheduledThreadPoolExecutor?.shutdown()
            scheduledThreadPoolExecutor = null
        }

        // Repeats the click while the button is held down
        scheduledThreadPoolExecutor = Executors.newSingleThreadScheduledExecutor()
        // The first replay comes 1000 ms after the press, then every 100 ms. Each run hops to the
        // main thread through lifecycleScope, since callOnClick touches views.
        scheduledThreadPoolExecutor?.scheduleAtFixedRate({
            lifecycleScope.launch(Dispatchers.Main) {
                v.callOnClick()
            }
        }, 1000, 100, TimeUnit.MILLISECONDS)
    }

    fun stopTask() {
        // shutdown stops further periodic runs. Nulling the field makes the next press build a
        // fresh executor.
        if (scheduledThreadPoolExecutor != null && scheduledThreadPoolExecutor?.isShutdown == false) {
            scheduledThreadPoolExecutor?.shutdown()
            scheduledThreadPoolExecutor = null
        }
    }
}
