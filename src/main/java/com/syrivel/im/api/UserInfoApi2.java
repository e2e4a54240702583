/*
 * Declares a multipart file upload and a form POST that saves the head image, nickname and sex.
 */
package com.syrivel.im.api;

import com.syrivel.im.entity.HttpDataEntity;
import com.syrivel.im.entity.UploadImageEntity;

import rx.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface UserInfoApi2 {
    @Multipart
    @POST("/app/alioss/fileUpload")
    Observable<HttpDataEntity<UploadImageEntity>> uploadFile(@Query("module") String module, @Part okhttp3.MultipartBody.Part file);

    /**
     * All three arguments are plain String fields, with sex as text rather than a number, and any
     * one left null is omitted from the body.
     */
    @POST("/app/user/addInfo")
    @FormUrlEncoded
    Observable<HttpDataEntity<String>> addUserInfo(@Field("headImg") String headImg, @Field("nickName") String nickName, @Field("sex") String sex);

}
