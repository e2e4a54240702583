/*
 * Presenter for the blacklist screen. Through BlackListApi it loads the blocked users and removes
 * one entry by id, reporting to BlackListView on the main thread with no loading indicator.
 */
package com.syrivel.im.presenter;

import com.syrivel.im.api.BlackListApi;
import com.syrivel.im.entity.HttpDataEntity;
import com.syrivel.im.network.BaseHttpObserver;
import com.syrivel.im.view.BlackListView;

import java.util.List;

public class RecordPresenter extends ApiPresenter<BlackListView> {
    public RecordPresenter(BlackListView blackListView) {
        super(blackListView);
    }

    /**
     * Calls deleteFriendBlack for id. On success it calls showEmptyBlackList with no data, and
     * failure calls nothing on the view.
     */
    public void loadDetail(String id) {
        BlackListApi blackListApi = getRetrofit().create(BlackListApi.class);
        blackListApi.deleteFriendBlack(id)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .unsubscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpObserver<String, HttpDataEntity<String>>(RecordPresenter.this) {
                    @Override
                    public boolean isErrorHandled(String errorMessage, int errorCode) {
                        return false;
                    }

                    @Override
                    public void checkEmptyList(String s) {
                        super.checkEmptyList(s);
                        getView().showEmptyBlackList();
                    }
                });
    }

    /**
     * The list is raw, so showBlackList receives unchecked items and the view must know their
     * element type.
     */
    public void loadList() {
        BlackListApi blackListApi = getRetrofit().create(BlackListApi.class);
        blackListApi.loadBlackList()
                .subscribeOn(rx.schedulers.Schedulers.io())
                .unsubscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpObserver<List, HttpDataEntity<List>>(RecordPresenter.this) {
                    @Override
                    public boolean isErrorHandled(String errorMessage, int errorCode) {
                        return false;
                    }

                    @Override
                    public void checkEmptyList(List item) {
                        super.checkEmptyList(item);
                        getView().showBlackList(item);

                    }
                });
    }
}
