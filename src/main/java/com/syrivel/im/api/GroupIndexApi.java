package com.syrivel.im.api;

import com.syrivel.im.entity.GroupEntity;
import com.syrivel.im.entity.HttpDataEntity;

import java.util.List;

import retrofit2.http.GET;

/**
 * 我的群列表 API
 */
public interface GroupIndexApi {

    /**
     * 获取群列表
     */
    @GET("/im/group/newIndex")
    rx.Observable<HttpDataEntity<List<GroupEntity>>> getGroupIndex();
}
