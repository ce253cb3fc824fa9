/*
 * Edits a survey flight plan on an AMap map and keeps the map drawing, the computed route and an
 * undo history in step. Marker click and drag callbacks change polygonPoints. In point mode they
 * change the numbered wayPointFlightList instead. Each change flows through calcWaypoints, where
 * the native AirlineJni generators or the raw points fill wayPoints. drawWayRoute and
 * calcAirlineInfo then redraw the route and report distance, time and photo count to
 * OnAirlineChangedListener. A drag first edits tempPolygonPoints as a preview. Only a valid drag
 * end writes polygonPoints and pushes a snapshot through addNewOperationNode, which undo and redo
 * read back. initManager must run before any other call, because it sets the lateinit activity and
 * map view, the listeners and the database access object.
 */
package com.bratetra.pilotpro.manager

import android.app.Activity
import android.graphics.Color
import android.graphics.Point
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.amap.api.maps.AMap
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.Polygon
import com.amap.api.maps.model.PolygonOptions
import com.amap.api.maps.model.Polyline
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.bratetra.common.util.DateUtils
import com.bratetra.common.util.DisplayUtil
import com.bratetra.lib_amap.manager.AMapLocationManager
import com.bratetra.lib_amap.view.AMapCommonView
import com.bratetra.pilotpro.R
import com.bratetra.pilotpro.database.AirlineDao
import com.bratetra.pilotpro.database.AirlineDatabase
import com.bratetra.pilotpro.database.entities.LocalAirline
import com.bratetra.pilotpro.jni.AirlineJni
import com.bratetra.pilotpro.model.LocalWaypoint
import com.bratetra.pilotpro.model.WayRouteDetailBean
import com.bratetra.pilotpro.utils.MyToastUtils
import kotlin.math.atan
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

class AirlineManager {

    lateinit var aMapCommonView: AMapCommonView
    private val TAG = AirlineManager::class.java.name
    /**
     * Used to inflate marker label views and to resolve resource colors, so it must be set by
     * initManager before any drawing call.
     */
    lateinit var mActivity : Activity
    /**
     * Authoritative vertex list for area missions. In point mode it mirrors the coordinates of
     * wayPointFlightList index by index, and vertexMarkers follows the same indexing.
     */
    var polygonPoints: java.util.ArrayList<LatLng> = java.util.ArrayList() //多边形顶点
    /**
     * Preview copy taken at drag start and edited on every drag move. It never becomes the
     * committed shape; drag end writes polygonPoints from the marker position instead.
     */
    var tempPolygonPoints: java.util.ArrayList<LatLng> = java.util.ArrayList()
    /**
     * Route produced by calcWaypoints or drawAirlineDrawDirect. It is cleared and rebuilt on every
     * recalculation, so holders of this list see it change.
     */
    var wayPoints: java.util.ArrayList<LatLng> = java.util.ArrayList() //航线航点
    /**
     * Points of all oblique lines joined together, where a point equal to the one just before it
     * is stored only once. getWaypointIndexOfLine maps an index here back to its line.
     */
    var tiltWayPoints: java.util.ArrayList<LatLng> = java.util.ArrayList() // 倾斜任务航点, 相机朝向不断变化
    /**
     * Per-waypoint records used in point mode. They are kept index-aligned with polygonPoints by
     * the helpers that rebuild one list from the other.
     */
    var wayPointFlightList: java.util.ArrayList<LocalWaypoint> = java.util.ArrayList()
    /**
     * One route per line returned by GenerateObliquePaths or rebuilt by setTiltAirline.
     * switchTiltAirline draws the entry at obliquePathIndex.
     */
    var tiltLines: java.util.ArrayList<java.util.ArrayList<LatLng>> = java.util.ArrayList() // 倾斜任务航线, 相机朝向固定
    var tiltLineCount: java.util.ArrayList<Int> = java.util.ArrayList() // 五条倾斜任务线所含航点数
    /**
     * Filled by calcAirlineInfo and copied into LocalAirline by getAirlineInfo. clearAirline
     * replaces it with a fresh instance.
     */
    var wayRouteDetail = WayRouteDetailBean()
    /**
     * The first node type holds polygon snapshots and the second holds waypoint-record snapshots.
     * The second is pushed only in point mode, so it is only read back in that mode.
     */
    val operationRecorder : OperationRecorder<java.util.ArrayList<LatLng>,
            java.util.ArrayList<LocalWaypoint>> = OperationRecorder()

    /**
     * Transient "+" and distance markers shown on the two edges next to a dragged point. Every
     * drag move destroys and recreates them, and drag end destroys them.
     */
    var tempMarkerLeft : Marker? = null
    var tempMarkerRight : Marker? = null
    var tempMarkerLeftDis : Marker? = null
    var tempMarkerRightDis : Marker? = null
    /**
     * Ground station marker, changed only by drawGcsPoint.
     */
    var gcsMarker : Marker? = null
    var startMarker : Marker? = null
    var endMarker : Marker? = null
    /**
     * Marker captured at drag start. Its attached object holds the LatLng set when the marker was
     * created, and that value is compared with polygonPoints to find the dragged vertex.
     */
    var dragMarker : Marker? = null

    /**
     * Index i sits on the edge from vertex i to vertex i+1, and the last entry sits on the closing
     * edge back to vertex 0. distanceMarkers uses the same indexing because both are added
     * together in markerMiddlePoint.
     */
    var middleMarkers = java.util.ArrayList<Marker>() // 中点marker
    var distanceMarkers = java.util.ArrayList<Marker>() // 航线长度
    var vertexMarkers = java.util.ArrayList<Marker>() // 航点
    var polyline : Polyline? = null //航线
    /**
     * Preview route drawn over the main polyline while dragging. It is removed at drag end.
     */
    var tmpPolyline : Polyline? = null //航线
    var polygon : Polygon? = null //多边形
    /**
     * True while a midpoint is being dragged or clicked. It decides whether the edit inserts a new
     * vertex at dragMiddlePos+1 or moves the vertex at dragApexPos.
     */
    var isMiddleMarker = false
    var dragMiddlePos = 0
    var dragApexPos = 0
    /**
     * Index of the highlighted vertex. It is shifted when a vertex is inserted before it and
     * clamped by resetPolygonPoints, so drawApexMarkers can index vertexMarkers with it.
     */
    var selectedMarkerPos = 0
        private set
    /**
     * Fixed neighbours of the dragged point, set at drag start. Together with the current drag
     * position they form the two edges that are previewed and checked for crossings.
     */
    var dragMarkerLeftPos : LatLng? = null
    var dragMarkerRightPos : LatLng? = null
    /**
     * Last drag position handled. isValidDrag() also reads it as the moving end of the two new
     * edges.
     */
    var dragPosition : LatLng? = null
    private var onAirlineChangedListener: OnAirlineChangedListener? = null
    @JvmField
    var isValidDrag = true
    /**
     * Cleared by setMarkerDraggable(false). While false, every marker click is consumed without
     * changing anything.
     */
    private var isMarkerClickAble = true
    /**
     * Selects which generated oblique path becomes wayPoints in calcTiltAirline and which
     * tiltLines entry switchTiltAirline draws. It must be below the number of paths the generator
     * returns.
     */
    var obliquePathIndex = 0 // 倾斜航线方向索引

    /**
     * An empty value means unnamed. The first calcAirlineInfo assigns a timestamp name, and
     * updateLocalAirline uses this value for its duplicate-name check.
     */
    var curAirlineName = ""
    var curAirlineType = AIRLINE_TYPE_NULL // 初始化为不作业
    var photoType = 0 // 照片拍摄
    /**
     * Added twice in calcPrepareTime.
     */
    val cornerTime = 5f // 转角时间
    var mainRouteAngle = 0f
    var cameraAngle = -60f
    var flightHeight = 50f
    var sideOverlap = 0.6f
    var margin = 25f
    /**
     * Fraction of overlap between consecutive photos, used by calcNeedPhotos as the divisor term
     * (1 - overlap).
     */
    var forwardOverlap = 0.8f
    /**
     * Divisor in calcPrepareTime and calcWorkingTime, so a value of zero gives an infinite time
     * estimate.
     */
    var flightSpeed = 5f
    var verticalSpeed = 1.5f
    var landHeight = 50f
    var landSpeed = 0.4f
    var returnType = 1
    /**
     * The two tilt overlap values are only written to LocalAirline. Path generation here receives
     * sideOverlap.
     */
    var sideOverlapTilt = 0.6f
    var forwardOverlapTilt = 0.8f

    /**
     * calcWaypoints handles only POINT, AERIAL and TILT. For BELT, GROUND or NULL it leaves
     * wayPoints empty, so drawWayRoute logs a failure and keeps the old polyline.
     */
    companion object {
        const val AIRLINE_TYPE_AERIAL = 0 // 垂直拍摄
        const val AIRLINE_TYPE_TILT = 1 // 倾斜拍摄
        const val AIRLINE_TYPE_BELT = 2
        const val AIRLINE_TYPE_GROUND = 3
        const val AIRLINE_TYPE_POINT = 4 // 航点
        const val AIRLINE_TYPE_NULL = -1 // 不作业
    }

