package com.syrivel.im.api;

import com.syrivel.im.entity.ContactsEntity;
import com.syrivel.im.entity.HttpDataEntity;

import j.c_2;

import java.util.List;

import retrofit2.http.GET;

public interface FriendListApi {
    @GET("/im/friend/lists")
    c_2<HttpDataEntity<List<ContactsEntity>>> getFriendList();

    /**
     * The apply count comes back as a String, so callers parse it themselves.
     */
    @GET("/im/friend-apply/applyNum")
    c_2<HttpDataEntity<String>> getApplyNum();
}
