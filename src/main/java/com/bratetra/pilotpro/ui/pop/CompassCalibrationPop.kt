/*
 * Shows a centered popup that runs a compass calibration and mirrors its progress. Tapping Start
 * resets the six orientation buttons and the progress views, then asks mUavControlProxy to start
 * compass calibration. Progress comes back as SensorCalibrationEvent objects through EventBus.
 * Each event either ends the run (completed, cancelled or failed) or redraws which sides are
 * hidden, done or active, along with the percentage bar. The popup subscribes in onCreate and
 * onShow, and unsubscribes in onDismiss, which also cancels any pending delayed dismiss.
 */
package com.bratetra.pilotpro.ui.pop

import android.content.Context
import android.os.Handler
import android.view.View
import com.lxj.xpopup.core.CenterPopupView
import com.bratetra.common.util.GlideUtil
import com.bratetra.pilotpro.R
import com.bratetra.pilotpro.databinding.PopCalibrationCompassBinding
import com.bratetra.pilotpro.manager.uav.UavControlProxy
import com.bratetra.pilotpro.model.eventbus.SensorCalibrationEvent
import com.bratetra.pilotpro.utils.MyToastUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CompassCalibrationPop(context: Context) : CenterPopupView(context) {
    private lateinit var binding: PopCalibrationCompassBinding
    /**
     * Stays null until setUavControlProxy is called. startCalibration uses a safe call, so without
     * a proxy the views still switch to the calibrating state but no calibration command is sent.
     */
    private var mUavControlProxy: UavControlProxy? = null
    //0 = not finished; 1 = completed; 2 = cancelled; 3 = failed
    private var mFinishedFlag = 0
    /**
     * Used only to post dismissRunnable after a completed calibration.
     */
    private val mHandler = Handler()
    override fun getImplLayoutId(): Int {
        return R.layout.pop_calibration_compass
    }

    override fun onCreate() {
        super.onCreate()
        binding = PopCalibrationCompassBinding.bind(popupImplView)
        // The isRegistered guard makes the second registration in onShow a no-op on first display.
        // After a dismiss has unregistered the popup, showing it again subscribes it anew.
        registerEventBus()
        initData()
        initListener()
    }

    override fun onShow() {
        super.onShow()
        registerEventBus()
    }

    fun setUavControlProxy(uavControlProxy: UavControlProxy){
        mUavControlProxy = uavControlProxy
    }

    /**
     * Clears the selected or finished look from all six buttons before a new run. Buttons hidden
     * with GONE by earlier events stay hidden, because nothing here makes them visible again.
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

    private fun startCalibration() {
        initButtons()
        // Resetting to 0 matters for the duplicate check in onMessageEvent. Without it, a second
        // run that fails (3) after an earlier failure (3) would be ignored.
        mFinishedFlag = 0
        binding.clStart.visibility = View.INVISIBLE
        binding.clCalibrating.visibility = View.VISIBLE
        binding.pbCalibration.visibility = View.VISIBLE
        binding.pbCalibration.progress = 0
        binding.tvProgress.text = "（0/6）已完成"
        mUavControlProxy?.apply {
            compassCalibration()
        }
    }

    /**
     * One listener serves both clickable views and dispatches on the view id.
     */
    private val onClickListener = View.OnClickListener { v ->
        when (v?.id) {
            R.id.tv_start -> {
                startCalibration()
            }
            R.id.iv_back -> {
                // Only closes the popup; no call is made on mUavControlProxy. onDismiss then stops
                // event delivery.
                dismiss()
            }
        }
    }

    /**
     * MAIN thread mode makes every view update below run on the main thread, whichever thread
     * posts the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: SensorCalibrationEvent) {
        // A non-zero calFinishedFlag marks the end of a run. It is handled on its own and returns
        // early, so the per-side fields of that event are never applied.
        if (event.calFinishedFlag!=0){
            // Drops repeats of the same end state. For example, two consecutive "completed" (1)
            // events give only one toast and one delayed dismiss. Values other than 1 to 3 are
            // still stored but show nothing.
            if (mFinishedFlag!=event.calFinishedFlag){
                mFinishedFlag = event.calFinishedFlag
                when(event.calFinishedFlag){
                    1 -> {
                        MyToastUtils.showShort(
                            context,
                            R.drawable.ic_confirm_bg,
                            context.getString(R.string.str_compass_calibration_finished)
                        )
                        binding.tvProgress.text = "（6/6）已完成"
                        binding.tvCalibrationTips.text =
                            context.getString(R.string.str_calibration_finished)
                        // Closes the popup 3000 ms later. dismissDelay first removes any earlier
                        // pending dismiss, so at most one is queued.
                        dismissDelay(3*1000L)
                    }
                    2 -> {
                        MyToastUtils.showShort(
                            context,
                            R.mipmap.ic_sign  ,
                            context.getString(R.string.str_compass_calibration_cancel)
                        )
                        // Brings back the start panel so the user can tap Start and retry; the
                        // failed case below does the same.
                        binding.clStart.visibility = View.VISIBLE
                        binding.clCalibrating.visibility = View.INVISIBLE
                    }
                    3 -> {
                        MyToastUtils.showShort(
                            context,
                            R.mipmap.ic_sign  ,
                            context.getString(R.string.str_compass_calibration_failed)
                        )
                        binding.clStart.visibility = View.VISIBLE
                        binding.clCalibrating.visibility = View.INVISIBLE
                    }
                }
            }
            return
        }

        // Sides the event reports as not visible are removed from the layout. Nothing later in
        // this class shows them again.
        if (!event.orientationCalDownSideVisible){
            binding.btnDown.visibility = View.GONE
        }
        if (!event.orientationCalUpsideDownSideVisible){
            binding.btnUp.visibility = View.GONE
        }
        if (!event.orientationCalLeftSideVisible){
            binding.btnLeft.visibility = View.GONE
        }
        if (!event.orientationCalRightSideVisible){
            binding.btnRight.visibility = View.GONE
        }
        if (!event.orientationCalTailDownSideVisible){
            binding.btnBack.visibility = View.GONE
        }
        if (!event.orientationCalNoseDownSideVisible){
            binding.btnFront.visibility = View.GONE
        }

        // progress only carries calPercent to the bar further down.
        var doneCount = 0
        var progress = 0
        // Each finished side marks its button and adds one. For example, down, left and nose-down
        // done gives "（3/6）已完成".
        if (event.orientationCalDownSideDone){
            binding.btnDown.setButtonFinished()
            doneCount ++
        }
        if (event.orientationCalUpsideDownSideDone){
            binding.btnUp.setButtonFinished()
            doneCount ++
        }
        if (event.orientationCalLeftSideDone){
            binding.btnLeft.setButtonFinished()
            doneCount ++
        }
        if (event.orientationCalRightSideDone){
            binding.btnRight.setButtonFinished()
            doneCount ++
        }
        if (event.orientationCalTailDownSideDone){
            binding.btnBack.setButtonFinished()
            doneCount ++
        }
        if (event.orientationCalNoseDownSideDone){
            binding.btnFront.setButtonFinished()
            doneCount ++
        }
        binding.tvProgress.text = "（$doneCount/6）已完成"
        // This tip can still be overwritten below if the same event also reports a side in
        // progress.
        if (doneCount == 6){
            binding.tvCalibrationTips.text = context.getString(R.string.str_calibration_finished)
        }
        // Every side in progress overwrites the GIF and the tip. If several are flagged at once,
        // the last one checked in this order wins: down, upside-down, left, right, nose-down,
        // tail-down.
        var hasSelectedSide = 0
        if (event.orientationCalDownSideInProgress){
            binding.btnDown.setButtonSelected()
            GlideUtil.loadGifLocal(binding.ivPilot, R.drawable.gif_down_side)
            binding.tvCalibrationTips.text = context.getString(R.string.str_compass_calibration_down_side)
            hasSelectedSide++
        }
        if (event.orientationCalUpsideDownSideInProgress){
            binding.btnUp.setButtonSelected()
            GlideUtil.loadGifLocal(binding.ivPilot, R.drawable.gif_up_side_down_side)
            binding.tvCalibrationTips.text = context.getString(R.string.str_compass_calibration_up_side_down_side)
            hasSelectedSide++
        }
        if (event.orientationCalLeftSideInProgress){
            binding.btnLeft.setButtonSelected()
            GlideUtil.loadGifLocal(binding.ivPilot, R.drawable.gif_left_side)
            binding.tvCalibrationTips.text = context.getString(R.string.str_compass_calibration_left_side)
            hasSelectedSide++
        }
        if (event.orientationCalRightSideInProgress){
            binding.btnRight.setButtonSelected()
            GlideUtil.loadGifLocal(binding.ivPilot, R.drawable.gif_right_side)
            binding.tvCalibrationTips.text = context.getString(R.string.str_compass_calibration_right_side)
            hasSelectedSide++
        }
        if (event.orientationCalNoseDownSideInProgress){
            binding.btnFront.setButtonSelected()
            GlideUtil.loadGifLocal(binding.ivPilot, R.drawable.gif_nose_down_side)
            binding.tvCalibrationTips.text = context.getString(R.string.str_compass_calibration_nose_down_side)
            hasSelectedSide++
        }
        if (event.orientationCalTailDownSideInProgress){
            binding.btnBack.setButtonSelected()
            GlideUtil.loadGifLocal(binding.ivPilot, R.drawable.gif_tail_down_side)
            binding.tvCalibrationTips.text = context.getString(R.string.str_compass_calibration_tail_down_side)
            hasSelectedSide++
        }
        // When sides remain but none is active, the user is prompted to turn the aircraft to
        // another side.
        if (doneCount<6&&hasSelectedSide==0){
            binding.tvCalibrationTips.text = context.getString(R.string.str_compass_calibration_another_side)
        }
        // The bar only moves while magCalInProgress is set; otherwise it keeps its last value.
        if (event.magCalInProgress){
            progress = event.calPercent
            binding.pbCalibration.progress = progress
        }
    }

    /**
     * A single shared instance, so removeCallbacks in dismissDelay and onDismiss can find and
     * cancel it.
     */
    private val dismissRunnable: Runnable = Runnable {
        dismiss()
    }

    private fun dismissDelay(delay: Long){
        mHandler.removeCallbacks(dismissRunnable)
        mHandler.postDelayed(dismissRunnable, delay)
    }

    /**
     * Cancels a pending delayed dismiss and stops receiving calibration events while hidden.
     */
    override fun onDismiss() {
        super.onDismiss()
        mHandler.removeCallbacks(dismissRunnable)
        unRegisterEventBus()
    }

    /**
     * EventBus throws if the same subscriber is registered twice, so registration is guarded.
     */
    private fun registerEventBus() {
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
