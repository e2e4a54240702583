package com.syrivel.im.api;

import com.syrivel.im.entity.HttpDataEntity;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 验证交易密码 API
 */
public interface TradePasswordCheckApi {
    
    /**
     * 验证交易密码
     * 
     * @param payPwd 待校验的支付密码
     */
    @FormUrlEncoded
    @POST("/app/user/checkTradePwd")
    rx.Observable<HttpDataEntity<String>> checkTradePassword(@Field("payPwd") String payPwd);
}
