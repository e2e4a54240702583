/*
 * Stand-in for ExoPlayer 2.11 (com.google.android.exoplayer:exoplayer-core) TransferListener: the
 * type of DefaultDataSourceFactory's listener argument; no transfer events are sent.
 */
package com.google.android.exoplayer2.upstream;

public interface TransferListener {
}
