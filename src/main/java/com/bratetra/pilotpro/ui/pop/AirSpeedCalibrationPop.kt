/*
 * Runs an air-speed sensor calibration from a centered popup: tapping start swaps the start panel
 * for a progress panel and asks the UAV control proxy to calibrate, and results then arrive as
 * SensorCalibrationEvent posts handled on the main thread. The popup registers with the default
 * EventBus in onCreate and unregisters in onDestroy, so it receives events only while registered.
 * A nonzero finish flag ends a run (1 success, 2 cancel, 3 failure), while a zero flag carries a
 * progress percent. On success it shows the finished state and closes itself three seconds later
 * through a Handler.
 */
package com.bratetra.pilotpro.ui.pop

import android.content.Context
import android.os.Handler
import android.view.View

import androidx.core.content.ContextCompat

import com.lxj.xpopup.core.CenterPopupView
import com.bratetra.pilotpro.R
import com.bratetra.pilotpro.databinding.PopCalibrationAirSpeedBinding
import com.bratetra.pilotpro.manager.uav.UavControlProxy
import com.bratetra.pilotpro.model.eventbus.SensorCalibrationEvent
import com.bratetra.pilotpro.utils.MyToastUtils

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Description: 空速计校准界面
 */
class AirSpeedCalibrationPop(context: Context) : CenterPopupView(context) {

    private lateinit var binding: PopCalibrationAirSpeedBinding

    //无人机控制对象，用于实现无人机的具体操作
    private var mUavControlProxy: UavControlProxy? = null

    /**
     * Last finish flag acted on; startCalibration resets it to 0, so a repeated flag within one
     * run is handled once, e.g. events with flags 3 then 3 show a single failure toast.
     */
    private var mFinishedFlag = 0

    /**
     * The no-argument Handler binds to the Looper of the thread that constructs the popup, and the
     * delayed dismiss runs there.
     */
    private val mHandler = Handler()

    override fun getImplLayoutId(): Int {
        return R.layout.pop_calibration_air_speed
    }

    override fun onCreate() {
        super.onCreate()
        binding = PopCalibrationAirSpeedBinding.bind(popupImplView)
        // Registration follows bind because onMessageEvent writes to binding, and an earlier event
        // would touch the uninitialized lateinit property.
        registerEventBus()
        initData()
        initListener()
    }

    fun setUavControlProxy(uavControlProxy: UavControlProxy) {
        mUavControlProxy = uavControlProxy
    }

    private fun initData() {

    }

    private fun initListener() {
        binding.tvStart.setOnClickListener(onClickListener)
        binding.ivBack.setOnClickListener(onClickListener)
    }

    /**
     * Property initializers run at construction, so this listener already exists when onCreate
     * calls initListener.
     */
    private val onClickListener = View.OnClickListener {
        if (it?.id == R.id.tv_start) {
            startCalibration()
        } else if (it?.id == R.id.iv_back) {
            dismiss()
        }
    }

    /**
     * 开始校准
     */
    private fun startCalibration() {
        // Clearing the flag lets a result equal to the previous run's result be handled again.
        mFinishedFlag = 0
        binding.clStart.visibility = INVISIBLE
        binding.clCalibrating.visibility = VISIBLE
        binding.pbCalibration.visibility = VISIBLE
        binding.pbCalibration.progress = 0
        binding.tvProgress.text = context.getString(R.string.str_calibrating)
        binding.tvProgress.setTextColor(ContextCompat.getColor(context, R.color.white))
        binding.tvProgress.setBackgroundResource(R.drawable.shape_color_80ededed_corner_5)

        // With no proxy set, the panel still shows calibrating but no command is sent.
        mUavControlProxy?.airSpeedCalibration()
    }

    // Called on the main thread when a SensorCalibrationEvent is posted
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: SensorCalibrationEvent) {
        // A zero flag means the run is still going; any nonzero flag is a final result.
        if (event.calFinishedFlag != 0) {
            if (mFinishedFlag != event.calFinishedFlag) {
                mFinishedFlag = event.calFinishedFlag
                when (event.calFinishedFlag) {
                    //成功
                    1 -> {
                        MyToastUtils.showShort(
                            context,
                            R.drawable.ic_confirm_bg,
                            context.getString(R.string.str_air_speed_calibration_finished)
                        )
                        binding.tvProgress.text = context.getString(R.string.str_calibration_finished)
                        binding.tvProgress.setTextColor(ContextCompat.getColor(context, R.color.black))
                        binding.tvProgress.setBackgroundResource(R.drawable.shape_color_ffededed_corner_5)
                        binding.pbCalibration.visibility = INVISIBLE
                        // Delay is in milliseconds, so the finished state stays visible for three
                        // seconds before closing.
                        dismissDelay(3000)
                    }
                    //取消校准
                    2 -> {
                        MyToastUtils.showShort(
                            context,
                            R.mipmap.ic_sign,
                            context.getString(R.string.str_air_speed_calibration_cancel)
                        )
                        // Cancel and failure bring back the start panel so the user can retry;
                        // startCalibration resets the progress bar on the next run.
                        binding.clStart.visibility = VISIBLE
                        binding.clCalibrating.visibility = INVISIBLE
                    }
                    //失败
                    3 -> {
                        MyToastUtils.showShort(
                            context,
                            R.mipmap.ic_sign,
                            context.getString(R.string.str_air_speed_calibration_failed)
                        )
                        binding.clStart.visibility = VISIBLE
                        binding.clCalibrating.visibility = INVISIBLE
                    }
                }
            }
        } else {
            if (event.airSpeedCalInProgress) {
                // Percent is applied only while the event marks air-speed calibration as in
                // progress, e.g. calPercent 40 sets the bar to 40.
                binding.pbCalibration.progress = event.calPercent
            }
        }
    }

    private fun dismissDelay(delay: Long) {
        // Removing the pending runnable first means a second call restarts the delay instead of
        // queuing two dismissals.
        mHandler.removeCallbacks(dismissRunnable)
        mHandler.postDelayed(dismissRunnable, delay)
    }

    private val dismissRunnable = Runnable {
        dismiss()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops a pending delayed dismiss so it cannot run after the popup is destroyed.
        mHandler.removeCallbacks(dismissRunnable)
        unRegisterEventBus()
    }

    private fun registerEventBus() {
        // EventBus throws if the same subscriber registers twice, so the check guards repeated
        // onCreate calls.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    private fun unRegisterEventBus() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }
}
