package com.syrivel.im.api;

import com.syrivel.im.entity.HttpDataEntity;
import com.syrivel.im.entity.TransferEntity;
import com.syrivel.im.entity.TransferSettingEntity;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * 转账创建 API
 */
public interface TransferCreateApi {
    
    /**
     * 获取转账配置
     */
    @GET("/app/trade/transfer-order/getTransferSetting")
    rx.Observable<HttpDataEntity<TransferSettingEntity>> getTransferSetting();
    
    /**
     * 转账
     * 
     * @param transferUserId 转账接收用户ID
     * @param price 转账金额
     * @param isNotice 是否通知
     */
    @FormUrlEncoded
    @POST("/app/trade/transfer-order/create")
    rx.Observable<HttpDataEntity<TransferEntity>> createTransfer(
            @Field("transferUserId") long transferUserId,
            @Field("price") String price,
            @Field("isNotice") boolean isNotice
    );
}
