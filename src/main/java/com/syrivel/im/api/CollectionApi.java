/*
 * Pages the user's collections filtered by a type string, and deletes several collections in one
 * call.
 */
package com.syrivel.im.api;

import com.syrivel.im.entity.HttpDataEntity;
import com.syrivel.im.entity.MyCollectionEntity;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface CollectionApi {
    @GET("/app/user/collection/page")
    rx.Observable<HttpDataEntity<MyCollectionEntity>> loadCollections(
            @Query("current") int current,
            @Query("size") int size,
            @Query("type") String type
    );

    /**
     * Retrofit repeats the id field once for each list element, so ["3","7"] is sent as id=3&id=7
     * in the form body.
     */
    @FormUrlEncoded
    @POST("/app/user/collection/delete")
    rx.Observable<HttpDataEntity<String>> deleteCollections(
            @Field("id") List<String> ids
    );
}
