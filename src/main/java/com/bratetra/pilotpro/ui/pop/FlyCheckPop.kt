package com.bratetra.pilotpro.ui.pop

import android.content.Context
import com.lxj.xpopup.core.PositionPopupView
import com.bratetra.pilotpro.R
import com.bratetra.pilotpro.databinding.PopFlyCheckBinding
import com.bratetra.pilotpro.ui.adapter.DeviceWarningAdapter

class FlyCheckPop(context: Context) : PositionPopupView(context) {
    val dataList = arrayListOf<String>()
    lateinit var binding: PopFlyCheckBinding
    private var mAdapter: DeviceWarningAdapter? = null

    override fun getImplLayoutId(): Int {
        return R.layout.pop_fly_check
    }

    override fun onCreate() {
        super.onCreate()
        binding = PopFlyCheckBinding.bind(popupImplView)
        initListView()
    }

    fun initListView() {
        mAdapter = DeviceWarningAdapter(context)
        binding.lvWarningList.adapter = mAdapter
    }

    /**
     * 设置告警数据
     */
    fun setWarningData(warningList: List<String>) {
        // The list is kept even before onCreate. mAdapter is still null then, so rows only appear
        // once a later call reaches the adapter.
        dataList.clear()
        dataList.addAll(warningList)
        // The adapter is refreshed only here, so the popup stays empty until this runs after
        // creation.
        mAdapter?.setDataList(dataList)
        mAdapter?.notifyDataSetChanged()
    }
}
