/*
 * Gives activities a fixed startup order and one shared loading popup. onCreate sets the layout
 * from getLayoutResId, then runs initView, initData and startObserve, so views exist before data
 * loads and observers attach last.
 */
package com.bratetra.common.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.LoadingPopupView

/**
 * 描述： 基类页面
 */
abstract class BaseActivity : AppCompatActivity() {

    /**
     * Loading显示控制
     */
    private var loadingPop: LoadingPopupView? = null

    /**
     * 获取要显示的布局文件ID
     */
    abstract fun getLayoutResId(): Int

    abstract fun initView()
    abstract fun initData()
    abstract fun startObserve()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getLayoutResId())
        initView()
        initData()
        startObserve()
    }

    /**
     * Loading显示
     */
    fun showLoadingDialog() {
        // The popup is built once and then reused; back press and outside taps cannot close it,
        // only closeLoadingDialog can.
        if (loadingPop == null) {
            loadingPop = XPopup.Builder(this)
                .dismissOnBackPressed(false)
                .isLightNavigationBar(true)
                .dismissOnTouchOutside(false)
                .isViewMode(true)
                .hasStatusBar(false)
                .asLoading()
        }
        // Skips show while the popup is already visible, so repeated calls do nothing extra.
        if (!loadingPop?.isShow!!) {
            loadingPop?.show()
        }
    }

    /**
     * 关闭Loading显示
     */
    fun closeLoadingDialog() {
        // Does nothing when the popup was never built or is already hidden.
        if (loadingPop?.isShow == true) {
            loadingPop?.dismiss()
        }
    }

}
