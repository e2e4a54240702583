package com.syrivel.im.oss;

import com.syrivel.im.api.UserInfoApi2;
import com.syrivel.im.network.RetrofitClient;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Uploads a chat file (image, voice, video, QR picture) through the app's file upload api; the
 * folder of the object key ("image/...", "voice/...") is the upload module. The listener hears
 * the file's URL and the key on the main thread.
 */
public class OssUploader {

    private static final OssUploader INSTANCE = new OssUploader();

    public static OssUploader getInstance() {
        return INSTANCE;
    }

    public void upload(String objectKey, String localPath, UploadListener listener) {
        File file = new File(localPath);
        RequestBody body = RequestBody.create(MediaType.parse("application/octet-stream"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("fileName", file.getName(), body);
        String module = objectKey.contains("/") ? objectKey.substring(0, objectKey.indexOf('/')) : "chat";
        RetrofitClient.getInstance().getRetrofit().create(UserInfoApi2.class).uploadFile(module, part)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (result.status == 0 && result.data != null) {
                        listener.onUploadProgress(100);
                        listener.onUploadSuccess(result.data.showUrl, objectKey);
                    } else {
                        listener.onUploadFailure(result.message);
                    }
                }, error -> listener.onUploadFailure(error.getMessage()));
    }

    public interface UploadListener {
        void onUploadSuccess(String url, String key);

        void onUploadFailure(String msg);

        void onUploadProgress(int progress);
    }
}
