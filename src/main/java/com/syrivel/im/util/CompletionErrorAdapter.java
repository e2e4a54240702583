package com.syrivel.im.util;

import android.media.MediaPlayer;

/**
 * Resets the shared player and passes it to the captured completion listener on error. Returning false also
 * lets MediaPlayer call its own completion listener.
 */
public final class CompletionErrorAdapter implements MediaPlayer.OnErrorListener {
    public final MediaPlayer.OnCompletionListener completionListener;

    public CompletionErrorAdapter(MediaPlayer.OnCompletionListener onCompletionListener) {
        this.completionListener = onCompletionListener;
    }

    @Override
    public final boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        AppUtils.voicePlayer.reset();
        this.completionListener.onCompletion(AppUtils.voicePlayer);
        return false;
    }
}
