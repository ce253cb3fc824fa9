/*
 * Stand-in for ijkplayer (tv.danmaku.ijk.media.player), a native FFmpeg-based video renderer that
 * the JVM host cannot load. Only VideoPlayerLayout uses it (a widget that no code or layout uses);
 * this interface holds the members that widget calls. See IjkMediaPlayer.
 */
package tv.danmaku.ijk.media.player;

import android.content.Context;
import android.net.Uri;
import android.view.SurfaceHolder;

import java.io.IOException;

public interface IMediaPlayer {
    void setDisplay(SurfaceHolder sh);

    void setDataSource(Context context, Uri uri) throws IOException;

    void prepareAsync() throws IllegalStateException;

    void start() throws IllegalStateException;

    void pause() throws IllegalStateException;

    void stop() throws IllegalStateException;

    void reset();

    void release();

    void setOnPreparedListener(OnPreparedListener listener);

    void setOnVideoSizeChangedListener(OnVideoSizeChangedListener listener);

    interface OnPreparedListener {
        void onPrepared(IMediaPlayer mp);
    }

    interface OnVideoSizeChangedListener {
        void onVideoSizeChanged(IMediaPlayer mp, int width, int height, int sarNum, int sarDen);
    }
}
