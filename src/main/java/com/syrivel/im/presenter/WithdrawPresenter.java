/*
 * Presenter for the cash withdrawal screen. Through WithdrawApi it loads the withdrawal settings,
 * loads the withdrawal records and submits a withdrawal. Results go to CashView on the main
 * thread. Only the submit shows a loading indicator, and both its success and failure callbacks
 * dismiss it.
 */
package com.syrivel.im.presenter;

import com.syrivel.im.api.WithdrawApi;
import com.syrivel.im.entity.CashEntity;
import com.syrivel.im.entity.HttpDataEntity;
import com.syrivel.im.entity.PayListEntity;
import com.syrivel.im.network.BaseHttpObserver;
import com.syrivel.im.view.CashView;

public class WithdrawPresenter extends ApiPresenter<CashView> {

    public WithdrawPresenter(CashView withdrawView){
        super(withdrawView);
    }

    /**
     * Passes the CashEntity from loadWithdrawSetting to showCash on success. A failure calls
     * nothing on the view.
     */
    public void loadCashInfo() {
        WithdrawApi withdrawApi = getRetrofit().create(WithdrawApi.class);
        withdrawApi.loadWithdrawSetting()
                .subscribeOn(rx.schedulers.Schedulers.io())
                .unsubscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpObserver<CashEntity, HttpDataEntity<CashEntity>>(WithdrawPresenter.this) {
                    @Override
                    public boolean isErrorHandled(String errorMessage, int errorCode) {
                        return false;
                    }

                    @Override
                    public void checkEmptyList(CashEntity entity) {
                        super.checkEmptyList(entity);
                        getView().showCash(entity);

                    }
                });
    }

    public void loadWithdrawRecords(){
        WithdrawApi withdrawApi=getRetrofit().create(WithdrawApi.class);
        // Asks loadPayList for the fixed type "withdraw", so the caller cannot request any other
        // kind of record through this method.
        withdrawApi.loadPayList("withdraw")
                .subscribeOn(rx.schedulers.Schedulers.io())
                .unsubscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpObserver<PayListEntity, HttpDataEntity<PayListEntity>>(WithdrawPresenter.this){

                    @Override
                    public boolean isErrorHandled(String errorMessage, int errorCode) {
                        return false;
                    }

                    @Override
                    public void checkEmptyList(PayListEntity payListEntity) {
                        super.checkEmptyList(payListEntity);
                        getView().showPayList(payListEntity);
                    }
                });
    }

    /**
     * Sends totalPrice, payType and userId to saveWithdraw unchanged. totalPrice stays a double,
     * and no rounding or range check happens here.
     */
    public void withdraw(double totalPrice, int payType, String userId){
        // setBaseView must have run first, since getBaseView() is used without a null check.
        getBaseView().showLoading();
        WithdrawApi withdrawApi=getRetrofit().create(WithdrawApi.class);
        withdrawApi.saveWithdraw(totalPrice, payType, userId)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .unsubscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpObserver<String, HttpDataEntity<String>>(WithdrawPresenter.this){

                    @Override
                    public boolean isErrorHandled(String errorMessage, int errorCode) {
                        // Clears the indicator on failure, because the success callback that also
                        // dismisses it will not run.
                        getBaseView().dismissLoading();
                        return false;
                    }

                    @Override
                    public void checkEmptyList(String s) {
                        super.checkEmptyList(s);
                        // Dismisses the indicator before calling showCashEmpty, so the view is
                        // updated with the indicator already gone.
                        getBaseView().dismissLoading();
                        getView().showCashEmpty();
                    }
                });
    }
}
