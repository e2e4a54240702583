/*
 * Declares a single GET that lists a group's members, with the group id passed as a query
 * parameter.
 */
package com.syrivel.im.api;

import com.syrivel.im.entity.GroupDetailsEntity;
import com.syrivel.im.entity.HttpDataEntity;

import rx.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface GroupMembersApi {
    //获取群成员
    @GET("/im/group-member/index")
    Observable<HttpDataEntity<List<GroupDetailsEntity.MembersBean>>> getGroupMembers( @Query("groupId") long groupId);
}
