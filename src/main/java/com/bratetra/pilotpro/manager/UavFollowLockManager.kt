/*
 * Turns a tracked target's bounding box, seen in an old and a new video frame, into drone
 * corrections for holding a lock on it or following it. Box corners become a centre pixel, then a
 * position from -1 to 1 across the frame. The vertical position, with gimbal pitch and altitude,
 * gives a ground distance, and the horizontal position gives a bearing offset in radians. uavLock
 * passes these pairs to lock to get an altitude change, and uavFollow passes them to follow to get
 * a displacement and yaw change. The object keeps no state besides its log tag, while simCal and
 * testData supply fixed inputs.
 */
package com.bratetra.pilotpro.manager

import android.util.Log
import com.amap.api.maps.model.LatLng
import com.bratetra.pilotpro.model.ObjectDetectionBean
import kotlin.math.PI
import kotlin.math.absoluteValue
import kotlin.math.atan
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.tan

object UavFollowLockManager {

    /**
     * Fully qualified class name, used as the tag on every log line here.
     */
    val TAG = UavFollowLockManager::class.java.name

    /**
     * Returns alt times the tangent of an angle in degrees: 90 plus gimbalPitch, minus targetPos
     * times half the vertical aov. Example: pitch -90, targetPos -0.5 and aov 90 give 0 + 22.5 =
     * 22.5°, so with alt 10 the result is tan(22.5°)·10 ≈ 4.14 m.
     */
    fun verticalDistanceCal(targetPos: Double, aov: Double, alt: Float, gimbalPitch: Float): Float {
        //防止数据获取错误对结果计算的影响
        val targetPitch: Float

        val angle1 = 90 + gimbalPitch
        // The sign is flipped, so a negative targetPos (upper half of the image) raises the angle
        // and a positive one lowers it.
        val angle2: Float = targetPos.absoluteValue.let {
            val multi = if (targetPos < 0) {
                aov * it
            } else -aov * it
            (multi / 2).toFloat()
        }

        val angle = angle1 + angle2

        // At 90° the tangent diverges and below 0° it turns negative, so both cases return -1;
        // follow tests for this sentinel.
        targetPitch = if (angle >= 90f || angle < 0f) {
            Log.e(TAG, "角度过大（大于等于90）或过小(小于0)，暂不支持计算")
            return -1f
        } else if (angle == 0f) {
            return 0f
        } else {
            angle
        }

        // Converts degrees to radians for kotlin tan.
        val radius = targetPitch * PI / 180
        return tan(radius).toFloat() * alt
    }

    /**
     * Bearing offset from the image centre in radians, equal to targetPos·aov/2 degrees and
     * written as ·PI/360. Example: targetPos 0.5 with aov 90 gives 22.5° ≈ 0.393 rad, and a
     * negative targetPos gives a negative angle.
     */
    fun horizontalRadCal(targetPos: Double, aov: Double): Float {
        val multi: Double = if (targetPos < 0) {
            -aov * targetPos.absoluteValue
        } else aov * targetPos.absoluteValue
        val angle: Double = multi * PI / 360
        return angle.toFloat()
    }

    /**
     * Moves the position dst along heading yaw in radians: the cos part goes to latitude and the
     * sin part to longitude, and both are divided by the same fixed 10^5 at any latitude.
     */
    fun calLatLngByDistance(latLng: LatLng, yaw: Double, dst: Double): LatLng {
        return LatLng(
            latLng.latitude + dst * cos(yaw) / 10.0.pow(5.0),
            latLng.longitude + dst * sin(yaw) / 10.0.pow(5.0)
        )
    }

    /**
     * Same polar split as calLatLngByDistance, but returned as plain distances (dst·cos yaw,
     * dst·sin yaw).
     */
    fun calRegularDistanceByDistance(yaw: Double, dst: Double): Pair<Float, Float> {
        return Pair((dst * cos(yaw)).toFloat(), (dst * sin(yaw)).toFloat())
    }

    /**
     * 计算目标在图像中的坐标，适用于单目标跟踪计算
     * @param videoSize 影像的像素大小
     * @param targetCenter 目标几何中心的像素
     * @return target位置 -> 正中0左右1
     */
    fun calTargetPos(videoSize: Pair<Int, Int>, targetCenter: Pair<Int, Int>): Pair<Double, Double> {
        // Example: width 1920 and x 480 give 2·480/1920 − 1 = −0.5, where 0 is the centre and ±1
        // the edges. Dividing by a Double keeps the fraction.
        return Pair(
            2 * targetCenter.first / videoSize.first.toDouble() - 1,
            2 * targetCenter.second / videoSize.second.toDouble() - 1
        )
    }

