/*
 * Declares one Retrofit form POST that sends a friend application.
 */
package com.syrivel.im.api;

import com.syrivel.im.entity.HttpDataEntity;

import rx.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface FriendApplyApi3 {
    /**
     * Each of the four String arguments becomes a form field of the same name, and a null one is
     * left out of the body.
     */
    @FormUrlEncoded
    @POST("/im/friend-apply/sendFriendApply")
    Observable<HttpDataEntity<String>> sendFriendApply(@Field("friendId") String friendId, @Field("context") String context, @Field("addType") String addType, @Field("friendAccount") String friendAccount);
}
