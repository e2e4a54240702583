package com.syrivel.im.api;

import com.syrivel.im.entity.HttpDataEntity;
import com.syrivel.im.entity.NewFriendEntity;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 好友申请 API
 */
public interface FriendApplyApi {

    /**
     * 同意好友申请
     */
    @FormUrlEncoded
    @POST("/im/friend-apply/agreeFriendApply")
    rx.Observable<HttpDataEntity<String>> agreeFriendApply(@Field("id") String id, @Field("friendAddType") String friendAddType);

    /**
     * 添加/移除黑名单
     */
    @FormUrlEncoded
    @POST("/im/friend-apply/addOrMoveBlack")
    rx.Observable<HttpDataEntity<String>> addOrMoveToBlacklist(@Field("id") String id, @Field("isAdd") boolean isAdd);

    /**
     * 获取好友申请详情
     */
    @FormUrlEncoded
    @POST("/im/friend-apply/detail")
    rx.Observable<HttpDataEntity<NewFriendEntity>> getFriendApplyDetail(@Field("id") String id);
}
