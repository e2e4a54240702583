/*
 * Drives a refund application. It loads the reason choices for a dictionary key, then posts the
 * order number, refund type, amount, chosen reason and explanation.
 */
package com.syrivel.im.api;

import com.syrivel.im.entity.HttpDataEntity;
import com.syrivel.im.entity.RefundReasonEntity;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface RefundApi {
    /**
     * The key fills the path, so key abc gives /app/common/dict/abc.
     */
    @GET("/app/common/dict/{key}")
    rx.Observable<HttpDataEntity<List<RefundReasonEntity>>> loadRefundReasons(
            @Path("key") String key
    );

    /**
     * refundPrice is a String, so the caller formats the amount and Retrofit sends that text
     * unchanged.
     */
    @FormUrlEncoded
    @POST("/app/trade/orderRefund/applyService")
    rx.Observable<HttpDataEntity<Object>> applyServiceRefund(
            @Field("orderNo") String orderNo,
            @Field("refundType") String refundType,
            @Field("refundPrice") String refundPrice,
            @Field("reason") String reason,
            @Field("refundExplain") String refundExplain
    );
}
