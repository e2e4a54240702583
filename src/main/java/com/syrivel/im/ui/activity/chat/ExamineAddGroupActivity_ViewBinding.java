/*
 * Butter Knife binding for ExamineAddGroupActivity: the constructor looks up the header, name,
 * tip, join button and user list by id, casts each into the activity's field, and sends join
 * clicks to onViewClicked through a debouncing listener. unbind clears those fields and the join
 * listener, and may run only once.
 */
package com.syrivel.im.ui.activity.chat;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrivel.im.R;
import com.syrivel.im.ui.widget.StateButton;

public class ExamineAddGroupActivity_ViewBinding implements Unbinder {
    /**
     * Non-null until unbind; set to null there to detect a second call.
     */
    private ExamineAddGroupActivity target;

    /**
     * The join view is kept so its listener can be removed after the activity field is cleared.
     */
    private View joinView;

    @UiThread
    public ExamineAddGroupActivity_ViewBinding(ExamineAddGroupActivity target, View source) {
        this.target = target;

        View view;
        target.header = Utils.castView(Utils.findRequiredView(source, R.id.header, "field 'header'"), R.id.header, "field 'header'", ImageView.class);
        target.name = Utils.castView(Utils.findRequiredView(source, R.id.name, "field 'name'"), R.id.name, "field 'name'", TextView.class);
        target.tip = Utils.castView(Utils.findRequiredView(source, R.id.tip, "field 'tip'"), R.id.tip, "field 'tip'", TextView.class);
        view = Utils.findRequiredView(source, R.id.join, "field 'join' and method 'onViewClicked'");
        target.join = Utils.castView(view, R.id.join, "field 'join'", StateButton.class);
        joinView = view;
        // Repeated clicks are ignored until the main thread re-enables the listener, so a quick
        // double tap sends one approval.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // onViewClicked takes no view, so the clicked view is not passed on.
                target.onViewClicked();
            }
        });
        target.userList = Utils.castView(Utils.findRequiredView(source, R.id.user_list, "field 'userList'"), R.id.user_list, "field 'userList'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        ExamineAddGroupActivity target = this.target;
        // A second unbind throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.header = null;
        target.name = null;
        target.tip = null;
        target.join = null;
        target.userList = null;

        // The listener captures the activity, so it is removed to drop that reference.
        joinView.setOnClickListener(null);
        joinView = null;
    }
}
