package com.syrivel.im.entity;

/**
 * A shop page made of the owner's user info plus the isFriend flag and the counts.
 */
public class ShopDetailsEntity {




    /**
     * isFriend : false
     * sellNum : 0
     * releaseNum : 0
     */

    public UserVoBean userVo;
    public boolean isFriend;
    public int sellNum;
    public int releaseNum;

    /**
     * Many fields are typed Object because they were null in the sample, so their runtime type
     * depends on what the response carries. Check the type before casting.
     */
    public static class UserVoBean {
        /**
         * id : 184009
         * nickName : 测试达到
         * mobile : null
         * sex : 0
         * birthday : null
         * areaId : null
         * cityId : null
         * provinceId : null
         * userType : general
         * collNum : null
         * buyNum : null
         * sellerNum : null
         * releaseNum : null
         * createTime : 2020-06-03 10:46:04
         * lastLoginTime : 2020-06-29 11:21:06
         * createType : send
         * areaName : null
         * cityName : null
         * provinceName : null
         * token : null
         * isSetPayPwd : true
         * isRealNameAuth : true
         * appleId : null
         * unionid : null
         * isUpdateAccount : true
         */

        public long id;
        public String account;
        public String nickName;
        public Object mobile;
        /**
         * sex is a String, "0" in the sample.
         */
        public String sex;
        public Object birthday;
        public Object areaId;
        public Object cityId;
        public Object provinceId;
        public String userType;
        public Object collNum;
        public Object buyNum;
        public Object sellerNum;
        public Object releaseNum;
        public String createTime;
        public String lastLoginTime;
        public String createType;
        public Object areaName;
        public Object cityName;
        public Object provinceName;
        public Object token;
        public String headImg;
        public boolean isSetPayPwd;
        public boolean isRealNameAuth;
        public Object appleId;
        public Object unionid;
        public boolean isUpdateAccount;
    }
}
