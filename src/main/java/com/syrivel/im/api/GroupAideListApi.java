package com.syrivel.im.api;

import com.syrivel.im.entity.GroupHelperEntity;
import com.syrivel.im.entity.HttpDataEntity;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 群助手列表 API
 */
public interface GroupAideListApi {

    /**
     * 查看群助手列表
     * 
     * @param groupId 群ID
     */
    @GET("/im/groupAide/findGroupAide")
    rx.Observable<HttpDataEntity<List<GroupHelperEntity>>> findGroupAides(@Query("groupId") long groupId);

    /**
     * 添加群助手
     * 
     * @param groupId 群ID
     * @param aideId 群助手ID
     */
    @FormUrlEncoded
    @POST("/im/groupAide/addAide")
    rx.Observable<HttpDataEntity<Object>> addAide(
            @Field("groupId") long groupId,
            @Field("aideId") int aideId
    );
}
