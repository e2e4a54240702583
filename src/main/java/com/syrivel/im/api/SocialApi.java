/*
 * Declares chat-side calls: saving a collection item, grabbing a red envelope, reading group info,
 * closing a group notice and fetching a friend's details. Id types differ across the calls: redId,
 * groupId and friendUserId are long, while targerId and sourceId are sent as Strings.
 */
package com.syrivel.im.api;

import com.syrivel.im.entity.ContactsEntity;
import com.syrivel.im.entity.GroupDetailsEntity;
import com.syrivel.im.entity.HttpDataEntity;
import com.syrivel.im.entity.RedDetailsEntity;

import rx.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface SocialApi {
    //保存收藏
    @POST("/app/user/collection/save")
    @FormUrlEncoded
    Observable<HttpDataEntity<Object>> saveCollection(@Field("targerId") String targerId, @Field("type") int type, @Field("context") String context, @Field("sourceType") int sourceType, @Field("sourceId") String sourceId);

    //抢红包
    @FormUrlEncoded
    @POST("/app/trade/redOrder/grabRedEnvelope")
    Observable<HttpDataEntity<RedDetailsEntity>> grabRedEnvelope(@Field("redId") long redId);

    //获取群信息
    @GET("/im/group/queryGroupInfo")
    Observable<HttpDataEntity<GroupDetailsEntity>> getGroupInfo(@Query("groupId") long groupId);

    //关闭群公告
    @POST("/im/group-set/closeGroupNotice")
    @FormUrlEncoded
    Observable<HttpDataEntity<String>> closeGroupNotice(@Field("groupId") long groupId);

    /**
     * friendUserId is a long passed as a query parameter, and the result is a single
     * ContactsEntity.
     */
    @GET("/im/friend/details")
    Observable<HttpDataEntity<ContactsEntity>> getFriendDetails(@Query("friendUserId") long friendUserId);
}
