/*
 * Stand-in for Android-PickerView 4.x (com.contrarywind:Android-PickerView): a bottom dialog with
 * a title bar (cancel, title, confirm) over one WheelView per field chosen with setType (year,
 * month, day, hour, minute, second). Confirm hands the chosen date, kept inside the range, to
 * OnTimeSelectListener and closes the dialog.
 */
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class TimePickerView {

    private static final String[] LABELS = {"年", "月", "日", "时", "分", "秒"};
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final TimePickerBuilder options;
    private final Dialog dialog;
    private final WheelView[] wheels = new WheelView[6];
    private final List<List<Integer>> values = new ArrayList<>();
    private final int firstYear;

    public TimePickerView(TimePickerBuilder options) {
        this.options = options;
        Calendar date = options.date != null ? options.date : Calendar.getInstance();
        firstYear = options.startDate != null ? options.startDate.get(Calendar.YEAR) : 1900;
        int lastYear = options.endDate != null ? options.endDate.get(Calendar.YEAR) : 2100;

        // This picker is always a Dialog, while the library's TimePickerView by default adds
        // itself at the bottom of the activity's decor view and uses a Dialog only when the
        // builder's isDialog(true) was set.
        dialog = new Dialog(options.context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(options.context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(options.bgColor);

        LinearLayout titleBar = new LinearLayout(options.context);
        titleBar.setBackgroundColor(options.titleBgColor);
        titleBar.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancel = barText("取消", options.cancelColor);
        TextView title = barText(options.titleText, options.titleColor);
        title.setGravity(Gravity.CENTER);
        TextView submit = barText("确定", options.submitColor);
        titleBar.addView(cancel);
        titleBar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        titleBar.addView(submit);
        root.addView(titleBar);

        LinearLayout wheelRow = new LinearLayout(options.context);
        // Every year gets months 1 to 12 and days 1 to 31 (then trimmed to the month), and a pick
        // outside the range is only clamped on confirm, whereas the library narrows the month and
        // day wheels to the start and end dates in the first and last years.
        int[][] ranges = {{firstYear, lastYear}, {1, 12}, {1, 31}, {0, 23}, {0, 59}, {0, 59}};
        for (int i = 0; i < 6; i++) {
            List<Integer> list = new ArrayList<>();
            for (int v = ranges[i][0]; v <= ranges[i][1]; v++) {
                list.add(v);
            }
            values.add(list);
            if (options.type == null || i >= options.type.length || !options.type[i]) {
                continue;
            }
            WheelView wheel = new WheelView(options.context);
            wheel.setCyclic(options.cyclic);
            wheel.setTextSize(options.contentTextSize);
            wheel.setLabel(LABELS[i]);
            wheel.isCenterLabel(options.centerLabel);
            wheel.setAdapter(new ArrayWheelAdapter<>(list));
            wheels[i] = wheel;
            wheelRow.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        root.addView(wheelRow);
        if (wheels[0] != null) {
            wheels[0].setOnItemSelectedListener(index -> updateDays());
        }
        if (wheels[1] != null) {
            wheels[1].setOnItemSelectedListener(index -> updateDays());
        }
        for (int i = 0; i < 6; i++) {
            if (wheels[i] != null) {
                int value = date.get(FIELDS[i]) + (i == 1 ? 1 : 0);
                wheels[i].setCurrentItem(value - values.get(i).get(0));
            }
        }
        updateDays();

        cancel.setOnClickListener(v -> dialog.dismiss());
        submit.setOnClickListener(v -> {
            if (options.listener != null) {
                options.listener.onTimeSelect(selectedCalendar().getTime(), v);
            }
            dialog.dismiss();
        });
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private TextView barText(String text, int color) {
        TextView view = new TextView(options.context);
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(16);
        int pad = (int) (12 * options.context.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        return view;
    }

    private int valueOf(int i, int fallback) {
        return wheels[i] == null ? fallback : values.get(i).get(wheels[i].getCurrentItem());
    }

    /** Gives the day wheel as many days as the chosen month has. */
    private void updateDays() {
        if (wheels[2] == null) {
            return;
        }
        Calendar month = Calendar.getInstance();
        month.clear();
        month.set(valueOf(0, firstYear), valueOf(1, 1) - 1, 1);
        int days = month.getActualMaximum(Calendar.DAY_OF_MONTH);
        int current = wheels[2].getCurrentItem();
        List<Integer> list = new ArrayList<>();
        for (int d = 1; d <= days; d++) {
            list.add(d);
        }
        values.set(2, list);
        wheels[2].setAdapter(new ArrayWheelAdapter<>(list));
        wheels[2].setCurrentItem(Math.min(current, days - 1));
    }

    private Calendar selectedCalendar() {
        Calendar now = options.date != null ? options.date : Calendar.getInstance();
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(valueOf(0, now.get(Calendar.YEAR)), valueOf(1, now.get(Calendar.MONTH) + 1) - 1,
                valueOf(2, now.get(Calendar.DAY_OF_MONTH)), valueOf(3, 0), valueOf(4, 0), valueOf(5, 0));
        if (options.startDate != null && c.before(options.startDate)) {
            return (Calendar) options.startDate.clone();
        }
        if (options.endDate != null && c.after(options.endDate)) {
            return (Calendar) options.endDate.clone();
        }
        return c;
    }

    public void show() {
        dialog.show();
    }
}
