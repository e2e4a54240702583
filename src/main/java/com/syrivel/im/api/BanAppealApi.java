package com.syrivel.im.api;

import com.syrivel.im.entity.AppealDetailsEntity;
import com.syrivel.im.entity.HttpDataEntity;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 查看申诉 API
 */
public interface BanAppealApi {

    /**
     * 获取申诉详情
     *
     * @param type    申诉类型
     * @param groupId 群 ID
     */
    @FormUrlEncoded
    @POST("/im/banappeal/index")
    rx.Observable<HttpDataEntity<AppealDetailsEntity>> getBanAppealIndex(@Field("type") String type,
                                                                  @Field("groupId") String groupId);
}
