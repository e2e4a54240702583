/*
 * Declares nothing, so implementing it requires no method bodies.
 */
package com.syrivel.im.callback;

public interface TiXianMingXiXiangQingACaLLBack {
}
