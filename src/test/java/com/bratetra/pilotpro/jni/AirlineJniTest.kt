/*
 * Checks the native survey-route generator in local metres. poly turns (east, north) metre pairs
 * around LAT0/LNG0 into the generator's interleaved lat, lng floats, and points turns a result
 * back into metres. The ortho test checks that a 30° sweep stays near the polygon, runs along the
 * heading, alternates direction and steps by spacing(). Other tests cover the margin, independence
 * from vertex order and closing point, empty results on bad input, and the five oblique lines.
 * Most tolerances are about 1 m, which allows for coordinates held as Float.
 */
package com.bratetra.pilotpro.jni

import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.atan
import kotlin.math.cos
import kotlin.math.hypot
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sin
import kotlin.math.sqrt
import kotlin.math.tan

/** Rules of the survey-route generator, checked in local metres around (LAT0, LNG0). */
class AirlineJniTest {

    private val LAT0 = 30.0
    private val LNG0 = 120.0
    // metres per degree of latitude and of longitude at LAT0 on WGS-84
    private val W = 1 - 6.69437999014e-3 * 0.25
    /**
     * Meridian radius a(1−e²)/W^1.5 times π/180, about 110 852 m per degree of latitude.
     */
    private val MY = 6378137.0 * (1 - 6.69437999014e-3) / (W * sqrt(W)) * PI / 180
    /**
     * Normal radius a/√W times cos 30° and π/180, about 96 486 m per degree of longitude.
     */
    private val MX = 6378137.0 / sqrt(W) * cos(LAT0 * PI / 180) * PI / 180

    /* local metres (east, north) to the generator's [lat, lng, ...] */
    private fun poly(vararg xy: Double): FloatArray = FloatArray(xy.size) {
        // Even slots get latitude from the north value that follows them; odd slots get longitude
        // from the east value before them.
        if (it % 2 == 0) (LAT0 + xy[it + 1] / MY).toFloat()
        else (LNG0 + xy[it - 1] / MX).toFloat()
    }

    /**
     * Returns (east, north) metres for each lat, lng pair, the inverse of poly.
     */
    private fun points(a: FloatArray): List<Pair<Double, Double>> = (0 until a.size / 2).map {
        ((a[2 * it + 1] - LNG0) * MX) to ((a[2 * it] - LAT0) * MY)
    }

    /**
     * 2h·tan 42° is the diagonal ground width for a 42° half-angle; 16/√337 ≈ 0.872 (the sine of
     * atan(16/9)) takes the 16-part side of a 16:9 frame. For h 50 and overlap 0.6 this gives 90.0
     * × 0.872 × 0.4 ≈ 31.4 m.
     */
    private fun spacing(h: Double, overlap: Double) =
        sin(atan(16.0 / 9.0)) * 2 * h * tan(42 * PI / 180) * (1 - overlap)

    // 400 m east by 300 m north
    private val rect = doubleArrayOf(0.0, 0.0, 400.0, 0.0, 400.0, 300.0, 0.0, 300.0)

    /**
     * Projects p onto line ab and clamps t to [0, 1], so points beyond an end are measured to that
     * end.
     */
    private fun distToSegment(p: Pair<Double, Double>, a: Pair<Double, Double>, b: Pair<Double, Double>): Double {
        val dx = b.first - a.first; val dy = b.second - a.second
        val t = (((p.first - a.first) * dx + (p.second - a.second) * dy) / (dx * dx + dy * dy)).coerceIn(0.0, 1.0)
        return hypot(p.first - a.first - t * dx, p.second - a.second - t * dy)
    }

    @Test
    fun orthoSweepFollowsAngleAlternatesAndIsSpacedByFootprint() {
        val angle = 30.0
        // Height 50, angle 30°, overlap 0.6, margin 20, matching the spacing and the 21 m bound
        // used below.
        val route = points(AirlineJni.GenerateOrthoPath(poly(*rect), 50f, angle.toFloat(), 0.6f, 20f))
        // Points come in start/end pairs, one pair per line, and at least two lines are expected.
        assertTrue(route.size >= 4 && route.size % 2 == 0)
        val corners = points(poly(*rect))
        // For a bearing measured from north, the unit heading is (east, north) = (sin, cos).
        val t = sin(angle * PI / 180) to cos(angle * PI / 180) // heading 30° from north
        var previousV: Double? = null
        for (k in 0 until route.size / 2) {
            val a = route[2 * k]; val b = route[2 * k + 1]
            // every turn point within the polygon grown by 20 m (inside the rectangle, or near an edge)
            for (p in listOf(a, b)) {
                val inside = p.first in 0.0..400.0 && p.second in 0.0..300.0
                val near = (0 until 4).minOf { distToSegment(p, corners[it], corners[(it + 1) % 4]) }
                // 21 m is the 20 m margin plus 1 m of slack.
                assertTrue("$p", inside || near <= 21.0)
            }
            // line k runs along the heading, forwards on even lines and backwards on odd ones
            val along = (b.first - a.first) * t.first + (b.second - a.second) * t.second
            // The cross product of the segment with the heading; near zero means the line is
            // parallel to the heading.
            val across = (b.first - a.first) * t.second - (b.second - a.second) * t.first
            assertEquals(0.0, across, 1.0) // parallel to the heading within Float precision (~1 m)
            assertTrue(if (k % 2 == 0) along > 0 else along < 0)
            // v is each line's offset across the heading; consecutive lines must differ by one
            // spacing, about 31.4 m here, always in the same direction.
            val v = a.first * t.second - a.second * t.first
            if (previousV != null) assertEquals(spacing(50.0, 0.6), v - previousV, 1.0)
            previousV = v
        }
    }

