/*
 * One page of records with the total count and the page size.
 */
package com.syrivel.im.entity;

import java.io.Serializable;
import java.util.List;

public class ChangeDetailsEntity implements Serializable {
    public List<RecordsBean> records;
    public int total;
    public int size;

    /**
     * Static nested, so it can be created without a ChangeDetailsEntity instance. Amounts such as
     * price and afterPrice stay strings.
     */
    public static class RecordsBean implements Serializable {
        public String orderNo;
        public String tradeType;
        public String type;
        public String tradeName;
        public String price;
        public String createTime;
        public String afterPrice;
        public String remark;
        public String payTypeText;
        public String fundFlow;
    }
}
