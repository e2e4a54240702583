/*
 * Shows a group invitation and accepts it. Both calls identify the invitation by the same int
 * applyId, sent as a query parameter when loading and as a form field when joining.
 */
package com.syrivel.im.api;

import com.syrivel.im.entity.HttpDataEntity;
import com.syrivel.im.entity.InvitationGroupEntity;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface InvitationApi {
    @GET("/im/group-member/queryUserInviteDetail")
    rx.Observable<HttpDataEntity<InvitationGroupEntity>> loadInvitationDetail(
            @Query("applyId") int applyId
    );

    @FormUrlEncoded
    @POST("/im/group-member/joinGroupByInvite")
    rx.Observable<HttpDataEntity<String>> joinByInvite(
            @Field("applyId") int applyId
    );
}
