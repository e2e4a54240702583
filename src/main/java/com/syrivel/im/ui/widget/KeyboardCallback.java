package com.syrivel.im.ui.widget;

import com.syrivel.im.util.TextHelper;

/**
 * Key input for BankCodePopWindow's six code boxes, code1 to code6.
 */
class KeyboardCallback implements CustomNumKeyView.CodeInputListener {
    final BankCodePopWindow popWindow;

    KeyboardCallback(BankCodePopWindow popWindow) {
        this.popWindow = popWindow;
    }

    // fills the first empty code box; once the last one is filled the full code is reported
    @Override
    public void onKeyInput(String text) {
        // Boxes are tested in order, and only the first one for which TextHelper.isEmpty holds takes the key.
        // So each key press fills at most one box.
        if (TextHelper.isEmpty(popWindow.code1)) {
            popWindow.code1.setText(text);
        } else if (TextHelper.isEmpty(popWindow.code2)) {
            popWindow.code2.setText(text);
        } else if (TextHelper.isEmpty(popWindow.code3)) {
            popWindow.code3.setText(text);
        } else if (TextHelper.isEmpty(popWindow.code4)) {
            popWindow.code4.setText(text);
        } else if (TextHelper.isEmpty(popWindow.code5)) {
            popWindow.code5.setText(text);
        } else if (TextHelper.isEmpty(popWindow.code6)) {
            popWindow.code6.setText(text);
            // The code is reported only from the code6 branch, as the six box texts joined in
            // order. For example, boxes 1,2,3,4,5,6 give "123456".
            if (popWindow.codeListener != null) {
                String code = popWindow.code1.getText().toString() + popWindow.code2.getText().toString() + popWindow.code3.getText().toString() + popWindow.code4.getText().toString() + popWindow.code5.getText().toString() + popWindow.code6.getText().toString();
                popWindow.codeListener.onCodeInput(code);
            }
        }
    }

    // clears the last filled code box
    @Override
    public void onKeyDelete() {
        // Boxes are checked in reverse order, code6 first, so a delete removes the most recent
        // input.
        if (!TextHelper.isEmpty(popWindow.code6)) {
            popWindow.code6.setText("");
        } else if (!TextHelper.isEmpty(popWindow.code5)) {
            popWindow.code5.setText("");
        } else if (!TextHelper.isEmpty(popWindow.code4)) {
            popWindow.code4.setText("");
        } else if (!TextHelper.isEmpty(popWindow.code3)) {
            popWindow.code3.setText("");
        } else if (!TextHelper.isEmpty(popWindow.code2)) {
            popWindow.code2.setText("");
        } else if (!TextHelper.isEmpty(popWindow.code1)) {
            popWindow.code1.setText("");
        }
    }
}
