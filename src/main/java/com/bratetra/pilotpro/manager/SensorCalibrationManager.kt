/*
 * Turns calibration status text lines, in English or Chinese, into fields of one shared
 * SensorCalibrationEvent, and posts that same object on the default EventBus after each change.
 * Progress lines only update `calPercent`. Other lines must carry a "[cal] " or "[校准] " prefix,
 * which is stripped before the line is matched as one of: start, side detected, side done, already
 * done, completed, cancelled or failed. A start resets the per-side flags and marks one mode in
 * progress. Completion, cancellation and failure clear all mode flags through `stopCalibration`
 * and set `calFinishedFlag` to 1, 2 or 3. Receivers get a reference to the object this class keeps
 * changing, not a copy.
 */
package com.bratetra.pilotpro.manager

import android.util.Log
import com.bratetra.pilotpro.model.eventbus.SensorCalibrationEvent
import org.greenrobot.eventbus.EventBus

/**
 * 传感器校准信息管理类
 */
class SensorCalibrationManager {

    /**
     * The fully qualified class name, used as the tag for every Log.e call here.
     */
    val TAG: String = SensorCalibrationManager::class.java.name

    // 传感器校准事件
    val sensorCalibrationData: SensorCalibrationEvent =
        SensorCalibrationEvent()

