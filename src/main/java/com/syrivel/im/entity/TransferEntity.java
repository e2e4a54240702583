package com.syrivel.im.entity;

/**
 * Same fields as TransferDetailsEntity but with a long id, an int userId and a String price.
 */
public class TransferEntity {

    /**
     * id : 6
     * orderNo : 1250785598
     * userId : 111111
     * remark : 转账测试
     * createTime : 2020-04-16 16:44:14
     * status : no_receive
     * expireTime : 2020-04-17 16:44:12
     * receiveTime : null
     * refundTime : null
     * price : 111
     * transferUserId : 111111
     * transferNickName : 测试001
     */
    public long id;
    public String orderNo;
    public int userId;
    public String remark;
    public String createTime;
    public String status;
    public String expireTime;
    public String receiveTime;
    public String refundTime;
    public String price;
    public int transferUserId;
    public String sendHeadImg;
    public String sendNickName;
    public String transferHeadImg;
    public String transferNickName;
}
