/*
 * Sends friend-application requests through FriendApplyApi2 (agree, delete and load) and passes
 * each result to an ApplyView. Every method builds the API from getRetrofit(), subscribes on the
 * RxJava io scheduler and observes on the Android main thread, so the view calls in the observers
 * run on the UI thread. Each observer first calls super.checkEmptyList with the response and then
 * updates the view. None of the isErrorHandled overrides touches the view.
 */
package com.syrivel.im.presenter;

import com.syrivel.im.api.FriendApplyApi2;
import com.syrivel.im.entity.ApplyEntity;
import com.syrivel.im.network.BaseHttpObserver;
import com.syrivel.im.view.ApplyView;

public class ApplyPresenter extends ApiPresenter<ApplyView> {
    public ApplyPresenter(ApplyView baseView) {
        super(baseView);
    }

    public void agreeApply(String id) {
        getRetrofit().create(FriendApplyApi2.class).agreeFriendApply(id)
                .subscribeOn(rx.schedulers.Schedulers.io()).unsubscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpObserver(this) {
            @Override
            public boolean isErrorHandled(String message, int code) {
                // Returning false adds no handling of its own, and no view method runs from this
                // override.
                return false;
            }

            @Override
            public void checkEmptyList(Object response) {
                super.checkEmptyList(response);
                // Agreeing leads to the view's empty state instead of a reload. Nothing here calls
                // loadApplies again.
                getView().showApplyEmpty();
            }
        });
    }

    public void rejectApply(String id) {
        getRetrofit().create(FriendApplyApi2.class).deleteFriendApply(id)
                .subscribeOn(rx.schedulers.Schedulers.io()).unsubscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpObserver(this) {
            @Override
            public boolean isErrorHandled(String message, int code) {
                return false;
            }

            @Override
            public void checkEmptyList(Object response) {
                super.checkEmptyList(response);
                // Rejection ends only by hiding the loading state. Unlike agreeApply, it does not
                // call showApplyEmpty.
                getView().hideApplyLoading();
            }
        });
    }

    public void loadApplies() {
        getRetrofit().create(FriendApplyApi2.class).loadFriendApplies()
                .subscribeOn(rx.schedulers.Schedulers.io()).unsubscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpObserver(this) {
            @Override
            public boolean isErrorHandled(String message, int code) {
                return false;
            }

            @Override
            public void checkEmptyList(Object data) {
                // The cast assumes the payload is an ApplyEntity. Any other type throws
                // ClassCastException before super.checkEmptyList or showApply runs.
                ApplyEntity response = (ApplyEntity) data;
                super.checkEmptyList(response);
                getView().showApply(response);
            }
        });
    }
}
