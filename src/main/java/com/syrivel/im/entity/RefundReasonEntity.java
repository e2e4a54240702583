/*
 * Models a two-level tree of refund reasons. Each top entry carries a name, a key and a value
 * code, and has a children list of leaf reasons whose parentId points back up.
 */
package com.syrivel.im.entity;

import java.util.List;

public class RefundReasonEntity {


    /**
     * id : null
     * name : 申请退货
     * key : SaleReasonType
     * parentId : null
     * value : apply_for_return
     * children : [{"id":null,"name":"不想要了","key":"SaleReasonType","parentId":13,"value":"no_longer_need"},{"id":null,"name":"订单拍错/多拍/不喜欢","key":"SaleReasonType","parentId":13,"value":"wrong_order"},{"id":null,"name":"商品质量太差","key":"SaleReasonType","parentId":13,"value":"poor_quality"},{"id":null,"name":"没拿到实物","key":"SaleReasonType","parentId":13,"value":"not_physical"},{"id":null,"name":"收到的商品损坏了","key":"SaleReasonType","parentId":13,"value":"product_damaged"},{"id":null,"name":"退运费","key":"SaleReasonType","parentId":13,"value":"refund_fee"},{"id":null,"name":"其他","key":"SaleReasonType","parentId":13,"value":"other"}]
     */

    public Object id;
    /**
     * name is display text, while value is the code, such as apply_for_return in the sample.
     */
    public String name;
    public String key;
    /**
     * Typed Object because the sample shows it as null at the top level.
     */
    public Object parentId;
    public String value;
    /**
     * Entries in the sample share the key SaleReasonType and differ by value.
     */
    public List<ChildrenBean> children;

    /**
     * A leaf reason. Its id may be null in the payload, but parentId is an int.
     */
    public static class ChildrenBean {
        /**
         * id : null
         * name : 不想要了
         * key : SaleReasonType
         * parentId : 13
         * value : no_longer_need
         */

        public Object id;
        public String name;
        public String key;
        /**
         * An int, so a null from the payload cannot be held here the way the parent's Object
         * parentId can.
         */
        public int parentId;
        public String value;
    }
}
