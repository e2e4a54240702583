/*
 * Handles the response of the request PayController sends for the PAY_TYPE_SAND choice. On a
 * success status, the returned HTML, the controller's pay type and its order number go to
 * BankPayActivity. That activity is started for a result with REQUEST_BANK_PAY, so the outcome
 * comes back through PayController.onActivityResult once the host forwards it there. A failed
 * status or a transport error reports a message to the controller's callback, if one is set.
 */
package com.syrivel.im.util;

import android.content.Intent;

import com.blankj.utilcode.util.ActivityUtils;
import com.syrivel.im.entity.HttpDataEntity;
import com.syrivel.im.network.BaseHttpObserver;
import com.syrivel.im.ui.activity.market.BankPayActivity;

/**
 * 支付请求结果观察者，成功后跳转到 BankPayActivity
 */
class BankPayObserver extends rx.Subscriber {

    /**
     * 持有 PayController 的引用，用于回调结果和获取支付参数
     */
    final PayController controller;

    /**
     * 构造方法
     * @param controller PayController 控制器实例
     */
    BankPayObserver(PayController controller) {
        this.controller = controller;
    }

    @Override
    public void onNext(Object o) {
        HttpDataEntity httpDataEntity = (HttpDataEntity) o;
        // status == 0 表示接口请求成功，否则请求失败
        if (httpDataEntity.status == BaseHttpObserver.STATUS_SUCCESS) {
            // 请求成功，创建一个 Intent，用于跳转到 BankPayActivity 页面，并将必要的数据传递过去
            Intent intent = new Intent(ActivityUtils.getTopActivity(), BankPayActivity.class);
            // The data is cast to String, so any other payload type throws ClassCastException
            // before the activity starts.
            intent.putExtra("html", (String) httpDataEntity.data); // 传递支付所需的 html 数据
            intent.putExtra("payType", controller.payType); // 传递支付类型
            intent.putExtra("ordereNo", controller.orderNo); // 传递订单号
            ActivityUtils.getTopActivity().startActivityForResult(intent, ActivityResultDispatcher.REQUEST_BANK_PAY); // 以请求码16启动 Activity，用于支付结果回调
        } else {
            // 如果请求失败，并且回调不为空，则将错误信息回调
            if (controller.callback != null) {
                controller.callback.onFailure(httpDataEntity.message);
            }
        }
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable throwable) {
        // 网络或解析异常时，将错误信息回调
        if (controller.callback != null) {
            // Transport and parsing errors land here instead of in onNext, so a fixed message is
            // reported rather than the exception text.
            controller.callback.onFailure("网络异常，请稍后重试");
        }
    }
}
