package com.syrivel.im.api;

import com.syrivel.im.entity.AddressEntity;
import com.syrivel.im.entity.GoodsEntity;
import com.syrivel.im.entity.GoodsReleaseInfo;
import com.syrivel.im.entity.HttpDataEntity;
import com.syrivel.im.entity.UploadImageEntity;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * 发布商品 API
 */
public interface GoodsReleaseApi {
    
    /**
     * 文件上传
     * 
     * @param module 上传的模块
     * @param file 上传的文件
     */
    @Multipart
    @POST("/app/alioss/fileUpload")
    rx.Observable<HttpDataEntity<UploadImageEntity>> uploadFile(
            @Query("module") String module,
            @Part okhttp3.MultipartBody.Part file
    );
    
    /**
     * 获取商品详情
     * 
     * @param id 商品ID
     */
    @GET("/app/goods/detail/{id}")
    rx.Observable<HttpDataEntity<GoodsReleaseInfo>> getGoodsReleaseDetail(@Path("id") int id);
    
    /**
     * 保存商品
     * 
     * @param goodsRelease 商品发布信息
     */
    @POST("/app/goods/save")
    rx.Observable<HttpDataEntity<GoodsEntity>> saveGoods(@Body GoodsReleaseInfo goodsRelease);
    
    /**
     * 更新商品
     * 
     * @param goodsRelease 商品发布信息
     */
    @POST("/app/goods/update")
    rx.Observable<HttpDataEntity<GoodsEntity>> updateGoods(@Body GoodsReleaseInfo goodsRelease);
    
    /**
     * 获取区域编码
     * 
     * @param code 编码
     */
    @GET("/app/common/areas/getAreaCode")
    rx.Observable<HttpDataEntity<AddressEntity>> getAreaCode(@Query("code") String code);
}