    @Test
    fun marginGrowsEveryLineAndTheCoveredWidth() {
        // north-south lines over the rectangle: their ends sit margin metres beyond the north and south edges
        val bare = points(AirlineJni.GenerateOrthoPath(poly(*rect), 50f, 0f, 0.6f, 0f))
        val grown = points(AirlineJni.GenerateOrthoPath(poly(*rect), 50f, 0f, 0.6f, 25f))
        // With no margin, lines end exactly on the south edge (0) and the north edge (300).
        assertEquals(0.0, bare[0].second, 1.0)
        assertEquals(300.0, bare[1].second, 1.0)
        // (the outermost lines lie beside the rectangle, where the grown corners are rounded)
        val middle = grown.size / 4 * 2
        assertEquals(-25.0, min(grown[middle].second, grown[middle + 1].second), 1.0)
        assertEquals(325.0, max(grown[middle].second, grown[middle + 1].second), 1.0)
        // lines are centred over the grown width [-25, 425]: ceil(450 / spacing) lines
        val lines = kotlin.math.ceil(450 / spacing(50.0, 0.6)).toInt()
        assertEquals(lines * 2, grown.size)
        // The first and last points average to 200 m east, the centre of the rectangle.
        assertEquals(200.0, (grown.first().first + grown.last().first) / 2, 1.0)
    }

    @Test
    fun vertexOrderAndClosingPointDoNotChangeTheRoute() {
        // An oblique angle and a margin make a difference in vertex handling likely to show.
        val open = AirlineJni.GenerateOrthoPath(poly(*rect), 80f, 45f, 0.7f, 10f)
        val closed = AirlineJni.GenerateOrthoPath(poly(*rect, 0.0, 0.0), 80f, 45f, 0.7f, 10f)
        val reversed = AirlineJni.GenerateOrthoPath(
            poly(0.0, 300.0, 400.0, 300.0, 400.0, 0.0, 0.0, 0.0), 80f, 45f, 0.7f, 10f)
        // Repeating the first vertex must give a bit-identical route; reversing the order may
        // differ only by Float rounding.
        assertArrayEquals(open, closed, 0f)
        assertArrayEquals(open, reversed, 1e-6f)
    }

    @Test
    fun badInputGivesEmptyResults() {
        val bowtie = poly(0.0, 0.0, 400.0, 300.0, 400.0, 0.0, 0.0, 300.0)
        val bad = listOf(
            poly(0.0, 0.0, 400.0, 0.0),                       // two vertices
            poly(0.0, 0.0, 400.0, 0.0, 0.0, 0.0),             // A, B, A
            poly(0.0, 0.0, 200.0, 0.0, 400.0, 0.0),           // flat
            bowtie,                                           // crossing edges
            poly(*rect) + 1f,                                 // odd length
            poly(*rect).also { it[3] = Float.NaN },
            FloatArray(0))
        for (p in bad) {
            assertEquals(0, AirlineJni.GenerateOrthoPath(p, 50f, 0f, 0.6f, 25f).size)
            val oblique = AirlineJni.GenerateObliquePaths(p, 50f, -60f, 0f, 0.6f, 25f)
            // The oblique generator always returns five arrays, all empty when the polygon is bad.
            assertEquals(5, oblique.size)
            assertTrue(oblique.all { it.isEmpty() })
        }
        val ok = poly(*rect)
        // Zero height, overlap 1 (which makes spacing() 0) and a negative margin are each rejected
        // on a valid polygon.
        assertEquals(0, AirlineJni.GenerateOrthoPath(ok, 0f, 0f, 0.6f, 25f).size)
        assertEquals(0, AirlineJni.GenerateOrthoPath(ok, 50f, 0f, 1f, 25f).size)
        assertEquals(0, AirlineJni.GenerateOrthoPath(ok, 50f, 0f, 0.6f, -1f).size)
        // A positive third argument gives no lines, where −60 works.
        assertTrue(AirlineJni.GenerateObliquePaths(ok, 50f, 10f, 0f, 0.6f, 25f).all { it.isEmpty() })
    }

    @Test
    fun obliqueGivesFiveLinesJoinedAsTheMissionExpects() {
        val h = 50.0
        val lines = AirlineJni.GenerateObliquePaths(poly(*rect), h.toFloat(), -60f, 0f, 0.6f, 25f)
        assertEquals(5, lines.size)
        val n = lines.map { it.size / 2 }
        assertEquals(n[0], n[1]); assertEquals(n[1], n[2]); assertEquals(n[3], n[4])
        assertArrayEquals(AirlineJni.GenerateOrthoPath(poly(*rect), h.toFloat(), 0f, 0.6f, 25f), lines[0], 0f)
        val p = lines.map { points(it) }
        // return lines start where the line before them ends; no other join repeats a point
        assertEquals(p[1].last(), p[2].first())
        assertEquals(p[3].last(), p[4].first())
        assertNotEquals(p[0].last(), p[1].first())
        assertNotEquals(p[2].last(), p[3].first())
        for (line in lines) for (i in 2 until line.size step 2)
            // No two consecutive points in a line repeat both latitude and longitude.
            assertTrue(line[i] != line[i - 2] || line[i + 1] != line[i - 1])
        // lines 1 and 2 fly line 0's strips stretched by the camera's look-ahead at both ends
        val ahead = h * tan(30 * PI / 180)
        assertEquals(p[0][0].second - ahead, p[1][0].second, 1.0)
        assertEquals(p[0][1].second + ahead, p[1][1].second, 1.0)
        assertEquals(p[1].reversed(), p[2])
        // lines 3 and 4 run at the route angle + 90° (east-west)
        assertEquals(0.0, p[3][1].second - p[3][0].second, 1.0)
        assertTrue(abs(p[3][1].first - p[3][0].first) > 400)
    }
}
