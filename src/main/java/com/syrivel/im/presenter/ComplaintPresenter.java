/*
 * Talks to ComplaintApi for a ComplaintView in three ways: loading the list of complaint reasons,
 * uploading one image file as a multipart part, and submitting the complaint form as plain
 * strings. Every call runs on the io scheduler and reports on the main thread. Each goes through a
 * BaseHttpObserver whose checkEmptyList first calls the base method and then the matching view
 * callback.
 */
package com.syrivel.im.presenter;

import com.syrivel.im.api.ComplaintApi;
import com.syrivel.im.entity.HttpDataEntity;
import com.syrivel.im.entity.UploadImageEntity;
import com.syrivel.im.network.BaseHttpObserver;
import com.syrivel.im.view.ComplaintView;

import java.io.File;
import java.util.List;

public class ComplaintPresenter extends ApiPresenter<ComplaintView> {

    public ComplaintPresenter(ComplaintView baseView) {
        super(baseView);
    }

    public void loadComplaintTypes(){

        ComplaintApi api = getRetrofit().create(ComplaintApi.class);

        api.getComplaintReasons().subscribeOn(rx.schedulers.Schedulers.io())
                .unsubscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpObserver<List, HttpDataEntity<List>>(this){

                    @Override
                    public void checkEmptyList(List result) {
                        super.checkEmptyList(result);
                        // The reasons arrive as a raw List with no element type, so the elements
                        // reach showComplaintReasons typed only as Object.
                        getView().showComplaintReasons(result);
                    }

                    @Override
                    public boolean isErrorHandled(String msg, int code) {
                        return false;
                    }
                });

    }

    /**
     * All six values are forwarded unchanged and in this order to saveComplaint. The view is only
     * told that submission succeeded and is not given the server's string.
     */
    public void submitComplaint(String imgs, String mobile, String reason, String type, String content, String userId){
        ComplaintApi api = getRetrofit().create(ComplaintApi.class);

        api.saveComplaint(imgs, mobile, reason, type, content, userId).subscribeOn(rx.schedulers.Schedulers.io())
                .unsubscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpObserver<String, HttpDataEntity<String>>(this){

                    @Override
                    public void checkEmptyList(String result) {
                        super.checkEmptyList(result);
                        getView().onComplaintSubmitted();
                    }

                    @Override
                    public boolean isErrorHandled(String msg, int code) {
                        return false;
                    }
                });
    }

    public void uploadComplaintImage(String path){
        // Creating the File does not touch the disk. OkHttp reads the file only when it writes the
        // request body, so a missing path fails during the upload rather than here.
        File file = new File(path);
        okhttp3.RequestBody body = okhttp3.RequestBody.create(okhttp3.MediaType.Companion.parse("application/octet-stream"), file);
        // The form field is named "fileName" and the part's filename is the last path segment. For
        // example, "/sdcard/a/p1.jpg" gives "p1.jpg".
        okhttp3.MultipartBody.Part part = okhttp3.MultipartBody.Part.createFormData("fileName", file.getName(), body);

        ComplaintApi api = getRetrofit().create(ComplaintApi.class);

        // The folder-like argument "complaints" travels with the part. Unlike the other calls in
        // this class, the observer also receives a message string as its second constructor
        // argument.
        api.uploadFile("complaints", part).subscribeOn(rx.schedulers.Schedulers.io())
                .unsubscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpObserver<UploadImageEntity, HttpDataEntity<UploadImageEntity>>(this, "正在上传图片...") {

                    @Override
                    public void checkEmptyList(UploadImageEntity result) {
                        super.checkEmptyList(result);
                        getView().showComplaintImage(result);
                    }

                    @Override
                    public boolean isErrorHandled(String msg, int code) {
                        return false;
                    }
                });
    }

}
