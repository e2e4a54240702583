package com.syrivel.im.api;

import com.syrivel.im.entity.HttpDataEntity;
import com.syrivel.im.entity.UploadImageEntity;
import com.syrivel.im.entity.UserEntity;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * 个人资料 API
 */
public interface UserProfileApi {

    /**
     * 获取用户信息
     */
    @GET("/app/user/info")
    rx.Observable<HttpDataEntity<UserEntity>> getUserInfo();

    /**
     * 更新用户头像
     *
     * @param headImg 头像URL
     */
    @FormUrlEncoded
    @POST("/app/user/update")
    rx.Observable<HttpDataEntity<String>> updateHeadImg(@Field("headImg") String headImg);

    /**
     * 更新用户昵称
     *
     * @param nickName 昵称
     */
    @FormUrlEncoded
    @POST("/app/user/update")
    rx.Observable<HttpDataEntity<String>> updateNickName(@Field("nickName") String nickName);

    /**
     * 更新用户性别
     *
     * @param sex       性别编码
     */
    @FormUrlEncoded
    @POST("/app/user/update")
    rx.Observable<HttpDataEntity<String>> updateSex(@Field("sex") String sex);

    /**
     * 更新用户账号
     *
     * @param account 账号
     */
    @FormUrlEncoded
    @POST("/app/user/update")
    rx.Observable<HttpDataEntity<String>> updateAccount(@Field("account") String account);

    /**
     * 更新用户生日
     *
     * @param birthday 生日
     */
    @FormUrlEncoded
    @POST("/app/user/update")
    rx.Observable<HttpDataEntity<String>> updateBirthday(@Field("birthday") String birthday);

    /**
     * 更新用户地区
     *
     * @param provinceId 省份ID
     * @param cityId     城市ID
     * @param areaId     区域ID
     */
    @FormUrlEncoded
    @POST("/app/user/update")
    rx.Observable<HttpDataEntity<String>> updateArea(@Field("provinceId") String provinceId,
                                              @Field("cityId") String cityId,
                                              @Field("areaId") String areaId);

    /**
     * 文件上传
     *
     * @param module 上传的模块
     * @param file   上传的文件
     */
    @Multipart
    @POST("/app/alioss/fileUpload")
    rx.Observable<HttpDataEntity<UploadImageEntity>> uploadFile(
            @Query("module") String module,
            @Part okhttp3.MultipartBody.Part file
    );

    /**
     * 绑定微信
     *
     * @param code 微信授权 code
     */
    @FormUrlEncoded
    @POST("/app/user/bindWeChat")
    rx.Observable<HttpDataEntity<String>> bindWeChat(@Field("code") String code);

    /**
     * 解绑微信
     */
    @POST("/app/user/unbindWeChat")
    rx.Observable<HttpDataEntity<String>> unbindWeChat();
}
