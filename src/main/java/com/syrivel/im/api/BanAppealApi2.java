/*
 * Declares a single form-encoded POST that submits a ban appeal. All five values, including the
 * group id and attrs, are sent as plain strings, and the reply's data stays untyped as Object.
 */
package com.syrivel.im.api;

import com.syrivel.im.entity.HttpDataEntity;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface BanAppealApi2 {
    @FormUrlEncoded
    @POST("/im/banappeal/banAppeal")
    rx.Observable<HttpDataEntity<Object>> submitBanAppeal(
            @Field("type") String type,
            @Field("groupId") String groupId,
            @Field("context") String context,
            @Field("mobile") String mobile,
            @Field("attrs") String attrs
    );
}
