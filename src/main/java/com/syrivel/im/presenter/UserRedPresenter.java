/*
 * Fetches red packet statistics for a view from UserRedApi: a count summary for a type and a page
 * of records. Both requests run on the IO scheduler and report on the main thread. Each passes its
 * entity unchanged to the view after the base checkEmptyList.
 */
package com.syrivel.im.presenter;

import com.syrivel.im.api.UserRedApi;
import com.syrivel.im.entity.HttpDataEntity;
import com.syrivel.im.entity.UserRedCountEntity;
import com.syrivel.im.entity.UserRedRecordEntity;
import com.syrivel.im.network.BaseHttpObserver;
import com.syrivel.im.view.RedStatisticsView;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UserRedPresenter extends ApiPresenter<RedStatisticsView> {
    public UserRedPresenter(RedStatisticsView view) {
        super(view);
    }

    public void loadUserRedCount(String type) {
        getRetrofit().create(UserRedApi.class).getUserRedCount(type)
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpObserver<UserRedCountEntity, HttpDataEntity<UserRedCountEntity>>(this) {
                    @Override
                    public void checkEmptyList(UserRedCountEntity redCount) {
                        super.checkEmptyList(redCount);
                        getView().showRedCount(redCount);
                    }

                    @Override
                    public boolean isErrorHandled(String msg, int errorCode) {
                        return false;
                    }
                });
    }

    public void loadUserRedRecords(int page, String redId) {
        // The first argument is the fixed value 10, followed by the caller's page and redId;
        // callers cannot change the 10.
        getRetrofit().create(UserRedApi.class).getUserReds(10, page, redId)
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpObserver<UserRedRecordEntity, HttpDataEntity<UserRedRecordEntity>>(this) {
                    @Override
                    public void checkEmptyList(UserRedRecordEntity redRecords) {
                        super.checkEmptyList(redRecords);
                        // Each call reports its own page through showRedRecords; this presenter
                        // keeps no accumulated list across pages.
                        getView().showRedRecords(redRecords);
                    }

                    @Override
                    public boolean isErrorHandled(String msg, int errorCode) {
                        return false;
                    }
                });
    }
}
