/*
 * Fills the given airline selection popup with a title and the saved airlines. It then shows a
 * popup through XPopup with a dimmed, blurred background that closes on an outside touch.
 */
package com.bratetra.pilotpro.ui.activities

import com.lxj.xpopup.XPopup
import com.bratetra.pilotpro.database.entities.LocalAirline
import com.bratetra.pilotpro.ui.pop.AirlineSelectPop

/**
 * 显示航线选择框
 */
internal fun FlightActivity.showAirlineSelectPop(popWindow: AirlineSelectPop,
                                                 title: String,
                                                 airlines: ArrayList<LocalAirline>) {
    popWindow.apply {
        setTitle(title)
        setDataList(airlines)
        setOnSelectListener(object : AirlineSelectPop.OnAirlineSelectListener {
            // The position indexes the same airlines list given to setDataList, so a pick closes
            // the popup and restores that saved airline.
            override fun airlineSelect(position: Int) {
                dismiss()
                recoveryHistoryAirline(airlines[position])
            }
        })
    }
    XPopup.Builder(applicationContext)
        .dismissOnTouchOutside(true)
        .hasShadowBg(true)
        .hasBlurBg(true)
        .hasStatusBar(false)
        .asCustom(airlineSelectPop)
        .show()
}
