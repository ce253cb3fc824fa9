/*
 * Turns a survey polygon and flight settings into turn-point arrays for a camera flight. Each
 * public entry first builds an Area, which checks the input, projects the vertices into flat
 * metres and fixes the line spacing. Area.sweep then lays parallel lines at a heading and clips
 * each to the margin-grown polygon, and Area.toFloats maps those lines back to degrees. The Area
 * and its Line list live only for one call, and the object holds only constants, so calls share no
 * state.
 */
package com.bratetra.pilotpro.jni

import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sin
import kotlin.math.sqrt
import kotlin.math.tan

/**
 * 航线生成: back-and-forth (lawnmower) survey sweeps over a map polygon, in pure Kotlin although
 * the name says JNI (no native library is part of the app).
 *
 * Polygons come as [lat0, lng0, lat1, lng1, ...] in map degrees, open or closed (a repeated
 * first vertex at the end is fine), in any vertex order. Results are flat [lat, lng, ...] arrays
 * of turn points in flight order. Bad input (fewer than three distinct vertices, a
 * self-intersecting or flat polygon, non-finite values, height <= 0, overlap outside [0, 1),
 * negative margin) gives an empty result; these functions never throw.
 *
 * Geometry is done in a local flat frame in metres around the polygon's mean vertex (WGS-84
 * radii of curvature there, so lengths agree with the map's distance measure). The route
 * angle is a compass heading of the flight lines (0 = lines run north-south, 90 = east-west).
 * Lines are spaced by the across-track side of the camera footprint less the side overlap, with
 * the camera model of AirlineManager.calcNeedPhotos: 84° diagonal field of view on a 16:9 frame,
 * short side along track. They cover the polygon grown by the margin (every point within margin
 * metres of it): each line runs between the outermost points of the grown polygon on it.
 */
object AirlineJni {

    /**
     * Semi-major axis in metres and first eccentricity squared of the WGS-84 ellipsoid, used only
     * for the per-degree scales.
     */
    private const val WGS84_A = 6378137.0
    private const val WGS84_E2 = 6.69437999014e-3
    private const val FOV_DEG = 84.0
    private const val MIN_LINE_LENGTH = 1.0 // 米, 短于此的航线不飞 (Float 坐标精度约 1 米)
    private const val MAX_LINES = 20000 // 超出视为无法规划, 防止巨大区域耗尽内存

    /** 垂直 (正射) 航线: turn points of one sweep at mainRouteAngle, or an empty array. */
    @JvmStatic
    fun GenerateOrthoPath(polygon: FloatArray, height: Float, mainRouteAngle: Float,
                          sideOverlap: Float, margin: Float): FloatArray {
        return try {
            val area = Area.of(polygon, height, sideOverlap, margin) ?: return FloatArray(0)
            val lines = area.sweep(mainRouteAngle.toDouble()) ?: return FloatArray(0)
            area.toFloats(lines, 0.0)
        } catch (e: RuntimeException) {
            FloatArray(0)
        }
    }

