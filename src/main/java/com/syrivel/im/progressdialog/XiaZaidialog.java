/*
 * A titled dialog with a horizontal 0–100 progress bar and a percentage label, built in code. The
 * user cannot cancel it, so the owner must dismiss it. setNumberProgressBar updates the bar and
 * the label together.
 */
package com.syrivel.im.progressdialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 下载新版本时的进度框(不能取消)
 */
public class XiaZaidialog extends Dialog {
    private final ProgressBar progressBar;
    private final TextView tvProgress;

    public XiaZaidialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Neither the back key nor a touch outside closes it, so the owner has to call dismiss.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        // Unlike AlertDialog.dp, this truncates without rounding. At density 2.75 the padding is
        // 44 px.
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(pad, pad, pad, pad);
        TextView title = new TextView(context);
        title.setText("正在下载新版本");
        title.setGravity(Gravity.CENTER);
        title.setTextColor(Color.BLACK);
        root.addView(title);
        // The horizontal style is needed for a determinate bar; the default style is an
        // indeterminate spinner.
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setMax(100);
        root.addView(progressBar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        tvProgress = new TextView(context);
        tvProgress.setGravity(Gravity.END);
        root.addView(tvProgress);
        setContentView(root);
        // Sets the label to "0%" at start, so it is never blank.
        setNumberProgressBar(0);
    }

    /**
     * @param progress 0-100
     */
    public void setNumberProgressBar(int progress) {
        // ProgressBar keeps the bar inside 0..100, but the label shows the raw value as passed in.
        progressBar.setProgress(progress);
        tvProgress.setText(progress + "%");
    }
}
