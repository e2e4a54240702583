/*
 * A Serializable holder. The balance and fee fields are strings, the minimum and maximum limits
 * are doubles, and surplusTxDayNum is an int.
 */
package com.syrivel.im.entity;

import java.io.Serializable;
import java.util.List;

public class CashEntity implements Serializable {
    public String balance;
    public double txMinPrice;
    public double txMaxPrice;
    public boolean txOpen;
    public String hintMessage;
    public String txFee;
    public String txPassageFee;
    public String txMessage;
    public int surplusTxDayNum;
}
