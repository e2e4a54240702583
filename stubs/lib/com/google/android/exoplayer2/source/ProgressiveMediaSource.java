/*
 * Stand-in for ExoPlayer 2.11 (com.google.android.exoplayer:exoplayer-core)
 * ProgressiveMediaSource: a media URI plus the user agent to open it with.
 */
package com.google.android.exoplayer2.source;

import android.net.Uri;

import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;

/**
 * Holds only the URI and user agent that SimpleExoPlayer's MediaPlayer opens, whereas ExoPlayer's
 * ProgressiveMediaSource loads and extracts the media itself.
 */
public final class ProgressiveMediaSource {

    public final Uri uri;
    public final String userAgent;

    private ProgressiveMediaSource(Uri uri, String userAgent) {
        this.uri = uri;
        this.userAgent = userAgent;
    }

    public static final class Factory {

        private final DefaultDataSourceFactory dataSourceFactory;

        public Factory(DefaultDataSourceFactory dataSourceFactory) {
            this.dataSourceFactory = dataSourceFactory;
        }

        public ProgressiveMediaSource createMediaSource(Uri uri) {
            return new ProgressiveMediaSource(uri, dataSourceFactory.userAgent);
        }
    }
}
