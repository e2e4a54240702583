/*
 * Distinct integer codes, 0 to 2, for normal, selected and wrong point states.
 */
package com.syrivel.im.shoushimima.common;

public class Constants {
    public static final int POINT_STATE_NORMAL = 0;        // 初始状态
    public static final int POINT_STATE_SELECTED = 1;
    public static final int POINT_STATE_WRONG = 2;
}
