package com.syrivel.im.api;

import com.syrivel.im.entity.HttpDataEntity;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 交易密码 API
 */
public interface TradePasswordApi {
    
    /**
     * 发送交易密码验证码（短信）
     * 
     * @param mobile 手机号
     * @param isSetTradePwd 是否为设置支付密码
     */
    @FormUrlEncoded
    @POST("/app/user/sendTradePwdSms")
    rx.Observable<HttpDataEntity<String>> sendTradePasswordSms(
            @Field("mobile") String mobile,
            @Field("isSetTradePwd") boolean isSetTradePwd
    );
    
    /**
     * 设置交易密码
     * 
     * @param mobile 手机号
     * @param payPwd 支付密码
     * @param code 验证码
     */
    @FormUrlEncoded
    @POST("/app/user/setPayPwd")
    rx.Observable<HttpDataEntity<String>> setPayPassword(
            @Field("mobile") String mobile,
            @Field("payPwd") String payPwd,
            @Field("code") String code
    );
    
    /**
     * 重置交易密码
     * 
     * @param payPwd 新支付密码
     * @param smsCode 短信验证码
     */
    @FormUrlEncoded
    @POST("/app/user/reSetPayPwd")
    rx.Observable<HttpDataEntity<String>> resetPayPassword(
            @Field("payPwd") String payPwd,
            @Field("smsCode") String smsCode
    );
}
