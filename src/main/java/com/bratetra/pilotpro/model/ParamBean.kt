/*
 * Holds one named parameter. valueType is only a label string, while paramValue is always stored
 * as a Float.
 */
package com.bratetra.pilotpro.model

import java.io.Serializable

class ParamBean : Serializable{
    companion object{
        val FLOAT32: String="FLOAT32"
        val INT32: String="INT32"
    }

    var paramId : String=""

    var  valueType: String = FLOAT32

    var paramValue : Float=0f

}
