/*
 * Base fragment that inflates the layout from getLayoutResId without attaching it to the
 * container, then, once the view exists, calls initView and initData in that order. It also owns
 * one loading popup that is built on first request and reused.
 */
package com.bratetra.common.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.LoadingPopupView

/**
 * 描述： 基类页面
 */
abstract class BaseFragment : Fragment() {

    /**
     * Loading显示控制
     */
    private var loadingPop: LoadingPopupView? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? =
        inflater.inflate(getLayoutResId(), container, false)

    /**
     * Unlike the other base classes here, no startObserve step runs; initView and initData both
     * run before super.onViewCreated.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initView()
        initData()
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * 获取要显示的布局文件ID
     */
    abstract fun getLayoutResId(): Int


    abstract fun initView()

    abstract fun initData()

    /**
     * Loading显示
     */
    fun showLoadingDialog() {
        if (loadingPop == null) {
            // Built with the fragment's context; back press and outside taps do not close it, so
            // closeLoadingDialog must be called.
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
