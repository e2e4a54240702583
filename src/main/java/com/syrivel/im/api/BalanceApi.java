package com.syrivel.im.api;

import com.syrivel.im.entity.BalanceEntity;
import com.syrivel.im.entity.HttpDataEntity;

import retrofit2.http.GET;

/**
 * 余额 API
 */
public interface BalanceApi {

    /**
     * 获取余额
     */
    @GET("/app/user/getBalance")
    rx.Observable<HttpDataEntity<BalanceEntity>> getBalance();

}
