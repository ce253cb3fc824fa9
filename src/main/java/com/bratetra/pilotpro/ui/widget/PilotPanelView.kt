/*
 * Draws a flight attitude panel: a fixed panel image, a compass needle, a pitch scale list and a
 * container that is rotated for roll. Each constructor inflates the binding into this layout
 * before calling initView and initRecyclerView, since both read it. setAttitudeValue scrolls the
 * list by the change from the pitch it last applied, so the list offset and attitudeValue must
 * stay in step.
 */
package com.bratetra.pilotpro.ui.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.bratetra.common.util.DisplayUtil
import com.bratetra.pilotpro.R
import com.bratetra.pilotpro.databinding.ViewPilotPanelBinding
import com.bratetra.pilotpro.ui.adapter.AttitudeValueAdapter

class PilotPanelView : ConstraintLayout {

    /**
     * Last pitch applied by setAttitudeValue, already clamped; it starts at 0.0 and is the base
     * for the next relative scroll.
     */
    private var attitudeValue: Double = 0.0

    private var mAdapter: AttitudeValueAdapter? = null

    /**
     * Scale entries run from 90 down to -90 in steps of 10, with 255 at both ends, 21 items in
     * all.
     */
    private val scaleList = arrayListOf(255, 90, 80, 70, 60, 50, 40, 30, 20, 10, 0, -10, -20, -30, -40, -50, -60, -70, -80, -90 , 255)

    private lateinit var binding: ViewPilotPanelBinding


    @SuppressLint("ClickableViewAccessibility")
    constructor(context: Context) : super(context) {
        binding = ViewPilotPanelBinding.inflate(LayoutInflater.from(context), this, true)
        initView()
        initRecyclerView()
    }

    @SuppressLint("ClickableViewAccessibility")
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        binding = ViewPilotPanelBinding.inflate(LayoutInflater.from(context), this, true)
        initView()
        initRecyclerView()
    }

    @SuppressLint("ClickableViewAccessibility")
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        binding = ViewPilotPanelBinding.inflate(LayoutInflater.from(context), this, true)
        initView()
        initRecyclerView()
    }

    fun initView() {
        binding.ivAttitudePanel.setImageResource(R.mipmap.ic_attitude_panel)
        binding.ivCompassPoint.setImageResource(R.mipmap.ic_compass_point)
    }

    /**
     * 初始化姿态列表
     */
    @SuppressLint("ClickableViewAccessibility")
    fun initRecyclerView() {
        mAdapter = AttitudeValueAdapter()
        binding.rvAttitude.layoutManager = LinearLayoutManager(context)
        binding.rvAttitude.adapter = mAdapter
        mAdapter?.setList(scaleList)
        // (21 - 1) / 2 - 1 gives position 9, which holds 10; touches are then consumed so the user
        // cannot scroll away from the offset that setAttitudeValue tracks.
        binding.rvAttitude.scrollToPosition((scaleList.size - 1) / 2 - 1)
        //禁用触摸
        binding.rvAttitude.setOnTouchListener { _, _ ->
            return@setOnTouchListener true
        }
    }

    /**
     * 设置指南针旋转方向
     */
    fun setCompassValue(rotation: Int) {
        var rotationTemp = rotation
        if (rotationTemp > 360) {
            rotationTemp -= 360
        } else if (rotationTemp < 0) {
            rotationTemp += 360
        }
        binding.ivCompassPoint.rotation = rotation.toFloat()
    }

    /**
     * 设置姿态高度指示
     */
    fun setAttitudeValue(pitch: Double) {
        var pitchTemp = pitch
        // Pitch is clamped to [-90, 90], the range the scale covers.
        if (pitch > 90) {
            pitchTemp = 90.0
        } else if (pitchTemp < -90) {
            pitchTemp = -90.0
        }
        //每格刻度高度
        val itemHeight = DisplayUtil.dip2px(context, 24f)
        // Both offsets are measured from the 90 mark; with 24 dp rows of 72 px, going from 0 to 20
        // gives 504 - 648 = -144, so the list moves back two rows.
        val scrollHeight = (90.0 - pitchTemp) / 10.0 * itemHeight
        val currentY = (90.0 - attitudeValue) / 10.0 * itemHeight
        binding.rvAttitude.scrollBy(0, scrollHeight.toInt() - currentY.toInt())
        attitudeValue = pitchTemp
    }

    /**
     * 设置姿态倾斜角度
     */
    fun setRollValue(roll: Double) {
        // Negated so the container turns opposite to the roll; a roll of 15 gives -15 degrees.
        binding.clAttitude.rotation = - roll.toFloat()
    }
}
