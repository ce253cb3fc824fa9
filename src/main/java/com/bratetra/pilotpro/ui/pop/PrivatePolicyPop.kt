/*
 * A centered popup that shows policy text read from the asset file named by mUrl, scrolling within
 * its TextView. It forwards the agree and refuse taps to the listener. Neither button dismisses
 * the popup here, so closing it is left to the listener.
 */
package com.bratetra.pilotpro.ui.pop

import android.content.Context
import android.text.method.ScrollingMovementMethod
import com.blankj.utilcode.util.ScreenUtils
import com.lxj.xpopup.core.CenterPopupView
import com.bratetra.pilotpro.R
import com.bratetra.pilotpro.databinding.PopPrivatePolicyBinding
import com.bratetra.pilotpro.utils.FileUtils

class PrivatePolicyPop(
    context: Context,
    private val mUrl: String,
    var listener: OnButtonSelectListener
) : CenterPopupView(context) {


    private lateinit var binding: PopPrivatePolicyBinding
    /**
     * This copies the constructor argument once, so reassigning the public listener property later
     * does not change which listener the buttons call.
     */
    private var mListener = listener

    override fun getImplLayoutId(): Int {
        return R.layout.pop_private_policy
    }

    override fun onCreate() {
        super.onCreate()
        binding = PopPrivatePolicyBinding.bind(popupImplView)

        binding.tvPolicy.text = FileUtils.getStringFromAssets(context, mUrl)
        binding.tvPolicy.movementMethod = ScrollingMovementMethod.getInstance()

        binding.tvConfirm.setOnClickListener {
            mListener.onAgree()
        }

        binding.tvRefuse.setOnClickListener {
            mListener.onRefuse()
        }

    }

    /**
     * The width is capped at 40% of the screen, truncated. For example, a 1920 px wide screen
     * gives 768 px.
     */
    override fun getMaxWidth(): Int {
        var width = ScreenUtils.getScreenWidth()
        return (width * 0.4).toInt()
    }

    interface OnButtonSelectListener {
        fun onAgree()

        fun onRefuse()
    }
}
