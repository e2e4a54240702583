/*
 * Fetches store data by packageCode through ShopDetailsApi.getStoreDetail and passes the
 * ShopDetailsEntity reply to ShopDetailsView.showShopDetails.
 */
package com.syrivel.im.presenter;

import com.syrivel.im.api.ShopDetailsApi;
import com.syrivel.im.entity.HttpDataEntity;
import com.syrivel.im.entity.ShopDetailsEntity;
import com.syrivel.im.network.BaseHttpObserver;
import com.syrivel.im.view.ShopDetailsView;

/**
 * 加载商家信息
 */
public class ShopDetailsPresenter extends ApiPresenter<ShopDetailsView> {
    public ShopDetailsPresenter(ShopDetailsView mView) {
        super(mView);
    }

    /**
     * 加载商家信息
     * @param packageCode
     */
    public void loadShopDetails(String packageCode) {
        // The request is built on each call. It runs on the IO scheduler, and the callbacks run on
        // the main thread, where the view can update itself.
        getRetrofit().create(ShopDetailsApi.class)
                .getStoreDetail(packageCode)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .unsubscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpObserver<ShopDetailsEntity, HttpDataEntity<ShopDetailsEntity>>(this) {
                    @Override
                    public boolean isErrorHandled(String message, int code) {
                        // This method does not pass failure on to the view.
                        return false;
                    }

                    @Override
                    public void checkEmptyList(ShopDetailsEntity shopDetails) {
                        super.checkEmptyList(shopDetails);
                        getView().showShopDetails(shopDetails);
                    }
                });
    }
}
