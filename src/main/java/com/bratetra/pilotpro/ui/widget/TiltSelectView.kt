/*
 * Row of five numbered text buttons acting as a single-choice selector. viewMap ties indexes 1 to
 * 5 to the buttons. selectIndex restyles all five so only the chosen one is highlighted. onClick
 * maps the clicked view id to its index, restyles the row, then notifies the optional listener.
 * Each constructor binds the layout, fills the map with index 1 preselected, then attaches click
 * handling.
 */
package com.bratetra.pilotpro.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bratetra.pilotpro.R
import com.bratetra.pilotpro.databinding.ViewTiltLineSelectBinding

/**
 * 倾斜角度选择指示
 */
class TiltSelectView : LinearLayout, View.OnClickListener {

    private lateinit var binding: ViewTiltLineSelectBinding

    private var onItemSelectListener: OnItemSelectListener? = null


    /**
     * Keys are 1 to 5 only; selectIndex relies on these keys to find each button.
     */
    private val viewMap = HashMap<Int, TextView>()

    constructor(context: Context) : super(context) {
        val inflate = LayoutInflater.from(context).inflate(R.layout.view_tilt_line_select, this, true)
        binding = ViewTiltLineSelectBinding.bind(inflate)
        initView()
        initListener()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        val inflate = LayoutInflater.from(context).inflate(R.layout.view_tilt_line_select, this, true)
        binding = ViewTiltLineSelectBinding.bind(inflate)
        initView()
        initListener()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        val inflate = LayoutInflater.from(context).inflate(R.layout.view_tilt_line_select, this, true)
        binding = ViewTiltLineSelectBinding.bind(inflate)
        initView()
        initListener()
    }

    fun initView() {
        viewMap[1] = binding.tvNum1
        viewMap[2] = binding.tvNum2
        viewMap[3] = binding.tvNum3
        viewMap[4] = binding.tvNum4
        viewMap[5] = binding.tvNum5
        // Runs before any listener can be set, so the default choice never reaches onSelect.
        selectIndex(1)
    }

    fun initListener() {
        binding.tvNum1.setOnClickListener(this)
        binding.tvNum2.setOnClickListener(this)
        binding.tvNum3.setOnClickListener(this)
        binding.tvNum4.setOnClickListener(this)
        binding.tvNum5.setOnClickListener(this)
    }

    /**
     * 设置是否可用
     */
    fun setEnable(isEnable: Boolean) {
        // Disabled buttons stop delivering clicks, so neither the highlight nor the listener
        // changes while they are off; the current highlight stays as it is.
        binding.tvNum1.isEnabled = isEnable
        binding.tvNum2.isEnabled = isEnable
        binding.tvNum3.isEnabled = isEnable
        binding.tvNum4.isEnabled = isEnable
        binding.tvNum5.isEnabled = isEnable
    }

    /**
     * 设置view选中状态
     */
    fun selectIndex(num: Int) {
        // An out-of-range index leaves every button as it was.
        if (num < 1 || num > 5) return
        viewMap.keys.forEach {
            // The selected button gets a white background with black text; the ends use corner
            // drawables, left for 1 and right for 5, so the row keeps rounded outer edges.
            if (it == num) {
                when (it) {
                    1 -> viewMap[it]?.setBackgroundResource(R.drawable.shape_bg_white_left_corner_5)
                    5 -> viewMap[it]?.setBackgroundResource(R.drawable.shape_bg_white_right_corner_5)
                    else -> viewMap[it]?.setBackgroundResource(R.color.white)
                }
                viewMap[it]?.setTextColor(ContextCompat.getColor(context, R.color.black))
            } else {
                // Every other button gets the inverse: black background and white text, with the
                // same corner rule.
                when (it) {
                    1 -> viewMap[it]?.setBackgroundResource(R.drawable.shape_bg_black_left_corner_5)
                    5 -> viewMap[it]?.setBackgroundResource(R.drawable.shape_bg_black_right_corner_5)
                    else -> viewMap[it]?.setBackgroundResource(R.color.black)
                }
                viewMap[it]?.setTextColor(ContextCompat.getColor(context, R.color.white))
            }
        }
    }


    fun setOnItemSelectListener(listener: OnItemSelectListener) {
        this.onItemSelectListener = listener
    }

    /**
     * Receives the 1-based index of the clicked button.
     */
    interface OnItemSelectListener {
        fun onSelect(index: Int)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // Clicking the button that is already selected still calls onSelect again with the
            // same index; with no listener set, only the highlight changes.
            R.id.tv_num_1 -> {
                selectIndex(1)
                onItemSelectListener?.onSelect(1)
            }
            R.id.tv_num_2 -> {
                selectIndex(2)
                onItemSelectListener?.onSelect(2)
            }
            R.id.tv_num_3 -> {
                selectIndex(3)
                onItemSelectListener?.onSelect(3)
            }
            R.id.tv_num_4 -> {
                selectIndex(4)
                onItemSelectListener?.onSelect(4)
            }
            R.id.tv_num_5 -> {
                selectIndex(5)
                onItemSelectListener?.onSelect(5)
            }
        }
    }
}
