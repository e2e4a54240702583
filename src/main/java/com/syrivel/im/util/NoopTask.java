/*
 * Runnable whose run method does nothing, for places that need an empty task.
 */
package com.syrivel.im.util;

class NoopTask implements Runnable {
    NoopTask() {
    }

    @Override
    public void run() {
    }
}
