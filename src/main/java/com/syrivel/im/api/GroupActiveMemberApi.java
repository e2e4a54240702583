package com.syrivel.im.api;

import com.syrivel.im.entity.GroupMemberEntity;
import com.syrivel.im.entity.HttpDataEntity;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 群活跃用户 API
 *
 * 用于获取群聊活跃用户列表，以及踢出群成员
 */
public interface GroupActiveMemberApi {

    /**
     * 获取群活跃用户列表
     *
     * @param groupId 群 ID
     * @return 群成员列表
     */
    @FormUrlEncoded
    @POST("/im/group-member/groupActiveUserList")
    rx.Observable<HttpDataEntity<List<GroupMemberEntity>>> getGroupActiveUsers(
            @Field("groupId") long groupId
    );

    /**
     * 踢出群聊
     *
     * @param groupId   群 ID
     * @param userId    被踢出的用户 ID
     * @return 操作状态
     */
    @FormUrlEncoded
    @POST("/im/group-member/delGroupMember")
    rx.Observable<HttpDataEntity<String>> deleteGroupMember(
            @Field("groupId") long groupId,
            @Field("userId") String userId
    );
}
