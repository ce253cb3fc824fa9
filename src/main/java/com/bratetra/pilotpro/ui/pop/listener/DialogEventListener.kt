/*
 * Callback for a dialog's geofence-setting and back actions.
 */
package com.bratetra.pilotpro.ui.pop.listener

interface DialogEventListener {
    fun onGeofenceSetting()
    fun onBack()
}
