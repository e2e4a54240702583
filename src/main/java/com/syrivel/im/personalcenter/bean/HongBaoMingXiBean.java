/*
 * Holds a num and sum pair as strings plus a list of RsBean rows, each with a time, a nick and a
 * price.
 */
package com.syrivel.im.personalcenter.bean;

import java.io.Serializable;
import java.util.List;

public class HongBaoMingXiBean implements Serializable {

    private String num;
    private String sum;
    /**
     * Null until set; getRs hands back the stored list itself, so edits made through it change
     * this bean.
     */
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

    public static class RsBean implements Serializable {

        /**
         * Kept as a long; the class does not say whether it counts seconds or milliseconds.
         */
        private long addtime;
        private String nick;
        private String price;

        public long getAddtime() {
            return addtime;
        }

        public void setAddtime(long addtime) {
            this.addtime = addtime;
        }

        public String getNick() {
            return nick;
        }

        public void setNick(String nick) {
            this.nick = nick;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }
    }
}
