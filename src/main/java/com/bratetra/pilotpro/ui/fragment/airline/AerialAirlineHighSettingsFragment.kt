/*
 * A settings screen for an aerial route: a seek bar sets the side margin in metres, and plus/minus
 * buttons step the side overlap, forward overlap and main route angle. Those three values live
 * only as TextView text ending in a one-character unit. initData fills the texts and seek bar from
 * the arguments. Every click or seek-bar change calls updateSettings, which re-parses all four
 * values and passes them to onSettingChangedListener. While a button is held, a single-thread
 * scheduler repeats its click on the main thread until the finger lifts.
 */
package com.bratetra.pilotpro.ui.fragment.airline

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ToastUtils
import com.bratetra.common.base.BaseCommonVMFragment
import com.bratetra.pilotpro.R
import com.bratetra.pilotpro.databinding.FragmentHighAerialAirlineSettingsBinding
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

//高级设置
class AerialAirlineHighSettingsFragment :
    BaseCommonVMFragment<FragmentHighAerialAirlineSettingsBinding>(R.layout.fragment_high_aerial_airline_settings) {
    /**
     * Created when the fragment is constructed. startTask shuts it down and replaces it, and
     * stopTask shuts it down and sets it to null.
     */
    var scheduledThreadPoolExecutor: ScheduledExecutorService? = Executors.newSingleThreadScheduledExecutor()
    var onSettingChangedListener: OnAerialHighSettingsChangedListener? = null

    companion object {
        /**
         * Null args leave arguments unset, so initData keeps the 60%, 80% and 0° defaults.
         */
        fun newInstance(args: Bundle? = null) = AerialAirlineHighSettingsFragment().apply {
            args?.let {
                arguments = args
            }
        }

        const val MAIN_ROUTE_ANGLE_MIN = 0
        const val MAIN_ROUTE_ANGLE_MAX = 359

        /**
         * The overlap ranges match the literal 10 and 90 bounds the click handlers pass to
         * setCurrentValue.
         */
        const val SIDE_OVERLAP_MIN = 10

        const val SIDE_OVERLAP_MAX = 90

        //航向重叠范围
        const val FORWARD_OVERLAP_MIN = 10

        const val FORWARD_OVERLAP_MAX = 90
    }


    override fun initData() {
        // These defaults show only without arguments. With arguments, any missing key reads as 0
        // from Bundle and replaces them.
        binding.viewSideOverlap.tvPercent.text = "60%"

        binding.viewForwardOverlap.tvPercent.text = "80%"

        binding.viewMainRouteAngle.tvPercent.text = "0°"
        arguments?.let {
            // Overlaps arrive as fractions: 0.6 becomes "60%". toInt truncates any fractional
            // percent toward zero.
            binding.viewSideOverlap.tvPercent.text =
                "${(it.getFloat("sideOverlap") * 100).toInt()}%"
        }
        arguments?.let {
            binding.viewForwardOverlap.tvPercent.text =
                "${(it.getFloat("forwardOverlap") * 100).toInt()}%"
        }
        arguments?.let {
            binding.viewMainRouteAngle.tvPercent.text =
                "${it.getFloat("mainRouteAngle").toInt()}°"
        }
        arguments?.let {
            // With range 0..100 and seek bar max 100, progress equals the margin, so 35 m gives
            // progress 35. A margin outside 0..100 maps to progress 0.
            binding.seekBarSideMargin.progress = getPercentByValue(
                it.getInt("margin"), 0, 100, 100
            )
        }
    }

    override fun initView() {
        // The touch listener only starts and stops repeats. The click listeners below do the
        // actual stepping.
        binding.seekBarSideMargin.setOnSeekBarChangeListener(onSeekBarChangeListener)
        binding.viewSideOverlap.ivPlus.setOnTouchListener(onTouchListener)
        binding.viewSideOverlap.ivReduce.setOnTouchListener(onTouchListener)
        binding.viewForwardOverlap.ivPlus.setOnTouchListener(onTouchListener)
        binding.viewForwardOverlap.ivReduce.setOnTouchListener(onTouchListener)
        binding.viewMainRouteAngle.ivPlus.setOnTouchListener(onTouchListener)
        binding.viewMainRouteAngle.ivReduce.setOnTouchListener(onTouchListener)
        binding.ivBack.setOnClickListener {
            onSettingChangedListener?.onClose()
        }

        // 横向重叠 +
        binding.viewSideOverlap.ivPlus.setOnClickListener {
            // isReduce false means increment by one, bounded by max.
            setCurrentValue(false, binding.viewSideOverlap.tvPercent, 10, 90)
            updateSettings()
        }

        // 横向重叠 -
        binding.viewSideOverlap.ivReduce.setOnClickListener {
            setCurrentValue(true, binding.viewSideOverlap.tvPercent, 10, 90)
            updateSettings()
        }

        // 航向重叠  +
        binding.viewForwardOverlap.ivPlus.setOnClickListener {
            setCurrentValue(false, binding.viewForwardOverlap.tvPercent, 10, 90)
            updateSettings()
        }

        // 航向重叠  -
        binding.viewForwardOverlap.ivReduce.setOnClickListener {
            setCurrentValue(true, binding.viewForwardOverlap.tvPercent, 10, 90)
            updateSettings()
        }

        // 主航线角度  +
        binding.viewMainRouteAngle.ivPlus.setOnClickListener {
            setCurrentValue(
                false,
                binding.viewMainRouteAngle.tvPercent,
                0,
                359,
                "°"
            )
            updateSettings()
        }

        // 主航线角度  -
        binding.viewMainRouteAngle.ivReduce.setOnClickListener {
            setCurrentValue(
                true,
                binding.viewMainRouteAngle.tvPercent,
                0,
                359,
                "°"
            )
            updateSettings()
        }
    }

    override fun startObserve() {
    }

    /**
     * @param isReduce 是否是减法
     * @param textView 被点击的view
     * @param min 最小值
     * @param max 最大值
     * @param unit 单位
     */
    fun setCurrentValue(
        isReduce: Boolean,
        textView: TextView,
        min: Int,
        max: Int,
        unit: String = "%"
    ) {
        // Drops the last character, the unit, and parses the rest, so "60%" gives 60 and "45°"
        // gives 45. The text must always keep a single-character suffix.
        var currentValue = textView.text.subSequence(0, textView.text.length - 1).toString().toInt()
        if (isReduce) {
            // At a bound the value is left as is and a toast shows the range. The caller still
            // calls updateSettings.
            if (currentValue <= min) {
                ToastUtils.showShort("不能小于:${min}, 取值范围:${min} ~ $max")
            } else {
                currentValue -= 1
            }
        } else {
            if (currentValue >= max) {
                ToastUtils.showShort("不能大于:${max}, 取值范围:${min} ~ $max")
            } else {
                currentValue += 1
            }
        }
        textView.text = "$currentValue$unit"
    }

    val onSeekBarChangeListener = object : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            when (seekBar?.id) {
                R.id.seek_bar_side_margin -> {
                    // Reads progress from the binding, not the callback argument, and shows it as
                    // metres.
                    binding.tvSideMarginValue.text = getValueByPercent(
                        binding.seekBarSideMargin.progress,
                        0,
                        100,
                        100
                    ).toString() + "m"
                }
            }
            // Runs for every seek bar and for programmatic progress changes too, since fromUser is
            // not checked.
            updateSettings()
        }

        override fun onStartTrackingTouch(seekBar: SeekBar?) {
        }

        override fun onStopTrackingTouch(seekBar: SeekBar?) {
        }

    }

    /**
     *  reValue = (max - min) * percent / seekbarMax + min
     */
    fun getValueByPercent(percent: Int, min: Int, max: Int, seekbarMax: Int): Int {
        // Multiplies in Int before dividing as a float. Progress 37 with range 0..100 and max 100
        // gives 3700 / 100 + 0 = 37.0, which rounds to 37.
        return (((max - min) * percent).toFloat() / seekbarMax + min).roundToInt()
    }

    fun getPercentByValue(value: Int, min: Int, max: Int, seekbarMax: Int): Int {
        // The inverse of getValueByPercent: value 37 gives 37 / 100 * 100 = 37. Out-of-range
        // values return 0, the same as min.
        return if (value in min..max) {
            ((value - min).toFloat() / (max - min) * seekbarMax).roundToInt()
        } else 0
    }


    fun updateSettings() {
        // Overlaps go back as fractions ("60%" becomes 0.6f), matching how initData reads them.
        // The angle goes as whole degrees ("45°" becomes 45f).
        onSettingChangedListener?.onChanged(
            margin = getValueByPercent(
                binding.seekBarSideMargin.progress, 0, 100, 100
            ),
            sideOverlap = binding.viewSideOverlap.tvPercent.text.subSequence(
                0,
                binding.viewSideOverlap.tvPercent.text.length - 1
            ).toString().toInt() / 100f,
            forwardOverlap = binding.viewForwardOverlap.tvPercent.text.subSequence(
                0,
                binding.viewForwardOverlap.tvPercent.text.length - 1
            ).toString().toInt() / 100f,
            mainRouteAngle = binding.viewMainRouteAngle.tvPercent.text.subSequence(
                0,
                binding.viewMainRouteAngle.tvPercent.text.length - 1
            ).toString().toInt().toFloat()
        )
    }

    fun setHighSettingsChangedListener(listener: OnAerialHighSettingsChangedListener) {
        this.onSettingChangedListener = listener
    }

    interface OnAerialHighSettingsChangedListener {
        fun onChanged(margin: Int, sideOverlap: Float, forwardOverlap: Float, mainRouteAngle: Float)
        fun onClose()
    }

    //长按重复添加任务
    fun startTask(view: View) {
        // Stops any earlier repeater first, so a second press never leaves two schedules clicking.
        // With the default policy, shutdown also stops the periodic runs.
        scheduledThreadPoolExecutor?.let {
            if (!it.isShutdown) {
                it.shutdown()
                scheduledThreadPoolExecutor = null
            }
        }
        scheduledThreadPoolExecutor = Executors.newSingleThreadScheduledExecutor()
        // The first repeat comes after 1000 ms, then one every 100 ms. Each run posts to the main
        // thread, because it touches views and listeners.
        scheduledThreadPoolExecutor?.scheduleAtFixedRate({
            lifecycleScope.launch(Dispatchers.Main) {
                // Runs the same click handler as a tap: one step plus updateSettings.
                view.callOnClick()
            }
        }, 1000, 100, TimeUnit.MILLISECONDS)
    }

    val onTouchListener = object : View.OnTouchListener {
        @SuppressLint("ClickableViewAccessibility")
        override fun onTouch(v: View?, event: MotionEvent?): Boolean {
            v?.let {
                // Only down, up and cancel matter. Move events neither start nor stop repeats.
                when (event?.action) {
                    MotionEvent.ACTION_DOWN -> {
                        startTask(v)
                    }

                    MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                        //离开
                        stopTask()
                    }
                }
            }
            // Returning false lets the view handle the touch normally, so a short tap still fires
            // exactly one click on release.
            return false
        }
    }

    fun stopTask() {
        // Leaves the field null. A later startTask makes a fresh executor.
        scheduledThreadPoolExecutor?.let {
            if (!it.isShutdown) {
                it.shutdown()
                scheduledThreadPoolExecutor = null
            }
        }
    }
}
