package com.syrivel.im.api;

import com.syrivel.im.entity.HttpDataEntity;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * 验证交易密码 API
 */
public interface TradePasswordCheckApi {
    
    /**
     * 验证交易密码
     * 
     * @param payPwd 待校验的支付密码
     */
    @GET("/app/user/checkTradePwd")
    rx.Observable<HttpDataEntity<String>> checkTradePassword(@Query("payPwd") String payPwd);
}
