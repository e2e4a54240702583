/*
 * Handles the result of the bound-card payment that PayController.payWithBindCode sends after
 * showing a progress dialog. Either terminal event closes that dialog. A success status reports
 * onSuccess with a null order, and a failed status or an error reports a message, both through the
 * controller's callback when one is set.
 */
package com.syrivel.im.util;

import com.syrivel.im.entity.HttpDataEntity;
import com.syrivel.im.network.BaseHttpObserver;

/**
 * 已绑卡支付结果观测器
 */
class PayBindCodeObserver extends rx.Subscriber {

    final PayController controller;

    PayBindCodeObserver(PayController controller) {
        this.controller = controller;
    }

    @Override
    public void onCompleted() {
        // 请求完成，关闭进度条弹窗
        controller.dismissProgress();
    }

    @Override
    public void onError(Throwable throwable) {
        // 请求出错，关闭进度条弹窗
        controller.dismissProgress();
        if (controller.callback != null) {
            controller.callback.onFailure("网络异常，请稍后重试");
        }
    }

    @Override
    public void onNext(Object o) {
        HttpDataEntity httpDataEntity = (HttpDataEntity) o;
        // status=0 表示接口调用成功
        if (httpDataEntity.status == BaseHttpObserver.STATUS_SUCCESS) {
            // 成功时回调的订单为空
            if (controller.callback != null) {
                // Callbacks must accept a null order on this path.
                controller.callback.onSuccess(null);
            }
        } else {
            // 接口返回支付失败，回调错误信息
            if (controller.callback != null) {
                controller.callback.onFailure(httpDataEntity.message);
            }
        }
    }
}
