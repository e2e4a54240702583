package com.syrivel.im.oss;

import com.syrivel.im.api.ComplaintApi;
import com.syrivel.im.entity.HttpDataEntity;
import com.syrivel.im.entity.UploadImageEntity;
import com.syrivel.im.network.RetrofitClient;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 文件上传：key 是 TimeUtils.getUploadKey 生成的 "目录/日期/文件名"，目录作 module，
 * 文件经服务端 /app/alioss/fileUpload 存入 OSS。成功回调 (访问地址, key)。
 */
public class OssUploader {

    private static OssUploader instance;

    public static OssUploader getInstance() {
        if (instance == null) {
            instance = new OssUploader();
        }
        return instance;
    }

    public void upload(final String key, String path, final UploadListener listener) {
        File file = new File(path);
        String module = key.substring(0, Math.max(key.indexOf('/'), 0));
        RequestBody requestFile = RequestBody.create(MediaType.parse("application/octet-stream"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("fileName", key.substring(key.lastIndexOf('/') + 1), requestFile);
        RetrofitClient.getInstance().getRetrofit().create(ComplaintApi.class).uploadFile(module, body)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<HttpDataEntity<UploadImageEntity>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.onUploadFailure(e.getMessage());
                    }

                    @Override
                    public void onNext(HttpDataEntity<UploadImageEntity> entity) {
                        if (entity.status == 0 && entity.data != null) {
                            listener.onUploadProgress(100);
                            listener.onUploadSuccess(entity.data.showUrl != null ? entity.data.showUrl : entity.data.path, key);
                        } else {
                            listener.onUploadFailure(entity.message);
                        }
                    }
                });
    }

    public interface UploadListener {
        void onUploadSuccess(String url, String key);

        void onUploadFailure(String msg);

        void onUploadProgress(int progress);
    }
}
