package com.bratetra.common.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.LoadingPopupView

/**
 * 描述： VM+DB 基类Fragment
 */
abstract class BaseCommonVMFragment<T : ViewDataBinding>(@LayoutRes open var layoutId: Int) :
    Fragment(layoutId) {

    /**
     * This is only usable after onCreateView, and reading it earlier throws.
     */
    lateinit var binding: T

    /**
     * Loading显示控制
     */
    private var loadingPop: LoadingPopupView? = null

    /**
     * Fragment初始化
     * @param inflater LayoutInflater
     * @param container ViewGroup?
     * @param savedInstanceState Bundle?
     * @return View?
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        //初始化布局文件
        binding = binding(inflater, layoutId, container)
        return binding.root
    }

    /**
     * DataBinding初始化
     * @param inflater LayoutInflater
     * @param id Int
     * @param container ViewGroup?
     * @return T
     */
    fun <T : ViewDataBinding> binding(
        inflater: LayoutInflater,
        @LayoutRes id: Int,
        container: ViewGroup?
    ): T =
        DataBindingUtil.inflate<T>(inflater, id, container, false).apply {
            // Binding to the view lifecycle keeps LiveData observers tied to the current view.
            lifecycleOwner = this@BaseCommonVMFragment.viewLifecycleOwner
        }

    /**
     * 初始化View
     */
    abstract fun initView()

    /**
     * 初始化Data
     */
    abstract fun initData()

    /**
     * 开始监听
     */
    abstract fun startObserve()

    /**
     * 生命周期方法
     * @param view View
     * @param savedInstanceState Bundle?
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Subclass setup runs before super.onViewCreated, so the views from the binding already
        // exist.
        initView()
        initData()
        startObserve()
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Loading显示
     */
    fun showLoadingDialog() {
        if (loadingPop == null) {
            // When this is called after the fragment is detached, context is null.
            loadingPop = XPopup.Builder(context)
                .dismissOnBackPressed(false)
                .isLightNavigationBar(true)
                .dismissOnTouchOutside(false)
                .isViewMode(true)
                .hasStatusBar(false)
                .asLoading()
        }
        if (!loadingPop?.isShow!!) {
            loadingPop?.show()
        }
    }

    /**
     * 关闭Loading显示
     */
    fun closeLoadingDialog() {
        if (loadingPop?.isShow == true) {
            loadingPop?.dismiss()
        }
    }

}