    /**
     * Stays null until initManager, and also when the database instance is null. The query helpers
     * then return null or false.
     */
    private var airlineDao: AirlineDao? = null

    /**
     * Must be the first call. Until it runs, the lateinit aMapCommonView and mActivity throw on
     * access. If getMAMapManager() returns null, the click and drag listeners are not registered.
     */
    fun initManager(activity : Activity, map: AMapCommonView) {
        aMapCommonView = map
        mActivity = activity
        aMapCommonView.getMAMapManager()?.setOnMarkerClickListener(onMarkerClickListener)
        aMapCommonView.getMAMapManager()?.setOnMarkerDragListener(onMarkerDragListener)
        airlineDao = AirlineDatabase.getDatabaseInstance(activity)?.airlineDao
    }

    /**
     * Returns true on every path, which tells the map the click was handled. A midpoint click
     * inserts a vertex, and a vertex click moves the highlight.
     */
    private val onMarkerClickListener = AMap.OnMarkerClickListener{

        Log.d(TAG, "onMarkerClick " + isMarkerClickAble)

        if (!isMarkerClickAble) {
            return@OnMarkerClickListener true
        }

        if (it != null) {
            // The ids are compared without breaking out of the loop, so after a match
            // isMiddleMarker stays set until the branch below resets it.
            for ((index, item) in middleMarkers.withIndex()) {
                if (it.id == item.id) {
                    isMiddleMarker = true
                    dragMiddlePos = index
                }
            }

            if (isMiddleMarker) {
                // Inserting before the selected vertex shifts it one place. For example, with
                // vertices 0 to 3, selection 2 and midpoint 1 clicked, the new vertex lands at
                // index 2 and the old selection moves to 3.
                if (dragMiddlePos < selectedMarkerPos) {
                    selectedMarkerPos++
                }
                // The new vertex goes between the edge's endpoints. For the last midpoint,
                // dragMiddlePos+1 equals the list size, so the point is appended and lies on the
                // closing edge back to vertex 0.
                polygonPoints.add(dragMiddlePos + 1, it.position)
                // Only the polygon and its markers are redrawn here. The route line is not
                // recalculated by this click path.
                drawPolygon(polygonPoints)
                drawApexMarkers(polygonPoints)
                drawMiddleMarkerAndDistance(polygonPoints)
                isMiddleMarker = false
                addNewOperationNode()
                onAirlineChangedListener?.onOperationEnd()

                return@OnMarkerClickListener true
            }

            // A click on the vertex that is already selected matches no branch and is simply
            // consumed.
            for ((index, item) in vertexMarkers.withIndex()) {
                if (it.id == item.id && index != selectedMarkerPos) {
                    // Point-mode markers are inflated views numbered from one. Both the new
                    // selection and the old one are redrawn with their own numbers and
                    // backgrounds.
                    if (curAirlineType == AIRLINE_TYPE_POINT) {
                        val viewSelect = mActivity.layoutInflater
                            .inflate(R.layout.view_waypoint_marker, null)
                        viewSelect.findViewById<TextView>(R.id.tv_title).text = (index + 1).toString()
                        viewSelect.findViewById<ImageView>(R.id.iv_bg)
                            .setImageResource(R.drawable.ic_select_marker_bg)
                        it.setIcon(BitmapDescriptorFactory.fromView(viewSelect))

                        val viewUnSelect = mActivity.layoutInflater
                            .inflate(R.layout.view_waypoint_marker, null)
                        viewUnSelect.findViewById<TextView>(R.id.tv_title).text = (selectedMarkerPos + 1).toString()
                        viewUnSelect.findViewById<ImageView>(R.id.iv_bg)
                            .setImageResource(R.drawable.ic_waypoint_marker_bg)
                        vertexMarkers[selectedMarkerPos].setIcon(BitmapDescriptorFactory.fromView(viewUnSelect))
                    } else {
                        // Area modes only swap the bitmaps of the new and previous selection.
                        it.setIcon(BitmapDescriptorFactory.fromResource(R.mipmap.point_selected))
                        vertexMarkers[selectedMarkerPos].setIcon(BitmapDescriptorFactory.fromResource(R.mipmap.point_middle))
                    }
                    // The index is updated only after the old marker at selectedMarkerPos has been
                    // re-iconed, otherwise the wrong marker would lose its highlight.
                    selectedMarkerPos = index
                    onAirlineChangedListener?.onSelectMarkerChanged()

                    return@OnMarkerClickListener true
                }
            }
        }

        true
    }

    /**
     * Routes each drag phase by mode. Point mode only moves a numbered waypoint, while area modes
     * also keep edge markers and run crossing checks.
     */
    private val onMarkerDragListener = object : AMap.OnMarkerDragListener {
        override fun onMarkerDragStart(marker: Marker?) {
            Log.d(TAG, "onMarkerDragStart")
            if (curAirlineType == AIRLINE_TYPE_POINT) {
                wayPointMarkerDragStart(marker)
            } else {
                airlineMarkerDragStart(marker)
            }
        }

        override fun onMarkerDrag(marker: Marker) {
            Log.d(TAG, "onMarkerDrag")
            if (curAirlineType == AIRLINE_TYPE_POINT) {
                wayPointMarkerDrag(marker)
            } else {
                airlineMarkerDrag(marker)
            }
        }

        override fun onMarkerDragEnd(marker: Marker) {
            Log.d(TAG, "拖拽的位置==" + dragApexPos)
            if (curAirlineType == AIRLINE_TYPE_POINT) {
                wayPointMarkerDragEnd(marker)
            } else {
                airlineMarkerDragEnd(marker)
            }
        }

    }

    /**
     * Takes the preview snapshot, then classifies the marker. A midpoint is matched by id first.
     * Otherwise a vertex is matched by comparing the marker's attached LatLng with polygonPoints
     * exactly, and its adjacent edge markers are removed and its neighbours recorded.
     */
    fun airlineMarkerDragStart(marker: Marker?) {
        tempPolygonPoints.clear()
        tempPolygonPoints.addAll(polygonPoints)

        dragMarker = marker
        val markerId = marker?.id
        for ((index, item) in middleMarkers.withIndex()) {
            if (markerId == item.id) {
                onDragMiddleMarker(index)
                return
            }
        }

        // Midpoint markers also carry an attached LatLng, which is why the midpoint check above
        // must return first.
        for ((index, item) in polygonPoints.withIndex()) {
            if (item.latitude == (dragMarker?.`object` as LatLng).latitude &&
                    item.longitude == (dragMarker?.`object` as LatLng).longitude) {
                onDragApexMarker(index)
                dragApexPos = index
                Log.d(TAG, "拖拽的位置=" + dragApexPos)
            }
        }
    }

    /**
     * Point mode has no edge markers or neighbours, so only the index of the dragged waypoint is
     * recorded.
     */
    fun wayPointMarkerDragStart(marker: Marker?) {
        tempPolygonPoints.clear()
        tempPolygonPoints.addAll(polygonPoints)

        dragMarker = marker

        for ((index, item) in polygonPoints.withIndex()) {
            if (item.latitude == (dragMarker?.`object` as LatLng).latitude &&
                item.longitude == (dragMarker?.`object` as LatLng).longitude) {
                dragApexPos = index
                Log.d(TAG, "拖拽的位置=" + dragApexPos)
            }
        }
    }

