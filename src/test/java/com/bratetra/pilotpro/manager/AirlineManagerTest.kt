/*
 * Drives AirlineManager through a real map view under Robolectric. Setup opens an activity,
 * centres the camera on the pilot and wires a listener whose latest statistics the tests read
 * back. Screen positions come from the map's own projection, and touches go to the inner map view
 * as synthetic MotionEvents, so drags and taps reach the manager the way finger input does. Each
 * test sets curAirlineType first and then builds a route from the frame, from a point list or from
 * added waypoints. It then checks the geometry, the undo history, the tilt lines or the saved
 * database records.
 */
package com.bratetra.pilotpro.manager

import android.app.Activity
import android.graphics.Point
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import com.amap.api.maps.AMapUtils
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.TextureMapView
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.LatLng
import com.bratetra.lib_amap.view.AMapCommonView
import com.bratetra.pilotpro.database.AirlineDatabase
import com.bratetra.pilotpro.database.entities.LocalAirline
import com.bratetra.pilotpro.manager.AirlineManager.Companion.AIRLINE_TYPE_AERIAL
import com.bratetra.pilotpro.manager.AirlineManager.Companion.AIRLINE_TYPE_POINT
import com.bratetra.pilotpro.manager.AirlineManager.Companion.AIRLINE_TYPE_TILT
import com.bratetra.pilotpro.model.LocalWaypoint
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import kotlin.math.abs

/** Route planning on the map as the flight screen joins it: initMapView, then initManager. */
@RunWith(RobolectricTestRunner::class)
class AirlineManagerTest {
    private lateinit var mapView: AMapCommonView
    private lateinit var map: TextureMapView
    private lateinit var frame: View
    /**
     * JUnit makes a new instance of the class for each test method, so every test starts with a
     * fresh manager.
     */
    private val manager = AirlineManager()
    /**
     * This is both the pilot position and the camera centre; the aerial test measures the transit
     * to the route's first point from here.
     */
    private val pilot = LatLng(30.0, 120.0)
    /**
     * Holds the latest (distance, time, photos) from onAirlineChanged. It stays null until the
     * manager first reports, so the !! reads fail if no report came.
     */
    private var statistics: Triple<Float, Int, Int>? = null

