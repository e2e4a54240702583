package com.syrivel.im.api;

import com.syrivel.im.entity.HttpDataEntity;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 设置密码 API
 */
public interface PasswordSetApi {
    
    /**
     * 设置密码
     * 
     * @param pwd 密码
     */
    @FormUrlEncoded
    @POST("/app/user/setPwd")
    rx.Observable<HttpDataEntity<Object>> setPassword(
            @Field("pwd") String pwd
    );
}
