/*
 * Stand-in for ExoPlayer 2.11 (com.google.android.exoplayer:exoplayer-core)
 * AdaptiveTrackSelection: only its Factory is made, and the MediaPlayer stand-in does not use it.
 */
package com.google.android.exoplayer2.trackselection;

public class AdaptiveTrackSelection {

    public static final class Factory {
        public Factory() {
        }
    }
}
