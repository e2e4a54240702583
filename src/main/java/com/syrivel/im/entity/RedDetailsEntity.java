/*
 * Describes one red packet: its totals, counts and status, plus one RecordsBean per grab. Both
 * classes are Serializable, so the whole structure can be passed as one object.
 */
package com.syrivel.im.entity;

import java.io.Serializable;
import java.util.List;

public class RedDetailsEntity implements Serializable {


    /**
     * isRedOwner : false
     * redNum : 2
     * orderName : 红包
     * id : 125
     * useTime : 5
     * redTotalPrice : 8
     * redStatus : finished
     * redType : WORD
     * gainNum : 1
     * gainPrice : 1
     * userId : 178192
     */

    public boolean isRedOwner;
    public int redNum;
    public String orderName;
    public long id;
    public int useTime;
    public int userId;
    /**
     * Amounts here are doubles, unlike the string prices in the order beans.
     */
    public double redTotalPrice;
    public String redStatus;
    public String headImg;
    public String nickName;
    public String redType;
    public int gainNum;
    public double gainPrice;
    /**
     * grabPrice has no sample key.
     */
    public double grabPrice;
    public List<RecordsBean> records;
    public boolean isBlack;
    public boolean isGain;
    public String targetType;
    /**
     * Each record is one grab, with who took it, the amount, a time string and an isMax flag.
     */
    public static class RecordsBean implements Serializable{
        /**
         * price : 1
         * isMax : true
         * time : 2020-04-29 17:10:28
         */

        public String headImg;
        public String nickName;
        /**
         * A double, so summing the records can carry floating-point rounding.
         */
        public double price;
        public boolean isMax;
        public String time;


    }
}
