/*
 * Shows a centered popup with an image and a title, and cancel and confirm buttons that forward to
 * the given listener. The layout comes from getImplLayoutId, onCreate binds and fills it, and
 * getMaxWidth caps the width.
 */
package com.bratetra.pilotpro.ui.pop

import android.content.Context
import com.blankj.utilcode.util.ScreenUtils
import com.lxj.xpopup.core.CenterPopupView
import com.bratetra.pilotpro.R
import com.bratetra.pilotpro.databinding.PopErrorPicBinding
import com.bratetra.pilotpro.ui.pop.listener.DialogClickListener

class ErrorPicPop(
    context: Context,
    var img: Int,
    var title: String,
    var listener: DialogClickListener,
) :
    CenterPopupView(context) {

    private lateinit var binding: PopErrorPicBinding

    override fun getImplLayoutId(): Int {
        return R.layout.pop_error_pic
    }

    override fun onCreate() {
        super.onCreate()
        // Binds to the view inflated from getImplLayoutId, so it must run after super.onCreate.
        binding = PopErrorPicBinding.bind(popupImplView)

        binding.ivTitle.setImageResource(img)
        binding.tvTitle.text = title

        // Each button calls the listener before dismissing the popup.
        binding.tvCancel.setOnClickListener {
            listener.cancel()
            dismiss()
        }
        binding.tvConfirm.setOnClickListener {
            listener.confirm()
            dismiss()
        }
    }

    // Popup is at most 40% of the screen width
    override fun getMaxWidth(): Int {
        val screenWidth = ScreenUtils.getScreenWidth()
        // On a 1080-pixel-wide screen this gives 432.
        return (screenWidth * 0.4).toInt()
    }

}
