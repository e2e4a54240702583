package com.syrivel.im.api;

import com.syrivel.im.entity.GoodsDetailsEntity;
import com.syrivel.im.entity.HttpDataEntity;
import com.syrivel.im.entity.OrderEntity;
import com.syrivel.im.entity.PayListEntity;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * 商城 API
 */
public interface MallApi {
    
    /**
     * 获取商品详情
     * 
     * @param id 商品ID
     */
    @GET("/app/goods/detail/{id}")
    rx.Observable<HttpDataEntity<GoodsDetailsEntity>> getGoodsDetail(@Path("id") int id);
    
    /**
     * 创建订单（下单购买）
     * 
     * @param goodsId 商品 ID
     * @param userAddressId 收货地址
     */
    @FormUrlEncoded
    @POST("/app/goods/createOrder")
    rx.Observable<HttpDataEntity<String>> createOrder(
            @Field("goodsId") int goodsId,
            @Field("userAddressId") String userAddressId
    );
    
    /**
     * 获取支付方式列表
     */
    @GET("/app/trade/pay/payListNew")
    rx.Observable<HttpDataEntity<PayListEntity>> getPayList();

    /**
     * 支付
     * 
     * @param tradeNo 交易订单
     * @param payPwd 交易密码
     */
    @FormUrlEncoded
    @POST("/app/trade/pay/dealPay")
    rx.Observable<HttpDataEntity<OrderEntity>> dealPay(
            @Field("tradeNo") String tradeNo,
            @Field("payPwd") String payPwd
    );

    
    // ==================== 收藏功能 ====================
    
    /**
     * 保存收藏
     * 
     * @param targerId 目标Id
     * @param type 业务类型
     * @param context 收藏内容
     * @param sourceType 来源类型
     * @param sourceId 来源id
     */
    @FormUrlEncoded
    @POST("/app/user/collection/save")
    rx.Observable<HttpDataEntity<Object>> saveCollection(
            @Field("targerId") String targerId,
            @Field("type") int type,
            @Field("context") String context,
            @Field("sourceType") int sourceType,
            @Field("sourceId") String sourceId
    );
    
    /**
     * 取消收藏
     */
    @FormUrlEncoded
    @POST("/app/user/collection/cancel")
    rx.Observable<HttpDataEntity<String>> cancelCollection(@Field("id") String id);
    
    
    // ==================== 其他接口 ====================
    
    /**
     * 判断是否是好友
     * 
     * @param friendUserId 好友ID
     */
    @FormUrlEncoded
    @POST("/im/friend/isFriend")
    rx.Observable<HttpDataEntity<Boolean>> isFriend(@Field("friendUserId") long friendUserId);
}
