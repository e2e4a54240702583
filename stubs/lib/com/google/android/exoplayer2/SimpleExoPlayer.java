/*
 * Stand-in for ExoPlayer 2.11 (com.google.android.exoplayer:exoplayer-core) SimpleExoPlayer, on
 * android.media.MediaPlayer: prepare() opens the source's URI (sending its user agent for http),
 * playback runs while playWhenReady is true, video goes to the surface a PlayerView gives it.
 */
package com.google.android.exoplayer2;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.Log;
import android.view.SurfaceHolder;

import com.google.android.exoplayer2.source.ProgressiveMediaSource;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Plays through android.media.MediaPlayer rather than ExoPlayer's own renderers, and it has no
 * event listeners. A playback error is only logged and then swallowed by the onErrorListener,
 * whereas ExoPlayer reports it to its listeners through onPlayerError.
 */
public class SimpleExoPlayer {

    private final Context context;
    private final MediaPlayer mediaPlayer = new MediaPlayer();
    private boolean playWhenReady;
    private boolean prepared;
    private boolean released;
    private SurfaceHolder surfaceHolder;

    private final SurfaceHolder.Callback surfaceCallback = new SurfaceHolder.Callback() {
        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            if (!released) {
                mediaPlayer.setDisplay(holder);
            }
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            if (!released) {
                mediaPlayer.setDisplay(null);
            }
        }
    };

    SimpleExoPlayer(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        mediaPlayer.setOnPreparedListener(mp -> {
            prepared = true;
            if (playWhenReady) {
                mp.start();
            }
        });
        mediaPlayer.setOnErrorListener((mp, what, extra) -> {
            Log.w("SimpleExoPlayer", "playback error " + what + "/" + extra);
            return true;
        });
    }

    /**
     * Accepts only ProgressiveMediaSource, where ExoPlayer takes any MediaSource; a source that
     * cannot be opened is only logged here and reaches no listener.
     */
    public void prepare(ProgressiveMediaSource mediaSource) {
        Map<String, String> headers = new HashMap<>();
        if (mediaSource.userAgent != null) {
            headers.put("User-Agent", mediaSource.userAgent);
        }
        try {
            mediaPlayer.reset();
            prepared = false;
            mediaPlayer.setDataSource(context, mediaSource.uri, headers);
            if (surfaceHolder != null && surfaceHolder.getSurface() != null && surfaceHolder.getSurface().isValid()) {
                mediaPlayer.setDisplay(surfaceHolder);
            }
            mediaPlayer.prepareAsync();
        } catch (IOException | IllegalStateException e) {
            Log.w("SimpleExoPlayer", "cannot open " + mediaSource.uri, e);
        }
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        this.playWhenReady = playWhenReady;
        if (!prepared || released) {
            return;
        }
        if (playWhenReady) {
            mediaPlayer.start();
        } else if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    public void setVideoSurfaceHolder(SurfaceHolder holder) {
        if (surfaceHolder != null) {
            surfaceHolder.removeCallback(surfaceCallback);
        }
        surfaceHolder = holder;
        if (holder != null) {
            holder.addCallback(surfaceCallback);
            if (holder.getSurface() != null && holder.getSurface().isValid()) {
                mediaPlayer.setDisplay(holder);
            }
        }
    }

    public void release() {
        if (released) {
            return;
        }
        released = true;
        if (surfaceHolder != null) {
            surfaceHolder.removeCallback(surfaceCallback);
        }
        mediaPlayer.release();
    }
}
