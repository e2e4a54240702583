/*
 * Singleton error listener with the same behavior as PlayerErrorNotifier: it resets
 * AppUtils.voicePlayer and returns false, so completion handling still runs.
 */
package com.syrivel.im.util;

import android.media.MediaPlayer;

public final class PlayerErrorReporter implements MediaPlayer.OnErrorListener {
    public static final PlayerErrorReporter INSTANCE = new PlayerErrorReporter();

    private PlayerErrorReporter() {
    }

    @Override
    public final boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        AppUtils.voicePlayer.reset();
        return false;
    }
}
