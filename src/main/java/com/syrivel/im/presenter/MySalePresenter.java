/*
 * Handles the seller's side of sale orders through SaleOrderApi and MallApi for a MySaleView. It
 * covers a refund check, deleting an order, loading a page of orders and asking whether a user is
 * a friend. Each request runs on the io scheduler and is observed on the main thread. In
 * deleteSaleOrder and updateSaleRecord, the caller's index or record is captured and returned to
 * the view with the outcome rather than sent.
 */
package com.syrivel.im.presenter;

import com.syrivel.im.api.MallApi;
import com.syrivel.im.api.SaleOrderApi;
import com.syrivel.im.entity.HttpDataEntity;
import com.syrivel.im.entity.MySaleEntity;
import com.syrivel.im.network.BaseHttpObserver;
import com.syrivel.im.view.MySaleView;

public class MySalePresenter extends ApiPresenter<MySaleView> {

    public MySalePresenter(MySaleView baseView) {
        super(baseView);
    }

    public void checkSellerRefund(String orderId) {
        // This observer is parameterised with Object and HttpDataEntity<Object>, where the others
        // here use the raw type.
        getRetrofit().create(SaleOrderApi.class).checkSellerRefund(orderId)
                .subscribeOn(rx.schedulers.Schedulers.io()).unsubscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpObserver<Object, HttpDataEntity<Object>>(this) {
            @Override
            public boolean isErrorHandled(String message, int code) {
                return false;
            }

            @Override
            public void checkEmptyList(Object response) {
                super.checkEmptyList(response);
                // The refund check ends in showSaleEmpty, and no data from the response reaches
                // the view.
                getView().showSaleEmpty();
            }
        });
    }

    public void deleteSaleOrder(String orderId, int index) {
        getRetrofit().create(SaleOrderApi.class).deleteSaleOrder(orderId)
                .subscribeOn(rx.schedulers.Schedulers.io()).unsubscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpObserver(this) {
            @Override
            public boolean isErrorHandled(String message, int code) {
                return false;
            }

            @Override
            public void checkEmptyList(Object response) {
                super.checkEmptyList(response);
                // index is not sent. It returns to the view through onSaleError once
                // checkEmptyList receives the response.
                getView().onSaleError(index);
            }
        });
    }

    public void loadSaleList(int page) {
        // page is followed by the literal 10 and true.
        getRetrofit().create(SaleOrderApi.class).loadSaleOrders(page, 10, true)
                .subscribeOn(rx.schedulers.Schedulers.io()).unsubscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpObserver(this) {
            @Override
            public boolean isErrorHandled(String message, int code) {
                return false;
            }

            @Override
            public void checkEmptyList(Object data) {
                MySaleEntity response = (MySaleEntity) data;
                super.checkEmptyList(response);
                getView().showMySale(response);
            }
        });
    }

    public void updateSaleRecord(long id, MySaleEntity.RecordsBean record) {
        // Only id is sent to MallApi.isFriend. record travels with the observer and comes back
        // alongside the answer.
        getRetrofit().create(MallApi.class).isFriend(id)
                .subscribeOn(rx.schedulers.Schedulers.io()).unsubscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpObserver(this) {
            @Override
            public boolean isErrorHandled(String message, int code) {
                return false;
            }

            @Override
            public void checkEmptyList(Object data) {
                // A null payload passes this cast and reaches updateSaleRecord as null.
                Boolean response = (Boolean) data;
                super.checkEmptyList(response);
                getView().updateSaleRecord(response,record);
            }
        });
    }
}
