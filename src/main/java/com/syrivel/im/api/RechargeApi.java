/*
 * Declares recharge calls: listing pay methods filtered by tradeType, saving a recharge amount and
 * reading recharge data.
 */
package com.syrivel.im.api;

import com.syrivel.im.entity.HttpDataEntity;
import com.syrivel.im.entity.PayListEntity;
import com.syrivel.im.entity.RechargeEntity;

import rx.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface RechargeApi {

    @GET("/app/trade/pay/payListNew")
    Observable<HttpDataEntity<PayListEntity>> getPayList(@Query("tradeType") String tradeType);

    /**
     * price is a double, so Retrofit sends its Java string form: 10.5 goes out as 10.5 and 10 as
     * 10.0.
     */
    @FormUrlEncoded
    @POST("/app/trade/cash/saveRecharge")
    Observable<HttpDataEntity<String>> saveRecharge(@Field("price")  double price);

    @GET("/app/trade/cash/getRecharge")
    Observable<HttpDataEntity<RechargeEntity>> getRecharge();
}
