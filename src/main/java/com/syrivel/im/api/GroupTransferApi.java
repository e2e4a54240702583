/*
 * Declares the calls for handing a group to another member: listing its members and posting the
 * transfer.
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
 * memberUserId is sent as a String form field next to the long groupId, and the member list is
 * typed as MembersBean from the group details entity.
 */
public interface GroupTransferApi {
    //获取群成员
    @GET("/im/group-member/index")
    Observable<HttpDataEntity<List<GroupDetailsEntity.MembersBean>>> getGroupMembers(@Query("groupId") long groupId);

    //转让群
    @FormUrlEncoded
    @POST("/im/group/transferGroup")
    Observable<HttpDataEntity<String>> transferGroup(@Field("groupId") long groupId, @Field("memberUserId") String memberUserId);
}
