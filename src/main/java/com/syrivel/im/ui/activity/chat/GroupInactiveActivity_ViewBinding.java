/*
 * Binds the views of GroupInactiveActivity's layout into that activity's fields and routes clicks
 * on six of them (back, cancel, edit and the day, week and month choices) to its single
 * onViewClicked handler. The constructor must run on the UI thread after the layout is inflated,
 * since every view is looked up in the source view tree. The unbind method reverses the work: it
 * clears the activity's fields and detaches the listeners, and it may be called only once.
 */
package com.syrivel.im.ui.activity.chat;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import com.syrivel.im.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class GroupInactiveActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind so the bound fields can be cleared. It is set to null there, which is how
     * a second unbind call is detected.
     */
    private GroupInactiveActivity target;

    /**
     * Views that got a click listener are kept here so unbind can remove their listeners after the
     * activity's own fields have already been cleared.
     */
    private View viewBack;
    private View viewCancel;
    private View viewEdit;
    private View viewDayChoice;
    private View viewWeekChoice;
    private View viewMonthChoice;

    /**
     * Each lookup uses findRequiredView, which throws when the id is absent from the layout. A
     * layout missing any of these ids therefore fails here rather than later. The quoted
     * description only names the field or method in that error message.
     */
    @UiThread
    public GroupInactiveActivity_ViewBinding(final GroupInactiveActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
        viewBack = view;
        // The anonymous listener captures the final target parameter, so the activity stays
        // reachable from this view until unbind removes the listener. The debouncing base class
        // filters rapid repeat clicks before doClick runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All six clickable views share one handler, so the activity must tell them apart
                // with the view's id.
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'onViewClicked'");
        target.cancel = Utils.castView(view, R.id.cancel, "field 'cancel'", TextView.class);
        viewCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.edit, "field 'edit' and method 'onViewClicked'");
        target.edit = Utils.castView(view, R.id.edit, "field 'edit'", TextView.class);
        viewEdit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.dayChoice, "field 'dayChoice' and method 'onViewClicked'");
        target.dayChoice = Utils.castView(view, R.id.dayChoice, "field 'dayChoice'", TextView.class);
        viewDayChoice = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // List and container views are bound as fields only and get no listener. There are no
        // matching view fields for them, so unbind has nothing to detach for them.
        view = Utils.findRequiredView(source, R.id.dayList, "field 'dayList'");
        target.dayList = Utils.castView(view, R.id.dayList, "field 'dayList'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.lay_day, "field 'layDay'");
        target.layDay = Utils.castView(view, R.id.lay_day, "field 'layDay'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.weekChoice, "field 'weekChoice' and method 'onViewClicked'");
        target.weekChoice = Utils.castView(view, R.id.weekChoice, "field 'weekChoice'", TextView.class);
        viewWeekChoice = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.weekList, "field 'weekList'");
        target.weekList = Utils.castView(view, R.id.weekList, "field 'weekList'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.lay_week, "field 'layWeek'");
        target.layWeek = Utils.castView(view, R.id.lay_week, "field 'layWeek'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.monthChoice, "field 'monthChoice' and method 'onViewClicked'");
        target.monthChoice = Utils.castView(view, R.id.monthChoice, "field 'monthChoice'", TextView.class);
        viewMonthChoice = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.monthList, "field 'monthList'");
        target.monthList = Utils.castView(view, R.id.monthList, "field 'monthList'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.month_day, "field 'monthDay'");
        target.monthDay = Utils.castView(view, R.id.month_day, "field 'monthDay'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.img, "field 'img'");
        target.img = Utils.castView(view, R.id.img, "field 'img'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tip, "field 'tip'");
        target.tip = Utils.castView(view, R.id.tip, "field 'tip'", TextView.class);
        // The empty-state container is bound like the rest. Which of the day, week or month
        // sections is shown is left to the activity.
        view = Utils.findRequiredView(source, R.id.layout_empty, "field 'layoutEmpty'");
        target.layoutEmpty = Utils.castView(view, R.id.layout_empty, "field 'layoutEmpty'", LinearLayout.class);
    }


    /**
     * The order matters: target is read into a local, and this.target is cleared before any field
     * is touched. A repeat call therefore fails fast with IllegalStateException instead of
     * clearing an already cleared activity.
     */
    @Override
    @CallSuper
    public void unbind() {
        GroupInactiveActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;

            // Nulling every bound field drops the activity's references to the view tree, so any
            // later access to them in the activity reads null.
            target.back = null;
            target.cancel = null;
            target.edit = null;
            target.dayChoice = null;
            target.dayList = null;
            target.layDay = null;
            target.weekChoice = null;
            target.weekList = null;
            target.layWeek = null;
            target.monthChoice = null;
            target.monthList = null;
            target.monthDay = null;
            target.img = null;
            target.tip = null;
            target.layoutEmpty = null;


            // Removing each listener releases the captured activity reference held by that view.
            // Nulling the stored view then drops the binding's own reference to it.
            viewBack.setOnClickListener(null);
            viewBack = null;
            viewCancel.setOnClickListener(null);
            viewCancel = null;
            viewEdit.setOnClickListener(null);
            viewEdit = null;
            viewDayChoice.setOnClickListener(null);
            viewDayChoice = null;
            viewWeekChoice.setOnClickListener(null);
            viewWeekChoice = null;
            viewMonthChoice.setOnClickListener(null);
            viewMonthChoice = null;
        }
    }
}
