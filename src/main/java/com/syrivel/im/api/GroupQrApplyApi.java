/*
 * Declares Retrofit GET calls for a join-group application made through a QR code: loading its
 * details, then auditing it.
 */
package com.syrivel.im.api;

import com.syrivel.im.entity.ExamineCodeAddEntity;
import com.syrivel.im.entity.HttpDataEntity;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Audit uses the same path and parameters as GroupJoinAuditApi.
 */
public interface GroupQrApplyApi {
    //获取群申请加入
    @GET("/im/group-member/qrGroupApplyDetail")
    rx.Observable<HttpDataEntity<ExamineCodeAddEntity>> getQrGroupApplyDetail(@Query("applyId") int applyId);

    //审核状态
    @GET("/im/group-member/auditJoinGroupApply")
    rx.Observable<HttpDataEntity<String>> auditJoinGroupApply(@Query("applyId") int applyId, @Query("type") String type);
}
