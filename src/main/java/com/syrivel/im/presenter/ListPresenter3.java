/*
 * Fetches the members of one group through GroupTransferApi and shows them on a MembersView,
 * requesting on the RxJava io scheduler and delivering on the Android main thread.
 */
package com.syrivel.im.presenter;

import java.util.List;

import com.syrivel.im.entity.HttpDataEntity;
import com.syrivel.im.view.MembersView;
import com.syrivel.im.api.GroupTransferApi;
import com.syrivel.im.network.BaseHttpObserver;

public class ListPresenter3 extends ApiPresenter<MembersView> {

    public ListPresenter3(MembersView baseView) {
        super(baseView);
    }

    /**
     * gid goes unchanged to getGroupMembers; each call starts a new request and keeps no result in
     * the presenter.
     */
    public void loadItems(long gid) {
        getRetrofit().create(GroupTransferApi.class).getGroupMembers(gid)
                .subscribeOn(rx.schedulers.Schedulers.io()).unsubscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpObserver<List,HttpDataEntity<List>>(ListPresenter3.this) {
                    // The list arrives as a raw List and is handed to showMembers as is, after the
                    // base checkEmptyList has run.
                    @Override
                    public void checkEmptyList(List members) {
                        super.checkEmptyList(members);
                        getView().showMembers(members);
                    }

                    @Override
                    public boolean handleError(String message, int code) {
                        return false;
                    }
                });
    }
}
