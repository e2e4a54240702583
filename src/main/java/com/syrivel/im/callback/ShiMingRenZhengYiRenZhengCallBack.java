/*
 * Declares no methods, so implementing it imposes no obligations.
 */
package com.syrivel.im.callback;

public interface ShiMingRenZhengYiRenZhengCallBack {
}
