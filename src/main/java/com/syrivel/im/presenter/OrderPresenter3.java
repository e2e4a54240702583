/*
 * Sends order and contact requests across four Retrofit interfaces and turns each success into one
 * OrderDetailsView call. A refund application ends in hideOrderLoading, a seller refund check ends
 * in onOrderLoading, confirming receipt ends in showOrderEmpty, the order detail is passed to
 * showOrderDetails, and the isFriend flag goes to setOrderRefresh. Every method creates its API
 * from getRetrofit(), subscribes on the RxJava io scheduler, observes on the Android main thread
 * and uses a BaseHttpObserver bound to this presenter. The methods share no fields, and none
 * requires another to have run first.
 */
package com.syrivel.im.presenter;

import com.syrivel.im.entity.HttpDataEntity;
import com.syrivel.im.entity.OrderDetailsEntity;
import com.syrivel.im.view.OrderDetailsView;
import com.syrivel.im.api.BuyOrderApi;
import com.syrivel.im.api.SaleOrderApi;
import com.syrivel.im.api.OrderApi;
import com.syrivel.im.api.MallApi;
import com.syrivel.im.network.BaseHttpObserver;

public class OrderPresenter3 extends ApiPresenter<OrderDetailsView> {

    public OrderPresenter3(OrderDetailsView baseView) {
        super(baseView);
    }

    /**
     * Calls BuyOrderApi.applyRefund with oid; the Object reply is ignored and only the loading
     * state is cleared.
     */
    public void confirmStatus(String oid) {
        getRetrofit().create(BuyOrderApi.class).applyRefund(oid)
                .subscribeOn(rx.schedulers.Schedulers.io()).unsubscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpObserver<Object,HttpDataEntity<Object>>(OrderPresenter3.this) {
                    @Override
                    public void checkEmptyList(Object data) {
                        super.checkEmptyList(data);
                        getView().hideOrderLoading();
                    }

                    @Override
                    public boolean handleError(String message, int code) {
                        return false;
                    }
                });
    }

    /**
     * Asks SaleOrderApi.checkSellerRefund about id and, on success, calls onOrderLoading without
     * passing on the Object reply.
     */
    public void loadOrderState(String id) {
        getRetrofit().create(SaleOrderApi.class).checkSellerRefund(id)
                .subscribeOn(rx.schedulers.Schedulers.io()).unsubscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpObserver<Object,HttpDataEntity<Object>>(OrderPresenter3.this) {
                    @Override
                    public void checkEmptyList(Object data) {
                        super.checkEmptyList(data);
                        getView().onOrderLoading();
                    }

                    @Override
                    public boolean handleError(String message, int code) {
                        return false;
                    }
                });
    }

    /**
     * Posts confirmReceipt for id through BuyOrderApi; the String reply is dropped and
     * showOrderEmpty is called.
     */
    public void loadOrderInfo(String id) {
        getRetrofit().create(BuyOrderApi.class).confirmReceipt(id)
                .subscribeOn(rx.schedulers.Schedulers.io()).unsubscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpObserver<String,HttpDataEntity<String>>(OrderPresenter3.this) {
                    @Override
                    public void checkEmptyList(String data) {
                        super.checkEmptyList(data);
                        getView().showOrderEmpty();
                    }

                    @Override
                    public boolean handleError(String message, int code) {
                        return false;
                    }
                });
    }

    /**
     * One of two methods whose reply reaches the view as data: the OrderDetailsEntity from
     * getOrderDetail goes straight to showOrderDetails.
     */
    public void loadOrderDetails(String oid) {
        getRetrofit().create(OrderApi.class).getOrderDetail(oid)
                .subscribeOn(rx.schedulers.Schedulers.io()).unsubscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpObserver<OrderDetailsEntity,HttpDataEntity<OrderDetailsEntity>>(OrderPresenter3.this) {
                    @Override
                    public void checkEmptyList(OrderDetailsEntity orderDetailsEntity) {
                        super.checkEmptyList(orderDetailsEntity);
                        getView().showOrderDetails(orderDetailsEntity);
                    }

                    @Override
                    public boolean handleError(String message, int code) {
                        return false;
                    }
                });
    }

    /**
     * Queries MallApi.isFriend with gid and forwards the Boolean reply, unchanged, to
     * setOrderRefresh.
     */
    public void checkFavorite(long gid) {
        getRetrofit().create(MallApi.class).isFriend(gid)
                .subscribeOn(rx.schedulers.Schedulers.io()).unsubscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpObserver<Boolean,HttpDataEntity<Boolean>>(OrderPresenter3.this) {
                    @Override
                    public void checkEmptyList(Boolean isFriend) {
                        super.checkEmptyList(isFriend);
                        getView().setOrderRefresh(isFriend);
                    }

                    // Like every handleError in this class, returns false whatever the message or
                    // code.
                    @Override
                    public boolean handleError(String message, int code) {
                        return false;
                    }
                });
    }
}
