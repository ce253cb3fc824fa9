/*
 * Shows a positioned popup with two import choices, each handing its click to the listener given
 * at construction. The popup does not close itself on a click.
 */
package com.bratetra.pilotpro.ui.pop

import android.content.Context
import com.blankj.utilcode.util.ScreenUtils
import com.lxj.xpopup.core.PositionPopupView
import com.bratetra.pilotpro.R
import com.bratetra.pilotpro.databinding.PopImportAirlineBinding

class ImportAirlinePop constructor(context: Context, var listener: OnImportAirlineClick) : PositionPopupView(context) {
    private lateinit var binding: PopImportAirlineBinding

    override fun getImplLayoutId(): Int {
        return R.layout.pop_import_airline
    }

    override fun onCreate() {
        super.onCreate()
        binding = PopImportAirlineBinding.bind(popupImplView)
        binding.tvImportFromDevice.setOnClickListener { listener.importFromDevice()}
        binding.tvImportFromLocal.setOnClickListener { listener.importFromLocal()}
    }

    /**
     * Caps the width at 40% of the screen width, truncated; for example, a 2400 px wide screen
     * gives 960 px.
     */
    override fun getMaxWidth(): Int {
        val width = ScreenUtils.getScreenWidth()
        return (width * 0.4).toInt()
    }

    /**
     * Implemented by the caller to act on each choice.
     */
    interface OnImportAirlineClick {
        fun importFromDevice()
        fun importFromLocal()
    }
}
