/*
 * Runs the payment and recharge requests behind a payment view over PayTradeApi and RechargeApi.
 * Every method builds one request, subscribes on the IO scheduler, observes on the main thread,
 * and on success calls the base checkEmptyList before one view callback. Two methods also drive
 * the base view's loading indicator. submitWithdraw shows it before the request and dismisses it
 * on both success and error, while payOrder only dismisses it on error. payOrder and loadRecords
 * check getView() for null before calling the view, and the other callbacks do not.
 */
package com.syrivel.im.presenter;

import com.google.gson.Gson;
import com.syrivel.im.api.PayTradeApi;
import com.syrivel.im.api.RechargeApi;
import com.syrivel.im.entity.HttpDataEntity;
import com.syrivel.im.entity.OrderEntity;
import com.syrivel.im.entity.PayListEntity;
import com.syrivel.im.entity.RechargeEntity;
import com.syrivel.im.network.BaseHttpObserver;
import com.syrivel.im.view.PaymentView;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class WalletPresenter extends ApiPresenter<PaymentView> {

    public WalletPresenter(PaymentView view) {
        super(view);
    }


    public void loadWalletInfo(String orderNo) {
        // Calls dealAliPay with the order number and passes the returned string to showPayMessage
        // unchanged.
        getRetrofit().create(PayTradeApi.class).dealAliPay(orderNo)
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpObserver<String, HttpDataEntity<String>>(this) {
                    @Override
                    public void checkEmptyList(String str) {
                        super.checkEmptyList(str);
                        getView().showPayMessage(str);
                    }

                    @Override
                    public boolean isErrorHandled(String msg, int errorCode) {
                        return false;
                    }
                });
    }

    public void createOrder(String cardNo, String cardName, String amount) {
        // Card number, card name and amount are all sent as strings; the amount is not parsed or
        // checked here.
        getRetrofit().create(PayTradeApi.class).dealBankCardPay(cardNo, cardName, amount)
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpObserver<OrderEntity, HttpDataEntity<OrderEntity>>(this) {
                    @Override
                    public void checkEmptyList(OrderEntity order) {
                        super.checkEmptyList(order);
                        getView().showOrder(order);
                    }

                    @Override
                    public boolean isErrorHandled(String msg, int errorCode) {
                        return false;
                    }
                });
    }


    public void payOrder(String type, String orderId, String code) {
        // Reports through showOrder, the same callback as createOrder, so the view receives both
        // responses in one place.
        getRetrofit().create(PayTradeApi.class).dealBankCardPayNew(type, orderId, code)
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpObserver<OrderEntity, HttpDataEntity<OrderEntity>>(this) {
                    @Override
                    public boolean isErrorHandled(String msg, int errorCode) {
                        // This method never calls showLoading itself, yet the dismiss here runs on
                        // every error.
                        getBaseView().dismissLoading();
                        return false;
                    }

                    @Override
                    public void checkEmptyList(OrderEntity order) {
                        super.checkEmptyList(order);
                        // getView() can be null by the time the response arrives; the check then
                        // skips showOrder instead of throwing NullPointerException.
                        if (getView() != null) {
                            getView().showOrder(order);
                        }
                    }
                });
    }

    public void submitWithdraw(String type, String key) {
        // Loading is shown synchronously before the request is built, so both callbacks below must
        // dismiss it; removing either dismiss leaves the indicator up on that path.
        getBaseView().showLoading();
        getRetrofit().create(PayTradeApi.class).dealBankCardPaySms(type, key)
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpObserver<Object, HttpDataEntity<Object>>(this) {
                    @Override
                    public boolean isErrorHandled(String msg, int errorCode) {
                        getBaseView().dismissLoading();
                        return false;
                    }

                    @Override
                    public void checkEmptyList(Object result) {
                        super.checkEmptyList(result);
                        // Dismissing before onPaymentStart means the indicator is already gone
                        // when the view starts its next step.
                        getBaseView().dismissLoading();
                        getView().onPaymentStart();
                    }
                });
    }

    public void loadRecords(String key) {
        // The key goes to dealSdkPay, and the result is typed Object because its shape is not
        // fixed here.
        getRetrofit().create(PayTradeApi.class).dealSdkPay(key)
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpObserver<Object, HttpDataEntity<Object>>(this) {
                    @Override
                    public boolean isErrorHandled(String msg, int errorCode) {
                        return false;
                    }


                    @Override
                    public void checkEmptyList(Object result) {
                        super.checkEmptyList(result);
                        if (getView() != null) {
                            // The payload is serialized back to JSON with a fresh Gson. For
                            // example, a map with one entry url to x becomes the text {"url":"x"},
                            // and a null payload becomes the text null. The view receives that
                            // string through showPayUrl.
                            getView().showPayUrl(new Gson().toJson(result));
                        }
                    }
                });

    }

    public void loadDetail(String orderId) {
        // Sends the order id to dealSdYPay and forwards the returned string to showPaymentResult.
        getRetrofit().create(PayTradeApi.class).dealSdYPay(orderId)
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpObserver<String, HttpDataEntity<String>>(this) {
                    @Override
                    public void checkEmptyList(String str) {
                        super.checkEmptyList(str);
                        getView().showPaymentResult(str);
                    }

                    @Override
                    public boolean isErrorHandled(String msg, int errorCode) {
                        return false;
                    }
                });
    }

    public void loadPayList() {
        // The pay list is requested with the fixed argument "recharge".
        getRetrofit().create(RechargeApi.class).getPayList("recharge")
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpObserver<PayListEntity, HttpDataEntity<PayListEntity>>(this) {
                    @Override
                    public void checkEmptyList(PayListEntity payList) {
                        super.checkEmptyList(payList);

                        getView().showPayList(payList);
                    }

                    @Override
                    public boolean isErrorHandled(String msg, int errorCode) {
                        return false;
                    }
                });
    }

    public void loadRechargeRecord() {
        // Takes no arguments; the RechargeEntity is shown as returned, with no null guard on the
        // view.
        getRetrofit().create(RechargeApi.class).getRecharge()
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpObserver<RechargeEntity, HttpDataEntity<RechargeEntity>>(this) {
                    @Override
                    public void checkEmptyList(RechargeEntity recharge) {
                        super.checkEmptyList(recharge);
                        getView().showRecharge(recharge);
                    }

                    @Override
                    public boolean isErrorHandled(String msg, int errorCode) {
                        return false;
                    }
                });
    }


    public void recharge(double money) {
        // money is a double sent as is, so for example 0.1 + 0.2 would arrive as
        // 0.30000000000000004; rounding is the caller's concern.
        getRetrofit().create(RechargeApi.class).saveRecharge(money)
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpObserver<String, HttpDataEntity<String>>(this) {
                    @Override
                    public void checkEmptyList(String str) {
                        super.checkEmptyList(str);
                        getView().showPaymentError(str);
                    }

                    @Override
                    public boolean isErrorHandled(String msg, int errorCode) {
                        return false;
                    }
                });
    }
}
