/*
 * Handles the response of the request PayController sends for the PAY_TYPE_ALI choice, in the same
 * way as BankPayObserver. On a success status, the returned HTML, pay type and order number go to
 * BankPayActivity, opened for a result with REQUEST_BANK_PAY so that
 * PayController.onActivityResult can finish the flow. On a failed status or a transport error, the
 * controller's callback, when set, receives a message.
 */
package com.syrivel.im.util;

import android.content.Intent;

import com.blankj.utilcode.util.ActivityUtils;
import com.syrivel.im.entity.HttpDataEntity;
import com.syrivel.im.network.BaseHttpObserver;
import com.syrivel.im.ui.activity.market.BankPayActivity;

/**
 * 支付重定向结果观察者，成功后跳转到 BankPayActivity
 */
class BankPayRedirectObserver extends rx.Subscriber {

    // 持有 PayController 的引用，用于回调结果和获取支付参数
    final PayController controller;

    /**
     * 构造方法
     * @param controller PayController 控制器实例
     */
    BankPayRedirectObserver(PayController controller) {
        this.controller = controller;
    }

    @Override
    public void onNext(Object o) {
        // Every emitted item is assumed to be an HttpDataEntity; any other type throws
        // ClassCastException here.
        HttpDataEntity httpDataEntity = (HttpDataEntity) o;
        // 判断请求是否成功
        if (httpDataEntity.status == BaseHttpObserver.STATUS_SUCCESS) {
            // 支付请求成功，创建 Intent，跳转到 BankPayActivity 页面
            Intent intent = new Intent(ActivityUtils.getTopActivity(), BankPayActivity.class);
            // 传递需要加载的 html 相关数据
            intent.putExtra("html", (String) httpDataEntity.data);
            // 传递支付类型
            intent.putExtra("payType", controller.payType);
            // 传递订单号
            intent.putExtra("ordereNo", controller.orderNo);
            // 启动银行支付 Activity，requestCode 用于回调支付结果
            ActivityUtils.getTopActivity().startActivityForResult(intent, ActivityResultDispatcher.REQUEST_BANK_PAY);
        } else {
            // 支付失败，回调错误信息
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
        // 请求异常，回调错误信息
        if (controller.callback != null) {
            // Errors carry no server message, so a fixed text is reported in place of the
            // exception.
            controller.callback.onFailure("网络异常，请稍后重试");
        }
    }
}