    /**
     * The map is initialised before initManager. The camera is fixed at zoom 16 on the pilot
     * before the looper is idled, so every later projection uses the same view.
     */
    @Before
    fun openFlightScreen() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        mapView = AMapCommonView(activity)
        activity.setContentView(mapView)
        mapView.initMapView(null) { }
        manager.initManager(activity, mapView)
        manager.setOnAirlineChangedListener(object : AirlineManager.OnAirlineChangedListener {
            override fun onAirlineChanged(distance: Float, time: Int, photos: Int) {
                statistics = Triple(distance, time, photos)
            }
            override fun onSelectMarkerChanged() {}
            override fun onOperationEnd() {}
        })
        mapView.getMAMapManager()!!.moveCamera(
            CameraUpdateFactory.newCameraPosition(CameraPosition(pilot, 16f, 0f, 0f)))
        mapView.setPilotLocation(pilot, 0f)
        // Runs the work queued on the main looper, so the camera move and the pilot marker are
        // applied before any point is projected.
        shadowOf(Looper.getMainLooper()).idle()
        // Touch events go to this inner map view, not to the wrapper.
        map = mapView.findViewById(com.bratetra.lib_amap.R.id.view_map)
        // the on-screen area frame of the flight screen
        frame = View(activity).apply { layout(0, 0, 240, 240) }
        // Empties the database so that the saving test finds exactly one aerial record.
        AirlineDatabase.getDatabaseInstance(activity)!!.clearAllTables()
    }

    private fun screen(p: LatLng): Point = mapView.toScreenLocation(p)

    /**
     * Down time, event time and meta state are all zero; only the action and the position vary.
     */
    private fun touch(action: Int, p: Point) =
        map.onTouchEvent(MotionEvent.obtain(0, 0, action, p.x.toFloat(), p.y.toFloat(), 0))

    /**
     * A single move goes straight to the target, so the manager sees one jump from the start pixel
     * before the up.
     */
    private fun drag(from: LatLng, to: Point) {
        touch(MotionEvent.ACTION_DOWN, screen(from))
        touch(MotionEvent.ACTION_MOVE, to)
        touch(MotionEvent.ACTION_UP, to)
    }

    private fun tap(at: LatLng) {
        touch(MotionEvent.ACTION_DOWN, screen(at))
        touch(MotionEvent.ACTION_UP, screen(at))
    }

    /**
     * Sums the geodesic leg lengths. With fewer than two points the range is empty and the sum is
     * 0.
     */
    private fun length(points: List<LatLng>) =
        (1 until points.size).sumOf { AMapUtils.calculateLineDistance(points[it - 1], points[it]).toDouble() }

    @Test
    fun aerialSurveyOfTheAreaFrameReportsItsStatistics() {
        manager.curAirlineType = AIRLINE_TYPE_AERIAL
        assertTrue(manager.toGeoLocation(frame))
        assertEquals(4, manager.polygonPoints.size)
        val route = ArrayList(manager.wayPoints)
        // Each survey line gives two turn points, hence an even count of at least four.
        assertTrue(route.size >= 4 && route.size % 2 == 0)

        // turn points inside the frame grown by the 25 m margin; north-south lines (angle 0), alternating
        val corners = manager.polygonPoints.map { screen(it) }
        // Treats vertices 0 and 1 as the top corners on one screen row. Their distance over their
        // pixel gap gives metres per pixel; for example, 480 m across 240 px is 2 m/px.
        val metresPerPx = AMapUtils.calculateLineDistance(manager.polygonPoints[0], manager.polygonPoints[1]) /
                (corners[1].x - corners[0].x)
        // The 25 m margin in pixels, plus 1 px for rounding; at 2 m/px this is 13.5 px on each
        // side.
        val grow = 25 / metresPerPx + 1
        for (k in 0 until route.size / 2) {
            val a = screen(route[2 * k]); val b = screen(route[2 * k + 1])
            for (p in listOf(a, b)) {
                assertTrue(p.x >= corners[0].x - grow && p.x <= corners[1].x + grow)
                assertTrue(p.y >= corners[0].y - grow && p.y <= corners[2].y + grow)
            }
            assertTrue(abs(a.x - b.x) <= 1)
            // Screen y grows downward, so even lines head north (b above a) and odd lines head
            // south.
            assertTrue(if (k % 2 == 0) b.y < a.y else b.y > a.y)
        }

        // statistics: length, waypoints, time (transit both ways + length at 5 m/s), photos
        val (distance, time, photos) = statistics!!
        assertEquals(length(route), distance.toDouble(), 1.0)
        assertEquals(route.size, manager.wayRouteDetail.waypointCount)
        val toStart = AMapUtils.calculateLineDistance(pilot, route[0])
        // For example, with toStart = 500 this is 8 + 21 + 100 + 160 + 10 = 299, and the expected
        // time is 299 twice plus distance / 5, truncated to Int.
        val transit = 8f + 21f + toStart / 5f + 16f * toStart / 50f + 10f
        assertEquals((transit * 2 + distance / 5f).toInt(), time)
        // Photos are checked against the manager's own calcNeedPhotos with the same distance, so
        // this checks the wiring, not the formula.
        assertEquals(manager.calcNeedPhotos(distance, 50f, 0.8f), photos)

        // settings change the route as expected
        fun plan(change: () -> Unit): Pair<Int, Double> {
            // Settings persist between calls, so each later call also restores what the previous
            // call changed. This leaves each result one setting away from base.
            change(); manager.drawAirlineRoute()
            return manager.wayPoints.size to statistics!!.first.toDouble()
        }
        val base = plan { }
        val higher = plan { manager.flightHeight = 100f }
        val moreOverlap = plan { manager.flightHeight = 50f; manager.sideOverlap = 0.8f }
        val noMargin = plan { manager.sideOverlap = 0.6f; manager.margin = 0f }
        assertTrue(higher.first < base.first && higher.second < base.second)
        assertTrue(moreOverlap.first > base.first && moreOverlap.second > base.second)
        assertTrue(noMargin.first < base.first && noMargin.second < base.second)
        // Restores the margin and turns the lines by 90 degrees; the first two points must then
        // share a screen y within 1 px.
        plan { manager.margin = 25f; manager.mainRouteAngle = 90f }
        assertTrue(abs(screen(manager.wayPoints[0]).y - screen(manager.wayPoints[1]).y) <= 1)
    }

    @Test
    fun obliqueSurveyGivesFiveLinesShownOneAtATime() {
        manager.curAirlineType = AIRLINE_TYPE_TILT
        assertTrue(manager.toGeoLocation(frame))
        val lines = manager.tiltLines
        val n = manager.tiltLineCount
        assertEquals(5, lines.size)
        assertTrue(n[0] > 0 && n[0] == n[1] && n[1] == n[2] && n[3] > 0 && n[3] == n[4])
        assertEquals(lines[0], manager.wayPoints)
        // the mission flies the lines back to back; a return line's first point is its predecessor's last
        assertEquals(lines[0] + lines[1] + lines[2].drop(1) + lines[3] + lines[4].drop(1), manager.tiltWayPoints)

        // The index is set before switchTiltAirline, which then puts that line into wayPoints.
        manager.obliquePathIndex = 3
        manager.switchTiltAirline()
        assertEquals(lines[3], manager.wayPoints)

        val mission = manager.getLocalWaypoints()
        var seq = 0
        for (k in 0..4) repeat(if (k == 2 || k == 4) n[k] - 1 else n[k]) {
            assertEquals(k, manager.getWaypointIndexOfLine(seq))
            assertEquals(if (k == 0) -90f else -60f, mission[seq].gimbalPitch)
            seq++
        }
        // The position one past the last mission waypoint belongs to no line.
        assertEquals(-1, manager.getWaypointIndexOfLine(seq))
        assertTrue(manager.isTiltAirline(mission))
    }

    @Test
    fun waypointRouteIsAddedEditedAndCleared() {
        manager.curAirlineType = AIRLINE_TYPE_POINT
        val points = listOf(LatLng(30.0, 120.0), LatLng(30.001, 120.0), LatLng(30.001, 120.001))
        points.forEach { manager.addWayPointFlightList(LocalWaypoint(it.latitude, it.longitude)) }
        assertEquals(points, manager.wayPoints)
        assertEquals(3, manager.vertexMarkers.size)

        // attribute edits replace the current step instead of adding one
        manager.updateWaypointList(manager.getLocalWaypoints().onEach { it.alt = 80f }, false)
        // With false, the edit joins the step of the third addition. One undo therefore removes
        // both the edit and that point, leaving two points, and redo brings back all three at 80.
        manager.undo()
        assertEquals(2, manager.wayPoints.size)
        manager.redo()
        assertEquals(listOf(80f, 80f, 80f), manager.wayPointFlightList.map { it.alt })

        // dragging waypoint 2 on the map moves it and keeps its settings; undo puts it back
        val to = Point(screen(points[1]).x + 40, screen(points[1]).y)
        drag(points[1], to)
        val moved = manager.wayPointFlightList[1]
        // The moved waypoint lands exactly on the release pixel.
        assertEquals(to, screen(LatLng(moved.latitude, moved.longitude)))
        assertEquals(80f, moved.alt)
        assertEquals(LatLng(moved.latitude, moved.longitude), manager.wayPoints[1])
        manager.undo()
        assertEquals(points[1].latitude, manager.wayPointFlightList[1].latitude, 1e-9)

        manager.clearAirline()
        assertTrue(manager.wayPointFlightList.isEmpty() && manager.wayPoints.isEmpty())
        // Clearing also empties the history.
        assertFalse(manager.canUndo())
    }

    @Test
    fun polygonEditingWithUndoAndRedo() {
        manager.curAirlineType = AIRLINE_TYPE_AERIAL
        manager.toGeoLocation(frame)
        val rect = ArrayList(manager.polygonPoints)
        val tl = screen(rect[0]); val tr = screen(rect[1]); val br = screen(rect[2])

        // dragging the top-left corner across the right edge would cross it: refused
        drag(rect[0], Point(br.x + 40, (tr.y + br.y) / 2))
        assertFalse(manager.isValidDrag)
        assertEquals(rect, manager.polygonPoints)

        drag(rect[0], Point(tl.x - 20, tl.y - 20))
        assertTrue(manager.isValidDrag)
        val dragged = ArrayList(manager.polygonPoints)
        assertEquals(Point(tl.x - 20, tl.y - 20), screen(dragged[0]))

        // the "+" of the closing edge inserts a new last vertex
        val plus = manager.middleMarkers[3].position
        // The position is read before the tap, and the inserted vertex must match it exactly.
        tap(plus)
        assertEquals(dragged + plus, manager.polygonPoints)

        // select it and nudge it 5 px right
        tap(plus)
        // A second tap on the same spot now hits the new vertex and selects it as index 4.
        assertEquals(4, manager.selectedMarkerPos)
        assertEquals(screen(plus).x + 5, screen(manager.moveCurrentMarker(1)).x)
        assertEquals(5, manager.vertexMarkers.size)

        // back over the insert (the selection follows the shorter polygon), the drag and the refused drag
        manager.undo()
        // One undo restores the four dragged vertices, so the nudge adds no step of its own. The
        // selected index 4 no longer exists and becomes 3.
        assertEquals(dragged, manager.polygonPoints)
        assertEquals(3, manager.selectedMarkerPos)
        manager.undo()
        // This third undo reverses the refused drag, which was recorded as a step even though it
        // left the polygon unchanged.
        manager.undo()
        assertEquals(rect, manager.polygonPoints)
        assertFalse(manager.canUndo())
        repeat(3) { manager.redo() }
        // The replay restores the inserted vertex at its position before the nudge.
        assertEquals(dragged + plus, manager.polygonPoints)
        assertFalse(manager.canRedo())
    }

    @Test
    fun triangleVertexDragIsCheckedOnTheDraggedShape() {
        manager.curAirlineType = AIRLINE_TYPE_AERIAL
        manager.resetPolygonPoints(listOf(LatLng(30.0, 120.0), LatLng(30.0, 120.003), LatLng(29.997, 120.0015)))
        manager.drawAirlineRoute()
        manager.addNewOperationNode()
        val apex = manager.polygonPoints[2]
        // The apex at 29.997 lies south of the base, so moving it 30 px further down keeps the
        // triangle from crossing itself.
        val to = Point(screen(apex).x, screen(apex).y + 30)
        drag(apex, to)
        assertTrue(manager.isValidDrag)
        assertEquals(to, screen(manager.polygonPoints[2]))
    }

    @Test
    fun airlineIsSavedAndReadBackByNameAndType() {
        manager.curAirlineType = AIRLINE_TYPE_AERIAL
        manager.toGeoLocation(frame)
        val name = manager.curAirlineName
        assertTrue(name.startsWith("航线"))
        // Returns the new row id, which is above zero on success.
        val id = manager.updateLocalAirline(manager.getAirlineInfo("pilot", "dev-1"))
        assertTrue(id > 0)
        assertTrue(manager.isAirlineNameExist(name))
        // single() fails unless exactly one aerial record exists, which relies on the table
        // clearing in setup.
        val saved = manager.getAirlinesByType(AIRLINE_TYPE_AERIAL)!!.single()
        assertEquals(name, saved.airlineName)
        assertEquals(manager.wayPoints.size, saved.waypointCount)
        // The polygon is stored as a JSON array of LatLng and decoded with Gson for the
        // comparison.
        assertEquals(manager.polygonPoints, Gson().fromJson(saved.polygonPoints, Array<LatLng>::class.java).toList())
        assertTrue(manager.getAirlinesByType(AIRLINE_TYPE_TILT)!!.isEmpty())

        // saving again under the same name updates that record
        manager.flightHeight = 80f
        manager.drawAirlineRoute()
        val again = manager.getAirlineInfo("pilot", "dev-1")
        // Because the name already exists, getAirlineInfo carries the saved airlineId.
        assertEquals(id, again.airlineId)
        assertEquals(id, manager.updateLocalAirline(again))
        assertEquals(80, manager.getAirlineInfoByDeviceNo("dev-1")!!.height)
        // a new record under a name already saved is refused
        assertEquals(-1L, manager.updateLocalAirline(LocalAirline()))
    }
}
