package com.bratetra.pilotpro.ui.activities

import androidx.lifecycle.lifecycleScope
import com.bratetra.pilotpro.R
import com.bratetra.pilotpro.database.entities.LocalAirline
import com.bratetra.pilotpro.ui.pop.AirlineSelectPop
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Collects the local airlines of the current type when importing from local,
 * then updates the popup on the main thread.
 */
fun FlightActivity.popAirlineSelectTask(title: String, popWindow: AirlineSelectPop) {
    val dataList: ArrayList<LocalAirline> = ArrayList()

    // Any other title matches no branch, so the popup is never updated for it.
    when (title) {
        getString(R.string.str_import_from_local) -> {
            // With no airline manager or a null result, the popup still gets updated, with an
            // empty list.
            airlineManager?.apply {
                val tmp = getAirlinesByType(curAirlineType)
                if (tmp != null) {
                    dataList.addAll(tmp)
                }
            }

            // The list is filled before this launch, so the popup only sees what was collected
            // above.
            lifecycleScope.launch(Dispatchers.Main) {
                showAirlineSelectPop(popWindow, title, dataList)
            }
        }
    }
}
