/*
 * Holds the red packet limits: price bounds, a count limit and a daily group limit, with
 * groupSendRed typed Object.
 */
package com.syrivel.im.entity;

public class RedSettingEntity {


    /**
     * maxRedPrice : 3000
     * minRedPrice : 0.1
     * maxRedNum : 0
     * groupSingleDayLimit : 0
     * groupSendRed : null
     */

    public int maxRedPrice;
    /**
     * A double minimum against an int maximum, so fractional amounts are allowed only at the low
     * end.
     */
    public double minRedPrice;
    public int maxRedNum;
    public int groupSingleDayLimit;
    public Object groupSendRed;
}
