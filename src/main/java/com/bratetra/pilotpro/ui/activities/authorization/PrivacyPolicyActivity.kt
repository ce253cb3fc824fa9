/*
 * Shows the privacy policy in a full-screen web view with agree and disagree buttons. initView
 * wires both buttons and initData loads the policy page. Agreeing stores the acceptance flag and
 * opens AuthorizationActivity. Disagreeing only closes this screen and writes nothing.
 */
package com.bratetra.pilotpro.ui.activities.authorization

import android.view.View
import androidx.databinding.DataBindingUtil
import com.blankj.utilcode.util.ActivityUtils
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.bratetra.common.base.BaseVMActivity
import com.bratetra.pilotpro.R
import com.bratetra.pilotpro.databinding.ActivityPrivacyPolicyBinding
import com.bratetra.pilotpro.utils.MMKVUtils

class PrivacyPolicyActivity : BaseVMActivity(), View.OnClickListener {

    /**
     * The layout is inflated lazily on first access to binding.
     */
    val binding by lazy {
        DataBindingUtil.setContentView<ActivityPrivacyPolicyBinding>(
            this,
            R.layout.activity_privacy_policy
        ).apply {
            lifecycleOwner = this@PrivacyPolicyActivity
        }
    }

    override fun initView() {
        ImmersionBar.with(this)
            .fullScreen(true)
            .hideBar(BarHide.FLAG_HIDE_BAR)
            .init()
        binding.btnAgree.setOnClickListener(this)
        binding.btnNotAgree.setOnClickListener(this)
    }

    override fun initData() {
        binding.wvPrivacyPolicy.loadUrl("https://policy.example/privacy.html")
    }

    override fun startObserve() {

    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_agree -> {
                // The acceptance is stored before the next screen starts, so it is kept even
                // though this activity finishes right after.
                MMKVUtils.setPrivatePolicyAgree(true)
                ActivityUtils.startActivity(AuthorizationActivity::class.java)
                finish()
            }
            R.id.btn_not_agree -> {
                // No flag is written here, so acceptance stays unrecorded.
                finish()
            }
        }
    }
}
