/*
 * Plays one raw audio resource at a time through a single shared MediaPlayer; both methods
 * synchronize on the object so a start cannot interleave with a release.
 */
package com.bratetra.pilotpro.utils

import android.content.Context
import android.media.MediaPlayer

object MediaUtils {
    private var mMediaPlayer: MediaPlayer? = null

    @Synchronized
    fun mp3MediaPlay(context: Context, resId: Int) {
        stopPlay()
        // create returns null if the resource cannot be prepared, and the ?. calls below then do
        // nothing.
        mMediaPlayer = MediaPlayer.create(context, resId)
        mMediaPlayer?.isLooping = false
        mMediaPlayer?.start()
    }

    /**
     * 停止音乐工具
     */
    @Synchronized
    fun stopPlay() {
        if (mMediaPlayer != null) {
            mMediaPlayer?.stop()
            mMediaPlayer?.release()
            mMediaPlayer = null
        }
    }


}
