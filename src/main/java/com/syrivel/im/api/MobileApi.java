/*
 * Declares the two calls for changing a phone number: requesting an SMS and submitting the number
 * with its code.
 */
package com.syrivel.im.api;

import com.syrivel.im.entity.HttpDataEntity;

import rx.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface MobileApi {
    @POST("/app/user/sendMsg")
    @FormUrlEncoded
    Observable<HttpDataEntity<String>> sendSms(@Field("mobile") String mobile, @Field("smsSendType") String smsSendType);

    /**
     * Both values are sent form-encoded, and a null one is omitted from the body.
     */
    @POST("/app/user/updateMobile")
    @FormUrlEncoded
    Observable<HttpDataEntity<String>> updateMobile(@Field("mobile") String mobile, @Field("code") String code);

}
