package com.syrivel.im.entity;

/**
 * orderNo stays a String because the sample carries a "VIP" prefix. The sample tradeNo has 28
 * digits, more than a long can hold.
 */
public class VIPOrderEntity {


    /**
     * id : 30
     * orderNo : VIP1587627634995
     * userId : 123456789
     * price : 1
     * grade : VIP
     * createTime : 2020-04-23 15:53:55
     * tradeNo : 2020042322001420601441767818
     * outOrderNo : 1587627621476
     * payType : ali_pay
     * bankCardId :
     * isPay : true
     * payTime : 2020-04-23 15:53:55
     * expireTime : 2021-04-23 15:53:54
     * month : 12
     * type : INTOVIP
     * payChannel : SAND_ANDROID
     */

    public int id;
    public String orderNo;
    public int userId;
    public double price;
    public String grade;
    public String createTime;
    public String tradeNo;
    public String outOrderNo;
    public String payType;
    public String bankCardId;
    public String payAccount;
    public boolean isPay;
    public String payTime;
    public String expireTime;
    public int month;
    public String type;
    public String payChannel;
}
