/*
 * Holds the recharge settings, an open flag and a minimum and maximum, together with a list of
 * advertisement entries.
 */
package com.syrivel.im.entity;

import java.util.List;

public class RechargeEntity {

    /**
     * rechargeOpen : false
     * rechargeMinPrice : 1
     * rechargeMaxPrice : 5000
     */

    public boolean rechargeOpen;
    /**
     * Both bounds are strings, as in the sample, so they must be parsed before comparing them with
     * an entered amount.
     */
    public String rechargeMinPrice;
    public String rechargeMaxPrice;
    public List<AdvListBean> advList;


    public static class AdvListBean {
        /**
         * key : recharge_advertisement
         * name : 充值广告
         * parentId : 0
         * id : e8cfd223fad52807fd4f88f8c6aa9a35
         * isCheck : false
         */

        public String key;
        public String name;
        public String value;
        public int parentId;
        public String id;
        /**
         * Starts false. The sample shows it in the payload, so a mapped value can overwrite it.
         */
        public boolean isCheck=false;

    }
}
