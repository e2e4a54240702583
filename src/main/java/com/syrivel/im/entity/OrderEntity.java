/*
 * Carries one order as a flat Serializable object, with a single goods bean. The buyer and seller
 * ids are ints here, unlike the longs in the detail and list beans.
 */
package com.syrivel.im.entity;

import java.io.Serializable;

public class OrderEntity implements Serializable {


    /**
     * id : 2
     * orderNo : 1586338643
     * buyerId : 110172
     * sellerId : 111111
     * orderStatus : payment
     * payType : TEST
     * payTime : 2020-04-08 15:44:03
     * realPayPrice : 180000
     * logisticsPrice : 10
     * refundApplyType : changed
     * refundStatus : success
     * refundMsg : TEST
     * deliveryType : no_pickup
     * createTime : 2020-04-08 15:44:03
     * isPay : true
     * refundPrice : 10
     * beginCreateTime : 2020-04-08 15:44:03
     * endCreateTime : 2020-04-08 15:44:03
     */
    public boolean isPay;
    /**
     * id, buyerId and sellerId are ints here. The same values are Strings or longs in the other
     * order beans.
     */
    public int id;
    public String orderNo;
    /**
     * An int, so a value above 2147483647 would not fit.
     */
    public int buyerId;
    public String buyerAccount;
    public String buyerHeadImg;
    public String buyerNickName;
    /**
     * An int, like buyerId.
     */
    public int sellerId;
    public String sellerAccount;
    public String sellerHeadImg;
    public String sellerNickName;
    public String orderStatus;
    public String payType;
    public String payTime;
    /**
     * Kept as strings, as in the sample, so they need parsing before arithmetic.
     */
    public String realPayPrice;
    public String logisticsPrice;
    public String refundApplyType;
    public String refundStatus;
    public String refundMsg;
    public String deliveryType;
    public String createTime;
    public String refundPrice;
    /**
     * Holds a single goods object per order.
     */
    public OrderGoodsBean orderGoods;
    public String beginCreateTime;
    public String endCreateTime;


    /**
     * Serializable as well, so the whole order can be serialized with its goods.
     */
    public static class OrderGoodsBean implements Serializable {
        /**
         * id : 7
         * orderId : 2
         * goodsName : Clover制作3
         * goodsId : 73
         * goodsPrice : 1.99
         * isNew : true
         */

        public int id;
        /**
         * Ids are ints in this bean.
         */
        public int orderId;
        public String goodsName;
        public int goodsId;
        public String firstImg;
        public String goodsPrice;
        public boolean isNew;


    }
}
