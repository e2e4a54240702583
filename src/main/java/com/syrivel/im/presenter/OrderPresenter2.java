/*
 * Presenter for the user's purchase orders. It loads pages of orders and sends per-order requests
 * through BuyOrderApi, plus a friendship lookup through MallApi. Each result goes to MyBuyView on
 * the main thread, and no method shows a loading indicator or handles failure itself. Several
 * methods take an extra argument only so the success callback can hand it back to the view.
 */
package com.syrivel.im.presenter;

import com.syrivel.im.api.BuyOrderApi;
import com.syrivel.im.api.MallApi;
import com.syrivel.im.entity.HttpDataEntity;
import com.syrivel.im.entity.MyBuyEntity;
import com.syrivel.im.network.BaseHttpObserver;
import com.syrivel.im.view.MyBuyView;

public class OrderPresenter2 extends ApiPresenter<MyBuyView> {
    public OrderPresenter2(MyBuyView myBuyView) {
        super(myBuyView);
    }

    /**
     * Asks MallApi.isFriend about orderId, then passes the Boolean answer together with the
     * caller's recordsBean to updateBuyRecord, so the view receives the record that the answer
     * belongs to.
     */
    public void toggleStatus(long orderId, MyBuyEntity.RecordsBean recordsBean) {
        MallApi mallApi = getRetrofit().create(MallApi.class);
        mallApi.isFriend(orderId)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .unsubscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpObserver<Boolean, HttpDataEntity<Boolean>>(OrderPresenter2.this) {
                    @Override
                    public boolean isErrorHandled(String errorMessage, int errorCode) {
                        return false;
                    }

                    @Override
                    public void checkEmptyList(Boolean isFriend) {
                        super.checkEmptyList(isFriend);
                        getView().updateBuyRecord(isFriend, recordsBean);


                    }
                });
    }


    public void loadMyBuy(int page) {
        BuyOrderApi buyOrderApi = getRetrofit().create(BuyOrderApi.class);
        // Pages hold 10 orders, and the third argument is always false from this method. The
        // caller supplies only the page number.
        buyOrderApi.loadBuyOrders(page, 10, false)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .unsubscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpObserver<MyBuyEntity, HttpDataEntity<MyBuyEntity>>(OrderPresenter2.this) {
                    @Override
                    public boolean isErrorHandled(String errorMessage, int errorCode) {
                        return false;
                    }

                    @Override
                    public void checkEmptyList(MyBuyEntity item) {
                        super.checkEmptyList(item);
                        // The whole MyBuyEntity for that page goes to the view; nothing is merged
                        // with earlier pages here.
                        getView().showMyBuy(item);

                    }
                });
    }

    /**
     * Calls deleteOrder with orderId only. applyType is not sent; it returns to the view through
     * onBuyError, and only on success.
     */
    public void updateOrderStatus(String orderId, int applyType) {
        BuyOrderApi buyOrderApi = getRetrofit().create(BuyOrderApi.class);
        buyOrderApi.deleteOrder(orderId)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .unsubscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpObserver<String, HttpDataEntity<String>>(OrderPresenter2.this) {
                    @Override
                    public boolean isErrorHandled(String errorMessage, int errorCode) {
                        return false;
                    }

                    @Override
                    public void checkEmptyList(String s) {
                        super.checkEmptyList(s);
                        getView().onBuyError(applyType);

                    }
                });
    }

    /**
     * Calls confirmReceipt for orderId and, on success, calls showBuyEmpty without passing any
     * data.
     */
    public void loadOrderDetail(String orderId) {
        BuyOrderApi buyOrderApi = getRetrofit().create(BuyOrderApi.class);
        buyOrderApi.confirmReceipt(orderId)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .unsubscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpObserver<String, HttpDataEntity<String>>(OrderPresenter2.this) {
                    @Override
                    public boolean isErrorHandled(String errorMessage, int errorCode) {
                        return false;
                    }

                    @Override
                    public void checkEmptyList(String s) {
                        super.checkEmptyList(s);
                        getView().showBuyEmpty();

                    }
                });
    }

    /**
     * Calls applyRefund for orderId. The Object response is not read, and success only triggers
     * hideBuyLoading.
     */
    public void loadOrder(String orderId) {
        BuyOrderApi buyOrderApi = getRetrofit().create(BuyOrderApi.class);
        buyOrderApi.applyRefund(orderId)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .unsubscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpObserver<Object, HttpDataEntity<Object>>(OrderPresenter2.this) {
                    @Override
                    public boolean isErrorHandled(String errorMessage, int errorCode) {
                        return false;
                    }

                    @Override
                    public void checkEmptyList(Object item) {
                        super.checkEmptyList(item);
                        getView().hideBuyLoading();

                    }
                });
    }
}
