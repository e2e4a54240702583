/*
 * Declares one Retrofit GET call that fetches a ChatSwitchEntity; the request goes out when the
 * returned Observable is subscribed.
 */
package com.syrivel.im.api;

import com.syrivel.im.entity.ChatSwitchEntity;
import com.syrivel.im.entity.HttpDataEntity;

import rx.Observable;

import retrofit2.http.GET;

public interface ChatSwitchApi {
    @GET("/app/trade/setting/switch")
    Observable<HttpDataEntity<ChatSwitchEntity>> getChatSwitch();
}
