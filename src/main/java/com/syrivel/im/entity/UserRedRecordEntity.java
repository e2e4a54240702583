/*
 * Holds one page of red packet records with paging counters. Each record is a per-owner row with
 * an id, totals, counts, a type and a time.
 */
package com.syrivel.im.entity;

import java.util.List;

public class UserRedRecordEntity {


    /**
     * total : 29
     * size : 10
     * current : 1
     * orders : []
     * pages : 3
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
         * id : 196_178207
         * redOwnerId : 178207
         * redTotalPrice : 0
         * redNum : 0
         * redType : null
         * time : 2020-05-08 00:00:00
         * gainNum : 3
         * gainPrice : 9.07
         */

        public String id;
        /**
         * The owner id is a long, while the record id is a String. The sample's id joins two
         * numbers with an underscore.
         */
        public long redOwnerId;
        public String nickName;
        /**
         * Amounts are doubles, as in the gainPrice sample.
         */
        public double redTotalPrice;
        public int redNum;
        public String redType;
        public String time;
        public int gainNum;
        public double gainPrice;
    }
}
