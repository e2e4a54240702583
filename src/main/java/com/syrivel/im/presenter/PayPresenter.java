/*
 * Runs the payment and order requests behind an OrderView, using three APIs: PayTradeApi for
 * payment actions, MallApi for goods, orders and the buyer relation check, and AddressListApi for
 * addresses. Each public method builds its own Retrofit proxy, subscribes once and forwards a
 * successful result to one view callback on the main thread. No fields are declared, so no state
 * is shared between calls. startPayment, startOrderPayment and cancelOrder wrap their request in a
 * loading indicator that both the error path and the success path dismiss. The other methods show
 * no indicator.
 */
package com.syrivel.im.presenter;

import com.google.gson.Gson;
import com.syrivel.im.api.AddressListApi;
import com.syrivel.im.api.MallApi;
import com.syrivel.im.api.PayTradeApi;
import com.syrivel.im.entity.GoodsDetailsEntity;
import com.syrivel.im.entity.HttpDataEntity;
import com.syrivel.im.entity.OrderEntity;
import com.syrivel.im.entity.PayListEntity;
import com.syrivel.im.network.BaseHttpObserver;
import com.syrivel.im.view.OrderView;

import java.util.List;

public class PayPresenter extends ApiPresenter<OrderView> {

    public PayPresenter(OrderView baseView) {
        super(baseView);
    }

