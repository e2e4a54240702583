/*
 * Static shortcut returning AppContent.getInstance() unchanged, with nothing added.
 */
package com.syrivel.im.utils;

import com.syrivel.im.AppContent;

/**
 * 获取用户信息和服务器地址：与 AppContent 的实例是同一个
 */
public class HuoQuDiZhi {
    public static AppContent getInstance() {
        return AppContent.getInstance();
    }
}
