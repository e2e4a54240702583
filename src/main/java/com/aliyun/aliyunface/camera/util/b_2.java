package com.aliyun.aliyunface.camera.util;

import android.content.res.Resources;

/**
 * 应用工具类的另一个写法：v/D 同 com.aliyun.aliyunface.camera.h.b_2，另有 n(dp) 转像素。
 */
public class b_2 {

    /**
     * 拼音首字母，见 com.aliyun.aliyunface.camera.h.b_2#v
     */
    public static String v(String name) {
        return com.aliyun.aliyunface.camera.h.b_2.v(name);
    }

    /**
     * 索引字母，见 com.aliyun.aliyunface.camera.h.b_2#D
     */
    public static String D(String name) {
        return com.aliyun.aliyunface.camera.h.b_2.D(name);
    }

    /**
     * dp 转 px（四舍五入）
     */
    public static int n(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5F);
    }
}
