/*
 * Stand-in for ExoPlayer 2.11 (com.google.android.exoplayer:exoplayer-core) ExoPlayerFactory:
 * makes the MediaPlayer-backed SimpleExoPlayer stand-in. The track selector plays no part.
 */
package com.google.android.exoplayer2;

import android.content.Context;

import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

public final class ExoPlayerFactory {

    private ExoPlayerFactory() {
    }

    public static SimpleExoPlayer newSimpleInstance(Context context, DefaultTrackSelector trackSelector) {
        return new SimpleExoPlayer(context);
    }
}
