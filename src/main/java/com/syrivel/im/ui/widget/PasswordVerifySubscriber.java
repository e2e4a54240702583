/*
 * Handles the server check of the original password for UpdatePwdPopWindow. A successful response
 * records the password and moves the window to the new-password step; otherwise an error tip is
 * shown.
 */
package com.syrivel.im.ui.widget;

import android.view.View;

import com.syrivel.im.entity.HttpDataEntity;

import rx.Subscriber;

class PasswordVerifySubscriber extends Subscriber {
    /**
     * The password that was submitted; it is copied into the window only on success.
     */
    final String password;
    final UpdatePwdPopWindow popWindow;

    PasswordVerifySubscriber(UpdatePwdPopWindow popWindow, String password) {
        this.popWindow = popWindow;
        this.password = password;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        // Stream errors get a network tip, distinct from the wrong-password tip.
        popWindow.tip.setText("验证失败，请检查网络后重试");
        popWindow.tip.setVisibility(View.VISIBLE);
    }

    @Override
    public void onNext(Object obj) {
        HttpDataEntity entity = (HttpDataEntity) obj;
        // A null entity or any nonzero status counts as a wrong original password.
        if (entity == null || entity.status!=0) {
            popWindow.tip.setText("原始密码错误，请重新输入");
            popWindow.tip.setVisibility(View.VISIBLE);
            return;
        }
        popWindow.oldPassword = password;
        popWindow.title.setText("请输入新密码");
        popWindow.tip.setVisibility(View.GONE);
    }
}
