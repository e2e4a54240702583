package com.syrivel.im.api;

import com.syrivel.im.entity.HttpDataEntity;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 忘记密码 / 设置密码 API
 */
public interface PasswordFindApi {

    /**
     * 发送修改密码验证码（给当前登录用户）
     */
    @POST("/app/user/sendPwdMsg")
    rx.Observable<HttpDataEntity<Object>> sendPasswordMsg();


    /**
     * 短信验证码发送（通用）
     *
     * @param mobile      手机号
     * @param smsSendType 短信类型
     */
    @FormUrlEncoded
    @POST("/app/login/sendMsg")
    rx.Observable<HttpDataEntity<Object>> sendLoginMsg(
            @Field("mobile") String mobile,
            @Field("smsSendType") String smsSendType
    );

    /**
     * 登录密码找回
     *
     * @param mobile 手机号
     * @param code   验证码
     * @param pwd    新密码
     */
    @FormUrlEncoded
    @POST("/app/login/findPwd")
    rx.Observable<HttpDataEntity<Object>> findLoginPassword(
            @Field("mobile") String mobile,
            @Field("code") String code,
            @Field("pwd") String pwd
    );

    /**
     * 当前账号通过验证码修改密码
     *
     * @param code 验证码
     * @param pwd  新密码
     */
    @FormUrlEncoded
    @POST("/app/user/findPwd")
    rx.Observable<HttpDataEntity<Object>> findPasswordByCode(
            @Field("code") String code,
            @Field("pwd") String pwd
    );
}
