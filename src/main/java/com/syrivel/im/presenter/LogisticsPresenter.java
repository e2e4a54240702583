/*
 * Backs a delivery view with four OrderApi calls: confirming delivery of an order, submitting
 * logistics information, loading the logistics-company dictionary and loading an order's details.
 * Each call runs on the IO scheduler and switches to the main thread for callbacks. On success it
 * calls the base checkEmptyList first and then updates the view. Two of the requests report
 * success through the same onDeliverySuccess callback, so the view cannot tell from the callback
 * which one finished. Error overrides return false without touching the view.
 */
package com.syrivel.im.presenter;

import com.syrivel.im.api.OrderApi;
import com.syrivel.im.entity.HttpDataEntity;
import com.syrivel.im.entity.OrderDetailsEntity;
import com.syrivel.im.network.BaseHttpObserver;
import com.syrivel.im.view.DeliverView;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LogisticsPresenter extends ApiPresenter<DeliverView> {
    public LogisticsPresenter(DeliverView view) {
        super(view);
    }

    public void confirmReceipt(String id) {
        // Calls the delivery endpoint with the order id; the returned string is discarded.
        getRetrofit().create(OrderApi.class).delivery(id)
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpObserver<String, HttpDataEntity<String>>(this) {
                    @Override
                    public void checkEmptyList(String result) {
                        super.checkEmptyList(result);
                        getView().onDeliverySuccess();
                    }

                    @Override
                    public boolean isErrorHandled(String msg, int errorCode) {
                        return false;
                    }
                });
    }

    public void submitFeedback(String type, String phone, String key) {
        // Parameters are forwarded in the order type, phone, key, which must match the order
        // deliveryLogistics declares.
        getRetrofit().create(OrderApi.class).deliveryLogistics(type, phone, key)
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpObserver<String, HttpDataEntity<String>>(this) {
                    @Override
                    public void checkEmptyList(String result) {
                        super.checkEmptyList(result);
                        getView().onDeliverySuccess();
                    }

                    @Override
                    public boolean isErrorHandled(String msg, int errorCode) {
                        return false;
                    }
                });
    }

    public void loadLogisticsCompanies() {
        // The dictionary is selected by the fixed argument "logisticsCompany", so callers cannot
        // choose another.
        getRetrofit().create(OrderApi.class).getLogisticsDict("logisticsCompany")
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpObserver<List, HttpDataEntity<List>>(this) {

                    @Override
                    public void checkEmptyList(List list) {
                        super.checkEmptyList(list);
                        // The raw List reaches showLogisticsCompanies without any element type
                        // check.
                        getView().showLogisticsCompanies(list);
                    }

                    @Override
                    public boolean isErrorHandled(String msg, int errorCode) {
                        return false;
                    }
                });
    }

    public void loadOrderDetails(String orderId) {
        getRetrofit().create(OrderApi.class).getOrderDetail(orderId)
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpObserver<OrderDetailsEntity, HttpDataEntity<OrderDetailsEntity>>(this) {
                    @Override
                    public void checkEmptyList(OrderDetailsEntity orderDetails) {
                        super.checkEmptyList(orderDetails);
                        // The order details entity is passed to the view unchanged.
                        getView().showOrderDetails(orderDetails);
                    }

                    @Override
                    public boolean isErrorHandled(String msg, int errorCode) {
                        return false;
                    }
                });
    }
}