    fun calTargetCenter(x1: Int, y1: Int, x2: Int, y2: Int): Pair<Int, Int> {
        // Integer division truncates, so corners 10 and 31 give 20.
        return Pair((x1 + x2) / 2, (y1 + y2) / 2)
    }

    /**
     * 锁定模式
     *
     * @param alt 无人机高度 1为旧 2为新 单位：m
     * @param groundDistance 无人机俯仰角度对应的地面垂直距离 1为旧 2为新 单位：m
     * @param angle 无人机航向角度 1为旧 2为新 单位：弧度
     * @return 1为无人机距离地面垂直距离的改变量，正值为升高，负值为下降 单位：m
     * @return 2为无人机航向角的改变量，正值为右转，负值为左转 单位：弧度
     */
    fun lock(
        alt: Pair<Double, Double>,
        groundDistance: Pair<Float, Float>,
        angle: Pair<Float, Float>
    ): Pair<Float, Float> {
        // When both distances are zero there is no usable ratio, so the altitude change is 0 but
        // the yaw change still passes through.
        if (groundDistance.first == 0f && groundDistance.second == 0f) {
            return Pair(0f, angle.second)
        }
        //1.要求下降到的高度对应的方向矢量长度<1不可能
        if (alt.first.toFloat() * groundDistance.second / groundDistance.first < 1) {
            Log.e(TAG, "无法下降到指定高度")
            return Pair(0f, angle.second)
        }

        //2.要求上升到的高度对应的方向矢量长度与原始高度比>某个值不可能
        if (alt.first.toFloat() * groundDistance.second / groundDistance.first > 100) {
            Log.e(TAG, "无法上升到指定高度")
            return Pair(0f, angle.second)
        }
        //正常范围内
        //升降 = 原高度 × 方向矢量长度比 - 原始高度
        val altResult = alt.first.toFloat() * groundDistance.second / groundDistance.first - alt.second.toFloat()
        // The yaw change is always angle.second, the new bearing offset, whether or not the
        // altitude checks passed.
        return Pair(altResult, angle.second)
    }

    /**
     * 跟随方式
     *
     * @param latLng 无人机位置
     * @param yaw 无人机航向 单位：弧度
     * @param groundDistance 无人机俯仰角度对应的地面垂直距离 1为旧 2为新 单位：m
     * @param angle 无人机航向 1为旧 2为新 单位：弧度
     * @return 1为纬度，正值为北，负值为南 单位：m
     * @return 2为经度，正值为东，负值为西 单位：m
     * @return 3为无人机航向角度的改变量，正值为顺时针，负值为逆时针 单位：弧度
     */
    fun follow(
        latLng: LatLng,
        yaw: Float,
        groundDistance: Pair<Float, Float>,
        angle: Pair<Float, Float>
    ): Triple<Float, Float, Float> {
        // -1 is the out-of-range sentinel from verticalDistanceCal, and either one cancels the
        // move while keeping the yaw change.
        if (groundDistance.first == -1f || groundDistance.second == -1f) {
            return Triple(0f, 0f, angle.second)
        }
        //计算位置
        val result = calRegularDistanceByDistance(
            (angle.second + yaw).toDouble(),
            (groundDistance.second - groundDistance.first).toDouble()
        )
        return Triple(result.first, result.second, angle.second)
    }

    /**
     * Same step as follow, but applied to latLng through calLatLngByDistance to give a new
     * position. Here -1 values are not checked and go straight into the distance difference.
     */
    fun followTargetPos(
        latLng: LatLng,
        yaw: Float,
        groundDistance: Pair<Float, Float>,
        angle: Pair<Float, Float>
    ): Pair<LatLng, Float> {
        //计算位置
        val result = calLatLngByDistance(
            latLng,
            (angle.second + yaw).toDouble(),
            (groundDistance.second - groundDistance.first).toDouble()
        )
        return Pair(result, angle.second)
    }

