/*
 * Holds one page of sales order records with the same paging counters as the other page entities.
 * Unlike MyBuyEntity, the nested beans here are static and not Serializable, and they include
 * payType, payTime and isPay.
 */
package com.syrivel.im.entity;

import java.util.List;

public class MySaleEntity {


    /**
     * total : 1
     * size : 10
     * current : 1
     * orders : []
     * pages : 1
     * searchCount : true
     */


    public int total;
    public int size;
    public int current;
    public int pages;
    public boolean searchCount;
    public List<?> orders;
    public List<RecordsBean> records;

    public static class RecordsBean {
        /**
         * id : 10
         * orderNo : 1585560875
         * buyerId : 111111
         * sellerId : 100001
         * sellerNickName : 33
         * orderStatus : refunded
         * payType : TEST
         * payTime : 2020-03-30 18:07:55
         * realPayPrice : 1
         * logisticsPrice : 0
         * refundApplyType : charge_refund
         * refundStatus : success
         * refundMsg : TEST
         * deliveryType : no_pickup
         * createTime : 2020-03-30 18:07:54
         * isPay : true
         * refundPrice : 1
         * beginCreateTime : 2020-03-15 00:00:00
         * endCreateTime : 2020-01-15 23:59:59
         * order : {"asc":true}
         */
        public boolean isPay;
        /**
         * Here id is an int, while MyBuyEntity's records use a String id.
         */
        public int id;
        public String orderNo;
        public long buyerId;
        public String buyerAccount;
        public String buyerHeadImg;
        public String buyerNickName;
        public long sellerId;
        public String sellerAccount;
        public String sellerHeadImg;
        public String sellerNickName;
        /**
         * The order and refund status fields stay raw strings, such as refunded or success in the
         * sample.
         */
        public String orderStatus;
        public String payType;
        public String payTime;
        /**
         * All amounts are strings, so they must be parsed before any sum or comparison.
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
         * Holds one goods object per order.
         */
        public OrderGoodsBean orderGoods;
        /**
         * These two are passed through as sent. The sample shows an end before the begin, so no
         * ordering between them should be assumed.
         */
        public String beginCreateTime;
        public String endCreateTime;


        /**
         * A static nested class, so it can be created without a RecordsBean.
         */
        public static class OrderGoodsBean {
            /**
             * id : 8
             * orderId : 10
             * goodsName : 米兰K8
             * goodsId : 71
             * goodsPrice : 0.99
             * isNew : false
             */

            public int id;
            /**
             * orderId is a String, while id and goodsId are ints.
             */
            public String orderId;
            public String goodsName;
            public int goodsId;
            public String firstImg;
            public String goodsPrice;
            public boolean isNew;


        }

    }
}
