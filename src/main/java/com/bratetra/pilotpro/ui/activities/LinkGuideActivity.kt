/*
 * Screen that retries the aircraft link. A tap on the button, or confirm in the failure popup,
 * starts a coroutine in lifecycleScope on the main thread. It shows the searching text, waits 2 s
 * and calls vehicleManager.relink(). LINK_SUCCESS opens MainActivity. LINK_FAILURE waits 8 s,
 * shows CommonErrorPop and restores the button text. Because the popup's confirm runs the same
 * sequence, retries chain for as long as the user keeps confirming.
 */
package com.bratetra.pilotpro.ui.activities

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.lxj.xpopup.XPopup
import com.bratetra.lib_mavlink.vehicle.VehicleManager
import com.bratetra.pilotpro.R
import com.bratetra.pilotpro.ui.base.BaseTitleBarActivity
import com.bratetra.pilotpro.ui.pop.CommonErrorPop
import com.bratetra.pilotpro.ui.pop.listener.DialogClickListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 连接飞机引导界面
 */
class LinkGuideActivity: BaseTitleBarActivity() {

    var confirmButton:TextView? = null

    override fun initView() {
        binding.titleBar.ivRefresh.visibility = View.INVISIBLE
        // The button is looked up in mView, and the activity itself is its click listener, so taps
        // arrive in onClick below.
        confirmButton = mView.findViewById(R.id.tv_button)
        confirmButton?.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when(v?.id){
            R.id.tv_button->{
                // Being tied to lifecycleScope, the delays and the relink are cancelled when the
                // activity is destroyed.
                lifecycleScope.launch(Dispatchers.Main){
                    confirmButton?.text = getString(R.string.link_searching)
                    //显示搜索中状态后延时2秒再重新连接
                    delay((2000))
                    // Only these two results are handled; any other value leaves the button
                    // showing the searching text.
                    when(vehicleManager.relink()){
                        VehicleManager.LINK_SUCCESS->{
                            //连接成功则跳转到主页面
                            startActivity(Intent(this@LinkGuideActivity,MainActivity::class.java))
                        }
                        VehicleManager.LINK_FAILURE->{
                            //连接失败时等待8秒后弹窗
                            delay(8000)
                            // The popup is shown before the button text is reset, after the
                            // 8-second wait.
                            showLinkFailurePop()
                            confirmButton?.text = getString(R.string.link_button)
                        }
                    }
                }

            }
        }
    }

    /**
     * 展示连接失败弹窗
     */
    fun showLinkFailurePop(){
        // A new CommonErrorPop is built on every failure, so each retry that fails shows a fresh
        // popup.
        XPopup.Builder(this)
            //是否在dismiss后销毁弹窗，不销毁的话再次打开相同弹窗不会重新加载视图
            .isDestroyOnDismiss(false)
            //视图mode下，PopupPosition = Top时可保证和手机状态栏对齐
            .isViewMode(true)
            .hasStatusBar(false)
            .asCustom(
                CommonErrorPop(
                    this,
                    getString(R.string.link_failure),
                    CommonErrorPop.YELLOW_ERROR,
                    object : DialogClickListener {
                        // Cancel does nothing, so the link_button text set before the popup stays
                        // and the user can tap again.
                        override fun cancel() {

                        }

                        // This repeats the button's click flow exactly, so another failure calls
                        // showLinkFailurePop again.
                        override fun confirm() {
                            lifecycleScope.launch(Dispatchers.Main){
                                confirmButton?.text = getString(R.string.link_searching)
                                //显示搜索中状态后延时2秒再重新连接
                                delay((2000))
                                when(vehicleManager.relink()){
                                    VehicleManager.LINK_SUCCESS->{
                                        //连接成功则跳转到主页面
                                        startActivity(Intent(this@LinkGuideActivity,MainActivity::class.java))
                                    }
                                    VehicleManager.LINK_FAILURE->{
                                        //连接失败时等待8秒后弹窗
                                        delay(8000)
                                        showLinkFailurePop()
                                        confirmButton?.text = getString(R.string.link_button)
                                    }
                                }
                            }
                        }
                    }
                )
            ).show()
    }

    override fun setTitle(): String {
        return getString(R.string.link_title)
    }

    override fun setView(): View {
        // With a null root, the layout's root layout_ attributes are not applied at inflation
        // time.
        val view = LayoutInflater.from(this).inflate(R.layout.view_link_guide, null)
        return view
    }

    override fun initData() {

    }

    override fun startObserve() {

    }
}
