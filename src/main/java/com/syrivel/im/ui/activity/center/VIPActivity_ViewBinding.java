/*
 * Wires a VIPActivity to its inflated layout. The constructor finds the web view, the error image
 * and text, the empty-state layout and the progress bar, and stores each on the activity. It also
 * routes the reload button's clicks to onViewClicked. unbind clears those fields and the listener,
 * and it may run only once.
 */
package com.syrivel.im.ui.activity.center;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrivel.im.R;

public class VIPActivity_ViewBinding implements Unbinder {
    private VIPActivity target;

    /**
     * Kept only so unbind can remove the reload button's listener.
     */
    private View viewReload;

    @UiThread
    public VIPActivity_ViewBinding(VIPActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws with the quoted field name in its message if the id is missing from
        // the layout or the view is a different class.
        target.webView = Utils.castView(Utils.findRequiredView(source, R.id.webView, "field 'webView'"), R.id.webView, "field 'webView'", WebView.class);
        target.img = Utils.castView(Utils.findRequiredView(source, R.id.img, "field 'img'"), R.id.img, "field 'img'", ImageView.class);
        target.tip = Utils.castView(Utils.findRequiredView(source, R.id.tip, "field 'tip'"), R.id.tip, "field 'tip'", TextView.class);
        target.layEmpty = Utils.castView(Utils.findRequiredView(source, R.id.lay_empty, "field 'layEmpty'"), R.id.lay_empty, "field 'layEmpty'", LinearLayout.class);
        target.progress = Utils.castView(Utils.findRequiredView(source, R.id.progress, "field 'progress'"), R.id.progress, "field 'progress'", ProgressBar.class);
        view = Utils.findRequiredView(source, R.id.reload, "method 'onViewClicked'");
        viewReload = view;
        // The debounced listener ignores a second tap that arrives before the first is handled, so
        // a double tap triggers one reload.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        VIPActivity target = this.target;
        // A second unbind throws because target was already cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webView = null;
        target.img = null;
        target.tip = null;
        target.layEmpty = null;
        target.progress = null;

        // Detaching the listener drops its reference to the activity, so taps after teardown do
        // nothing.
        viewReload.setOnClickListener(null);
        viewReload = null;
    }
}
