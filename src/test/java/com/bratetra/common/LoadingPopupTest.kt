/*
 * Hosts a minimal BaseActivity under Robolectric and counts LoadingPopupView children of the
 * content frame, to check that two showLoadingDialog calls add a single popup and
 * closeLoadingDialog removes it.
 */
package com.bratetra.common

import android.view.ViewGroup
import com.bratetra.common.base.BaseActivity
import com.lxj.xpopup.impl.LoadingPopupView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LoadingPopupTest {

    /**
     * A platform layout and empty hooks leave only BaseActivity's own behaviour under test.
     */
    class Screen : BaseActivity() {
        override fun getLayoutResId() = android.R.layout.simple_list_item_1
        override fun initView() {}
        override fun initData() {}
        override fun startObserve() {}
    }

    private fun Screen.loadingPopups(): Int {
        val content = findViewById<ViewGroup>(android.R.id.content)
        // Counts only direct children of android.R.id.content.
        return (0 until content.childCount).count { content.getChildAt(it) is LoadingPopupView }
    }

    @Test
    fun loadingShowsOnceOverTheScreenAndCloses() {
        val controller = Robolectric.buildActivity(Screen::class.java)
        // The theme is applied before setup() drives onCreate, since AppCompat views need an
        // AppCompat theme.
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat)
        val screen = controller.setup().get()
        screen.showLoadingDialog()
        screen.showLoadingDialog()
        assertEquals(1, screen.loadingPopups())
        screen.closeLoadingDialog()
        assertEquals(0, screen.loadingPopups())
    }
}
