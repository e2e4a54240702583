/*
 * Group management screen that shows a group's settings and sends changes to the server through
 * GroupPresenter2. The group id arrives as the toId of a SessionInfo intent extra, and details are
 * reloaded from the presenter on every resume. The presenter answers through showGroupDetails,
 * which stores the entity and shows or hides sections depending on whether the user created the
 * group and whether group red packets are on. Click handling stays inert until that first answer
 * arrives. Switch clicks send the switch's new state to the presenter, which can set a switch back
 * through setSwitchState. Other rows open sub-screens keyed by the same group id.
 */
package com.syrivel.im.ui.activity.chat;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syrivel.im.R;
import com.syrivel.im.base.BaseActivity;
import com.syrivel.im.entity.GroupDetailsEntity;
import com.syrivel.im.entity.SessionInfo;
import com.syrivel.im.presenter.GroupPresenter2;
import com.syrivel.im.presenter.base.Attachable;
import com.syrivel.im.ui.activity.center.VIPActivity;
import com.syrivel.im.ui.widget.TipDialog;
import com.syrivel.im.util.user.ConfigManager;
import com.syrivel.im.view.GroupManageView;

/**
 * 群管理
 */
public class GroupManageActivity extends BaseActivity<GroupPresenter2> implements GroupManageView {

    /**
     * These fields are package-private so GroupManageActivity_ViewBinding, in the same package,
     * can assign them after the layout is inflated and null them in its unbind. They are usable
     * only between those two points.
     */
    @BindView(R.id.manager)
    TextView manager;
    @BindView(R.id.lay_manager)
    RelativeLayout layManager;
    @BindView(R.id.redMoney)
    Switch redMoney;
    @BindView(R.id.unfinishedRed)
    Switch unfinishedRed;
    @BindView(R.id.protect)
    Switch protect;
    @BindView(R.id.verification)
    Switch verification;
    @BindView(R.id.advertisement)
    Switch advertisement;
    @BindView(R.id.layOwner)
    LinearLayout layOwner;
    @BindView(R.id.layRedPacket)
    RelativeLayout layRedPacket;
    @BindView(R.id.layRedMoney)
    RelativeLayout layRedMoney;
    @BindView(R.id.layUnfinishedRed)
    RelativeLayout layUnfinishedRed;
    @BindView(R.id.laySettingOwner)
    RelativeLayout laySettingOwner;
    @BindView(R.id.tvVip)
    TextView tvVip;
    @BindView(R.id.layVip)
    RelativeLayout layVip;
    @BindView(R.id.layHelper)
    RelativeLayout layHelper;
    @BindView(R.id.forbiddenNum)
    TextView forbiddenNum;
    @BindView(R.id.lay_group_manager)
    View lay_group_manager;

    /**
     * Its toId is the group id passed to every presenter call and to every screen started from
     * this one. It is read from the intent once, in initWidget.
     */
    private SessionInfo sessionInfo;
    /**
     * Stays null until the presenter's first showGroupDetails call. onViewClicked uses that null
     * as its "not loaded yet" guard.
     */
    private GroupDetailsEntity groupDetails;

    @Override
    public int getResId() {
        return R.layout.activity_group_manage;
    }

    @Override
    public Attachable initPresenter() {
        return new GroupPresenter2(this);
    }

    /**
     * When the "sessionInfo" extra is absent, the only reaction is the toast; the activity is not
     * closed.
     */
    @Override
    public void initWidget() {
        super.initWidget();
        sessionInfo = (SessionInfo) getIntent().getSerializableExtra("sessionInfo");
        if (sessionInfo == null) toast("数据异常");
    }

