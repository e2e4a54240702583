/*
 * Wires a UserInfoActivity to its inflated layout. The constructor finds each view by id, casts it
 * to the field's type and stores it on the activity. It also attaches a debounced click listener
 * to every profile row, and each listener forwards to the activity's single onViewClicked. unbind
 * reverses this by clearing the activity's fields and detaching every listener. It may run only
 * once per binding.
 */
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

public class UserInfoActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; set to null by unbind, which is how a second unbind is detected.
     */
    private UserInfoActivity target;

    /**
     * Each row view is kept here only so unbind can remove its click listener later; only lay_id
     * is also exposed on the activity as a field.
     */
    private View viewLayId;
    private View viewLayNickname;
    private View viewLayMyCode;
    private View viewLayPhone;
    private View viewLaySex;
    private View viewLayMyAddress;
    private View viewLayHeader;
    private View viewLayBirthday;
    private View viewLayWechat;
    private View viewLayAddress;

    @UiThread
    public UserInfoActivity_ViewBinding(UserInfoActivity target, View source) {
        this.target = target;

        View view;
        // The string passed to each lookup only describes the field in the exception message when
        // the view is missing or has the wrong type.
        target.header = Utils.castView(Utils.findRequiredView(source, R.id.header, "field 'header'"), R.id.header, "field 'header'", ImageView.class);
        target.nickname = Utils.castView(Utils.findRequiredView(source, R.id.nickname, "field 'nickname'"), R.id.nickname, "field 'nickname'", TextView.class);
        target.wechat = Utils.castView(Utils.findRequiredView(source, R.id.wechat, "field 'wechat'"), R.id.wechat, "field 'wechat'", TextView.class);
        target.phone = Utils.castView(Utils.findRequiredView(source, R.id.phone, "field 'phone'"), R.id.phone, "field 'phone'", TextView.class);
        target.id = Utils.castView(Utils.findRequiredView(source, R.id.id, "field 'id'"), R.id.id, "field 'id'", TextView.class);
        target.address = Utils.castView(Utils.findRequiredView(source, R.id.address, "field 'address'"), R.id.address, "field 'address'", TextView.class);
        target.sex = Utils.castView(Utils.findRequiredView(source, R.id.sex, "field 'sex'"), R.id.sex, "field 'sex'", TextView.class);
        target.birthday = Utils.castView(Utils.findRequiredView(source, R.id.birthday, "field 'birthday'"), R.id.birthday, "field 'birthday'", TextView.class);
        // lay_id is both a field and a click target, so the same view is cast for the field and
        // then given a listener.
        view = Utils.findRequiredView(source, R.id.lay_id, "field 'layId' and method 'onViewClicked'");
        target.layId = Utils.castView(view, R.id.lay_id, "field 'layId'", RelativeLayout.class);
        viewLayId = view;
        // The debouncing listener drops a repeated tap that arrives before the previous click has
        // been handled, so a double tap opens one screen, not two. All ten rows share the same
        // handler, which tells them apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // From here on, the rows are click targets only; none is stored on the activity.
        view = Utils.findRequiredView(source, R.id.lay_nickname, "method 'onViewClicked'");
        viewLayNickname = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.lay_my_code, "method 'onViewClicked'");
        viewLayMyCode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.lay_phone, "method 'onViewClicked'");
        viewLayPhone = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.lay_sex, "method 'onViewClicked'");
        viewLaySex = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.lay_my_address, "method 'onViewClicked'");
        viewLayMyAddress = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.lay_header, "method 'onViewClicked'");
        viewLayHeader = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.lay_birthday, "method 'onViewClicked'");
        viewLayBirthday = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.lay_wechat, "method 'onViewClicked'");
        viewLayWechat = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.lay_address, "method 'onViewClicked'");
        viewLayAddress = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        UserInfoActivity target = this.target;
        // Calling unbind twice throws instead of silently re-clearing the fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind fail fast, even if something below throws.
        this.target = null;

        // Nulling the activity's view fields stops the activity from keeping views alive after
        // teardown.
        target.header = null;
        target.nickname = null;
        target.wechat = null;
        target.phone = null;
        target.id = null;
        target.address = null;
        target.sex = null;
        target.birthday = null;
        target.layId = null;

        // Removing each listener drops the anonymous listener's reference to the activity, so
        // later taps cannot reach a torn-down screen.
        viewLayId.setOnClickListener(null);
        viewLayId = null;
        viewLayNickname.setOnClickListener(null);
        viewLayNickname = null;
        viewLayMyCode.setOnClickListener(null);
        viewLayMyCode = null;
        viewLayPhone.setOnClickListener(null);
        viewLayPhone = null;
        viewLaySex.setOnClickListener(null);
        viewLaySex = null;
        viewLayMyAddress.setOnClickListener(null);
        viewLayMyAddress = null;
        viewLayHeader.setOnClickListener(null);
        viewLayHeader = null;
        viewLayBirthday.setOnClickListener(null);
        viewLayBirthday = null;
        viewLayWechat.setOnClickListener(null);
        viewLayWechat = null;
        viewLayAddress.setOnClickListener(null);
        viewLayAddress = null;
    }
}
