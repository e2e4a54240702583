/*
 * Loads the contacts screen in two chained requests. getApplyNum is called first, and only when it
 * succeeds is getFriendList requested, with the first result handed to ListResultCallback. If the
 * first call fails, the view at once gets an empty list and a count, and the second call is never
 * made.
 */
package com.syrivel.im.presenter;

import com.syrivel.im.api.FriendListApi;
import com.syrivel.im.entity.HttpDataEntity;
import com.syrivel.im.network.BaseHttpObserver;
import com.syrivel.im.view.ContactsView;

import java.util.ArrayList;

public class ContactPresenter extends ApiPresenter<ContactsView> {

    public ContactPresenter(ContactsView baseView) {
        super(baseView);
    }

    public void loadContacts(){

        FriendListApi api = getRetrofit().create(FriendListApi.class);

        api.getApplyNum().subscribeOn(rx.schedulers.Schedulers.io())
                .unsubscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpObserver<String, HttpDataEntity<String>>(this){

                    @Override
                    public boolean isErrorHandled(String msg, int code) {
                        // String.valueOf(0) yields "0", so the error path shows an empty list with
                        // a count of "0".
                        getView().showContacts(new ArrayList<>(), String.valueOf(0));
                        return false;
                    }

                    @Override
                    public void checkEmptyList(String result) {
                        super.checkEmptyList(result);
                        // The apply count is handed on to the friend list request
                        FriendListApi api = getRetrofit().create(FriendListApi.class);
                        api.getFriendList().subscribeOn(rx.schedulers.Schedulers.io())
                                .unsubscribeOn(rx.schedulers.Schedulers.io())
                                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                                .subscribe(new ListResultCallback(ContactPresenter.this, ContactPresenter.this, result));
                    }
                });

    }

}
