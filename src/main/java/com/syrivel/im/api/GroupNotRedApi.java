/*
 * Reads the getGroupNotRed member list for a group, and removes one user from it through
 * delGroupNotRed, one userId per call.
 */
package com.syrivel.im.api;

import com.syrivel.im.entity.GroupDetailsEntity;
import com.syrivel.im.entity.HttpDataEntity;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface GroupNotRedApi {
    @GET("/im/group-member/getGroupNotRed")
    rx.Observable<HttpDataEntity<List<GroupDetailsEntity.MembersBean>>> loadNotRedMembers(
            @Query("groupId") long groupId
    );

    /**
     * userId is a String here while groupId is a long; both are sent as form text.
     */
    @FormUrlEncoded
    @POST("/im/group-member/delGroupNotRed")
    rx.Observable<HttpDataEntity<String>> deleteNotRedMember(
            @Field("groupId") long groupId,
            @Field("userId") String userId
    );
}
