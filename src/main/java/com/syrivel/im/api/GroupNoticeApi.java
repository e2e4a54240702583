/*
 * Posts a group's notice text, with the long groupId and the notices string sent as form fields.
 */
package com.syrivel.im.api;

import com.syrivel.im.entity.HttpDataEntity;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface GroupNoticeApi {
    @FormUrlEncoded
    @POST("/im/group-set/setGroupNotice")
    rx.Observable<HttpDataEntity<String>> setGroupNotice(
            @Field("groupId") long groupId,
            @Field("notices") String notices
    );
}
