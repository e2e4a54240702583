/*
 * Callbacks a screen implements so shared code can report loading, toasts, progress dialogs,
 * errors, failures and empty results to it, and get its Context.
 */
package com.syrivel.im.base;

import android.content.Context;

public interface BaseView{

    void showLoading();//显示加载动画

    void dismissLoading();//关闭加载动画

    void showToast(String msg);//显示吐司

    void showToast(String msg, int duration);//显示指定时长的吐司

    void onError(String msg);//出现异常时，出现的提示

    void onFailure(String msg,int code);//请求失败

    void onTokenError(String msg);//令牌错误

    void onDefendError(String msg);

    void showProgress(String content);

    void dismissProgress();

    void empty();

    boolean onNetWorkError();

    Context getContext();
}