    /**
     * 五向倾斜航线: always five arrays, five empty ones on bad input. Line 0 is the nadir sweep
     * at mainRouteAngle. Line 1 is the same sweep with every line stretched at both ends by the
     * distance the tilted camera looks ahead (h·tan of its off-nadir angle), so a forward camera
     * sees the whole area; line 2 is line 1 flown backwards from its last point, so each strip is
     * also seen from the other side. Lines 3 and 4 are that pair at mainRouteAngle + 90°.
     * So n0 == n1 == n2, n3 == n4, and lines 2 and 4 start at the end of the line before them.
     */
    @JvmStatic
    fun GenerateObliquePaths(polygon: FloatArray, height: Float, cameraAngle: Float,
                             mainRouteAngle: Float, sideOverlap: Float,
                             margin: Float): Array<FloatArray> {
        val none = Array(5) { FloatArray(0) }
        return try {
            // Only angles in [-90, 0) pass, because 0 would make the look-ahead tan(90°) infinite.
            // For example, height 100 and cameraAngle -45 give ahead = 100·tan(45°) ≈ 100 m, while
            // -90 gives 0, the same as path 0.
            if (!cameraAngle.isFinite() || cameraAngle < -90f || cameraAngle >= 0f) return none
            val area = Area.of(polygon, height, sideOverlap, margin) ?: return none
            val ahead = height * tan((90.0 + cameraAngle) * PI / 180)
            val main = area.sweep(mainRouteAngle.toDouble()) ?: return none
            // The cross sweep can have a different line count, so paths 3 and 4 need not match
            // paths 0 to 2 in length.
            val cross = area.sweep(mainRouteAngle + 90.0) ?: return none
            val line1 = area.toFloats(main, ahead)
            val line3 = area.toFloats(cross, ahead)
            val result = arrayOf(area.toFloats(main, 0.0), line1, reversed(line1),
                line3, reversed(line3))
            // toFloats returns an empty array when a coordinate is not finite. One empty path
            // makes all five empty, so callers never get a partial set.
            if (result.any { it.isEmpty() }) none else result
        } catch (e: RuntimeException) {
            none
        }
    }

    /* 按点 (两个 Float 一组) 倒序 */
    private fun reversed(line: FloatArray): FloatArray {
        // For example, points A, B, C stored as six floats come back as C, B, A, with each lat
        // still before its lng.
        val out = FloatArray(line.size)
        val n = line.size / 2
        for (i in 0 until n) {
            out[2 * i] = line[2 * (n - 1 - i)]
            out[2 * i + 1] = line[2 * (n - 1 - i) + 1]
        }
        return out
    }

    /** One flight line: its offset across track and its start and end along track, in flight order. */
    private class Line(val theta: Double, val v: Double, val uStart: Double, val uEnd: Double)

