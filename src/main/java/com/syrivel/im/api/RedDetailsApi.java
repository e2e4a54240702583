/*
 * Declares one GET of red-packet details. redId and orderNo are both query parameters, and a null
 * one is dropped from the URL.
 */
package com.syrivel.im.api;

import com.syrivel.im.entity.HttpDataEntity;
import com.syrivel.im.entity.RedDetailsEntity;

import rx.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface RedDetailsApi {
    @GET("/app/trade/redOrder/redDetial")
    Observable<HttpDataEntity<RedDetailsEntity>> getRedDetail(@Query("redId") String redId, @Query("orderNo") String orderNo);

}
