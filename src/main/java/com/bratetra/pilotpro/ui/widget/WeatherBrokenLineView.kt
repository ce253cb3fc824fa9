/*
 * Draws one day's column of a temperature chart. The inflated layout shows the weekday, date, icon
 * and high/low texts, and the view paints a high point, a low point and connecting half-segments
 * on top of it. Callers set the chart range, the neighbouring days' highs and lows, the current
 * values and the left/right flags. The next draw maps each temperature linearly into a band
 * between 90dp and 160dp from the top. onMeasure fixes that band and the centre x, so it must run
 * before dispatchDraw, which computes the point heights and draws the circles and lines over the
 * children.
 */
package com.bratetra.pilotpro.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

import com.bratetra.common.util.DisplayUtil
import com.bratetra.pilotpro.R
import com.bratetra.pilotpro.utils.ViewUtils

/**
 * 天气高低温折线自定义View
 */
class WeatherBrokenLineView : LinearLayout {
    /**
     * Pixel heights of the band's top and bottom, set in onMeasure, and their midpoint, set on
     * each draw; the temperature halfway between minValue and maxValue lands on the middle line.
     */
    private var topBreakLineView: Int = 0
    private var bottomBreakLineView: Int = 0
    private var middleBreakLineView: Int = 0
    /**
     * Centre x, and the pixel heights of today's high and low points, recomputed on every draw.
     */
    private var pointX:Int = 0
    private var pointHighY:Float = 0f
    private var pointLowY:Float = 0f
    constructor(context: Context?) : this(context, null)
    /**
     * Only the one- and two-argument constructors inflate the layout; the one-argument constructor
     * reaches this one with null attrs.
     */
    constructor(context: Context?, attrs: AttributeSet?) : this(context, attrs, 0) {
        setWillNotDraw(false)
        initView()
    }
    // 此构造不加载布局，仅由双参数构造调用后再初始化
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)


    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The 50dp by 230dp defaults apply unless the parent's spec is exact or smaller, as
        // resolveSize decides.
        val mDefaultWidth = DisplayUtil.dp2px(context, 50)
        val mDefaultHeight = DisplayUtil.dp2px(context, 230)
        topBreakLineView = DisplayUtil.dp2px(context, 90)
        bottomBreakLineView = DisplayUtil.dp2px(context, 160)
        setMeasuredDimension(
            resolveSize(mDefaultWidth, widthMeasureSpec),
            resolveSize(mDefaultHeight, heightMeasureSpec)
        )
        vHeight = measuredHeight
        vWidth = measuredWidth
        // The points sit on the horizontal centre, and the half-segments run from there to x=0 and
        // x=vWidth.
        pointX = vWidth / 2
    }

    private var viewBreakLine: View? = null
    /**
     * Temperature range for the whole chart: maxValue maps to the band top and minValue to the
     * bottom. These setters only store values, so new values show on the next draw.
     */
    private var minValue = 0
    private var maxValue = 0
    private var nextHighValue = 0
    private var lastHighValue = 0
    private var lastLowValue = 0
    private var nextLowValue = 0
    private var currentHighValue: Int = 0

    private var currentLowValue: Int = 0
    /**
     * When a flag is false, both the high and the low half-segments on that side are skipped, and
     * the matching last or next values go unused.
     */
    private var isDrawRightLine:Boolean=false
    private var isDrawLeftLine:Boolean=false

    fun initView(){
        val v = LayoutInflater.from(context)
        this.viewBreakLine = v.inflate(R.layout.view_weather_broken_line, this).findViewById(R.id.v_broken_line)
    }

    fun setMaxValue(max: Int) {
        this.maxValue = max
    }
    fun setMinValue(min: Int) {
        this.minValue = min
    }



    fun setLastHighValue(value: Int) {
        this.lastHighValue = value
    }

    fun setLastLowValue(value: Int) {
        this.lastLowValue = value
    }

    fun setNextHighValue(value: Int) {
        this.nextHighValue = value
    }

    fun setNextLowValue(value: Int) {
        this.nextLowValue = value
    }
    fun setDrawLeftLine(isDraw: Boolean) {
        this.isDrawLeftLine = isDraw
    }
    fun setDrawRightLine(isDraw: Boolean) {
        this.isDrawRightLine = isDraw
    }


    private var vHeight: Int = 0
    private var vWidth: Int = 0
    var mPaintHighCircle: Paint = Paint()
    var mPaintHighLine: Paint = Paint()
    var mPaintHighShadow: Paint = Paint()
    var mPaintLowCircle: Paint = Paint()
    var mPaintLowLine: Paint = Paint()
    var mPaintLowShadow: Paint = Paint()


    override fun dispatchDraw(canvas: Canvas?) {
        // Calling super first draws the inflated children, so the points and lines are painted
        // over them.
        super.dispatchDraw(canvas)
        // Worked example in dp: the 90–160 band gives a middle of 125 and a height of 70. With min
        // 10 and max 30 that is 3.5 per degree around 20, so a high of 30 plots at
        // 125+3.5*(20-30)=90, the top, and a low of 10 plots at 160, the bottom. Higher
        // temperatures get smaller y.
        middleBreakLineView=(topBreakLineView+bottomBreakLineView)/2
        //计算当前最高温点的Y轴位置
        pointHighY=middleBreakLineView+(bottomBreakLineView-topBreakLineView).toFloat()/(maxValue-minValue)* (((maxValue+minValue).toFloat()/2)-currentHighValue)
        //计算当前最低温点的Y轴位置
        pointLowY=middleBreakLineView+(bottomBreakLineView-topBreakLineView).toFloat()/(maxValue-minValue)* (((maxValue+minValue).toFloat()/2)-currentLowValue)
        setLayerType(View.LAYER_TYPE_SOFTWARE,null)
        setPaint()
        drawPoint(canvas)
        drawGraph(canvas)



    }



    /**
     * Sets the same colours and styles again on every draw; the high paints share one colour and
     * the low paints another.
     */
    fun setPaint(){

        //circle
        mPaintHighCircle.color = Color.parseColor("#FFFFB14E")
        mPaintHighCircle.style = Paint.Style.FILL
        mPaintLowCircle.color = Color.parseColor("#FF69BCFD")
        mPaintLowCircle.style = Paint.Style.FILL
        //line
        mPaintHighLine.color = Color.parseColor("#FFFFB14E")
        mPaintHighLine.style = Paint.Style.FILL
        mPaintHighLine.strokeWidth = 2f
        mPaintHighLine.isAntiAlias = true

        mPaintLowLine.color = Color.parseColor("#FF69BCFD")
        mPaintLowLine.style = Paint.Style.FILL
        mPaintLowLine.strokeWidth = 2f
        mPaintLowLine.isAntiAlias = true
        //shadow
        mPaintHighShadow.style = Paint.Style.FILL
        mPaintHighShadow.isAntiAlias = true
        mPaintLowShadow.style = Paint.Style.FILL
        mPaintLowShadow.isAntiAlias = true


    }
    /**
     * Draws filled dots with a 5-pixel radius at today's high and low heights; a null canvas draws
     * nothing.
     */
    fun drawPoint(canvas: Canvas?){

        canvas?.drawCircle(
            pointX.toFloat(), pointHighY,
            5F,
            mPaintHighCircle
        )

        canvas?.drawCircle(
            pointX.toFloat(), pointLowY,
            5F,
            mPaintLowCircle
        )

    }
    //绘制直线连接两段折线
    fun drawGraph(canvas: Canvas?){
        //画中间最高温 左边直线
        if(isDrawLeftLine){
            // The left end sits at (current+last)/2. For example, a high of 30 after 26 plots at
            // 28, which is y=125+3.5*(20-28)=97 in the example range. The previous view's right
            // end uses the average of its current value (26) and its next value (30), which is
            // also 28, so the segments meet at the shared edge when neighbours get matching
            // values.
            val y=middleBreakLineView+(bottomBreakLineView-topBreakLineView).toFloat()/(maxValue-minValue)* (((maxValue+minValue).toFloat()/2)-(currentHighValue-((currentHighValue-lastHighValue).toFloat()/2)))
            canvas?.drawLine(0f,y,pointX.toFloat(),pointHighY,mPaintHighLine)
        }

        //画中间最高温 右边直线
        if(isDrawRightLine){
            // The right end sits at (current+next)/2 and is drawn at x=vWidth.
            val y=middleBreakLineView+(bottomBreakLineView-topBreakLineView).toFloat()/(maxValue-minValue)* (((maxValue+minValue).toFloat()/2)-(currentHighValue-((currentHighValue-nextHighValue).toFloat()/2)))
            canvas?.drawLine(pointX.toFloat(),pointHighY,vWidth.toFloat(),y,mPaintHighLine)
        }
        //画中间最低温 左边直线
        if(isDrawLeftLine){
            // Same midpoint rule as the high series, using the low values.
            val y=middleBreakLineView+(bottomBreakLineView-topBreakLineView).toFloat()/(maxValue-minValue)* (((maxValue+minValue).toFloat()/2)-(currentLowValue-((currentLowValue-lastLowValue).toFloat()/2)))
            canvas?.drawLine(0f,y,pointX.toFloat(),pointLowY,mPaintLowLine)
        }
        //画中间最低温 右边直线
        if(isDrawRightLine){
            val y=middleBreakLineView+(bottomBreakLineView-topBreakLineView).toFloat()/(maxValue-minValue)* (((maxValue+minValue).toFloat()/2)-(currentLowValue-((currentLowValue-nextLowValue).toFloat()/2)))
            canvas?.drawLine(pointX.toFloat(),pointLowY,vWidth.toFloat(),y,mPaintLowLine)
        }

    }


     fun setWeekDate(weekDate: String) {
        // These text setters search this view's own children, so each day view keeps its own texts.
        findViewById<AppCompatTextView>(R.id.tv_week_date).text=weekDate
    }
    fun setDate(date: String) {
        findViewById<AppCompatTextView>(R.id.tv_date).text=date
    }
    fun setWeather(weatherCode: String) {
        // The icon resource is looked up by a name built from the weather code, which is inserted
        // unchanged.
        findViewById<AppCompatImageView>(R.id.iv_weather).setImageResource(ViewUtils.getResourceByName("ic_wc_$weatherCode"))
    }
    fun setCurrentLowValue(lowVal: Int) {
        // Stored for the next draw and shown with a °C suffix.
        this.currentLowValue = lowVal
        findViewById<AppCompatTextView>(R.id.tv_low_temperature).text=lowVal.toString()+"°C"
    }
    fun setCurrentHighValue(highVal: Int) {
        this.currentHighValue = highVal
        findViewById<AppCompatTextView>(R.id.tv_high_temperature).text=highVal.toString()+"°C"
    }

}
