/*
 * Declares refund calls: auditing a refund order with an approve flag and a message, and reading a
 * refund order's detail by its number.
 */
package com.syrivel.im.api;

import com.syrivel.im.entity.HttpDataEntity;
import com.syrivel.im.entity.SaleDetailsEntity;

import rx.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * orderNo is a form field on the audit call but a path segment on the detail call.
 */
public interface RefundApi2 {
    //审核退款订单
    @POST("/app/trade/orderRefund/auditRefund")
    @FormUrlEncoded
    Observable<HttpDataEntity<String>> auditRefund(@Field("orderNo") String orderNo, @Field("isAudit") boolean isAudit, @Field("msg") String msg);

    //获取退款订单详情
    @GET("/app/trade/orderRefund/detail/{orderNo}")
    Observable<HttpDataEntity<SaleDetailsEntity>> getRefundDetail(@Path("orderNo") String orderNo);

}
