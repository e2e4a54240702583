/*
 * A single no-argument callback, onComplete, that returns nothing.
 */
package com.syrivel.im.view;

public interface SimpleView {
    void onComplete();
}
