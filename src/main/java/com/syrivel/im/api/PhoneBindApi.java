package com.syrivel.im.api;

import com.syrivel.im.entity.HttpDataEntity;
import com.syrivel.im.entity.LoginEntity;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 微信账号绑定手机号 API
 */
public interface PhoneBindApi {

    /**
     * 发送短信验证码
     *
     * @param mobile      手机号
     * @param smsSendType 短信类型
     */
    @FormUrlEncoded
    @POST("/app/login/sendMsg")
    rx.Observable<HttpDataEntity<String>> sendLoginMsg(
            @Field("mobile") String mobile,
            @Field("smsSendType") String smsSendType
    );

    /**
     * 绑定手机号
     *
     * @param mobile     手机号
     * @param code       验证码
     * @param unionIdToken 微信 unionIdToken
     */
    @FormUrlEncoded
    @POST("/app/login/addMobile")
    rx.Observable<HttpDataEntity<LoginEntity>> addMobile(
            @Field("mobile") String mobile,
            @Field("code") String code,
            @Field("unionIdToken") String unionIdToken
    );
}
