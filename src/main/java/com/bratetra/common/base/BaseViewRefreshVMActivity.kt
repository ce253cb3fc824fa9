/*
 * Base screen for a paged list: pull-to-refresh and retry call refresh, reaching the list end
 * calls loadMore, and subclasses override both. Subclasses must assign smartRefreshLayout,
 * recyclerView and adapter before initView and initData run, because each is lateinit and read
 * there.
 */
package com.bratetra.common.base

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.kingja.loadsir.core.LoadService
import com.bratetra.common.loadsir.loadServiceInit
import com.bratetra.common.loadsir.showLoading
import com.scwang.smart.refresh.layout.SmartRefreshLayout

open class BaseViewRefreshVMActivity:BaseVMActivity() {

     lateinit var loadSir: LoadService<Any>
     lateinit var smartRefreshLayout: SmartRefreshLayout
     lateinit var recyclerView: RecyclerView
     lateinit var adapter :BaseQuickAdapter<*, BaseViewHolder>

    override fun initData() {
         // loadSir is assigned before the first refresh, so refresh can already use it.
         initLoadSir()
         refresh()

    }

    override fun initView() {
        initSmartRefreshLayout()
        initRecyclerView()
    }





    fun initLoadSir() {
        // The callback runs on retry: show loading again and reload from the start
        loadSir = smartRefreshLayout.loadServiceInit {
            loadSir.showLoading()
            smartRefreshLayout.setEnableLoadMore(true)
            refresh()
        }
    }

    override fun startObserve() {

    }

    open fun initRecyclerView() {
        recyclerView.layoutManager = LinearLayoutManager(activity)
        recyclerView.adapter =  adapter
    }

    fun initSmartRefreshLayout() {
        smartRefreshLayout.setOnRefreshListener {
            // Turns load-more back on, since addNoMoreData may have ended it, so paging can
            // restart from the first page.
            smartRefreshLayout.setEnableLoadMore(true)
            refresh()
        }
        smartRefreshLayout.setOnLoadMoreListener {
            loadMore()
        }
    }

    open fun refresh() {}

    open fun loadMore() {}

    /**
     * Call after the last page; load-more stays off until the next refresh or retry.
     */
    fun addNoMoreData() {
        smartRefreshLayout.finishLoadMoreWithNoMoreData()
    }
}
