/*
 * Sends the two account-binding requests to MobileApi for a RefreshView. requestMobileBinding asks
 * for an SMS for a phone number, and bindAccount sends the phone together with a code to
 * updateMobile. Each call builds its Retrofit proxy, runs on RxJava's io scheduler and delivers
 * its result on the Android main thread. There, a BaseHttpObserver subclass turns success into a
 * refresh-state call on the view.
 */
package com.syrivel.im.presenter;

import com.syrivel.im.api.MobileApi;
import com.syrivel.im.entity.HttpDataEntity;
import com.syrivel.im.network.BaseHttpObserver;
import com.syrivel.im.view.RefreshView;

public class BindPresenter extends ApiPresenter<RefreshView> {

    public BindPresenter(RefreshView baseView) {
        super(baseView);
    }

    public void bindAccount(String phone, String code){
        MobileApi api = getRetrofit().create(MobileApi.class);

        // subscribeOn(io) keeps the network call off the main thread, and observeOn(mainThread)
        // brings the callbacks back so getView() may touch UI. A successful update ends in
        // showRefresh.
        api.updateMobile(phone, code).subscribeOn(rx.schedulers.Schedulers.io())
                .unsubscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpObserver<String, HttpDataEntity<String>>(this){

                    @Override
                    public void checkEmptyList(String result) {
                        super.checkEmptyList(result);
                        getView().showRefresh();
                    }

                    @Override
                    public boolean isErrorHandled(String msg, int code) {
                        return false;
                    }
                });
    }

    public void requestMobileBinding(String phone){

        MobileApi api = getRetrofit().create(MobileApi.class);

        // The second argument is the fixed tag "bindMobile". Success here calls hideRefresh, the
        // opposite of the showRefresh that bindAccount calls on success.
        api.sendSms(phone, "bindMobile").subscribeOn(rx.schedulers.Schedulers.io())
                .unsubscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpObserver<String, HttpDataEntity<String>>(this){

                    @Override
                    public void checkEmptyList(String result) {
                        super.checkEmptyList(result);
                        getView().hideRefresh();
                    }

                    @Override
                    public boolean isErrorHandled(String msg, int code) {
                        return false;
                    }
                });
    }

}
