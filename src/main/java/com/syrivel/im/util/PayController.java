/*
 * Drives the payment of one order. loadBalance fetches the balance, and checkBalance then opens
 * the password popup when the balance covers the amount and the pay-type popup otherwise;
 * onPayTypeSelected runs the chosen method. Each request runs on the io scheduler and is observed
 * on the main thread by a small subscriber class that reports to the shared callback. The
 * controller holds state those helpers share: bankEntity, which the bank branch must set before
 * any card request, plus the SMS popup, its timer and codeRequested. Redirect payments finish only
 * when the host forwards onActivityResult here.
 */
package com.syrivel.im.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;

import androidx.annotation.Nullable;

import com.syrivel.im.api.PayTradeApi;
import com.syrivel.im.entity.BankEntity;
import com.syrivel.im.entity.HttpDataEntity;
import com.syrivel.im.entity.OrderEntity;
import com.syrivel.im.entity.PayListEntity;
import com.syrivel.im.network.BaseHttpObserver;
import com.syrivel.im.network.RetrofitClient;
import com.syrivel.im.ui.widget.BankCodePopWindow;
import com.syrivel.im.ui.widget.PayTypePopWindow;
import com.syrivel.im.ui.widget.ProgressDialog;
import com.syrivel.im.ui.widget.PwdPopWindow;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 支付控制器封装类，负责统一管理支付流程中的各种逻辑和 UI 弹窗
 */
public class PayController {

    /**
     * 支付结果回调接口
     */
    public interface PayCallback {
        /**
         * 支付成功回调
         * @param orderEntity 订单信息
         */
        void onSuccess(OrderEntity orderEntity);

        /**
         * 支付失败回调
         * @param msg 失败提示信息
         */
        void onFailure(String msg);
    }

    /**
     * Fixed at construction and forwarded to BankPayActivity by the redirect observers; it is
     * separate from the type chosen in onPayTypeSelected.
     */
    final int payType; // 支付方式

    /**
     * Set by BankCodeListener when a resend is asked for and cleared by showBankCodePopup once the
     * timer starts, so further taps before the new code arrives send no extra request.
     */
    boolean codeRequested = false; // 验证码请求标志

    final String orderNo; // 订单号

    private final boolean showPwdFlag; // 传给密码弹窗的显示标志

    /**
     * Stays null until setCallback is called; every reporting path checks it for null first.
     */
    PayCallback callback; // 支付结果回调

    private ProgressDialog progressDialog; // 进度条弹窗

    private final Context context; // 上下文
    private final String amount; // 支付金额

    private final Window window; // 当前窗口对象
    private final View anchorView; // 锚点视图

    /**
     * Created by showBankCodePopup and set back to null by BankCodeListener after a code is
     * entered.
     */
    BankCodePopWindow bankCodePopWindow; // 银行验证码输入窗口

    /**
     * Supplied by the popup on resend and started only after the resend request succeeds.
     */
    CountDownTimer countDownTimer; // 倒计时器

    /**
     * Set only in the bank branch of onPayTypeSelected; startPay, payWithBindCode and
     * sendVerifyCode read its id, so that branch must run before any of them.
     */
    private BankEntity bankEntity; // 当前选择的银行卡实体

    public PayController(Context context, String amount, String orderNo, Window window, View anchorView, boolean showPwdFlag, int payType) {
        this.context = context;
        this.amount = amount;
        this.orderNo = orderNo;
        this.window = window;
        this.anchorView = anchorView;
        this.showPwdFlag = showPwdFlag;
        this.payType = payType;
    }

    /**
     * 关闭进度条弹窗
     */
    public void dismissProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /**
     * 检查余额是否足够支付，决定弹出哪个支付窗口
     * @param payListEntity 支付列表数据实体
     */
    static void checkBalance(PayController controller, PayListEntity payListEntity) {
        // 判断账户余额是否大于等于支付金额
        if (Double.parseDouble(payListEntity.balance) >= Double.parseDouble(controller.amount)) {
            // Both strings are parsed as doubles, so a non-numeric value throws
            // NumberFormatException, and equality counts as enough: balance 10.00 with amount
            // 10.00 opens the password popup, while balance 9.99 opens the pay-type popup.
            controller.showPwdPopup(payListEntity); // 余额充足则显示密码输入框
        } else {
            controller.showPayTypePopup(payListEntity); // 余额不足则选择支付方式
        }
    }