    /**
     * On each move it previews the two edges joining the neighbours to the finger position, with
     * midpoint and length labels. It updates tempPolygonPoints, runs the validity check, and draws
     * either a red polygon without a route or the normal polygon with a recalculated route.
     */
    fun airlineMarkerDrag(marker: Marker) {
        // The comparison uses LatLng equality. Repeated callbacks at the same position would
        // otherwise recreate markers and rerun the native generator.
        if (dragPosition == marker.position) { // 防止多次拖拽
            return
        }
        dragPosition = marker.position

        // dragMarkerLeftPos and dragMarkerRightPos were set by onDragMiddleMarker or
        // onDragApexMarker at drag start.
        val leftLatLng = aMapCommonView.getMAMapManager()?.getMidLatLng(dragMarkerLeftPos!!,
            marker.position)
        val leftDis = aMapCommonView.getMAMapManager()?.calculateLineDistance(dragMarkerLeftPos!!,
            marker.position)

        val rightLatLng = aMapCommonView.getMAMapManager()?.getMidLatLng(dragMarkerRightPos!!,
            marker.position)
        val rightDis = aMapCommonView.getMAMapManager()?.calculateLineDistance(dragMarkerRightPos!!,
            marker.position)

        // The previous temporary markers are destroyed before new ones are added, so only one
        // preview pair is ever visible.
        tempMarkerLeft?.destroy()
        tempMarkerRight?.destroy()
        tempMarkerLeftDis?.destroy()
        tempMarkerRightDis?.destroy()

        if (leftLatLng != null) {
            tempMarkerLeft = markerMiddlePointOnDragAdd(leftLatLng)
            tempMarkerLeftDis = markerMiddlePointOnDragDis(leftLatLng, leftDis!!)
        }

        if (rightLatLng != null) {
            tempMarkerRight = markerMiddlePointOnDragAdd(rightLatLng)
            tempMarkerRightDis = markerMiddlePointOnDragDis(rightLatLng, rightDis!!)
        }

        // A midpoint drag rebuilds the preview from the committed polygon each time, because
        // inserting into the already-edited list would add another vertex on every move. A vertex
        // drag overwrites its slot.
        if (isMiddleMarker) {
            tempPolygonPoints.clear()
            tempPolygonPoints.addAll(polygonPoints)
            tempPolygonPoints.add(dragMiddlePos + 1, marker.position)
        } else {
            tempPolygonPoints[dragApexPos] = marker.position
        }

        // This must come after tempPolygonPoints is updated, because the native part of the check
        // reads the preview list.
        if (!isValidDrag()) {
            isValidDrag = false
            drawRedPolygon(tempPolygonPoints)

            // While the shape is invalid, the route lines and the start and end markers are
            // removed so no stale route is shown over the red area.
            polyline?.remove()
            tmpPolyline?.remove()
            startMarker?.destroy()
            endMarker?.destroy()
        } else {
            isValidDrag = true
            // drawWayRoute recomputes wayPoints and fires onAirlineChanged on every valid move.
            // tmpPolyline then draws the same points again over it.
            drawPolygon(tempPolygonPoints)
            drawWayRoute(tempPolygonPoints)

            tmpPolyline?.remove()
            tmpPolyline = aMapCommonView.getMAMapManager()?.addPolyline(
                wayPoints,
                8f,
                ContextCompat.getColor(mActivity, R.color.color_005FD0)
            )
        }
    }

    /**
     * Point mode is not checked for validity. The dragged waypoint is moved in the preview list
     * and the route is redrawn from it.
     */
    fun wayPointMarkerDrag(marker: Marker) {
        if (dragPosition == marker.position) { // 防止多次拖拽
            return
        }
        dragPosition = marker.position

        tempPolygonPoints[dragApexPos] = marker.position

        drawWayRoute(tempPolygonPoints)

        tmpPolyline?.remove()
        tmpPolyline = aMapCommonView.getMAMapManager()?.addPolyline(
            wayPoints,
            8f,
            ContextCompat.getColor(mActivity, R.color.color_005FD0)
        )
    }

    /**
     * The move is committed only if the last drag check passed. Otherwise polygonPoints is
     * untouched and the full redraw restores the pre-drag shape. The edge markers destroyed at
     * drag start are rebuilt here, and a history snapshot is pushed in both cases.
     */
    fun airlineMarkerDragEnd(marker: Marker) {
        tempMarkerLeft?.destroy()
        tempMarkerRight?.destroy()
        tempMarkerLeftDis?.destroy()
        tempMarkerRightDis?.destroy()

        if (isValidDrag) {
            if (isMiddleMarker) {
                // This is the same selection shift as in the midpoint click path, since a vertex
                // is inserted at dragMiddlePos+1.
                if (dragMiddlePos < selectedMarkerPos) {
                    selectedMarkerPos++
                }
                polygonPoints.add(dragMiddlePos + 1, marker.position)
            } else {
                polygonPoints[dragApexPos] = marker.position
            }
        }

        drawMiddleMarkerAndDistance(polygonPoints)
        drawApexMarkers(polygonPoints)
        drawPolygon(polygonPoints)
        drawWayRoute(polygonPoints)

        isMiddleMarker = false

        tmpPolyline?.remove()

        addNewOperationNode()

        onAirlineChangedListener?.onOperationEnd()
    }

    /**
     * Writes the final position into both parallel lists. A clone of the waypoint record is edited
     * and stored in place of the original element. Earlier undo snapshots are shallow ArrayList
     * copies that still reference the original element.
     */
    fun wayPointMarkerDragEnd(marker: Marker) {
        polygonPoints[dragApexPos] = marker.position
        var wayPoint = wayPointFlightList[dragApexPos].clone()
        wayPoint.latitude = marker.position.latitude
        wayPoint.longitude = marker.position.longitude
        wayPointFlightList[dragApexPos] = wayPoint
        drawApexMarkers(polygonPoints)
        drawWayRoute(polygonPoints)

        tmpPolyline?.remove()

        addNewOperationNode()

        onAirlineChangedListener?.onOperationEnd()
    }

    /* 拖拽不合法时以红色绘制多边形 */
    fun drawRedPolygon(polygonPoints: java.util.ArrayList<LatLng>) {
        polygon?.remove()

        val polygonOption = PolygonOptions()
        polygonOption.addAll(polygonPoints)
        polygonOption.strokeWidth(10f).strokeColor(Color.TRANSPARENT)
        polygonOption.fillColor(ContextCompat.getColor(mActivity, R.color.color_33FF0000)).zIndex(-1f)

        polygon = aMapCommonView.getMAMapManager()?.addPolygon(polygonOption)
    }

    /* 判断拖拽是否合法 包括是否有交叉边 是否有失败情况 */
    fun isValidDrag(): Boolean {
        val tempPolygon = java.util.ArrayList<LatLng>()
        tempPolygon.addAll(polygonPoints)
        if (!isMiddleMarker) {
            tempPolygon.removeAt(dragApexPos)
        }
        // Repeating the first vertex closes the ring, so the loop below also tests the edge from
        // the last vertex back to the first.
        tempPolygon.add(tempPolygon[0])

        for (i in 0 until tempPolygon.size - 1) {
            doIntersect(dragMarkerLeftPos!!, dragPosition!!, tempPolygon[i], tempPolygon[i + 1])
                .also {
                if (it) return false
            }
            doIntersect(dragMarkerRightPos!!, dragPosition!!, tempPolygon[i], tempPolygon[i + 1]).also {
                if (it) return false
            }
        }

        // The dragged shape is also rejected when the ortho path generator returns an empty array
        // for it. The input is interleaved as lat0, lng0, lat1, lng1, and so on.
        var angles = FloatArray(0).toMutableList()
        for (point in tempPolygonPoints) {
            angles.add(point.latitude.toFloat())
            angles.add(point.longitude.toFloat())
        }

        //调用jni返回结果判断是否合法
        return AirlineJni.GenerateOrthoPath(
            angles.toFloatArray(),
            flightHeight,
            mainRouteAngle,
            sideOverlap,
            margin
        ).isNotEmpty()
    }

    /**
     * 判断q是否严格位于p、r所围范围内
     */
    fun onSegment(p: LatLng, q: LatLng, r: LatLng): Boolean {
        // The bounding-box test is strict on both axes. A point equal to an endpoint returns
        // false, and so does any point on an exactly north-south or east-west segment, whose box
        // has zero width.
        return q.latitude < max(p.latitude, r.latitude)
                && q.latitude > min(p.latitude, r.latitude)
                && q.longitude < max(p.longitude, r.longitude)
                && q.longitude > min(p.longitude, r.longitude)
    }

    /**
     * Computes the cross product of (q - p) and (r - q), with longitude as x and latitude as y. It
     * returns 0 for collinear points, 1 for positive and 2 for negative. For example, p=(lat 0,
     * lng 0), q=(0,1), r=(1,1) gives 1×1 - 0×0 = 1. The zero test is an exact double comparison.
     */
    fun orientation(p: LatLng, q: LatLng, r: LatLng): Int {
        val v = ((q.longitude - p.longitude) * (r.latitude - q.latitude)
                - (q.latitude - p.latitude) * (r.longitude - q.longitude))
        return when {
            v == 0.0 -> 0
            v > 0 -> 1
            else -> 2
        }
    }

    /**
     * Uses the standard orientation test for segment intersection. The general case needs p2 and
     * q2 on opposite sides of p1q1 and p1 and q1 on opposite sides of p2q2. The collinear cases
     * fall back to the strict onSegment check.
     */
    fun doIntersect(p1: LatLng, q1: LatLng, p2: LatLng, q2: LatLng): Boolean {
        val o1 = orientation(p1, q1, p2)
        val o2 = orientation(p1, q1, q2)
        val o3 = orientation(p2, q2, p1)
        val o4 = orientation(p2, q2, q1)
        // General case
        if (o1 != o2 && o3 != o4) {
            // This excludes segments that meet only at a shared endpoint. For example, with p1
            // equal to p2, o1 and o3 are both 0, so the first factor is false even though o1
            // differs from o2 and o3 differs from o4.
            return (o1 != 0 || o1 != o3 && o1 != o4) && (o2 != 0 || o2 != o3 && o2 != o4)
        }
        // Special Cases
        // p1, q1 and p2 are colinear and p2 lies on segment p1q1
        if (o1 == 0 && onSegment(p1, p2, q1)) {
            return true
        }
        // p1, q1 and p2 are colinear and q2 lies on segment p1q1
        if (o2 == 0 && onSegment(p1, q2, q1)) {
            return true
        }
        // p2, q2 and p1 are colinear and p1 lies on segment p2q2
        if (o3 == 0 && onSegment(p2, p1, q2)) {
            return true
        }
        // p2, q2 and q1 are colinear and q1 lies on segment p2q2
        if (o4 == 0 && onSegment(p2, q1, q2)) {
            return true
        }
        // Doesn't fall in any of the above cases
        return false
    }

