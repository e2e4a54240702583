/*
 * Declares two GETs of the user's red-packet records, a page of records and a count, both filtered
 * by userRedType.
 */
package com.syrivel.im.api;

import com.syrivel.im.entity.HttpDataEntity;
import com.syrivel.im.entity.UserRedCountEntity;
import com.syrivel.im.entity.UserRedRecordEntity;

import rx.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface UserRedApi {

    /**
     * This call pages with pageSize and pageNum, not with size and current as the other paged
     * calls do.
     */
    @GET("/app/trade/redOrder/userReds")
    Observable<HttpDataEntity<UserRedRecordEntity>> getUserReds(@Query("pageSize") int pageSize,@Query("pageNum") int pageNum,@Query("userRedType") String userRedType);

    @GET("/app/trade/redOrder/userRedCount")
    Observable<HttpDataEntity<UserRedCountEntity>> getUserRedCount(@Query("userRedType") String userRedType);
}
