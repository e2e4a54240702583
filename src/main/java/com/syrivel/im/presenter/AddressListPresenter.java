/*
 * Loads member and address lists for two kinds of view. One constructor binds an AddressListView
 * through the base class. The other passes null to the base class and keeps an AddressListView2 in
 * its own field. searchAddress reports through getView() and loadAddresses through
 * addressListView2, so loadAddresses needs an instance built with the AddressListView2
 * constructor, because the field is null otherwise.
 */
package com.syrivel.im.presenter;

import com.syrivel.im.api.AddressListApi;
import com.syrivel.im.api.GroupOutListApi;
import com.syrivel.im.entity.GroupDetailsEntity;
import com.syrivel.im.entity.HttpDataEntity;
import com.syrivel.im.network.BaseHttpObserver;
import com.syrivel.im.view.AddressListView;
import com.syrivel.im.view.AddressListView2;

import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AddressListPresenter extends ApiPresenter<AddressListView> {

    /**
     * Set only by the AddressListView2 constructor, which loads the address list.
     */
    private AddressListView2 addressListView2;

    public AddressListPresenter(AddressListView view) {
        super(view);
    }

    public AddressListPresenter(AddressListView2 addressListView2) {
        // The base presenter receives null, so for this instance the view lives only in
        // addressListView2.
        super(null);
        this.addressListView2 = addressListView2;
    }

    /**
     * Passes groupId and remark to GroupOutListApi.loadOutMembers and shows the returned list with
     * showMembers.
     */
    public void searchAddress(long groupId,String remark){
        GroupOutListApi api = getRetrofit().create(GroupOutListApi.class);
        Observable<HttpDataEntity<List<GroupDetailsEntity.MembersBean>>> observable = api.loadOutMembers(groupId,remark);
        // The result type is List<GroupDetailsEntity.MembersBean>, and it is handed unchanged to
        // showMembers.
        observable.subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseHttpObserver<List<GroupDetailsEntity.MembersBean>,HttpDataEntity<List<GroupDetailsEntity.MembersBean>>>(AddressListPresenter.this){

            @Override
            public void checkEmptyList(List<GroupDetailsEntity.MembersBean> obj) {
                super.checkEmptyList(obj);
                getView().showMembers(obj);
            }

            @Override
            public boolean isErrorHandled(String msg, int code) {
                return false;
            }
        });
    }

    /**
     * Loads the address list. The raw List goes straight to showAddressList. No loading indicator
     * is shown.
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
                        // Reports through the field rather than getView(), so this path requires
                        // the AddressListView2 constructor.
                        addressListView2.showAddressList(addressListEntity);
                    }
                });
    }
}
