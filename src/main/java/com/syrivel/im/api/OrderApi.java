/*
 * Declares order calls: reading an order's detail, marking it delivered, attaching a logistics
 * company code and tracking number, and a dictionary lookup that returns logistics entries.
 */
package com.syrivel.im.api;

import com.syrivel.im.entity.HttpDataEntity;
import com.syrivel.im.entity.LogisticsEntity;
import com.syrivel.im.entity.OrderDetailsEntity;

import rx.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface OrderApi {

    /**
     * key is placed into the URL path rather than the query and is URL-encoded by Retrofit because
     * encoded is not set; the order detail call handles orderNo the same way.
     */
    @GET("/app/common/dict/{key}")
    Observable<HttpDataEntity<List<LogisticsEntity>>> getLogisticsDict(@Path("key") String key);

    //获取订单详情
    @GET("/app/trade/order/detail/{orderNo}")
    Observable<HttpDataEntity<OrderDetailsEntity>> getOrderDetail(@Path("orderNo") String orderNo);

    //发货
    @FormUrlEncoded
    @POST("/app/trade/order/delivery")
    Observable<HttpDataEntity<String>> delivery(@Field("orderId") String orderId);

    //设置物流单号
    @FormUrlEncoded
    @POST("/app/trade/order/deliveryLogistics")
    Observable<HttpDataEntity<String>> deliveryLogistics(@Field("orderId") String orderId, @Field("companyCode") String companyCode, @Field("logisticsNo") String logisticsNo);
}
