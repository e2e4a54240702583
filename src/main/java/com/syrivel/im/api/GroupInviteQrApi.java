package com.syrivel.im.api;

import com.syrivel.im.entity.HttpDataEntity;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 获取群邀请二维码 API
 */
public interface GroupInviteQrApi {

    /**
     * 获取群邀请二维码
     *
     * @param groupId 群 ID
     * @return 二维码内容
     */
    @FormUrlEncoded
    @POST("/im/qrcode/groupInviteQrcode")
    rx.Observable<HttpDataEntity<String>> getGroupInviteQrcode(@Field("groupId") long groupId);
}
