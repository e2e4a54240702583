/*
 * ButterKnife binding for WebViewPopWindow. The constructor finds item1 to item4 and cancel and
 * sends their clicks to onViewClicked; unbind detaches all five listeners and may run only once.
 * No view is stored on the popup itself. It is created when the popup calls ButterKnife.bind.
 */
package com.syrivel.im.ui.widget;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrivel.im.R;

public class WebViewPopWindow_ViewBinding implements Unbinder {
    private WebViewPopWindow target;

    /**
     * The clicked views are kept only so unbind can remove their listeners.
     */
    private View viewItem4;

    private View viewItem1;

    private View viewItem2;

    private View viewItem3;

    private View viewCancel;

    @UiThread
    public WebViewPopWindow_ViewBinding(WebViewPopWindow target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from source; the quoted text names the
        // method in the message.
        view = Utils.findRequiredView(source, R.id.item4, "method 'onViewClicked'");
        viewItem4 = view;
        // DebouncingOnClickListener suppresses rapid repeat clicks before calling doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.item1, "method 'onViewClicked'");
        viewItem1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.item2, "method 'onViewClicked'");
        viewItem2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.item3, "method 'onViewClicked'");
        viewItem3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.cancel, "method 'onViewClicked'");
        viewCancel = view;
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
        // Clearing target first means any later unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Removing each listener drops the views' references to the popup.
        viewItem4.setOnClickListener(null);
        viewItem4 = null;
        viewItem1.setOnClickListener(null);
        viewItem1 = null;
        viewItem2.setOnClickListener(null);
        viewItem2 = null;
        viewItem3.setOnClickListener(null);
        viewItem3 = null;
        viewCancel.setOnClickListener(null);
        viewCancel = null;
    }
}
