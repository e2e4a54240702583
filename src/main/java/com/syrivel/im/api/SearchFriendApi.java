/*
 * Searches for a user to add by a search string and an addType string, both sent as query
 * parameters.
 */
package com.syrivel.im.api;

import com.syrivel.im.entity.AddFriendEntity;
import com.syrivel.im.entity.HttpDataEntity;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface SearchFriendApi {
    /**
     * 搜索/添加好友
     */
    @GET("/im/friend/searchFriend")
    rx.Observable<HttpDataEntity<AddFriendEntity>> searchFriend(
            @Query("search") String search,
            @Query("addType") String addType
    );
}
