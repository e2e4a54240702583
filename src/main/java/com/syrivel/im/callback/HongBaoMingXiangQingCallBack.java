/*
 * Declares no methods, so implementers take on no obligations through it.
 */
package com.syrivel.im.callback;

public interface HongBaoMingXiangQingCallBack {}
