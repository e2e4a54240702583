/*
 * ButterKnife binding for ComplaintActivity. The constructor looks up each required view in
 * source, casts it into the activity's fields and wires btn_submit to onViewClicked, and unbind
 * reverses this. Utils.findRequiredView throws when an id is missing, naming the field or method
 * in its message. Binding runs once per instance, and a second unbind throws.
 */
package com.syrivel.im.ui.activity.chat;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrivel.im.R;

public class ComplaintActivity_ViewBinding implements Unbinder {
    private ComplaintActivity activity;
    private View submitView;

    @UiThread
    public ComplaintActivity_ViewBinding(ComplaintActivity activity, View source) {
        this.activity = activity;
        View view;
        // castView checks the found view against the field's type and throws with the given
        // description if it does not match.
        activity.layReason = Utils.castView(Utils.findRequiredView(source, R.id.lay_reason, "field 'layReason'"), R.id.lay_reason, "field 'layReason'", LinearLayout.class);
        activity.imageList = Utils.castView(Utils.findRequiredView(source, R.id.image_list, "field 'imageList'"), R.id.image_list, "field 'imageList'", RecyclerView.class);
        activity.editContent = Utils.castView(Utils.findRequiredView(source, R.id.edit_content, "field 'editContent'"), R.id.edit_content, "field 'editContent'", EditText.class);
        activity.phone = Utils.castView(Utils.findRequiredView(source, R.id.phone, "field 'phone'"), R.id.phone, "field 'phone'", EditText.class);
        activity.num = Utils.castView(Utils.findRequiredView(source, R.id.num, "field 'num'"), R.id.num, "field 'num'", TextView.class);
        activity.layContent = Utils.castView(Utils.findRequiredView(source, R.id.lay_content, "field 'layContent'"), R.id.lay_content, "field 'layContent'", LinearLayout.class);
        activity.reasonList = Utils.castView(Utils.findRequiredView(source, R.id.reason_list, "field 'reasonList'"), R.id.reason_list, "field 'reasonList'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
        this.submitView = view;
        // DebouncingOnClickListener drops rapid repeat clicks before they reach onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ComplaintActivity activity = this.activity;
        // A null activity means unbind has already run.
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.activity = null;
            activity.layReason = null;
            activity.imageList = null;
            activity.editContent = null;
            activity.phone = null;
            activity.num = null;
            activity.layContent = null;
            activity.reasonList = null;
            // Detaching the listener breaks the button's reference to this binding and, through
            // it, to the activity.
            this.submitView.setOnClickListener(null);
            this.submitView = null;
        }
    }
}
