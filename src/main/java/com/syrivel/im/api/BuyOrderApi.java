/*
 * Covers the buyer's side of trade orders: paging purchased orders, deleting one, confirming
 * receipt and requesting a refund. The first calls identify an order by orderId, but applyRefund
 * uses orderNo.
 */
package com.syrivel.im.api;

import com.syrivel.im.entity.HttpDataEntity;
import com.syrivel.im.entity.MyBuyEntity;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface BuyOrderApi {
    /**
     * Shares its URL with SaleOrderApi.deleteSaleOrder. The orderId text is placed into the path,
     * and no body is sent.
     */
    @POST("/app/trade/order/delete/{orderId}")
    rx.Observable<HttpDataEntity<String>> deleteOrder(
            @Path("orderId") String orderId
    );

    @FormUrlEncoded
    @POST("/app/trade/order/confirmReceipt")
    rx.Observable<HttpDataEntity<String>> confirmReceipt(
            @Field("orderId") String orderId
    );

    /**
     * 我买到的
     */
    @GET("/app/trade/order/page")
    rx.Observable<HttpDataEntity<MyBuyEntity>> loadBuyOrders(
            @Query("current") int current,
            @Query("size") int size,
            @Query("isSellerData") boolean isSellerData
    );

    /**
     * Posts only the order number. The reply data is left as Object because the result is not read
     * as a typed entity.
     */
    @FormUrlEncoded
    @POST("/app/trade/orderRefund/applyRefund")
    rx.Observable<HttpDataEntity<Object>> applyRefund(
            @Field("orderNo") String orderNo
    );
}
