package com.syrivel.im.entity;

import java.util.List;

/**
 * An after-sale refund request together with its order and its list of refund messages.
 */
public class SaleDetailsEntity {


    /**
     * id : 2
     * applyType : no_longer_need
     * refundPrice : 99.00
     * reason : 拍错了
     * refundType : refund_type
     * status : success
     * autoHandleTime : 2020-05-18 16:43:04
     * autoHandleType : refund
     * refundExplain : 商品错误
     * isBuyerId : true
     * refundMessageList : [{"id":2,"refundId":2,"userId":123456789,"userType":1,"refundStatus":"success","refundType":"success","reason":"拍错了","refundExplain":"商品错误","refundPrice":"3.00","createTime":"2020-05-18 16:42:57","isSysProcess":false,"nickName":null,"headImg":null}]
     */

    public OrderVoBean orderVo;
    public int id;
    public String applyType;
    /**
     * refundPrice is a String; the sample shows 99.00.
     */
    public String refundPrice;
    public String reason;
    public String refundType;
    public String status;
    public String autoHandleTime;
    public String autoHandleType;
    public String refundExplain;
    public boolean isBuyerId;
    public List<RefundMessageListBean> refundMessageList;

    /**
     * buyerId and sellerId are ints here.
     */
    public static class OrderVoBean {
        /**
         * id : 58
         * orderNo : 1384672232
         * buyerId : 178207
         * sellerId : 178242
         * sellerNickName : 测试001
         * orderStatus : finished
         * payType : ali_pay
         * payTime : 2020-05-18 16:43:04
         * realPayPrice : 18100
         * logisticsPrice : 100
         * refundApplyType : refund
         * refundStatus : success
         * refundMsg : refund
         * deliveryType : no_pickup
         * createTime : 2020-05-18 16:42:51
         * isPay : true
         * refundPrice : 10000
         * beginCreateTime : 2020-05-18 16:42:51
         * endCreateTime : 2020-05-18 16:42:51
         */
        public boolean isPay;
        public int id;
        public String orderNo;
        public int buyerId;
        public String buyerAccount;
        public String buyerHeadImg;
        public String buyerNickName;
        public int sellerId;
        public String sellerAccount;
        public String sellerHeadImg;
        public String sellerNickName;
        public String orderStatus;
        public String payType;
        public String payTime;
        /**
         * The sample is consistent: goodsPrice 18000 plus logisticsPrice 100 gives realPayPrice
         * 18100.
         */
        public String realPayPrice;
        public String logisticsPrice;
        public String refundApplyType;
        public String refundStatus;
        public String refundMsg;
        public String deliveryType;
        public String createTime;
        public String refundPrice;
        public OrderGoodsBean orderGoods;
        public String beginCreateTime;
        public String endCreateTime;


        public static class OrderGoodsBean {
            /**
             * id : 70
             * orderId : 58
             * goodsName : 好看的图
             * goodsId : 82
             * goodsPrice : 18000
             * isNew : false
             */

            public int id;
            public int orderId;
            public String goodsName;
            public int goodsId;
            public String firstImg;
            public String goodsPrice;
            public boolean isNew;


        }
    }

    /**
     * One entry in the refund message list. nickName and headImg are null in the sample.
     */
    public static class RefundMessageListBean {
        /**
         * id : 2
         * refundId : 2
         * userId : 123456789
         * userType : 1
         * refundStatus : success
         * refundType : success
         * reason : 拍错了
         * refundExplain : 商品错误
         * refundPrice : 3.00
         * createTime : 2020-05-18 16:42:57
         * isSysProcess : false
         * nickName : null
         * headImg : null
         */

        public int id;
        public int refundId;
        /**
         * userId is a long here, although most beans in this file use int ids.
         */
        public long userId;
        public int userType;
        public String refundStatus;
        public String refundType;
        public String reason;
        public String refundExplain;
        public String refundPrice;
        public String createTime;
        public boolean isSysProcess;
        public String nickName;
        public String headImg;
    }
}
