/*
 * Callback that reports the position of the entry picked in a list.
 */
package com.bratetra.pilotpro.ui.pop.listener

interface ListSelectListener {
    fun select(index: Int)
}
