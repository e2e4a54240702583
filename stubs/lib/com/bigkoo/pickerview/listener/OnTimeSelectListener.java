/*
 * Stand-in for Android-PickerView 4.x (com.contrarywind:Android-PickerView): told the date picked
 * when the user confirms a TimePickerView.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
