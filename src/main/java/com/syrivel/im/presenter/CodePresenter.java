/*
 * Requests a group's invite QR code from GroupInviteQrApi and passes the returned String to
 * GroupCodeView.showInviteCode on the main thread. When the observer reports an error, the view's
 * onFailure receives the message and error code instead.
 */
package com.syrivel.im.presenter;

import com.syrivel.im.api.GroupInviteQrApi;
import com.syrivel.im.entity.HttpDataEntity;
import com.syrivel.im.network.BaseHttpObserver;
import com.syrivel.im.view.GroupCodeView;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CodePresenter extends ApiPresenter<GroupCodeView> {
    public CodePresenter(GroupCodeView baseView) {
        super(baseView);
    }


    /**
     * groupId is final so the anonymous observer may capture it, although only the request itself
     * uses it.
     */
    public void fetchCode(final long groupId) {
        getRetrofit().create(GroupInviteQrApi.class)
                .getGroupInviteQrcode(groupId)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpObserver<String, HttpDataEntity<String>>(this) {
                    @Override
                    public boolean isErrorHandled(String msg, int errCode) {
                        // The failure goes to the view with the raw message and code before false
                        // is returned.
                        getBaseView().onFailure(msg, errCode);
                        return false;
                    }

                    @Override
                    public void checkEmptyList(String s) {
                        super.checkEmptyList(s);
                        getView().showInviteCode(s);
                    }
                });
    }
}
