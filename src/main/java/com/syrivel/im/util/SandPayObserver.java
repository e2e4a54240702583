/*
 * Handles the response of the PAY_TYPE_SAND_SDK request from PayController. On success it
 * registers an OwnerCallback with ActivityResultDispatcher, serializes the returned data to JSON
 * with Gson and passes it to SystemUtils.openUrl from the top activity. A failed status reports
 * the server message, and an error reports a fixed one, to the controller's callback when set.
 */
package com.syrivel.im.util;

import com.blankj.utilcode.util.ActivityUtils;
import com.google.gson.Gson;
import com.syrivel.im.entity.HttpDataEntity;
import com.syrivel.im.network.BaseHttpObserver;

/**
 * 支付结果监听器，成功后将返回参数交给支付 SDK 处理
 */
class SandPayObserver extends rx.Subscriber {

    // 持有控制器实例，便于联动和回调
    final PayController controller;

    /**
     * 构造函数
     * @param controller 支付控制器实例
     */
    SandPayObserver(PayController controller) {
        this.controller = controller;
    }

    /**
     * 支付请求结果回调
     * @param o 支付返回的数据对象（需强制类型转换为 HttpDataEntity）
     */
    @Override
    public void onNext(Object o) {
        HttpDataEntity httpDataEntity = (HttpDataEntity) o;
        if (httpDataEntity.status == BaseHttpObserver.STATUS_SUCCESS) {
            // 设置 ActivityResultDispatcher 的回调
            ActivityResultDispatcher.getInstance().setCallback(new OwnerCallback(this));
            // 将返回的参数转换为 JSON 字符串
            String param = new Gson().toJson(httpDataEntity.data);
            // The callback is registered before opening, so it is in place when a result is
            // dispatched; an exception from openUrl is caught and nothing is reported to the
            // controller.
            try {
                SystemUtils.openUrl(ActivityUtils.getTopActivity(), param);
            } catch (Exception e) {
                e.getStackTrace();
            }
        } else {
            // 支付失败时，调用控制器的失败回调，并传递失败原因
            if (controller.callback != null) {
                controller.callback.onFailure(httpDataEntity.message);
            }
        }
    }

    /**
     * 请求完成时调用
     */
    @Override
    public void onCompleted() {
    }

    /**
     * 请求出错时调用
     * @param throwable 错误信息
     */
    @Override
    public void onError(Throwable throwable) {
        if (controller.callback != null) {
            controller.callback.onFailure("网络异常，请稍后重试");
        }
    }
}
