/*
 * Declares one form POST that replaces the payment password, sending the old and new values as the
 * fields oldPayPwd and newPayPwd.
 */
package com.syrivel.im.api;

import com.syrivel.im.entity.HttpDataEntity;

import rx.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface PayPasswordApi {
    @POST("/app/user/updatePayPwd")
    @FormUrlEncoded
    Observable<HttpDataEntity<String>> updatePayPwd(@Field("oldPayPwd") String oldPayPwd, @Field("newPayPwd") String newPayPwd);
}
