/*
 * Plays video through a native VideoPlayer into a full-size SurfaceView and draws object-detection
 * boxes onto that surface's holder. Each play call starts a worker thread, which first waits for
 * any earlier thread to end, and surfaceDestroyed releases the player and drops the thread. Once
 * initDetection registers a callback with a DetectionProxy, each result switches the layout to
 * detection mode and becomes the list that taps are hit-tested against. The same result is drawn
 * as boxes and kept in a 128-entry history, which fills in a tracked target's previous box before
 * the target reaches testCallback. A test loop feeds canned data through the same drawing and
 * callback path.
 */
package com.bratetra.pilotpro.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.Rect
import android.util.AttributeSet
import android.util.Log
import android.view.Gravity
import android.view.MotionEvent
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.widget.FrameLayout

import com.bratetra.common.util.GlobalThreadPools
import com.bratetra.pilotpro.jni.ffmpeg.VideoPlayer
import com.bratetra.pilotpro.manager.UavFollowLockManager
import com.bratetra.pilotpro.manager.objectdetection.DetectionProxy
import com.bratetra.pilotpro.manager.objectdetection.interfaces.DetectionCallbacks
import com.bratetra.pilotpro.model.ObjectDetectionBean

import java.util.LinkedList
import java.util.Random

class FFVideoPlayerLayout : FrameLayout {
    private var TAG = FFVideoPlayerLayout::class.java.name
    /**
     * Set only in surfaceCreated, so before then drawDetectionBoundary returns without drawing.
     */
    private var mHolder: SurfaceHolder? = null
    /**
     * Holds the canvas between lockCanvas and unlockCanvasAndPost, both in surfaceCreated and in
     * drawDetectionBoundary.
     */
    private var mCanvas: Canvas? = null
    private var mSurfaceView: SurfaceView? = null
    private var detectionProxy: DetectionProxy? = null

    //播放线程
    private var playThread: Thread? = null
    private var videoPlayer: VideoPlayer? = null
    /**
     * Flipped by setPlayAudio.
     */
    var playAudio = false
    /**
     * True from surfaceCreated until surfaceDestroyed; the test loop draws only while it is true.
     */
    var surfaceCreated = false
    /**
     * Replaced as a whole by setDetectionArea on each result; the hit test scans it in order, so
     * where boxes overlap the first one listed wins.
     */
    private var detectionAreaList: ArrayList<ObjectDetectionBean> = ArrayList()
    /**
     * Holds one of the three companion strings; the first detection result sets VIDEO_DETECT, and
     * the value decides what a tap does.
     */
    var detectionStatus = VIDEO_PLAY
    private var mContext: Context? = null
    /**
     * Result lists with the oldest at the head; peekLast is read before the current list is
     * offered, so it gives the previous result.
     */
    private var dataQueue: LinkedList<List<ObjectDetectionBean>> = LinkedList()

