/*
 * Supports choosing group managers: it loads the group's member list, then posts the selected user
 * ids to make them managers.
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

public interface GroupAddManagerApi {
    /**
     * 获取群成员列表（用于设置管理员）
     */
    @GET("/im/group-member/index")
    rx.Observable<HttpDataEntity<List<GroupDetailsEntity.MembersBean>>> loadGroupMembersIndex(
            @Query("groupId") long groupId
    );

    /**
     * managerUserIds is one string, not a list, so every chosen id must be combined into that
     * single value before the call.
     */
    @FormUrlEncoded
    @POST("/im/group-member/addGroupManager")
    rx.Observable<HttpDataEntity<String>> addManagers(
            @Field("groupId") long groupId,
            @Field("managerUserIds") String managerUserIds
    );
}
