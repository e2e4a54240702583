/*
 * Sends a friend application for an add-friend view through FriendApplyApi3 on the IO scheduler,
 * and calls onApplySent on the main thread once the request succeeds.
 */
package com.syrivel.im.presenter;

import com.syrivel.im.api.FriendApplyApi3;
import com.syrivel.im.entity.HttpDataEntity;
import com.syrivel.im.network.BaseHttpObserver;
import com.syrivel.im.view.AddFriendView;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SubmitPresenter extends ApiPresenter<AddFriendView> {
    public SubmitPresenter(AddFriendView view) {
        super(view);
    }

    public void submitAddFriend(String id, String type, String key, String from) {
        // Arguments go to sendFriendApply as id, type, key, from. ContactsPresenter calls the same
        // endpoint with a different argument layout, so both call sites must agree with the API's
        // parameter order.
        getRetrofit().create(FriendApplyApi3.class).sendFriendApply(id, type, key, from)
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpObserver<String, HttpDataEntity<String>>(this) {
                    @Override
                    public void checkEmptyList(String result) {
                        super.checkEmptyList(result);
                        getView().onApplySent();
                    }

                    @Override
                    public boolean isErrorHandled(String msg, int errorCode) {
                        return false;
                    }
                });
    }
}
