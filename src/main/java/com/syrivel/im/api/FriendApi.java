/*
 * Loads the friend list, and invites chosen users into a group.
 */
package com.syrivel.im.api;

import com.syrivel.im.entity.ContactsEntity;
import com.syrivel.im.entity.HttpDataEntity;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface FriendApi {
    @GET("/im/friend/lists")
    rx.Observable<HttpDataEntity<List<ContactsEntity>>> loadFriends();

    /**
     * memberUserIds becomes one form field per element. groupId is a long and is sent as its
     * decimal text.
     */
    @FormUrlEncoded
    @POST("/im/group/inviteMemberUser")
    rx.Observable<HttpDataEntity<String>> inviteMembers(
            @Field("groupId") long groupId,
            @Field("memberUserIds") List<String> memberUserIds
    );
}
