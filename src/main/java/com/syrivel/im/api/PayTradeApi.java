/*
 * Declares the payment calls that settle a trade by its tradeNo through different channels, plus a
 * GET of the available pay methods. The result types differ: the password and bank-card
 * settlements return an OrderEntity, the AliPay and SdY calls return a String, and the SDK and SMS
 * calls return an untyped Object.
 */
package com.syrivel.im.api;

import com.syrivel.im.entity.HttpDataEntity;
import com.syrivel.im.entity.OrderEntity;
import com.syrivel.im.entity.PayListEntity;

import rx.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface PayTradeApi {
    /**
     * Takes no parameters, unlike the RechargeApi call to the same path, which adds tradeType.
     */
    @GET("/app/trade/pay/payListNew")
    Observable<HttpDataEntity<PayListEntity>> getPayList();


    @POST("/app/trade/pay/dealAliPay")
    @FormUrlEncoded
    Observable<HttpDataEntity<String>> dealAliPay(@Field("tradeNo") String tradeNo);

    @POST("/app/trade/pay/dealSdkPay")
    @FormUrlEncoded
    Observable<HttpDataEntity<Object>> dealSdkPay(@Field("tradeNo") String tradeNo);

    @FormUrlEncoded
    @POST("/app/trade/pay/dealSdYPay")
    Observable<HttpDataEntity<String>> dealSdYPay(@Field("tradeNo") String tradeNo);

    @POST("/app/trade/pay/dealPay")
    @FormUrlEncoded
    Observable<HttpDataEntity<OrderEntity>> dealPay(@Field("tradeNo") String tradeNo, @Field("payPwd") String payPwd);

    @POST("/app/trade/pay/dealBankCardPay")
    @FormUrlEncoded
    Observable<HttpDataEntity<OrderEntity>> dealBankCardPay(@Field("tradeNo") String tradeNo, @Field("payPwd") String payPwd, @Field("bankCardId") String bankCardId);

    /**
     * Takes a code in place of payPwd, sent together with tradeNo and bankCardId.
     */
    @POST("/app/trade/pay/dealBankCardPayNew")
    @FormUrlEncoded
    Observable<HttpDataEntity<OrderEntity>> dealBankCardPayNew(@Field("tradeNo") String tradeNo, @Field("code") String code, @Field("bankCardId") String bankCardId);

    /**
     * Sends only tradeNo and bankCardId, with no password or code.
     */
    @POST("/app/trade/pay/dealBankCardPaySms")
    @FormUrlEncoded
    Observable<HttpDataEntity<Object>> dealBankCardPaySms(@Field("tradeNo") String tradeNo, @Field("bankCardId") String bankCardId);
}
