/*
 * A centered popup that loads mUrl into a WebView when its view is created and closes when imLeft
 * is tapped.
 */
package com.bratetra.pilotpro.ui.pop

import android.content.Context
import com.lxj.xpopup.core.CenterPopupView
import com.bratetra.pilotpro.R
import com.bratetra.pilotpro.databinding.ViewPrivatePolicyBinding

class PrivatePolicyWebPop(context: Context, private val mUrl: String) : CenterPopupView(context) {

    private lateinit var binding: ViewPrivatePolicyBinding

    override fun getImplLayoutId(): Int {
        return R.layout.view_private_policy
    }

    override fun onCreate() {
        super.onCreate()
        binding = ViewPrivatePolicyBinding.bind(popupImplView)

        // The page loads from onCreate, so nothing is fetched until the popup is first shown.
        binding.wvPolicy.loadUrl(mUrl)

        binding.imLeft.setOnClickListener {
            dismiss()
        }
    }
}
