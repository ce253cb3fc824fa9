/*
 * Serializable entry holding a text item plus two independent flags, both starting false.
 */
package com.bratetra.pilotpro.model

import java.io.Serializable

class CheckListSelectBean : Serializable {

    var item: String = ""

    var selected: Boolean = false

    var checkOk: Boolean = false

}
