/*
 * Requests a personal invite QR code through a POST with no body that returns a string.
 */
package com.syrivel.im.api;

import com.syrivel.im.entity.HttpDataEntity;

import retrofit2.http.POST;

public interface InviteQrcodeApi {
    @POST("/im/qrcode/personalInviteQrcode")
    rx.Observable<HttpDataEntity<String>> createInviteQrcode();
}
