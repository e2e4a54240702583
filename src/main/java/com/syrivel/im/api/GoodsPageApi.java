package com.syrivel.im.api;

import com.syrivel.im.entity.GoodsListEntity;
import com.syrivel.im.entity.HttpDataEntity;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * 商品分页 API
 */
public interface GoodsPageApi {
    
    /**
     * 根据分类获取商品
     * 
     * @param current 页码
     * @param size 每页条数
     * @param goodsName 商品名称
     * @param firstCategoryId 一级分类Id
     * @param secondCategoryId 二级分类Id
     * @param asc 升序字段
     * @param desc 降序字段
     */
    @GET("/app/goods/goodsPage")
    rx.Observable<HttpDataEntity<GoodsListEntity>> getGoodsPage(
            @Query("current") int current,
            @Query("size") int size,
            @Query("goodsName") String goodsName,
            @Query("firstCategoryId") String firstCategoryId,
            @Query("secondCategoryId") String secondCategoryId,
            @Query("asc") String asc,
            @Query("desc") String desc
    );
}