    /**
     * The details are reloaded on each resume, not only at creation, so returning from a
     * sub-screen (forbidden members, managers and so on) shows the current counts and flags.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getPresenter().loadGroupDetails(sessionInfo.toId);
    }

    /**
     * Visibility follows two inputs. Owner-only sections need userType equal to "myCreate". The
     * red-packet rows layUnfinishedRed and layRedPacket depend only on groupRed. layRedMoney needs
     * both, and layHelper needs isOpenGroupAide plus ownership. Example: a non-owner in a group
     * with groupRed true sees layRedPacket and layUnfinishedRed but not layRedMoney, layOwner or
     * layManager. userType must be non-null because equals is called on it.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void showGroupDetails(GroupDetailsEntity entity) {
        groupDetails = entity;
        manager.setText(entity.adminNum + "个");
        layOwner.setVisibility(entity.userType.equals("myCreate") ? View.VISIBLE : View.GONE);
        lay_group_manager.setVisibility(entity.userType.equals("myCreate") ? View.VISIBLE : View.GONE);
        layHelper.setVisibility(entity.isOpenGroupAide&&entity.userType.equals("myCreate") ? View.VISIBLE : View.GONE);
        layManager.setVisibility(entity.userType.equals("myCreate") ? View.VISIBLE : View.GONE);
        laySettingOwner.setVisibility(entity.userType.equals("myCreate") ? View.VISIBLE : View.GONE);

        // Switch states are set from the entity whether or not their rows are visible. A later
        // click on a hidden-then-shown row therefore still starts from the server value.
        redMoney.setChecked(entity.isRedPrice);
        layRedMoney.setVisibility(entity.groupRed&&entity.userType.equals("myCreate") ? View.VISIBLE : View.GONE);
        unfinishedRed.setChecked(entity.isNotGainRed);
        layUnfinishedRed.setVisibility(entity.groupRed ? View.VISIBLE : View.GONE);

        protect.setChecked(entity.isProtect);
        verification.setChecked(entity.isVerify);
        advertisement.setChecked(entity.isAdFilter);
        layRedPacket.setVisibility(entity.groupRed ? View.VISIBLE : View.GONE);

        // An all-members mute overrides the count. For example, isForbidden false with
        // forbiddenNum 3 shows "3人", while isForbidden true shows the all-muted text whatever the
        // count.
        forbiddenNum.setText(entity.isForbidden ? "全员禁言" : entity.forbiddenNum + "人");

    }

    /**
     * Lets the presenter force a switch to a given state by flag name. Only these four names are
     * matched; any other type string leaves every switch unchanged.
     */
    @Override
    public void setSwitchState(String type, boolean state) {
        switch (type) {
            case "isRedPrice":
                redMoney.setChecked(state);
                break;
            case "isNotGainRed":
                unfinishedRed.setChecked(state);
                break;
            case "isProtect":
                protect.setChecked(state);
                break;
            case "isVerify":
                verification.setChecked(state);
                break;
        }
    }

