/*
 * Draws a progress bar along a fixed bent line: flat along the bottom to half the content width,
 * diagonally up to the top at two-thirds width, then flat along the top to the right edge. The
 * two-argument constructor reads colors, stroke, corner radius and maximum from styled attributes,
 * and onMeasure records the content size the line is scaled to. Each onDraw rebuilds both paints,
 * then strokes the whole line as background and the covered part on top.
 */
package com.bratetra.pilotpro.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.CornerPathEffect
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Shader
import android.os.Build
import android.util.AttributeSet
import android.view.View

import com.bratetra.common.util.DisplayUtil
import com.bratetra.pilotpro.R

class FoldLineProgressView : View {


    constructor(context: Context) : super(context)
    /**
     * Only this constructor reads the styled attributes; the other two leave every field at its
     * declared default.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initDefStyleAttr(attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

//    default -1
    private var mProgressBgColor = -1

//    default -1
    private var mProgressColor = -1

//    default -1
    private var mStartColor = -1

//    default -1
    private var mEndColor = -1

    private var mStrokeWith = 0
    private var mCornerRadius = 0

    //default
    private var mMaxProgress = 100f
    private var mProgress = 0f

    private var mBgPaint: Paint? = null
    private var mProgressPaint: Paint? = null

    /**
     * Measured width minus horizontal padding, set in onMeasure; it scales every x coordinate and
     * the gradient.
     */
    private var mRealWidth = 0 //真实宽度
    private var mRealHeight = 0 //真实高度

