/*
 * Supports identity verification: requesting a code for a mobile number, reading the wallet
 * balance, and submitting a real name with an ID number.
 */
package com.syrivel.im.api;

import com.syrivel.im.entity.BalanceEntity;
import com.syrivel.im.entity.HttpDataEntity;
import com.syrivel.im.entity.SmsSerialEntity;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface RealNameApi {
    @FormUrlEncoded
    @POST("/app/user/realNameCode")
    rx.Observable<HttpDataEntity<SmsSerialEntity>> sendRealNameCode(
            @Field("mobile") String mobile
    );

    /**
     * Makes the same GET as WalletApi.loadBalance and BankCardApi.loadBalance.
     */
    @GET("/app/user/getBalance")
    rx.Observable<HttpDataEntity<BalanceEntity>> loadWalletBalance();

    /**
     * Sends only realName and idCard, with no code or serial field in this request.
     */
    @FormUrlEncoded
    @POST("/app/user/realNameAuth")
    rx.Observable<HttpDataEntity<String>> submitRealNameAuth(
            @Field("realName") String realName,
            @Field("idCard") String idCard
    );
}
