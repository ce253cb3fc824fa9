/*
 * Stand-in for the app's FFmpeg JNI player (com.bratetra.pilotpro.jni.ffmpeg.VideoPlayer): the
 * real class decodes a stream or file with a native FFmpeg library, which the JVM host cannot
 * load, and renders it into a Surface. As a renderer stand-in it decodes nothing: play (run by
 * FFVideoPlayerLayout on its own thread) holds the surface until videoRelease is called or the
 * thread is interrupted, as the native call blocks for the whole playback.
 */
package com.bratetra.pilotpro.jni.ffmpeg;

import android.util.Log;
import android.view.Surface;

public class VideoPlayer {
    private static final String TAG = "VideoPlayer";
    private final Object lock = new Object();
    /** Counts plays and releases; a play runs while it is the latest event. */
    private long generation;

    public void play(String path, Surface surface) {
        if (path == null || surface == null) throw new IllegalArgumentException("path and surface are required");
        synchronized (lock) {
            long mine = ++generation;
            lock.notifyAll();
            Log.i(TAG, "play started: " + path);
            try {
                while (generation == mine) lock.wait();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            Log.i(TAG, "play ended: " + path);
        }
    }

    public void videoRelease() {
        synchronized (lock) {
            generation++;
            lock.notifyAll();
        }
    }
}
