package com.syrivel.im.api;

import com.syrivel.im.entity.ForbiddenEntity;
import com.syrivel.im.entity.HttpDataEntity;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 群禁言 API
 */
public interface GroupForbiddenApi {

    /**
     * 获取禁言列表
     * 
     * @param groupId 群 ID
     */
    @FormUrlEncoded
    @POST("/im/group-member/forbiddenLists")
    rx.Observable<HttpDataEntity<List<ForbiddenEntity>>> getForbiddenList(@Field("groupId") long groupId);

    /**
     * 删除禁言记录
     * 
     * @param groupId 群 ID
     * @param memberId 成员 ID
     */
    @FormUrlEncoded
    @POST("/im/group-member/delForbidden")
    rx.Observable<HttpDataEntity<String>> deleteForbidden(@Field("groupId") long groupId, 
                                                   @Field("memberId") String memberId);
}
