/*
 * Declares the Retrofit calls for complaints: uploading an image file, fetching the list of
 * complaint reasons and saving a complaint form.
 */
package com.syrivel.im.api;

import com.syrivel.im.entity.ComplaintResonEntity;
import com.syrivel.im.entity.HttpDataEntity;
import com.syrivel.im.entity.UploadImageEntity;

import rx.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface ComplaintApi {
    /**
     * Sends the file as one multipart part while module rides as a query parameter; the caller
     * must build the part, including its name and media type.
     */
    @Multipart
    @POST("/app/alioss/fileUpload")
    Observable<HttpDataEntity<UploadImageEntity>> uploadFile(@Query("module") String module, @Part okhttp3.MultipartBody.Part file);

    /**
     * All six values are form-encoded. The Java parameter imgs is sent under the field name attrs,
     * and any null argument leaves its field out of the body.
     */
    @POST("/im/user-complaints/save")
    @FormUrlEncoded
    Observable<HttpDataEntity<String>> saveComplaint(@Field("type") String type, @Field("targerType") String targerType, @Field("targerId") String targerId, @Field("context") String context, @Field("mobile") String mobile, @Field("attrs") String imgs);

    /**
     * Posted with no parameters and no body annotation, so Retrofit sends an empty request body.
     */
    @POST("/im/user-complaints/complaitntReson")
    Observable<HttpDataEntity<List<ComplaintResonEntity>>> getComplaintReasons();
}
