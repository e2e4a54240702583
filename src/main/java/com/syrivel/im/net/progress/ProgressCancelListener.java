/*
 * Callback for a cancelled progress dialog; StringProgressSubscriber answers it by unsubscribing.
 */
package com.syrivel.im.net.progress;

/**
 * 回调
 */
public interface ProgressCancelListener {
    void onCancelProgress();
}
