/*
 * A positioned popup that shows the permission description layout. onCreate only binds the
 * inflated view, and the width is capped at 40% of the screen, for example 432 px on a 1080 px
 * wide screen.
 */
package com.bratetra.pilotpro.ui.pop

import android.content.Context
import com.blankj.utilcode.util.ScreenUtils
import com.lxj.xpopup.core.PositionPopupView
import com.bratetra.pilotpro.R
import com.bratetra.pilotpro.databinding.PopPermissionDescriptionBinding

class PermissionDescriptionPop(context: Context) : PositionPopupView(context) {
    lateinit var binding: PopPermissionDescriptionBinding

    override fun getImplLayoutId(): Int {
        return R.layout.pop_permission_description

    }

    override fun onCreate() {
        super.onCreate()
        binding = PopPermissionDescriptionBinding.bind(popupImplView)
    }

    override fun getMaxWidth(): Int {
        var width = ScreenUtils.getScreenWidth()
        return (width * 0.4).toInt()
    }


}
