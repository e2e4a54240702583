/*
 * Handles a transfer order: confirming it, loading its details, and giving it back, each keyed by
 * a long code. Unlike the other presenters here, every method shows the view's loading state
 * before the request and dismisses it in both callbacks, so the indicator is cleared on success
 * and on failure. The callbacks null-check getView(), but the methods call it unguarded, so a
 * method must only be called while a view is attached.
 */
package com.syrivel.im.presenter;

import com.syrivel.im.api.TransferOrderApi;
import com.syrivel.im.entity.HttpDataEntity;
import com.syrivel.im.entity.TransferDetailsEntity;
import com.syrivel.im.network.BaseHttpObserver;
import com.syrivel.im.view.TransferView;

public class TransferPresenter extends ApiPresenter<TransferView> {
    public TransferPresenter(TransferView mView) {
        super(mView);
    }

    /**
     * 确认转账
     *
     * @param code
     */
    public void loadTransferDetails(long code) {
        // The loading state is shown before the request is built, so it is visible even if the
        // request fails at once.
        getView().showLoading();
        getRetrofit().create(TransferOrderApi.class)
                .confirmTransfer(code)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .unsubscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpObserver<TransferDetailsEntity, HttpDataEntity<TransferDetailsEntity>>(this) {
                    @Override
                    public boolean isErrorHandled(String message, int code) {
                        // The view may be gone by the time the reply arrives, so it is checked
                        // before dismissing.
                        if (getView() != null) {
                            getView().dismissLoading();
                        }
                        return false;
                    }

                    @Override
                    public void checkEmptyList(TransferDetailsEntity transferDetailsEntity) {
                        super.checkEmptyList(transferDetailsEntity);
                        // Only the dismiss and the confirm callback run here; the returned
                        // TransferDetailsEntity is not used.
                        if (getView() != null) {
                            getView().dismissLoading();
                            getView().onTransferConfirmed();
                        }
                    }
                });
    }

    /**
     * 获取转账详情
     *
     * @param packageCode
     */
    public void loadTransferByOrder(long packageCode) {
        // Uses the same loading pattern as loadTransferDetails but calls getTransferDetail. Its
        // reply is the only result in this class that is passed on to the view.
        getView().showLoading();
        getRetrofit().create(TransferOrderApi.class)
                .getTransferDetail(packageCode)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .unsubscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpObserver<TransferDetailsEntity, HttpDataEntity<TransferDetailsEntity>>(this) {
                    @Override
                    public boolean isErrorHandled(String message, int code) {
                        if (getView() != null) {
                            getView().dismissLoading();
                        }
                        return false;
                    }

                    @Override
                    public void checkEmptyList(TransferDetailsEntity transferDetailsEntity) {
                        super.checkEmptyList(transferDetailsEntity);
                        if (getView() != null) {
                            getView().dismissLoading();
                            getView().showTransferDetail(transferDetailsEntity);
                        }

                    }
                });
    }

    /**
     * 接收退还
     *
     * @param packageCode
     */
    public void confirmTransfer(long packageCode) {
        getView().showLoading();
        // packageCode goes to giveBackTransfer. On success the view is told through
        // onTransferReturned, and the reply entity is unused.
        getRetrofit().create(TransferOrderApi.class)
                .giveBackTransfer(packageCode)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .unsubscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpObserver<TransferDetailsEntity, HttpDataEntity<TransferDetailsEntity>>(this) {
                    @Override
                    public boolean isErrorHandled(String message, int code) {
                        if (getView() != null) {
                            getView().dismissLoading();
                        }
                        return false;
                    }

                    @Override
                    public void checkEmptyList(TransferDetailsEntity transferDetailsEntity) {
                        super.checkEmptyList(transferDetailsEntity);
                        // dismissLoading runs before the result callback, so the view is already
                        // out of the loading state when it reacts to the return.
                        if (getView() != null) {
                            getView().dismissLoading();
                            getView().onTransferReturned();
                        }
                    }

                });
    }
}
