/*
 * Presenter that saves a friend's remark through FriendRemarkApi and tells MarkView when the
 * server accepts it.
 */
package com.syrivel.im.presenter;

import com.syrivel.im.api.FriendRemarkApi;
import com.syrivel.im.entity.HttpDataEntity;
import com.syrivel.im.network.BaseHttpObserver;
import com.syrivel.im.view.MarkView;

public class SubmitPresenter2 extends ApiPresenter<MarkView> {
    public SubmitPresenter2(MarkView markView) {
        super(markView);
    }



    /**
     * All four values go to setFriendRemark unchanged. No loading indicator is shown, and only
     * success reaches the view, through onRemarkSaved with no data.
     */
    public void submitRecord(long friendId, String friendUserId, String remark, String mobile) {
        FriendRemarkApi friendRemarkApi = getRetrofit().create(FriendRemarkApi.class);
        friendRemarkApi.setFriendRemark(friendId, friendUserId, remark, mobile)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .unsubscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpObserver<String, HttpDataEntity<String>>(SubmitPresenter2.this) {
                    @Override
                    public boolean isErrorHandled(String errorMessage, int errorCode) {
                        return false;
                    }

                    @Override
                    public void checkEmptyList(String s) {
                        super.checkEmptyList(s);
                        getView().onRemarkSaved();

                    }
                });
    }

}
