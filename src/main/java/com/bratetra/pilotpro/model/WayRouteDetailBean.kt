/*
 * Summary of one route, where counts and times stay null until known and the flown track is an
 * ordered list of samples.
 */
package com.bratetra.pilotpro.model

import java.io.Serializable
import java.util.ArrayList

/**
 * 航线基础信息
 */
class WayRouteDetailBean : Serializable {
    //经过的县市名
    var cities: ArrayList<String>? = null
    var routeLength: String? = null
    var waypointCount: Int? = null
    var estimateTime: String? = null
    var estimateTimeSec: Int? = null
    /**
     * Starts empty rather than null, so points can be appended without a check.
     */
    var realFlightLine: ArrayList<RealFlightPoint> = arrayListOf()
    var maxSpeed: Float = 0f
    var airlineDistance: Float = 0f
    var calcPhotos: Int = 0
    var actualPhotos: Int = 0
}
