/*
 * Shows a centered popup with a title and a single confirm label. Tapping the label calls
 * listener.confirm() and then dismisses the popup. The text comes from the constructor and is
 * bound in onCreate.
 */
package com.bratetra.pilotpro.ui.pop

import android.content.Context
import com.blankj.utilcode.util.ScreenUtils
import com.lxj.xpopup.core.CenterPopupView
import com.bratetra.pilotpro.R
import com.bratetra.pilotpro.databinding.PopCommonBlackBinding
import com.bratetra.pilotpro.ui.pop.listener.DialogClickListener

class CommonBlackPop(
    context: Context,
    var title: String,
    var content: String,
    var listener: DialogClickListener
) :CenterPopupView(context) {
    lateinit var binding: PopCommonBlackBinding

    override fun getImplLayoutId(): Int {
        return R.layout.pop_common_black
    }

    override fun onCreate() {
        super.onCreate()
        binding = PopCommonBlackBinding.bind(popupImplView)
        binding.tvTitle.text = title
        binding.tvConfirm.text = content
        binding.tvConfirm.setOnClickListener {
            listener.confirm()
            dismiss()
        }
    }

    /**
     * The width is capped at 40% of the screen width. For example, a 1920-pixel-wide screen gives
     * 768.
     */
    override fun getMaxWidth(): Int {
        val screenWidth = ScreenUtils.getScreenWidth()
        return (screenWidth*0.4).toInt()
    }
}
