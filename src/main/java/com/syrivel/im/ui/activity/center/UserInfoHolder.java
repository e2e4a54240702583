/*
 * Receives a date picked in a time picker and sends it to UserInfoActivity's presenter as a
 * birthday string.
 */
package com.syrivel.im.ui.activity.center;

import android.view.View;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class UserInfoHolder implements OnTimeSelectListener {
    public final UserInfoActivity activity;

    public UserInfoHolder(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTimeSelect(Date date, View v) {
        // A new formatter is built on each call and writes the date as zero-padded year-month-day
        // using the default locale.
        activity.getPresenter().changeBirthday(new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(date));
    }
}
