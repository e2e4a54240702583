package com.syrivel.im.message.bean;

import java.io.Serializable;

public class UserEntity implements Serializable {
    /**
     * Starts as "0", not null. A "no user" check must compare with "0".
     */
    public String id="0";
    public String userStatus;
    public String token;
    public String account;//用户号
    public String expireTime;
    public String nickName;
    public String reason;
    public String banTime;
    public String mobile;//手机号
    public String openid;//微信
    public String unionid;
    public String createTime;
    public String createType;
    public String headImg;
    public String sex;
    public String provinceId;//省ID
    public String provinceName;//省名称
    public String cityId;//城市ID
    public String cityName;//城市名称
    public String areaId;//区县ID
    public String areaName;//区县名称
    public String grade;
    /**
     * The balance is text, so parse it before any arithmetic. The counters below are also Strings
     * and are null until set.
     */
    public String balance;//钱包金额
    public String releaseNum;//我发布的货件数量
    public String buyNum;//我拿下的货件数量
    public String sellerNum;//出货数量
    public String collNum;//收藏数量
    public String lastLoginTime;//上次登录时间
    public String birthday;//生日
    /**
     * The only int among the numeric-looking fields. It reads 0 when unset.
     */
    public int expireDay;//距离签到时间
    public String friendAddType;
    // 登录返回参数 是否需要完善信息 true 需要完善信息，false,不需要完善信息
    public boolean isUpdateAccount;
    // 登录返回参数 是否完成 支付密码 true 完成支付密码 false 未完成支付密码
    public boolean isSetPayPwd;

    // 登录返回參數 是否開通錢包  true 已經開通錢包 false 未開通錢包
    public boolean isPayWallet;
    // 登录返回參數 該用戶是否是黑名單用戶 true 已經是黑名單用戶 false 不是黑名單用戶
    public boolean isBlack;
    //是否申诉
    public boolean isAppeal;

    //是否设置了密码
    public boolean isPwd;

    //是否实名认证
    public boolean isRealNameAuth;
    //是否是微信小程序新用户
    public boolean isWxNewUser;
}
