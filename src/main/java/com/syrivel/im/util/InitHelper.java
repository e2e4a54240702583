/*
 * Keeps one InitCallback in a static field: init stores it, replacing any earlier one, and
 * getCallback returns it, or null before init runs.
 */
package com.syrivel.im.util;

/**
 * 第三方 SDK 初始化时的回调入口。init 保存回调，供之后的初始化步骤取用
 */
public class InitHelper {

    private static InitCallback callback;

    public static void init(InitCallback initCallback) {
        callback = initCallback;
    }

    public static InitCallback getCallback() {
        return callback;
    }

    public interface InitCallback {
    }
}
