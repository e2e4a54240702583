package com.syrivel.im.api;

import com.syrivel.im.entity.GoodsClassifyEntity;
import com.syrivel.im.entity.HttpDataEntity;

import java.util.List;

import retrofit2.http.GET;

/**
 * 商品分类 API
 */
public interface GoodsCategoryApi {
    
    /**
     * 获取商品分类列表
     */
    @GET("/app/goods/goodsCategoryList")
    rx.Observable<HttpDataEntity<List<GoodsClassifyEntity>>> getGoodsCategoryList();
}
