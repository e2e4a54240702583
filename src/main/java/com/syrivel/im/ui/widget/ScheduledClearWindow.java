/*
 * Bottom popup with a wheel of auto-clear intervals, from off up to 72 hours. On confirm, the
 * chosen label is turned into seconds and passed to OnSelectedClickListener. The constructor
 * builds the label list and keeps selectedOption in step with the wheel. showWithSelection
 * preselects a label, dims the host window and shows the popup, and dismiss undims the window and
 * unbinds the views. The window is set only in showWithSelection, so the popup must be shown that
 * way before dismiss runs.
 */
package com.syrivel.im.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.contrarywind.view.WheelView;
import com.syrivel.im.R;

import java.util.ArrayList;
import java.util.List;
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;

/**
 * 定时清理
 */

public class ScheduledClearWindow extends PopupWindow {

    @BindView(R.id.wheel)
    WheelView wheel;
    private OnSelectedClickListener selectedClickListener;
    /**
     * Label under the wheel's center; it is the key of the seconds switch on confirm.
     */
    private String selectedOption;
    private Unbinder unbinder;
    private Window window;
    /**
     * The wheel index equals the list index, so order here decides what each position means.
     */
    private List<String> options;

    @SuppressLint("ClickableViewAccessibility")
    public ScheduledClearWindow(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.window_scheduled_clear, null);
        setContentView(view);
        unbinder = ButterKnife.bind(this, view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(true);
        setTouchable(true);
        setFocusable(true);
        setAnimationStyle(R.style.anim_popup_bottom);
        // Each label here needs a matching case in the confirm switch; a label with no case would
        // give 0 seconds.
        options = new ArrayList<>();
        options.add("关闭");
        options.add("10秒");
        options.add("30秒");
        options.add("1分钟");
        options.add("5分钟");
        options.add("10分钟");
        options.add("30分钟");
        options.add("1小时");
        options.add("12小时");
        options.add("24小时");
        options.add("36小时");
        options.add("48小时");
        options.add("72小时");
        wheel.setTextColorCenter(context.getResources().getColor(R.color.text_red));
        wheel.setTextColorOut(context.getResources().getColor(R.color.group_helper_details_activity_col));
        wheel.setAdapter(new ArrayWheelAdapter(options));
        // Updates the selection on every scroll; the explicit assignments after setCurrentItem
        // cover the case where the wheel is never scrolled.
        wheel.setOnItemSelectedListener(index -> selectedOption = options.get(index));
        wheel.setCurrentItem(0);
        // Starts at the first label, which maps to 0 seconds.
        selectedOption = options.get(0);
    }

    /**
     * Finds the index of the given label. An unknown or null selection keeps position 0, so the
     * wheel opens at the first option; for "5分钟" it opens at index 4.
     */
    public void showWithSelection(String selection,View parent,Window window){
        this.window=window;
        int position=0;
        for(int i=0;i<options.size();i++){
            if(TextUtils.equals(options.get(i),selection)){
                position=i;
            }
        }
        wheel.setCurrentItem(position);
        selectedOption = options.get(position);

        // Dims the host window to 0.6 alpha while the popup is open.
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.alpha = 0.6f;
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setAttributes(attributes);
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Restores the window dimmed by showWithSelection.
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.alpha = 1f;
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setAttributes(attributes);
        // Unbinding a second time throws, so the popup should be dismissed only once.
        unbinder.unbind();
    }

    @OnClick({R.id.close, R.id.confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.close:
                dismiss();
                break;
            case R.id.confirm:
                if (selectedClickListener != null) {
                    // interval in seconds, 0 turns clearing off
                    int interval = 0;
                    // Converts hours and minutes to seconds, e.g. "12小时" is 12 × 3600 = 43200 and
                    // "5分钟" is 5 × 60 = 300. A label with no case keeps 0.
                    switch (selectedOption) {
                        case "关闭":
                            interval = 0;
                            break;
                        case "10秒":
                            interval = 10;
                           break;
                        case "30秒":
                            interval = 30;
                            break;
                        case "1分钟":
                            interval = 60;
                            break;
                        case "5分钟":
                            interval = 300;
                            break;
                        case "10分钟":
                            interval = 600;
                            break;
                        case "30分钟":
                            interval = 1800;
                            break;
                        case "1小时":
                            interval = 3600;
                            break;
                        case "12小时":
                            interval = 43200;
                            break;
                        case "24小时":
                            interval = 86400;
                            break;
                        case "36小时":
                            interval = 129600;
                            break;
                        case "48小时":
                            interval = 172800;
                            break;
                        case "72小时":
                            interval = 259200;
                            break;
                    }
                    selectedClickListener.onSelected(interval);
                }
                // The popup closes even when no listener is registered.
                dismiss();
                break;
        }
    }

    public void setOnSelectedClickListener(OnSelectedClickListener listener) {
        this.selectedClickListener = listener;
    }

    public interface OnSelectedClickListener {
        void onSelected(int interval);
    }
}
