/*
 * Runs the camera-payload step of the flight checklist: the user can take one photo, a burst of
 * ten, or repeated photos at an interval read from a text field. The switch stores the step's
 * result in FlightChecklistData, and the photo count observed from FlightChecklistData.photoCount
 * drives the ndpCount display. All repeated shooting runs on one ScheduledExecutorService field,
 * which is replaced on each start and shut down by stopTask. Each button's current text doubles as
 * its mode state, so taps only act when the label matches the expected string.
 */
package com.bratetra.pilotpro.ui.fragment

import android.graphics.Paint
import android.os.Bundle
import android.util.Log
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.lxj.xpopup.XPopup
import com.bratetra.common.base.BaseCommonVMFragment
import com.bratetra.pilotpro.R
import com.bratetra.pilotpro.databinding.FragmentTaskLoadChecklistBinding
import com.bratetra.pilotpro.manager.uav.UavControlProxy
import com.bratetra.pilotpro.manager.uav.interfaces.UavCallbacks
import com.bratetra.pilotpro.model.FlightChecklistData
import com.bratetra.pilotpro.ui.pop.CommonBlackPop
import com.bratetra.pilotpro.ui.pop.listener.DialogClickListener
import com.bratetra.pilotpro.utils.MyToastUtils
import java.util.Locale
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TaskLoadChecklistFragment(val uavControlProxy: UavControlProxy = UavControlProxy()) :
    BaseCommonVMFragment<FragmentTaskLoadChecklistBinding>(R.layout.fragment_task_load_checklist) {
    private val TAG = this::class.java.name
    var clearCountPop: CommonBlackPop? = null
    /**
     * The executor created here is shut down and replaced before its first use by
     * startTakePhotoTask; stopTask sets the field to null.
     */
    private var scheduledThreadPoolExecutor: ScheduledExecutorService? =
        Executors.newSingleThreadScheduledExecutor()

    companion object {
        // The proxy is passed to the constructor; the no-arg constructor that the system uses to
        // restore the fragment gives it an empty proxy.
        fun newInstance(
            uavControlProxy: UavControlProxy,
            args: Bundle? = null
        ): TaskLoadChecklistFragment {
            // Arguments are set only when a bundle is passed; otherwise the fragment keeps none.
            return TaskLoadChecklistFragment(uavControlProxy).apply {
                args?.let { arguments = it }
            }
        }
    }

    override fun initView() {
        // The count display is set up here, before startObserve begins pushing real counts into
        // it.
        binding.ndpCount.initData(0f, 4, true, false, 0)
        // Assigning flags replaces every paint flag with underline alone; it does not add to the
        // existing flags.
        binding.tvClearCount.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        initListener()
    }

    override fun initData() {
        // The interval arrives in milliseconds; e.g. 2500 is shown as "2.500" seconds, and a value
        // of zero or less falls back to "3". The text is set on the main thread because the
        // callback may arrive on another thread.
        uavControlProxy.getCameraInterval(object : UavCallbacks.UavCameraIntervalCallback {
            override fun onCallback(time: Float) {
                lifecycleScope.launch(Dispatchers.Main) {
                    Log.e(TAG, "getCameraInterval ${time}")
                    if (time <= 0f) {
                        binding.etTime.setText("3")
                    } else {
                        // Locale.US keeps a dot as the decimal mark, so toFloatOrNull can read the
                        // field back when repeated shooting starts.
                        binding.etTime.setText(String.format(Locale.US, "%.3f", time / 1000))
                    }
                }
            }
        })

    }

    fun initListener() {
        binding.swCheck.setOnCheckedChangeListener { _, b ->
            FlightChecklistData.setTaskLoadCheck(b)
        }

        binding.tvTakeAPhoto.setOnClickListener {
            uavControlProxy.takePhoto()
        }

        binding.tvTakeTenPhotos.setOnClickListener {
            // Only the idle label starts a burst, so taps while it reads as photoing are ignored
            // until the burst resets it.
            if (binding.tvTakeTenPhotos.text == getString(R.string.str_take_ten_photos)) {
                binding.tvTakeTenPhotos.text = getString(R.string.str_photoing)
                binding.tvTakeTenPhotos.setTextColor(
                    ContextCompat.getColorStateList(
                        requireContext(),
                        R.color.white
                    )
                )
                binding.tvTakeTenPhotos.setBackgroundResource(R.drawable.shape_color_ff7e00_corner_8_bg)
                // Ten photos 500 ms apart after a 100 ms delay: the last one is triggered at about
                // 100 + 9 × 500 = 4600 ms.
                startTakePhotoTask(500, false, 10)
                binding.tvTakeAPhoto.isEnabled = false
                binding.tvTakePhotosEveryTime.isEnabled = false
            }
        }

        binding.tvTakePhotosEveryTime.setOnClickListener {
            if (binding.tvTakePhotosEveryTime.text == getString(R.string.str_take_photos_every_time)) {
                binding.tvTakePhotosEveryTime.text = getString(R.string.str_stop_take_photos)
                binding.tvTakePhotosEveryTime.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.white
                    )
                )
                binding.tvTakePhotosEveryTime.setBackgroundResource(R.drawable.shape_color_ff7e00_corner_8_bg)
                // Seconds become milliseconds, e.g. "1.5" gives 1500. Text that isn't a number, or
                // a value of zero or less, starts no task.
                binding.etTime.text.toString().toFloatOrNull()?.let {
                    if (it > 0f) {
                        startTakePhotoTask((it * 1000).toLong(), true, 0)
                    }
                }
                binding.tvTakeAPhoto.isEnabled = false
                binding.tvTakeTenPhotos.isEnabled = false
            } else if (binding.tvTakePhotosEveryTime.text == getString(R.string.str_stop_take_photos)) {
                stopTask()
                binding.tvTakePhotosEveryTime.text = getString(R.string.str_take_photos_every_time)
                binding.tvTakeTenPhotos.setTextColor(
                    ContextCompat.getColorStateList(
                        requireContext(),
                        R.color.selector_take_photo_text_color
                    )
                )
                binding.tvTakePhotosEveryTime.setTextColor(
                    ContextCompat.getColorStateList(
                        requireContext(),
                        R.color.selector_take_photo_text_color
                    )
                )
                binding.tvTakePhotosEveryTime.setBackgroundResource(R.drawable.selector_take_photo)
                binding.tvTakeAPhoto.isEnabled = true
                binding.tvTakeTenPhotos.isEnabled = true
            }
        }

        binding.llClearPhotoCount.setOnClickListener {
            showClearCountPop()
        }
    }

    override fun startObserve() {
        // With the fragment as owner, updates stop when the fragment's lifecycle is destroyed.
        FlightChecklistData.photoCount.observe(this) {
            Log.d(TAG, "photoCount = $it")
            // A negative count marks a failed reset, so a short toast is shown and the display
            // keeps its last value.
            if (it < 0) {
                MyToastUtils.showShort(
                    requireContext(),
                    R.mipmap.ic_sign,
                    "照片计数清空失败"
                )
            } else {
                binding.ndpCount.setData(it.toFloat())
            }
        }
    }

    /**
     * 启动执行任务
     */
    fun startTakePhotoTask(timeInterval: Long, isLoop: Boolean, totalCount: Int) {
        // Only the single executor thread reads and changes this captured counter.
        var count = 0//计数
        // Shutting down any earlier executor ensures only one shooting schedule runs at a time.
        if (scheduledThreadPoolExecutor != null && !scheduledThreadPoolExecutor!!.isShutdown) {
            scheduledThreadPoolExecutor!!.shutdown()
            scheduledThreadPoolExecutor = null
        }
        scheduledThreadPoolExecutor = Executors.newSingleThreadScheduledExecutor()
        // The first photo fires after 100 ms, then one every timeInterval ms; the period must be
        // greater than zero for the schedule to be accepted.
        scheduledThreadPoolExecutor!!.scheduleAtFixedRate(
            {
                uavControlProxy.takePhoto()
                Log.d(TAG, "photoCount = $count")
                if (!isLoop) {
                    // Pre-increment counts the photo just taken, so with totalCount 10 the stop
                    // happens right after the tenth photo.
                    if (++count >= totalCount) {
                        // The task runs on the executor thread, so the view changes are posted to
                        // the main thread.
                        lifecycleScope.launch(Dispatchers.Main) {
                            binding.tvTakeTenPhotos.text =
                                getString(R.string.str_take_ten_photos)
                            binding.tvTakePhotosEveryTime.setTextColor(
                                ContextCompat.getColorStateList(
                                    requireContext(), R.color.selector_take_photo_text_color
                                )
                            )
                            binding.tvTakeTenPhotos.setTextColor(
                                ContextCompat.getColorStateList(
                                    requireContext(), R.color.selector_take_photo_text_color
                                )
                            )
                            binding.tvTakeTenPhotos.setBackgroundResource(R.drawable.selector_take_photo)
                            binding.tvTakeAPhoto.isEnabled = true
                            binding.tvTakePhotosEveryTime.isEnabled = true
                        }
                        // Calling shutdown from inside the task lets this run finish and cancels
                        // the periodic repeats, because a scheduled executor by default drops
                        // periodic tasks on shutdown.
                        stopTask()
                    }
                }
            },
            100, // 间隔 100 毫秒后开始执行
            timeInterval,
            TimeUnit.MILLISECONDS
        )
    }

    /**
     * shutdown rather than shutdownNow: a photo already being triggered is not interrupted, but no
     * further runs start.
     */
    fun stopTask() {
        if (scheduledThreadPoolExecutor != null && !scheduledThreadPoolExecutor!!.isShutdown) {
            scheduledThreadPoolExecutor!!.shutdown()
            scheduledThreadPoolExecutor = null
        }
    }

    override fun onDestroyView() {
        // Stopping before the view goes away ends any repeating capture tied to this screen.
        stopTask()
        super.onDestroyView()
    }

    fun showClearCountPop() {
        // The popup is built once and, with isDestroyOnDismiss(false), kept after dismissal so
        // later taps reuse the same instance.
        if (clearCountPop == null) {
            clearCountPop = XPopup.Builder(context)
                .isDestroyOnDismiss(false)
                .hasStatusBar(false)
                .asCustom(
                    context?.let {
                        CommonBlackPop(
                            it,
                            getString(R.string.str_clear_pos_count),
                            getString(R.string.str_clear),
                            object : DialogClickListener {
                                override fun confirm() {
                                    // The reset result is not handled here; it shows up through
                                    // the photoCount observer, where a negative value brings up
                                    // the failure toast.
                                    uavControlProxy.resetImageCount()
                                }

                                override fun cancel() {
                                }
                            })
                    }
                ) as CommonBlackPop
        }
        clearCountPop!!.show()
    }

}
