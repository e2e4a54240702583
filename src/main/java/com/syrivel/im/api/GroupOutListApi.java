/*
 * Fetches the groupOutLists member list for a group, narrowed by an outType string. Retrofit
 * leaves a null outType out of the query.
 */
package com.syrivel.im.api;

import com.syrivel.im.entity.GroupDetailsEntity;
import com.syrivel.im.entity.HttpDataEntity;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface GroupOutListApi {
    @GET("/im/group-member/groupOutLists")
    rx.Observable<HttpDataEntity<List<GroupDetailsEntity.MembersBean>>> loadOutMembers(
            @Query("groupId") long groupId,
            @Query("outType") String outType
    );
}