    /* 拖动或点击间隙时中间显示 + */
    fun markerMiddlePointOnDragAdd(point: LatLng): Marker {
        val middleMarkerOption = MarkerOptions()
        middleMarkerOption.position(point)
        middleMarkerOption.icon(BitmapDescriptorFactory.fromResource(R.mipmap.point_add))
        middleMarkerOption.draggable(true)
        middleMarkerOption.anchor(0.5f, 0.5f)
        middleMarkerOption.zIndex(1.0f)
        return aMapCommonView.getMAMapManager()?.addMarker(middleMarkerOption)!!
    }

    /* 拖动或点击间隙时中间显示距离 */
    fun markerMiddlePointOnDragDis(point: LatLng, distance: Float): Marker {
        val middleMarkerView = mActivity.layoutInflater
            .inflate(R.layout.view_point_middle_length, null, false)

        val distanceMarkerOption = MarkerOptions()
        distanceMarkerOption.position(point)
        middleMarkerView?.findViewById<TextView>(R.id.tv_value)?.text = "$distance" + "m"
        distanceMarkerOption.icon(BitmapDescriptorFactory.fromView(middleMarkerView))
        distanceMarkerOption.draggable(false)
        distanceMarkerOption.anchor(0.5f, 1.5f)
        distanceMarkerOption.zIndex(1.0f)

        return aMapCommonView.getMAMapManager()?.addMarker(distanceMarkerOption)!!
    }

    /* 当第index个中点被拖动 */
    fun onDragMiddleMarker(index: Int) {
        isMiddleMarker = true
        dragMiddlePos = index
        distanceMarkers[index].destroy()
        middleMarkers[index].setIcon(BitmapDescriptorFactory.fromResource(R.mipmap.point_middle))
        dragMarkerLeftPos = polygonPoints[index]
        // The last midpoint sits on the closing edge, so its right neighbour wraps to vertex 0.
        dragMarkerRightPos = if (index == middleMarkers.size - 1) polygonPoints[0] else polygonPoints[index + 1]
    }

    /* 当第index个顶点被拖动 */
    fun onDragApexMarker(index: Int) {
        if (index == 0) {
            distanceMarkers[distanceMarkers.size - 1].destroy()
            distanceMarkers[0].destroy()
            middleMarkers[middleMarkers.size - 1].destroy()
            middleMarkers[0].destroy()
            dragMarkerRightPos = polygonPoints[1]
            dragMarkerLeftPos = polygonPoints[polygonPoints.size - 1]
        } else if (index == polygonPoints.size - 1) {
            distanceMarkers[index - 1].destroy()
            distanceMarkers[index].destroy()
            middleMarkers[index - 1].destroy()
            middleMarkers[index].destroy()
            dragMarkerRightPos = polygonPoints[0]
            dragMarkerLeftPos = polygonPoints[index - 1]
        } else {
            distanceMarkers[index].destroy()
            distanceMarkers[index - 1].destroy()
            middleMarkers[index].destroy()
            middleMarkers[index - 1].destroy()
            dragMarkerRightPos = polygonPoints[index + 1]
            dragMarkerLeftPos = polygonPoints[index - 1]
        }
    }

    /* 一键打点 */
    fun toGeoLocation(view: View): Boolean {
        val screenWidth: Int = DisplayUtil.getWindowsWidth(mActivity)
        val screenHeight: Int = DisplayUtil.getWindowsHeight(mActivity)
        Log.d(TAG, "屏幕宽=" + screenWidth)
        Log.d(TAG, "屏幕高=" + screenHeight)
        val centerPointX = screenWidth / 2
        val centerPointY = screenHeight / 2
        // For example, a 1080×1920 window and a 600×400 view give the corners (240,760),
        // (840,760), (840,1160) and (240,1160).
        val topLtX = centerPointX - view.width / 2
        val topLtY = centerPointY - view.height / 2
        val topRtX = centerPointX + view.width / 2
        val topRtY = centerPointY - view.height / 2
        val botLtX = centerPointX - view.width / 2
        val botLtY = centerPointY + view.height / 2
        val botRtX = centerPointX + view.width / 2
        val botRtY = centerPointY + view.height / 2
        val topLt = Point(topLtX, topLtY)
        val topLtLatlng = aMapCommonView.getMAMapManager()?.fromScreenLocation(topLt)
        Log.d(TAG, "左上经度=" + topLtLatlng?.longitude + ",纬度=" + topLtLatlng?.latitude)
        val topRt = Point(topRtX, topRtY)
        val topRtLatlng = aMapCommonView.getMAMapManager()?.fromScreenLocation(topRt)
        Log.d(TAG, "右上经度=" + topRtLatlng?.longitude + ",纬度=" + topRtLatlng?.latitude)
        val botLt = Point(botLtX, botLtY)
        val botLtLatlng = aMapCommonView.getMAMapManager()?.fromScreenLocation(botLt)
        Log.d(TAG, "左下经度=" + botLtLatlng?.longitude + ",纬度=" + botLtLatlng?.latitude)
        val botRt = Point(botRtX, botRtY)
        val botRtLatlng = aMapCommonView.getMAMapManager()?.fromScreenLocation(botRt)
        Log.d(TAG, "右下经度=" + botRtLatlng?.longitude + ",纬度=" + botRtLatlng?.latitude)
        // The corners are added clockwise on screen (top-left, top-right, bottom-right,
        // bottom-left), so the quadrilateral's edges do not cross.
        polygonPoints.clear()
        if (topLtLatlng != null) {
            polygonPoints.add(topLtLatlng)
        }
        if (topRtLatlng != null) {
            polygonPoints.add(topRtLatlng)
        }
        if (botRtLatlng != null) {
            polygonPoints.add(botRtLatlng)
        }
        if (botLtLatlng != null) {
            polygonPoints.add(botLtLatlng)
        }

        if (polygonPoints.size < 2) {
            ToastUtils.showShort("航点规划失败， 航点数: ${polygonPoints.size}")
            Log.e(TAG, "航点规划失败， 航点数: ${polygonPoints.size}")
            return false
        }

        drawAirlineRoute()
        addNewOperationNode()
        return true
    }

    /* 重置航点航线航点 */
    fun resetWayPoints(points: List<LocalWaypoint>) {
        wayPointFlightList.clear()
        wayPointFlightList.addAll(points)
    }

    fun resetPolygonPoints(points: List<LatLng>) {
        polygonPoints.clear()
        polygonPoints.addAll(points)
        // A restored polygon (undo/redo) may have fewer vertices than the selection index.
        selectedMarkerPos = min(selectedMarkerPos, max(polygonPoints.size - 1, 0))
    }

    fun wayPointFlightListClear() {
        wayPointFlightList.clear()
    }

    /**
     * When newHistory is true, the polygon is rebuilt from the records, pushed to history and
     * redrawn. Otherwise a shallow copy goes to setNode2, and only when the count matches
     * getNode2(). Attribute-only edits therefore add no undo step.
     */
    fun updateWaypointList(list : List<LocalWaypoint>, newHistory : Boolean) {
        wayPointFlightList.clear()
        wayPointFlightList.addAll(list)
        if (newHistory) {
            val polygonPoints = java.util.ArrayList<LatLng>()
            for ((i, item) in wayPointFlightList.withIndex()) {
                polygonPoints.add(i, LatLng(item.latitude, item.longitude))
            }
            resetPolygonPoints(polygonPoints)
            addNewOperationNode()
            drawAirlineRoute()
        } else {
            if (list.size == operationRecorder.getNode2().size) {
                operationRecorder.setNode2(wayPointFlightList.clone()
                        as java.util.ArrayList<LocalWaypoint>)
            }
        }
    }

    /**
     * Same as updateWaypointList with newHistory set. The polygon is derived from the records,
     * pushed to history and redrawn.
     */
    fun newWaypointList(list : List<LocalWaypoint>) {
        wayPointFlightList.clear()
        wayPointFlightList.addAll(list)
        val polygonPoints = java.util.ArrayList<LatLng>()
        for ((i, item) in wayPointFlightList.withIndex()) {
            polygonPoints.add(i, LatLng(item.latitude, item.longitude))
        }
        resetPolygonPoints(polygonPoints)
        addNewOperationNode()
        drawAirlineRoute()
    }

