/*
 * Posts a friend's remark, mobile and des text as form fields. The friend is identified by a long
 * user id sent as decimal text.
 */
package com.syrivel.im.api;

import com.syrivel.im.entity.HttpDataEntity;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface FriendRemarkApi {
    @FormUrlEncoded
    @POST("/im/friend/setFriendRemark")
    rx.Observable<HttpDataEntity<String>> setFriendRemark(
            @Field("friendUserId") long friendUserId,
            @Field("remark") String remark,
            @Field("mobile") String mobile,
            @Field("des") String des
    );
}
