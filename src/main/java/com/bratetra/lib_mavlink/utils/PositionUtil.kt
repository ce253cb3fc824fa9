/*
 * Both directions share offset, which evaluates two trigonometric polynomials centred on 105°E,
 * 35°N and scales them to degrees on the Krasovsky ellipsoid. The forward direction adds the
 * offset; the inverse subtracts it from an improving estimate. Points outside a longitude/latitude
 * rectangle are returned unchanged in both directions.
 */
package com.bratetra.lib_mavlink.utils

import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * WGS-84 (what the vehicle reports) to GCJ-02 (the map's datum in China) and back. Outside China
 * both datums are the same and coordinates pass unchanged.
 */
object PositionUtil {
    // Krasovsky 1940 ellipsoid, which GCJ-02 uses
    private const val A = 6378245.0
    /**
     * First eccentricity squared of that ellipsoid.
     */
    private const val EE = 0.00669342162296594323

    fun gps84_To_Gcj02(lat: Double, lon: Double): Gps {
        if (outOfChina(lat, lon)) return Gps(lat, lon)
        val (dLat, dLon) = offset(lat, lon)
        return Gps(lat + dLat, lon + dLon)
    }

    fun gps84_To_Gcj02(lat: Float, lon: Float): Gps = gps84_To_Gcj02(lat.toDouble(), lon.toDouble())

    /**
     * The inverse, by two fixed-point steps: the offset is taken at the estimate, not at the
     * GCJ-02 point, which keeps the error under a centimetre.
     */
    fun gcj_To_Gps84(lat: Double, lon: Double): Gps {
        if (outOfChina(lat, lon)) return Gps(lat, lon)
        var wgsLat = lat
        var wgsLon = lon
        // Each pass re-evaluates the offset at the latest WGS-84 estimate; the first pass starts
        // from the GCJ-02 point itself.
        repeat(2) {
            val (dLat, dLon) = offset(wgsLat, wgsLon)
            wgsLat = lat - dLat
            wgsLon = lon - dLon
        }
        return Gps(wgsLat, wgsLon)
    }

    fun gcj_To_Gps84(lat: Float, lon: Float): Gps = gcj_To_Gps84(lat.toDouble(), lon.toDouble())

    /**
     * This is a rectangle test: any point inside these bounds is shifted, whichever side of a
     * border it lies on.
     */
    private fun outOfChina(lat: Double, lon: Double): Boolean =
        lon < 72.004 || lon > 137.8347 || lat < 0.8293 || lat > 55.8271

    private fun offset(lat: Double, lon: Double): Pair<Double, Double> {
        // Both polynomials take the point's distance in degrees from the 105°E, 35°N centre; their
        // output is scaled to degrees only in the next lines.
        var dLat = transformLat(lon - 105.0, lat - 35.0)
        var dLon = transformLon(lon - 105.0, lat - 35.0)
        val radLat = lat / 180.0 * PI
        var magic = sin(radLat)
        magic = 1 - EE * magic * magic
        val sqrtMagic = sqrt(magic)
        // Divides by the meridian radius of curvature a(1−e²)/(1−e² sin²φ)^1.5 to turn the
        // latitude offset into degrees.
        dLat = (dLat * 180.0) / ((A * (1 - EE)) / (magic * sqrtMagic) * PI)
        // Uses the prime-vertical radius a/√(1−e² sin²φ) times cos φ, the radius of the parallel,
        // to turn the longitude offset into degrees.
        dLon = (dLon * 180.0) / (A / sqrtMagic * cos(radLat) * PI)
        return Pair(dLat, dLon)
    }

    private fun transformLat(x: Double, y: Double): Double {
        var ret = -100.0 + 2.0 * x + 3.0 * y + 0.2 * y * y + 0.1 * x * y + 0.2 * sqrt(abs(x))
        ret += (20.0 * sin(6.0 * x * PI) + 20.0 * sin(2.0 * x * PI)) * 2.0 / 3.0
        ret += (20.0 * sin(y * PI) + 40.0 * sin(y / 3.0 * PI)) * 2.0 / 3.0
        ret += (160.0 * sin(y / 12.0 * PI) + 320 * sin(y * PI / 30.0)) * 2.0 / 3.0
        return ret
    }

    private fun transformLon(x: Double, y: Double): Double {
        var ret = 300.0 + x + 2.0 * y + 0.1 * x * x + 0.1 * x * y + 0.1 * sqrt(abs(x))
        ret += (20.0 * sin(6.0 * x * PI) + 20.0 * sin(2.0 * x * PI)) * 2.0 / 3.0
        ret += (20.0 * sin(x * PI) + 40.0 * sin(x / 3.0 * PI)) * 2.0 / 3.0
        ret += (150.0 * sin(x / 12.0 * PI) + 300.0 * sin(x / 30.0 * PI)) * 2.0 / 3.0
        return ret
    }
}
