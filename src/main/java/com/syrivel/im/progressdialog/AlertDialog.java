/*
 * Builds a centered confirm dialog entirely in code, with no layout file. builder() creates the
 * Dialog and all its views, so it must run before any setter, show or dismiss. Each setter fills a
 * view, makes it visible and returns this for chaining. show() then decides which of the two
 * buttons appear. Every button click runs the caller's listener and then closes the dialog.
 */
package com.syrivel.im.progressdialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 居中的提示框：标题、内容、左边取消(Negative)和右边确定(Positive)按钮，点按钮后关闭
 * 用法：new AlertDialog(context).builder().setTitle(..).setMsg(..).setPositiveButton(..).show()
 */
public class AlertDialog {
    /**
     * dialog and the four TextViews stay null until builder() runs.
     */
    protected Context context;
    protected Dialog dialog;
    protected TextView txt_title;
    protected TextView txt_msg;
    protected TextView btn_neg;
    protected TextView btn_pos;
    /**
     * These record which buttons a setter asked for; show() turns them into visibility.
     */
    private boolean showNeg = false;
    private boolean showPos = false;

    public AlertDialog(Context context) {
        this.context = context;
    }

    public AlertDialog builder() {
        int pad = dp(16);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(dp(8));
        root.setBackground(bg);
        // The minimum width is 80% of the screen width, so a 1080 px wide screen gives 864 px.
        root.setMinimumWidth((int) (context.getResources().getDisplayMetrics().widthPixels * 0.8));

        txt_title = new TextView(context);
        txt_title.setGravity(Gravity.CENTER);
        txt_title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        txt_title.setTextColor(Color.BLACK);
        txt_title.setPadding(pad, pad, pad, 0);
        // The title, message and both buttons start GONE. They only appear once their setter (or
        // show, for the buttons) turns them on.
        txt_title.setVisibility(View.GONE);
        root.addView(txt_title);

        txt_msg = new TextView(context);
        txt_msg.setGravity(Gravity.CENTER);
        txt_msg.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        txt_msg.setTextColor(Color.DKGRAY);
        txt_msg.setPadding(pad, pad, pad, 0);
        txt_msg.setVisibility(View.GONE);
        root.addView(txt_msg);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        buttons.setPadding(0, pad, 0, 0);
        btn_neg = button(Color.GRAY);
        btn_pos = button(Color.parseColor("#FFB400"));
        // Both buttons have width 0 and weight 1, so they split the row equally. When one is GONE,
        // the other takes the full width.
        buttons.addView(btn_neg, new LinearLayout.LayoutParams(0, dp(48), 1));
        buttons.addView(btn_pos, new LinearLayout.LayoutParams(0, dp(48), 1));
        root.addView(buttons);

        dialog = new Dialog(context);
        dialog.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        // The window background is made transparent so that only the rounded white root drawable
        // is visible.
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        return this;
    }

    private TextView button(int color) {
        TextView tv = new TextView(context);
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tv.setTextColor(color);
        tv.setVisibility(View.GONE);
        return tv;
    }

    /**
     * Converts dp to pixels, rounding to the nearest pixel. At density 1.33, dp(8) is 10.64 + 0.5
     * = 11.14, which truncates to 11.
     */
    private int dp(int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public AlertDialog setTitle(String title) {
        // A null or empty title still shows the view, filled with default text.
        txt_title.setText(TextUtils.isEmpty(title) ? "标题" : title);
        txt_title.setVisibility(View.VISIBLE);
        return this;
    }

    public AlertDialog setMsg(String msg) {
        txt_msg.setText(TextUtils.isEmpty(msg) ? "内容" : msg);
        txt_msg.setVisibility(View.VISIBLE);
        return this;
    }

    /**
     * This uses dialog directly, so it throws if builder() has not run yet.
     */
    public AlertDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public AlertDialog setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    public AlertDialog setPositiveButton(String text, final View.OnClickListener listener) {
        showPos = true;
        btn_pos.setText(TextUtils.isEmpty(text) ? "确定" : text);
        // The caller's listener runs before dismiss, so the dialog is still showing inside it. A
        // null listener just closes the dialog.
        btn_pos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(v);
                }
                dialog.dismiss();
            }
        });
        return this;
    }

    public AlertDialog setNegativeButton(String text, final View.OnClickListener listener) {
        showNeg = true;
        btn_neg.setText(TextUtils.isEmpty(text) ? "取消" : text);
        btn_neg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(v);
                }
                dialog.dismiss();
            }
        });
        return this;
    }

    public void show() {
        // With neither button requested, a single confirm button is added that only dismisses.
        // This guarantees the dialog always has a way to be closed.
        if (!showPos && !showNeg) {
            btn_pos.setText("确定");
            showPos = true;
            btn_pos.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        }
        btn_pos.setVisibility(showPos ? View.VISIBLE : View.GONE);
        btn_neg.setVisibility(showNeg ? View.VISIBLE : View.GONE);
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public boolean isShowing() {
        // This returns false before builder() has created the dialog, instead of throwing.
        return dialog != null && dialog.isShowing();
    }
}
