package com.syrivel.im.api;

import com.syrivel.im.entity.HttpDataEntity;
import com.syrivel.im.entity.UserRedCountEntity;
import com.syrivel.im.entity.UserRedRecordEntity;

import j.c_2;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface UserRedApi {

    /**
     * Pages with pageSize and pageNum, unlike the size and current of getChangeDetails and
     * getMyReleasePage.
     */
    @GET("/app/trade/redOrder/userReds")
    c_2<HttpDataEntity<UserRedRecordEntity>> getUserReds(@Query("pageSize") int pageSize,@Query("pageNum") int pageNum,@Query("userRedType") String userRedType);

    @GET("/app/trade/redOrder/userRedCount")
    c_2<HttpDataEntity<UserRedCountEntity>> getUserRedCount(@Query("userRedType") String userRedType);
}
