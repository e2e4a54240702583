/*
 * Lists a group's current managers and removes manager rights. It uses the same groupId and
 * managerUserIds fields as GroupAddManagerApi.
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

public interface GroupManagerApi {
    @GET("/im/group-member/groupManagerList")
    rx.Observable<HttpDataEntity<List<GroupDetailsEntity.MembersBean>>> loadManagers(
            @Query("groupId") long groupId
    );

    /**
     * As with addManagers, every id to remove travels inside the single managerUserIds string.
     */
    @FormUrlEncoded
    @POST("/im/group-member/removeGroupManager")
    rx.Observable<HttpDataEntity<String>> removeManagers(
            @Field("groupId") long groupId,
            @Field("managerUserIds") String managerUserIds
    );
}
