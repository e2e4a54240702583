/*
 * Declares one form POST to the logout endpoint that carries the token in a field named token.
 */
package com.syrivel.im.api;

import com.syrivel.im.entity.HttpDataEntity;

import rx.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface LoginApi2 {
    @FormUrlEncoded
    @POST("/app/login/loginOut")
    Observable<HttpDataEntity<String>> loginOut(@Field("token") String token);
}
