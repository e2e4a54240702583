/*
 * Corrects a price field as the user types and clears the activity's chosen delivery option
 * whenever the price text is non-empty.
 */
package com.syrivel.im.ui.activity.market;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

class PriceInputWatcher implements TextWatcher {

    final GoodsReleaseActivity activity;

    PriceInputWatcher(GoodsReleaseActivity activity) {
        this.activity = activity;
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        String s = editable.toString().trim();
        if (TextUtils.isEmpty(s)) return;
        // Any non-empty edit resets the delivery radio group, the freight hint and deliveryText,
        // so a changed price always needs the delivery chosen again.
        activity.radioGroup.clearCheck();
        activity.freight.setHint("邮费");
        activity.deliveryText = "";
        // Each change made to editable fires afterTextChanged again, so one fix per pass is
        // enough: ".5" becomes "0.5" here and the next pass checks the rest.
        if (s.startsWith(".")) {
            editable.insert(0, "0");
            return;
        }
        int index = s.indexOf(".");
        // A leading dot already returned above, so index is -1 here when there is no dot: "05"
        // becomes "5".
        if (s.length() > 1 && s.startsWith("0") && index <= 0) {
            editable.delete(0, 1);
        }
        if (index > 0) {
            // Digits past the second decimal lose the one after it: "12.345" has index 2 and
            // 6-2-1=3, so position 5 goes, giving "12.34". Whole numbers over eight characters
            // lose their last character.
            if (s.length() - index - 1 > 2) {
                editable.delete(index + 3, index + 4);
            }
        } else {
            if (s.length() > 8) {
                editable.delete(s.length() - 1, s.length());
            }
        }
    }
}
