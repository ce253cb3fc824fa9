/*
 * Hosts a full-size SurfaceView at child index 0 and plays a video stream onto it through an
 * IjkMediaPlayer, muted and set up for low latency. load() tears down any previous player, builds
 * a new one with createPlayer(), attaches the surface holder, sets the source and prepares it
 * asynchronously; the prepared callback then starts playback. The surface callback re-attaches the
 * display when the surface changes, so the player and the surface can come up in either order.
 * Touches are routed by detectionStatus: in VIDEO_DETECT mode a tap is hit-tested against the
 * boxes last passed to setDetectionArea().
 */
package com.bratetra.pilotpro.ui.widget

import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.util.AttributeSet
import android.util.Log
import android.view.Gravity
import android.view.MotionEvent
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.widget.FrameLayout

import com.bratetra.pilotpro.model.ObjectDetectionBean

import java.io.IOException

import tv.danmaku.ijk.media.player.IMediaPlayer
import tv.danmaku.ijk.media.player.IjkMediaPlayer

class VideoPlayerLayout : FrameLayout {
    var TAG = VideoPlayerLayout::class.java.name
    var mContext: Context? = null
    var mMediaPlayer: IMediaPlayer? = null
    var mSurfaceView: SurfaceView? = null
    val detectionAreaList = ArrayList<ObjectDetectionBean>()
    /**
     * Plain string mode compared against the companion constants; with the default VIDEO_PLAY,
     * touches are only logged.
     */
    var detectionStatus = VIDEO_PLAY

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

    /**
     * Every constructor goes through here, so the surface exists however the view is created.
     */
    fun init(context: Context) {
        mContext = context
        createSurfaceView()
    }

