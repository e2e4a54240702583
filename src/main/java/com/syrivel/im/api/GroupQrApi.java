/*
 * Works with a scanned group code. loadQrGroupDetail fetches the group's details with the code as
 * a query parameter, and joinGroupByQr posts the same code as a form field to join.
 */
package com.syrivel.im.api;

import com.syrivel.im.entity.AddGroupEntity;
import com.syrivel.im.entity.HttpDataEntity;
import com.syrivel.im.entity.JoinGroupEntity;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface GroupQrApi {
    /**
     * 加入群聊（扫码二维码）
     */
    @FormUrlEncoded
    @POST("/im/group/qrJoinGroup")
    rx.Observable<HttpDataEntity<JoinGroupEntity>> joinGroupByQr(
            @Field("code") String code
    );

    @GET("/im/group/qrCodeGroupDetail")
    rx.Observable<HttpDataEntity<AddGroupEntity>> loadQrGroupDetail(
            @Query("code") String code
    );
}
