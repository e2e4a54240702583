/*
 * Lists which payment routes are open, with the balance and the user's bank cards, and numbers the
 * routes with int constants.
 */
package com.syrivel.im.entity;

import java.util.List;

public class PayListEntity {
    /**
     * The constants are 1, 2, 4, 5 and 6. No route is numbered 3.
     */
    public final static int PAY_TYPE_BALANCE = 1;
    public final static int PAY_TYPE_BANK = 2;
    public final static int PAY_TYPE_ALI = 4;
    public final static int PAY_TYPE_SAND = 5;
    public final static int PAY_TYPE_SAND_SDK = 6;
    /**
     * balance : 546762.500
     * aliPayH5 : false
     * bankPay : true
     * sdkPay : true
     * sdYPay:true
     */
    public String balance;
    /**
     * Each flag switches one route on or off, and several can be true at once.
     */
    public boolean aliPayH5;
    public boolean bankPay;
    public boolean sdkPay;
    public boolean sdYPay;//杉德云闪付支付
    /**
     * The elements are BankEntity objects.
     */
    public List<BankEntity> bankList;


}
