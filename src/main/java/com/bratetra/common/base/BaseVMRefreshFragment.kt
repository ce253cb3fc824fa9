/*
 * Base for list pages that wires pull-to-refresh, paging and a LoadSir state view around a
 * RecyclerView. A subclass must assign recyclerView, adapter and smartRefreshLayout before
 * initView runs from onViewCreated, or the lateinit access throws. It supplies paging through
 * refresh and loadMore, and the first refresh comes from initData through the base class's lazy
 * load.
 */
package com.bratetra.common.base

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.kingja.loadsir.core.LoadService
import com.bratetra.common.loadsir.loadServiceInit
import com.bratetra.common.loadsir.showLoading
import com.scwang.smart.refresh.layout.SmartRefreshLayout

open class BaseVMRefreshFragment<T : ViewDataBinding>(override var layoutId: Int) :
    BaseVMFragment<T>(layoutId) {
    lateinit var recyclerView: RecyclerView
    lateinit var adapter: BaseQuickAdapter<*, BaseViewHolder>
    lateinit var smartRefreshLayout: SmartRefreshLayout
    lateinit var loadSir: LoadService<Any>
    override fun initData() {
        refresh()
    }

    override fun initView() {
        initSmartRefreshLayout()
        initRecyclerView()
        initLoadSir()
    }

    private fun initLoadSir() {
        // loadSir is read inside the callback only when the callback later fires, by which time
        // this assignment has completed.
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
        recyclerView.adapter = adapter
    }



    private fun initSmartRefreshLayout() {
        smartRefreshLayout.setOnRefreshListener {
            // Each pull-to-refresh re-enables load more before reloading, the same steps the
            // LoadSir callback in initLoadSir takes.
            smartRefreshLayout.setEnableLoadMore(true)
            refresh()
        }
        smartRefreshLayout.setOnLoadMoreListener {
            loadMore()
        }
    }

    open fun refresh(){}

    open fun loadMore(){}
    fun addNoMoreData(){
        smartRefreshLayout.finishLoadMoreWithNoMoreData()
    }
}
