/*
 * Butter Knife binding for ExamineCodeAddActivity: the constructor looks up the header, name and
 * join button by id, casts each into the activity's field, and sends join clicks to onViewClicked
 * through a debouncing listener. unbind clears the fields and the listener, and may run only once.
 */
package com.syrivel.im.ui.activity.chat;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrivel.im.R;
import com.syrivel.im.ui.widget.StateButton;

public class ExamineCodeAddActivity_ViewBinding implements Unbinder {
    /**
     * Non-null until unbind; set to null there so a second call throws.
     */
    private ExamineCodeAddActivity target;

    /**
     * Kept so the join listener can still be removed after the activity field is cleared.
     */
    private View joinView;

    @UiThread
    public ExamineCodeAddActivity_ViewBinding(ExamineCodeAddActivity target, View source) {
        this.target = target;

        View view;
        target.header = Utils.castView(Utils.findRequiredView(source, R.id.header, "field 'header'"), R.id.header, "field 'header'", ImageView.class);
        target.name = Utils.castView(Utils.findRequiredView(source, R.id.name, "field 'name'"), R.id.name, "field 'name'", TextView.class);
        view = Utils.findRequiredView(source, R.id.join, "field 'join' and method 'onViewClicked'");
        target.join = Utils.castView(view, R.id.join, "field 'join'", StateButton.class);
        joinView = view;
        // Repeated clicks are ignored until the main thread re-enables the listener, so a double
        // tap sends one approval.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        ExamineCodeAddActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.header = null;
        target.name = null;
        target.join = null;

        // The listener captures the activity, so it is removed to drop that reference.
        joinView.setOnClickListener(null);
        joinView = null;
    }
}
