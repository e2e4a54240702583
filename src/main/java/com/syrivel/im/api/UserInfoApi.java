/*
 * Fetches a UserEntity from /app/user/info through one GET with no parameters.
 */
package com.syrivel.im.api;

import com.syrivel.im.entity.HttpDataEntity;
import com.syrivel.im.entity.UserEntity;

import retrofit2.http.GET;

public interface UserInfoApi {
    @GET("/app/user/info")
    rx.Observable<HttpDataEntity<UserEntity>> loadUserInfo();
}
