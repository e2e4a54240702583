/*
 * Creates red packets and reads red packet settings through RedPacketApi2. Creation passes every
 * caller value straight through and adds a fixed trailing true. It is also the only request in
 * this class that gives its observer a message string. Both requests run on the IO scheduler,
 * report on the main thread, and call the base checkEmptyList before the view method.
 */
package com.syrivel.im.presenter;

import com.syrivel.im.api.RedPacketApi2;
import com.syrivel.im.entity.HttpDataEntity;
import com.syrivel.im.entity.RedPacketEntity;
import com.syrivel.im.entity.RedSettingEntity;
import com.syrivel.im.network.BaseHttpObserver;
import com.syrivel.im.view.RedPacketView;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RedPacketPresenter extends ApiPresenter<RedPacketView> {
    public RedPacketPresenter(RedPacketView view) {
        super(view);
    }

    /**
     * The amount is a long and is forwarded unchanged; any unit conversion has to happen in the
     * caller.
     */
    public void createRedPacket(String memo, long amountCents, String paymentPasswordId, String resource, String designatedFriendId, String riipletIds, String redType) {

        // The final argument to saveRedPacket is always true; callers cannot change it.
        getRetrofit().create(RedPacketApi2.class).saveRedPacket(memo, amountCents, paymentPasswordId, resource, designatedFriendId, riipletIds, redType, true)
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpObserver<RedPacketEntity, HttpDataEntity<RedPacketEntity>>(this, "正在创建红包订单") {

                    @Override
                    public void checkEmptyList(RedPacketEntity redPacket) {
                        super.checkEmptyList(redPacket);
                        // The created RedPacketEntity goes to onRedPacketCreated as returned.
                        getView().onRedPacketCreated(redPacket);

                    }

                    @Override
                    public boolean isErrorHandled(String msg, int errorCode) {
                        return false;
                    }
                });
    }

    public void loadRedSetting(long redId) {
        // redId is a long, passed directly to getRedSetting.
        getRetrofit().create(RedPacketApi2.class).getRedSetting(redId)
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpObserver<RedSettingEntity, HttpDataEntity<RedSettingEntity>>(this) {
                    @Override
                    public void checkEmptyList(RedSettingEntity redSetting) {
                        super.checkEmptyList(redSetting);
                        getView().showRedSetting(redSetting);
                    }

                    @Override
                    public boolean isErrorHandled(String msg, int errorCode) {
                        return false;
                    }
                });
    }
}
