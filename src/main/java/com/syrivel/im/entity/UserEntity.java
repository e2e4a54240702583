/*
 * Holds one user's profile, account flags and membership fields as a Serializable object. Most
 * fields are Strings even when the sample shows numbers, and the type constants give the two known
 * userType strings.
 */
package com.syrivel.im.entity;

import java.io.Serializable;

public class UserEntity implements Serializable {

    /**
     * id : 123456789
     * account : 1
     * nickName : 测试用户
     * headImg : 58个账号
     * sex : 1
     * birthday : 2019-07-09
     * areaId : 6
     * cityId : 10
     * provinceId : 3
     * sellerNum : 1
     * collNum : 0
     * buyNum : 1
     * releaseNum : 3
     * userType : customer
     * createTime : 2019-07-09 14:38:04
     * lastLoginTime : 2019-07-15 07:20:31
     * cityName : 深圳市
     * areaName : 龙岗区
     * provinceName : 广东省
     */
    public boolean isPwd;
    public boolean isRealNameAuth;
    public boolean isUpdateAccount;
    public boolean isSetPayPwd;
    public boolean isWxNewUser;
    /**
     * Starts false, unlike the other flags, which take the Java default of false only implicitly.
     */
    public boolean isPayWallet=false;
    public boolean isBlack;
    /**
     * Defaults to the string "0", so an unfilled user has the id "0" rather than null.
     */
    public String id="0";
    public String account;
    public String nickName;
    public String headImg;
    public String mobile;
    public String openid;
    public String unionid;
    public String sex;
    public String birthday;
    public String areaId;
    public String cityId;
    public String provinceId;
    public String token;
    /**
     * These counts are Strings, so they must be parsed before any arithmetic.
     */
    public String sellerNum;
    public String collNum;
    public String buyNum;
    public String releaseNum;
    public String userType;
    public String createTime;
    public String lastLoginTime;
    public String cityName;
    public String areaName;
    public String provinceName;
    public String createType;
    /**
     * The balance is a String, so it is not rounded as a double would be.
     */
    public String balance;
    /**
     * expireDay is an int, while expireTime is text.
     */
    public int expireDay;
    public String expireTime;
    public String friendAddType;//入群方式
    public boolean isAppeal;
    public String reason;
    public String grade;
    public String banTime;
    public String userStatus;

    /**
     * Compare userType with these constants using equals, not ==.
     */
    public static final String USERTYPE_GENERAL = "general";

    public static final String USERTYPE_CUSTOMER = "customer";

}
