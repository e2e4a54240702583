/*
 * Butter Knife binding for DetailedInfoActivity: the constructor finds each view by id in the
 * given root, casts it into the matching activity field, and wires the remark row, send button,
 * more icon and invite row to onViewClicked through debouncing listeners. unbind reverses this,
 * clearing the activity's fields and the four listeners, and may run only once.
 */
package com.syrivel.im.ui.activity.chat;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrivel.im.R;
import com.syrivel.im.ui.widget.StateButton;

public class DetailedInfoActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind sets it to null so a second call can be
     * detected.
     */
    private DetailedInfoActivity target;

    /**
     * These four clickable views are kept here so unbind can still remove their listeners after
     * the activity's own fields are cleared.
     */
    private View layMarkView;
    private View sendView;
    private View moreView;
    private View layTypeView;

    @UiThread
    public DetailedInfoActivity_ViewBinding(DetailedInfoActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException when the id is not in the layout, and
        // castView throws when the view is not of the expected class; the description string names
        // the field in either message.
        target.header = Utils.castView(Utils.findRequiredView(source, R.id.header, "field 'header'"), R.id.header, "field 'header'", ImageView.class);
        target.name = Utils.castView(Utils.findRequiredView(source, R.id.name, "field 'name'"), R.id.name, "field 'name'", TextView.class);
        target.nickname = Utils.castView(Utils.findRequiredView(source, R.id.nickname, "field 'nickname'"), R.id.nickname, "field 'nickname'", TextView.class);
        target.id = Utils.castView(Utils.findRequiredView(source, R.id.id, "field 'id'"), R.id.id, "field 'id'", TextView.class);
        target.blacklist = Utils.castView(Utils.findRequiredView(source, R.id.blacklist, "field 'blacklist'"), R.id.blacklist, "field 'blacklist'", TextView.class);
        // The same view fills the field and receives the click listener, so its description names
        // both the field and the handler.
        view = Utils.findRequiredView(source, R.id.lay_mark, "field 'layMark' and method 'onViewClicked'");
        target.layMark = Utils.castView(view, R.id.lay_mark, "field 'layMark'", RelativeLayout.class);
        layMarkView = view;
        // DebouncingOnClickListener ignores further clicks until the main thread re-enables it, so
        // a quick double tap runs onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // The clicked view is passed on so the switch on its id in onViewClicked picks the
                // branch.
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.send, "field 'send' and method 'onViewClicked'");
        target.send = Utils.castView(view, R.id.send, "field 'send'", StateButton.class);
        sendView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.more, "field 'more' and method 'onViewClicked'");
        target.more = Utils.castView(view, R.id.more, "field 'more'", ImageView.class);
        moreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.type = Utils.castView(Utils.findRequiredView(source, R.id.type, "field 'type'"), R.id.type, "field 'type'", TextView.class);
        view = Utils.findRequiredView(source, R.id.lay_type, "field 'layType' and method 'onViewClicked'");
        target.layType = Utils.castView(view, R.id.lay_type, "field 'layType'", RelativeLayout.class);
        layTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        DetailedInfoActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields stops the activity from holding views after unbind.
        target.header = null;
        target.name = null;
        target.nickname = null;
        target.id = null;
        target.blacklist = null;
        target.layMark = null;
        target.send = null;
        target.more = null;
        target.type = null;
        target.layType = null;

        // The listeners capture the activity, so removing them drops that reference from each
        // view.
        layMarkView.setOnClickListener(null);
        layMarkView = null;
        sendView.setOnClickListener(null);
        sendView = null;
        moreView.setOnClickListener(null);
        moreView = null;
        layTypeView.setOnClickListener(null);
        layTypeView = null;
    }
}
