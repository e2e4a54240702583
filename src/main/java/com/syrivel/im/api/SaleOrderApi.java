/*
 * Covers the seller's side of orders: paging sold orders, deleting one, and checking a refund by
 * order number.
 */
package com.syrivel.im.api;

import com.syrivel.im.entity.HttpDataEntity;
import com.syrivel.im.entity.MySaleEntity;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface SaleOrderApi {
    @POST("/app/trade/order/delete/{orderId}")
    rx.Observable<HttpDataEntity<String>> deleteSaleOrder(
            @Path("orderId") String orderId
    );

    /**
     * Uses the same endpoint as BuyOrderApi.loadBuyOrders. Only the isSellerData value, sent as
     * true or false, and the MySaleEntity reply type set this call apart.
     */
    @GET("/app/trade/order/page")
    rx.Observable<HttpDataEntity<MySaleEntity>> loadSaleOrders(
            @Query("current") int current,
            @Query("size") int size,
            @Query("isSellerData") boolean isSellerData
    );

    @FormUrlEncoded
    @POST("/app/trade/orderRefund/sellerCheckRefund")
    rx.Observable<HttpDataEntity<Object>> checkSellerRefund(
            @Field("orderNo") String orderNo
    );
}
