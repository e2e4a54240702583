/*
 * Groups the balance lookup with the bank card binding calls. sendBankCardSms posts the card
 * details, and both save calls post those same details plus a code field. Every call returns a
 * cold Observable over HttpDataEntity.
 */
package com.syrivel.im.api;

import com.syrivel.im.entity.BalanceEntity;
import com.syrivel.im.entity.HttpDataEntity;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface BankCardApi {
    /**
     * 获取账号余额
     */
    @GET("/app/user/getBalance")
    rx.Observable<HttpDataEntity<BalanceEntity>> loadBalance();

    @FormUrlEncoded
    @POST("/app/user/bankCard/sendMsgNew")
    rx.Observable<HttpDataEntity<String>> sendBankCardSms(
            @Field("bankNo") String bankNo,//银行卡号
            @Field("mobile") String mobile,//手机号
            @Field("idCard") String idCard,//身份证号
            @Field("realName") String realName//姓名
    );

    /**
     * Takes the same five fields as saveBankCard and differs only in endpoint. Here realName comes
     * before idCard, which is the reverse of sendBankCardSms. All parameters are Strings, so
     * positional arguments that are swapped still compile.
     */
    @FormUrlEncoded
    @POST("/app/user/bankCard/noRealNameSaveNew")
    rx.Observable<HttpDataEntity<String>> saveBankCardNoRealName(
            @Field("bankNo") String bankNo,
            @Field("mobile") String mobile,
            @Field("realName") String realName,
            @Field("idCard") String idCard,
            @Field("code") String code
    );

    /**
     * Sends the field names exactly as listed, so bankNo, mobile, realName, idCard and code all
     * arrive as separate form entries.
     */
    @FormUrlEncoded
    @POST("/app/user/bankCard/saveNew")
    rx.Observable<HttpDataEntity<String>> saveBankCard(
            @Field("bankNo") String bankNo,
            @Field("mobile") String mobile,
            @Field("realName") String realName,
            @Field("idCard") String idCard,
            @Field("code") String code
    );
}