    /** A checked polygon in local metres (x east, y north) with the survey parameters. */
    private class Area(private val lat0: Double, private val lng0: Double,
                       private val xs: DoubleArray, private val ys: DoubleArray,
                       private val spacing: Double, private val margin: Double) {

        companion object {
            fun of(polygon: FloatArray, height: Float, sideOverlap: Float, margin: Float): Area? {
                if (polygon.size % 2 != 0 || polygon.any { !it.isFinite() }) return null
                if (!height.isFinite() || height <= 0f) return null
                if (!sideOverlap.isFinite() || sideOverlap < 0f || sideOverlap >= 1f) return null
                if (!margin.isFinite() || margin < 0f) return null

                // 去掉相邻重复点 (含闭合点)
                val lats = ArrayList<Double>()
                val lngs = ArrayList<Double>()
                for (i in 0 until polygon.size / 2) {
                    val lat = polygon[2 * i].toDouble()
                    val lng = polygon[2 * i + 1].toDouble()
                    if (abs(lat) > 90 || abs(lng) > 180) return null
                    // Drops a vertex equal to the one just kept, so a doubled point does not
                    // create a zero-length edge.
                    if (lats.isNotEmpty() && lats.last() == lat && lngs.last() == lng) continue
                    lats.add(lat)
                    lngs.add(lng)
                }
                // Strips trailing copies of the first vertex, so [A, B, C, A] becomes [A, B, C].
                // The size > 1 guard keeps a single point from being removed entirely.
                while (lats.size > 1 && lats.first() == lats.last() && lngs.first() == lngs.last()) {
                    lats.removeAt(lats.size - 1)
                    lngs.removeAt(lngs.size - 1)
                }
                if (lats.size < 3) return null

                val lat0 = lats.average()
                val lng0 = lngs.average()
                // A throwaway Area, used only to read xScale and yScale, which depend only on
                // lat0.
                val area0 = Area(lat0, lng0, DoubleArray(0), DoubleArray(0), 0.0, 0.0)
                val xs = DoubleArray(lats.size) { (lngs[it] - lng0) * area0.xScale }
                val ys = DoubleArray(lats.size) { (lats[it] - lat0) * area0.yScale }

                // Example: height 100 m gives diagonal = 2·100·tan 42° ≈ 180.08 m. With atan(16/9)
                // ≈ 60.64° and a sine of ≈ 0.8716, across ≈ 156.95 m, and sideOverlap 0.7 then
                // gives a spacing of ≈ 47.09 m.
                val diagonal = 2 * height * tan(FOV_DEG / 2 * PI / 180)
                val across = sin(kotlin.math.atan(16.0 / 9.0)) * diagonal // 画幅长边, 垂直航向
                val area = Area(lat0, lng0, xs, ys, across * (1 - sideOverlap), margin.toDouble())
                return if (area.isSimple()) area else null
            }
        }

        private val n = xs.size
        /**
         * w = 1 − e²·sin²(lat0). The prime-vertical radius is a/√w and the meridian radius is
         * a(1−e²)/w^1.5.
         */
        private val w = 1 - WGS84_E2 * sin(lat0 * PI / 180) * sin(lat0 * PI / 180)
        /* 每度经度、纬度对应的米数 (卯酉圈、子午圈曲率半径) */
        val xScale = WGS84_A / sqrt(w) * cos(lat0 * PI / 180) * PI / 180
        /**
         * At the equator w = 1, so xScale ≈ 111319.5 m and yScale ≈ 110574.3 m per degree; xScale
         * shrinks with cos(lat0) toward the poles.
         */
        val yScale = WGS84_A * (1 - WGS84_E2) / (w * sqrt(w)) * PI / 180

        /* 面积不为零, 且无交叉边、无自接触、无折返尖角 */
        fun isSimple(): Boolean {
            // The shoelace sum gives twice the signed area, whose sign depends on vertex order,
            // which is why only its magnitude is tested.
            var twiceArea = 0.0
            var perimeter = 0.0
            for (i in 0 until n) {
                val j = (i + 1) % n
                twiceArea += xs[i] * ys[j] - xs[j] * ys[i]
                perimeter += hypot(xs[j] - xs[i], ys[j] - ys[i])
            }
            // The threshold scales with perimeter², so a thin or collapsed polygon is rejected the
            // same way whatever its size; eps below is likewise relative to the perimeter.
            if (abs(twiceArea) / 2 <= 1e-9 * perimeter * perimeter) return false
            val eps = 1e-9 * perimeter
            for (i in 0 until n) {
                for (j in i + 1 until n) {
                    // Edges i and i+1 share a vertex, as do the last and first edges, so they
                    // always touch and need the fold-back test instead.
                    val adjacent = j == i + 1 || (i == 0 && j == n - 1)
                    if (!adjacent) {
                        if (segmentsTouch(i, j, eps)) return false
                    } else {
                        // 相邻边: 共线且折回 (顶点 v 两侧的邻点在同一侧) 即重叠
                        val v = if (j == i + 1) j else i
                        val p = (v - 1 + n) % n
                        val q = (v + 1) % n
                        val ax = xs[p] - xs[v]; val ay = ys[p] - ys[v]
                        val bx = xs[q] - xs[v]; val by = ys[q] - ys[v]
                        // Collinear neighbours on the same side of v (positive dot product) mean
                        // the two edges double back over each other. When they lie on opposite
                        // sides, v is just a straight-through point.
                        if (abs(ax * by - ay * bx) <= eps * (hypot(ax, ay) + hypot(bx, by))
                            && ax * bx + ay * by > 0) return false
                    }
                }
            }
            return true
        }

        /* 边 i 与边 j 是否相交或接触 */
        private fun segmentsTouch(i: Int, j: Int, eps: Double): Boolean {
            val i2 = (i + 1) % n
            val j2 = (j + 1) % n
            val d1 = cross(i, i2, j)
            val d2 = cross(i, i2, j2)
            val d3 = cross(j, j2, i)
            val d4 = cross(j, j2, i2)
            val li = hypot(xs[i2] - xs[i], ys[i2] - ys[i])
            val lj = hypot(xs[j2] - xs[j], ys[j2] - ys[j])
            // Each cross product is edge length times distance to the line, so scaling eps by
            // length turns it into a distance tolerance.
            val ti = eps * li
            val tj = eps * lj
            if (((d1 > ti && d2 < -ti) || (d1 < -ti && d2 > ti)) &&
                ((d3 > tj && d4 < -tj) || (d3 < -tj && d4 > tj))) return true
            // Without a proper crossing, the edges still touch when an endpoint is collinear
            // within tolerance and lies inside the other edge's bounding box.
            return (abs(d1) <= ti && within(i, i2, j, eps)) || (abs(d2) <= ti && within(i, i2, j2, eps)) ||
                    (abs(d3) <= tj && within(j, j2, i, eps)) || (abs(d4) <= tj && within(j, j2, i2, eps))
        }

        private fun cross(a: Int, b: Int, c: Int): Double =
            (xs[b] - xs[a]) * (ys[c] - ys[a]) - (ys[b] - ys[a]) * (xs[c] - xs[a])

        /* 与 a-b 共线的点 c 是否落在线段 a-b 上 */
        private fun within(a: Int, b: Int, c: Int, eps: Double): Boolean =
            xs[c] >= min(xs[a], xs[b]) - eps && xs[c] <= max(xs[a], xs[b]) + eps &&
                    ys[c] >= min(ys[a], ys[b]) - eps && ys[c] <= max(ys[a], ys[b]) + eps

        /**
         * Flight lines at heading thetaDeg in flight order, alternating direction, or null when
         * none fits. Along track u = p·(sin θ, cos θ); across track v = p·(cos θ, −sin θ).
         */
        fun sweep(thetaDeg: Double): List<Line>? {
            if (!thetaDeg.isFinite()) return null
            val theta = thetaDeg * PI / 180
            val tx = sin(theta); val ty = cos(theta)
            // Rotates into the line frame. For example, heading 0 gives u = y (north) and v = x
            // (east), so lines run north-south and step eastward.
            val us = DoubleArray(n) { xs[it] * tx + ys[it] * ty }
            val vs = DoubleArray(n) { xs[it] * ty - ys[it] * tx }
            // The band of offsets to cover is the polygon's across-track extent, widened by the
            // margin on each side.
            val vMin = vs.min() - margin
            val width = vs.max() + margin - vMin
            // The 1e-9 keeps an exact fit from gaining a line through rounding, so width 200 and
            // spacing 50 give 4 lines, not 5. At least one line is laid even for a narrow area.
            val count = max(1.0, ceil(width / spacing - 1e-9))
            if (count > MAX_LINES) return null
            // 航线居中排布, 相邻间距为 spacing
            val first = vMin + (width - (count - 1) * spacing) / 2
            val lines = ArrayList<Line>()
            for (k in 0 until count.toInt()) {
                val v = first + k * spacing
                var lo = Double.POSITIVE_INFINITY
                var hi = Double.NEGATIVE_INFINITY
                for (i in 0 until n) {
                    val j = (i + 1) % n
                    // The union over all edges of each edge's margin capsule is the grown
                    // boundary. Its outermost hits on the line bound the line, so the polygon
                    // interior between them is covered too.
                    val range = capsuleRange(us[i], vs[i], us[j], vs[j], v) ?: continue
                    lo = min(lo, range.first)
                    hi = max(hi, range.second)
                }
                // Direction alternates on lines kept, not on index k, so skipping a short line
                // never leaves two lines flown the same way in a row.
                if (hi - lo < MIN_LINE_LENGTH) continue
                lines.add(if (lines.size % 2 == 0) Line(theta, v, lo, hi) else Line(theta, v, hi, lo))
            }
            return lines.ifEmpty { null }
        }

        /**
         * The u range on the line at across-track offset v whose points lie within margin of
         * the edge (au, av)-(bu, bv): the union of the two end disks and the band along the
         * edge, which is convex, so its hull.
         */
        private fun capsuleRange(au: Double, av: Double, bu: Double, bv: Double,
                                 v: Double): Pair<Double, Double>? {
            var lo = Double.POSITIVE_INFINITY
            var hi = Double.NEGATIVE_INFINITY
            // Each end disk meets the line in a chord of half-length √(m² − dv²); with margin 0,
            // only a line through the vertex counts.
            for ((cu, cv) in arrayOf(au to av, bu to bv)) {
                val dv = v - cv
                if (abs(dv) <= margin) {
                    val half = sqrt(margin * margin - dv * dv)
                    lo = min(lo, cu - half)
                    hi = max(hi, cu + half)
                }
            }
            val length = hypot(bu - au, bv - av)
            if (length > 0) {
                val eu = (bu - au) / length
                val ev = (bv - av) / length
                // along = (u-au)·eu + (v-av)·ev ∈ [0, length]; side = eu·(v-av) − ev·(u-au) ∈ [−m, m]
                var bandLo = Double.NEGATIVE_INFINITY
                var bandHi = Double.POSITIVE_INFINITY
                var empty = false
                // Solves from ≤ slope·(u − au) + offset ≤ to for u and narrows the band to that
                // interval. A zero slope makes the expression constant, so either the whole line
                // passes or none of it does.
                fun limit(slope: Double, offset: Double, from: Double, to: Double) {
                    if (abs(slope) < 1e-12) {
                        if (offset < from - 1e-9 || offset > to + 1e-9) empty = true
                        return
                    }
                    val x1 = (from - offset) / slope + au
                    val x2 = (to - offset) / slope + au
                    bandLo = max(bandLo, min(x1, x2))
                    bandHi = min(bandHi, max(x1, x2))
                }
                // The along-track limit keeps u between the ends of the edge projected onto the
                // line; the next call keeps the side distance within ±margin.
                limit(eu, (v - av) * ev, 0.0, length)
                limit(-ev, eu * (v - av), -margin, margin)
                if (!empty && bandLo <= bandHi) {
                    lo = min(lo, bandLo)
                    hi = max(hi, bandHi)
                }
            }
            return if (lo <= hi) lo to hi else null
        }

        /**
         * Lines to [lat, lng, ...], each stretched by extend metres at both ends, leaving out a
         * point that rounds to the same Float pair as the one before it.
         */
        fun toFloats(lines: List<Line>, extend: Double): FloatArray {
            val out = ArrayList<Float>()
            for (line in lines) {
                // dir points from start to end, so the extension moves the start back and the end
                // forward along the flight direction.
                val dir = if (line.uEnd >= line.uStart) 1.0 else -1.0
                for (u in doubleArrayOf(line.uStart - dir * extend, line.uEnd + dir * extend)) {
                    val tx = sin(line.theta); val ty = cos(line.theta)
                    // The rotation is its own inverse, so the same tx and ty map (u, v) back to
                    // (x, y).
                    val x = u * tx + line.v * ty
                    val y = u * ty - line.v * tx
                    val lat = (lat0 + y / yScale).toFloat()
                    val lng = (lng0 + x / xScale).toFloat()
                    if (!lat.isFinite() || !lng.isFinite()) return FloatArray(0)
                    // The comparison is on the rounded Float pair, so two points closer than Float
                    // resolution collapse into one.
                    if (out.size >= 2 && out[out.size - 2] == lat && out[out.size - 1] == lng) continue
                    out.add(lat)
                    out.add(lng)
                }
            }
            return out.toFloatArray()
        }

        private fun hypot(a: Double, b: Double) = sqrt(a * a + b * b)
    }
}
