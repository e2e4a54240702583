package com.syrivel.im.presenter;

import com.syrivel.im.api.RedDetailsApi;
import com.syrivel.im.entity.HttpDataEntity;
import com.syrivel.im.entity.RedDetailsEntity;
import com.syrivel.im.network.BaseHttpObserver;
import com.syrivel.im.view.RedDetailsView;

import j.k.b.a_2;
import j.q.c_2;

/**
 * Loads the details of one red packet for RedDetailsView.
 */
public class RedDetailsPresenter extends ApiPresenter<RedDetailsView> {

    public RedDetailsPresenter(RedDetailsView view) {
        super(view);
    }

    /**
     * type and key are forwarded unchanged to getRedDetail, and the entity goes to showRedDetails.
     * Errors produce no view call, because isErrorHandled always returns false.
     */
    public void loadRedDetails(String type, String key) {
        getRetrofit().create(RedDetailsApi.class).getRedDetail(type, key)
                .h(c_2.b()).l(c_2.b()).d(a_2.a())
                .f(new BaseHttpObserver<RedDetailsEntity, HttpDataEntity<RedDetailsEntity>>(this) {
                    @Override
                    public void checkEmptyList(RedDetailsEntity list) {
                        super.checkEmptyList(list);
                        getView().showRedDetails(list);
                    }
                    @Override
                    public boolean isErrorHandled(String method, int errorCode) {
                        return false;
                    }
                });
    }
}