    /**
     * The tapped target's track id, or -1 when no box has been hit.
     */
    var trackId = -1

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        init(context)
    }

    fun init(context: Context) {
        mContext = context
        // detectionProxy is still null here; initDetection registers the result callback.
        getDataAndBuff()
        createSurfaceView()
        videoPlayer = VideoPlayer()
    }

    /**
     * Detection results arrive only after this is called, because it is the first call to
     * getDataAndBuff that has a proxy to register with.
     */
    fun initDetection(proxy: DetectionProxy) {
        detectionProxy = proxy
        getDataAndBuff()
    }

    fun createSurfaceView() {
        mSurfaceView = SurfaceView(mContext)
        val holder = mSurfaceView?.holder
        holder?.addCallback(object : SurfaceHolder.Callback {
            override fun surfaceCreated(holder: SurfaceHolder) {
                surfaceCreated = true
                mHolder = holder
                // Paints the new surface black once, so it shows black until something else draws
                // on it.
                mCanvas = mHolder?.lockCanvas()
                mCanvas?.drawColor(Color.BLACK)
                mHolder?.unlockCanvasAndPost(mCanvas)
            }

            override fun surfaceChanged(
                holder: SurfaceHolder,
                format: Int,
                width: Int,
                height: Int
            ) {
            }

            override fun surfaceDestroyed(holder: SurfaceHolder) {
                surfaceCreated = false
                // Releases and interrupts only if a playback thread exists; clearing it means the
                // next play call starts on the plain path.
                if (playThread != null) {
                    videoPlayer?.videoRelease()
                    playThread?.interrupt()
                    playThread = null
                }
            }
        })
        val layoutParams =
            LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER)
        // Index 0 puts the surface beneath any other children of this layout.
        addView(mSurfaceView, 0, layoutParams)
    }

    /**
     * 地址播放
     */
    fun play(videoPath: String) {
        if (playThread == null) {//停止之后将playThread置空，方便重新开始回放
            playThread = Thread {
                // The surface is read when the thread runs; if the holder has none at that point,
                // the thread ends without playing.
                val surface = mSurfaceView?.holder?.surface
                if (surface != null) {
                    videoPlayer?.play(videoPath, surface)
                }
            }
            playThread?.start()
        } else {
            // The old playback is released and interrupted; the new thread waits for the old one
            // to end before it plays.
            val oldThread = playThread
            videoPlayer?.videoRelease()
            oldThread?.interrupt()
            playThread = Thread {
                try {
                    oldThread?.join()
                } catch (e: InterruptedException) {
                    // If a newer play call interrupts this thread while it waits, this request is
                    // abandoned and the newer thread proceeds.
                    return@Thread
                }
                val surface = mSurfaceView?.holder?.surface
                if (surface != null) {
                    videoPlayer?.play(videoPath, surface)
                }
            }
            playThread?.start()
        }
    }

    fun setPlayAudio() {
        playAudio = !playAudio
    }


    /**
     * Clearing the player makes later videoPlayer?. calls do nothing, then detection is finished.
     */
    fun onDestroy() {
        videoPlayer = null
        finishDetection()
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        val x = event?.x?.toInt()
        val y = event?.y?.toInt()
        if (event?.action == MotionEvent.ACTION_DOWN) {
            Log.e(TAG, "onTouchEvent: ACTION_DOWN x=$x, y=$y.")
            if (detectionStatus == VIDEO_DETECT) {
                // Example: on a 960 by 540 view, a tap at (100, 50) is tested at (200, 100).
                if (x != null && y != null) {
                    // Hit test uses the last list passed to setDetectionArea, in the 1920 by 1080
                    // frame the touch is scaled to; -1 means no box was hit.
                    trackId = onDetectionClick(x * 1920 / width.coerceAtLeast(1), y * 1080 / height.coerceAtLeast(1))
                }
            } else if (detectionStatus == VIDEO_LOCK) {
            }
        }
        return super.onTouchEvent(event)
    }

    /**
     * Both proxy calls do nothing until initDetection has supplied a proxy.
     */
    fun startDetection() {
        detectionProxy?.start()
    }

    fun finishDetection() {
        detectionProxy?.finish()
    }

    private fun getDataAndBuff() {
        //获取识别结果
        detectionProxy?.getDetectionResult(object : DetectionCallbacks.DetectionResultCallback {
            override fun onMessage(data: List<ObjectDetectionBean>) {
                // Results mean detection is on: the boxes become tappable, and a tapped target's
                // box, with its box of the previous result as the old one, goes to the follow
                // callback.
                detectionStatus = VIDEO_DETECT
                setDetectionArea(data)
                // Looks up the tracked target in the result before this one; this runs before this
                // result is offered at the end of the method.
                val previous = dataQueue.peekLast()?.firstOrNull { it.track_id == trackId }
                // A target is forwarded only if it already carries old coordinates or the previous
                // result also had it. On its first appearance with x1o of -1 and no earlier box,
                // it is skipped.
                data.firstOrNull { it.track_id == trackId && (it.x1o != -1 || previous != null) }?.let {
                    // Copies the previous box into the old fields of the bean in this result,
                    // changing the object that is then drawn and stored.
                    if (it.x1o == -1) previous?.let { p -> it.x1o = p.x1; it.y1o = p.y1; it.x2o = p.x2; it.y2o = p.y2 }
                    testCallback?.onDataReturn(it)
                }
                drawDetectionBoundary(data)
                dataQueue.offer(data)
                // At most 128 results are kept; the 129th offer drops the oldest.
                if (dataQueue.size > 128)
                    dataQueue.poll()
            }
        })
    }

    /**
     * 对识别结果框画到画布上
     */
    fun drawDetectionBoundary(item: List<ObjectDetectionBean>) {
        val screenWidth = mSurfaceView?.width ?: 1920
        val screenHeight = mSurfaceView?.height ?: 1080
        val targetWidth = 1920f / screenWidth
        val targetHeight = 1080f / screenHeight
        mCanvas = mHolder?.lockCanvas() ?: return
        // Clears earlier boxes, draws every box, then posts the canvas once.
        mCanvas?.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
        val paint = Paint()
        paint.style = Paint.Style.STROKE
        for (value in item) {
            // Each box gets its own colour from randomColor.
            paint.color = randomColor()
            mCanvas?.drawRect(
                Rect(
                    (value.x1 / targetWidth).toInt(),
                    (value.y1 / targetHeight).toInt(),
                    (value.x2 / targetWidth).toInt(),
                    (value.y2 / targetHeight).toInt()
                ),
                paint
            )
        }
        mHolder?.unlockCanvasAndPost(mCanvas)
    }


    fun randomColor(): Int {
        val rand = Random(System.currentTimeMillis())
        return Color.rgb(rand.nextInt(256), rand.nextInt(256), rand.nextInt(256))
    }

    fun setDetectionArea(data: List<ObjectDetectionBean>) {
        detectionAreaList.clear()
        detectionAreaList.addAll(data)
    }

    /**
     * Bounds are inclusive on all four sides; this returns the track_id of the first box
     * containing the point, or -1 when no box does.
     */
    fun onDetectionClick(x: Int, y: Int): Int {
        for (i in detectionAreaList.indices) {
            val x1 = detectionAreaList[i].x1
            val x2 = detectionAreaList[i].x2
            val y1 = detectionAreaList[i].y1
            val y2 = detectionAreaList[i].y2
            if (x1 <= x && x <= x2 && y1 <= y && y <= y2) {
                return detectionAreaList[i].track_id
            }
        }
        return -1
    }

    fun onLockClick(x: Int, y: Int) {

    }

    companion object {
        /**
         * Compared with ==, which in Kotlin checks string contents.
         */
        val VIDEO_PLAY = "VIDEO_PLAY"
        val VIDEO_DETECT = "VIDEO_DETECT"
        val VIDEO_LOCK = "VIDEO_LOCK"
    }

    //测试方法 use start--------------------------------------------------------------------------------------------------------------
    var testData = ArrayList<ObjectDetectionBean>()

    /**
     * True while the test loop is stopped; test clears it and finish sets it again.
     */
    private var stopFlag = true
    fun addOnTestCallback(callback: TestCallback) {
        testCallback = callback
    }

    /**
     * Cycles through testData at one entry per second, only while the surface exists. The first
     * entry sends nothing to the callback but builds an old box of the same width and height
     * centred on x = 1920. Later entries carry that old box and go to testCallback. Example: x1
     * 100 and x2 300 give a width of 200, so x1o is 1820 and x2o is 2020.
     */
    fun test() {
        testData = UavFollowLockManager.testData()
        val testDataSize = testData.size
        val inputData = ArrayList<ObjectDetectionBean>()
        var count = 0
        stopFlag = false
        GlobalThreadPools.getInstance().execute {
            var x1o = -1
            var y1o = -1
            var x2o = -1
            var y2o = -1
            while (!stopFlag) {
                if (surfaceCreated) {
                    // The same list is reused for each tick, so it holds only the current entry.
                    inputData.clear()
                    val data = testData[count]
                    // Writes into the shared testData bean, so each entry keeps the old box
                    // written on it when the cycle comes round again.
                    data.x1o = x1o
                    data.x2o = x2o
                    data.y1o = y1o
                    data.y2o = y2o
                    inputData.add(data)
                    if (data.x1o != -1) {
                        testCallback?.onDataReturn(data)
                    } else {
                        val width = data.x2 - data.x1
                        x1o = 1920 - width / 2
                        x2o = 1920 + width / 2
                        y1o = data.y1
                        y2o = data.y2
                    }
                    drawDetectionBoundary(inputData)
                    count++
                    if (count == testDataSize) {
                        // Wraps back to the first entry after the last one.
                        count = 0
                    }
                }
                // The loop sleeps even while the surface is absent, so it checks again once a
                // second.
                Thread.sleep(1000)
            }
        }
    }

    var testCallback: TestCallback? = null
    /**
     * A fun interface, so a Kotlin lambda can be passed to addOnTestCallback.
     */
    fun interface TestCallback {
        fun onDataReturn(item: ObjectDetectionBean)
    }

    fun finish() {
        // The loop sees the flag only at the top of an iteration, so it stops after its current
        // one-second sleep.
        stopFlag = true
    }
    //测试方法 use end--------------------------------------------------------------------------------------------------------------
}
