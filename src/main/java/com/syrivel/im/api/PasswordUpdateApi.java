package com.syrivel.im.api;

import com.syrivel.im.entity.HttpDataEntity;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 密码更新 API
 */
public interface PasswordUpdateApi {
    
    /**
     * 更新密码（修改密码）
     * 
     * @param oldPwd 旧密码
     * @param newPwd 新密码
     */
    @FormUrlEncoded
    @POST("/app/user/updatePwd")
    rx.Observable<HttpDataEntity<Object>> updatePassword(
            @Field("oldPwd") String oldPwd,
            @Field("newPwd") String newPwd
    );
}
