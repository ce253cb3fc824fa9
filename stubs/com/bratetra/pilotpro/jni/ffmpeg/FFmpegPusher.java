/*
 * Stand-in for the app's FFmpeg JNI pusher (com.bratetra.pilotpro.jni.ffmpeg.FFmpegPusher): the
 * real class pushes the video stream to an RTMP server through a native FFmpeg library that the
 * JVM host cannot load. As a stream-device stand-in it sends nothing and connects nowhere: a push
 * (RTMPPushPop, on a pool thread) runs until stopPush (FlightActivity's stop-live dialog), until a
 * newer push replaces it, or until its thread is interrupted.
 */
package com.bratetra.pilotpro.jni.ffmpeg;

import android.util.Log;

public final class FFmpegPusher {
    private static final String TAG = "FFmpegPusher";
    private static final Object LOCK = new Object();
    /** Counts pushes and stops; a push runs while it is the latest event. */
    private static long generation;

    private FFmpegPusher() {
    }

    /** Pushes to url + key; blocks until the push is stopped. */
    public static void pushStream(String url, String key) {
        synchronized (LOCK) {
            long mine = ++generation;
            LOCK.notifyAll();
            Log.i(TAG, "push started: " + url + key);
            try {
                while (generation == mine) LOCK.wait();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            Log.i(TAG, "push ended: " + url + key);
        }
    }

    public static void stopPush() {
        synchronized (LOCK) {
            generation++;
            LOCK.notifyAll();
        }
    }
}
