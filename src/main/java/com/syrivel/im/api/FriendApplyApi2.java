/*
 * Handles friend requests. loadFriendApplies fetches them through a POST with no body, and
 * agreeFriendApply or deleteFriendApply then acts on a single record by posting its id as a form
 * field.
 */
package com.syrivel.im.api;

import com.syrivel.im.entity.ApplyEntity;
import com.syrivel.im.entity.HttpDataEntity;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface FriendApplyApi2 {
    /**
     * Accepting and deleting send the same single form field and differ only in endpoint.
     */
    @FormUrlEncoded
    @POST("/im/friend-apply/agreeFriendApply")
    rx.Observable<HttpDataEntity<String>> agreeFriendApply(
            @Field("id") String id//申请记录id
    );

    /**
     * 忽略 | 删除 好友申请记录
     */
    @FormUrlEncoded
    @POST("/im/friend-apply/delFriendApply")
    rx.Observable<HttpDataEntity<String>> deleteFriendApply(
            @Field("id") String id//申请记录id
    );

    /**
     * 获取好友申请列表
     */
    @POST("/im/friend-apply/index")
    rx.Observable<HttpDataEntity<ApplyEntity>> loadFriendApplies();
}
