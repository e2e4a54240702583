/*
 * Declares the calls for muting group members: fetching the member list and adding one member to
 * the mute list with a time value.
 */
package com.syrivel.im.api;

import com.syrivel.im.entity.GroupDetailsEntity;
import com.syrivel.im.entity.HttpDataEntity;

import rx.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface GroupForbidApi {
    /**
     * Returns the nested MembersBean type, the same list shape that the other group-member
     * interfaces read from this path.
     */
    @GET("/im/group-member/index")
    Observable<HttpDataEntity<List<GroupDetailsEntity.MembersBean>>> getGroupMembers( @Query("groupId") long groupId);

    //添加到禁言名单
    @POST("/im/group-member/addForbidden")
    @FormUrlEncoded
    Observable<HttpDataEntity<String>> addForbidden(@Field("groupId") long groupId, @Field("memberId") String memberId, @Field("time") int time);
}
