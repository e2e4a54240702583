/*
 * Reports the outcome of the password payment sent by PayController.payWithPassword to the
 * controller's callback, if one is set.
 */
package com.syrivel.im.util;

import com.syrivel.im.entity.HttpDataEntity;
import com.syrivel.im.entity.OrderEntity;
import com.syrivel.im.network.BaseHttpObserver;

/**
 * 支付结果观测者。用于处理密码方式支付的结果回调
 */
class PayResultObserver extends rx.Subscriber {

    /**
     * 持有 PayController 的引用，用于回调支付结果
     */
    final PayController controller;

    /**
     * 构造方法
     * @param controller PayController 控制器实例
     */
    PayResultObserver(PayController controller) {
        this.controller = controller;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable throwable) {
        // 网络或服务端异常，将错误消息通过回调传回
        if (controller.callback != null) {
            // The exception is not passed on; a fixed user-facing message is reported instead.
            controller.callback.onFailure("网络异常，请稍后重试");
        }
    }

    @Override
    public void onNext(Object o) {
        // The item is assumed to be an HttpDataEntity. On success its data is cast to OrderEntity,
        // which throws if the server sends another type, and a failed status passes on the
        // server's message.
        HttpDataEntity httpDataEntity = (HttpDataEntity) o;
        // status == 0 表示支付接口调用成功
        if (httpDataEntity.status == BaseHttpObserver.STATUS_SUCCESS) {
            // 支付成功且有回调，调用 onSuccess，并传递订单数据
            if (controller.callback != null) {
                controller.callback.onSuccess((OrderEntity) httpDataEntity.data);
            }
        } else {
            // 支付失败，将错误消息通过回调传回
            if (controller.callback != null) {
                controller.callback.onFailure(httpDataEntity.message);
            }
        }
    }
}