    /**
     * Appends one record and then rebuilds polygonPoints from all records, so the two lists stay
     * index-aligned.
     */
    fun addWayPointFlightList(waypoint: LocalWaypoint) {
        wayPointFlightList.add(waypoint)
        val polygonPoints = java.util.ArrayList<LatLng>()
        for ((i, item) in wayPointFlightList.withIndex()) {
            polygonPoints.add(i, LatLng(item.latitude, item.longitude))
        }
        resetPolygonPoints(polygonPoints)
        addNewOperationNode()
        drawAirlineRoute()
    }

    /**
     * The route is always recalculated first. Area modes then need at least three vertices for
     * markers and fill, while point mode draws numbered markers for any count.
     */
    fun drawAirlineRoute() {
        drawWayRoute(polygonPoints)
        if (curAirlineType == AIRLINE_TYPE_POINT) {
            drawApexMarkers(polygonPoints)
        } else {
            if (polygonPoints.size < 3) {
                return
            }
            drawApexMarkers(polygonPoints)
            drawMiddleMarkerAndDistance(polygonPoints)
            drawPolygon(polygonPoints)
        }
    }

    fun drawAirlineRouteDirectly() {
        drawWayRoute(polygonPoints)
    }

    /**
     * Removes whatever polygon is current, including the red preview. A zIndex of -1 keeps the
     * fill under the route and markers.
     */
    fun drawPolygon(polygonPoints: java.util.ArrayList<LatLng>) {
        polygon?.remove()
        val polygonOption = PolygonOptions()
        polygonOption.addAll(polygonPoints)
        polygonOption.strokeWidth(10f).strokeColor(Color.TRANSPARENT)
        polygonOption.fillColor(ContextCompat.getColor(mActivity, R.color.color_4D69CBFD)).zIndex(-1f)
        polygon = aMapCommonView.getMAMapManager()?.addPolygon(polygonOption)
    }

    /**
     * Requires tiltLines to have been filled by calcTiltAirline or setTiltAirline. It replaces
     * wayPoints with that line without running the generator.
     */
    fun switchTiltAirline() {
        drawAirlineDirect(tiltLines[obliquePathIndex])
    }

    /* 绘制各顶点的可拖动标记 */
    fun drawApexMarkers(polygonPoints: java.util.ArrayList<LatLng>) {
        // Every marker is destroyed and recreated, so the indices in vertexMarkers always match
        // the list passed in.
        val apexNum: Int = polygonPoints.size
        for (item in vertexMarkers) {
            item.destroy()
        }
        vertexMarkers.clear()

        if (curAirlineType == AIRLINE_TYPE_POINT) {
            for ((index, item) in polygonPoints.withIndex()) {
                vertexMarkers.add(markWaypointIndex(item, index + 1))
            }
        } else {
            for (point in polygonPoints) {
                vertexMarkers.add(markWaypoint(point))
            }
            // Relies on selectedMarkerPos being inside the new list, which resetPolygonPoints
            // keeps true for restored lists.
            vertexMarkers[selectedMarkerPos].setIcon(BitmapDescriptorFactory.fromResource(R.mipmap.point_selected))
        }
    }

    /* 绘制可拖动标记 */
    fun markWaypoint(point: LatLng): Marker {
        val markerOptions = MarkerOptions()
        markerOptions.position(point)
        markerOptions.anchor(0.5f, 0.5f)
        markerOptions.icon(BitmapDescriptorFactory.fromResource(R.mipmap.point_middle))
        markerOptions.draggable(true)
        val mMarker = aMapCommonView.getMAMapManager()?.addMarker(markerOptions)
        mMarker?.`object` = point
        return mMarker!!
    }

    /* 绘制可拖动标记 */
    fun markWaypointIndex(point: LatLng, index: Int): Marker {
        val markerView = mActivity.layoutInflater
            .inflate(R.layout.view_waypoint_marker, null)
        markerView.findViewById<TextView>(R.id.tv_title).text = index.toString()

        val markerOptions = MarkerOptions()
        markerOptions.position(point)
        markerOptions.anchor(0.5f, 0.5f)
        markerOptions.icon(BitmapDescriptorFactory.fromView(markerView))
        markerOptions.draggable(true)
        val mMarker = aMapCommonView.getMAMapManager()?.addMarker(markerOptions)
        mMarker?.`object` = point
        return mMarker!!
    }

    /* 绘制两点间的中点 及航线长度 */
    fun drawMiddleMarkerAndDistance(polygonPoints: java.util.ArrayList<LatLng>) {
        if (polygonPoints.size < 2) {
            return
        }

        for (item in middleMarkers) {
            item.destroy()
        }
        middleMarkers.clear()

        for (item in distanceMarkers) {
            item.destroy()
        }
        distanceMarkers.clear()

        for ((index, item) in polygonPoints.withIndex()) {
            if (index == polygonPoints.size - 1) { // 当为最后一组点时,与第一组点连起来
                val middle = aMapCommonView.getMAMapManager()
                    ?.getMidLatLng(item, polygonPoints[0])
                val dis = aMapCommonView.getMAMapManager()
                    ?.calculateLineDistance(item, polygonPoints[0])
                if (middle != null) {
                    markerMiddlePoint(middle, dis!!)
                }
            } else { // 否则与后一组点连起来
                val middle = aMapCommonView.getMAMapManager()
                    ?.getMidLatLng(item, polygonPoints[index + 1])
                val dis = aMapCommonView.getMAMapManager()
                    ?.calculateLineDistance(item, polygonPoints[index + 1])
                if (middle != null) {
                    markerMiddlePoint(middle, dis!!)
                }
            }
        }
    }

    /* 在中点显示距离并添加中点标记, value为距离 */
    fun markerMiddlePoint(pointLatLng: LatLng, value: Float) {
        val middleMarkerView = mActivity.layoutInflater
            .inflate(R.layout.view_point_middle_length, null, false)
        val distanceMarkerOption = MarkerOptions()
        distanceMarkerOption.position(pointLatLng)
        middleMarkerView.findViewById<TextView>(R.id.tv_value).text = "$value" + "m"
        distanceMarkerOption.icon(BitmapDescriptorFactory.fromView(middleMarkerView))
        distanceMarkerOption.draggable(false)
        distanceMarkerOption.anchor(0.5f, 1.5f)
        val dMarker = aMapCommonView.getMAMapManager()?.addMarker(distanceMarkerOption)
        dMarker?.`object` = pointLatLng
        distanceMarkers.add(dMarker!!)

        val middleMarkerOption = MarkerOptions()
        middleMarkerOption.position(pointLatLng)
        middleMarkerOption.icon(BitmapDescriptorFactory.fromResource(R.mipmap.point_add))
        middleMarkerOption.draggable(true)
        middleMarkerOption.anchor(0.5f, 0.5f)
        val mMarker = aMapCommonView.getMAMapManager()?.addMarker(middleMarkerOption)
        mMarker?.`object` = pointLatLng
        mMarker?.isClickable = true
        middleMarkers.add(mMarker!!)
    }

    /* 绘制航线  拖拽过程中存在变数 */
    fun drawWayRoute(polygonPts: java.util.ArrayList<LatLng>) {
        if (polygonPts.size < 1) return

        // 根据polygon point 生成航点list
        calcWaypoints(polygonPts)

        if (wayPoints.size == 0) {
            Log.e(TAG, "计算航线失败")
            return
        }
        polyline?.remove()
        polyline =  aMapCommonView.getMAMapManager()?.addPolyline(wayPoints, 8f,
            ContextCompat.getColor(mActivity, R.color.color_005FD0))
        addStartEndMarker()
        calcAirlineInfo()
    }

    /* 绘制航线, 不计算航线信息 */
    fun drawWayRouteDirectByPolygon(polygonPts: java.util.ArrayList<LatLng>) {
        if (polygonPts.size < 2) return
        calcWaypoints(polygonPts)
        if (wayPoints.size == 0) {
           Log.e(TAG, "计算航线失败")
            return
        }
        polyline?.remove()
        polyline = aMapCommonView.getMAMapManager()?.addPolyline(wayPoints, 8f,
            ContextCompat.getColor(mActivity, R.color.color_005FD0))
        addStartEndMarker()
    }

    /**
     * Uses the given points as the route without any generator. They are copied into wayPoints, so
     * the caller's list is not aliased.
     */
    fun drawAirlineDirect(points: java.util.ArrayList<LatLng>) {
        wayPoints.clear()
        wayPoints.addAll(points)

        if (wayPoints.size == 0) {
            Log.e(TAG, "航线长度为0")
            return
        }

        calcAirlineInfo()
        polyline?.remove()
        // 添加航线
        polyline = aMapCommonView.getMAMapManager()?.addPolyline(wayPoints, 8f,
            ContextCompat.getColor(mActivity, R.color.color_005FD0))
        addStartEndMarker()
    }