    /**
     * xSize and ySize come before the required parameters, so callers must name the later
     * arguments to use the 1920×1080 defaults. Names ending in o are the old frame's box and those
     * ending in n the new one's.
     */
    fun uavLock(
        xSize: Int = 1920,
        ySize: Int = 1080,
        x1o: Int,
        y1o: Int,
        x2o: Int,
        y2o: Int,
        x1n: Int,
        y1n: Int,
        x2n: Int,
        y2n: Int,
        latLngUav: LatLng,
        alt: Double,
        yaw: Float,
        gimbalPitch: Float,
        aov: Pair<Double, Double>
    ): Pair<Float, Float> {

        val oldCenter: Pair<Int, Int> = calTargetCenter(x1o, y1o, x2o, y2o)
        val newCenter: Pair<Int, Int> = calTargetCenter(x1n, y1n, x2n, y2n)

        val targetPosOld = calTargetPos(Pair(xSize, ySize), oldCenter)
        val targetPosNew = calTargetPos(Pair(xSize, ySize), newCenter)

        // The vertical position with aov.second gives ground distance, and the horizontal position
        // with aov.first gives bearing.
        val distancePair = Pair(
            verticalDistanceCal(targetPosOld.second, aov.second, alt.toFloat(), gimbalPitch),
            verticalDistanceCal(targetPosNew.second, aov.second, alt.toFloat(), gimbalPitch)
        )
        val anglePair = Pair(
            horizontalRadCal(targetPosOld.first, aov.first),
            horizontalRadCal(targetPosNew.first, aov.first)
        )

        // Both sides of the altitude pair are the current alt, so the result is the ratio-scaled
        // height minus the current height.
        val result = lock(Pair(alt, alt), distancePair, anglePair)
        Log.e(
            TAG,
            "result of lock: alt change=" + result.first + "m" + ", yaw change=" + result.second * 180 / Math.PI + "°"
        )

        // atan(distance/alt) undoes the tan in verticalDistanceCal, so this logs the viewing angle
        // before and after. After a successful lock the two angles match.
        val anglePlane = atan(distancePair.first / alt) / Math.PI * 180
        Log.e(
            TAG,
            "前后俯视角对比 " + anglePlane + ":" + atan(distancePair.second / (alt + result.first)) / Math.PI * 180
        )

        return result
    }

    /**
     * Follows the same pipeline as uavLock up to the distances and bearings, then ends in follow
     * instead of lock.
     */
    fun uavFollow(
        xSize: Int = 1920,
        ySize: Int = 1080,
        x1o: Int,
        y1o: Int,
        x2o: Int,
        y2o: Int,
        x1n: Int,
        y1n: Int,
        x2n: Int,
        y2n: Int,
        latLngUav: LatLng,
        alt: Double,
        yaw: Float,
        gimbalPitch: Float,
        aov: Pair<Double, Double>
    ): Triple<Float, Float, Float> {

        val oldCenter: Pair<Int, Int> = calTargetCenter(x1o, y1o, x2o, y2o)
        val newCenter: Pair<Int, Int> = calTargetCenter(x1n, y1n, x2n, y2n)

        val targetPosOld = calTargetPos(Pair(xSize, ySize), oldCenter)
        val targetPosNew = calTargetPos(Pair(xSize, ySize), newCenter)

        val distancePair = Pair(
            verticalDistanceCal(targetPosOld.second, aov.second, alt.toFloat(), gimbalPitch),
            verticalDistanceCal(targetPosNew.second, aov.second, alt.toFloat(), gimbalPitch)
        )
        val anglePair = Pair(
            horizontalRadCal(targetPosOld.first, aov.first),
            horizontalRadCal(targetPosNew.first, aov.first)
        )

        val result = follow(latLngUav, yaw, distancePair, anglePair)

        Log.e(
            TAG,
            "result of follow: LatLng change=" + result.first + "," + result.second + ", yaw change=" + result.third * 180 / Math.PI + "°"
        )
        return result
    }

    /**
     * Runs both calculations on fixed values and returns the follow result. Trace: centres
     * (20,920) and (20,840) give vertical positions 0.704 and 0.556. With pitch 0 and aov 90 the
     * angles are 58.3° and 65°, so the distances are about 16.21 m and 21.45 m, and lock gives
     * 10·21.45/16.21 − 10 ≈ +3.2 m.
     */
    fun simCal(): Triple<Float, Float, Float> {
        val xSize = 1920
        val ySize = 1080
        //旧左上X
        val x1o = 10
        //旧右下X
        val x2o = 30
        //旧左上Y
        val y1o = 910
        //旧右下Y
        val y2o = 930
        //新左上X
        val x1n = 10
        //新右下X
        val x2n = 30
        //新左上Y
        val y1n = 830
        //新右下Y
        val y2n = 850
        val latLngUav = LatLng(31.222689, 121.392309)
        val alt = 10.0
        // Roughly π/2 radians.
        val yaw = 1.5707964f
        val gimbalPitch = 0f
        val aov = Pair(90.0, 90.0)

        val oldCenter: Pair<Int, Int> = calTargetCenter(x1o, y1o, x2o, y2o)
        val newCenter: Pair<Int, Int> = calTargetCenter(x1n, y1n, x2n, y2n)

        val targetPosOld = calTargetPos(Pair(xSize, ySize), oldCenter)
        val targetPosNew = calTargetPos(Pair(xSize, ySize), newCenter)

        val distancePair = Pair(
            verticalDistanceCal(targetPosOld.second, aov.second, alt.toFloat(), gimbalPitch),
            verticalDistanceCal(targetPosNew.second, aov.second, alt.toFloat(), gimbalPitch)
        )
        val anglePair = Pair(
            horizontalRadCal(targetPosOld.first, aov.first),
            horizontalRadCal(targetPosNew.first, aov.first)
        )
        val result = lock(Pair(alt, alt), distancePair, anglePair)
        Log.e(
            TAG,
            "result of lock: alt change=" + result.first + "m" + ", yaw change=" + result.second * 180f / Math.PI + "°"
        )

        val anglePlane = atan(distancePair.first / alt) / Math.PI * 180
        Log.e(
            TAG,
            "前后俯视角对比 " + anglePlane + ":" + atan(distancePair.second / (alt + result.first)) / Math.PI * 180
        )

        // The horizontal position 2·20/1920 − 1 ≈ −0.979 gives −0.769 rad. The heading is then
        // 1.571 − 0.769 ≈ 0.802 rad over 5.23 m, which gives about (3.64, 3.76) and a yaw change
        // of −0.769 rad.
        val resultFollow = follow(latLngUav, yaw, distancePair, anglePair)

        Log.e(
            TAG,
            "result of follow: LatLng change=" + resultFollow.first + "," + resultFollow.second + ", yaw change=" + resultFollow.third * 180f / Math.PI + "°"
        )
        return resultFollow
    }

