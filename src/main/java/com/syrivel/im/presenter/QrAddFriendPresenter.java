/*
 * Looks up a user from scanned QR content by reusing the searchFriend endpoint with the mode
 * string "qr". The request runs on the IO scheduler, and the resulting AddFriendEntity is reported
 * to the view on the main thread.
 */
package com.syrivel.im.presenter;

import com.syrivel.im.api.SearchFriendApi;
import com.syrivel.im.entity.AddFriendEntity;
import com.syrivel.im.entity.HttpDataEntity;
import com.syrivel.im.network.BaseHttpObserver;
import com.syrivel.im.view.QrAddView;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class QrAddFriendPresenter extends ApiPresenter<QrAddView> {
    public QrAddFriendPresenter(QrAddView view) {
        super(view);
    }

    public void addFriendByQr(String info) {
        // info is passed as the search key. FriendSearchPresenter uses the same endpoint with
        // "search" instead of "qr".
        getRetrofit().create(SearchFriendApi.class).searchFriend(info, "qr")
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpObserver<AddFriendEntity, HttpDataEntity<AddFriendEntity>>(this) {
                    @Override
                    public void checkEmptyList(AddFriendEntity friend) {
                        super.checkEmptyList(friend);
                        getView().showSearchResult(friend);
                    }

                    // A failed lookup leaves showSearchResult uncalled.
                    @Override
                    public boolean isErrorHandled(String msg, int errorCode) {
                        return false;
                    }
                });
    }
}
