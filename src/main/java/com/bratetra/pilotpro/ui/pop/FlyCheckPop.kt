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
        // data set before the popup was created (setWarningData right after show())
        mAdapter?.setDataList(dataList)
    }

    /**
     * 设置告警数据
     */
    fun setWarningData(warningList: List<String>) {
        // The list is kept even before onCreate; initListView gives it to the adapter then.
        dataList.clear()
        dataList.addAll(warningList)
        mAdapter?.setDataList(dataList)
        mAdapter?.notifyDataSetChanged()
    }
}