    /**
     * 使用短信验证码发起银行卡支付
     * @param code 短信验证码
     */
    static void startPay(PayController controller, String code) {
        // 显示正在发起支付的进度提示
        controller.showProgress("正在发起支付...");
        // Pays with the SMS code against the selected card; StartPayObserver closes the progress
        // dialog shown just above.
        RetrofitClient.getInstance().getRetrofit().create(PayTradeApi.class)
                .dealBankCardPayNew(controller.orderNo, code, controller.bankEntity.id + "")
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new StartPayObserver(controller)); // 订阅处理结果
    }

    /**
     * 展示验证码输入弹窗
     */
    static void showBankCodePopup(PayController controller) {
        // 如果已经请求过验证码且弹窗存在，直接启动计时器
        if (controller.codeRequested && controller.bankCodePopWindow != null) {
            // Resend path: the popup is already open, so only the countdown starts and the flag is
            // cleared for the next resend.
            controller.countDownTimer.start();
            controller.codeRequested = false; // 重置标记位
        } else {
            // First display, or the popup was cleared after input: a new popup with its listener
            // is built and shown with the card's mobile number.
            controller.bankCodePopWindow = new BankCodePopWindow(controller.context);
            controller.bankCodePopWindow.setOnCodeClickListener(new BankCodeListener(controller));
            // 显示验证码输入框弹窗
            controller.bankCodePopWindow.showCodeInput(true, controller.bankEntity.mobile, controller.anchorView, controller.window);
        }
    }

    /**
     * 使用支付密码发起支付
     * @param pwd 支付密码
     */
    public static void payWithPassword(PayController controller, String pwd) {
        // Password payment shows no progress dialog; PayResultObserver reports the order returned
        // by the server.
        RetrofitClient.getInstance().getRetrofit().create(PayTradeApi.class)
                .dealPay(controller.orderNo, pwd)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PayResultObserver(controller)); // 处理支付结果
    }

    /**
     * 使用已绑定银行卡发起支付
     * @param code 密码弹窗输入的内容
     */
    public static void payWithBindCode(PayController controller, String code) {
        controller.showProgress("正在发起支付..."); // 显示支付进度条
        // Uses the bound-card endpoint, distinct from the SMS-code endpoint in startPay, with the
        // same order number and card id.
        RetrofitClient.getInstance().getRetrofit().create(PayTradeApi.class)
                .dealBankCardPay(controller.orderNo, code, controller.bankEntity.id + "")
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PayBindCodeObserver(controller));
    }

    /**
     * 请求发送银行卡短信验证码，成功后弹出验证码输入框
     */
    final void sendVerifyCode() {
        // On success, showBankCodePopup either opens the code popup or, for a resend, starts the
        // timer; a transport error reports a fixed message and a failed status reports the server
        // message.
        RetrofitClient.getInstance().getRetrofit().create(PayTradeApi.class)
                .dealBankCardPaySms(orderNo, bankEntity.id + "")
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        if (callback != null) {
                            callback.onFailure("获取验证码失败");
                        }
                    }

                    @Override
                    public void onNext(Object o) {
                        HttpDataEntity httpDataEntity = (HttpDataEntity) o;
                        if (httpDataEntity.status == BaseHttpObserver.STATUS_SUCCESS) {
                            showBankCodePopup(PayController.this); // 请求成功则弹出验证码输入框
                        } else {
                            // 请求验证码失败，回调错误
                            if (callback != null) {
                                callback.onFailure(httpDataEntity.message);
                            }
                        }
                    }
                });
    }

    /**
     * 显示支付密码弹窗
     * @param payListEntity 当前支付相关的数据实体
     */
    private void showPwdPopup(PayListEntity payListEntity) {
        // Balance path: the entered password goes to payWithPassword, and the change action is
        // handed to PayPasswordCallback together with the same list entity.
        PwdPopWindow pwdPopWindow = new PwdPopWindow(context);
        // 设置密码提交回调
        pwdPopWindow.setOnCodeClickListener(pwd -> {
            PayController.payWithPassword(PayController.this, pwd); // 使用密码支付
        });
        // 设置修改支付方式回调
        pwdPopWindow.setOnChangeClickListener(new PayPasswordCallback(PayController.this, payListEntity));
        // 显示弹窗
        pwdPopWindow.showWithBalance(anchorView, window, amount, showPwdFlag, payListEntity.balance);
    }

    /**
     * 显示支付方式选择弹窗
     * @param payListEntity 支付列表实体，含有可用支付方式
     */
    private void showPayTypePopup(PayListEntity payListEntity) {
        // The fourth argument tells the popup whether the balance covers the amount, using the
        // same comparison as checkBalance; the choice comes back through onPayTypeSelected.
        PayTypePopWindow payTypePopWindow = new PayTypePopWindow(context);
        // 设置支付方式选择回调
        payTypePopWindow.setOnDialogClickListener((type, bankEntity) -> {
            PayController.this.onPayTypeSelected(payListEntity, type, bankEntity);
        });
        // 显示支付选择窗口，结合余额状态
        payTypePopWindow.showPayOptions(anchorView, window, payListEntity, Double.parseDouble(payListEntity.balance) >= Double.parseDouble(amount), false);
    }

    /**
     * 获取余额等支付相关基本信息
     */
    public void loadBalance() {
        // Entry point of the flow; a non-success status and a transport error both report the same
        // fixed message.
        RetrofitClient.getInstance().getRetrofit().create(PayTradeApi.class)
                .getPayList()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        if (callback != null) {
                            callback.onFailure("获取余额失败");
                        }
                    }

                    @Override
                    public void onNext(Object o) {
                        HttpDataEntity httpDataEntity = (HttpDataEntity) o;
                        if (httpDataEntity.status == BaseHttpObserver.STATUS_SUCCESS) {
                            // The data is cast to PayListEntity before the balance check.
                            PayController.checkBalance(PayController.this, (PayListEntity) httpDataEntity.data);
                        } else {
                            if (callback != null) {
                                callback.onFailure("获取余额失败");
                            }
                        }
                    }
                });
    }

    /**
     * 重新展示支付方式选择框
     * @param payListEntity 页面数据实体
     */
    public void reselectPayType(PayListEntity payListEntity) {
        showPayTypePopup(payListEntity);
    }

    /**
     * 选择支付方式后的处理流程
     * @param payListEntity 支付数据实体
     * @param payType 选中的支付方式
     * @param bankEntity 选中的银行卡
     */
    public void onPayTypeSelected(PayListEntity payListEntity, int payType, BankEntity bankEntity) {
        // Balance and bound-card choices go through a password popup, and cards with an empty
        // xsBindNo start the SMS path. The ALI, SAND and SAND_SDK choices each call their own
        // endpoint and subscriber, and any other type does nothing.
        switch (payType) {
            case PayListEntity.PAY_TYPE_BALANCE:
                // 弹出密码输入窗
                showPwdPopup(payListEntity);
                break;
            case PayListEntity.PAY_TYPE_BANK:
                // Stored before the branches below because every card request reads bankEntity.id.
                this.bankEntity = bankEntity;
                // A null or empty xsBindNo takes the SMS code path; a non-empty one takes the
                // password popup and payWithBindCode.
                if (TextUtils.isEmpty(bankEntity.xsBindNo)) {
                    // 未绑定卡，需发送短信验证码
                    sendVerifyCode();
                } else {
                    // 已绑定卡，直接弹出密码窗
                    PwdPopWindow pwdPopWindow = new PwdPopWindow(context);
                    pwdPopWindow.setOnCodeClickListener(pwd -> PayController.payWithBindCode(PayController.this, pwd));
                    pwdPopWindow.showWithAmount(anchorView, window, amount, showPwdFlag);
                }
                break;
            case PayListEntity.PAY_TYPE_ALI:
                RetrofitClient.getInstance().getRetrofit().create(PayTradeApi.class)
                        .dealAliPay(orderNo)
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new BankPayRedirectObserver(this));
                break;
            case PayListEntity.PAY_TYPE_SAND:
                RetrofitClient.getInstance().getRetrofit().create(PayTradeApi.class)
                        .dealSdYPay(orderNo)
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new BankPayObserver(this));
                break;
            case PayListEntity.PAY_TYPE_SAND_SDK:
                RetrofitClient.getInstance().getRetrofit().create(PayTradeApi.class)
                        .dealSdkPay(orderNo)
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new SandPayObserver(this));
                break;
            default:
                break;
        }
    }

    /**
     * 供 Activity/Fragment onActivityResult 时调用的支付结果处理
     * @param requestCode 请求码
     * @param resultCode 返回码
     * @param data Intent 中携带的数据
     */
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // The dispatcher's callback is replaced on every call, so any onResult it raises for this
        // result reaches this controller's callback as onSuccess with an empty OrderEntity.
        ActivityResultDispatcher.getInstance().setCallback(new ActivityResultDispatcher.ResultCallback() {
            @Override
            public void onResult() {
                // 直接回调成功，订单无额外信息
                if (callback != null) {
                                        callback.onSuccess(new OrderEntity());
                }
            }
        });
        ActivityResultDispatcher.getInstance().dispatch(requestCode, resultCode, data);

        // Results from BankPayActivity are also read here from the payStatus extra.
        if (requestCode == ActivityResultDispatcher.REQUEST_BANK_PAY) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    // A missing payStatus extra reads as 0 and counts as success, and only 1
                    // reports failure; other values, a null Intent or a result other than
                    // RESULT_OK report nothing.
                    int payStatus = data.getIntExtra("payStatus", 0); // 读取支付状态码
                    switch (payStatus) {
                        case 0:
                            // 支付成功，回调订单
                            if (callback != null) {
                                                                callback.onSuccess(new OrderEntity());
                            }
                            break;
                        case 1:
                            // 支付失败回调
                            if (callback != null) {
                                callback.onFailure("支付失败");
                            }
                            break;
                        default:
                            break;
                    }
                }
            }
        }
    }

    /**
     * 设置回调监听器
     * @param callback 支付结果回调
     */
    public void setCallback(PayCallback callback) {
        this.callback = callback;
    }

    /**
     * 展示进度条
     * @param msg 进度说明
     */
    public void showProgress(String msg) {
        // The dialog is reused only while it is showing; a dismissed one is replaced by a new
        // dialog.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.showWithMessage(msg); // 若已有弹窗，复用弹窗
        } else {
            progressDialog = new ProgressDialog(context);
            progressDialog.showWithMessage(msg); // 新建弹窗并展示
        }
    }
}
