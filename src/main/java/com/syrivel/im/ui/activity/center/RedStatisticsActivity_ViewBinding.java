/*
 * Wires RedStatisticsActivity's view fields and its click handler to an inflated layout, and later
 * unwires them. The constructor looks up each required view by id in source, casts it to the
 * field's type and assigns it on the target. It keeps the two tab containers so that unbind can
 * detach their listeners. unbind clears every field and listener and works only once per instance.
 */
package com.syrivel.im.ui.activity.center;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.syrivel.im.R;

public class RedStatisticsActivity_ViewBinding implements Unbinder {
    /**
     * Becomes null after unbind, so a second unbind sees null and throws.
     */
    private RedStatisticsActivity target;

    /**
     * Held only so that unbind can remove the click listener set on this view.
     */
    private View viewReceive;
    private View viewSend;

    @UiThread
    public RedStatisticsActivity_ViewBinding(RedStatisticsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails when the id is missing from source, and castView fails when the
        // found view is not of the named class; the quoted strings name the field in those errors.
        target.header = Utils.castView(Utils.findRequiredView(source, R.id.header, "field 'header'"), R.id.header, "field 'header'", ImageView.class);
        target.title = Utils.castView(Utils.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'", TextView.class);
        target.amount = Utils.castView(Utils.findRequiredView(source, R.id.amount, "field 'amount'"), R.id.amount, "field 'amount'", TextView.class);
        target.num = Utils.castView(Utils.findRequiredView(source, R.id.num, "field 'num'"), R.id.num, "field 'num'", TextView.class);
        target.tvReceive = Utils.castView(Utils.findRequiredView(source, R.id.tv_receive, "field 'tvReceive'"), R.id.tv_receive, "field 'tvReceive'", TextView.class);
        target.dividerReceive = Utils.findRequiredView(source, R.id.divider_receive, "field 'dividerReceive'");
        target.tvSend = Utils.castView(Utils.findRequiredView(source, R.id.tv_send, "field 'tvSend'"), R.id.tv_send, "field 'tvSend'", TextView.class);
        target.dividerSend = Utils.findRequiredView(source, R.id.divider_send, "field 'dividerSend'");
        target.recordList = Utils.castView(Utils.findRequiredView(source, R.id.record_list, "field 'recordList'"), R.id.record_list, "field 'recordList'", RecyclerView.class);
        target.refresh = Utils.castView(Utils.findRequiredView(source, R.id.refresh, "field 'refresh'"), R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.lay_receive, "method 'onViewClicked'");
        viewReceive = view;
        // DebouncingOnClickListener ignores a click that comes too soon after the previous one, so
        // rapid taps reach onViewClicked once; both tabs call the same method, which switches on
        // the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.lay_send, "method 'onViewClicked'");
        viewSend = view;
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
        // A local copy lets the fields be cleared through it after this.target has been set to
        // null.
        RedStatisticsActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.header = null;
        target.title = null;
        target.amount = null;
        target.num = null;
        target.tvReceive = null;
        target.dividerReceive = null;
        target.tvSend = null;
        target.dividerSend = null;
        target.recordList = null;
        target.refresh = null;

        viewReceive.setOnClickListener(null);
        viewReceive = null;
        viewSend.setOnClickListener(null);
        viewSend = null;
    }
}
