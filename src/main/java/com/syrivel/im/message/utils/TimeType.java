/*
 * Age categories that decide which chat time label format is used.
 */
package com.syrivel.im.message.utils;

public enum TimeType {
    Five,//5分钟
    ZuoTian,//昨天
    Xingqi,
    DaYUYiXingQi;

}
