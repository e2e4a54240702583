/*
 * Declares no methods, so implementing it adds only a type.
 */
package com.syrivel.im.callback;

public interface YanZhengShouShiMiMaCallBack {
}
