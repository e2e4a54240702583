/*
 * Loads the friend list through FriendGroupApi on the io scheduler and passes it, observed on the
 * main thread, to a ContactsView3.
 */
package com.syrivel.im.presenter;

import com.syrivel.im.api.FriendGroupApi;
import com.syrivel.im.network.BaseHttpObserver;
import com.syrivel.im.view.ContactsView3;

import java.util.List;

public class ListPresenter2 extends ApiPresenter<ContactsView3> {

    public ListPresenter2(ContactsView3 baseView) {
        super(baseView);
    }

    public void loadList() {
        getRetrofit().create(FriendGroupApi.class).getFriendList()
                .subscribeOn(rx.schedulers.Schedulers.io()).unsubscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpObserver(this) {
            @Override
            public boolean isErrorHandled(String message, int code) {
                return false;
            }

            @Override
            public void checkEmptyList(Object data) {
                // The raw List cast does not check element types, so the view receives whatever
                // elements the payload holds.
                List response = (List) data;
                super.checkEmptyList(response);
                getView().showContacts(response);
            }
        });
    }
}
