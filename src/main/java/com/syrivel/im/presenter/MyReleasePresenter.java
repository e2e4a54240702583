/*
 * Loads and changes the user's own releases through MyReleaseApi for a MyReleaseView. One method
 * sends deleteGoods and reports a value. Another loads a page, and a third changes a goods status
 * and reports an index back. In each, the extra int handed to the view comes from the caller, not
 * from the response. All requests run on the io scheduler and are observed on the main thread.
 */
package com.syrivel.im.presenter;

import com.syrivel.im.api.MyReleaseApi;
import com.syrivel.im.entity.MyReleaseEntity;
import com.syrivel.im.network.BaseHttpObserver;
import com.syrivel.im.view.MyReleaseView;

public class MyReleasePresenter extends ApiPresenter<MyReleaseView> {
    public MyReleasePresenter(MyReleaseView baseView) {
        super(baseView);
    }

    /**
     * value is not sent, since deleteGoods carries only releaseId. value reaches onReleaseStatus
     * only after success.
     */
    public void setReleaseTop(int releaseId, int value) {
        // The request is MyReleaseApi.deleteGoods, and the view is then notified through
        // onReleaseStatus, not onReleaseDeleted.
        getRetrofit().create(MyReleaseApi.class).deleteGoods(releaseId)
                .subscribeOn(rx.schedulers.Schedulers.io()).unsubscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpObserver(this) {
            @Override
            public boolean isErrorHandled(String message, int code) {
                return false;
            }

            @Override
            public void checkEmptyList(Object response) {
                super.checkEmptyList(response);
                getView().onReleaseStatus(value);
            }
        });
    }

    public void loadMyReleases(int page, String keyword) {
        // page and keyword pass through with the literal 10 between them.
        getRetrofit().create(MyReleaseApi.class).loadMyReleases(page, 10, keyword)
                .subscribeOn(rx.schedulers.Schedulers.io()).unsubscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpObserver(this) {
            @Override
            public boolean isErrorHandled(String message, int code) {
                return false;
            }

            @Override
            public void checkEmptyList(Object data) {
                MyReleaseEntity response = (MyReleaseEntity) data;
                super.checkEmptyList(response);
                getView().showMyRelease(response);
            }
        });
    }

    public void setReleaseStatus(int goodsId, String status, int index) {
        getRetrofit().create(MyReleaseApi.class).updateGoodsStatus(goodsId, status)
                .subscribeOn(rx.schedulers.Schedulers.io()).unsubscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpObserver(this) {
            @Override
            public boolean isErrorHandled(String message, int code) {
                return false;
            }

            @Override
            public void checkEmptyList(Object response) {
                super.checkEmptyList(response);
                // status must be non-null. "up" selects the first of two fixed toast texts, and
                // any other value, such as "down", selects the second.
                getBaseView().showToast(status.equals("up") ? "上架成功" : "下架成功");
                // The toast goes to the base view first, and then index returns to the view
                // through onReleaseDeleted.
                getView().onReleaseDeleted(index);
            }
        });
    }
}
