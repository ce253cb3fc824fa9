/*
 * A centred popup that lists waypoints as labels from 航点 1 to 航点 size; tapping one passes its
 * index to the ListSelectListener and dismisses the popup. The list is built and bound in
 * onCreate, and the popup is capped at a fifth of the screen width and half of its height.
 */
package com.bratetra.pilotpro.ui.pop

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ScreenUtils
import com.lxj.xpopup.core.CenterPopupView
import com.bratetra.pilotpro.databinding.PopWaypointWrapBinding
import com.bratetra.pilotpro.R
import com.bratetra.pilotpro.ui.adapter.WaypointWrapAdapter
import com.bratetra.pilotpro.ui.pop.listener.ListSelectListener

class WaypointWrapPop(
    context: Context,
    var size :Int,
    var listener: ListSelectListener
) : CenterPopupView(context) {
    private lateinit var binding: PopWaypointWrapBinding
    private lateinit var adapter: WaypointWrapAdapter
    private lateinit var recyclerView: RecyclerView

    override fun getImplLayoutId(): Int {
        return R.layout.pop_waypoint_wrap
    }

    override fun onCreate() {
        super.onCreate()
        binding = PopWaypointWrapBinding.bind(popupImplView)

        // Labels count from 1, so size 3 gives three rows and a size of 0 or less gives an empty
        // list.
        val list = ArrayList<String>()
        for (i in 1..size){
            list.add("航点 $i")
        }

        adapter = WaypointWrapAdapter()

        recyclerView = binding.recyclerView
        recyclerView.apply {
            layoutManager = LinearLayoutManager(this@WaypointWrapPop.context, LinearLayoutManager.VERTICAL, false)
            this.adapter = this@WaypointWrapPop.adapter
        }
        adapter.setList(list)
        // position is zero-based, so tapping 航点 3 sends select(2).
        adapter.setOnItemClickListener { _, _, position ->
            listener.select(position)
            dismiss()
        }
    }

    override fun getMaxWidth(): Int {
        val screenWidth = ScreenUtils.getScreenWidth()
        return (screenWidth * 0.2).toInt()
    }

    override fun getMaxHeight(): Int {
        val screenHeight = ScreenUtils.getScreenHeight()
        return (screenHeight * 0.5).toInt()
    }
}
