/*
 * Declares one GET that fetches a seller's store details.
 */
package com.syrivel.im.api;

import com.syrivel.im.entity.HttpDataEntity;
import com.syrivel.im.entity.ShopDetailsEntity;

import retrofit2.http.GET;
import retrofit2.http.Path;

/**
 * The userId is substituted into the URL path, not sent as a query.
 */
public interface ShopDetailsApi {
    /**
     * 获取卖家店铺信息
     * @param userId 卖家用户Id
     */
    @GET("/app/goods/storeDetail/{userId}")
    rx.Observable<HttpDataEntity<ShopDetailsEntity>> getStoreDetail(@Path("userId") String userId);
}
