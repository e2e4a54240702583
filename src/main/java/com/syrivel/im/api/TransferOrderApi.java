package com.syrivel.im.api;

import com.syrivel.im.entity.HttpDataEntity;
import com.syrivel.im.entity.TransferDetailsEntity;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 转账订单 API
 */
public interface TransferOrderApi {
    
    /**
     * 获取转账详情
     */
    @GET("/app/trade/transfer-order/transferDetail")
    rx.Observable<HttpDataEntity<TransferDetailsEntity>> getTransferDetail(@Query("transferId") long transferId);
    
    /**
     * 确认收款
     */
    @FormUrlEncoded
    @POST("/app/trade/transfer-order/confirmTransfer")
    rx.Observable<HttpDataEntity<TransferDetailsEntity>> confirmTransfer(@Field("transferId") long transferId);
    
    /**
     * 退回转账
     */
    @FormUrlEncoded
    @POST("/app/trade/transfer-order/giveBackTransfer")
    rx.Observable<HttpDataEntity<TransferDetailsEntity>> giveBackTransfer(@Field("transferId") long transferId);
}
