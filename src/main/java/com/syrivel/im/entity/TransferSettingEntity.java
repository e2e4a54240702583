/*
 * Holds the transfer limits and a timeout as numbers.
 */
package com.syrivel.im.entity;

public class TransferSettingEntity {


    /**
     * transferMinPrice : 0.01
     * transferMaxPrice : 18
     * transferTimeOut : 1
     */

    public double transferMinPrice;
    /**
     * A double minimum against an int maximum, so only the lower bound can be fractional.
     */
    public int transferMaxPrice;
    public int transferTimeOut;
}
