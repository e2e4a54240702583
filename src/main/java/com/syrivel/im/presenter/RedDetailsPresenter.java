/*
 * Loads a red packet's details by type and key from RedDetailsApi and hands the RedDetailsEntity
 * to the view on the main thread after the base checkEmptyList runs. Errors leave the view
 * untouched.
 */
package com.syrivel.im.presenter;

import com.syrivel.im.api.RedDetailsApi;
import com.syrivel.im.entity.HttpDataEntity;
import com.syrivel.im.entity.RedDetailsEntity;
import com.syrivel.im.network.BaseHttpObserver;
import com.syrivel.im.view.RedDetailsView;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RedDetailsPresenter extends ApiPresenter<RedDetailsView> {

    public RedDetailsPresenter(RedDetailsView view) {
        super(view);
    }

    public void loadRedDetails(String type, String key) {
        // type and key are forwarded to getRedDetail in that order.
        getRetrofit().create(RedDetailsApi.class).getRedDetail(type, key)
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpObserver<RedDetailsEntity, HttpDataEntity<RedDetailsEntity>>(this) {
                    @Override
                    public void checkEmptyList(RedDetailsEntity redDetails) {
                        super.checkEmptyList(redDetails);
                        getView().showRedDetails(redDetails);
                    }
                    @Override
                    public boolean isErrorHandled(String msg, int errorCode) {
                        return false;
                    }
                });
    }
}
