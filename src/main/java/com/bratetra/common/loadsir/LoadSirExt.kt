/*
 * Defines three LoadSir page states (loading, empty and error), each drawn from a layout of the
 * common module, and registers them once as LoadSir's default configuration. A View can then be
 * wrapped and switched to loading; a tap on the empty or error page runs the caller's retry.
 */
package com.bratetra.common.loadsir

import android.content.Context
import android.view.View
import com.bratetra.common.R
import com.kingja.loadsir.callback.Callback
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir

/**
 * 加载中
 */
class LoadingCallback : Callback() {
    override fun onCreateView(): Int = R.layout.layout_loading

    // 加载中不响应点击重试
    override fun onReloadEvent(context: Context?, view: View?): Boolean = true
}

/**
 * 暂无数据
 */
class EmptyCallback : Callback() {
    override fun onCreateView(): Int = R.layout.layout_empty
}

/**
 * 加载失败（点击重试）
 */
class ErrorCallback : Callback() {
    override fun onCreateView(): Int = R.layout.layout_error
}

private val registerCallbacks by lazy {
    LoadSir.beginBuilder()
        .addCallback(LoadingCallback())
        .addCallback(EmptyCallback())
        .addCallback(ErrorCallback())
        .commit()
}

/**
 * 用LoadSir包裹当前View；点击空/错误页时执行onRetry
 */
fun View.loadServiceInit(onRetry: () -> Unit): LoadService<Any> {
    // Reading the lazy value forces the one-time commit, so getDefault already holds these
    // callbacks when register runs.
    registerCallbacks
    return LoadSir.getDefault().register(this) { onRetry() }
}

fun LoadService<*>.showLoading() {
    showCallback(LoadingCallback::class.java)
}
