/*
 * Stand-in for ExoPlayer 2.11 (com.google.android.exoplayer:exoplayer-core) DefaultTrackSelector:
 * passed to ExoPlayerFactory; MediaPlayer picks the tracks itself, so it holds nothing.
 */
package com.google.android.exoplayer2.trackselection;

public class DefaultTrackSelector {

    public DefaultTrackSelector(AdaptiveTrackSelection.Factory trackSelectionFactory) {
    }
}
