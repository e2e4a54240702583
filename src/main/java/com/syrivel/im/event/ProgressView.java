/*
 * Has no fields, and the int passed to its constructor is not kept.
 */
package com.syrivel.im.event;

public class ProgressView {
    public ProgressView(int progress) {
    }
}
