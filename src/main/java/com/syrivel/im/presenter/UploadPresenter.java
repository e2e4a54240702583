/*
 * Form submission and image upload for an ApplyUnsealView. submitFeedback posts five strings
 * through BanAppealApi2.submitBanAppeal and calls onSubmitSuccess. uploadImage takes a local file
 * path, wraps the file in a multipart part, sends it through ComplaintApi.uploadFile, and passes
 * the UploadImageEntity to onImageUploaded. Both requests run on the io scheduler and deliver on
 * the Android main thread.
 */
package com.syrivel.im.presenter;

import com.syrivel.im.api.ComplaintApi;
import com.syrivel.im.api.BanAppealApi2;
import com.syrivel.im.entity.HttpDataEntity;
import com.syrivel.im.entity.UploadImageEntity;
import com.syrivel.im.network.BaseHttpObserver;
import com.syrivel.im.view.ApplyUnsealView;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UploadPresenter extends ApiPresenter<ApplyUnsealView> {


    public UploadPresenter(ApplyUnsealView view) {
        super(view);
    }

    public void submitFeedback(String typeId,String anticipate,String businessKey,String ext,String mobile){
        BanAppealApi2 api = getRetrofit().create(BanAppealApi2.class);
        Observable<HttpDataEntity<Object>> observable = api.submitBanAppeal(typeId,anticipate,businessKey,ext,mobile);
        observable.subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseHttpObserver<Object,HttpDataEntity<Object>>(UploadPresenter.this){

            @Override
            public void checkEmptyList(Object obj) {
                super.checkEmptyList(obj);
                getView().onSubmitSuccess();
            }

            @Override
            public boolean isErrorHandled(String msg, int code) {
                return false;
            }
        });
    }

    public void uploadImage(String mUrl) {
        // The path is not checked here. OkHttp reads the file only when the body is written, so a
        // missing file fails during the request, not at this line.
        File file = new File(mUrl);
        // The part is sent as application/octet-stream, so no specific image type is declared.
        RequestBody requestFile =
                RequestBody.create(MediaType.parse("application/octet-stream"), file);

// MultipartBody.Part is used to send also the actual file name
        MultipartBody.Part body =
                MultipartBody.Part.createFormData("fileName", file.getName(), requestFile);
        ComplaintApi api = getRetrofit().create(ComplaintApi.class);
        // The form field is named "fileName" and carries the file's own name, and "complaints" is
        // passed as the first argument to uploadFile.
        Observable<HttpDataEntity<UploadImageEntity>> observable = api.uploadFile("complaints",body);
        // This observer uses BaseHttpObserver's two-argument constructor, which takes an extra
        // text string, unlike the single-argument form used in submitFeedback.
        observable.subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseHttpObserver<UploadImageEntity, HttpDataEntity<UploadImageEntity>>(this, "正在上传图片..."){


            @Override
            public void checkEmptyList(UploadImageEntity obj) {
                super.checkEmptyList(obj);
                getView().onImageUploaded(obj);
            }

            @Override
            public boolean isErrorHandled(String msg, int code) {
                return false;
            }
        });
    }

}
