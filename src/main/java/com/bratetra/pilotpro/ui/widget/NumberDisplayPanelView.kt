/*
 * Shows a number as a row of single characters in a horizontal RecyclerView: an optional sign, the
 * digits, a dot flag on the digit before the decimal point, and zero padding up to a minimum
 * count. initData stores the format settings and builds the first list; setData rebuilds from a
 * new value with those stored settings, and setBlue flags positions in the current list. Each
 * hands the adapter a copy of dataList on the UI thread. The adapter exists only when the view is
 * built through the one- or two-argument constructor.
 */
package com.bratetra.pilotpro.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager

import com.blankj.utilcode.util.ThreadUtils
import com.bratetra.pilotpro.R
import com.bratetra.pilotpro.databinding.ViewNumberDisplayPanelBinding
import com.bratetra.pilotpro.model.NumberPanelItem
import com.bratetra.pilotpro.ui.adapter.NumberDisplayPanelAdapter

import java.util.Locale
import kotlin.math.abs

class NumberDisplayPanelView : LinearLayout {
    lateinit var adapter: NumberDisplayPanelAdapter
    /**
     * Current items in display order, shared by initData, setData and setBlue.
     */
    var dataList: ArrayList<NumberPanelItem> = arrayListOf()
    /**
     * Format settings saved by initData and reused by setData; these defaults apply if setData
     * runs first.
     */
    private var mIsInt: Boolean = true
    private var mShowSymbol: Boolean = true
    private var mSize: Int = 4
    private var mReserve: Int = 0
    lateinit var binding: ViewNumberDisplayPanelBinding

    constructor(context: Context?) : this(context, null)
    /**
     * initView runs after the inflating constructor, so the binding's RecyclerView exists when it
     * is set up.
     */
    constructor(context: Context?, attrs: AttributeSet?) : this(context, attrs, 0) {
        initView()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        val root =
            LayoutInflater.from(context).inflate(R.layout.view_number_display_panel, this, true)
       binding = ViewNumberDisplayPanelBinding.bind(root)
    }

    fun initView() {
        adapter = NumberDisplayPanelAdapter()
        binding.recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerView.adapter = adapter
    }

    /**
     * @param data 数据
     * @param minSize 最小显示位数
     * @param isInt 是否是整数
     * @param showSymbol 是否显示  正负号
     * @param reserve 小数保留位数
     */
    fun initData(
        data: Float,
        minSize: Int = 4,
        isInt: Boolean,
        showSymbol: Boolean,
        reserve: Int
    ) {
        dataList.clear()
        mSize = minSize
        mIsInt = isInt
        mShowSymbol = showSymbol
        mReserve = reserve
        var mData = data
        //符号
        if (showSymbol) {
            // The sign is chosen before abs; zero, including -0.0, is not below 0 and gets '+'.
            if (mData < 0) {
                val item = NumberPanelItem()
                item.item = '-'
                dataList.add(item)
            } else {
                val item = NumberPanelItem()
                item.item = '+'
                dataList.add(item)
            }
        }
        mData = abs(mData)
        if (isInt) {
            // toInt truncates toward zero after abs, so -3.9 with a sign shows as '-', '3'.
            val dataCharList: CharArray = mData.toInt().toString().toCharArray()
            for (data in dataCharList) {
                val item = NumberPanelItem()
                item.item = data
                dataList.add(item)
            }
        } else {
            // Always with a '.' separator. For example, 3.14159 with reserve 2 gives "3.14", which
            // becomes items 3 (hasDot), 1, 4.
            val str = String.format(Locale.US, "%." + reserve + "f", mData)
            val dataCharList: CharArray = str.toCharArray()
            for (data in dataCharList) {
                if (data == '.') {
                    // The dot is not an item of its own; it marks the digit before it, and %f
                    // output always has a digit before the '.'.
                    dataList[dataList.size - 1].hasDot = true
                    continue
                }
                val item = NumberPanelItem()
                item.item = data
                dataList.add(item)
            }
            // With no '.' in the output (reserve 0), the last digit is flagged and a trailing '0'
            // is appended.
            if (!dataCharList.contains('.')) {
                dataList[dataList.size - 1].hasDot = true
                val item = NumberPanelItem()
                item.item = '0'
                dataList.add(item)
            }
        }
        // Zeros go after the sign, or at the front, until the item count, sign included, reaches
        // minSize: 7 with a sign and minSize 4 gives '+', '0', '0', '7'. Longer numbers are never
        // cut.
        while (dataList.size < minSize) {
            val item = NumberPanelItem()
            item.item = '0'
            if (showSymbol) {
                dataList.add(1, item)
            } else {
                dataList.add(0, item)
            }
        }
        // The list may be built off the UI thread, but the adapter is only updated on it, with a
        // copy taken here, as the next call clears and refills dataList.
        val items = ArrayList(dataList)
        ThreadUtils.runOnUiThread {
            adapter.setList(items)
        }
    }

    /**
     * 设置° 符号的显示
     */
    fun setDegree(show: Boolean) {
        // GONE also removes the degree icon's space from the layout.
        if (show) {
            binding.ivDegree.visibility = View.VISIBLE
        } else {
            binding.ivDegree.visibility = View.GONE
        }
    }

    /**
     * 变色
     */
    fun setBlue(pos: List<Int>) {
        pos.forEach {
            // Positions at or past the end are skipped. The copy below shares the item objects, so
            // the flag also reaches items the adapter already holds; it lasts until the next
            // rebuild, which creates new items.
            if (it < dataList.size) {
                dataList[it].isBlue = true
            }
        }
        val items = ArrayList(dataList)
        ThreadUtils.runOnUiThread {
            adapter.setList(items)
        }
    }

    /**
     * 刷新数据
     */
    fun setData(data: Float) {
        var mData = data
        // Same steps as initData, but with the stored sign, integer, reserve and minimum-size
        // settings.
        dataList.clear()
        //符号
        if (mShowSymbol) {
            if (mData < 0) {
                val item = NumberPanelItem()
                item.item = '-'
                dataList.add(item)
            } else {
                val item = NumberPanelItem()
                item.item = '+'
                dataList.add(item)
            }
        }
        mData = abs(mData)
        if (mIsInt) {
            val dataCharList = mData.toInt().toString().toCharArray()
            for (data in dataCharList) {
                val item = NumberPanelItem()
                item.item = data
                dataList.add(item)
            }
        } else {
            // Here 12.5 with mReserve 1 becomes items 1, 2 (hasDot), 5.
            val str = String.format(Locale.US, "%." + mReserve + "f", mData)
            val dataCharList: CharArray = str.toCharArray()
            for (data in dataCharList) {
                if (data == '.') {
                    dataList[dataList.size - 1].hasDot = true
                    continue
                }
                val item = NumberPanelItem()
                item.item = data
                dataList.add(item)
            }
            if (!dataCharList.contains('.')) {
                dataList[dataList.size - 1].hasDot = true
                val item = NumberPanelItem()
                item.item = '0'
                dataList.add(item)
            }
        }
        // Padding uses mSize, the minimum stored by the last initData.
        while (dataList.size < mSize) {
            val item = NumberPanelItem()
            item.item = '0'
            if (mShowSymbol) {
                dataList.add(1, item)
            } else {
                dataList.add(0, item)
            }
        }
        val items = ArrayList(dataList)
        ThreadUtils.runOnUiThread {
            adapter.setList(items)
        }
    }

}
