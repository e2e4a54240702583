/*
 * Declares a GET of the friend list and a form POST that creates a group from a list of user ids.
 */
package com.syrivel.im.api;

import com.syrivel.im.entity.ContactsEntity;
import com.syrivel.im.entity.GroupEntity;
import com.syrivel.im.entity.HttpDataEntity;

import rx.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface FriendGroupApi {
    @GET("/im/friend/lists")
    Observable<HttpDataEntity<List<ContactsEntity>>> getFriendList();

    /**
     * Retrofit repeats the userIds field once for each list element, so three ids produce three
     * userIds pairs in the body, and an empty list sends none.
     */
    @FormUrlEncoded
    @POST("/im/group/createGroup")
    Observable<HttpDataEntity<GroupEntity>> createGroup(@Field("userIds") List<String> userIds);
}
