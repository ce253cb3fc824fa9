/*
 * Runs a six-orientation accelerometer calibration in a centred popup. Tapping start resets the
 * side buttons and progress display, then asks the UAV proxy to begin. Progress comes back as
 * SensorCalibrationEvent on the main thread through EventBus. Each event either reports a final
 * result through calFinishedFlag or carries per-side visibility, done and in-progress flags that
 * repaint the buttons, image, tip text and progress bar. setUavControlProxy must be called before
 * start, or a start tap changes only the UI; a finished run schedules a delayed dismiss, which
 * onDismiss cancels before unregistering.
 */
package com.bratetra.pilotpro.ui.pop

import android.content.Context
import android.os.Handler
import android.view.View
import com.lxj.xpopup.core.CenterPopupView
import com.bratetra.common.util.GlideUtil
import com.bratetra.pilotpro.R
import com.bratetra.pilotpro.databinding.PopCalibrationAccelBinding
import com.bratetra.pilotpro.manager.uav.UavControlProxy
import com.bratetra.pilotpro.model.eventbus.SensorCalibrationEvent
import com.bratetra.pilotpro.utils.MyToastUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * <p>
 * 加速度校准弹窗
 * </p>
 *
 */
class AccelCalibrationPop(context: Context) : CenterPopupView(context) {
    /**
     * Created without an explicit looper, so it posts to the looper of the thread that builds the
     * popup; it is used only for the delayed dismiss.
     */
    private val mHandler = Handler()
    private var mUavControlProxy: UavControlProxy? = null
    /**
     * Holds the last final result handled, with 0 meaning none yet; startCalibration resets it so
     * a later run can report the same result again.
     */
    private var mFinishedFlag: Int = 0

    private lateinit var binding: PopCalibrationAccelBinding

    override fun getImplLayoutId() = R.layout.pop_calibration_accel

    override fun onCreate() {
        super.onCreate()
        binding = PopCalibrationAccelBinding.bind(popupImplView)

        // Registered in onCreate and on each show, unregistered in onDismiss; the isRegistered
        // checks make a second create or dismiss a no-op instead of an EventBus error.
        registerEventBus()
        initData()
        initListener()
    }

    override fun onShow() {
        super.onShow()
        registerEventBus()
    }

    fun setUavControlProxy(uavControlProxy: UavControlProxy) {
        mUavControlProxy = uavControlProxy
    }

    /**
     * Returns every side button to its unselected look before a new run; it does not restore
     * visibility, so a side hidden earlier with GONE stays hidden.
     */
    private fun initButtons() {
        binding.btnDown.setButtonUnSelected()
        binding.btnUp.setButtonUnSelected()
        binding.btnFront.setButtonUnSelected()
        binding.btnBack.setButtonUnSelected()
        binding.btnLeft.setButtonUnSelected()
        binding.btnRight.setButtonUnSelected()
    }

    private fun initData() {

    }

    private fun initListener() {
        binding.tvStart.setOnClickListener(onClickListener)
        binding.ivBack.setOnClickListener(onClickListener)
    }

    /**
     * Dispatches on the clicked view's id; only the start text and the back icon are wired to this
     * listener.
     */
    private val onClickListener = OnClickListener {
        when (it?.id) {
            R.id.tv_start -> {
                startCalibration()
            }
            R.id.iv_back -> {
                dismiss()
            }
        }
    }

