/*
 * Declares a form POST that changes one goods item's price and a paged GET of the user's own
 * goods.
 */
package com.syrivel.im.api;

import com.syrivel.im.entity.HttpDataEntity;
import com.syrivel.im.entity.MyReleaseEntity;

import rx.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface GoodsApi {
    /**
     * price is sent as text, so its decimal format is whatever string the caller passes.
     */
    @FormUrlEncoded
    @POST("/app/goods/updatePrice")
    Observable<HttpDataEntity<Object>> updatePrice(@Field("goodsId") int goodsId, @Field("price") String price);

    /**
     * current and size select the page, and a null goodsStatus drops that filter from the query.
     */
    @GET("/app/goods/myPage")
    Observable<HttpDataEntity<MyReleaseEntity>> getMyReleasePage(@Query("current") int current, @Query("size") int size, @Query("goodsStatus") String goodsStatus);
}
