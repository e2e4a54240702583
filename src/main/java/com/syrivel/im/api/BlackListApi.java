/*
 * Fetches the block list and removes one entry. The removal is a GET whose id is carried in the
 * query string, as in ?id=12.
 */
package com.syrivel.im.api;

import com.syrivel.im.entity.BlackListEntity;
import com.syrivel.im.entity.HttpDataEntity;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface BlackListApi {
    @GET("/im/friend-black/delFriendBlack")
    rx.Observable<HttpDataEntity<String>> deleteFriendBlack(
            @Query("id") String id
    );

    @GET("/im/friend-black/index")
    rx.Observable<HttpDataEntity<List<BlackListEntity>>> loadBlackList();
}
