/*
 * Holds one page of saved collection records: total, size, current, pages and searchCount, with
 * the records in a list. orders is typed List<?>, so its element type is left open.
 */
package com.syrivel.im.entity;

import java.io.Serializable;
import java.util.List;

public class MyCollectionEntity {


    /**
     * total : 7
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
    public List<RecordsBean> records;

    /**
     * Static and Serializable, so a single record can be passed on its own without its page.
     */
    public static class RecordsBean implements Serializable {
        /**
         * id : 28
         * name : 投诉电话 -- 举报
         * userId : 26
         * type : 1
         * createTime : 2020-04-16 19:59:30
         * free : 0
         */

        public String id;
        public String name;
        public int userId;
        public String context;
        /**
         * The field name is spelled targerId, and a mapper matches keys by that exact spelling.
         */
        public String targerId;
        public int type;
        public String createTime;
        /**
         * Starts false and has no key in the sample payload.
         */
        public boolean isCheck=false;

    }
}
