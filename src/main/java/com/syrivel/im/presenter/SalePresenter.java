/*
 * Drives a sale and refund details view with three calls split across BuyOrderApi and RefundApi2:
 * requesting a refund for an order, auditing a refund, and loading refund details. Requests run on
 * the IO scheduler and report on the main thread. Each success path calls the base checkEmptyList
 * and then one view method. Each error override returns false without touching the view.
 */
package com.syrivel.im.presenter;

import com.syrivel.im.api.BuyOrderApi;
import com.syrivel.im.api.RefundApi2;
import com.syrivel.im.entity.HttpDataEntity;
import com.syrivel.im.entity.SaleDetailsEntity;
import com.syrivel.im.network.BaseHttpObserver;
import com.syrivel.im.view.SaleDetailsView;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SalePresenter extends ApiPresenter<SaleDetailsView> {
    public SalePresenter(SaleDetailsView view) {
        super(view);
    }

    public void removeSale(String orderId) {
        // Calls applyRefund with the order id. The payload is typed Object because the result is
        // never read; success alone triggers onRefundApplied.
        getRetrofit().create(BuyOrderApi.class).applyRefund(orderId)
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpObserver<Object, HttpDataEntity<Object>>(this) {
                    @Override
                    public void checkEmptyList(Object result) {
                        super.checkEmptyList(result);
                        getView().onRefundApplied();
                    }

                    @Override
                    public boolean isErrorHandled(String msg, int errorCode) {
                        return false;
                    }
                });
    }

    public void updateSaleState(String id, boolean isDetailed, String type) {
        // id, isDetailed and type go to auditRefund in that order. isDetailed is captured and
        // echoed to onRefundAudited, so the view learns which flag this response belongs to.
        getRetrofit().create(RefundApi2.class).auditRefund(id, isDetailed, type)
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpObserver<String, HttpDataEntity<String>>(this) {
                    @Override
                    public void checkEmptyList(String result) {
                        super.checkEmptyList(result);
                        getView().onRefundAudited(isDetailed);
                    }

                    @Override
                    public boolean isErrorHandled(String msg, int errorCode) {
                        return false;
                    }
                });
    }


    /**
     * 加载退款详情
     */
    public void loadSaleDetails(String type) {
        // Only type is sent to getRefundDetail, and the SaleDetailsEntity result goes to
        // showSaleDetails unchanged.
        getRetrofit().create(RefundApi2.class).getRefundDetail(type)
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpObserver<SaleDetailsEntity, HttpDataEntity<SaleDetailsEntity>>(this) {
                    @Override
                    public void checkEmptyList(SaleDetailsEntity saleDetails) {
                        super.checkEmptyList(saleDetails);
                        getView().showSaleDetails(saleDetails);
                    }

                    @Override
                    public boolean isErrorHandled(String msg, int errorCode) {
                        return false;
                    }
                });
    }


}
