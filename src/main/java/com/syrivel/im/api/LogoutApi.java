/*
 * Posts a logout with no body, and the reply is parsed as a CancellationEntity.
 */
package com.syrivel.im.api;

import com.syrivel.im.entity.CancellationEntity;
import com.syrivel.im.entity.HttpDataEntity;

import retrofit2.http.POST;

public interface LogoutApi {
    @POST("/app/user/logout")
    rx.Observable<HttpDataEntity<CancellationEntity>> logout();
}
