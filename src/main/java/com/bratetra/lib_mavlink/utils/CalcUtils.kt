/*
 * Provides stateless helpers for flight telemetry: it formats second counts and 64-bit microsecond
 * counters as zero-padded "HH:MM:SS", computes a bearing between two map points, and converts
 * attitude from a quaternion to a direction-cosine matrix and then to roll, pitch and yaw.
 * quaternion2euler chains quaternion2dcm into dcm2Euler. Both conversions return an empty list on
 * badly sized input, so that empty result passes through the chain.
 */
package com.bratetra.lib_mavlink.utils

import com.amap.api.maps.model.LatLng
import kotlin.math.abs
import kotlin.math.asin
import kotlin.math.atan2

object CalcUtils {
     /**
      * Splits a count of seconds into hours, minutes and seconds, so 3725 gives "01:02:05". %02d
      * is only a minimum width, so 100 hours or more prints as three or more digits.
      */
     fun timeFormat(time: Int): String {
        val hour = time / 3600
        val min = time % 3600 / 60
        val second = time % 60
        return String.format("%02d", hour) + ":" + String.format("%02d", min) + ":" + String.format(
            "%02d",
            second
        )
    }

    /**
     * Treats the raw latitude and longitude differences as plane coordinates and returns degrees
     * in -180..180. A point due north (longitude unchanged, latitude up) gives 0, and one due east
     * gives 90.
     */
    fun azimuthTo(start: LatLng, end: LatLng): Double {
        return Math.atan2(end.longitude - start.longitude, end.latitude - start.latitude) / Math.PI * 180.0
    }

    fun calcHobbs(hi:Int,lo:Int):String{
        // hi and lo are the upper and lower 32 bits of a microsecond counter, and lo is masked so
        // its sign bit is not extended. Then the total is divided down to whole seconds: hi=0,
        // lo=3,600,000,000 (negative as an Int) gives 3600 s, which prints as "01:00:00".
        val hobbsTimeSeconds = (hi.toLong() shl 32 or (lo.toLong() and 0xFFFFFFFFL)) / 1000000
        val hours = hobbsTimeSeconds / 3600
        val minutes = hobbsTimeSeconds % 3600 / 60
        val seconds = hobbsTimeSeconds % 60
        return String.format("%02d", hours) + ":" + String.format("%02d", minutes) + ":" + String.format(
            "%02d",
            seconds
        )
    }

    /**
     * Convert [3][3] DCM matrix to Euler angles in radians
     * 0: roll
     * 1: pitch
     * 2: yaw
     * List:[0-->roll:x 1-->pitch:y 2-->yaw:z]
     */
    fun dcm2Euler(dcm: MutableList<MutableList<Float>>):MutableList<Float>{
        // Any shape other than 3x3 yields an empty list rather than an exception, and callers must
        // check for it.
        if (dcm.size != 3){
            return mutableListOf()
        }
        if (dcm[0].size != 3 || dcm[1].size != 3 || dcm[2].size != 3){
            return mutableListOf()
        }
        var phi : Float
        val theta : Float
        var psi : Float
        // Pitch comes from the third row's first entry. When pitch is within 1e-3 rad of ±90° the
        // roll and yaw axes line up, so roll is pinned to 0 and yaw is taken from the combined
        // terms below.
        theta = asin(-dcm[2][0].toDouble()).toFloat()
        if (abs(theta - Math.PI / 2) < 1.0e-3f){
            phi = 0.0f
            psi = atan2((dcm[1][2] - dcm[0][1]).toDouble(),(dcm[0][2] + dcm[1][1]).toDouble()).toFloat() + phi
        }
        else if (abs(theta + Math.PI / 2) < 1.0e-3f){
            phi = 0.0f
            psi = atan2((dcm[1][2] - dcm[0][1]).toDouble(),(dcm[0][2] + dcm[1][1] - phi).toDouble()).toFloat()
        }
        else{
            // Normal case: roll from the third row, yaw from the first column, each via atan2 so
            // the result covers the full -π..π range.
            phi = atan2(dcm[2][1].toDouble(),dcm[2][2].toDouble()).toFloat()
            psi = atan2(dcm[1][0].toDouble(),dcm[0][0].toDouble()).toFloat()
        }
        return mutableListOf(phi,theta,psi)
    }

    /**
     * Convert quaternion to rotation matrix DCM
     */

    fun quaternion2dcm(quaternion: List<Float>):MutableList<MutableList<Float>>{
        // The quaternion is read as (a, b, c, d) with a as the scalar part. It is not normalised,
        // so every entry scales with its squared length; [1,0,0,0] gives the identity matrix.
        if (quaternion.size != 4){
            return mutableListOf()
        }
        //用于缩短公式的临时变量
        val a = quaternion[0]
        val b = quaternion[1]
        val c = quaternion[2]
        val d = quaternion[3]
        val aSq = a*a
        val bSq = b*b
        val cSq = c*c
        val dSq = d*d

        val dcm00 =aSq + bSq - cSq - dSq
        val dcm01 = 2 * (b * c - a * d)
        val dcm02 = 2 * (a * c + b * d)

        val dcm10 = 2 * (b * c + a * d)
        val dcm11 = aSq - bSq + cSq - dSq
        val dcm12 = 2 * (c * d - a * b)

        val dcm20 = 2 * (b * d - a * c)
        val dcm21 = 2 * (a * b + c * d)
        val dcm22 = aSq - bSq - cSq + dSq

        val dcm0 = mutableListOf(dcm00,dcm01,dcm02)
        val dcm1 = mutableListOf(dcm10,dcm11,dcm12)
        val dcm2 = mutableListOf(dcm20,dcm21,dcm22)

        return mutableListOf(dcm0,dcm1,dcm2)
    }


    /**
     * Convert quaternion to Euler angles
     */
    fun quaternion2euler(quaternion: MutableList<Float>):MutableList<Float>{
        // A wrong-sized quaternion yields an empty matrix, which dcm2Euler then also turns into an
        // empty list.
        val temp_matrix = quaternion2dcm(quaternion)
        return dcm2Euler(temp_matrix)
    }
}