    fun createSurfaceView() {
        mSurfaceView = SurfaceView(mContext)
        mSurfaceView?.holder?.addCallback(object : SurfaceHolder.Callback {
            override fun surfaceCreated(holder: SurfaceHolder) {
                // Clear the surface to black until the first frame arrives.
                val canvas = holder.lockCanvas()
                canvas.drawColor(Color.BLACK)
                holder.unlockCanvasAndPost(canvas)
            }

            override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
                // Re-binds the display each time the surface is created or resized, so a player
                // loaded earlier draws onto the current surface; before the first load() there is
                // no player and nothing happens.
                if (mMediaPlayer != null) {
                    mMediaPlayer!!.setDisplay(holder)
                }
            }

            override fun surfaceDestroyed(holder: SurfaceHolder) {}
        })
        val params = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT, Gravity.CENTER
        )
        // Index 0 puts the video beneath any other children of this layout, so views added later
        // draw over it.
        addView(mSurfaceView, 0, params)
    }

    /**
     * Builds a fresh player; all options are set here, before load() supplies a data source.
     */
    fun createPlayer(): IMediaPlayer {
        val player = IjkMediaPlayer()
        // Options tuned for low-latency live streams, muted playback.
        player.setOption(
            IjkMediaPlayer.OPT_CATEGORY_PLAYER,
            "opensles",
            1
        )
        player.setOption(
            IjkMediaPlayer.OPT_CATEGORY_PLAYER,
            "overlay-format",
            IjkMediaPlayer.SDL_FCC_RV32.toLong()
        )
        player.setOption(
            IjkMediaPlayer.OPT_CATEGORY_PLAYER,
            "framedrop",
            30
        )
        player.setOption(
            IjkMediaPlayer.OPT_CATEGORY_PLAYER,
            "start-on-prepared",
            0
        )
        player.setOption(
            IjkMediaPlayer.OPT_CATEGORY_PLAYER,
            "http-detect-range-support",
            1
        )
        player.setOption(
            IjkMediaPlayer.OPT_CATEGORY_CODEC,
            "skip_loop_filter",
            48
        )
        player.setOption(
            IjkMediaPlayer.OPT_CATEGORY_CODEC,
            "min-frames",
            3
        )
        player.setOption(
            IjkMediaPlayer.OPT_CATEGORY_PLAYER,
            "enable-accurate-seek",
            1
        )
        // Playback is always muted.
        player.setVolume(0f, 0f)
        player.setOption(
            IjkMediaPlayer.OPT_CATEGORY_PLAYER,
            "packet-buffering",
            0
        )
        player.setOption(
            IjkMediaPlayer.OPT_CATEGORY_FORMAT,
            "fflags",
            "nobuffer"
        )
        player.setOption(
            IjkMediaPlayer.OPT_CATEGORY_FORMAT,
            "flush_packets",
            1
        )
        player.setOption(
            IjkMediaPlayer.OPT_CATEGORY_PLAYER,
            "infbuf",
            1
        )
        player.setOption(
            IjkMediaPlayer.OPT_CATEGORY_FORMAT,
            "max-buffer-size",
            1024
        )
        // 1024L * 10 gives a probe size of 10240 (bytes in FFmpeg's format options), kept small
        // together with analyzeduration so stream probing ends quickly.
        player.setOption(
            IjkMediaPlayer.OPT_CATEGORY_FORMAT,
            "probsize",
            1024L * 10
        )
        player.setOption(
            IjkMediaPlayer.OPT_CATEGORY_FORMAT,
            "analyzeduration",
            100
        )
        player.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "opensles", 0)
        // The mediacodec options here are all 0, so decoding stays in software.
        player.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec", 0)
        player.setOption(
            IjkMediaPlayer.OPT_CATEGORY_PLAYER,
            "mediacodec-auto-rotate",
            0
        )
        player.setOption(
            IjkMediaPlayer.OPT_CATEGORY_PLAYER,
            "mediacodec-handle-resolution-change",
            0
        )
        player.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec-hevc", 0)
        // Asks RTSP sources to carry media over TCP.
        player.setOption(
            IjkMediaPlayer.OPT_CATEGORY_FORMAT,
            "rtsp_flags",
            "prefer_tcp"
        )
        return player
    }

    /**
     * Order matters: display, then source, then prepareAsync. If setDataSource throws, the
     * IOException reaches the caller, but the new player is already stored in mMediaPlayer, so
     * release() can still free it.
     */
    @Throws(IOException::class)
    fun load(path: String) {
        if (mMediaPlayer != null) {
            mMediaPlayer!!.stop()
            mMediaPlayer!!.release()
        }
        mMediaPlayer = createPlayer()
        mMediaPlayer?.apply {
            // Inside apply, this is the new player, so its listeners are attached before
            // preparation begins.
            setListener(this)
        }
        mMediaPlayer?.setDisplay(mSurfaceView?.holder)
        mMediaPlayer?.setDataSource(mContext, Uri.parse(path))
        mMediaPlayer?.prepareAsync()
    }

    private fun setListener(mediaPlayer: IMediaPlayer) {
        mediaPlayer.apply {
            setOnPreparedListener {
                // Reads the field rather than the callback's argument: if release() has cleared
                // it, nothing starts; otherwise the player held at that moment starts.
                mMediaPlayer?.run {
                    start()
                }
            }
            setOnVideoSizeChangedListener { _, _, _, _, _ ->
            }
        }
    }

    /**
     * Resets and frees the player, then clears the field, so later pause/stop/reset calls do
     * nothing and the next load() does not stop a freed player.
     */
    fun release() {
        mMediaPlayer?.run {
            reset()
            release()
            mMediaPlayer = null
        }
    }

    /**
     * Like stop() and reset(), acts only when a player exists and keeps the field set.
     */
    fun pause() {
        mMediaPlayer?.pause()
    }

    fun stop() {
        mMediaPlayer?.stop()
    }

    fun reset() {
        mMediaPlayer?.reset()
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Touch coordinates are local to this view, truncated to whole pixels.
        val x = event?.x?.toInt()
        val y = event?.y?.toInt()
        if (event?.action == MotionEvent.ACTION_DOWN) {
            Log.e(TAG, "onTouchEvent: ACTION_DOWN x=${x}, y=${y}.")
            when (detectionStatus) {
                VIDEO_DETECT -> {
                    if (x != null && y != null) {
                        onDetectionClick(x, y)
                    }
                }
                VIDEO_FOLLOW -> {
                }
            }
        }
        // The result of the default FrameLayout handling is returned whatever the mode.
        return super.onTouchEvent(event)
    }

    fun setDetectionArea(data: List<ObjectDetectionBean>) {
        // Replaces the previous boxes; the entries are copied into this view's own list, so the
        // caller can later change its list without affecting hit-testing.
        this.detectionAreaList.clear()
        this.detectionAreaList.addAll(data)
    }

    /** Returns the track id of the first detection area containing (x, y), or -1. */
    fun onDetectionClick(x: Int, y: Int): Int {
        // Bounds are inclusive on every edge, and the first box in list order wins where boxes
        // overlap. Example: a box with x1=10, x2=50, y1=20, y2=60 matches a tap at (50, 20), but a
        // tap at (51, 20) misses it and yields -1 when no other box matches.
        detectionAreaList.forEach {
            val x1 = it.x1
            val x2 = it.x2
            val y1 = it.y1
            val y2 = it.y2
            if (x1 <= x && x <= x2 && y1 <= y && y <= y2) {
                return it.track_id
            }
        }
        return -1
    }

    fun onFollowClick(x: Int, y: Int) {
    }

    /**
     * String values assigned to detectionStatus.
     */
    companion object {
        val VIDEO_PLAY = "VIDEO_PLAY"
        val VIDEO_DETECT = "VIDEO_DETECT"
        val VIDEO_FOLLOW = "VIDEO_FOLLOW"
    }
}
