/*
 * Lets the user pick a duration in days, hours and minutes on three wheel pickers shown in a
 * bottom-anchored dialog, then hands the numbers to a SettingForbiddenPickerListener's activity.
 * onCreate fills the wheels and records each wheel's current value as it changes. The sure button
 * parses those values and calls showDuration, and cancel just closes. show(listener) displays the
 * dialog and then stores the listener used on confirm.
 */
package com.syrivel.im.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.view.WheelView;
import com.syrivel.im.R;
import com.syrivel.im.ui.activity.chat.SettingForbiddenPickerListener;

import java.util.ArrayList;
import java.util.List;

public class ForbiddenPickerDialog extends Dialog {

    @BindView(R.id.day)
    WheelView day;
    @BindView(R.id.hour)
    WheelView hour;
    @BindView(R.id.minute)
    WheelView minute;

    /**
     * Held as the wheel item strings, starting at "0" and updated by the item-selected callbacks.
     */
    private String selectedDay;
    private String selectedHour;
    private String selectedMinute;
    private OnForbiddenPickListener listener;

    public ForbiddenPickerDialog(@NonNull Context context) {
        super(context, R.style.common_dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_forbidden_picker);
        ButterKnife.bind(this, getWindow().getDecorView());
        // Days run from 0 to 30, hours from 0 to 23 and minutes from 0 to 59; the non-cyclic
        // wheels stop at the ends instead of wrapping.
        List<String> dayItems = new ArrayList<>();
        for (int i = 0; i < 31; i++) {
            dayItems.add(i + "");
        }
        day.setCyclic(false);
        day.setAdapter(new ArrayWheelAdapter<>(dayItems));
        // The callback index maps straight into the same list, so index 5 gives "5".
        day.setOnItemSelectedListener(index -> selectedDay = dayItems.get(index));
        // Seeds the value with the first item, so confirming without scrolling yields 0 days, 0
        // hours and 0 minutes.
        selectedDay = dayItems.get(0);

        List<String> hourItems = new ArrayList<>();
        for (int i = 0; i < 24; i++) {
            hourItems.add(i + "");
        }
        hour.setCyclic(false);
        hour.setAdapter(new ArrayWheelAdapter<>(hourItems));
        hour.setOnItemSelectedListener(index -> selectedHour = hourItems.get(index));
        selectedHour = hourItems.get(0);

        List<String> minuteItems = new ArrayList<>();
        for (int i = 0; i < 60; i++) {
            minuteItems.add(i + "");
        }
        minute.setCyclic(false);
        minute.setAdapter(new ArrayWheelAdapter<>(minuteItems));
        minute.setOnItemSelectedListener(index -> selectedMinute = minuteItems.get(index));
        selectedMinute = minuteItems.get(0);
    }


    @OnClick({R.id.cancel_button, R.id.sure})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.cancel_button) {
            dismiss();
        } else if (id == R.id.sure) {
            if (listener != null) {
                // The items are built from integers, so parsing cannot fail here; for example,
                // wheels at 1, 2 and 30 give showDuration(1, 2, 30).
                int dayTime = Integer.parseInt(selectedDay);
                int hourTime = Integer.parseInt(selectedHour);
                int minuteTime = Integer.parseInt(selectedMinute);
                // The listener passed to show must be a SettingForbiddenPickerListener, or this
                // cast throws ClassCastException.
                SettingForbiddenPickerListener s = (SettingForbiddenPickerListener) listener;
                s.activity.showDuration(dayTime, hourTime, minuteTime);
            }
            // Dismisses after confirm whether or not a listener is set.
            dismiss();
        }
    }

    public void show(final OnForbiddenPickListener listener) {
        // show() runs onCreate on the first display, so the wheels are filled before the window
        // attributes are applied.
        show();
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(layoutParams);
        this.listener = listener;
    }

    /**
     * Declares no methods; it only serves as the type that show accepts and that is cast on
     * confirm.
     */
    public interface OnForbiddenPickListener {
    }
}
