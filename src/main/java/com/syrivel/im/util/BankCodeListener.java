package com.syrivel.im.util;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.syrivel.im.ui.widget.BankCodePopWindow;

/**
 * 银行验证码操作监听器，负责处理验证码输入和重发等 UI 交互逻辑
 */
class BankCodeListener  implements BankCodePopWindow.OnCodeClickListener {

    // 持有 PayController 的引用
    final PayController controller;

    BankCodeListener(PayController controller) {
        this.controller = controller;
    }

    /**
     * 当用户输入验证码后触发
     * @param code 验证码输入内容
     */
    @Override
    public void onCodeInput(String code) {
        // 开始支付流程
        PayController.startPay(controller, code);
        // 关闭验证码输入弹窗
        controller.bankCodePopWindow.dismiss();
        // 清空引用
        controller.bankCodePopWindow = null;
    }

    /**
     * 请求发送验证码时触发
     * @param tv 按钮 view
     * @param countDownTimer 倒计时器
     */
    @Override
    public void onResendClick(TextView tv, CountDownTimer countDownTimer) {
        // 若当前未在请求验证码
        if (!controller.codeRequested) {
            // 标记已请求验证码，避免重复请求
            controller.codeRequested = true;
            // 保存倒计时实例，请求成功后启动
            controller.countDownTimer = countDownTimer;
            // 发送验证码请求
            controller.sendVerifyCode();
        }
    }
}
