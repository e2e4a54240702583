/*
 * Same outer shape as HongBaoMingXiBean, with num, sum and an rs list, but its rows carry a pay
 * time, a red_price and a target_name.
 */
package com.syrivel.im.personalcenter.bean;

import java.io.Serializable;
import java.util.List;

public class HongBaoMingXiFaBean implements Serializable {

    private String num;
    private String sum;
    private List<RsBean> rs;

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getSum() {
        return sum;
    }

    public void setSum(String sum) {
        this.sum = sum;
    }

    public List<RsBean> getRs() {
        return rs;
    }

    public void setRs(List<RsBean> rs) {
        this.rs = rs;
    }

    /**
     * A separate nested type from HongBaoMingXiBean.RsBean despite the shared name, so rows of one
     * cannot be put in the other's list.
     */
    public static class RsBean implements Serializable {

        /**
         * A long whose unit this class does not fix.
         */
        private long pay_time;
        private String red_price;
        private String target_name;

        public long getPay_time() {
            return pay_time;
        }

        public void setPay_time(long pay_time) {
            this.pay_time = pay_time;
        }

        public String getRed_price() {
            return red_price;
        }

        public void setRed_price(String red_price) {
            this.red_price = red_price;
        }

        public String getTarget_name() {
            return target_name;
        }

        public void setTarget_name(String target_name) {
            this.target_name = target_name;
        }
    }
}
