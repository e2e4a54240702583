/*
 * Stand-in for ExoPlayer 2.11 (com.google.android.exoplayer:exoplayer-core)
 * DefaultDataSourceFactory: keeps the user agent that the player sends when it opens http URIs.
 */
package com.google.android.exoplayer2.upstream;

import android.content.Context;

public class DefaultDataSourceFactory {

    public final String userAgent;

    public DefaultDataSourceFactory(Context context, String userAgent, TransferListener listener) {
        this.userAgent = userAgent;
    }
}
