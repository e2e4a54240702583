/*
 * A single callback that receives one String through showResult.
 */
package com.syrivel.im.view;

public interface StringResultView {
    void showResult(String data);
}
