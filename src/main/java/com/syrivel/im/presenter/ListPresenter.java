/*
 * Fetches the group list from GroupIndexApi.getGroupIndex and hands it to
 * GroupChatView.showGroupList. A raw BaseHttpObserver is used, so the payload arrives as Object
 * and is cast to List.
 */
package com.syrivel.im.presenter;

import com.syrivel.im.api.GroupIndexApi;
import com.syrivel.im.network.BaseHttpObserver;
import com.syrivel.im.view.GroupChatView;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import java.util.List;

public class ListPresenter extends ApiPresenter<GroupChatView> {
    public ListPresenter(GroupChatView baseView) {
        super(baseView);
    }

    public void loadList() {
        getRetrofit().create(GroupIndexApi.class)
                .getGroupIndex()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpObserver(this) {
                    @Override
                    public boolean isErrorHandled(String msg, int errCode) {
                        return false;
                    }

                    @Override
                    public void checkEmptyList(Object data) {
                        // The raw observer gives no element type, so a payload that is not a List
                        // throws ClassCastException here, before the base check runs; a null
                        // payload passes the cast as null.
                        List listEntityList = (List) data;
                        super.checkEmptyList(listEntityList);
                        getView().showGroupList(listEntityList);
                    }
                });
    }
}
