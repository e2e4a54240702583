/*
 * Reads and updates listed goods through GoodsApi for a ReleaseResultView. One method loads a page
 * with the fixed status "up", and the other sends updatePrice and echoes status and index back.
 * Both run on the io scheduler and are observed on the main thread.
 */
package com.syrivel.im.presenter;

import com.syrivel.im.api.GoodsApi;
import com.syrivel.im.entity.HttpDataEntity;
import com.syrivel.im.entity.MyReleaseEntity;
import com.syrivel.im.network.BaseHttpObserver;
import com.syrivel.im.view.ReleaseResultView;

public class ReleasePresenter extends ApiPresenter<ReleaseResultView> {

    public ReleasePresenter(ReleaseResultView baseView) {
        super(baseView);
    }

    public void loadUpReleases(int page) {
        // The third argument is the literal "up". MyReleasePresenter.loadMyReleases passes a
        // caller keyword there instead.
        getRetrofit().create(GoodsApi.class).getMyReleasePage(page, 10, "up")
                .subscribeOn(rx.schedulers.Schedulers.io()).unsubscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpObserver(this) {
            @Override
            public boolean isErrorHandled(String message, int code) {
                return false;
            }

            @Override
            public void checkEmptyList(Object data) {
                // The cast assumes a MyReleaseEntity, the same type
                // MyReleasePresenter.loadMyReleases gives its view.
                MyReleaseEntity response = (MyReleaseEntity) data;
                super.checkEmptyList(response);
                getView().showReleaseResult(response);
            }
        });
    }

    /**
     * Sends updatePrice(itemId, status). index is not sent; it returns with status to
     * onReleaseResult only after success.
     */
    public void loadReleaseStatus(int itemId, String status, int index) {
        getRetrofit().create(GoodsApi.class).updatePrice(itemId, status)
                .subscribeOn(rx.schedulers.Schedulers.io()).unsubscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpObserver<Object, HttpDataEntity<Object>>(this) {
            // This observer is parameterised with Object and HttpDataEntity<Object>, and no view
            // method runs on failure.
            @Override
            public boolean isErrorHandled(String message, int code) {
                return false;
            }

            @Override
            public void checkEmptyList(Object response) {
                super.checkEmptyList(response);
                getView().onReleaseResult(status, index);
            }
        });
    }

}
