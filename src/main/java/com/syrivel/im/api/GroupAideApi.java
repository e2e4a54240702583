package com.syrivel.im.api;

import com.syrivel.im.entity.GroupHelperDetailsEntity;
import com.syrivel.im.entity.HttpDataEntity;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 群助手 API
 */
public interface GroupAideApi {

    /**
     * 添加群助手
     * 
     * @param groupId 群ID
     * @param aideId 群助手ID
     */
    @FormUrlEncoded
    @POST("/im/groupAide/addAide")
    rx.Observable<HttpDataEntity<Object>> addAide(@Field("groupId") long groupId, 
                                          @Field("aideId") int aideId);

    /**
     * 修改群助手名称
     * 
     * @param groupId 群ID
     * @param name 助手名称
     * @param gauId 群助手关系ID
     */
    @FormUrlEncoded
    @POST("/im/groupAide/updateName")
    rx.Observable<HttpDataEntity<Object>> updateAideName(
            @Field("groupId") long groupId,
            @Field("name") String name,
            @Field("gauId") String gauId
    );

    /**
     * 重置群助手秘钥
     * 
     * @param groupId 群ID
     * @param gauId 群助手关系ID
     */
    @FormUrlEncoded
    @POST("/im/groupAide/restKey")
    rx.Observable<HttpDataEntity<Object>> resetAideKey(
            @Field("groupId") long groupId,
            @Field("gauId") String gauId
    );

    /**
     * 查看群助手详情
     * 
     * @param groupId 群ID
     * @param aideId 群助手ID
     */
    @GET("/im/groupAide/details")
    rx.Observable<HttpDataEntity<GroupHelperDetailsEntity>> getAideDetails(
            @Query("groupId") long groupId,
            @Query("aideId") int aideId
    );

    /**
     * 删除群助手
     * 
     * @param groupId 群ID
     * @param gauId 群助手关系ID
     */
    @FormUrlEncoded
    @POST("/im/groupAide/del")
    rx.Observable<HttpDataEntity<Object>> deleteAide(
            @Field("groupId") long groupId,
            @Field("gauId") String gauId
    );
}