    public void queryPayStatus(String id){
        PayTradeApi api = getRetrofit().create(PayTradeApi.class);

        // Sends id to dealAliPay and passes the returned string to startFaceAuth.
        api.dealAliPay(id).subscribeOn(rx.schedulers.Schedulers.io())
                .unsubscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpObserver<String, HttpDataEntity<String>>(this){

                    @Override
                    public void checkEmptyList(String result) {
                        super.checkEmptyList(result);
                        getView().startFaceAuth(result);
                    }

                    @Override
                    public boolean isErrorHandled(String msg, int code) {
                        // This method shows no loading indicator, so there is nothing to dismiss
                        // when the request fails.
                        return false;
                    }
                });
    }

    public void startPayment(String price, String payType, String id){
        // showProgress puts up a message. Both branches below call dismissLoading to close it, and
        // on success it is closed before onOrderCreated runs.
        getBaseView().showProgress("正在发起支付...");
        PayTradeApi api = getRetrofit().create(PayTradeApi.class);

        // price, payType and id are sent as strings in that order. No parsing or range check of
        // price happens here, so a value such as "12.50" reaches dealBankCardPay unchanged.
        api.dealBankCardPay(price, payType, id).subscribeOn(rx.schedulers.Schedulers.io())
                .unsubscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpObserver<OrderEntity, HttpDataEntity<OrderEntity>>(this){

                    @Override
                    public boolean isErrorHandled(String msg, int code) {
                        getBaseView().dismissLoading();
                        return false;
                    }

                    @Override
                    public void checkEmptyList(OrderEntity result) {
                        super.checkEmptyList(result);
                        getBaseView().dismissLoading();
                        getView().onOrderCreated(result);
                    }
                });
    }

    /**
     * 开始支付订单
     */
    public void startOrderPayment(String orderId, String type, String addressId){

        // This follows the same indicator pattern as startPayment, but the resulting OrderEntity
        // goes to onOrderPaid instead of onOrderCreated.
        getBaseView().showProgress("正在发起支付...");
        PayTradeApi api = getRetrofit().create(PayTradeApi.class);

        // addressId is sent alongside the order id and type to dealBankCardPayNew, which is a
        // different endpoint from startPayment's dealBankCardPay.
        api.dealBankCardPayNew(orderId, type, addressId).subscribeOn(rx.schedulers.Schedulers.io())
                .unsubscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpObserver<OrderEntity, HttpDataEntity<OrderEntity>>(this){

                    @Override
                    public boolean isErrorHandled(String msg, int code) {
                        getBaseView().dismissLoading();
                        return false;
                    }

                    @Override
                    public void checkEmptyList(OrderEntity result) {
                        super.checkEmptyList(result);
                        getBaseView().dismissLoading();
                        getView().onOrderPaid(result);
                    }
                });

    }

    public void loadPayStatus(String data){
        PayTradeApi api = getRetrofit().create(PayTradeApi.class);

        api.dealSdkPay(data).subscribeOn(rx.schedulers.Schedulers.io())
                .unsubscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpObserver<Object, HttpDataEntity<Object>>(this){

                    @Override
                    public void checkEmptyList(Object result) {
                        super.checkEmptyList(result);
                        // This is the only callback in the class that checks getView() for null
                        // before using it, so when getView() returns null the result is dropped.
                        if(getView() != null) {
                            // Whatever object the response produced is turned back into JSON text
                            // by a new Gson instance, so openPayPage receives a String rather than
                            // the object.
                            getView().openPayPage(new Gson().toJson(result));
                        }
                    }

                    @Override
                    public boolean isErrorHandled(String msg, int code) {
                        return false;
                    }
                });
    }

    public void loadPayInfo(int userId, String goodsNumber){
        MallApi api = getRetrofit().create(MallApi.class);

        api.createOrder(userId, goodsNumber).subscribeOn(rx.schedulers.Schedulers.io())
                .unsubscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpObserver<String, HttpDataEntity<String>>(this){

                    @Override
                    public void checkEmptyList(String result) {
                        super.checkEmptyList(result);
                        // The string from MallApi.createOrder is passed to onPrepayReady
                        // unchanged. userId is an int here, while loadFavoriteState takes a long.
                        getView().onPrepayReady(result);
                    }

                    @Override
                    public boolean isErrorHandled(String msg, int code) {
                        return false;
                    }
                });
    }

    public void loadOrderInfo(String goodsNumber, String buyNumber){
        MallApi api = getRetrofit().create(MallApi.class);

        // This reports through the same onOrderPaid callback as startOrderPayment but shows and
        // dismisses no indicator, so the callback alone does not tell the view which method
        // produced the order.
        api.dealPay(goodsNumber, buyNumber).subscribeOn(rx.schedulers.Schedulers.io())
                .unsubscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpObserver<OrderEntity, HttpDataEntity<OrderEntity>>(this){

                    @Override
                    public void checkEmptyList(OrderEntity result) {
                        super.checkEmptyList(result);
                        getView().onOrderPaid(result);
                    }

                    @Override
                    public boolean isErrorHandled(String msg, int code) {
                        return false;
                    }
                });
    }

    public void loadOrderList(){
        AddressListApi api = getRetrofit().create(AddressListApi.class);

        // Calls loadAddresses and hands the raw List to showAddresses.
        api.loadAddresses().subscribeOn(rx.schedulers.Schedulers.io())
                .unsubscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpObserver<List, HttpDataEntity<List>>(this){

                    @Override
                    public void checkEmptyList(List result) {
                        super.checkEmptyList(result);
                        getView().showAddresses(result);
                    }

                    @Override
                    public boolean isErrorHandled(String msg, int code) {
                        return false;
                    }
                });
    }

    public void loadPayList(){
        MallApi api = getRetrofit().create(MallApi.class);

        api.getPayList().subscribeOn(rx.schedulers.Schedulers.io())
                  .unsubscribeOn(rx.schedulers.Schedulers.io())
                  .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                  .subscribe(new BaseHttpObserver<PayListEntity, HttpDataEntity<PayListEntity>>(this){

                      @Override
                      public void checkEmptyList(PayListEntity result) {
                          super.checkEmptyList(result);
                          // getPayList takes no arguments, and the PayListEntity result is passed
                          // whole to showPayInfo.
                          getView().showPayInfo(result);
                      }

                      @Override
                      public boolean isErrorHandled(String msg, int code) {
                          return false;
                      }
                  });
    }

    public void loadFavoriteState(long userId, GoodsDetailsEntity entity){
        MallApi api = getRetrofit().create(MallApi.class);

        // The anonymous observer captures entity and hands it back unchanged next to the Boolean
        // from isFriend. The view therefore receives both the relation answer and the goods it was
        // asked for.
        api.isFriend(userId).subscribeOn(rx.schedulers.Schedulers.io())
              .unsubscribeOn(rx.schedulers.Schedulers.io())
              .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
              .subscribe(new BaseHttpObserver<Boolean, HttpDataEntity<Boolean>>(this){

                  @Override
                  public void checkEmptyList(Boolean result) {
                      super.checkEmptyList(result);
                      getView().openSellerChat(result, entity);
                  }

                  @Override
                  public boolean isErrorHandled(String msg, int code) {
                      return false;
                  }
              });
    }

    public void refreshPayment(String payId){
        PayTradeApi api = getRetrofit().create(PayTradeApi.class);

        // Calls dealSdYPay with payId, and the returned string goes to openBankPay.
        api.dealSdYPay(payId).subscribeOn(rx.schedulers.Schedulers.io())
                  .unsubscribeOn(rx.schedulers.Schedulers.io())
                  .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                  .subscribe(new BaseHttpObserver<String, HttpDataEntity<String>>(this){

                      @Override
                      public void checkEmptyList(String result) {
                          super.checkEmptyList(result);
                          getView().openBankPay(result);
                      }

                      @Override
                      public boolean isErrorHandled(String msg, int code) {
                          return false;
                      }
                  });
    }

    public void cancelOrder(String payId, String transId){
        // This uses showLoading rather than showProgress, and both outcomes dismiss it. On success
        // the indicator is dismissed before showBankCodePopup is called.
        getBaseView().showLoading();
        PayTradeApi api = getRetrofit().create(PayTradeApi.class);

        // payId and transId are sent to dealBankCardPaySms. The Object result is never read, and
        // success only triggers showBankCodePopup.
        api.dealBankCardPaySms(payId, transId).subscribeOn(rx.schedulers.Schedulers.io())
                .unsubscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpObserver<Object, HttpDataEntity<Object>>(this){

                    @Override
                    public boolean isErrorHandled(String msg, int code) {
                        getBaseView().dismissLoading();
                        return false;
                    }

                    @Override
                    public void checkEmptyList(Object result) {
                        super.checkEmptyList(result);
                        getBaseView().dismissLoading();
                        getView().showBankCodePopup();
                    }
                });
    }

}
