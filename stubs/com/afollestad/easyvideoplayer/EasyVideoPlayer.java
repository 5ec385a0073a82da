// Small working replacement for EasyVideoPlayer (the library is not served here):
// shows the video on a surface and plays its source through android.media.MediaPlayer.
package com.afollestad.easyvideoplayer;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;

public class EasyVideoPlayer extends FrameLayout implements SurfaceHolder.Callback {

    private final MediaPlayer mediaPlayer = new MediaPlayer();
    private EasyVideoCallback callback;

    /**
     * This stub adds only a bare SurfaceView, without the play button, seek bar and other controls
     * that the library's player draws.
     */
    public EasyVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        SurfaceView surface = new SurfaceView(context);
        surface.getHolder().addCallback(this);
        addView(surface);
    }

    public void setCallback(EasyVideoCallback callback) {
        this.callback = callback;
    }

    public void setSource(Uri source) {
        callback.onPreparing(this);
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                callback.onPrepared(EasyVideoPlayer.this);
                mp.start();
                callback.onStarted(EasyVideoPlayer.this);
            }
        });
        mediaPlayer.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {
            @Override
            public void onBufferingUpdate(MediaPlayer mp, int percent) {
                callback.onBuffering(percent);
            }
        });
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                callback.onCompletion(EasyVideoPlayer.this);
            }
        });
        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                callback.onError(EasyVideoPlayer.this, new Exception("MediaPlayer error " + what + ", " + extra));
                return true;
            }
        });
        try {
            mediaPlayer.setDataSource(getContext(), source);
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            callback.onError(this, e);
        }
    }

    public void pause() {
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            callback.onPaused(this);
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        mediaPlayer.setDisplay(holder);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        mediaPlayer.setDisplay(null);
    }
}
