package com.syrivel.im.entity;

/**
 * In the sample, redTotalPrice 100 split over redNum 10 gives redPrice 10.
 */
public class RedPacketEntity {


    /**
     * id : 4
     * orderNo : 1586319073724
     * userId : 111111
     * orderName : 恭喜发财
     * redTotalPrice : 100
     * redNum : 10
     * redPrice : 10
     * gainPrice : null
     * gainNum : null
     * robbedTime : null
     * createTime : 2020-04-08 10:24:34
     * targetType : SYSTEM
     * targetId : 0
     * validTime : null
     * redType : WORD
     */

    public int id;
    public String orderNo;
    public int userId;
    public String orderName;
    public String redTotalPrice;
    public int redNum;
    public String redPrice;
    /**
     * These fields are typed Object because they were null in the sample, so their runtime type
     * depends on the response.
     */
    public Object gainPrice;
    public Object gainNum;
    public Object robbedTime;
    public String createTime;
    public String targetType;
    public int targetId;
    public Object validTime;
    public String redType;
}
