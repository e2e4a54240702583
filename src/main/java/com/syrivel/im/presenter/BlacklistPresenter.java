/*
 * Fetches a list through GoodsCategoryApi.getGoodsCategoryList and hands it to
 * BlacklistView.showBlacklist on the main thread.
 */
package com.syrivel.im.presenter;

import com.syrivel.im.api.GoodsCategoryApi;
import com.syrivel.im.entity.HttpDataEntity;
import com.syrivel.im.network.BaseHttpObserver;
import com.syrivel.im.view.BlacklistView;

import java.util.List;

public class BlacklistPresenter extends ApiPresenter<BlacklistView> {
    public BlacklistPresenter(BlacklistView mView) {
        super(mView);
    }

    /**
     * 加载黑名单
     */
    public void loadBlacklist() {
        // A new Retrofit proxy for the API interface is created on each call. The raw List type
        // means element types are not checked at compile time here, so they are left to
        // showBlacklist.
        getRetrofit().create(GoodsCategoryApi.class)
                .getGoodsCategoryList()
                .subscribeOn(rx.schedulers.Schedulers.io())
                .unsubscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpObserver<List, HttpDataEntity<List>>(this) {
                    @Override
                    public void checkEmptyList(List blacklist) {
                        super.checkEmptyList(blacklist);
                        getView().showBlacklist(blacklist);
                    }

                    @Override
                    public boolean isErrorHandled(String message, int code) {
                        // Returns false without calling the view, so nothing in this presenter
                        // updates the screen when the load fails.
                        return false;
                    }
                });
    }
}
