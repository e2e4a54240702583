/*
 * Supports withdrawal: reading payment options for a tradeType, reading withdrawal settings, and
 * submitting a withdrawal.
 */
package com.syrivel.im.api;

import com.syrivel.im.entity.CashEntity;
import com.syrivel.im.entity.HttpDataEntity;
import com.syrivel.im.entity.PayListEntity;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface WithdrawApi {
    /**
     * 获取支付设置信息
     */
    @GET("/app/trade/pay/payListNew")
    rx.Observable<HttpDataEntity<PayListEntity>> loadPayList(
            @Query("tradeType") String tradeType
    );

    /**
     * price is a double turned into text by its toString, so 100.5 sends price=100.5 and 100 sends
     * price=100.0. bankCardId and payPwd are sent as form fields beside it.
     */
    @FormUrlEncoded
    @POST("/app/trade/cash/saveWithdraw")
    rx.Observable<HttpDataEntity<String>> saveWithdraw(
            @Field("price") double price,
            @Field("bankCardId") int bankCardId,
            @Field("payPwd") String payPwd
    );

    /**
     * 获取提现设置信息
     */
    @GET("/app/trade/cash/getTxSetting")
    rx.Observable<HttpDataEntity<CashEntity>> loadWithdrawSetting();
}
