package com.bratetra.pilotpro.ui.activities

import android.util.Log

/**
 * Updates the spend time only when the current pilot index is valid.
 */
fun FlightActivity.checkPilotIndexAndSetSpendTime() {
     // Guards pilotList access in setSpendTime; an out-of-range index only logs and skips the
     // update.
     if (mPilotIndex < 0 || mPilotIndex >= pilotList.size){
         Log.e(TAG, "startFlyingTask mPilotIndex = $mPilotIndex, pilotList.size = ${pilotList.size}")
         return
     }
    setSpendTime()
}
