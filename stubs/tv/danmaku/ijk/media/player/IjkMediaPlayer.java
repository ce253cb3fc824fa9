/*
 * Stand-in for ijkplayer's IjkMediaPlayer (tv.danmaku.ijk.media.player): the real one decodes
 * streams with native FFmpeg libraries that the JVM host cannot load, so this is a renderer
 * stand-in that lets the calling code run. It keeps the options it is given, follows the media
 * player state rules (one source, set before prepareAsync; prepared before start; nothing after
 * release: a wrong order throws IllegalStateException; pause and stop in other states do
 * nothing), and reports "prepared" on the main thread once a source is set. It decodes and draws
 * nothing, so no video size is ever reported.
 */
package tv.danmaku.ijk.media.player;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceHolder;

import java.util.HashMap;
import java.util.Map;

public class IjkMediaPlayer implements IMediaPlayer {
    public static final int OPT_CATEGORY_FORMAT = 1;
    public static final int OPT_CATEGORY_CODEC = 2;
    public static final int OPT_CATEGORY_PLAYER = 4;
    /** FourCC of the 32-bit RGBX overlay format ('R','V','3','2'). */
    public static final int SDL_FCC_RV32 = 0x32335652;

    private enum State { IDLE, INITIALIZED, PREPARING, PREPARED, STARTED, PAUSED, STOPPED, END }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Map<String, Object> options = new HashMap<>();
    private State state = State.IDLE;
    private SurfaceHolder display;
    private Uri dataSource;
    private float leftVolume = 1f, rightVolume = 1f;
    private OnPreparedListener onPreparedListener;
    private OnVideoSizeChangedListener onVideoSizeChangedListener;

    public void setOption(int category, String name, long value) {
        options.put(category + ":" + name, value);
    }

    public void setOption(int category, String name, String value) {
        options.put(category + ":" + name, value);
    }

    public void setVolume(float leftVolume, float rightVolume) {
        this.leftVolume = leftVolume;
        this.rightVolume = rightVolume;
    }

    @Override
    public void setDisplay(SurfaceHolder sh) {
        display = sh;
    }

    @Override
    public void setDataSource(Context context, Uri uri) {
        require(state == State.IDLE, "setDataSource");
        if (uri == null) throw new IllegalArgumentException("uri is null");
        dataSource = uri;
        state = State.INITIALIZED;
    }

    @Override
    public void prepareAsync() {
        require(state == State.INITIALIZED || state == State.STOPPED, "prepareAsync");
        state = State.PREPARING;
        mainHandler.post(() -> {
            if (state != State.PREPARING) return;
            state = State.PREPARED;
            if (onPreparedListener != null) onPreparedListener.onPrepared(this);
        });
    }

    @Override
    public void start() {
        require(state == State.PREPARED || state == State.STARTED || state == State.PAUSED, "start");
        state = State.STARTED;
    }

    @Override
    public void pause() {
        require(state != State.END, "pause");
        if (state == State.STARTED) state = State.PAUSED;
    }

    @Override
    public void stop() {
        require(state != State.END, "stop");
        if (state != State.IDLE && state != State.INITIALIZED) state = State.STOPPED;
    }

    @Override
    public void reset() {
        if (state == State.END) return;
        dataSource = null;
        state = State.IDLE;
    }

    @Override
    public void release() {
        mainHandler.removeCallbacksAndMessages(null);
        display = null;
        dataSource = null;
        onPreparedListener = null;
        onVideoSizeChangedListener = null;
        state = State.END;
    }

    @Override
    public void setOnPreparedListener(OnPreparedListener listener) {
        onPreparedListener = listener;
    }

    @Override
    public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener listener) {
        onVideoSizeChangedListener = listener;
    }

    private void require(boolean allowed, String call) {
        if (!allowed) throw new IllegalStateException(call + " called in state " + state);
    }
}
