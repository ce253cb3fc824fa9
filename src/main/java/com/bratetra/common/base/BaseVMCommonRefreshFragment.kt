/*
 * Generic list-page fragment that wires a SmartRefreshLayout, a RecyclerView and a LoadSir state
 * view, and routes pull-to-refresh, load-more and retry into the overridable refresh and loadMore
 * hooks. initView sets the listeners, then the list, then LoadSir; initData then triggers the
 * first refresh.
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

open class BaseVMCommonRefreshFragment<T : ViewDataBinding>(override var layoutId: Int) :
    BaseCommonVMFragment<T>(layoutId) {

    /**
     * RecyclerView对象
     */
    lateinit var recyclerView: RecyclerView

    /**
     * Along with recyclerView and smartRefreshLayout, this must be assigned by the subclass before
     * initView runs, or the lateinit read throws.
     */
    lateinit var adapter: BaseQuickAdapter<*,BaseViewHolder>

    /**
     * 智能刷新控件
     */
    lateinit var smartRefreshLayout: SmartRefreshLayout

    override fun initView() {
        initSmartRefreshLayout()
        initRecyclerView()
        initLoadSir()
    }

    /**
     * LoadSir服务
     */
    lateinit var loadSir: LoadService<Any>

    fun initLoadSir() {
        // The callback given to loadServiceInit shows the loading state, re-enables load-more and
        // calls refresh again.
        loadSir = smartRefreshLayout.loadServiceInit {
            loadSir.showLoading()
            smartRefreshLayout.setEnableLoadMore(true)
            refresh()
        }
    }

    override fun initData() {
        refresh()
    }

    override fun startObserve() {

    }

    open fun initRecyclerView() {
        recyclerView.layoutManager = LinearLayoutManager(activity)
        recyclerView.adapter = adapter
    }

    /**
     * 智能刷新控件初始化
     */
    fun initSmartRefreshLayout() {
        // Load-more is turned back on before each pull-to-refresh, because addNoMoreData may have
        // ended paging.
        smartRefreshLayout.setOnRefreshListener {
            smartRefreshLayout.setEnableLoadMore(true)
            // 刷新
            refresh()
        }
        smartRefreshLayout.setOnLoadMoreListener {
            // 加载更多
            loadMore()
        }
    }

    /**
     * 刷新
     */
    open fun refresh() {

    }

    /**
     * 加载更多
     */
    open fun loadMore() {

    }

    /**
     * 添加无更多数据
     */
    fun addNoMoreData() {
        smartRefreshLayout.finishLoadMoreWithNoMoreData()
    }

}
