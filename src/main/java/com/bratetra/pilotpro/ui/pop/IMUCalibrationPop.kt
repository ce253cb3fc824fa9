/*
 * Runs IMU gyroscope calibration in a centred popup. The Start button swaps the start panel for a
 * progress view and asks the UAV proxy to calibrate. Progress and results come back as
 * SensorCalibrationEvent on the main thread through EventBus. setUavControlProxy must be called
 * before Start, or only the UI changes. Success closes the popup after 3 seconds, and onDismiss
 * cancels that timer and unregisters from EventBus.
 */
package com.bratetra.pilotpro.ui.pop

import android.content.Context
import android.os.Handler
import android.view.View
import androidx.core.content.ContextCompat
import com.lxj.xpopup.core.CenterPopupView
import com.bratetra.pilotpro.R
import com.bratetra.pilotpro.databinding.PopCalibrationImuBinding
import com.bratetra.pilotpro.manager.uav.UavControlProxy
import com.bratetra.pilotpro.model.eventbus.SensorCalibrationEvent
import com.bratetra.pilotpro.utils.MyToastUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class IMUCalibrationPop constructor(context: Context) : CenterPopupView(context) {

    private lateinit var binding: PopCalibrationImuBinding

    /**
     * Stays null until setUavControlProxy is called; startCalibration uses a safe call, so no
     * command is sent without it.
     */
    private var mUavControlProxy: UavControlProxy? = null

    /**
     * Last finish code handled, where 0 means none yet; it is reset on each start so the same
     * outcome can be reported again in a new run.
     */
    private var mFinishedFlag = 0


    /**
     * Bound to the looper of the thread that builds the popup; only used to post the delayed
     * dismiss.
     */
    private val mHandler = Handler()

    private val onClickListener = View.OnClickListener { v ->
        when (v?.id) {
            R.id.tv_start -> {
                startCalibration()
            }
            R.id.iv_back -> {
                dismiss()
            }
        }
    }

    /**
     * Kept as one instance so removeCallbacks can find and cancel it.
     */
    private val dismissRunnable = Runnable { dismiss() }

    override fun getImplLayoutId(): Int {
        return R.layout.pop_calibration_imu
    }

    override fun onCreate() {
        super.onCreate()
        binding = PopCalibrationImuBinding.bind(popupImplView)
        registerEventBus()
        initData()
        initListener()
    }

    /**
     * Registering again here lets a popup shown again, after onDismiss unregistered it, receive
     * events; the guard in registerEventBus makes the second call after onCreate harmless.
     */
    override fun onShow() {
        super.onShow()
        registerEventBus()
    }

    fun setUavControlProxy(uavControlProxy: UavControlProxy){
        mUavControlProxy = uavControlProxy
    }

    fun initData() {

    }

    fun initListener() {
        binding.tvStart.setOnClickListener(onClickListener)
        binding.ivBack.setOnClickListener(onClickListener)
    }

    /**
     * Resets the finish code and the progress UI before sending the command, so events from this
     * run start from 0%.
     */
    fun startCalibration() {
        mFinishedFlag = 0
        binding.clStart.visibility = INVISIBLE
        binding.clCalibrating.visibility = VISIBLE
        binding.pbCalibration.visibility = VISIBLE
        binding.pbCalibration.progress = 0
        binding.tvProgress.text = context.getString(R.string.str_calibrating)
        binding.tvProgress.setTextColor(ContextCompat.getColor(context, R.color.white))
        binding.tvProgress.setBackgroundResource(R.drawable.shape_color_80ededed_corner_5)
        mUavControlProxy?.gyroCalibration()

    }

    /**
     * A finish code of 0 means still running: calPercent is applied only while gyroCalInProgress
     * is set. A nonzero code is handled only when it differs from the last one, so two events with
     * code 1 toast and schedule the dismiss once. Codes other than 1, 2 and 3 are stored but
     * change nothing on screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: SensorCalibrationEvent) {
        if (event.calFinishedFlag == 0) {
            if (event.gyroCalInProgress) {
                binding.pbCalibration.progress = event.calPercent
            }
            return
        }
        if (mFinishedFlag != event.calFinishedFlag) {
            mFinishedFlag = event.calFinishedFlag
            when (event.calFinishedFlag) {
                1 -> {
                    /* success */
                    val successIMU =  context.getString(R.string.str_imu_calibration_finished)
                    MyToastUtils.showShort(context!!, R.drawable.ic_confirm_bg,  successIMU)
                    binding.tvProgress.text = context.getString(R.string.str_calibration_finished)
                    binding.tvProgress.setTextColor(ContextCompat.getColor(context, R.color.black))
                    binding.tvProgress.setBackgroundResource(R.drawable.shape_color_ffededed_corner_5)
                    binding.pbCalibration.visibility = INVISIBLE
                    // Leaves the finished text visible for 3 seconds before the popup closes.
                    dismissDelay(3000)
                }
                2 -> {
                    /* cancel */
                    val cancelIMU = context.getString(R.string.str_imu_calibration_cancel)
                    MyToastUtils.showShort(context!!, R.mipmap.ic_sign,  cancelIMU)
                    // Showing the start panel again lets the user retry after a cancel.
                    binding.clStart.visibility = VISIBLE
                    binding.clCalibrating.visibility = INVISIBLE
                }
                3 -> {
                    /* fail */
                    val failedIMU = context.getString(R.string.str_imu_calibration_failed)
                    MyToastUtils.showShort(context!!, R.mipmap.ic_sign,  failedIMU)
                    binding.clStart.visibility = VISIBLE
                    binding.clCalibrating.visibility = INVISIBLE
                }
            }
        }
    }

    /**
     * Removing any pending dismiss first means repeated calls restart the countdown rather than
     * stacking several dismisses.
     */
    fun dismissDelay(ms: Long) {
        mHandler.removeCallbacks(dismissRunnable)
        mHandler.postDelayed(dismissRunnable, ms)
    }

    override fun onDismiss() {
        super.onDismiss()
        // Cancelling the pending dismiss stops it firing after a manual close; unregistering stops
        // events reaching a closed popup.
        mHandler.removeCallbacks(dismissRunnable)
        unRegisterEventBus()
    }

    fun registerEventBus() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    fun unRegisterEventBus() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

}
