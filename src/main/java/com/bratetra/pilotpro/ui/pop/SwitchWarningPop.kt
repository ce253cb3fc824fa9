/*
 * A centred warning popup whose single confirm button dismisses it; its width is capped at 40% of
 * the screen width.
 */
package com.bratetra.pilotpro.ui.pop

import android.content.Context
import com.blankj.utilcode.util.ScreenUtils
import com.lxj.xpopup.core.CenterPopupView
import com.bratetra.pilotpro.R
import com.bratetra.pilotpro.databinding.PopAuthorizationWarningBinding

/**
 * describe: 授权切换警告弹窗
 */
class SwitchWarningPop(context: Context) : CenterPopupView(context) {

    private lateinit var binding: PopAuthorizationWarningBinding
    override fun getImplLayoutId(): Int {
        return R.layout.pop_authorization_warning
    }

    override fun onCreate() {
        super.onCreate()

        // The binding is created from the inflated content in onCreate, so binding can only be
        // used from then on.
        binding= PopAuthorizationWarningBinding.bind(popupImplView)
        binding.tvConfirm.setOnClickListener {
            dismiss()
        }
    }

    override fun getMaxWidth(): Int {
        val screenWidth = ScreenUtils.getScreenWidth()
        return (screenWidth * 0.4).toInt()
    }
}
