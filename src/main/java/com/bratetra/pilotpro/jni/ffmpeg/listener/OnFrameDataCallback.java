/*
 * Callback that receives video and audio frame bytes and each stream's codec parameters, and is
 * asked for an input sample count.
 */
package com.bratetra.pilotpro.jni.ffmpeg.listener;

public interface OnFrameDataCallback {
    void onVideoFrame(byte[] data, int size);

    void onAudioFrame(byte[] data);

    void onVideoCodecInfo(int vWidth, int vHeight, int fps, int codecId);

    void onAudioCodecInfo(int sampleRate, int channels);

    int getInputSamples();
}
