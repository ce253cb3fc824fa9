/*
 * Stand-in for the app's FFmpeg JNI microphone pusher (com.bratetra.pilotpro.jni.ffmpeg
 * .MicPusher): the real class records the microphone and pushes the audio through a native
 * FFmpeg library that the JVM host cannot load. The app only constructs it
 * (FlightActivity.initMicPusherParam); this stand-in keeps what it is given.
 */
package com.bratetra.pilotpro.jni.ffmpeg;

import android.content.Context;

public class MicPusher {
    private final Context context;
    private final AudioParam audioParam;

    public MicPusher(Context context, AudioParam audioParam) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.audioParam = audioParam;
    }
}
