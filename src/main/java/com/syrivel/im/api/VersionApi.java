/*
 * Declares one GET that checks the app version, sending appType and versionCode as query
 * parameters, with versionCode as a String.
 */
package com.syrivel.im.api;

import com.syrivel.im.entity.HttpDataEntity;
import com.syrivel.im.entity.UpdateEntity;

import rx.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface VersionApi {
    @GET("/app/common/appVersion/check")
    Observable<HttpDataEntity<UpdateEntity>> checkAppVersion(@Query("appType") String appType, @Query("versionCode") String versionCode);
}