    private fun startCalibration() {
        initButtons()
        mFinishedFlag = 0
        binding.clStart.visibility = View.INVISIBLE
        binding.clCalibrating.visibility = View.VISIBLE
        binding.pbCalibration.visibility = View.VISIBLE
        binding.pbCalibration.progress = 0
        binding.tvProgress.text = "（0/6）已完成"
        // The safe call means that with no proxy set, the UI switches to the calibrating layout
        // but no calibration request is sent.
        mUavControlProxy?.accelCalibration()
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: SensorCalibrationEvent) {
        // A nonzero flag is a final outcome and is acted on only when it differs from the stored
        // one, so repeated events with the same flag give one toast. The early return below
        // ignores any side flags carried in such an event.
        if (0 != event.calFinishedFlag) {
            if (mFinishedFlag != event.calFinishedFlag) {
                mFinishedFlag = event.calFinishedFlag
                //加速度校准完成或失败
                when (event.calFinishedFlag) {
                    //校准完成
                    1 -> {
                        MyToastUtils.showShort(context, R.drawable.ic_confirm_bg, context.getString(R.string.str_accel_calibration_finished))
                        binding.tvProgress.text = "（6/6）已完成"
                        binding.tvCalibrationTips.text = context.getString(R.string.str_calibration_finished)
                        // For flag 1 the text jumps to 6/6 and the popup closes after 3000 ms
                        // through the handler.
                        dismissDelay(3000)
                    }
                    //校准取消
                    2 -> {
                        MyToastUtils.showShort(context, R.mipmap.ic_sign, context.getString(R.string.str_accel_calibration_cancel))
                        // Cancel and failure both bring back the start layout so the user can tap
                        // start again.
                        binding.clStart.visibility = View.VISIBLE
                        binding.clCalibrating.visibility = View.INVISIBLE
                    }
                    //校准失败
                    3 -> {
                        MyToastUtils.showShort(context, R.mipmap.ic_sign, context.getString(R.string.str_accel_calibration_failed))
                        binding.clStart.visibility = View.VISIBLE
                        binding.clCalibrating.visibility = View.INVISIBLE
                    }
                }
            }
            return
        }

        // Sides the event marks as not visible are set to GONE; nothing in this class makes them
        // visible again.
        if (!event.orientationCalDownSideVisible) {
            binding.btnDown.visibility = View.GONE
        }
        if (!event.orientationCalUpsideDownSideVisible) {
            binding.btnUp.visibility = View.GONE
        }
        if (!event.orientationCalLeftSideVisible) {
            binding.btnLeft.visibility = View.GONE
        }
        if (!event.orientationCalRightSideVisible) {
            binding.btnRight.visibility = View.GONE
        }
        if (!event.orientationCalTailDownSideVisible) {
            binding.btnBack.visibility = View.GONE
        }
        if (!event.orientationCalNoseDownSideVisible) {
            binding.btnFront.visibility = View.GONE
        }

        // Counts sides reported done, e.g. down, up and left done gives "（3/6）已完成". Buttons
        // already marked finished are not reset by a later event.
        var calFinishCount = 0
        if (event.orientationCalDownSideDone) {
            binding.btnDown.setButtonFinished()
            calFinishCount++
        }

        if (event.orientationCalUpsideDownSideDone) {
            binding.btnUp.setButtonFinished()
            calFinishCount++
        }

        if (event.orientationCalLeftSideDone) {
            binding.btnLeft.setButtonFinished()
            calFinishCount++
        }

        if (event.orientationCalRightSideDone) {
            binding.btnRight.setButtonFinished()
            calFinishCount++
        }

        if (event.orientationCalTailDownSideDone) {
            binding.btnBack.setButtonFinished()
            calFinishCount++
        }

        if (event.orientationCalNoseDownSideDone) {
            binding.btnFront.setButtonFinished()
            calFinishCount++
        }
        binding.tvProgress.text = "（$calFinishCount/6）已完成"
        if (calFinishCount == 6) {
            binding.tvCalibrationTips.text = context.getString(R.string.str_calibration_finished)
        }

        // When several sides are in progress at once, each later check overwrites the image and
        // tip, so the last matching check decides what is shown. The order here (nose before tail)
        // differs from the done checks above.
        var isDoing = 0
        if (event.orientationCalDownSideInProgress) {
            binding.btnDown.setButtonSelected()
            GlideUtil.loadCommonPicLocal(binding.ivPilot, R.mipmap.ic_uav_down_side)
            binding.tvCalibrationTips.text = context.getString(R.string.str_accel_calibration_down_side)
            isDoing++
        }
        if (event.orientationCalUpsideDownSideInProgress) {
            binding.btnUp.setButtonSelected()
            GlideUtil.loadCommonPicLocal(binding.ivPilot, R.mipmap.ic_uav_up_side_down_side)
            binding.tvCalibrationTips.text = context.getString(R.string.str_accel_calibration_up_side_down_side)
            isDoing++
        }
        if (event.orientationCalLeftSideInProgress) {
            binding.btnLeft.setButtonSelected()
            GlideUtil.loadCommonPicLocal(binding.ivPilot, R.mipmap.ic_uav_left_side)
            binding.tvCalibrationTips.text = context.getString(R.string.str_accel_calibration_left_side)
            isDoing++
        }
        if (event.orientationCalRightSideInProgress) {
            binding.btnRight.setButtonSelected()
            GlideUtil.loadCommonPicLocal(binding.ivPilot, R.mipmap.ic_uav_right_side)
            binding.tvCalibrationTips.text = context.getString(R.string.str_accel_calibration_right_side)
            isDoing++
        }
        if (event.orientationCalNoseDownSideInProgress) {
            binding.btnFront.setButtonSelected()
            GlideUtil.loadCommonPicLocal(binding.ivPilot, R.mipmap.ic_uav_nose_down_side)
            binding.tvCalibrationTips.text = context.getString(R.string.str_accel_calibration_nose_down_side)
            isDoing++
        }
        if (event.orientationCalTailDownSideInProgress) {
            binding.btnBack.setButtonSelected()
            GlideUtil.loadCommonPicLocal(binding.ivPilot, R.mipmap.ic_uav_tail_down_side)
            binding.tvCalibrationTips.text = context.getString(R.string.str_accel_calibration_tail_down_side)
            isDoing++
        }

        // With sides still missing and none in progress, the tip asks the user to turn to another
        // side, using the compass calibration string resource.
        if (calFinishCount < 6 && isDoing == 0) {
            binding.tvCalibrationTips.text = context.getString(R.string.str_compass_calibration_another_side)
        }
        if (event.accelCalInProgress) {
            // calPercent is assigned unchanged; the ProgressBar clamps values outside its range.
            binding.pbCalibration.progress = event.calPercent
        }
    }

    /**
     * Kept as a single instance so removeCallbacks can match and cancel the exact runnable that
     * was posted.
     */
    private val dismissRunnable = Runnable {
        dismiss()
    }

    private fun dismissDelay(ms: Long) {
        // Removing first keeps at most one pending dismiss; a second finish event restarts the
        // timer rather than queuing another dismiss.
        mHandler.removeCallbacks(dismissRunnable)
        mHandler.postDelayed(dismissRunnable, ms)
    }

    override fun onDismiss() {
        super.onDismiss()
        // Cancels any pending delayed dismiss so it cannot fire after the popup has already been
        // closed, e.g. by the back icon.
        mHandler.removeCallbacks(dismissRunnable)
        unRegisterEventBus()
    }

    /**
     * 注册EventBus
     */
    private fun registerEventBus() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    /**
     * 反注册EventBus
     */
    private fun unRegisterEventBus() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

}
