/*
 * Declares Retrofit GET calls for a join-group application made by invitation: one loads its
 * details, the other sends an audit decision.
 */
package com.syrivel.im.api;

import com.syrivel.im.entity.ExamineAddGroupEntity;
import com.syrivel.im.entity.HttpDataEntity;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Both methods identify the application by applyId, passed as a query parameter.
 */
public interface GroupJoinAuditApi {
    //获取群申请加入
    @GET("/im/group-member/inviteGroupDetail")
    rx.Observable<HttpDataEntity<ExamineAddGroupEntity>> getInviteGroupDetail(@Query("applyId") int applyId);

    //审核状态
    @GET("/im/group-member/auditJoinGroupApply")
    rx.Observable<HttpDataEntity<String>> auditJoinGroupApply(@Query("applyId") int applyId, @Query("type") String type);
}
