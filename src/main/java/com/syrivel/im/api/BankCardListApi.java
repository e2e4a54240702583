/*
 * Lists the user's bank cards and deletes one card by its numeric id.
 */
package com.syrivel.im.api;

import com.syrivel.im.entity.BankListEntity;
import com.syrivel.im.entity.HttpDataEntity;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface BankCardListApi {
    @GET("/app/user/bankCard/list")
    rx.Observable<HttpDataEntity<BankListEntity>> loadBankCards();

    /**
     * The int id fills the path, so 9 gives /app/user/bankCard/delete/9. tradePwd is appended as a
     * query parameter, and no form body is sent.
     */
    @POST("/app/user/bankCard/delete/{id}")
    rx.Observable<HttpDataEntity<String>> deleteBankCard(
            @Path("id") int id,
            @Query("tradePwd") String tradePwd
    );
}
