/*
 * Base fragment with the same data-binding inflation and loading dialog as BaseVMFragment, but its
 * one-time data load is keyed on onResume instead of a visibility hint. When the host keeps
 * off-screen pages at the STARTED state, as ViewPager2's FragmentStateAdapter does, initData waits
 * until the page first becomes current. onViewCreated still calls initView and then startObserve
 * before that load can happen.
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

abstract class BaseViewPager2LazyVMFragment<T : ViewDataBinding> : Fragment {
    @LayoutRes
    open var layoutId: Int = 0
    lateinit var binding: T

    constructor(@LayoutRes layoutId: Int) : super(layoutId) {
        this.layoutId = layoutId
    }

    private var loadingPop: LoadingPopupView? = null
    /**
     * Never reset, not even in onDestroyView, so initData runs at most once per fragment instance
     * even if its view is recreated.
     */
    private var isFirstLoad = true
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = binding(inflater, layoutId, container)
        return binding.root
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T : ViewDataBinding> binding(
        inflater: LayoutInflater,
        @LayoutRes layoutId: Int,
        container: ViewGroup?
    ): T =
        DataBindingUtil.inflate<T>(inflater, layoutId, container, false).apply {
            // Ties binding updates to the view lifecycle so they stop after onDestroyView.
            lifecycleOwner = this@BaseViewPager2LazyVMFragment.viewLifecycleOwner
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initView()
        startObserve()
        super.onViewCreated(view, savedInstanceState)
    }

    abstract fun initView()

    abstract fun initData()

    abstract fun startObserve()



    // Loads data the first time the page is resumed.
    override fun onResume() {
        super.onResume()
        if (!isFirstLoad) {
            return
        }
        initData()
        isFirstLoad = false
    }


    fun showLoadingDialog() {
        if (loadingPop == null) {
            // Created on the first call and kept for the fragment's lifetime.
            loadingPop =  XPopup.Builder(context)
                .dismissOnBackPressed(false)
                .isLightNavigationBar(true)
                .dismissOnTouchOutside(false)
                .isViewMode(true)
                .hasStatusBar(false)
                .asLoading()
        }
        // Skips show when the dialog is already on screen.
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
