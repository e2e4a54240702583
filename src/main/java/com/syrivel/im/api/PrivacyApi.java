/*
 * Declares a GET of the user's privacy settings and a form POST that switches one named setting.
 */
package com.syrivel.im.api;

import com.syrivel.im.entity.HttpDataEntity;
import com.syrivel.im.entity.PrivacyEntity;

import rx.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface PrivacyApi {
    @GET("/im/user-privacy/index")
    Observable<HttpDataEntity<PrivacyEntity>> getPrivacyIndex();

    /**
     * switchName picks the setting, and isOpen is sent as the text true or false.
     */
    @POST("/im/user-privacy/userPrivacySwitch")
    @FormUrlEncoded
    Observable<HttpDataEntity<String>> setUserPrivacySwitch(@Field("switchName") String switchName, @Field("isOpen") boolean isOpen);
}