    /**
     * Builds 18 detections, all class "car" on track 114, with boxes in pixel corner fields
     * matching uavLock's inputs. Some boxes repeat exactly, such as the last three.
     */
    fun testData(): ArrayList<ObjectDetectionBean> {
        val testData = ArrayList<ObjectDetectionBean>()
        testData.add(
            ObjectDetectionBean().apply { class_id = "car"; track_id = 114; x1 = 930; x2 = 990; y1 = 520; y2 = 560 }
        )
        testData.add(
            ObjectDetectionBean().apply { class_id = "car"; track_id = 114; x1 = 932; x2 = 988; y1 = 510; y2 = 548 }
        )
        testData.add(
            ObjectDetectionBean().apply { class_id = "car"; track_id = 114; x1 = 936; x2 = 984; y1 = 490; y2 = 524 }
        )
        testData.add(
            ObjectDetectionBean().apply { class_id = "car"; track_id = 114; x1 = 916; x2 = 964; y1 = 490; y2 = 524 }
        )
        testData.add(
            ObjectDetectionBean().apply { class_id = "car"; track_id = 114; x1 = 870; x2 = 920; y1 = 490; y2 = 524 }
        )
        testData.add(
            ObjectDetectionBean().apply { class_id = "car"; track_id = 114; x1 = 800; x2 = 850; y1 = 490; y2 = 524 }
        )
        testData.add(
            ObjectDetectionBean().apply { class_id = "car"; track_id = 114; x1 = 870; x2 = 920; y1 = 490; y2 = 524 }
        )
        testData.add(
            ObjectDetectionBean().apply { class_id = "car"; track_id = 114; x1 = 916; x2 = 964; y1 = 490; y2 = 524 }
        )
        testData.add(
            ObjectDetectionBean().apply { class_id = "car"; track_id = 114; x1 = 920; x2 = 968; y1 = 490; y2 = 524 }
        )
        testData.add(
            ObjectDetectionBean().apply { class_id = "car"; track_id = 114; x1 = 914; x2 = 966; y1 = 500; y2 = 536 }
        )
        testData.add(
            ObjectDetectionBean().apply { class_id = "car"; track_id = 114; x1 = 920; x2 = 1000; y1 = 530; y2 = 580 }
        )
        testData.add(
            ObjectDetectionBean().apply { class_id = "car"; track_id = 114; x1 = 920; x2 = 1000; y1 = 550; y2 = 605 }
        )
        testData.add(
            ObjectDetectionBean().apply { class_id = "car"; track_id = 114; x1 = 900; x2 = 1020; y1 = 600; y2 = 670 }
        )
        testData.add(
            ObjectDetectionBean().apply { class_id = "car"; track_id = 114; x1 = 920; x2 = 1000; y1 = 550; y2 = 605 }
        )
        testData.add(
            ObjectDetectionBean().apply { class_id = "car"; track_id = 114; x1 = 920; x2 = 1000; y1 = 530; y2 = 580 }
        )
        testData.add(
            ObjectDetectionBean().apply { class_id = "car"; track_id = 114; x1 = 940; x2 = 980; y1 = 400; y2 = 430 }
        )
        testData.add(
            ObjectDetectionBean().apply { class_id = "car"; track_id = 114; x1 = 940; x2 = 980; y1 = 400; y2 = 430 }
        )
        testData.add(
            ObjectDetectionBean().apply { class_id = "car"; track_id = 114; x1 = 940; x2 = 980; y1 = 400; y2 = 430 }
        )
        return testData
    }

}
