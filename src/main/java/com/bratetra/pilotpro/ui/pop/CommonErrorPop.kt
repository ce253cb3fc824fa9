/*
 * Shows a centered popup with a title, an icon picked by type, and confirm and cancel buttons;
 * each button calls the DialogClickListener and then dismisses the popup.
 */
package com.bratetra.pilotpro.ui.pop

import android.content.Context
import com.blankj.utilcode.util.ScreenUtils
import com.lxj.xpopup.core.CenterPopupView
import com.bratetra.pilotpro.R
import com.bratetra.pilotpro.databinding.PopCommonErrorBinding
import com.bratetra.pilotpro.ui.pop.listener.DialogClickListener

class CommonErrorPop(
    context: Context,
    var title: String,
    var type: Int,
    var listener: DialogClickListener,
    var confirmText: String = "重试"
) : CenterPopupView(
    context
) {
    /**
     * Assigned in onCreate, so reading it before the popup is created throws.
     */
    lateinit var binding: PopCommonErrorBinding

    companion object {
        val YELLOW_ERROR = 0
        val RED_WARN = 1
    }


    override fun getImplLayoutId(): Int {
        return R.layout.pop_common_error
    }

    override fun onCreate() {
        super.onCreate()
        binding = PopCommonErrorBinding.bind(popupImplView)
        binding.tvTitle.text = title
        binding.tvConfirm.text = confirmText
        // Any type other than RED_WARN or YELLOW_ERROR leaves the layout's own image.
        if (type == RED_WARN) {
            binding.ivTitlePic.setImageResource(R.mipmap.ic_title_delete)
        } else if (type == YELLOW_ERROR) {
            binding.ivTitlePic.setImageResource(R.mipmap.ic_warn_title_pic)
        }


        binding.tvCancel.setOnClickListener {
            listener.cancel()
            dismiss()
        }

        binding.tvConfirm.setOnClickListener {
            listener.confirm()
            dismiss()
        }
    }

    override fun getMaxWidth(): Int {
        val width = ScreenUtils.getScreenWidth()
        // Caps the popup at 40% of the screen width, so a 1080 px screen gives 432.
        return (width * 0.4).toInt()
    }
}