    /**
     * 从sensorCalibration信息获取用于反馈界面显示信息
     */
    fun handleSensorTextMessage(text: String) {
        // Reassigned as each prefix is stripped, so every later check sees only the remaining
        // text.
        var textMsg = text
        //从字符串中获取进度
        if(textMsg.contains("progress <") || textMsg.contains("进度 ")){
            // Chinese form: the last space-separated token is cut at '%', so "进度 45%" gives "45".
            // English form: the text after the last '<' is cut at '>', so "progress <45>" gives
            // "45".
            var progressStr = ""
            if(textMsg.contains("进度 ")){//中文进度
                val splitArr = textMsg.split(" ")
                progressStr = splitArr.last().split("%").first()
            }else{//英文进度
                progressStr = textMsg.split("<").last().split(">").first()
            }
            // A non-numeric progress value returns with `calPercent` unchanged and no event.
            // Progress lines are handled before the prefix check, so they do not need the "[cal] "
            // prefix.
            val progress = progressStr.toIntOrNull() ?: return
            Log.e(TAG, "progress = " + progress)
            sensorCalibrationData.calPercent = progress//0-100进度
            notifyUICalibrationChanged()
            // This return keeps a progress line from also being run through the prefix parser
            // below.
            return
        }
        val strHeadTemplate =  "[cal] "
        val strHeadTemplateChinese = "[校准] "
        // Both prefixes include the trailing space. A line without either one is ignored and posts
        // nothing.
        if (!textMsg.startsWith(strHeadTemplate) && !textMsg.startsWith(strHeadTemplateChinese)) {//[cal] 开头文字才解析
            return
        }
        // After stripping, "[cal] calibration started: 2 accel" becomes "calibration started: 2
        // accel", so the checks below can match from the start of the string.
        if (textMsg.startsWith(strHeadTemplateChinese)) {//中文校准问题
            textMsg = textMsg.substring(strHeadTemplateChinese.length, textMsg.length)
        } else {
            textMsg = textMsg.substring(strHeadTemplate.length, textMsg.length)
        }

        // Start and finish messages begin with their keyword, so they use startsWith. Side
        // messages begin with the side name and end with the keyword, so they use endsWith. Only
        // start and done have Chinese forms here; cancelled and failed are matched in English
        // only.
        val strCalibrationStartedTemplate = "calibration started: "//校准开始，解析校准的哪个类型
        val strCalibrationStartedTemplateChinese = "校准开始: "
        val strCalibrationOrientationDetectedTemplate = "orientation detected"//发现了方向
        val strCalibrationOrientationCompleteTemplate = "side done, rotate to a different side"//单个方向完成
        val strCalibrationOrientationReplyTemplate = "side already completed"//方向完成
        val strCalibrationCompleteTemplate = "calibration done:"//校准完成
        val strCalibrationCompleteTemplateChinese = "校准完成:"//校准完成
        val strCalibrationFailedTemplate = "calibration failed"//校准失败
        val strCalibrationCancelledTemplate = "calibration cancelled"//取消校准

        if (textMsg.startsWith(strCalibrationStartedTemplate)||textMsg.startsWith(strCalibrationStartedTemplateChinese)) {//开始校准，解析是哪个类型
            if (textMsg.startsWith(strCalibrationStartedTemplate)) {
                textMsg = textMsg.substring(strCalibrationStartedTemplate.length, textMsg.length)
            } else if(textMsg.startsWith(strCalibrationStartedTemplateChinese)){
                textMsg = textMsg.substring(strCalibrationStartedTemplateChinese.length, textMsg.length)
            }
            // After the header is stripped, "2 mag" splits into ["2", "mag"]. Any extra space
            // yields more fields, which the check below rejects.
            val splitArr = textMsg.split(" ")
            // Returns unless there are exactly two fields and the first field is the number 2.
            if (splitArr.size != 2 || splitArr[0].toIntOrNull() != 2) {
                Log.e(TAG, "Unsupported calibration firmware version, " + splitArr[0])
                return
            }
            // Each known mode resets its own state before posting. An unrecognized mode returns
            // with no state change and no event.
            val calModeStr = splitArr[1]//保存校准类型
            when (calModeStr) {
                "mag" -> {
                    // The Done and InProgress flags for all six sides are cleared so a new run
                    // starts blank. The Rotate flags are not touched here; this class clears them
                    // only when a side finishes.
                    sensorCalibrationData.orientationCalDownSideDone = false
                    sensorCalibrationData.orientationCalUpsideDownSideDone = false
                    sensorCalibrationData.orientationCalLeftSideDone = false
                    sensorCalibrationData.orientationCalRightSideDone = false
                    sensorCalibrationData.orientationCalTailDownSideDone = false
                    sensorCalibrationData.orientationCalNoseDownSideDone = false
                    sensorCalibrationData.orientationCalDownSideInProgress = false
                    sensorCalibrationData.orientationCalUpsideDownSideInProgress = false
                    sensorCalibrationData.orientationCalLeftSideInProgress = false
                    sensorCalibrationData.orientationCalRightSideInProgress = false
                    sensorCalibrationData.orientationCalNoseDownSideInProgress = false
                    sensorCalibrationData.orientationCalTailDownSideInProgress = false
                    sensorCalibrationData.calFinishedFlag = 0
                    sensorCalibrationData.calPercent = 0
                    sensorCalibrationData.magCalInProgress = true
                    // 63 is binary 111111, so each of the six bit tests below is true and all six
                    // sides are shown. Because infix `and` binds tighter than `>`, each test reads
                    // as (63 and bit) > 0. Bit 1 maps to tail-down and bit 32 to down.
                    val orientationFlags = 63
                    sensorCalibrationData.orientationCalTailDownSideVisible = orientationFlags and 1 > 0
                    sensorCalibrationData.orientationCalNoseDownSideVisible = orientationFlags and 2 > 0
                    sensorCalibrationData.orientationCalLeftSideVisible = orientationFlags and 4 > 0
                    sensorCalibrationData.orientationCalRightSideVisible = orientationFlags and 8 > 0
                    sensorCalibrationData.orientationCalUpsideDownSideVisible = orientationFlags and 16 > 0
                    sensorCalibrationData.orientationCalDownSideVisible = orientationFlags and 32 > 0
                    notifyUICalibrationChanged()
                }
                "accel" -> {//存在六个步骤
                    // Same reset as the mag branch, but all six sides are made visible directly
                    // instead of through a bitmask.
                    sensorCalibrationData.orientationCalDownSideDone = false
                    sensorCalibrationData.orientationCalUpsideDownSideDone = false
                    sensorCalibrationData.orientationCalLeftSideDone = false
                    sensorCalibrationData.orientationCalRightSideDone = false
                    sensorCalibrationData.orientationCalTailDownSideDone = false
                    sensorCalibrationData.orientationCalNoseDownSideDone = false
                    sensorCalibrationData.orientationCalDownSideInProgress = false
                    sensorCalibrationData.orientationCalUpsideDownSideInProgress = false
                    sensorCalibrationData.orientationCalLeftSideInProgress = false
                    sensorCalibrationData.orientationCalRightSideInProgress = false
                    sensorCalibrationData.orientationCalNoseDownSideInProgress = false
                    sensorCalibrationData.orientationCalTailDownSideInProgress = false
                    sensorCalibrationData.calFinishedFlag = 0
                    sensorCalibrationData.calPercent = 0
                    sensorCalibrationData.accelCalInProgress = true
                    sensorCalibrationData.orientationCalTailDownSideVisible = true
                    sensorCalibrationData.orientationCalNoseDownSideVisible = true
                    sensorCalibrationData.orientationCalLeftSideVisible = true
                    sensorCalibrationData.orientationCalRightSideVisible = true
                    sensorCalibrationData.orientationCalUpsideDownSideVisible = true
                    sensorCalibrationData.orientationCalDownSideVisible = true
                    notifyUICalibrationChanged()
                }
                "gyro" -> {//一个步骤
                    // `calFinishedFlag` is reset first so a result left over from an earlier run
                    // is not shown during this one.
                    sensorCalibrationData.calFinishedFlag = 0
                    sensorCalibrationData.orientationCalDownSideDone = false
                    sensorCalibrationData.orientationCalUpsideDownSideDone = false
                    sensorCalibrationData.orientationCalLeftSideDone = false
                    sensorCalibrationData.orientationCalRightSideDone = false
                    sensorCalibrationData.orientationCalTailDownSideDone = false
                    sensorCalibrationData.orientationCalNoseDownSideDone = false
                    sensorCalibrationData.orientationCalDownSideInProgress = false
                    sensorCalibrationData.orientationCalUpsideDownSideInProgress = false
                    sensorCalibrationData.orientationCalLeftSideInProgress = false
                    sensorCalibrationData.orientationCalRightSideInProgress = false
                    sensorCalibrationData.orientationCalNoseDownSideInProgress = false
                    sensorCalibrationData.orientationCalTailDownSideInProgress = false
                    sensorCalibrationData.calPercent = 0
                    sensorCalibrationData.gyroCalInProgress = true
                    // Only the down side's visibility is set. Nothing in this class sets a
                    // visibility flag to false, so other sides keep whatever an earlier run set.
                    sensorCalibrationData.orientationCalDownSideVisible = true
                    notifyUICalibrationChanged()
                }
                "陀螺仪" -> {//一个步骤
                    // Same handling as the "gyro" branch, for the mode name as it appears in the
                    // Chinese message form.
                    sensorCalibrationData.calFinishedFlag = 0
                    sensorCalibrationData.orientationCalDownSideDone = false
                    sensorCalibrationData.orientationCalUpsideDownSideDone = false
                    sensorCalibrationData.orientationCalLeftSideDone = false
                    sensorCalibrationData.orientationCalRightSideDone = false
                    sensorCalibrationData.orientationCalTailDownSideDone = false
                    sensorCalibrationData.orientationCalNoseDownSideDone = false
                    sensorCalibrationData.orientationCalDownSideInProgress = false
                    sensorCalibrationData.orientationCalUpsideDownSideInProgress = false
                    sensorCalibrationData.orientationCalLeftSideInProgress = false
                    sensorCalibrationData.orientationCalRightSideInProgress = false
                    sensorCalibrationData.orientationCalNoseDownSideInProgress = false
                    sensorCalibrationData.orientationCalTailDownSideInProgress = false
                    sensorCalibrationData.calPercent = 0
                    sensorCalibrationData.gyroCalInProgress = true
                    sensorCalibrationData.orientationCalDownSideVisible = true
                    notifyUICalibrationChanged()
                }
                "airspeed" -> {//一个步骤
                    // Only the mode flag, finish flag and percent change; the per-side flags keep
                    // their previous values.
                    sensorCalibrationData.airSpeedCalInProgress = true
                    sensorCalibrationData.calFinishedFlag = 0
                    sensorCalibrationData.calPercent = 0
                    notifyUICalibrationChanged()
                }
                else -> {
                    // Unknown modes end here without posting an event.
                    return
                }
            }
        } else if (textMsg.endsWith(strCalibrationOrientationCompleteTemplate)) {//单个方向校准完成
            //tail down side done, rotate to a different side
            val splitArr = textMsg.split(" ")
            // For "front side done, rotate to a different side", `rotateSide` is "front", which
            // marks the nose-down side done and clears its InProgress and Rotate flags.
            val rotateSide = splitArr[0]//保存校准的哪一面
            Log.e(TAG, "Side finished " + rotateSide)
            // Side names map front to nose-down, back to tail-down and up to upside-down. Any
            // other first word still posts the event but changes no flag.
            when (rotateSide) {
                "front" -> {//头朝下
                    sensorCalibrationData.orientationCalNoseDownSideDone = true
                    sensorCalibrationData.orientationCalNoseDownSideInProgress = false
                    sensorCalibrationData.orientationCalNoseDownSideRotate = false
                    notifyUICalibrationChanged()
                }
                "back" -> {//尾巴朝下
                    sensorCalibrationData.orientationCalTailDownSideDone = true
                    sensorCalibrationData.orientationCalTailDownSideInProgress = false
                    sensorCalibrationData.orientationCalTailDownSideRotate = false
                    notifyUICalibrationChanged()
                }
                "left" -> {//左侧朝下
                    sensorCalibrationData.orientationCalLeftSideDone = true
                    sensorCalibrationData.orientationCalLeftSideInProgress = false
                    sensorCalibrationData.orientationCalLeftSideRotate = false
                    notifyUICalibrationChanged()
                }
                "right" -> {//右侧朝下
                    sensorCalibrationData.orientationCalRightSideDone = true
                    sensorCalibrationData.orientationCalRightSideInProgress = false
                    sensorCalibrationData.orientationCalRightSideRotate = false
                    notifyUICalibrationChanged()
                }
                "up" -> {//上朝下
                    sensorCalibrationData.orientationCalUpsideDownSideDone = true
                    sensorCalibrationData.orientationCalUpsideDownSideInProgress = false
                    sensorCalibrationData.orientationCalUpsideDownSideRotate = false
                    notifyUICalibrationChanged()
                }
                "down" -> {//下朝下
                    sensorCalibrationData.orientationCalDownSideDone = true
                    sensorCalibrationData.orientationCalDownSideInProgress = false
                    sensorCalibrationData.orientationCalDownSideRotate = false
                    notifyUICalibrationChanged()
                }
                else -> notifyUICalibrationChanged()
            }
        } else if (textMsg.endsWith(strCalibrationOrientationDetectedTemplate)) {//单个轴校准开始
            // For "left orientation detected", `rotateSide` is "left", which marks the left side
            // in progress.
            val splitArr = textMsg.split(" ")
            val rotateSide = splitArr[0]//保存正在校准的哪一面
            Log.e(TAG, "Side started " + rotateSide)
            when (rotateSide) {
                "front" -> {//头朝下
                    sensorCalibrationData.orientationCalNoseDownSideInProgress = true
                    // The Rotate flag is raised only while a magnetometer calibration is running.
                    // In other modes the side is only marked in progress.
                    if (sensorCalibrationData.magCalInProgress)
                        sensorCalibrationData.orientationCalNoseDownSideRotate = true
                    notifyUICalibrationChanged()
                }
                "back" -> {//尾巴朝下
                    sensorCalibrationData.orientationCalTailDownSideInProgress = true
                    if (sensorCalibrationData.magCalInProgress)
                        sensorCalibrationData.orientationCalTailDownSideRotate = true
                    notifyUICalibrationChanged()
                }
                "left" -> {//左侧朝下
                    sensorCalibrationData.orientationCalLeftSideInProgress = true
                    if (sensorCalibrationData.magCalInProgress)
                        sensorCalibrationData.orientationCalLeftSideRotate = true
                    notifyUICalibrationChanged()
                }
                "right" -> {//右侧朝下
                    sensorCalibrationData.orientationCalRightSideInProgress = true
                    if (sensorCalibrationData.magCalInProgress)
                        sensorCalibrationData.orientationCalRightSideRotate = true
                    notifyUICalibrationChanged()
                }
                "up" -> {//上朝下
                    sensorCalibrationData.orientationCalUpsideDownSideInProgress =
                        true
                    if (sensorCalibrationData.magCalInProgress)
                        sensorCalibrationData.orientationCalUpsideDownSideRotate =
                            true
                    notifyUICalibrationChanged()
                }
                "down" -> {//下朝下
                    sensorCalibrationData.orientationCalDownSideInProgress = true
                    if (sensorCalibrationData.magCalInProgress)
                        sensorCalibrationData.orientationCalDownSideRotate = true
                    notifyUICalibrationChanged()
                }
                else -> notifyUICalibrationChanged()
            }
        } else if (textMsg.endsWith(strCalibrationOrientationReplyTemplate)) {//该方向已完成
            // This only logs; no flag changes and no event is posted.
            Log.e(TAG, "Orientation already completed, place you vehicle into one of the incomplete orientations shown below and hold it still")
        } else if (textMsg.startsWith(strCalibrationCompleteTemplate) || textMsg.startsWith(strCalibrationCompleteTemplateChinese)) {//校准完成
            Log.e(TAG, "calibration done")
            // `stopCalibration` runs before the check, so mode flags are cleared even on a
            // repeated done message. The event is posted only when `calFinishedFlag` actually
            // changes to 1, so a duplicate message posts nothing.
            stopCalibration()
            if (sensorCalibrationData.calFinishedFlag != 1) {
                sensorCalibrationData.calFinishedFlag = 1
                notifyUICalibrationChanged()
            }
        } else if (textMsg.startsWith(strCalibrationCancelledTemplate)) {//校准取消
            Log.e(TAG, "calibration cancelled")
            // Same pattern as completion, with 2 marking a cancelled run.
            stopCalibration()
            if (sensorCalibrationData.calFinishedFlag != 2) {
                sensorCalibrationData.calFinishedFlag = 2
                notifyUICalibrationChanged()
            }
        } else if (textMsg.startsWith(strCalibrationFailedTemplate)) {//校准失败
            Log.e(TAG, "calibration failed")
            // Same pattern again, with 3 marking a failed run. Value 0 is set only when a new
            // calibration starts.
            stopCalibration()
            if (sensorCalibrationData.calFinishedFlag != 3) {
                sensorCalibrationData.calFinishedFlag = 3
                notifyUICalibrationChanged()
            }
        }
    }

    /**
     * Clears the four mode flags but leaves the side flags, `calPercent` and `calFinishedFlag` as
     * they are. It posts no event, so a caller that needs the UI updated must call
     * `notifyUICalibrationChanged` afterward.
     */
    fun stopCalibration(){
        sensorCalibrationData.magCalInProgress = false
        sensorCalibrationData.gyroCalInProgress = false
        sensorCalibrationData.accelCalInProgress = false
        sensorCalibrationData.airSpeedCalInProgress = false
    }

    /**
     * Posts the single shared `sensorCalibrationData` instance on the process-wide default bus.
     * Every event carries the same reference, which later parsing keeps mutating.
     */
    fun notifyUICalibrationChanged(){
        EventBus.getDefault().post(sensorCalibrationData)
    }

}
