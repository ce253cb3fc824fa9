/*
 * Callback for a dialog's cancel and confirm buttons.
 */
package com.bratetra.pilotpro.ui.pop.listener

interface DialogClickListener {
    fun cancel()
    fun confirm()
}
