/*
 * Binds eight views of the unseal-details layout into UnsealDetailsActivity and wires the resubmit
 * button to its argument-less onViewClicked. The constructor fills the fields that initWidget and
 * showAppealDetails use. unbind clears them and the single listener, and it may run only once.
 */
package com.syrivel.im.ui.activity.center;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import com.syrivel.im.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrivel.im.ui.widget.StateButton;

public class UnsealDetailsActivity_ViewBinding implements Unbinder {
    private UnsealDetailsActivity target;
    /**
     * Kept only so unbind can detach the submit button's listener.
     */
    private View viewSubmit;

    @UiThread
    public UnsealDetailsActivity_ViewBinding(final UnsealDetailsActivity unsealDetailsActivity, View view) {
        this.target = unsealDetailsActivity;
        // Each id must resolve to a view in this layout, or findRequiredView throws.
        unsealDetailsActivity.time = Utils.castView(Utils.findRequiredView(view, R.id.time, "field 'time'"), R.id.time, "field 'time'", TextView.class);
        unsealDetailsActivity.content = Utils.castView(Utils.findRequiredView(view, com.belletor.im.R.id.content, "field 'content'"), com.belletor.im.R.id.content, "field 'content'", TextView.class);
        unsealDetailsActivity.imageList = Utils.castView(Utils.findRequiredView(view, R.id.image_list, "field 'imageList'"), R.id.image_list, "field 'imageList'", RecyclerView.class);
        // The status field is bound to the view with id tv_status.
        unsealDetailsActivity.status = Utils.castView(Utils.findRequiredView(view, R.id.tv_status, "field 'status'"), R.id.tv_status, "field 'status'", TextView.class);
        // dividerReply is a plain View, so no cast is needed; showAppealDetails only toggles its
        // visibility.
        unsealDetailsActivity.dividerReply = Utils.findRequiredView(view, R.id.divider_reply, "field 'dividerReply'");
        unsealDetailsActivity.reply = Utils.castView(Utils.findRequiredView(view, R.id.reply, "field 'reply'"), R.id.reply, "field 'reply'", TextView.class);
        unsealDetailsActivity.layReply = Utils.castView(Utils.findRequiredView(view, R.id.lay_reply, "field 'layReply'"), R.id.lay_reply, "field 'layReply'", LinearLayout.class);
        // The submit button is both a field and a click source, so one lookup serves both.
        View submitView = Utils.findRequiredView(view, R.id.submit_appeal, "field 'submit' and method 'onViewClicked'");
        unsealDetailsActivity.submit = Utils.castView(submitView, R.id.submit_appeal, "field 'submit'", StateButton.class);
        this.viewSubmit = submitView;
        submitView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                // The clicked view is ignored because the activity's handler takes no argument.
                unsealDetailsActivity.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        UnsealDetailsActivity unsealDetailsActivity = this.target;
        // target doubles as the bound flag: it is non-null only until the first unbind.
        if (unsealDetailsActivity != null) {
            this.target = null;
            unsealDetailsActivity.time = null;
            unsealDetailsActivity.content = null;
            unsealDetailsActivity.imageList = null;
            unsealDetailsActivity.status = null;
            unsealDetailsActivity.dividerReply = null;
            unsealDetailsActivity.reply = null;
            unsealDetailsActivity.layReply = null;
            unsealDetailsActivity.submit = null;
            this.viewSubmit.setOnClickListener(null);
            this.viewSubmit = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
