/*
 * Serializable text item with one selected flag, which starts false.
 */
package com.bratetra.pilotpro.model

import java.io.Serializable

class ListSelectBean : Serializable{

    var item : String =""

    var  selected: Boolean=false

}
