package com.syrivel.im.api;

import com.syrivel.im.entity.ContactsEntity;
import com.syrivel.im.entity.HttpDataEntity;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 好友管理 API
 */
public interface FriendManageApi {

    /**
     * 删除好友
     */
    @FormUrlEncoded
    @POST("/im/friend/delFriend")
    rx.Observable<HttpDataEntity<String>> deleteFriend(@Field("friendUserId") String friendUserId);

    /**
     * 获取好友详情
     */
    @GET("/im/friend/details")
    rx.Observable<HttpDataEntity<ContactsEntity>> getFriendDetails(@Query("groupId") String groupId, @Query("friendUserId") String friendUserId);

    /**
     * 拉黑/解除拉黑
     */
    @FormUrlEncoded
    @POST("/im/friend/moveBlack")
    rx.Observable<HttpDataEntity<String>> moveToBlacklist(@Field("friendUserId") String friendUserId, @Field("isAdd") boolean isAdd);
}
