/*
 * Handles profile requests for a UserUploadView across UserProfileApi, UserInfoApi2 and LoginApi.
 * These cover binding with a code through bindWeChat, saving name, gender and birthday, fetching
 * the current UserEntity, sending a phone to savePushId, and uploading an avatar file as
 * multipart. The methods are independent: each builds its own Retrofit proxy and runs on the io
 * scheduler. Most report success to one view callback on the main thread, and errors add no view
 * call in any of them.
 */
package com.syrivel.im.presenter;

import com.syrivel.im.api.LoginApi;
import com.syrivel.im.api.UserInfoApi2;
import com.syrivel.im.api.UserProfileApi;
import com.syrivel.im.entity.HttpDataEntity;
import com.syrivel.im.entity.UploadImageEntity;
import com.syrivel.im.entity.UserEntity;
import com.syrivel.im.network.BaseHttpObserver;
import com.syrivel.im.view.UserUploadView;

import java.io.File;

public class UserProfilePresenter extends ApiPresenter<UserUploadView> {

    public UserProfilePresenter(UserUploadView baseView) {
        super(baseView);
    }

    public void loadUserInfo(String code){
        UserProfileApi api = getRetrofit().create(UserProfileApi.class);

        // The code is passed to bindWeChat. Success is reported through onUploadStart, and the
        // result string is left unread.
        api.bindWeChat(code).subscribeOn(rx.schedulers.Schedulers.io())
                .unsubscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpObserver<String, HttpDataEntity<String>>(this){

                    @Override
                    public void checkEmptyList(String result) {
                        super.checkEmptyList(result);
                        getView().onUploadStart();
                    }

                    @Override
                    public boolean isErrorHandled(String msg, int code) {
                        return false;
                    }
                });
    }

    public void updateProfile(String name, String gender, String birthday){
        UserInfoApi2 api = getRetrofit().create(UserInfoApi2.class);

        // All three values go to addUserInfo as strings in name, gender, birthday order. No format
        // check on birthday happens here.
        api.addUserInfo(name, gender, birthday).subscribeOn(rx.schedulers.Schedulers.io())
                .unsubscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpObserver<String, HttpDataEntity<String>>(this){

                    @Override
                    public void checkEmptyList(String result) {
                        super.checkEmptyList(result);
                        getView().onUploadFinish();
                    }

                    @Override
                    public boolean isErrorHandled(String msg, int code) {
                        return false;
                    }
                });
    }

    public void loadCurrentUser(){
        UserProfileApi api = getRetrofit().create(UserProfileApi.class);

        api.getUserInfo().subscribeOn(rx.schedulers.Schedulers.io())
                .unsubscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpObserver<UserEntity, HttpDataEntity<UserEntity>>(this){

                    @Override
                    public void checkEmptyList(UserEntity result) {
                        super.checkEmptyList(result);
                        // The fetched UserEntity goes to showUserAfterUpload on the same view that
                        // loadUserInfo and updateProfile signal.
                        getView().showUserAfterUpload(result);
                    }

                    @Override
                    public boolean isErrorHandled(String msg, int code) {
                        return false;
                    }
                });
    }

    public void searchUser(String phone){
        LoginApi api = getRetrofit().create(LoginApi.class);

        // The first argument is a fixed literal and phone is the second. Success produces no view
        // callback, because the override only calls the base method.
        api.savePushId("", phone).subscribeOn(rx.schedulers.Schedulers.io())
                .unsubscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpObserver<Object, HttpDataEntity<Object>>(this){

                    @Override
                    public void checkEmptyList(Object result) {
                        super.checkEmptyList(result);
                    }

                    @Override
                    public boolean isErrorHandled(String msg, int code) {
                        return false;
                    }
                });
    }

    public void uploadAvatar(String filePath){
        File file = new File(filePath);
        // OkHttp reads the file when it writes the body, not at this point, so a bad path surfaces
        // during the upload.
        okhttp3.RequestBody body = okhttp3.RequestBody.create(okhttp3.MediaType.Companion.parse("application/octet-stream"), file);
        // The part's field is named "fileName" and its filename is the last path segment. For
        // example, "/data/x/me.png" gives "me.png".
        okhttp3.MultipartBody.Part part = okhttp3.MultipartBody.Part.createFormData("fileName", file.getName(), body);

        UserInfoApi2 api = getRetrofit().create(UserInfoApi2.class);

        // "user" is passed as the first argument. As in the complaint image upload, the observer
        // gets a message string as its second constructor argument.
        api.uploadFile("user", part).subscribeOn(rx.schedulers.Schedulers.io())
                .unsubscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpObserver<UploadImageEntity, HttpDataEntity<UploadImageEntity>>(this, "正在上传头像...") {

                    @Override
                    public void checkEmptyList(UploadImageEntity result) {
                        super.checkEmptyList(result);
                        getView().showUploadedImage(result);
                    }

                    @Override
                    public boolean isErrorHandled(String msg, int code) {
                        return false;
                    }
                });
    }

}
