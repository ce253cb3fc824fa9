/*
 * Base activity for data-binding screens: onCreate stores itself in activity and then runs
 * initView, initData and startObserve in order. It never sets a content view itself; the layout is
 * set when a subclass first reads a property delegated to binding. A single loading popup is
 * created on demand and reused.
 */
package com.bratetra.common.base

import android.app.Activity
import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.LoadingPopupView

/**
 * 描述： DB+VM BaseActivity
 */
abstract class BaseVMActivity : AppCompatActivity() {

    /**
     * Loading显示控制
     */
    private var loadingPop: LoadingPopupView? = null

    /**
     * 当前的Activity
     */
    lateinit var activity: Activity

    /**
     * Nothing is inflated until the Lazy is first read, so a subclass must read its binding in
     * initView before using any view; the activity becomes lifecycleOwner so LiveData in the
     * layout follows it.
     */
    inline fun <reified T : ViewDataBinding> binding(@LayoutRes resId: Int): Lazy<T> =
        lazy {
            DataBindingUtil.setContentView<T>(this, resId).apply {
                lifecycleOwner = this@BaseVMActivity
            }
        }

    abstract fun initView()
    abstract fun initData()
    abstract fun startObserve()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity = this
        initView()
        initData()
        startObserve()
    }

    /**
     * Loading显示
     */
    fun showLoadingDialog() {
        if (loadingPop == null) {
            loadingPop = XPopup.Builder(this)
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
