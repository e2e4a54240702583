/*
 * Holds one page of unfinished red packets with the usual paging counters. Each record carries the
 * id, owner, name, total, pay type, avatar, nickname and creation time.
 */
package com.syrivel.im.entity;

import java.util.List;

public class UnfinishedRedEntity {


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
    /**
     * The records are read from this list. orders is typed List<?>, so its element type is left
     * open.
     */
    public List<RecordsBean> records;

    /**
     * A static nested class, so it can be created without the page object.
     */
    public static class RecordsBean {
        /**
         * id : 232
         * userId : 178192
         * orderName : 恭喜发财
         * redTotalPrice : 10
         * payType : balance_pay
         * createTime : 2020-04-29 16:09:37
         */

        public long id;
        public int userId;
        public String orderName;
        /**
         * A double, as in the sample where 10 maps to 10.0.
         */
        public double redTotalPrice;
        public String payType;
        public String headImg;
        public String nickName;
        public String createTime;
    }
}
