/*
 * Launch screen that leaves at once if it is not the task root, otherwise goes full screen and
 * picks a route from two stored flags. If the privacy policy is agreed and permissions are set, a
 * 3-second timer opens MainActivity; if not, PrivacyPolicyActivity opens right away. In both cases
 * this activity finishes, so it never stays in the back stack.
 */
package com.bratetra.pilotpro.ui.activities

import android.os.CountDownTimer
import com.blankj.utilcode.util.ActivityUtils
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.bratetra.common.base.BaseActivity
import com.bratetra.pilotpro.R
import com.bratetra.pilotpro.ui.activities.authorization.PrivacyPolicyActivity
import com.bratetra.pilotpro.utils.MMKVUtils

class LaunchActivity : BaseActivity() {

    override fun initView() {
        // A launch that lands on top of an existing task closes here, so the splash flow does not
        // run again.
        if (!isTaskRoot) {
            finish()
            return
        }

        ImmersionBar.with(this)
            .fullScreen(true)
            .hideBar(BarHide.FLAG_HIDE_BAR)
            .init()


        // Both flags must be true; if either is false, the policy screen opens.
        if (MMKVUtils.isPrivatePolicyAgree() && MMKVUtils.isPermissionSet()) {
            startCountDown()
        } else {
            //协议、权限设置界面
            ActivityUtils.startActivity(PrivacyPolicyActivity::class.java)
            finish()
        }
    }

    /**
     * 开启启动页倒计时
     * 倒计时结束后跳转到 MainActivity
     */
    fun startCountDown() {
        // 3000 ms in total with 1000 ms ticks; the ticks are ignored, so only onFinish does any
        // work.
        val countDownTimer = object : CountDownTimer(3000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                //nothing
            }

            override fun onFinish() {
                ActivityUtils.startActivity(MainActivity::class.java)
                // Finishing here means Back from MainActivity does not return to the splash
                // screen.
                finish()
            }
        }

        countDownTimer.start()
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_launch
    }

    override fun initData() {
        //nothing
    }

    override fun startObserve() {
        //nothing
    }
}
