package com.syrivel.im.ui.activity.center;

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

/**
 * Binds the views of UserInfoActivity and routes ten clickable rows to its single onViewClicked
 * handler. unbind() reverses every step.
 */
public class UserInfoActivity_ViewBinding implements Unbinder {
    private UserInfoActivity target;

    /**
     * Each clicked view is kept here only so unbind() can detach its listener. The constructor
     * sets these fields and unbind() clears them.
     */
    private View view2131231305;
    private View view2131231302;
    private View view2131231318;
    private View view2131231397;
    private View view2131231331;
    private View view2131231271;
    private View view2131231245;
    private View view2131231371;
    private View view2131231255;
    private View view2131231344;

    @UiThread
    public UserInfoActivity_ViewBinding(UserInfoActivity target, View source) {
        this.target = target;

        View view;
        target.header = Utils.castView(Utils.findRequiredView(source, R.id.header, "field 'header'"), R.id.header, "field 'header'", ImageView.class);
        target.nickname = Utils.castView(Utils.findRequiredView(source, R.id.nickname, "field 'nickname'"), R.id.nickname, "field 'nickname'", TextView.class);
        target.wechat = Utils.castView(Utils.findRequiredView(source, R.id.wechat, "field 'wechat'"), R.id.wechat, "field 'wechat'", TextView.class);
        target.phone = Utils.castView(Utils.findRequiredView(source, R.id.phone, "field 'phone'"), R.id.phone, "field 'phone'", TextView.class);
        target.id = Utils.castView(Utils.findRequiredView(source, R.id.id, "field 'id'"), R.id.id, "field 'id'", TextView.class);
        target.address = Utils.castView(Utils.findRequiredView(source, R.id.address, "field 'address'"), R.id.address, "field 'address'", TextView.class);
        target.sex = Utils.castView(Utils.findRequiredView(source, R.id.sex, "field 'sex'"), R.id.sex, "field 'sex'", TextView.class);
        target.birthday = Utils.castView(Utils.findRequiredView(source, R.id.birthday, "field 'birthday'"), R.id.birthday, "field 'birthday'", TextView.class);
        // layId is both a bound field and a click target. The same view is cast into the field and
        // also stored for listener removal.
        view = Utils.findRequiredView(source, R.id.lay_id, "field 'layId' and method 'onViewClicked'");
        target.layId = Utils.castView(view, R.id.lay_id, "field 'layId'", RelativeLayout.class);
        view2131231305 = view;
        // Every row shares one handler, so onViewClicked must switch on the view id. The
        // debouncing listener drops a repeat click that arrives before the first one is handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.lay_nickname, "method 'onViewClicked'");
        view2131231302 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.lay_my_code, "method 'onViewClicked'");
        view2131231318 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.lay_phone, "method 'onViewClicked'");
        view2131231397 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.lay_sex, "method 'onViewClicked'");
        view2131231331 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.lay_my_address, "method 'onViewClicked'");
        view2131231271 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.lay_header, "method 'onViewClicked'");
        view2131231245 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.lay_birthday, "method 'onViewClicked'");
        view2131231371 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.lay_wechat, "method 'onViewClicked'");
        view2131231255 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.lay_address, "method 'onViewClicked'");
        view2131231344 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * May be called only once per binding. A second call throws because target is already null.
     */
    @Override
    @CallSuper
    public void unbind() {
        UserInfoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the field resets, so a repeated call fails fast instead of working on a
        // half-cleared activity.
        this.target = null;

        target.header = null;
        target.nickname = null;
        target.wechat = null;
        target.phone = null;
        target.id = null;
        target.address = null;
        target.sex = null;
        target.birthday = null;
        target.layId = null;

        // Removing the listeners stops these views from holding the activity through the anonymous
        // listeners.
        view2131231305.setOnClickListener(null);
        view2131231305 = null;
        view2131231302.setOnClickListener(null);
        view2131231302 = null;
        view2131231318.setOnClickListener(null);
        view2131231318 = null;
        view2131231397.setOnClickListener(null);
        view2131231397 = null;
        view2131231331.setOnClickListener(null);
        view2131231331 = null;
        view2131231271.setOnClickListener(null);
        view2131231271 = null;
        view2131231245.setOnClickListener(null);
        view2131231245 = null;
        view2131231371.setOnClickListener(null);
        view2131231371 = null;
        view2131231255.setOnClickListener(null);
        view2131231255 = null;
        view2131231344.setOnClickListener(null);
        view2131231344 = null;
    }
}
