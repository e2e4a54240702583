/*
 * Reformats the field after every edit by stripping spaces and reinserting one after each
 * groupLength characters, then puts the cursor back after the same number of characters.
 */
package com.syrivel.im.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * 输入数字时每 groupLength 位加一个空格(银行卡号)
 */
public class NumSpaceTextWatcher implements TextWatcher {
    private final EditText editText;
    private final int groupLength;
    /**
     * Set while setText runs, so the change that setText triggers returns early instead of
     * recursing.
     */
    private boolean formatting = false;

    public NumSpaceTextWatcher(EditText editText, int groupLength) {
        this.editText = editText;
        this.groupLength = groupLength;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (formatting) {
            return;
        }
        String digits = s.toString().replace(" ", "");
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < digits.length(); i++) {
            // groupLength must be positive or the modulo throws; with 4, "123456789" becomes "1234
            // 5678 9".
            if (i > 0 && i % groupLength == 0) {
                sb.append(' ');
            }
            sb.append(digits.charAt(i));
        }
        if (!sb.toString().equals(s.toString())) {
            formatting = true;
            int sel = Math.max(0, Math.min(editText.getSelectionEnd(), s.length()));
            int digitsBefore = s.subSequence(0, sel).toString().replace(" ", "").length();
            // A cursor after the 5th character with groups of 4 gives 5 + (5 - 1) / 4 = 6, just
            // past the inserted space.
            int pos = digitsBefore + (digitsBefore > 0 ? (digitsBefore - 1) / groupLength : 0);
            editText.setText(sb.toString());
            editText.setSelection(Math.min(pos, sb.length()));
            formatting = false;
        }
    }
}
