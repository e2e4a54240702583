/*
 * Drives a six-box numeric password entry for UpdatePwdPopWindow through stages kept in the
 * window's oldPassword and inputPassword fields. Each key press fills the leftmost empty box.
 * Filling the sixth joins the boxes into one code and acts on it: while oldPassword is empty the
 * code goes to the server check; otherwise the first new entry is stored, and the second must
 * match it before the presenter's updateAccount runs. A mismatch clears both stored values and
 * restarts from the original password. Delete clears the rightmost filled box.
 */
package com.syrivel.im.ui.widget;

import android.text.TextUtils;
import android.view.View;

import com.syrivel.im.api.TradePasswordCheckApi;
import com.syrivel.im.network.RetrofitClient;
import com.syrivel.im.ui.activity.center.PayPwdUpdateListener;

import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

class PwdKeyListener implements CustomNumKeyView.CodeInputListener {

    final UpdatePwdPopWindow popWindow;

    PwdKeyListener(UpdatePwdPopWindow updatePwdPopWindow) {
        this.popWindow = updatePwdPopWindow;
    }

    @Override
    public void onKeyInput(String code) {
        // Any earlier error tip is hidden as soon as typing resumes.
        popWindow.tip.setVisibility(View.GONE);
        if (TextUtils.isEmpty(popWindow.code1.getText().toString())) {
            popWindow.code1.setText(code);
        } else if (TextUtils.isEmpty(popWindow.code2.getText().toString())) {
            popWindow.code2.setText(code);
        } else if (TextUtils.isEmpty(popWindow.code3.getText().toString())) {
            popWindow.code3.setText(code);
        } else if (TextUtils.isEmpty(popWindow.code4.getText().toString())) {
            popWindow.code4.setText(code);
        } else if (TextUtils.isEmpty(popWindow.code5.getText().toString())) {
            popWindow.code5.setText(code);
        } else if (TextUtils.isEmpty(popWindow.code6.getText().toString())) {
            popWindow.code6.setText(code);
            // Boxes are joined left to right, so presses 1,2,3,4,5,6 give "123456".
            code = popWindow.code1.getText().toString() + popWindow.code2.getText().toString() + popWindow.code3.getText().toString() + popWindow.code4.getText().toString() + popWindow.code5.getText().toString() + popWindow.code6.getText().toString();
            if (TextUtils.isEmpty(popWindow.oldPassword)) {
                // send the entered original password to the server for checking
                RetrofitClient.getInstance().getRetrofit().create(TradePasswordCheckApi.class).checkTradePassword(code).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new PasswordVerifySubscriber(popWindow, code));
                // The check runs on an io thread and reports on the main thread to
                // PasswordVerifySubscriber. The boxes are cleared at once, before the reply
                // arrives, so the next entry starts empty.
                popWindow.code1.setText("");
                popWindow.code2.setText("");
                popWindow.code3.setText("");
                popWindow.code4.setText("");
                popWindow.code5.setText("");
                popWindow.code6.setText("");
            } else if (TextUtils.isEmpty(popWindow.inputPassword)) {
                // The first new-password entry is kept only in memory on the window until the
                // confirmation comes in.
                popWindow.inputPassword = code;
                popWindow.code1.setText("");
                popWindow.code2.setText("");
                popWindow.code3.setText("");
                popWindow.code4.setText("");
                popWindow.code5.setText("");
                popWindow.code6.setText("");
                popWindow.title.setText("请再次输入新密码");
                popWindow.tip.setVisibility(View.GONE);
            } else if (TextUtils.equals(popWindow.inputPassword, code)) {
                // With no codeClickListener nothing happens and the six boxes stay full, so later
                // key presses match no branch and are ignored.
                if (popWindow.codeClickListener != null) {
                    // codeClickListener must be a PayPwdUpdateListener, or the cast throws; its
                    // activity's presenter receives the original and new codes.
                    String oldPassword = popWindow.oldPassword;
                    ((PayPwdUpdateListener) popWindow.codeClickListener).activity.getPresenter().updateAccount(oldPassword, code);
                    popWindow.dismiss();
                }
            } else {
                // Resetting both stored values sends the next completed entry back to the server
                // check of the original password.
                popWindow.title.setText("请输入原密码");
                popWindow.tip.setText("两次密码不一致");
                popWindow.tip.setVisibility(View.VISIBLE);
                popWindow.inputPassword = "";
                popWindow.oldPassword = "";
                popWindow.code1.setText("");
                popWindow.code2.setText("");
                popWindow.code3.setText("");
                popWindow.code4.setText("");
                popWindow.code5.setText("");
                popWindow.code6.setText("");
            }
        }
    }

    @Override
    public void onKeyDelete() {
        // Checking from the sixth box down removes the last typed digit; with every box empty
        // nothing changes.
        if (!TextUtils.isEmpty(popWindow.code6.getText().toString())) {
            popWindow.code6.setText("");
            return;
        }
        if (!TextUtils.isEmpty(popWindow.code5.getText().toString())) {
            popWindow.code5.setText("");
            return;
        }
        if (!TextUtils.isEmpty(popWindow.code4.getText().toString())) {
            popWindow.code4.setText("");
            return;
        }
        if (!TextUtils.isEmpty(popWindow.code3.getText().toString())) {
            popWindow.code3.setText("");
            return;
        }
        if (!TextUtils.isEmpty(popWindow.code2.getText().toString())) {
            popWindow.code2.setText("");
            return;
        }
        if (!TextUtils.isEmpty(popWindow.code1.getText().toString())) {
            popWindow.code1.setText("");
        }
    }
}
