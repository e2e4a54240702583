package com.syrivel.im.presenter;

import com.syrivel.im.api.AddressListApi;
import com.syrivel.im.entity.HttpDataEntity;
import com.syrivel.im.network.BaseHttpObserver;
import com.syrivel.im.view.AddressListView2;

import java.util.List;

/**
 * Loads the address list.
 */
public class AddressListPresenter extends ApiPresenter<AddressListView2> {
    public AddressListPresenter(AddressListView2 addressListView2) {
        super(addressListView2);
    }

    /**
     * The raw List goes straight to showAddressList. No loading indicator is shown.
     */
    public void loadAddresses(){
        AddressListApi addressListApi=getRetrofit().create(AddressListApi.class);
        addressListApi.loadAddresses()
                .subscribeOn(rx.schedulers.Schedulers.io())
                .unsubscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpObserver<List, HttpDataEntity<List>>(AddressListPresenter.this){
                    @Override
                    public boolean isErrorHandled(String errorMessage, int errorCode) {
                        return false;
                    }

                    @Override
                    public void checkEmptyList(List addressListEntity) {
                        super.checkEmptyList(addressListEntity);
                        getView().showAddressList(addressListEntity);
                    }
                });
    }
}
