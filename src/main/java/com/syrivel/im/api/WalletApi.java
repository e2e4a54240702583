/*
 * Opens a wallet in two steps that share fields. sendWalletSms posts realName, idCard and mobile,
 * and openWallet posts the same three plus a code.
 */
package com.syrivel.im.api;

import com.syrivel.im.entity.BalanceEntity;
import com.syrivel.im.entity.HttpDataEntity;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface WalletApi {
    /**
     * 获取账号余额
     */
    @GET("/app/user/getBalance")
    rx.Observable<HttpDataEntity<BalanceEntity>> loadBalance();

    @FormUrlEncoded
    @POST("/app/user/sendOpenWalletSms")
    rx.Observable<HttpDataEntity<String>> sendWalletSms(
            @Field("realName") String realName,
            @Field("idCard") String idCard,
            @Field("mobile") String mobile
    );

    /**
     * The arguments are all Strings in the same order as sendWalletSms, so the values from that
     * call can be passed again before adding the code.
     */
    @FormUrlEncoded
    @POST("/app/user/openWallet")
    rx.Observable<HttpDataEntity<String>> openWallet(
            @Field("realName") String realName,
            @Field("idCard") String idCard,
            @Field("mobile") String mobile,
            @Field("code") String code
    );
}
