/*
 * Normalizes a price as it is typed: a lone leading dot is prefixed with 0, a leading zero before
 * more digits is removed, and text is capped at two decimals, or at eight characters when there is
 * no dot.
 */
package com.syrivel.im.ui.activity.market;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

class GoodsPriceInputWatcher implements TextWatcher {
    GoodsPriceInputWatcher(GoodsReleaseActivity activity) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String temp = s.toString().trim();
        if (TextUtils.isEmpty(temp))
            return;
        // Returning right after the insert is enough, since changing s calls afterTextChanged
        // again with the corrected text.
        if (temp.startsWith(".")) {
            s.insert(0, "0");
            return;
        }
        int posDot = temp.indexOf(".");
        // 去掉开头多余的0
        if (temp.length() > 1 && temp.startsWith("0") && posDot <= 0) {
            s.delete(0, 1);
        }
        //判断小数点后只能输入两位小数
        if (posDot > 0) {
            if (temp.length() - posDot - 1 > 2) {
                s.delete(posDot + 3, posDot + 4);
            }
        } else if (temp.length() > 8) {
            // Example: with no dot, "123456789" has nine characters, so its last one is removed,
            // leaving "12345678".
            s.delete(temp.length() - 1, temp.length());
        }
    }
}
