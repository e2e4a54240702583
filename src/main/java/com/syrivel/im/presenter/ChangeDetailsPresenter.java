/*
 * Presenter for the change record screen. One request loads the list of change categories and
 * another loads one page of change details filtered by event type. Both go through ChangeRecordApi
 * on the IO scheduler and pass their results to ChangeView on the main thread. Neither shows a
 * loading indicator or acts on failure.
 */
package com.syrivel.im.presenter;

import com.syrivel.im.api.ChangeRecordApi;
import com.syrivel.im.entity.ChangeDetailsEntity;
import com.syrivel.im.entity.HttpDataEntity;
import com.syrivel.im.network.BaseHttpObserver;
import com.syrivel.im.view.ChangeView;

import java.util.List;

public class ChangeDetailsPresenter extends ApiPresenter<ChangeView> {
    public ChangeDetailsPresenter(ChangeView changeView) {
        super(changeView);
    }

    /**
     * Uses the raw List type, so the items reach showChangeClassify unchecked and the view must
     * know their element type.
     */
    public void loadChangeList() {
        ChangeRecordApi changeRecordApi = getRetrofit().create(ChangeRecordApi.class);
        changeRecordApi.getChangeClassifies()
                .subscribeOn(rx.schedulers.Schedulers.io())
                .unsubscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpObserver<List, HttpDataEntity<List>>(ChangeDetailsPresenter.this) {
                    @Override
                    public boolean isErrorHandled(String errorMessage, int errorCode) {
                        return false;
                    }

                    @Override
                    public void checkEmptyList(List item) {
                        super.checkEmptyList(item);
                        // Reached only on success. A failed request leaves the view's current
                        // categories as they are.
                        getView().showChangeClassify(item);
                    }
                });
    }

    /**
     * page and eventType go to the request unchanged. Each call creates a new ChangeRecordApi
     * proxy from the shared Retrofit.
     */
    public void loadChangeDetails(int page, String eventType) {
        ChangeRecordApi changeRecordApi = getRetrofit().create(ChangeRecordApi.class);
        // The page size is fixed at 20. Callers choose only the page number and the event type
        // filter.
        changeRecordApi.getChangeDetails(20, page, eventType)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .unsubscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpObserver<ChangeDetailsEntity, HttpDataEntity<ChangeDetailsEntity>>(ChangeDetailsPresenter.this) {
                    @Override
                    public boolean isErrorHandled(String errorMessage, int errorCode) {
                        return false;
                    }

                    @Override
                    public void checkEmptyList(ChangeDetailsEntity entity) {
                        super.checkEmptyList(entity);
                        // Hands over the whole ChangeDetailsEntity for that page; nothing is
                        // merged with earlier pages here.
                        getView().showChangeDetails(entity);
                    }
                });
    }
}