    fun initDefStyleAttr(attrs: AttributeSet) {
        // Context.getColor needs API 23, so below it nothing is read and the colors stay -1,
        // stroke and radius 0 and the maximum 100.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val ta = context.obtainStyledAttributes(
                attrs,
                R.styleable.FoldLineProgressView
            )
            //初始化
            mProgressBgColor = ta.getColor(
                0,
                context.getColor(R.color.color_4DFFFFFF)
            )
            mProgressColor = ta.getColor(
                3,
                context.getColor(R.color.color_FF6DD400)
            )
            mStartColor = ta.getColor(
                5,
                context.getColor(R.color.color_FF6DD400)
            )
            mEndColor = ta.getColor(
                4,
                context.getColor(R.color.color_FF6DD400)
            )
            mStrokeWith = ta.getDimension(
                6,
                DisplayUtil.dip2px(context, 1.5f).toFloat()
            ).toInt()
            mCornerRadius = ta.getDimension(
                1,
                DisplayUtil.dip2px(context, 6.5f).toFloat()
            ).toInt()
            mMaxProgress = ta.getDimension(
                2,
                100f
            )
            ta.recycle()
        }
    }

    fun initPaint() {
        // One corner effect rounds the two bends of both paths alike.
        val cornerPathEffect = CornerPathEffect(mCornerRadius.toFloat())
        // A horizontal gradient across the content width, so color depends only on x; it is built
        // here because the width is known only after measuring.
        val linearGradient = LinearGradient(
            0f, 0f, mRealWidth.toFloat(),
            0f, mStartColor, mEndColor,
            Shader.TileMode.CLAMP
        )
        mBgPaint = Paint().apply { color = mProgressBgColor }
        mBgPaint?.strokeWidth = mStrokeWith.toFloat()
        mBgPaint?.isAntiAlias = true
        mBgPaint?.style = Paint.Style.STROKE
        mBgPaint?.strokeCap = Paint.Cap.ROUND
        mBgPaint?.pathEffect = cornerPathEffect
        mProgressPaint = Paint().apply { color = mProgressColor }
        mProgressPaint?.strokeWidth = mStrokeWith.toFloat()
        mProgressPaint?.isAntiAlias = true
        mProgressPaint?.style = Paint.Style.STROKE
        mProgressPaint?.strokeCap = Paint.Cap.ROUND
        mProgressPaint?.pathEffect = cornerPathEffect
        mProgressPaint?.shader = linearGradient
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val height = measureHeight(heightMeasureSpec)
        setMeasuredDimension(width, height)
        mRealWidth = measuredWidth - paddingRight - paddingLeft
        mRealHeight = measuredHeight - paddingTop - paddingBottom
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        // Paints are rebuilt on each frame to pick up the current width; drawProgressBar
        // dereferences them with !!, so it must run after initPaint.
        initPaint()
        drawProgressBar(canvas)
    }


    fun drawProgressBar(canvas: Canvas?) {
        // Bend points inset by half the stroke: for content 300×20 and stroke 2, p0 = (1, 19), p1
        // = (150, 19), p2 = (200, 1), p3 = (299, 1).
        val p0_x = mStrokeWith / 2f
        val p0_y = mRealHeight - mStrokeWith / 2f
        val p1_x = mRealWidth / 2f
        val p1_y = mRealHeight - mStrokeWith / 2f
        val p2_x = mRealWidth * 2 / 3f
        val p2_y = mStrokeWith / 2f
        val p3_x = mRealWidth - mStrokeWith / 2f
        val p3_y = mStrokeWith / 2f
        //底色
        val bgPath = Path()
        bgPath.moveTo(p0_x, p0_y)
        bgPath.lineTo(p1_x, p1_y)
        bgPath.lineTo(p2_x, p2_y)
        bgPath.lineTo(p3_x, p3_y)
        canvas?.drawPath(bgPath, mBgPaint!!)
        if (mProgress <= 0) {
            return
        }
//    进度条
        val progressPath = Path()
        progressPath.moveTo(p0_x, p0_y)
        // Below half the maximum the end slides along the bottom: progress 30 of 100 on width 300
        // ends at x = 90.
        if (mProgress < (mMaxProgress / 2)) {
            //start:p0, end:p1
            val progress_x = mProgress / mMaxProgress * mRealWidth
            val progress_y = mRealHeight - mStrokeWith / 2f
            progressPath.lineTo(progress_x, progress_y)
        } else if (mProgress < (mMaxProgress * 2) / 3) {
            //start:p0, end:p2
            val k = (p1_y - p2_y) / (p2_x - p1_x)
            val progress_x = (mProgress - mMaxProgress / 2) / mMaxProgress * mRealWidth
            val progress_y = mRealHeight - mStrokeWith / 2f - progress_x * k
            val progressX = mProgress / mMaxProgress * mRealWidth
            progressPath.lineTo(p1_x, p1_y)
            progressPath.lineTo(progressX, progress_y)
        } else {
            //start:p0, end:p3
            progressPath.lineTo(p1_x, p1_y)
            progressPath.lineTo(p2_x, p2_y)
            // From two-thirds on, the end runs along the top, minus half the stroke: progress 80
            // gives x = 239, and 100 lands on p3.
            progressPath.lineTo(
                mProgress / mMaxProgress * mRealWidth - mStrokeWith / 2f,
                mStrokeWith / 2f
            )
        }
        canvas?.drawPath(progressPath, mProgressPaint!!)
    }

    /**
     * 获取高度
     */
    fun measureHeight(measureSpec: Int): Int {
        var result: Int
        val specMode = MeasureSpec.getMode(measureSpec)
        val specSize = MeasureSpec.getSize(measureSpec)
        // Only EXACTLY uses the spec size; otherwise height is just the vertical padding, capped
        // under AT_MOST, which leaves a content height of 0.
        if (specMode == MeasureSpec.EXACTLY) {
            result = specSize
        } else {
            result = paddingTop + paddingBottom
            if (specMode == MeasureSpec.AT_MOST) {
                result = result.coerceAtMost(specSize)
            }
        }
        return result
    }

    fun setProgress(progress: Int) {
        // Values below 0 or above the maximum are ignored and nothing is redrawn; postInvalidate
        // allows calls from a non-UI thread.
        if (progress < 0) {
            return
        }
        if (progress.toFloat() > mMaxProgress) {
            return
        }
        mProgress = progress.toFloat()
        postInvalidate()
    }
}
