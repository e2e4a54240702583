/*
 * Creates a transfer and loads transfer settings through TransferCreateApi, delivering each entity
 * to TransferView on the main thread. The two requests share no state in this class and may be
 * called in either order.
 */
package com.syrivel.im.presenter;

import com.syrivel.im.api.TransferCreateApi;
import com.syrivel.im.entity.HttpDataEntity;
import com.syrivel.im.entity.TransferEntity;
import com.syrivel.im.entity.TransferSettingEntity;
import com.syrivel.im.network.BaseHttpObserver;
import com.syrivel.im.view.TransferView;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TransferPresenter2 extends ApiPresenter<TransferView> {
    public TransferPresenter2(TransferView baseView) {
        super(baseView);
    }


    /**
     * money and remark are sent untouched along with a fixed true third argument, so
     * createTransfer(500, "lunch") sends (500, "lunch", true). The observer here is built with a
     * second, text argument, which the settings request does not pass.
     */
    public void createTransfer(long money, String remark) {
        getRetrofit().create(TransferCreateApi.class)
                .createTransfer(money, remark, true)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpObserver<TransferEntity, HttpDataEntity<TransferEntity>>(this, "正在发起转账") {
                    @Override
                    public boolean isErrorHandled(String msg, int errCode) {
                        return false;
                    }

                    @Override
                    public void checkEmptyList(TransferEntity transferEntity) {
                        // The created TransferEntity goes to onTransferCreated unchanged, and a
                        // failure produces no view callback.
                        super.checkEmptyList(transferEntity);
                        getView().onTransferCreated(transferEntity);
                    }
                });
    }

    /**
     * Takes no arguments; the TransferSettingEntity reply is passed to onTransferSettings
     * unchanged.
     */
    public void loadTransferSettings() {
        getRetrofit().create(TransferCreateApi.class)
                .getTransferSetting()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpObserver<TransferSettingEntity, HttpDataEntity<TransferSettingEntity>>(this) {
                    @Override
                    public boolean isErrorHandled(String msg, int errCode) {
                        return false;
                    }

                    @Override
                    public void checkEmptyList(TransferSettingEntity transferSettingEntity) {
                        super.checkEmptyList(transferSettingEntity);
                        getView().onTransferSettings(transferSettingEntity);
                    }
                });
    }

}
