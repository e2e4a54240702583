package com.syrivel.im.api;

import com.syrivel.im.entity.ChatSwitchEntity;
import com.syrivel.im.entity.HttpDataEntity;

import j.c_2;

import retrofit2.http.GET;

public interface ChatSwitchApi {
    /**
     * No parameters; the switch values come back wrapped in HttpDataEntity.
     */
    @GET("/app/trade/setting/switch")
    c_2<HttpDataEntity<ChatSwitchEntity>> getChatSwitch();
}
