package com.syrivel.im.api;

import com.syrivel.im.entity.ContactsEntity;
import com.syrivel.im.entity.HttpDataEntity;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 好友设置 API
 */
public interface FriendSettingsApi {

    /**
     * 获取好友详情
     */
    @GET("/im/friend/details")
    rx.Observable<HttpDataEntity<ContactsEntity>> getFriendDetails(@Query("friendUserId") long friendUserId);

    /**
     * 好友设置开关
     */
    @FormUrlEncoded
    @POST("/im/friend/friendSetSwitch")
    rx.Observable<HttpDataEntity<String>> setFriendSwitch(@Field("friendUserId") long friendUserId, 
                                                   @Field("switchName") String switchName, 
                                                   @Field("isOpen") boolean isOpen);

    /**
     * 设置好友聊天记录清理时间
     */
    @FormUrlEncoded
    @POST("/im/friend/msgCleanTime")
    rx.Observable<HttpDataEntity<String>> setMsgCleanTime(@Field("friendUserId") long friendUserId, 
                                                   @Field("cleanTime") int cleanTime);
}
