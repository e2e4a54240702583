/*
 * Declares a GET of a group's members and a form POST that submits several user ids against one
 * group.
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

public interface GroupMemberApi2 {
    //获取群成员
    @GET("/im/group-member/index")
    Observable<HttpDataEntity<List<GroupDetailsEntity.MembersBean>>> getGroupMembers(@Query("groupId") long groupId);

    /**
     * userIds expands into one repeated form field per element, next to a single groupId field; an
     * empty list sends only groupId.
     */
    @FormUrlEncoded
    @POST("/im/group-member/addGroupNotRed")
    Observable<HttpDataEntity<String>> addGroupNotRed(@Field("groupId") long groupId, @Field("userIds") List<String> userIds);
}
