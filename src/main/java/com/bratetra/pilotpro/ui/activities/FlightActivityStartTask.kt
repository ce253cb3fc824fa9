package com.bratetra.pilotpro.ui.activities

/**
 * Shows the current upload progress and advances it; finishes the upload once it reaches 100.
 */
fun FlightActivity.advanceUploadProgress() {
    setUploadingProgress(progressTemp)
    // The value 100 is shown once before finishing; the counter resets to 0 so a later upload
    // starts over.
    if (progressTemp >= 100) {
        stopTask()
        progressTemp = 0
        uploadFinished()
        onAirlineUploadSuccess()
    } else {
        progressTemp++
    }
}
