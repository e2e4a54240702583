/*
 * Declares two Retrofit GET calls for change records: one returns the list of change classifies,
 * the other a single page of change details.
 */
package com.syrivel.im.api;

import com.syrivel.im.entity.ChangeClassifyEntity;
import com.syrivel.im.entity.ChangeDetailsEntity;
import com.syrivel.im.entity.HttpDataEntity;

import rx.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ChangeRecordApi {
    @GET("/app/user/userRecord/getTypeList")
    Observable<HttpDataEntity<List<ChangeClassifyEntity>>> getChangeClassifies();

    /**
     * size and current select the page and go out as query parameters, and a null tradeType drops
     * that parameter from the URL.
     */
    @GET("/app/user/userRecord/page")
    Observable<HttpDataEntity<ChangeDetailsEntity>> getChangeDetails(@Query("size") int size, @Query("current") int current, @Query("tradeType") String tradeType);
}
