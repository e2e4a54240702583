/*
 * Order and after-sale requests for an ApplySaleView. loadOrderDetails fetches one
 * OrderDetailsEntity by orderId for showOrderDetails. loadRefundReasons fetches the selectable
 * reasons, and submitRefund posts the refund form and reports onRefundSuccess. The three methods
 * are independent: each builds its own service, runs on the io scheduler, delivers on the Android
 * main thread, and returns false from isErrorHandled.
 */
package com.syrivel.im.presenter;

import com.syrivel.im.api.OrderApi;
import com.syrivel.im.api.RefundApi;
import com.syrivel.im.entity.HttpDataEntity;
import com.syrivel.im.entity.RefundReasonEntity;
import com.syrivel.im.entity.OrderDetailsEntity;
import com.syrivel.im.network.BaseHttpObserver;
import com.syrivel.im.view.ApplySaleView;

import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class OrderPresenter extends ApiPresenter<ApplySaleView> {


    public OrderPresenter(ApplySaleView view) {
        super(view);
    }

    /**
     * orderId is passed to OrderApi.getOrderDetail without any check here.
     */
    public void loadOrderDetails(String orderId){
        OrderApi api = getRetrofit().create(OrderApi.class);
        Observable<HttpDataEntity<OrderDetailsEntity>> observable = api.getOrderDetail(orderId);
        observable.subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseHttpObserver<OrderDetailsEntity,HttpDataEntity<OrderDetailsEntity>>(OrderPresenter.this){

            @Override
            public void checkEmptyList(OrderDetailsEntity obj) {
                super.checkEmptyList(obj);
                getView().showOrderDetails(obj);
            }

            @Override
            public boolean isErrorHandled(String msg, int code) {
                return false;
            }
        });
    }

    public void loadRefundReasons(){
        RefundApi api = getRetrofit().create(RefundApi.class);
        // Passes the fixed key "refundReason", and the returned reason list goes to
        // showRefundReasons.
        Observable<HttpDataEntity<List<RefundReasonEntity>>>  observable = api.loadRefundReasons("refundReason");
        observable.subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseHttpObserver<List<RefundReasonEntity>,HttpDataEntity<List<RefundReasonEntity>>>(OrderPresenter.this){

            @Override
            public void checkEmptyList(List<RefundReasonEntity> obj) {
                super.checkEmptyList(obj);
                getView().showRefundReasons(obj);
            }

            @Override
            public boolean isErrorHandled(String msg, int code) {
                return false;
            }
        });
    }

    /**
     * All five strings go to RefundApi.applyServiceRefund in parameter order. The reply is typed
     * Object and its content is never read; it only triggers onRefundSuccess.
     */
    public void submitRefund(String orderId,String backTransportat,String reason,String moneyTo,String proofOfTransportat){
        RefundApi api = getRetrofit().create(RefundApi.class);
        Observable<HttpDataEntity<Object>> observable = api.applyServiceRefund(orderId,backTransportat,reason,moneyTo,proofOfTransportat);
        observable.subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseHttpObserver<Object, HttpDataEntity<Object>>(OrderPresenter.this){

            @Override
            public void checkEmptyList(Object obj) {
                super.checkEmptyList(obj);
                getView().onRefundSuccess();
            }

            @Override
            public boolean isErrorHandled(String msg, int code) {
                return false;
            }
        });
    }
}
