/*
 * Manages goods the user has listed: paging them by goodsStatus, changing one item's status, or
 * deleting it.
 */
package com.syrivel.im.api;

import com.syrivel.im.entity.HttpDataEntity;
import com.syrivel.im.entity.MyReleaseEntity;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface MyReleaseApi {
    @GET("/app/goods/myPage")
    rx.Observable<HttpDataEntity<MyReleaseEntity>> loadMyReleases(
            @Query("current") int current,
            @Query("size") int size,
            @Query("goodsStatus") String goodsStatus
    );

    /**
     * Both values are sent as form text, so id 42 goes as id=42 beside the new goodsStatus string.
     */
    @FormUrlEncoded
    @POST("/app/goods/upDown")
    rx.Observable<HttpDataEntity<String>> updateGoodsStatus(
            @Field("id") int id,
            @Field("goodsStatus") String goodsStatus
    );

    /**
     * Deletion puts the int id in the path, as in /app/goods/delete/42, and sends no body.
     */
    @POST("/app/goods/delete/{id}")
    rx.Observable<HttpDataEntity<String>> deleteGoods(
            @Path("id") int id
    );
}
