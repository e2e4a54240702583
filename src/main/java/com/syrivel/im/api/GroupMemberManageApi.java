/*
 * Declares a GET of a group's members and a form POST that removes one member, identified by
 * groupId and userId.
 */
package com.syrivel.im.api;

import com.syrivel.im.entity.GroupDetailsEntity;
import com.syrivel.im.entity.HttpDataEntity;

import rx.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * userId is sent as a String and groupId as a long, both as form fields, and the member list comes
 * from the same index path the other member interfaces use.
 */
public interface GroupMemberManageApi {


    //获取群成员
    @GET("/im/group-member/index")
    Observable<HttpDataEntity<List<GroupDetailsEntity.MembersBean>>> getGroupMembers(@Query("groupId") long groupId);

    //删除群成员
    @FormUrlEncoded
    @POST("/im/group-member/delGroupMember")
    Observable<HttpDataEntity<String>> delGroupMember(@Field("groupId") long groupId, @Field("userId") String userId);
}
