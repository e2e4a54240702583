/*
 * Declares one GET with no parameters that returns every address as a List of AddressEntity.
 * Because the path starts with a slash, Retrofit drops any path the base URL carries.
 */
package com.syrivel.im.api;

import com.syrivel.im.entity.AddressEntity;
import com.syrivel.im.entity.HttpDataEntity;

import java.util.List;

import retrofit2.http.GET;

public interface AddressListApi {
    /**
     * 收货地址列表
     */
    @GET("/app/user/userAddress/list")
    rx.Observable<HttpDataEntity<List<AddressEntity>>> loadAddresses();
}
