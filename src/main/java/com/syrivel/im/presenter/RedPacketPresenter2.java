/*
 * Supports a red-packet page: it loads the red-packet settings for display and creates a
 * red-packet order from the values the user entered. Both calls go through RedPacketApi and
 * deliver their entity to RedPacketView2 on the main thread. The order request also passes an
 * extra text argument to its observer.
 */
package com.syrivel.im.presenter;

import com.syrivel.im.api.RedPacketApi;
import com.syrivel.im.entity.HttpDataEntity;
import com.syrivel.im.entity.RedPacketEntity;
import com.syrivel.im.entity.RedSettingEntity;
import com.syrivel.im.network.BaseHttpObserver;
import com.syrivel.im.view.RedPacketView2;

/**
 * 红包第二页
 */
public class RedPacketPresenter2 extends ApiPresenter<RedPacketView2> {
    public RedPacketPresenter2(RedPacketView2 mView) {
        super(mView);
    }

    /**
     * 创建红包订单
     * @param packageCode
     * @param id
     * @param num
     * @param redTypeCode
     * @param phoneNumber
     * @param password
     * @param totalPrice
     */
    public void createRedPacket(String packageCode, long id, String num, String redTypeCode, String phoneNumber, String password, String totalPrice) {
        // All seven inputs are passed through as given and in the same order, with a literal true
        // appended as the last argument. Amounts such as num and totalPrice stay strings, so no
        // number parsing or rounding happens here.
        getRetrofit().create(RedPacketApi.class)
                .saveRedOrder(packageCode, id, num, redTypeCode, phoneNumber, password, totalPrice, true)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .unsubscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpObserver<RedPacketEntity, HttpDataEntity<RedPacketEntity>>(this, "\u6b63\u5728\u751f\u6210\u7ea2\u5305\u8ba2\u5355...") {
                    @Override
                    public void checkEmptyList(RedPacketEntity appRedResoponse) {
                        super.checkEmptyList(appRedResoponse);
                        // The RedPacketEntity reply is passed on unchanged as the order to show.
                        getView().showRedPacketOrder(appRedResoponse);
                    }

                    @Override
                    public boolean isErrorHandled(String message, int code) {
                        return false;
                    }
                });
    }

    /**
     * 加载红包信息详情
     */
    public void loadRedPacketSetting() {
        // Takes no input; the settings entity is forwarded to showRedSetting unchanged.
        getRetrofit().create(RedPacketApi.class)
                .getRedSetting()
                .subscribeOn(rx.schedulers.Schedulers.io())
                .unsubscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpObserver<RedSettingEntity, HttpDataEntity<RedSettingEntity>>(this) {
                    @Override
                    public void checkEmptyList(RedSettingEntity redBagSettingEntity) {
                        super.checkEmptyList(redBagSettingEntity);
                        getView().showRedSetting(redBagSettingEntity);
                    }

                    @Override
                    public boolean isErrorHandled(String message, int code) {
                        return false;
                    }
                });
    }
}
