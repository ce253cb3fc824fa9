package com.bratetra.lib_mavlink.utils

/**
 * A coordinate in degrees; which datum (WGS-84 or GCJ-02) depends on the PositionUtil call that
 * made it.
 */
data class Gps(var wgLat: Double, var wgLon: Double)
