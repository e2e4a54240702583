/*
 * Declares two form POSTs: one creates a red packet and the other reads the red-packet settings
 * for a group.
 */
package com.syrivel.im.api;

import com.syrivel.im.entity.HttpDataEntity;
import com.syrivel.im.entity.RedPacketEntity;
import com.syrivel.im.entity.RedSettingEntity;

import rx.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface RedPacketApi2 {

    /**
     * The total, the amount and the count are sent as Strings, while targetId is a long and
     * isNotice a boolean; a null String argument drops its field.
     */
    @POST("/app/trade/redOrder/save")
    @FormUrlEncoded
    Observable<HttpDataEntity<RedPacketEntity>> saveRedPacket(@Field("targetType") String targetType, @Field("targetId") long targetId, @Field("redType") String redType, @Field("redTotalPrice") String redTotalPrice, @Field("redPrice")
            String redPrice, @Field("redNum") String redNum, @Field("orderName") String orderName, @Field("isNotice") boolean isNotice);


    /**
     * This call is a POST, so groupId is sent as a form field, not as a query parameter.
     */
    @POST("/app/trade/redOrder/getRedSetting")
    @FormUrlEncoded
    Observable<HttpDataEntity<RedSettingEntity>> getRedSetting(@Field("groupId") long groupId);
}
