/*
 * Shows a titled list of LocalAirline items in a centered popup and reports the tapped position to
 * a listener. The host passes the title and data through setTitle and setDataList, which only
 * store them; onCreate copies the title into the view once and hands the stored list to the
 * adapter. The title therefore needs to be set before the popup is created.
 */
package com.bratetra.pilotpro.ui.pop

import android.content.Context

import androidx.recyclerview.widget.LinearLayoutManager

import com.lxj.xpopup.core.CenterPopupView
import com.bratetra.pilotpro.R
import com.bratetra.pilotpro.database.entities.LocalAirline
import com.bratetra.pilotpro.databinding.PopImportAirlineSelectBinding
import com.bratetra.pilotpro.ui.adapter.AirlineSelectAdapter

/**
 * Description:航线选择pop
 */
class AirlineSelectPop(context: Context) : CenterPopupView(context) {

    private lateinit var binding: PopImportAirlineSelectBinding

    //数据
    private val airlineList: ArrayList<LocalAirline> = ArrayList()

    //航线适配器
    private var mAdapter: AirlineSelectAdapter? = null

    //点击监听
    private var onAirlineSelectListener: OnAirlineSelectListener? = null

    private var mTitle = ""

    override fun getImplLayoutId(): Int {
        return R.layout.pop_import_airline_select
    }

    override fun onCreate() {
        super.onCreate()
        binding = PopImportAirlineSelectBinding.bind(popupImplView)
        initRecyclerView()
        initData()
        initListener()
    }

    /**
     * 初始化RecyclerView
     */
    private fun initRecyclerView() {

        mAdapter = AirlineSelectAdapter()
        binding.rvAirlines.layoutManager = LinearLayoutManager(context)
        binding.rvAirlines.adapter = mAdapter
        // The reported position is the row's index in airlineList.
        mAdapter?.setOnItemClickListener { _, _, position ->
            onAirlineSelectListener?.airlineSelect(position)
        }
        // The adapter receives airlineList itself, so later setDataList calls edit the same list
        // the adapter shows.
        mAdapter?.setNewInstance(airlineList)
    }

    private fun initListener() {
        // Tapping the title reports position 0, the same value as tapping the first airline.
        binding.tvTitle.setOnClickListener {
            onAirlineSelectListener?.airlineSelect(0)
        }
    }

    private fun initData() {
        // The title is read only here, so a setTitle call after onCreate does not change the text
        // shown.
        binding.tvTitle.text = mTitle
    }

    fun setTitle(title: String) {
        mTitle = title
    }

    /**
     * 设置航线选择监听
     */
    fun setOnSelectListener(listener: OnAirlineSelectListener) {
        onAirlineSelectListener = listener
    }

    /**
     * 设置source数据
     */
    fun setDataList(list: List<LocalAirline>) {
        // Clear and addAll replace the contents while keeping the list object shared with the
        // adapter; an empty input leaves an empty list.
        airlineList.clear()
        airlineList.addAll(list)
    }

    /**
     * 航线选择接口
     */
    interface OnAirlineSelectListener {
        fun airlineSelect(position: Int)
    }
}