    /**
     * Sums the straight-line distance of each route segment. The time is twice the transit time
     * from the pilot's location to the first waypoint plus the working time. wayPoints must not be
     * empty, because wayPoints[0] is read.
     */
    fun calcAirlineInfo() {
        // 计算航线长度
        var mRouteLength = 0f
        for ((index, item) in wayPoints.withIndex()) {
            if (index < wayPoints.size - 1) {
                val dis = aMapCommonView.getMAMapManager()
                    ?.calculateLineDistance(item, wayPoints[index + 1])
                mRouteLength += dis!!
            }
        }
        // This must be set before calcWorkingTime below, which divides this value by flightSpeed.
        wayRouteDetail.airlineDistance = mRouteLength
        wayRouteDetail.routeLength = mRouteLength.roundToInt().toString() + "m"
        Log.d(TAG, "航线长度" + mRouteLength)

        Log.d(TAG, "航点个数" + wayPoints.size)
        wayRouteDetail.waypointCount = wayPoints.size

        // 计算飞行时间: 往返转场时间加作业时间
        val sumTime = calcPrepareTime(aMapCommonView.getPilotLocation(), wayPoints[0]) * 2 + calcWorkingTime()
        wayRouteDetail.estimateTimeSec = sumTime.toInt()
        Log.d(TAG, "预计时间" + sumTime)
        // For example, 250.5 s gives "4m10.5s", since the seconds are a Float remainder. At 60 s
        // or less, estimateTime keeps its previous value.
        if (sumTime > 60f) {
            val minutes = (sumTime / 60f).toInt()
            Log.d(TAG, "预计时间分钟" + minutes)
            val seconds = sumTime % 60f
            Log.d(TAG, "预计时间秒" + seconds)
            wayRouteDetail.estimateTime = minutes.toString() + "m" + seconds.toString() + "s"
        }

        // 计算拍摄数量
        wayRouteDetail.calcPhotos = calcNeedPhotos(mRouteLength, flightHeight, forwardOverlap)

        onAirlineChangedListener?.onAirlineChanged(
            wayRouteDetail.airlineDistance,
            wayRouteDetail.estimateTimeSec!!,
            wayRouteDetail.calcPhotos
        )

        if (curAirlineName.isEmpty()) {
            curAirlineName = getCurrentTimeToAirlineName()
        }
    }

    /**
     * substring(2) drops the first two characters, the century digits of yyyy. The prefix depends
     * on whether the mission is point mode.
     */
    fun getCurrentTimeToAirlineName() : String {
        val curTime = DateUtils.getCurrentTime("yyyyMMdd HH:mm:ss").substring(2)
        val name = if (curAirlineType == AIRLINE_TYPE_POINT) {
            "航点$curTime"
        } else {
            "航线$curTime"
        }
        return name
    }

    /* 生成航点list */
    fun calcWaypoints(polygonPts : java.util.ArrayList<LatLng>) {
        wayPoints.clear()

        // wayPoints is cleared first, so a type without a branch ends with an empty route.
        when(curAirlineType) {
            AIRLINE_TYPE_POINT -> {
                wayPoints.addAll(polygonPts)
            }
            AIRLINE_TYPE_AERIAL -> calcAerialAirline(polygonPts)
            AIRLINE_TYPE_TILT -> calcTiltAirline(polygonPts)
        }
    }

    /* 垂直航线 */
    fun calcAerialAirline(polygonPts : java.util.ArrayList<LatLng>) {
        wayPoints.clear()
        val angles = FloatArray(0).toMutableList()
        for (point in polygonPts) {
            angles.add(point.latitude.toFloat())
            angles.add(point.longitude.toFloat())
        }
        val airlineArray = AirlineJni.GenerateOrthoPath(
            angles.toFloatArray(),
            flightHeight,
            mainRouteAngle,
            sideOverlap,
            margin
        )
        for ((index, item) in airlineArray.asList().withIndex()) {
            // (index + 1) % 2 == 0 holds for odd indices, so [a, b, c, d] becomes (a, b) and (c,
            // d). A trailing unpaired value is ignored.
            if (index > 0 && (index + 1) % 2 == 0) {
                val latLng = LatLng(airlineArray[index - 1].toDouble(), item.toDouble())
                wayPoints.add(latLng)
            }
        }
    }

    /* 倾斜航线 */
    fun calcTiltAirline(polygonPts : java.util.ArrayList<LatLng>) {
        wayPoints.clear()

        val angles = FloatArray(0).toMutableList()
        for (point in polygonPts) {
            angles.add(point.latitude.toFloat())
            angles.add(point.longitude.toFloat())
        }
        val airlineArray = AirlineJni.GenerateObliquePaths(
            angles.toFloatArray(), flightHeight, cameraAngle,
            mainRouteAngle, sideOverlap, margin
        )

        for ((index, item) in airlineArray[obliquePathIndex].asList().withIndex()) {
            if (index > 0 && index % 2 == 1) {
                val latLng = LatLng(airlineArray[obliquePathIndex][index - 1].toDouble(), item.toDouble())
                wayPoints.add(latLng)
            }
        }

        tiltWayPoints.clear()

        //五条线分别存入tiltLines
        tiltLines.clear()
        // preLatLng carries over from one line to the next, so a line that starts where the
        // previous one ended adds that point to tiltWayPoints only once, while each line in
        // tiltLines keeps it.
        var preLatLng = LatLng(0.0, 0.0)
        for (i in airlineArray) {
            val line = ArrayList<LatLng>()
            for ((index, item) in i.asList().withIndex()) {
                if (index > 0 && index % 2 == 1) {
                    val latLng = LatLng(i[index - 1].toDouble(), item.toDouble())
                    if (preLatLng.latitude == latLng.latitude &&
                            preLatLng.longitude == latLng.longitude) { // 每条线首末点相同, 只记录一次
                    } else {
                        tiltWayPoints.add(latLng)
                    }
                    preLatLng = latLng
                    line.add(latLng)
                }
            }
            tiltLines.add(line)
        }

        //各条线航点数
        tiltLineCount.clear()
        for (index in airlineArray.indices) {
            tiltLineCount.add(index, airlineArray[index].size / 2)
        }
    }

