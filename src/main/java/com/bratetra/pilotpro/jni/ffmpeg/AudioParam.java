/*
 * Immutable carrier of four ints, fixed in the constructor and read back through getters. Nothing
 * is checked here, so zero or negative settings pass through unchanged, and their meaning is left
 * to the AudioFormat constants and to the code that reads them.
 */
package com.bratetra.pilotpro.jni.ffmpeg;

/**
 * Audio capture settings handed to MicPusher: sample rate in Hz, AudioFormat channel config and
 * encoding, and the input sample count.
 */
public class AudioParam {
    private final int sampleRate;
    private final int channelConfig;
    private final int audioFormat;
    private final int inputSamples;

    public AudioParam(int sampleRate, int channelConfig, int audioFormat, int inputSamples) {
        this.sampleRate = sampleRate;
        this.channelConfig = channelConfig;
        this.audioFormat = audioFormat;
        this.inputSamples = inputSamples;
    }

    public int getSampleRate() {
        return sampleRate;
    }

    public int getChannelConfig() {
        return channelConfig;
    }

    public int getAudioFormat() {
        return audioFormat;
    }

    public int getInputSamples() {
        return inputSamples;
    }
}
