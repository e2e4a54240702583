/*
 * Gathers everything for one order's detail view: the order itself (OrderVoBean), its delivery
 * address, courier name and number, a logistics timeline, and whether the viewer is the seller.
 * The nested beans are static and plain, with ids as ints or Strings depending on the bean.
 */
package com.syrivel.im.entity;

import java.util.List;

public class OrderDetailsEntity {


    /**
     * orderAddress : {"id":39,"orderId":39,"name":"1","mobile":"1","provinceId":"1","cityId":"1","areaId":"2","address":"1","provinceName":"北京市","cityName":"市辖区","areaName":"东堡乡","addressType":"定制款"}
     * logisticsInfoList : [{"context":"线下物流","ftime":"2020-04-10 15:47","status":"1"}]
     * isSeller : false
     * companyName : 韵达快递
     * logisticsNo : 123456789
     */

    public OrderVoBean orderVo;
    public OrderAddressBean orderAddress;
    /**
     * The same order is viewed from either side, and this flag tells which one the payload
     * describes.
     */
    public boolean isSeller;
    public String companyName;
    public String logisticsNo;
    /**
     * Each entry is one timeline step with a text, a time string and a status string.
     */
    public List<LogisticsInfoBean> logisticsInfoList;
    /**
     * Kept as a string, so any time math needs parsing.
     */
    public String autoConfirmTime;


    /**
     * Besides the fields shared with the other order beans, it adds completeTime,
     * refundSuccessTime and deliveryTime.
     */
    public static class OrderVoBean {
        /**
         * id : 39
         * orderNo : 1586507500
         * buyerId : 111111
         * sellerId : 100001
         * sellerNickName : 33
         * orderStatus : delivering
         * payType : TEST
         * payTime : 2020-04-10 15:18:20
         * realPayPrice : 1
         * logisticsPrice : 0
         * refundApplyType : charge_refund
         * refundStatus : auto_refunded
         * refundMsg : TEST
         * deliveryType : no_pickup
         * createTime : 2020-04-10 15:18:20
         * isPay : true
         * refundPrice : 0
         * beginCreateTime : 2020-04-10 15:18:20
         * endCreateTime : 2020-04-10 15:18:20
         */

        public String id;
        /**
         * Here id is a String, while buyerId and sellerId are longs.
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
         * Status values are raw strings, such as delivering in the sample.
         */
        public String orderStatus;
        public String payType;
        public String payTime;
        /**
         * Amounts are strings, so they must be parsed before adding realPayPrice and
         * logisticsPrice.
         */
        public String realPayPrice;
        public String logisticsPrice;
        public String refundApplyType;
        public String refundStatus;
        public String refundMsg;
        public String deliveryType;
        public String createTime;
        /**
         * This bean has isPay, which MyBuyEntity's records do not.
         */
        public boolean isPay;
        public String refundPrice;
        /**
         * Holds one goods object per order.
         */
        public OrderGoodsBean orderGoods;
        public String beginCreateTime;
        public String endCreateTime;
        /**
         * These three times are strings with no sample value and may be absent.
         */
        public String completeTime;
        public String refundSuccessTime;
        public String deliveryTime;

        /**
         * Unlike MyBuyEntity's version, this one uses int ids for id, orderId and goodsId.
         */
        public static class OrderGoodsBean {
            /**
             * id : 41
             * orderId : 39
             * goodsName : 米兰
             * goodsId : 74
             * goodsPrice : 0.99
             * isNew : false
             */

            public int id;
            /**
             * orderId is an int and should equal the enclosing order's id once parsed. That id is
             * a String in OrderVoBean.
             */
            public int orderId;
            public String goodsName;
            public int goodsId;
            public String firstImg;
            public String goodsPrice;
            public boolean isNew;


        }
    }

    /**
     * The address is kept as both ids and display names for province, city and area.
     */
    public static class OrderAddressBean {


        /**
         * id : 39
         * orderId : 39
         * name : 1
         * mobile : 1
         * provinceId : 1
         * cityId : 1
         * areaId : 2
         * address : 1
         * provinceName : 北京市
         * cityName : 市辖区
         * areaName : 东堡乡
         * addressType : 定制款
         */

        public int id;
        /**
         * orderId is an int, as in the goods bean.
         */
        public int orderId;
        public String name;
        /**
         * The mobile number is a String, so leading zeros and symbols are kept.
         */
        public String mobile;
        /**
         * The region ids are Strings, while the bean's own id is an int.
         */
        public String provinceId;
        public String cityId;
        public String areaId;
        public String address;
        public String provinceName;
        public String cityName;
        public String areaName;
        public String addressType;
    }

    /**
     * One timeline step. All three fields are strings.
     */
    public static class LogisticsInfoBean {
        /**
         * context : 线下物流
         * ftime : 2020-04-10 15:47
         * status : 1
         */

        public String context;
        /**
         * The time is text, as in the sample, so sorting by it needs parsing.
         */
        public String ftime;
        /**
         * status is a String even when it holds a number, as in the sample.
         */
        public String status;
    }
}
