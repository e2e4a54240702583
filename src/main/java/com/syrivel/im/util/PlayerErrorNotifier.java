/*
 * Singleton error listener that resets AppUtils.voicePlayer after any playback error; returning
 * false makes MediaPlayer call its completion listener next.
 */
package com.syrivel.im.util;

import android.media.MediaPlayer;

public final class PlayerErrorNotifier implements MediaPlayer.OnErrorListener {
    public static final PlayerErrorNotifier INSTANCE = new PlayerErrorNotifier();

    private PlayerErrorNotifier() {
    }

    @Override
    public final boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        AppUtils.voicePlayer.reset();
        return false;
    }
}
