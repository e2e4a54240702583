package com.syrivel.im.callback;

/**
 * 语音
 */
public interface YuYinCallBack {
}
