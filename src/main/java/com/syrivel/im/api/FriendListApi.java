/*
 * Declares two GET calls: the friend list and the friend-apply count.
 */
package com.syrivel.im.api;

import com.syrivel.im.entity.ContactsEntity;
import com.syrivel.im.entity.HttpDataEntity;

import rx.Observable;

import java.util.List;

import retrofit2.http.GET;

public interface FriendListApi {
    @GET("/im/friend/lists")
    Observable<HttpDataEntity<List<ContactsEntity>>> getFriendList();

    /**
     * The count comes back inside the wrapper as a String, not as a number.
     */
    @GET("/im/friend-apply/applyNum")
    Observable<HttpDataEntity<String>> getApplyNum();
}
