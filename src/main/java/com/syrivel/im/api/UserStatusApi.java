/*
 * Fetches a UserEntity through a POST to userStatus that sends no body.
 */
package com.syrivel.im.api;

import com.syrivel.im.entity.HttpDataEntity;
import com.syrivel.im.entity.UserEntity;

import retrofit2.http.POST;

public interface UserStatusApi {
    @POST("/app/user/userStatus")
    rx.Observable<HttpDataEntity<UserEntity>> loadUserStatus();
}
