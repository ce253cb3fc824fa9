/*
 * Base fragment that inflates a data-binding layout and, once the view is created, calls initView
 * and then startObserve. Data loading through initData waits until the view exists and
 * setUserVisibleHint(true) has arrived. It runs once and is re-armed when the view is destroyed. A
 * single XPopup loading dialog is built on first use and is shown or dismissed through two
 * helpers.
 */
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

abstract class BaseVMFragment<T : ViewDataBinding> : Fragment {
    @LayoutRes
    open var layoutId: Int = 0
    private var rootView: View? = null
    lateinit var binding: T
    /**
     * These three flags gate lazyLoad, and all of them are reset in onDestroyView so a recreated
     * view loads its data again.
     */
    private var isViewCreated: Boolean = false
    private var isFirstLoad = true
    private var isVisibleUI: Boolean = false
    private var loadingPop: LoadingPopupView? = null

    constructor(@LayoutRes layoutId: Int) : super(layoutId) {
        this.layoutId = layoutId
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is inflated here rather than by the Fragment constructor's layout, so
        // subclasses get a typed binding tied to the lifecycle of this fragment's view.
        binding = binding(inflater, layoutId, container)
        rootView = binding.root
        return rootView
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T : ViewDataBinding> binding(
        inflater: LayoutInflater,
        @LayoutRes layoutId: Int,
        container: ViewGroup?
    ): T =
        DataBindingUtil.inflate<T>(inflater, layoutId, container, false).apply {
            // Binding to the view's lifecycle rather than the fragment's stops LiveData updates to
            // views once onDestroyView has run.
            lifecycleOwner = this@BaseVMFragment.viewLifecycleOwner
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initView()
        startObserve()
        super.onViewCreated(view, savedInstanceState)
        // Set only after initView and startObserve, so initData finds views and observers already
        // in place.
        isViewCreated = true
        lazyLoad()
    }

    abstract fun initView()

    abstract fun initData()

    abstract fun startObserve()

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // This is the only place isVisibleUI becomes true, so initData never runs for a fragment
        // that does not receive this call.
        isVisibleUI = isVisibleToUser
        if (isVisibleToUser) {
            lazyLoad()
        }
    }

    // Runs initData once, when the view exists and the page is visible.
    private fun lazyLoad() {
        if (!isFirstLoad || !isViewCreated || !isVisibleUI) {
            return
        }
        initData()
        isFirstLoad = false
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // isVisibleUI is cleared too, so after the view is recreated another
        // setUserVisibleHint(true) is needed before initData runs.
        isFirstLoad = true
        isViewCreated = false
        isVisibleUI = false
    }

    fun showLoadingDialog() {
        if (loadingPop == null) {
            // Built once with back presses and outside touches ignored, then reused by later
            // calls.
            loadingPop =  XPopup.Builder(context)
                .dismissOnBackPressed(false)
                .isLightNavigationBar(true)
                .dismissOnTouchOutside(false)
                .isViewMode(true)
                .hasStatusBar(false)
                .asLoading()
        }
        // Checked so that repeated calls do not show the same dialog again.
        if (!loadingPop?.isShow!!) {
            loadingPop?.show()
        }
    }

    fun closeLoadingDialog() {
        if (loadingPop?.isShow == true) {
            loadingPop?.dismiss()
        }
    }

}
