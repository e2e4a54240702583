/*
 * Fetches a group's members by a long groupId. It calls the same URL as
 * GroupAddManagerApi.loadGroupMembersIndex.
 */
package com.syrivel.im.api;

import com.syrivel.im.entity.GroupDetailsEntity;
import com.syrivel.im.entity.HttpDataEntity;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface GroupMemberApi {
    @GET("/im/group-member/index")
    rx.Observable<HttpDataEntity<List<GroupDetailsEntity.MembersBean>>> loadGroupMembers(
            @Query("groupId") long groupId
    );
}
