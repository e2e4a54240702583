/*
 * Presenter for the bank-card list. It fetches the cards and sends a card update through
 * BankCardListApi. Both requests run on the IO scheduler and report to BankListView on the main
 * thread. Neither request shows a loading indicator, and neither failure callback does any work of
 * its own.
 */
package com.syrivel.im.presenter;

import com.syrivel.im.api.BankCardListApi;
import com.syrivel.im.entity.BankListEntity;
import com.syrivel.im.entity.HttpDataEntity;
import com.syrivel.im.network.BaseHttpObserver;
import com.syrivel.im.view.BankListView;

public class BankPresenter extends ApiPresenter<BankListView> {
    public BankPresenter(BankListView bankListView) {
        super(bankListView);
    }

    /**
     * The card list reaches the view only on success. A failed load calls nothing on the view.
     */
    public void loadBankList() {
        BankCardListApi bankCardListApi = getRetrofit().create(BankCardListApi.class);
        bankCardListApi.loadBankCards()
                .subscribeOn(rx.schedulers.Schedulers.io())
                .unsubscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpObserver<BankListEntity, HttpDataEntity<BankListEntity>>(BankPresenter.this) {
                    @Override
                    public boolean isErrorHandled(String errorMessage, int errorCode) {
                        return false;
                    }

                    @Override
                    public void checkEmptyList(BankListEntity bankListEntities) {
                        super.checkEmptyList(bankListEntities);
                        getView().showBankList(bankListEntities);

                    }
                });
    }

    /**
     * Sends only status and userId to deleteBankCard. bankId is not part of the request; it is
     * held by the callback and handed back to the view once the call succeeds.
     */
    public void setBankInfo(int status, int bankId, String userId) {
        BankCardListApi bankCardListApi = getRetrofit().create(BankCardListApi.class);
        bankCardListApi.deleteBankCard(status, userId)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .unsubscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpObserver<String, HttpDataEntity<String>>(BankPresenter.this) {
                    @Override
                    public boolean isErrorHandled(String errorMessage, int errorCode) {
                        return false;
                    }

                    @Override
                    public void checkEmptyList(String s) {
                        super.checkEmptyList(s);
                        // Reports success by calling onBankListError with the bankId captured from
                        // setBankInfo's argument.
                        getView().onBankListError(bankId);

                    }
                });
    }




}
