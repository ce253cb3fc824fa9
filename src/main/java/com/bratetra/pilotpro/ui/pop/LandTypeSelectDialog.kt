/*
 * Shows a centred popup with a knob the user drags to the right, and reports completion through
 * OnSlideChangedListener when the knob is released at the end of its 129 dp travel. The knob's
 * laid-out bounds are captured when the popup shows and act as its rest position. Touch handling
 * moves the knob with layout() and stretches the blue background behind it. A release short of the
 * end starts a scheduled task that slides the knob back.
 */
package com.bratetra.pilotpro.ui.pop

import android.annotation.SuppressLint
import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.lxj.xpopup.core.CenterPopupView
import com.bratetra.common.util.DisplayUtil
import com.bratetra.pilotpro.R
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@SuppressLint("ClickableViewAccessibility")
class LandTypeSelectDialog(context: Context?) : CenterPopupView(context!!), View.OnTouchListener {
    private var tvClose: TextView? = null
    private var slideModule: ImageView? = null
    /**
     * Rest bounds of the knob, filled in by initData; the drag clamps against them and the return
     * animation snaps back to them.
     */
    private var mLeft = 0
    private var mRight = 0
    private var mTop = 0
    private var mBottom = 0
    private var startX = 0
    private var arrow: View? = null
    private var blueBg: View? = null
    /**
     * Replaced by startTask, and set to null when stopTask shuts it down.
     */
    private var scheduledThreadPoolExecutor: ScheduledExecutorService? = Executors.newSingleThreadScheduledExecutor()
    private var mContext: Context? = null
    private var mSlideChangedListener: OnSlideChangedListener? = null

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_land_type
    }

    override fun onCreate() {
        super.onCreate()
        initView()
        initListener()
    }

    override fun onShow() {
        super.onShow()
        initData()
    }

    init {
        mContext = context
    }

    fun initView() {
        tvClose = findViewById(R.id.tv_cancel_takeoff)
        slideModule = findViewById(R.id.iv_take_off)
        arrow = findViewById(R.id.view_arrow)
        blueBg = findViewById(R.id.view_blue_bg)
    }

    /**
     * Runs from onShow, after layout has given the knob its position, so these are its real rest
     * bounds.
     */
    fun initData() {
        mLeft = slideModule!!.left
        mRight = slideModule!!.right
        mTop = slideModule!!.top
        mBottom = slideModule!!.bottom
    }

    fun initListener() {
        tvClose?.setOnClickListener {
            dismiss()
        }
        slideModule?.setOnTouchListener(this)
    }

    override fun onTouch(view: View?, event: MotionEvent?): Boolean {
        when (view?.id) {
            R.id.iv_take_off -> {
                when (event?.action) {
                    MotionEvent.ACTION_DOWN -> {
                        arrow?.visibility = View.INVISIBLE
                        startX = event!!.x.toInt()
                    }

                    MotionEvent.ACTION_MOVE -> {
                        // event.x is relative to the knob, which moves with every step, so x minus
                        // startX is the shift since the last move; grabbed at 30 px and now
                        // reported at 42 px, the knob moves 12 px right.
                        val x = event!!.x
                        val dis = x - startX
                        val left = slideModule!!.left
                        val right = slideModule!!.right
                        var afterLeft = left + dis
                        var afterRight = right + dis
                        // Keeps the knob from going left of its rest spot and caps its travel at
                        // 129 dp to the right of it.
                        if (afterLeft < mLeft) {
                            afterLeft = mLeft.toFloat()
                            afterRight = mRight.toFloat()
                        }
                        if (afterRight > mRight + DisplayUtil.dip2px(context, 129f)) {
                            afterLeft = mLeft.toFloat() + DisplayUtil.dip2px(context, 129f)
                            afterRight = mRight.toFloat() + DisplayUtil.dip2px(context, 129f)
                        }
                        slideModule?.layout(afterLeft.toInt(), mTop, afterRight.toInt(), mBottom)
                        blueBg?.visibility = View.VISIBLE
                        // The blue fill ends at the knob's horizontal centre; for example, right
                        // 300 with width 100 gives 250.
                        blueBg?.setRight(slideModule!!.right - slideModule!!.width / 2)
                    }

                    // A release counts as finished only at the full 129 dp limit; any shorter drag
                    // starts the return animation.
                    MotionEvent.ACTION_UP -> if (slideModule!!.left.toFloat() >= mLeft + DisplayUtil.dip2px(context, 129f).toFloat()) {
                        mSlideChangedListener?.onFinish()
                    } else {
                        startTask()
                    }
                }
            }

            else -> {}
        }
        // Returning true claims the gesture, so the MOVE and UP events that follow are delivered
        // here.
        return true
    }

    /**
     * Any running executor is shut down first, so only one task drives the knob back.
     */
    fun startTask() {
        if (scheduledThreadPoolExecutor != null && !scheduledThreadPoolExecutor!!.isShutdown) {
            scheduledThreadPoolExecutor!!.shutdown()
            scheduledThreadPoolExecutor = null
        }
        scheduledThreadPoolExecutor = Executors.newSingleThreadScheduledExecutor()
        scheduledThreadPoolExecutor!!.scheduleAtFixedRate({
            // The executor thread only posts work; the views are changed on the main thread
            // through the popup's lifecycleScope.
            lifecycleScope.launch(Dispatchers.Main) {
                var left = slideModule!!.left
                var right = slideModule!!.right
                // The knob moves 10 px per tick and snaps to rest once less than 10 px would
                // remain. From 258 px past rest, it moves 25 times and snaps on the 26th tick.
                if (left - 10 < mLeft) {
                    slideModule?.layout(mLeft, mTop, mRight, mBottom)
                    arrow?.visibility = View.VISIBLE
                    blueBg?.visibility = View.GONE
                    stopTask()
                } else {
                    slideModule?.layout(left - 10, mTop, right - 10, mBottom)
                    blueBg?.setRight(slideModule!!.right - slideModule!!.width / 2)
                }
            }
        }, 0, 2, TimeUnit.MILLISECONDS)
    }

    fun stopTask() {
        if (scheduledThreadPoolExecutor != null && !scheduledThreadPoolExecutor!!.isShutdown) {
            scheduledThreadPoolExecutor!!.shutdown()
            scheduledThreadPoolExecutor = null
        }
    }

    fun setOnSlideChangedListener(listener: OnSlideChangedListener) {
        mSlideChangedListener = listener
    }

    interface OnSlideChangedListener {
        fun onFinish()
    }
}
