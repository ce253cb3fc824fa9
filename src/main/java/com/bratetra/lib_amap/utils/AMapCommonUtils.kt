/*
 * Measures distances in metres between LatLng points on a sphere, and the shortest distance from a
 * point to the straight line through two other points. isPointInLine calls DistanceOfPointToLine,
 * which calls DistanceOfTwoPoint three times and applies Heron's formula to the resulting
 * triangle; only the EARTH_RADIUS constant is shared.
 */
package com.bratetra.lib_amap.utils

import android.util.Log

import com.amap.api.maps.model.LatLng

/**
 *高德地图常用
 */
object AMapCommonUtils {

    fun isPointInLine(point: LatLng, pointLine1: LatLng, pointLine2: LatLng, tolerances: Float): Boolean {
        val distance = DistanceOfPointToLine(pointLine1, pointLine2, point)
        Log.e("AMapCommonUtils", "distance = $distance")
        return distance <= tolerances
    }


    @JvmField
    val EARTH_RADIUS = 6378.137

    /**
     * 求直线外一点到直线的距离（公式法）
     *
     * @param lineone 直线上点1
     * @param linetwo 直线上点2
     * @param from  直线外一点
     * @return 直线外一点距离直线的距离
     */
    public fun DistanceOfPointToLine(lineone: LatLng, linetwo: LatLng, from: LatLng): Double {
        val disP1P2 = DistanceOfTwoPoint(lineone, linetwo)
        val disP1P = DistanceOfTwoPoint(lineone, from)
        val disP2P = DistanceOfTwoPoint(linetwo, from)
        // When the point lies on the segment between the endpoints, the two side lengths add up to
        // the base and the triangle has no area, so 0 is returned directly.
        if (disP1P + disP2P <= disP1P2) {
            return 0.0
        }
        // p is the half-perimeter; for sides 3, 4, 5 it is 6, giving area sqrt(6*3*2*1) = 6.
        val p = (disP1P2 + disP1P + disP2P) / 2
        val s = Math.sqrt(p * (p - disP1P2) * (p - disP1P) * (p - disP2P))
        // The height of the triangle over the base is twice its area divided by the base: 2*6/5 =
        // 2.4 in the example above.
        return 2 * s / disP1P2
    }

    /**
     * 求解两点之间距离
     *
     * @param from pointA
     * @param to pointB
     * @return 两点之间距离
     */
    public fun DistanceOfTwoPoint(from: LatLng, to: LatLng): Double {
        val radLat1 = from.latitude * Math.PI / 180.0
        val radLat2 = to.latitude * Math.PI / 180.0
        val a = radLat1 - radLat2
        val b = from.longitude * Math.PI / 180.0 - to.longitude * Math.PI / 180.0
        // Haversine central angle in radians between the two points.
        val s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a / 2), 2.0) + Math.cos(radLat1) * Math.cos(radLat2) * Math.pow(Math.sin(b / 2), 2.0)))
        var r: Double = EARTH_RADIUS * s
        // Converts kilometres to metres.
        r = r * 1000
        return r
    }
}
