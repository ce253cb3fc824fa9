/*
 * Single-method callback that receives an error described by a message string.
 */
package com.bratetra.pilotpro.jni.ffmpeg.listener;

public interface LiveStateChangeListener {
    void onError(String msg);
}
