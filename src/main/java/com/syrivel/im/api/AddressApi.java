/*
 * Declares the Retrofit calls for one shipping address: update, delete, create and fetch by id.
 * Each returns a cold RxJava 1 Observable, so no request is sent until something subscribes, and
 * each wraps the server reply in HttpDataEntity.
 */
package com.syrivel.im.api;

import com.syrivel.im.entity.AddressEntity;
import com.syrivel.im.entity.HttpDataEntity;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface AddressApi {
    /**
     * Sends all eight values as a form body, and isDefault travels as the text true or false.
     * Unlike saveAddress, the leading id field tells the server which stored address to overwrite.
     */
    @FormUrlEncoded
    @POST("/app/user/userAddress/update")
    rx.Observable<HttpDataEntity<String>> updateAddress(
            @Field("id") String id,
            @Field("provinceId") String provinceId,
            @Field("cityId") String cityId,
            @Field("areaId") String areaId,
            @Field("address") String address,
            @Field("name") String name,
            @Field("mobile") String mobile,
            @Field("isDefault") boolean isDefault
    );

    /**
     * The id is put into the URL path, so id 15 gives /app/user/userAddress/delete/15, and no form
     * body is sent.
     */
    @POST("/app/user/userAddress/delete/{id}")
    rx.Observable<HttpDataEntity<String>> deleteAddress(
            @Path("id") String id
    );

    @FormUrlEncoded
    @POST("/app/user/userAddress/save")
    rx.Observable<HttpDataEntity<String>> saveAddress(
            @Field("provinceId") String provinceId,
            @Field("cityId") String cityId,
            @Field("areaId") String areaId,
            @Field("address") String address,
            @Field("name") String name,
            @Field("mobile") String mobile,
            @Field("isDefault") boolean isDefault
    );

    /**
     * Uses the same path substitution as deleteAddress, but as a GET whose reply data is a single
     * AddressEntity.
     */
    @GET("/app/user/userAddress/get/{id}")
    rx.Observable<HttpDataEntity<AddressEntity>> loadAddress(
            @Path("id") String id
    );
}
