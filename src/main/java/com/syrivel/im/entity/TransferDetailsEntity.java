package com.syrivel.im.entity;

/**
 * price is a double here but a String in TransferEntity, and userId is a String here but an int
 * there.
 */
public class TransferDetailsEntity {


    /**
     * id : 3
     * orderNo : 1354434271
     * userId : 178192
     * remark : 转账
     * createTime : 2020-05-11 14:41:13
     * status : no_receive
     * expireTime : 2020-05-12 14:41:12
     * receiveTime : null
     * refundTime : null
     * price : 1
     * transferUserId : 178207
     * transferNickName : 测试001
     */

    public int id;
    public String orderNo;
    public String userId;
    public String remark;
    public String createTime;
    public String status;
    public String expireTime;
    /**
     * receiveTime and refundTime are null in the sample and stay null until set.
     */
    public String receiveTime;
    public String refundTime;
    public double price;
    public int transferUserId;
    public String sendHeadImg;
    public String sendNickName;
    public String transferHeadImg;
    public String transferNickName;
}
