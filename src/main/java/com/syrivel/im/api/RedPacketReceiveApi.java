/*
 * Declares one form-encoded POST that pages through a group's receivable red packets.
 */
package com.syrivel.im.api;

import com.syrivel.im.entity.HttpDataEntity;
import com.syrivel.im.entity.UnfinishedRedEntity;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface RedPacketReceiveApi {

    /**
     * groupId, pageSize and pageNum are sent as form fields.
     */
    @FormUrlEncoded
    @POST("/app/trade/redOrder/getMayReceive")
    rx.Observable<HttpDataEntity<UnfinishedRedEntity>> getMayReceive(@Field("groupId") long groupId, @Field("pageSize") int pageSize, @Field("pageNum") int pageNum);
}
