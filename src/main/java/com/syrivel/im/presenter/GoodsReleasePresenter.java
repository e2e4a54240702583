/*
 * Supports goods publishing: it uploads product images, loads area codes for an address picker,
 * loads an existing product for editing, and saves a product as new or as an update. publishGoods
 * and updateGoods send the same GoodsReleaseInfo type and both end in onGoodsSaved, so the view
 * handles a new and an edited product the same way after saving. The upload is the only method
 * whose isErrorHandled does more than return false: it also shows a toast. No state is held
 * between calls, and the view supplies every input.
 */
package com.syrivel.im.presenter;

import com.syrivel.im.api.GoodsReleaseApi;
import com.syrivel.im.entity.AddressEntity;
import com.syrivel.im.entity.GoodsEntity;
import com.syrivel.im.entity.GoodsReleaseInfo;
import com.syrivel.im.entity.HttpDataEntity;
import com.syrivel.im.entity.UploadImageEntity;
import com.syrivel.im.network.BaseHttpObserver;
import com.syrivel.im.view.GoodsReleaseView;

import java.io.File;

/**
 * 发布商品第二页
 */
public class GoodsReleasePresenter extends ApiPresenter<GoodsReleaseView> {
    public GoodsReleasePresenter(GoodsReleaseView mView) {
        super(mView);
    }

    /**
     * 商品发行
     *
     * @param appGoodsPublic
     */
    public void publishGoods(GoodsReleaseInfo appGoodsPublic) {
        // The GoodsReleaseInfo is sent as a whole. The GoodsEntity that comes back, not the input,
        // is what reaches onGoodsSaved.
        getRetrofit().create(GoodsReleaseApi.class)
                .saveGoods(appGoodsPublic)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .unsubscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpObserver<GoodsEntity, HttpDataEntity<GoodsEntity>>(this) {


                    @Override
                    public void checkEmptyList(GoodsEntity appGoodsPublicResponse) {
                        super.checkEmptyList(appGoodsPublicResponse);
                        getView().onGoodsSaved(appGoodsPublicResponse);
                    }

                    @Override
                    public boolean isErrorHandled(String message, int code) {
                        return false;
                    }
                });

    }

    /**
     * 更新商品
     */
    public void updateGoods(GoodsReleaseInfo releaseInfo) {
        // Differs from publishGoods only in the API method it calls: updateGoods instead of
        // saveGoods.
        getRetrofit().create(GoodsReleaseApi.class)
                .updateGoods(releaseInfo)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .unsubscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpObserver<GoodsEntity, HttpDataEntity<GoodsEntity>>(this) {
                    @Override
                    public void checkEmptyList(GoodsEntity goodsEntity) {
                        super.checkEmptyList(goodsEntity);
                        getView().onGoodsSaved(goodsEntity);
                    }

                    @Override
                    public boolean isErrorHandled(String message, int code) {
                        return false;
                    }
                });
    }

    /**
     * 加载地址
     *
     * @param parentCode
     */
    public void loadAddress(String parentCode) {
        // parentCode is passed unchanged to getAreaCode, and the AddressEntity reply goes straight
        // to showAddress.
        getRetrofit().create(GoodsReleaseApi.class)
                .getAreaCode(parentCode)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .unsubscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpObserver<AddressEntity, HttpDataEntity<AddressEntity>>(this) {
                    @Override
                    public void checkEmptyList(AddressEntity addressEntity) {
                        super.checkEmptyList(addressEntity);
                        getView().showAddress(addressEntity);
                    }

                    @Override
                    public boolean isErrorHandled(String message, int code) {
                        return false;
                    }
                });

    }

    /**
     * 加载编辑商品
     */
    public void loadGoodsForEdit(int code) {
        // code is an int product key. The reply is the same GoodsReleaseInfo type that
        // publishGoods and updateGoods send, so the object shown for editing can be sent back
        // through updateGoods.
        getRetrofit().create(GoodsReleaseApi.class)
                .getGoodsReleaseDetail(code)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .unsubscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpObserver<GoodsReleaseInfo, HttpDataEntity<GoodsReleaseInfo>>(this) {
                    @Override
                    public void checkEmptyList(GoodsReleaseInfo appEditGoodsResponse) {
                        super.checkEmptyList(appEditGoodsResponse);
                        getView().showGoodsForEdit(appEditGoodsResponse);
                    }

                    @Override
                    public boolean isErrorHandled(String message, int code) {
                        return false;
                    }
                });
    }

    /**
     * 上传商品图片
     */
    public void uploadGoodsImage(String path) {
        // The File is only wrapped here, not read; OkHttp streams its bytes when the request body
        // is written. A missing or unreadable path therefore surfaces as a failure of the request,
        // not as an exception at this line.
        File file = new File(path);
        // The body is typed application/octet-stream, so the part carries raw bytes without an
        // image media type.
        okhttp3.RequestBody requestBody = okhttp3.RequestBody.create(okhttp3.MediaType.Companion.parse(
                "application/octet-stream"), file);
        // The multipart form field is named fileName and carries the file's own name; for example,
        // a path ending in pic.jpg uploads as pic.jpg. The first argument to uploadFile, goods, is
        // passed as given.
        okhttp3.MultipartBody.Part part = okhttp3.MultipartBody.Part.createFormData("fileName", file.getName(), requestBody);

        getRetrofit().create(GoodsReleaseApi.class)
                .uploadFile("goods", part)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .unsubscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpObserver<UploadImageEntity, HttpDataEntity<UploadImageEntity>>(this, "\u6b63\u5728\u4e0a\u4f20\u5546\u54c1\u56fe\u7247...") {
                    @Override
                    public boolean isErrorHandled(String message, int code) {
                        // On error a toast is shown through getBaseView() before the method
                        // returns false.
                        getBaseView().showToast("\u56fe\u7247\u4e0a\u4f20\u5931\u8d25");
                        return false;
                    }

                    @Override
                    public void checkEmptyList(UploadImageEntity uploadImageEntity) {
                        super.checkEmptyList(uploadImageEntity);
                        getView().onImageUploaded(uploadImageEntity);
                    }

                });

    }
}
