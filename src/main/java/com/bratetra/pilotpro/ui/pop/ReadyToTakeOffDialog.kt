/*
 * A slide-to-confirm popup: releasing the dragged knob at least 129 dp right of its home position
 * calls the OnSlideChangedListener, and releasing it sooner animates it back home. onCreate finds
 * the views and attaches listeners, onShow records the knob's home bounds, and both onTouch and
 * the return task measure from those bounds. A blue background follows the knob's centre, and the
 * hint arrow hides while the knob is away from home.
 */
package com.bratetra.pilotpro.ui.pop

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

/**
 * describe: 准备起飞弹出框
 */
class ReadyToTakeOffDialog(context: Context?) : CenterPopupView(context!!), View.OnTouchListener {
    /**
     * startTask replaces this with a fresh executor each time it runs, and stopTask sets it to
     * null once the knob is back home.
     */
    private var scheduledThreadPoolExecutor: ScheduledExecutorService? =
        Executors.newSingleThreadScheduledExecutor()
    private var tvClose: TextView? = null
    private var slideModule: ImageView? = null
    private var arrow: View? = null
    private var blueBg: View? = null
    private var mContext: Context? = null
    /**
     * These are the knob's home bounds in its parent's coordinates, filled by initData. The drag
     * is clamped between these bounds and the same bounds shifted 129 dp right.
     */
    private var mLeft = 0
    private var mRight = 0
    private var mTop = 0
    private var mBottom = 0
    /**
     * This is the finger x at ACTION_DOWN, measured from the knob itself. Because the knob moves
     * with the finger, each MOVE's offset from this value is the extra distance dragged.
     */
    private var startX = 0
    private var mSlideChangedListener: OnSlideChangedListener? = null


    init {
        mContext = context
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_ready_to_take_off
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

    private fun initView() {
        tvClose = findViewById(R.id.tv_cancel_takeoff)
        slideModule = findViewById(R.id.iv_take_off)
        arrow = findViewById(R.id.view_arrow)
        blueBg = findViewById(R.id.view_blue_bg)
    }

    private fun initListener() {
        tvClose?.setOnClickListener { dismiss() }
        slideModule?.setOnTouchListener(this)
    }

    /**
     * This runs from onShow so it reads the knob's laid-out position, and onTouch and startTask
     * depend on these values.
     */
    private fun initData() {
        mLeft = slideModule!!.left
        mRight = slideModule!!.right
        mTop = slideModule!!.top
        mBottom = slideModule!!.bottom
    }

    /*滑动解锁核心代码*/
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        when (v?.id) {
            R.id.iv_take_off -> when (event?.action) {
                MotionEvent.ACTION_DOWN -> {
                    arrow?.visibility = View.INVISIBLE
                    startX = event!!.x.toInt()
                }
                MotionEvent.ACTION_MOVE -> {
                    val newX = event!!.x    //获取拖拉移动过程中的位置（事件发生时手指相对于view组件左边缘的x坐标）
                    val change = newX - startX
                    // For example, with knob left 40, startX 20 and the finger now at x 50 within
                    // the knob, change is 30 and the knob is laid out at left 70 unless a clamp
                    // applies.
                    var l: Float = (slideModule?.left!! + change)
                    var r: Float = (slideModule!!.right + change)
                    if (l < mLeft) {
                        l = mLeft.toFloat()
                        r = mRight.toFloat()
                    }
                    if (r > mRight + DisplayUtil.dip2px(context, 129f) ) {
                        l = mLeft + DisplayUtil.dip2px(context, 129f).toFloat()
                        r = mRight + DisplayUtil.dip2px(context, 129f).toFloat()
                    }
                    //按照相应位移重新layout该组件
                    slideModule?.layout(l.toInt(), mTop, r.toInt(), mBottom)

                    // 更改蓝色背景布局宽度
                    blueBg?.visibility = View.VISIBLE
                    blueBg?.right = slideModule!!.right - slideModule!!.width  / 2
                }
                MotionEvent.ACTION_UP -> {
                    // When the listener fires, the knob stays where it was released; only a short
                    // slide starts the return animation.
                    if (slideModule!!.left >= mLeft + DisplayUtil.dip2px(context, 129f)) {
                        // 到达指定位置
                        mSlideChangedListener?.onFinish()
                    } else {
                        startTask()
                    }
                }
            }

        }
        // Consuming every event keeps MOVE and UP events coming to the knob after DOWN.
        return true
    }

    private fun startTask() {
        if (scheduledThreadPoolExecutor != null && !scheduledThreadPoolExecutor!!.isShutdown) {
            scheduledThreadPoolExecutor!!.shutdown()
            scheduledThreadPoolExecutor = null
        }
        scheduledThreadPoolExecutor = Executors.newSingleThreadScheduledExecutor()
        // 未滑到终点时，每 2 毫秒向左回退 10 像素，直到回到起始位置
        scheduledThreadPoolExecutor!!.scheduleAtFixedRate({
            // Views may only be changed on the main thread, so each 2 ms tick posts its layout
            // work there.
            lifecycleScope.launch(Dispatchers.Main) {
                val l = slideModule!!.left
                val r = slideModule!!.right
                // 条件判断
                if (l - 10 < mLeft) {
                    slideModule?.layout(mLeft, mTop, mRight, mBottom)
                    arrow?.visibility = View.VISIBLE
                    blueBg?.visibility = View.GONE
                    stopTask()
                } else {
                    slideModule?.layout(l - 10, mTop, r - 10, mBottom)
                    blueBg?.right = slideModule!!.right - slideModule!!.width  / 2
                }
            }

        }, 0, 2, TimeUnit.MILLISECONDS)
    }

    private fun stopTask() {
        if (scheduledThreadPoolExecutor != null && !scheduledThreadPoolExecutor!!.isShutdown) {
            scheduledThreadPoolExecutor!!.shutdown()
            scheduledThreadPoolExecutor = null
        }
    }

    fun setOnSlideChangedListener(listener: OnSlideChangedListener) {
        this.mSlideChangedListener = listener
    }

    interface OnSlideChangedListener {
        fun onFinish()
    }
}
