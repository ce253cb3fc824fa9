/*
 * Serializable holder for one character, defaulting to '0', with two independent flags.
 */
package com.bratetra.pilotpro.model

import java.io.Serializable

class NumberPanelItem : Serializable {

    var item : Char='0'

    var isBlue : Boolean=false
    var hasDot : Boolean=false
}
