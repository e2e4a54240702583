package com.syrivel.im.api;

import com.syrivel.im.entity.HttpDataEntity;
import com.syrivel.im.entity.RedPacketEntity;
import com.syrivel.im.entity.RedSettingEntity;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 发红包 API
 */
public interface RedPacketApi {
    
    /**
     * 获取红包配置
     */
    @POST("/app/trade/redOrder/getRedSetting")
    rx.Observable<HttpDataEntity<RedSettingEntity>> getRedSetting();
    
    /**
     * 发红包
     * 
     * @param targetType 目标类型
     * @param targetId 目标 ID（群或好友）
     * @param redType 红包类型
     * @param redTotalPrice 红包总金额
     * @param redPrice 单个红包金额
     * @param redNum 红包个数
     * @param orderName 留言
     * @param isNotice 是否通知
     */
    @FormUrlEncoded
    @POST("/app/trade/redOrder/save")
    rx.Observable<HttpDataEntity<RedPacketEntity>> saveRedOrder(
            @Field("targetType") String targetType,
            @Field("targetId") long targetId,
            @Field("redType") String redType,
            @Field("redTotalPrice") String redTotalPrice,
            @Field("redPrice") String redPrice,
            @Field("redNum") String redNum,
            @Field("orderName") String orderName,
            @Field("isNotice") boolean isNotice
    );
}
