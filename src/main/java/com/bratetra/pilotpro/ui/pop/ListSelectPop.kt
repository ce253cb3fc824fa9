/*
 * Shows a centred popup with a title and a single-choice list of strings, highlighting the entry
 * at pos. It passes the tapped row index to ListSelectListener and then closes. Each string is
 * wrapped in a ListSelectBean for ListSelectAdapter.
 */
package com.bratetra.pilotpro.ui.pop

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ScreenUtils
import com.lxj.xpopup.core.CenterPopupView
import com.bratetra.pilotpro.R
import com.bratetra.pilotpro.databinding.PopListSelectBinding
import com.bratetra.pilotpro.model.ListSelectBean
import com.bratetra.pilotpro.ui.adapter.ListSelectAdapter
import com.bratetra.pilotpro.ui.pop.listener.ListSelectListener

/**
 * 弹窗，列表选择
 */
class ListSelectPop(context: Context, var title:String, var list:ArrayList<String>, var pos:Int, var listener:ListSelectListener):CenterPopupView(context) {
    private lateinit var recyclerView:RecyclerView
    private lateinit var adapter: ListSelectAdapter
    private lateinit var binding:PopListSelectBinding
    override fun getImplLayoutId(): Int {
        return R.layout.pop_list_select
    }
    override fun onCreate() {
        super.onCreate()
        binding = PopListSelectBinding.bind(popupImplView)
        binding.tvTitle.text = title
        val data = mutableListOf<ListSelectBean>()
        list.forEach{
            val bean = ListSelectBean()
            bean.item = it
            data.add(bean)
        }
        // A negative or out-of-range pos leaves no row marked; for example, pos 3 with three items
        // marks nothing.
        if(pos >= 0 && data.size > pos){
            data[pos].selected = true
        }
        adapter = ListSelectAdapter()
        recyclerView = binding.recyclerView
        recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL,false)
        recyclerView.adapter = adapter
        adapter.setList(data)
        // The position passed on is the adapter index, which follows the order of list.
        adapter.setOnItemClickListener { _, _, position ->
            listener.select(position)
            dismiss()
        }
    }
    /**
     * Caps the popup at 40% of screen width, for example 960 px on a 2400 px wide screen.
     */
    override fun getMaxWidth(): Int {
        val screenWidth = ScreenUtils.getScreenWidth()
        return (screenWidth*0.4).toInt()
    }
}
