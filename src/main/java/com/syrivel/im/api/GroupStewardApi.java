package com.syrivel.im.api;

import com.syrivel.im.entity.GroupDetailsEntity;
import com.syrivel.im.entity.HttpDataEntity;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 群管家 API
 */
public interface GroupStewardApi {

    /**
     * 获取管家信息
     */
    @FormUrlEncoded
    @POST("/im/group-member/getGroupSteward")
    rx.Observable<HttpDataEntity<GroupDetailsEntity.MembersBean>> getGroupSteward(@Field("groupId") long groupId);

    /**
     * 升级群聊
     */
    @GET("/im/group/groupUpGrad")
    rx.Observable<HttpDataEntity<String>> upgradeGroup(@Query("groupId") long groupId);

    /**
     * 群设置开关
     */
    @FormUrlEncoded
    @POST("/im/group-set/setGroupSwitch")
    rx.Observable<HttpDataEntity<String>> setGroupSwitch(@Field("id") long id,
                                                  @Field("switchName") String switchName,
                                                  @Field("isOpen") boolean isOpen);

    /**
     * 触发群管家
     *
     * @param groupId         群 ID
     * @param stewardUserId   管家用户 ID
     */
    @FormUrlEncoded
    @POST("/im/group-member/tiggerGroupSteward")
    rx.Observable<HttpDataEntity<String>> triggerGroupSteward(@Field("groupId") long groupId,
                                                       @Field("stewardUserId") long stewardUserId);
}
