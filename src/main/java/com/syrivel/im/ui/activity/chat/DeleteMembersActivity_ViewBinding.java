/*
 * ButterKnife binding for DeleteMembersActivity. It fills the sure, search, groupList and
 * wavesidebar fields from source, makes the sure view both a field and the trigger for
 * onViewClicked, and unbind clears them. A missing id or a wrong view type throws during
 * construction, and unbinding twice throws.
 */
package com.syrivel.im.ui.activity.chat;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gjiazhe.wavesidebar.WaveSideBar;
import com.syrivel.im.R;

public class DeleteMembersActivity_ViewBinding implements Unbinder {
    private DeleteMembersActivity activity;
    private View sureView;

    @UiThread
    public DeleteMembersActivity_ViewBinding(DeleteMembersActivity activity, View source) {
        this.activity = activity;
        View view;
        // One lookup serves both the field and the click binding, so the description names both.
        view = Utils.findRequiredView(source, R.id.sure, "field 'sure' and method 'onViewClicked'");
        activity.sure = Utils.castView(view, R.id.sure, "field 'sure'", TextView.class);
        this.sureView = view;
        // Quick repeat taps on sure are filtered out before they reach onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked();
            }
        });
        activity.search = Utils.castView(Utils.findRequiredView(source, R.id.search, "field 'search'"), R.id.search, "field 'search'", EditText.class);
        activity.groupList = Utils.castView(Utils.findRequiredView(source, R.id.group_list, "field 'groupList'"), R.id.group_list, "field 'groupList'", RecyclerView.class);
        activity.wavesidebar = Utils.castView(Utils.findRequiredView(source, R.id.wavesidebar, "field 'wavesidebar'"), R.id.wavesidebar, "field 'wavesidebar'", WaveSideBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DeleteMembersActivity activity = this.activity;
        // Null here means an earlier call has already cleared the bindings.
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.activity = null;
            activity.sure = null;
            activity.search = null;
            activity.groupList = null;
            activity.wavesidebar = null;
            // Removing the listener drops the view's hold on this binding and on the activity.
            this.sureView.setOnClickListener(null);
            this.sureView = null;
        }
    }
}
