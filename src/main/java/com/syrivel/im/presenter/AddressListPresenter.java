package com.syrivel.im.presenter;

import com.syrivel.im.api.GroupOutListApi;
import com.syrivel.im.entity.AddressListEntity;
import com.syrivel.im.entity.HttpDataEntity;
import com.syrivel.im.network.BaseHttpObserver;
import com.syrivel.im.view.AddressListView;

import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AddressListPresenter extends ApiPresenter<AddressListView> {


    public AddressListPresenter(AddressListView view) {
        super(view);
    }

    /**
     * Passes groupId and remark to GroupOutListApi.loadOutMembers and shows the returned list with
     * showAddresses.
     */
    public void searchAddress(long groupId,String remark){
        GroupOutListApi api = getRetrofit().create(GroupOutListApi.class);
        Observable<HttpDataEntity<List<AddressListEntity>>> observable = api.loadOutMembers(groupId,remark);
        observable.subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseHttpObserver<List<AddressListEntity>,HttpDataEntity<List<AddressListEntity>>>(AddressListPresenter.this){

            @Override
            public void checkEmptyList(List<AddressListEntity> obj) {
                super.checkEmptyList(obj);
                getView().showAddresses(obj);
            }

            @Override
            public boolean isErrorHandled(String msg, int code) {
                return false;
            }
        });
    }
}
