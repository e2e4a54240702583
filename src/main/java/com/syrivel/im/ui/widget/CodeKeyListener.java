/*
 * Turns key presses from the numeric keypad into a six-digit code spread over the popup's six text
 * views, filling them left to right and clearing them right to left. It reads and writes the views
 * of the given PwdPopWindow directly, so the first empty view acts as the cursor and no separate
 * index is kept. When the sixth view gets a digit, the six texts are joined in order and handed to
 * the window's code listener, after which the window is dismissed.
 */
package com.syrivel.im.ui.widget;

import android.text.TextUtils;

class CodeKeyListener implements CustomNumKeyView.CodeInputListener {
    /**
     * Popup whose code1 to code6 views hold the digits; they must still be bound when keys arrive.
     */
    final PwdPopWindow pwdPopWindow;

    CodeKeyListener(PwdPopWindow pwdPopWindow) {
        this.pwdPopWindow = pwdPopWindow;
    }

    /**
     * Writes the key into the first empty view and ignores it once all six are filled; e.g. with
     * code1 to code3 holding 1, 2 and 3, input "4" lands in code4.
     */
    @Override
    public void onKeyInput(String content) {
        // 填入第一个空的输入框，填满六位后回调密码
        if (TextUtils.isEmpty(pwdPopWindow.code1.getText().toString())) {
            pwdPopWindow.code1.setText(content);
        } else if (TextUtils.isEmpty(pwdPopWindow.code2.getText().toString())) {
            pwdPopWindow.code2.setText(content);
        } else if (TextUtils.isEmpty(pwdPopWindow.code3.getText().toString())) {
            pwdPopWindow.code3.setText(content);
        } else if (TextUtils.isEmpty(pwdPopWindow.code4.getText().toString())) {
            pwdPopWindow.code4.setText(content);
        } else if (TextUtils.isEmpty(pwdPopWindow.code5.getText().toString())) {
            pwdPopWindow.code5.setText(content);
        } else if (TextUtils.isEmpty(pwdPopWindow.code6.getText().toString())) {
            pwdPopWindow.code6.setText(content);
            // The code is reported and the window closed only when a listener is set; digits 1
            // through 6 give "123456".
            if (pwdPopWindow.codeListener != null) {
                StringBuilder sb = new StringBuilder();
                sb.append(pwdPopWindow.code1.getText().toString());
                sb.append(pwdPopWindow.code2.getText().toString());
                sb.append(pwdPopWindow.code3.getText().toString());
                sb.append(pwdPopWindow.code4.getText().toString());
                sb.append(pwdPopWindow.code5.getText().toString());
                sb.append(pwdPopWindow.code6.getText().toString());
                pwdPopWindow.codeListener.onPasswordEntered(sb.toString());
                pwdPopWindow.dismiss();
            }
        }
    }

    /**
     * Clears the last non-empty view by scanning from code6 back to code1; when all are empty
     * nothing changes.
     */
    @Override
    public void onKeyDelete() {
        // 从最后一个非空的输入框开始删除
        if (!TextUtils.isEmpty(pwdPopWindow.code6.getText().toString())) {
            pwdPopWindow.code6.setText("");
        } else if (!TextUtils.isEmpty(pwdPopWindow.code5.getText().toString())) {
            pwdPopWindow.code5.setText("");
        } else if (!TextUtils.isEmpty(pwdPopWindow.code4.getText().toString())) {
            pwdPopWindow.code4.setText("");
        } else if (!TextUtils.isEmpty(pwdPopWindow.code3.getText().toString())) {
            pwdPopWindow.code3.setText("");
        } else if (!TextUtils.isEmpty(pwdPopWindow.code2.getText().toString())) {
            pwdPopWindow.code2.setText("");
        } else if (!TextUtils.isEmpty(pwdPopWindow.code1.getText().toString())) {
            pwdPopWindow.code1.setText("");
        }
    }
}
