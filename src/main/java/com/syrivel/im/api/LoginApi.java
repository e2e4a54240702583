/*
 * Covers sign-in: requesting an SMS code and four login routes that each return a LoginEntity
 * (mobile plus code, a single code, password, and a one-click token). It also fetches the area
 * list and registers a push id. Which login route runs is up to the caller, and no call here
 * depends on another.
 */
package com.syrivel.im.api;

import com.syrivel.im.entity.AreasEntity;
import com.syrivel.im.entity.HttpDataEntity;
import com.syrivel.im.entity.LoginEntity;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface LoginApi {
    /**
     * 发送验证码
     */
    @FormUrlEncoded
    @POST("/app/login/sendMsg")
    rx.Observable<HttpDataEntity<String>> sendLoginSms(
            @Field("mobile") String mobile,
            @Field("smsSendType") String smsSendType
    );

    /**
     * Sends mobile and code together in one form body, and the reply carries the LoginEntity.
     */
    @FormUrlEncoded
    @POST("/app/login")
    rx.Observable<HttpDataEntity<LoginEntity>> loginWithCode(
            @Field("mobile") String mobile,
            @Field("code") String code
    );

    @FormUrlEncoded
    @POST("/app/login/newWeChatLogin")
    rx.Observable<HttpDataEntity<LoginEntity>> loginWithWeChat(
            @Field("code") String code
    );

    /**
     * Fetching areas takes no arguments and returns a plain list.
     */
    @GET("/app/common/areas")
    rx.Observable<HttpDataEntity<List<AreasEntity>>> loadAreas();

    /**
     * pwd goes into the form body exactly as it is passed.
     */
    @FormUrlEncoded
    @POST("/app/login/pwdLogin")
    rx.Observable<HttpDataEntity<LoginEntity>> loginWithPassword(
            @Field("mobile") String mobile,
            @Field("pwd") String pwd
    );

    /**
     * 保存PushId
     */
    @FormUrlEncoded
    @POST("/app/user/savePushId")
    rx.Observable<HttpDataEntity<Object>> savePushId(
            @Field("appType") String appType,
            @Field("pushId") String pushId
    );

    /**
     * The token is the only field sent.
     */
    @FormUrlEncoded
    @POST("/app/login/oneClickLogin")
    rx.Observable<HttpDataEntity<LoginEntity>> loginOneClick(
            @Field("token") String token
    );
}
