/*
 * Holds numeric airframe ids and maps each known one to a display name; any other id, UNKNOWN
 * included, gets the fallback "未知".
 */
package com.bratetra.lib_mavlink.vehicle

object VehicleAirframes {
    val UNKNOWN=-1
    val F450=4001
    val PIE_UX8=6926
    val PIE_UX25_V2=6927

    fun getTypeDescription(type:Int):String{
        return if (type== PIE_UX8){
            "PIE-UX8"
        }else if(type== PIE_UX25_V2){
            "PIE-UX25-V2"
        }else if(type== F450){
            "F450"
        }else{
            "未知"
        }
    }
}
