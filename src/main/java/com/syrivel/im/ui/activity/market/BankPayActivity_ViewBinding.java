/*
 * Binds BankPayActivity's views by id into its fields and routes taps on the back and reload views
 * to onViewClicked; unbind undoes all of it. Construction must follow layout inflation into
 * source, because each lookup is required and throws when the id is absent or the view has the
 * wrong type.
 */
package com.syrivel.im.ui.activity.market;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import com.syrivel.im.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BankPayActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value marks the bindings as already released.
     */
    private BankPayActivity target;

    /**
     * Kept so unbind can remove the click listener set on it.
     */
    private View viewBack;

    private View viewReload;

    @UiThread
    public BankPayActivity_ViewBinding(final BankPayActivity target, View source) {
        this.target = target;

        View view;
        target.mWebView = Utils.castView(Utils.findRequiredView(source, R.id.webview, "field 'mWebView'"), R.id.webview, "field 'mWebView'", WebView.class);
        target.progress = Utils.castView(Utils.findRequiredView(source, R.id.progress, "field 'progress'"), R.id.progress, "field 'progress'", ProgressBar.class);
        target.img = Utils.castView(Utils.findRequiredView(source, R.id.img, "field 'img'"), R.id.img, "field 'img'", ImageView.class);
        target.tip = Utils.castView(Utils.findRequiredView(source, R.id.tip, "field 'tip'"), R.id.tip, "field 'tip'", TextView.class);
        target.layEmpty = Utils.castView(Utils.findRequiredView(source, R.id.lay_empty, "field 'layEmpty'"), R.id.lay_empty, "field 'layEmpty'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        viewBack = view;
        // The debouncing listener ignores rapid repeat taps, so a double tap on back does not run
        // closeWithResult twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.reload, "method 'onViewClicked'");
        viewReload = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BankPayActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Clearing the fields drops the activity's hold on the views.
        target.mWebView = null;
        target.progress = null;
        target.img = null;
        target.tip = null;
        target.layEmpty = null;

        // Listeners are removed so the views no longer reference the activity.
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewReload.setOnClickListener(null);
        viewReload = null;
    }
}
