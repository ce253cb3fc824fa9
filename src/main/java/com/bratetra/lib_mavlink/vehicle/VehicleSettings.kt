package com.bratetra.lib_mavlink.vehicle

/**
 * The overlaps are fractions between 0 and 1, so 0.7 means 70 percent.
 */
class VehicleSettings {
    //高度
    var alt:Float=10f
    //速度
    var speed:Float=15f
    //留边
    var margin:Float=5f
    //旁向重叠
    var sideOverlap:Float=0.7f
    //航向重叠
    var forwardOverlap:Float=0.5f
}
