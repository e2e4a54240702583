/*
 * A single callback, onAction, that takes no arguments and returns nothing.
 */
package com.syrivel.im.view;

public interface ActionView {
    void onAction();
}
