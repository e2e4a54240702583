/*
 * Handles the result of the SMS-code card payment sent by PayController.startPay. Either terminal
 * event closes the progress dialog that startPay showed, and the result is reported to the
 * controller's callback when one is set.
 */
package com.syrivel.im.util;

import com.syrivel.im.entity.HttpDataEntity;
import com.syrivel.im.network.BaseHttpObserver;

/**
 * 短信验证码支付结果观察者，用于处理支付接口请求的结果回调
 */
class StartPayObserver extends rx.Subscriber {

    /**
     * 持有 PayController 的引用，用于联动处理和支付结果回调
     */
    final PayController controller;

    StartPayObserver(PayController controller) {
        this.controller = controller;
    }

    @Override
    public void onCompleted() {
        // 请求流程完成，关闭进度弹窗
        controller.dismissProgress();
    }

    @Override
    public void onError(Throwable e) {
        // 请求出错，关闭进度弹窗
        controller.dismissProgress();
        // 将错误信息通过回调传递
        if (controller.callback != null) {
            // The exception is not passed on; a fixed message is reported instead.
            controller.callback.onFailure("网络异常，请稍后重试");
        }
    }

    @Override
    public void onNext(Object o) {
        HttpDataEntity httpDataEntity = (HttpDataEntity) o;
        // 判断请求是否成功
        if (httpDataEntity.status == BaseHttpObserver.STATUS_SUCCESS) {
            // 成功时回调的订单为空
            if (controller.callback != null) {
                // A successful SMS-code payment reports onSuccess with a null order, so callbacks
                // must accept null.
                controller.callback.onSuccess(null);
            }
        } else {
            // 将错误信息通过回调传递
            if (controller.callback != null) {
                controller.callback.onFailure(httpDataEntity.message);
            }
        }
    }
}