    /* 添加起飞降落点 */
    fun addStartEndMarker() {
        // Point mode shows numbered markers instead. Other modes need a non-empty wayPoints, since
        // the first and last entries are read.
        if (curAirlineType == AIRLINE_TYPE_POINT) {
            return
        }
        startMarker?.destroy()
        endMarker?.destroy()
        val markerOptionsStrat = MarkerOptions()
        markerOptionsStrat.position(wayPoints[0])
        markerOptionsStrat.anchor(0.5f, 0.5f)
        markerOptionsStrat.icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_start_marker))
        markerOptionsStrat.draggable(false)
        startMarker = aMapCommonView.getMAMapManager()?.addMarker(markerOptionsStrat)

        val markerOptionsEnd = MarkerOptions()
        markerOptionsEnd.anchor(0.5f, 0.5f)
        markerOptionsEnd.draggable(false)
        markerOptionsEnd.position(wayPoints[wayPoints.size - 1])
        markerOptionsEnd.icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_end_marker))
        endMarker = aMapCommonView.getMAMapManager()?.addMarker(markerOptionsEnd)
    }

    /**
     * @param totalDistance 飞行总距离（每条航线长度总和）
     * @param height        飞行高度
     * @param overlap       相邻两张照片拍摄重叠率
     */
    fun calcNeedPhotos(totalDistance: Float, height: Float, overlap: Float): Int {
        // For example, at a height of 50: tan(42°) ≈ 0.9004, so the diagonal is about 90.04 m.
        // cos(atan(16/9)) = 9/√337 ≈ 0.490, giving a width of about 44.14 m. Then 1000 m at
        // overlap 0.8 gives 1000 / 44.14 / 0.2 ≈ 113.3, truncated to 113. An overlap of 1 divides
        // by zero, and the infinite Float converts to Int.MAX_VALUE.
        val fov = 84f // 镜头固定视角
        val camera_diagonal = 2 * height * Math.tan(fov / 2 * Math.PI / 180) // 单镜头拍摄空间对角距离m
        val camera_width =
            cos(atan(16f / 9f)) * camera_diagonal // 单镜头拍摄宽度 m
        return (totalDistance / camera_width / (1 - overlap)).toInt()
    }

    /**
     * Reuses the stored row with the current name, so its id is kept and a later save updates it.
     * Otherwise a new record is created with that name or a timestamp name. Current settings and
     * lists are copied in, and the lists are stored as Gson JSON. Nothing is written to the
     * database here.
     */
    fun getAirlineInfo(pilotName: String, deviceNo: String): LocalAirline {
        var localAirline: LocalAirline? = null
        if (curAirlineName.isNotEmpty()) {
            localAirline = airlineDao?.queryAirlineByName(curAirlineName)
        }
        if (localAirline != null) {
            Log.d(TAG, "航线id = " + localAirline.airlineId)
        } else {
            localAirline = LocalAirline()
            if (curAirlineName.isEmpty()) {
                localAirline.airlineName = getCurrentTimeToAirlineName()
            } else {
                localAirline.airlineName = curAirlineName
            }
        }

        localAirline.pilotName = pilotName
        localAirline.deviceNo = deviceNo
        localAirline.time = System.currentTimeMillis()
        localAirline.rotateGimbalPitch = -90L
        localAirline.createTime = DateUtils.getCurrentTime("yyyy/MM/dd HH:mm")
        localAirline.polygonPoints = Gson().toJson(polygonPoints)
        localAirline.photoCount = wayRouteDetail.calcPhotos
        localAirline.airlinelength = wayRouteDetail.routeLength
        localAirline.estimateTime = wayRouteDetail.estimateTimeSec
        localAirline.height = flightHeight.toInt()
        localAirline.speed = flightSpeed.toInt()
        localAirline.landHeight = landHeight
        localAirline.landSpeed = landSpeed
        localAirline.margin = margin.toInt()
        localAirline.headOverlapRate = forwardOverlap
        localAirline.sideOverlapRate = sideOverlap
        localAirline.mainRouteHeading = mainRouteAngle
        localAirline.waypointCount = wayPoints.size
        localAirline.waypoints = Gson().toJson(wayPoints)
        localAirline.finishAction = returnType
        localAirline.shootPhotoMode = photoType
        localAirline.missionType = curAirlineType
        localAirline.sideOverlapRateTilt = sideOverlapTilt
        localAirline.headOverlapRateTilt = forwardOverlapTilt
        localAirline.wayPointFlightList = Gson().toJson(wayPointFlightList)
        return localAirline
    }

    /**
     * Returns -1 for null input, or for a new record when a row named curAirlineName already
     * exists. A record with an id is updated, and that id is returned even if the update count is
     * not 1. Otherwise the record is inserted and the insert id returned. airlineDao!! throws if
     * initManager found no database.
     */
    fun updateLocalAirline(localAirline: LocalAirline?): Long {
        if (localAirline == null) {
            return -1
        }
        if (localAirline.airlineId == 0L) {
            if (airlineDao?.queryAirlineByName(curAirlineName) != null) {
                return -1
            }
        }

        if (localAirline.airlineId != 0L) {
            val count = airlineDao?.updateLocalAirline(localAirline)
            if (count == 1) {
                Log.d(TAG, "航线更新成功")
                MyToastUtils.showShort(
                    mActivity, R.drawable.ic_confirm_bg,
                    "${localAirline.airlineName} 航线更新成功")
            } else {
                MyToastUtils.showShort(
                    mActivity, R.mipmap.ic_sign,
                    "${localAirline.airlineName} 航线更新失败")
            }
            return localAirline.airlineId
        }

        val id = airlineDao!!.insertLocalAirline(localAirline)
        if (id > 0L) {
            MyToastUtils.showShort(
                mActivity, R.drawable.ic_confirm_bg,
                "${localAirline.airlineName} 航线保存成功")
        } else {
            MyToastUtils.showShort(
                mActivity, R.mipmap.ic_sign,
                "${localAirline.airlineName} 航线保存失败")
        }
        return id
    }

    /**
     * Returns the first row the query gives for the device, or null when there is none or no DAO.
     */
    fun getAirlineInfoByDeviceNo(deviceNo: String): LocalAirline? {
        val localAirlines = airlineDao?.queryAirlineByDeviceNo(deviceNo)
        var localAirline: LocalAirline? = null
        if (!localAirlines.isNullOrEmpty()) {
            localAirline = localAirlines[0]
        }
        return localAirline
    }

    /**
     * Returns false when no DAO is available, since the query then yields null.
     */
    fun isAirlineNameExist(name: String): Boolean {
        val localAirline = airlineDao?.queryAirlineByName(name)
        if (localAirline != null) {
            return true
        }
        return false
    }

    fun getAllAirlines(): List<LocalAirline>? {
        return airlineDao?.queryAirlines()
    }

    fun getAirlinesByType(type: Int): List<LocalAirline>? {
        return airlineDao?.queryAirlineByType(type)
    }

    fun canUndo() : Boolean{
        return operationRecorder.canUndo()
    }

    fun canRedo() : Boolean {
        return operationRecorder.canRedo()
    }

    /**
     * In point mode the waypoint records are restored before the polygon. Both lists then agree
     * when drawAirlineRoute reads them. Restoring pushes no new history node.
     */
    fun undo() {
        if (operationRecorder.canUndo()) {
            operationRecorder.undo()
            if (curAirlineType == AIRLINE_TYPE_POINT) {
                resetWayPoints(operationRecorder.getNode2())
            }
            // resetPolygonPoints copies the snapshot into the live list, so later edits do not
            // change the stored history entry.
            resetPolygonPoints(operationRecorder.getNode())
            drawAirlineRoute()
            onAirlineChangedListener?.onOperationEnd()
        }
    }

    fun redo() {
        if (operationRecorder.canRedo()) {
            operationRecorder.redo()
            if (curAirlineType == AIRLINE_TYPE_POINT) {
                resetWayPoints(operationRecorder.getNode2())
            }
            resetPolygonPoints(operationRecorder.getNode())
            drawAirlineRoute()
            onAirlineChangedListener?.onOperationEnd()
        }
    }

    /**
     * Applies to vertex, midpoint, start and end markers, and also turns click handling on or off.
     * The temporary drag markers are not affected.
     */
    fun setMarkerDraggable(isDraggable : Boolean) {
        for (item in vertexMarkers) {
            item.setDraggable(isDraggable)
        }

        for (item in middleMarkers) {
            item.setDraggable(isDraggable)
        }

        startMarker?.setDraggable(isDraggable)
        endMarker?.setDraggable(isDraggable)

        if (isDraggable) {
            isMarkerClickAble = true
        } else {
            isMarkerClickAble = false
        }
    }

    /**
     * Stores shallow copies. The list structure is independent of the live list, but LocalWaypoint
     * elements are shared with it.
     */
    fun addNewOperationNode() {
        operationRecorder.addNewOperationNode(polygonPoints.clone() as java.util.ArrayList<LatLng>)
        if (curAirlineType == AIRLINE_TYPE_POINT) {
            operationRecorder.addNewOperationNode2(
                wayPointFlightList.clone()
                        as java.util.ArrayList<LocalWaypoint>)
        }

    }

    /* 转场时间 */
    fun calcPrepareTime(startLocation: LatLng, endLocation: LatLng): Float {
        // For example, 500 m at flightSpeed 5 gives 8 + 21 + (100 + 160 + 10) = 299 s. It throws
        // if the map manager is null.
        val distance = aMapCommonView.getMAMapManager()!!
            .calculateLineDistance(startLocation, endLocation)
        val time1 = 8f
        val time2 = 21f
        val time3 = distance / flightSpeed + 16f * distance / 50f + cornerTime * 2
        return time1 + time2 + time3
    }

    /* 作业时间 */
    fun calcWorkingTime(): Float {
        // flightSpeed is in m/s. Example: 1000 m at flightSpeed 5 gives 200 s.
        return wayRouteDetail.airlineDistance / flightSpeed
    }

    fun calcLandTime(): Float {
        return 21f
    }

    /**
     * Returns LatLng(0.0, 0.0) when the selection index is outside polygonPoints.
     */
    fun getSelectedMarkerLatLng(): LatLng {
        if (selectedMarkerPos < polygonPoints.size) {
            if (selectedMarkerPos >= 0) {
                return polygonPoints[selectedMarkerPos]
            }
        }
        return LatLng(0.0, 0.0)
    }

    /**
     * Nudges the selected vertex by 5 screen pixels: 0 moves up, 1 right, 2 down and 3 left, since
     * screen y grows downward. Any other code reprojects the point unchanged. The route is redrawn
     * but no history node is pushed.
     */
    fun moveCurrentMarker(code: Int): LatLng {
        if (selectedMarkerPos >= polygonPoints.size) {
            return LatLng(0.0, 0.0)
        }

        var selectedMarker = polygonPoints[selectedMarkerPos]
        var selectedMarkerPoint = aMapCommonView.toScreenLocation(selectedMarker)
        when(code) {
            0 -> selectedMarkerPoint.y -= 5
            1 -> selectedMarkerPoint.x += 5
            2 -> selectedMarkerPoint.y += 5
            3 -> selectedMarkerPoint.x -= 5
        }
        selectedMarker = aMapCommonView.getMAMapManager()!!.fromScreenLocation(selectedMarkerPoint)!!
        polygonPoints[selectedMarkerPos] = selectedMarker
        drawAirlineRoute()
        return selectedMarker
    }

    /**
     * Returns the live field for the mission type, not a copy.
     */
    fun getFlightWaypoints(): java.util.ArrayList<LatLng> {
        return when (curAirlineType) {
            AIRLINE_TYPE_AERIAL, AIRLINE_TYPE_POINT -> wayPoints
            AIRLINE_TYPE_TILT -> tiltWayPoints
            else -> {
                Log.e(TAG, "curAirlineType error: $curAirlineType")
                wayPoints
            }
        }
    }

    fun getLocalWaypoints(): java.util.ArrayList<LocalWaypoint> {
        val localWaypoints = java.util.ArrayList<LocalWaypoint>()
        when (curAirlineType) {
            AIRLINE_TYPE_TILT -> {
                for ((i, item) in tiltWayPoints.withIndex()) {
                    val point = LocalWaypoint(item.latitude, item.longitude)
                    if (getWaypointIndexOfLine(i) == 0) {
                        point.gimbalPitch = -90f
                    } else {
                        point.gimbalPitch = cameraAngle
                    }
                    point.tileCount = getWaypointIndexOfLine(i)
                    localWaypoints.add(point)
                }
            }
            AIRLINE_TYPE_POINT -> {
                for ((i, item) in wayPointFlightList.withIndex()) {
                    localWaypoints.add(i, item.clone())
                }
            }
            else -> for (item in wayPoints) {
                val point = LocalWaypoint(item.latitude, item.longitude)
                point.gimbalPitch = -90f
                point.tileCount = 0
                localWaypoints.add(point)
            }
        }
        return localWaypoints
    }

    fun getWaypointIndexOfLine(seq: Int): Int {
        if (tiltLineCount.size != 5) {
            return -1
        }
        var count = 0
        count += tiltLineCount[0]
        if (seq < count) {
            return 0
        }
        count += tiltLineCount[1]
        if (seq < count) {
            return 1
        }
        count += tiltLineCount[2]
        count -= 1 // 前后两线重复点
        if (seq < count) {
            return 2
        }
        count += tiltLineCount[3]
        if (seq < count) {
            return 3
        }
        count += tiltLineCount[4]
        count -= 1
        // 前后两线重复点
        if (seq < count) {
            return 4
        }
        return -1
    }

    /**
     * Counts the points per tileCount. Any value outside 0..4 fails. The shape must satisfy count0
     * = count1 = count2 + 1 and count3 = count4 + 1. For example, [10,10,9,8,7] passes, while an
     * empty list fails because 0 ≠ 0 + 1.
     */
    fun isTiltAirline(points: java.util.ArrayList<LocalWaypoint>): Boolean {
        val countList = ArrayList<Int>(5)
        for (i in 0..4) {
            countList.add(0)
        }
        for ((seq, item) in points.withIndex()) {
            if (item.tileCount >= 0 && item.tileCount <= 4) {
                countList[item.tileCount] = countList[item.tileCount] + 1
            } else {
                return false
            }
        }
        return countList[0] == countList[1] && countList[0] == countList[2] + 1
                && countList[3] == countList[4] + 1
    }

    /**
     * Reverses getLocalWaypoints. It checks the same count rule, then slices the points into five
     * lines by running counts, which assumes they are grouped by tileCount in order 0 to 4. The
     * rebuilt counts, for example [10,10,10,8,8] from [10,10,9,8,7], match what calcTiltAirline
     * would produce.
     */
    fun setTiltAirline(points: java.util.ArrayList<LocalWaypoint>): Boolean {
        val countList = ArrayList<Int>(5)
        for (i in 0..4) {
            countList.add(0)
        }
        for ((seq, item) in points.withIndex()) {
            if (item.tileCount >= 0 && item.tileCount <= 4) {
                countList[item.tileCount] = countList[item.tileCount] + 1
            } else {
                return false
            }
        }
        if (!(countList[0] == countList[1] && countList[0] == countList[2] + 1
                    && countList[3] == countList[4] + 1)) {
            return false
        }

        tiltLines.clear()
        var pointCount = 0
        for ((i, item) in countList.withIndex()) {
            val line = java.util.ArrayList<LatLng>()
            when (i) {
                2, 4 -> { //两条归点线, 上一条线的终点作为这条线的起点
                    // i is at least 2 here, so the previous line already exists. Prepending its
                    // last point restores the point that tiltWayPoints stores only once.
                    line.add(tiltLines[i - 1][tiltLines[i - 1].size - 1])
                }
            }
            for (j in 0 until item) {
                line.add(LatLng(points[j + pointCount].latitude, points[j + pointCount].longitude))
            }
            pointCount += item
            tiltLines.add(line)
        }

        //各条线航点数
        tiltLineCount.clear()
        for ((index, line) in tiltLines.withIndex()) {
            tiltLineCount.add(index, line.size)
        }

        tiltWayPoints.clear()
        for (point in points) {
            tiltWayPoints.add(LatLng(point.latitude, point.longitude))
        }
        return true
    }

    fun clearPolygonPoints() {
        polygonPoints.clear()
    }

    /**
     * Removes the polygon and its markers from the map but leaves polygonPoints and the marker
     * lists as they are. The next draw destroys and rebuilds the markers.
     */
    fun clearPolygon() {
        polygon?.remove()

        for (item in vertexMarkers) {
            item.destroy()
        }

        for (item in middleMarkers) {
            item.destroy()
        }

        for (item in distanceMarkers) {
            item.destroy()
        }
    }

    /**
     * Clears the map objects, lists, history and name, and restores most numeric settings to their
     * initial values. curAirlineType, photoType, returnType, the tilt fields and gcsMarker are
     * left as they are.
     */
    fun clearAirline() {
        polyline?.remove()
        polygon?.remove()

        curAirlineName = ""
        selectedMarkerPos = 0
        dragMiddlePos = 0
        dragApexPos = 0
        isMiddleMarker = false;
        isValidDrag = true;

        flightSpeed = 5f   //m/s
        flightHeight = 50f  //m
        landSpeed = 0.4f
        landHeight = 50f
        verticalSpeed = 1.5f
        cameraAngle = -60f
        mainRouteAngle = 0f
        sideOverlap = 0.6f
        margin = 25f
        forwardOverlap = 0.8f

        polyline = null
        tmpPolyline = null
        polygon = null
        dragMarkerLeftPos = null
        dragMarkerRightPos = null
        dragPosition = null

        wayRouteDetail = WayRouteDetailBean()

        polygonPoints.clear()
        tempPolygonPoints.clear()
        wayPoints.clear()
        wayPointFlightList.clear()

        dragMarker?.destroy()

        startMarker?.destroy()
        endMarker?.destroy()
        endMarker?.destroy()
        endMarker?.destroy()
        tempMarkerLeft?.destroy()
        tempMarkerRight?.destroy()
        tempMarkerLeftDis?.destroy()
        tempMarkerRightDis?.destroy()

        for (item in middleMarkers) {
            item.destroy()
        }

        for (item in distanceMarkers) {
            item.destroy()
        }

        for (item in vertexMarkers) {
            item.destroy()
        }

        operationRecorder.clear()

    }

    /**
     * Replaces the startMarker handle, so the next addStartEndMarker removes this marker.
     */
    fun drawStartPoint(latLng: LatLng) {
        startMarker?.destroy()
        val markerOptionsStart = MarkerOptions()
        markerOptionsStart.position(latLng)
        markerOptionsStart.anchor(0.5f, 0.5f)
        markerOptionsStart.icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_start_marker))
        markerOptionsStart.draggable(false)
        startMarker = aMapCommonView.getMAMapManager()?.addMarker(markerOptionsStart)
    }

    /**
     * Draws the given points at width 16 in place of the route polyline. wayPoints and the route
     * figures are left unchanged.
     */
    fun drawPolyline(latLngs: java.util.ArrayList<LatLng>) {
        polyline?.remove()
        polyline = aMapCommonView.getMAMapManager()?.addPolyline(latLngs, 16f,
            ContextCompat.getColor(mActivity, R.color.color_005FD0))
    }

    /**
     * Only one ground station marker exists at a time, because the previous one is destroyed
     * first.
     */
    fun drawGcsPoint(latLng: LatLng) {
        gcsMarker?.destroy()
        val markerOptionsStart = MarkerOptions()
        markerOptionsStart.position(latLng)
        markerOptionsStart.anchor(0.5f, 0.5f)
        markerOptionsStart.icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_h))
        markerOptionsStart.draggable(false)
        gcsMarker = aMapCommonView.getMAMapManager()?.addMarker(markerOptionsStart)
    }

    /**
     * Only one listener is kept, and a new call replaces the previous one.
     */
    fun setOnAirlineChangedListener(listener: OnAirlineChangedListener) {
        onAirlineChangedListener = listener
    }

    /**
     * onAirlineChanged comes from calcAirlineInfo, with metres, seconds and photo count, and also
     * fires on every valid drag move. onSelectMarkerChanged follows a vertex click. onOperationEnd
     * follows committed edits, undo and redo.
     */
    interface OnAirlineChangedListener {
        fun onAirlineChanged(distance: Float, time: Int, photos: Int)
        fun onSelectMarkerChanged()
        fun onOperationEnd()
    }
}