    /**
     * Registered by the binding class for exactly these fourteen ids. When a Switch is clicked it
     * has already toggled, so isChecked() here reads the state the user just chose. Nothing
     * happens until details have loaded, so the flags and limits read below are never taken from a
     * null entity.
     */
    @OnClick({R.id.layVip, R.id.advertisement,R.id.protect, R.id.verification, R.id.laySettingOwner, R.id.unfinishedRed, R.id.redMoney, R.id.lay_manager, R.id.layHelper, R.id.lay_group_manager, R.id.groupInactive, R.id.layRedPacket, R.id.groupWithdraw, R.id.forbidden})
    public void onViewClicked(View view) {
        if (groupDetails == null) return;

        switch (view.getId()) {
            case R.id.protect:
                getPresenter().setGroupFlag(sessionInfo.toId, "isProtect", protect.isChecked());
                break;
            // The current isForbidden value is passed along so the next screen can open in the
            // matching state.
            case R.id.forbidden:  //全员禁言设置
                startActivity(new Intent(this, ForbiddenActivity.class)
                        .putExtra("groupId", sessionInfo.toId)
                        .putExtra("isForbidden", groupDetails.isForbidden)
                );
                break;
            case R.id.verification:
                getPresenter().setGroupFlag(sessionInfo.toId, "isVerify", verification.isChecked());
                break;
            case R.id.advertisement:  //广告过滤
                getPresenter().setGroupFlag(sessionInfo.toId, "isAdFilter", advertisement.isChecked());
                break;

            case R.id.groupInactive:   //群不活跃设置
                startActivity(new Intent(this, GroupInactiveActivity.class)
                        .putExtra("groupId", sessionInfo.toId)
                );
                break;

            case R.id.groupWithdraw:  //群提现
                startActivity(new Intent(this, GroupWithdrawActivity.class)
                        .putExtra("groupId", sessionInfo.toId)
                );
                break;

            case R.id.laySettingOwner: //移交群主
                startActivity(new Intent(this, SettingOwnerActivity.class)
                        .putExtra("groupId", sessionInfo.toId)
                );
                break;

            // groupManagerNum is passed as the upper bound for how many managers the next screen
            // may assign.
            case R.id.lay_manager: //群管理员设置
                startActivity(new Intent(this, GroupSetManagerActivity.class)
                        .putExtra("groupId", sessionInfo.toId)
                        .putExtra("maxManager", groupDetails.groupManagerNum)
                );
                break;
            case R.id.lay_group_manager://群管理
                startActivity(new Intent(this, GroupManagerActivity.class)
                        .putExtra("groupId", sessionInfo.toId)
                );
                break;
            case R.id.layRedPacket:   //群红包设置
                startActivity(new Intent(this, GroupRedManageActivity.class)
                        .putExtra("groupId", sessionInfo.toId)
                );
                break;

            case R.id.redMoney:  //群红包加价
                getPresenter().setGroupFlag(sessionInfo.toId, "isRedPrice", redMoney.isChecked());
                break;


            case R.id.unfinishedRed:  //未收完红包回退群成员
                getPresenter().setGroupFlag(sessionInfo.toId, "isNotGainRed", unfinishedRed.isChecked());
                break;

            case R.id.layHelper:  //群助手
                startActivity(new Intent(this, GroupHelperActivity.class)
                        .putExtra("groupId", sessionInfo.toId));
                break;

            // A groupNum of -1 takes precedence over the user's grade and always leads to the
            // membership prompt, whose confirm button opens VIPActivity.
            case R.id.layVip:
                if(groupDetails.groupNum==-1) {
                    TipDialog tipDialog = new TipDialog(this);
                    tipDialog.setOnDialogClickListener(new TipDialog.SureClickListener() {
                        @Override
                        public void onSure() {
                            startActivity(new Intent(GroupManageActivity.this,VIPActivity.class));
                        }
                    });
                    tipDialog.showTip("提示", "升级为VIP群需开通会员服务", "取消", "去开通");

                    return;
                }


                // The branch depends on the logged-in user's grade string. "general" gets the same
                // membership prompt, while "vip" and "superVip" are checked against the remaining
                // quota groupNum - vipGroupNum. Any other grade value does nothing.
                switch (ConfigManager.currentInstance().getUserInfo().grade) {
                    case "general": //普通用户
                        TipDialog tipDialog = new TipDialog(this);
                        tipDialog.setOnDialogClickListener(new TipDialog.SureClickListener() {
                            @Override
                            public void onSure() {
                                startActivity(new Intent(GroupManageActivity.this,VIPActivity.class));
                            }
                        });
                        tipDialog.showTip("提示", "升级为VIP群需开通会员服务", "取消", "去开通");
                        break;
                    case "vip": //VIP用户
                        // Example: groupNum 3 and vipGroupNum 3 give 0, so the limit toast is
                        // shown and no dialog opens. groupNum 5 and vipGroupNum 2 give 3, so the
                        // confirmation dialog is shown.
                        if (groupDetails.groupNum - groupDetails.vipGroupNum <= 0) {
                            toast("VIP群达到上限");
                            return;
                        }

                        TipDialog tipDialog2 = new TipDialog(GroupManageActivity.this);
                        // The upgrade is sent only from the dialog's confirm button, and it uses
                        // the entity's id rather than sessionInfo.toId.
                        tipDialog2.setOnDialogClickListener(() -> getPresenter().upgradeGroup(groupDetails.id));
                        tipDialog2.showTip("提示", "请确认是否升级为VIP群，升级后不可撤销", "取消", "升级");
                        break;
                    case "superVip": //SVIP
                        if (groupDetails.groupNum - groupDetails.vipGroupNum <= 0) {
                            toast("SVIP群达到上限");
                            return;
                        }

                        TipDialog tipDialog3 = new TipDialog(GroupManageActivity.this);
                        tipDialog3.setOnDialogClickListener(() -> getPresenter().upgradeGroup(groupDetails.id));
                        tipDialog3.showTip("提示", "请确认是否升级为SVIP群，升级后不可撤销", "取消", "升级");
                        break;
                }
                break;
        }
    }


}
