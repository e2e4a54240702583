/*
 * Address requests for an AddressView: load, create, update, delete and a default-address lookup.
 * Each method creates its Retrofit service, runs the call on the io scheduler, and delivers the
 * result on the Android main thread through a BaseHttpObserver tied to this presenter. Only
 * createAddress drives a loading indicator. It shows the indicator before the request and
 * dismisses it on both the error path and the success path. Create, update and delete all end in
 * the same onSuccess callback, so the callback alone does not tell the view which one finished.
 */
package com.syrivel.im.presenter;

import com.syrivel.im.api.AddressApi;
import com.syrivel.im.api.GoodsReleaseApi;
import com.syrivel.im.entity.AddressEntity;
import com.syrivel.im.entity.HttpDataEntity;
import com.syrivel.im.network.BaseHttpObserver;
import com.syrivel.im.view.AddressView;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AddressPresenter extends ApiPresenter<AddressView> {


    public AddressPresenter(AddressView view) {
        super(view);
    }

    /**
     * Passes type straight to AddressApi.loadAddress and shows the single AddressEntity that comes
     * back.
     */
    public void loadAddress(String type){
        AddressApi api = getRetrofit().create(AddressApi.class);
        Observable<HttpDataEntity<AddressEntity>> observable = api.loadAddress(type);
        observable.subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseHttpObserver<AddressEntity,HttpDataEntity<AddressEntity>>(AddressPresenter.this){

            @Override
            public void checkEmptyList(AddressEntity obj) {
                super.checkEmptyList(obj);
                getView().showAddress(obj);
            }

            @Override
            public boolean isErrorHandled(String msg, int code) {
                return false;
            }
        });
    }

    public void createAddress(String name,String  mobile,String provinceCode,String cityCode,String countyCode,String address,boolean isDefault){
        // Both observer callbacks below dismiss the indicator shown here. Dropping either
        // dismissLoading would leave it on screen after that outcome.
        getBaseView().showLoading();
        AddressApi api = getRetrofit().create(AddressApi.class);
        Observable<HttpDataEntity<String>> observable = api.saveAddress(name,mobile,provinceCode,cityCode,countyCode,address,isDefault);
        observable.subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseHttpObserver<String, HttpDataEntity<String>>(AddressPresenter.this){
            @Override
            public boolean isErrorHandled(String msg, int code) {
                // The indicator is dismissed before returning false, so a failed save does not
                // leave it showing.
                getBaseView().dismissLoading();
                return false;
            }

            @Override
            public void checkEmptyList(String result) {
                super.checkEmptyList(result);
                // Dismissal comes before onSuccess, so the view handles success with the indicator
                // already gone.
                getBaseView().dismissLoading();
                getView().onSuccess();
            }

        });
    }

    /**
     * Calls GoodsReleaseApi.getAreaCode with idCard rather than an AddressApi method, and passes
     * the returned AddressEntity to onDefaultAddressSet.
     */
    public void setDefaultAddress(String idCard){
        GoodsReleaseApi api = getRetrofit().create(GoodsReleaseApi.class);
        Observable<HttpDataEntity<AddressEntity>> observable = api.getAreaCode(idCard);
        observable.subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseHttpObserver<AddressEntity,HttpDataEntity<AddressEntity>>(AddressPresenter.this){


            @Override
            public void checkEmptyList(AddressEntity obj) {
                super.checkEmptyList(obj);
                getView().onDefaultAddressSet(obj);
            }

            @Override
            public boolean isErrorHandled(String msg, int code) {
                return false;
            }
        });
    }

    /**
     * userId is the only value sent to AddressApi.deleteAddress, and success calls the shared
     * onSuccess.
     */
    public void deleteAddress(String userId){
        AddressApi api = getRetrofit().create(AddressApi.class);
        Observable<HttpDataEntity<String>> observable = api.deleteAddress(userId);
        observable.subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseHttpObserver<String,HttpDataEntity<String>>(AddressPresenter.this){


            @Override
            public void checkEmptyList(String obj) {
                super.checkEmptyList(obj);
                getView().onSuccess();
            }

            @Override
            public boolean isErrorHandled(String msg, int code) {
                return false;
            }
        });
    }

    /**
     * Uses the same field order as createAddress with id in front, but shows no loading indicator.
     */
    public void updateAddress(String id, String name,String  mobile,String provinceCode,String cityCode,String countyCode,String address,boolean isDefault){
        AddressApi api = getRetrofit().create(AddressApi.class);
        Observable<HttpDataEntity<String>> observable = api.updateAddress(id,name,mobile,provinceCode,cityCode,countyCode,address,isDefault);
        observable.subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseHttpObserver<String,HttpDataEntity<String>>(AddressPresenter.this){


            @Override
            public void checkEmptyList(String obj) {
                super.checkEmptyList(obj);
                getView().onSuccess();
            }

            @Override
            public boolean isErrorHandled(String msg, int code) {
                return false;
            }
        });
    }
}
