/*
 * Binds the views of GroupManageActivity's layout into its package-private fields and attaches
 * debounced click listeners that all forward to onViewClicked. Fourteen views get listeners. Three
 * of them (groupInactive, groupWithdraw and forbidden) are looked up only for their clicks and
 * have no matching activity field. The constructor must run after the layout is inflated. unbind
 * then clears every field and listener and may be called only once, since a second call throws.
 */
package com.syrivel.im.ui.activity.chat;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.syrivel.im.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class GroupManageActivity_ViewBinding implements Unbinder {
    /**
     * Kept until unbind so the bound fields can be cleared. Set to null there, which marks the
     * binding as spent.
     */
    private GroupManageActivity target;

    /**
     * One entry per view that received a listener. These are kept separately because three of them
     * have no field on the activity, and because unbind needs the views after the activity fields
     * are gone.
     */
    private View viewLayManager;
    private View viewRedMoney;
    private View viewUnfinishedRed;
    private View viewProtect;
    private View viewVerification;
    private View viewAdvertisement;
    private View viewLayRedPacket;
    private View viewLaySettingOwner;
    private View viewLayVip;
    private View viewLayHelper;
    private View viewLayGroupManager;
    private View viewGroupInactive;
    private View viewGroupWithdraw;
    private View viewForbidden;

    /**
     * The lookup descriptions list both the field and the method for views that are stored and
     * clicked. findRequiredView uses that description in the exception it throws when an id is
     * missing from the layout, so a mismatched layout fails here.
     */
    @UiThread
    public GroupManageActivity_ViewBinding(final GroupManageActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.manager, "field 'manager'");
        target.manager = Utils.castView(view, R.id.manager, "field 'manager'", TextView.class);
        // Every listener below captures the final target parameter and calls the same
        // onViewClicked. The activity tells the sources apart with view.getId(), so each id here
        // must also appear in that method's switch.
        view = Utils.findRequiredView(source, R.id.lay_manager, "field 'layManager' and method 'onViewClicked'");
        target.layManager = Utils.castView(view, R.id.lay_manager, "field 'layManager'", RelativeLayout.class);
        viewLayManager = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The listener is attached with setOnClickListener, not as a checked-change listener.
        // Switch flips its state before the click listener runs, so the activity reads the new
        // value. Changing the checked state from code, as setSwitchState does, does not go through
        // this path.
        view = Utils.findRequiredView(source, R.id.redMoney, "field 'redMoney' and method 'onViewClicked'");
        target.redMoney = Utils.castView(view, R.id.redMoney, "field 'redMoney'", Switch.class);
        viewRedMoney = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.unfinishedRed, "field 'unfinishedRed' and method 'onViewClicked'");
        target.unfinishedRed = Utils.castView(view, R.id.unfinishedRed, "field 'unfinishedRed'", Switch.class);
        viewUnfinishedRed = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.protect, "field 'protect' and method 'onViewClicked'");
        target.protect = Utils.castView(view, R.id.protect, "field 'protect'", Switch.class);
        viewProtect=view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.verification, "field 'verification' and method 'onViewClicked'");
        target.verification = Utils.castView(view, R.id.verification, "field 'verification'", Switch.class);
        viewVerification = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.advertisement, "field 'advertisement' and method 'onViewClicked'");
        target.advertisement = Utils.castView(view, R.id.advertisement, "field 'advertisement'", Switch.class);
        viewAdvertisement = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // This container is bound only as a field; the activity changes its visibility but never
        // handles clicks on it.
        view = Utils.findRequiredView(source, R.id.layOwner, "field 'layOwner'");
        target.layOwner = Utils.castView(view, R.id.layOwner, "field 'layOwner'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.layRedPacket, "field 'layRedPacket' and method 'onViewClicked'");
        target.layRedPacket = Utils.castView(view, R.id.layRedPacket, "field 'layRedPacket'", RelativeLayout.class);
        viewLayRedPacket = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layRedMoney, "field 'layRedMoney'");
        target.layRedMoney = Utils.castView(view, R.id.layRedMoney, "field 'layRedMoney'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.layUnfinishedRed, "field 'layUnfinishedRed'");
        target.layUnfinishedRed = Utils.castView(view, R.id.layUnfinishedRed, "field 'layUnfinishedRed'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.laySettingOwner, "field 'laySettingOwner' and method 'onViewClicked'");
        target.laySettingOwner = Utils.castView(view, R.id.laySettingOwner, "field 'laySettingOwner'", RelativeLayout.class);
        viewLaySettingOwner = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // tvVip is bound as a field only, while its parent row layVip carries the click.
        view = Utils.findRequiredView(source, R.id.tvVip, "field 'tvVip'");
        target.tvVip = Utils.castView(view, R.id.tvVip, "field 'tvVip'", TextView.class);
        view = Utils.findRequiredView(source, R.id.layVip, "field 'layVip' and method 'onViewClicked'");
        target.layVip = Utils.castView(view, R.id.layVip, "field 'layVip'", RelativeLayout.class);
        viewLayVip = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layHelper, "field 'layHelper' and method 'onViewClicked'");
        target.layHelper = Utils.castView(view, R.id.layHelper, "field 'layHelper'", RelativeLayout.class);
        viewLayHelper = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.forbiddenNum, "field 'forbiddenNum'");
        target.forbiddenNum = Utils.castView(view, R.id.forbiddenNum, "field 'forbiddenNum'", TextView.class);
        // The field is declared as a plain View, so the found view is assigned directly without
        // castView. A later switch to a narrower field type would need a castView call here like
        // the others.
        view = Utils.findRequiredView(source, R.id.lay_group_manager, "field 'lay_group_manager' and method 'onViewClicked'");
        target.lay_group_manager = view;
        viewLayGroupManager = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Bound only for its click: the description names just the method, and no activity field
        // receives the view. This view field is the only reference the binding keeps to detach the
        // listener later.
        view = Utils.findRequiredView(source, R.id.groupInactive, "method 'onViewClicked'");
        viewGroupInactive = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.groupWithdraw, "method 'onViewClicked'");
        viewGroupWithdraw = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Opens the all-members mute screen through onViewClicked. Like the two above it, it is
        // kept only so its listener can be removed.
        view = Utils.findRequiredView(source, R.id.forbidden, "method 'onViewClicked'");
        viewForbidden = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }


    /**
     * The binding is cleared before any work, so a second call throws IllegalStateException at
     * once instead of clearing fields that are already null.
     */
    @Override
    @CallSuper
    public void unbind() {
        GroupManageActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;

            // After this block every bound field on the activity reads null. Code in the activity
            // that runs after unbind must not touch these views.
            target.manager = null;
            target.layManager = null;
            target.redMoney = null;
            target.unfinishedRed = null;
            target.protect = null;
            target.verification = null;
            target.advertisement = null;
            target.layOwner = null;
            target.layRedPacket = null;
            target.layRedMoney = null;
            target.layUnfinishedRed = null;
            target.laySettingOwner = null;
            target.tvVip = null;
            target.layVip = null;
            target.layHelper = null;
            target.forbiddenNum = null;
            target.lay_group_manager = null;


            // Each anonymous listener holds the activity through the captured target. Removing
            // them from the views, and dropping the stored views, releases those references even
            // if the view tree outlives the activity.
            viewLayManager.setOnClickListener(null);
            viewLayManager = null;
            viewRedMoney.setOnClickListener(null);
            viewRedMoney = null;
            viewUnfinishedRed.setOnClickListener(null);
            viewUnfinishedRed = null;
            viewProtect.setOnClickListener(null);
            viewProtect = null;
            viewVerification.setOnClickListener(null);
            viewVerification = null;
            viewAdvertisement.setOnClickListener(null);
            viewAdvertisement = null;
            viewLayRedPacket.setOnClickListener(null);
            viewLayRedPacket = null;
            viewLaySettingOwner.setOnClickListener(null);
            viewLaySettingOwner = null;
            viewLayVip.setOnClickListener(null);
            viewLayVip = null;
            viewLayHelper.setOnClickListener(null);
            viewLayHelper = null;
            viewLayGroupManager.setOnClickListener(null);
            viewLayGroupManager = null;
            // These three views have no activity field to clear, so this is the only cleanup they
            // get.
            viewGroupInactive.setOnClickListener(null);
            viewGroupInactive = null;
            viewGroupWithdraw.setOnClickListener(null);
            viewGroupWithdraw = null;
            viewForbidden.setOnClickListener(null);
            viewForbidden = null;
        }
    }


}
