package com.syrivel.im.util;

import android.media.MediaPlayer;

/**
 * Passes the captured completion listener to AppUtils.access$9900 on error. Returning false also
 * lets MediaPlayer call its own completion listener.
 */
public final class CompletionErrorAdapter implements MediaPlayer.OnErrorListener {
    public final MediaPlayer.OnCompletionListener completionListener;

    public CompletionErrorAdapter(MediaPlayer.OnCompletionListener onCompletionListener) {
        this.completionListener = onCompletionListener;
    }

    @Override
    public final boolean onError(MediaPlayer mediaPlayer, int i, int i2) {
        AppUtils.access$9900(this.completionListener, mediaPlayer, i, i2);
        return false;
    }
}
