/*
 * Carries one page of purchase order records: paging counters plus a records list. RecordsBean and
 * its nested beans are inner, non-static classes. Each instance therefore keeps a reference to its
 * enclosing object, and creating one needs an enclosing instance. Serializing one also serializes
 * that enclosing object.
 */
package com.syrivel.im.entity;

import java.io.Serializable;
import java.util.List;

public class MyBuyEntity implements Serializable {


    /**
     * total : 45
     * size : 1
     * current : 1
     * orders : []
     */

    public int total;
    public int size;
    public int current;
    /**
     * The sample above shows an orders key, but the records are read from this records list.
     */
    public List<RecordsBean> records;



    public class RecordsBean implements Serializable {
        /**
         * id : 2
         * orderNo : 1584251822
         * buyerId : 111111
         * sellerId : 100002
         * sellerNickName : 11
         * orderStatus : finished
         * payType : TEST
         * payTime : 2020-03-15 10:04:03
         * realPayPrice : 1
         * logisticsPrice : 0
         * refundApplyType : charge_refund
         * refundStatus : success
         * refundMsg : TEST
         * deliveryType : no_pickup
         * createTime : 2020-03-15 10:03:42
         * isPay : true
         * refundPrice : 0
         * beginCreateTime : 2020-03-15 00:00:00
         * endCreateTime : 2020-03-15 23:59:59
         * order : {"asc":true}
         */

        public String id;
        /**
         * Here id is a String, while the sale-side records use an int.
         */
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
         * The status stays a raw string as sent, such as the finished value in the sample, so
         * comparisons must match it exactly.
         */
        public String orderStatus;
        /**
         * Prices are strings, so arithmetic needs parsing first. The sample keys payType, payTime
         * and isPay have no field in this class.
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
         * Each record holds a single goods object, not a list.
         */
        public OrderGoodsBean orderGoods;
        public String beginCreateTime;
        public String endCreateTime;
        /**
         * The sample shows asc as a boolean, but the field is a String. column has no sample
         * value.
         */
        public OrderBean order;


        /**
         * Ids here are Strings, unlike the int ids in MySaleEntity's goods bean.
         */
        public class OrderGoodsBean implements Serializable {
            /**
             * orderId : 2
             * goodsName : 阿迪达斯 阿迪达斯
             * goodsId : 63
             * goodsPrice : 1.99
             * isNew : true
             */

            public String orderId;
            public String goodsName;
            public String goodsId;
            public String firstImg;
            public String goodsPrice;
            public boolean isNew;
        }

        /**
         * Declared inside RecordsBean, so an OrderBean instance holds a reference to a
         * RecordsBean.
         */
        public class OrderBean implements Serializable {
            /**
             * asc : true
             */

            public String asc;
            public String column;
        }
    }
}
