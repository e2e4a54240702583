/*
 * Static state shared across the OCR screens. pendingTag starts as an empty string, while both
 * error fields start as null.
 */
package com.aliyun.aliyunface.ui;

/**
 * 共享的静态状态
 */
public class OcrStateHolder {

    public static String pendingTag = "";

    public static String lastErrorCode;
    public static String lastErrorMessage;
}
