/*
 * Declares the Retrofit calls for managing one group: reading its details, renaming it and its
 * members, changing its head image, toggling member switches, setting message retention, and
 * dismissing or leaving it. Group ids are long values, sent as query parameters on the GET calls
 * and as form fields on the POST calls. Each method returns an Observable that carries the wrapped
 * result once it is subscribed.
 */
package com.syrivel.im.api;

import com.syrivel.im.entity.GroupDetailsEntity;
import com.syrivel.im.entity.HttpDataEntity;
import com.syrivel.im.entity.UploadImageEntity;

import rx.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * Boolean arguments such as isPage and isOpen go over the wire as the text true or false.
 */
public interface GroupApi {

    //修改群头像
    @POST("/im/group/modifyGroupHead")
    @FormUrlEncoded
    Observable<HttpDataEntity<String>> modifyGroupHead(@Field("id") long id, @Field("headImg") String headImg);

    //解散群
    @GET("/im/group/dismissGroup")
    Observable<HttpDataEntity<String>> dismissGroup(@Query("groupId") long groupId);

    //退出群
    @FormUrlEncoded
    @POST("/im/group-member/userOutGroup")
    Observable<HttpDataEntity<String>> quitGroup(@Field("groupId") long groupId);

    /**
     * Uses the same multipart upload path and signature as the other uploadFile declarations:
     * module is a query parameter and the file is one part.
     */
    @Multipart
    @POST("/app/alioss/fileUpload")
    Observable<HttpDataEntity<UploadImageEntity>> uploadFile(@Query("module") String module, @Part okhttp3.MultipartBody.Part file);

    //获取群详情
    @GET("/im/group/queryGroupDetail")
    Observable<HttpDataEntity<GroupDetailsEntity>> queryGroupDetail(@Query("groupId") long groupId, @Query("isPage") boolean isPage);

    //修改群名字
    @FormUrlEncoded
    @POST("/im/group/modifyGroupName")
    Observable<HttpDataEntity<String>> modifyGroupName(@Field("id") long id, @Field("name") String name);

    //修改群成员名字
    @FormUrlEncoded
    @POST("/im/group-member/modifyName")
    Observable<HttpDataEntity<String>> modifyGroupMemberName(@Field("groupId") long groupId, @Field("name") String name);

    //开启或者关闭群开关
    @FormUrlEncoded
    @POST("/im/group-member/setGroupMemberSwitch")
    Observable<HttpDataEntity<String>> setGroupMemberSwitch(@Field("id") long id, @Field("switchName") String switchName, @Field("isOpen") boolean isOpen);

    //设置群组消息保留时间
    @FormUrlEncoded
    @POST("/im/group-set/groupCleanTime")
    Observable<HttpDataEntity<String>> setGroupCleanTime(@Field("groupId") long groupId, @Field("cleanTime") int cleanTime);

}
