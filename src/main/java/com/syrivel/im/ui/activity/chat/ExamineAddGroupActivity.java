/*
 * Shows a pending request in which a group member invited several users to the group chat, and
 * lets the viewer approve it. initWidget reads applyId, sets up a five-column grid for the invited
 * users and asks GroupInvitePresenter to load the request once. showGroupApply fills the header,
 * name, invite count and user grid, and sets the join button's colour, label and clickability from
 * auditStatus. Tapping join sends applyId to inviteToGroup, and onAuditFinished closes the page.
 */
package com.syrivel.im.ui.activity.chat;

import android.annotation.SuppressLint;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syrivel.im.R;
import com.syrivel.im.base.BaseActivity;
import com.syrivel.im.entity.ExamineAddGroupEntity;
import com.syrivel.im.presenter.GroupInvitePresenter;
import com.syrivel.im.presenter.BasePresenter;
import com.syrivel.im.ui.adapter.ExamineAddGroupAdapter;
import com.syrivel.im.ui.widget.StateButton;
import com.syrivel.im.util.ImageLoader;
import com.syrivel.im.view.ExamineGroupView;

import com.syrivel.im.util.TextHelper;

public class ExamineAddGroupActivity extends BaseActivity<GroupInvitePresenter> implements ExamineGroupView {
    /**
     * 0 when the extra is absent; the same value is used both to load and to approve the request.
     */
    private int applyId;
    private ExamineAddGroupAdapter adapter;

    @Override
    public int getResId() {
        return R.layout.activity_examine_add_group;
    }

    @Override
    public BasePresenter initPresenter() {
        return new GroupInvitePresenter(this);
    }

    @BindView(R.id.header)
    ImageView header;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.tip)
    TextView tip;
    @BindView(R.id.join)
    StateButton join;
    @BindView(R.id.user_list)
    RecyclerView userList;

    @Override
    public void initWidget() {
        super.initWidget();
        applyId = getIntent().getIntExtra("applyId", 0);
        // Five invited users per row.
        userList.setLayoutManager(new GridLayoutManager(this, 5));
        adapter=new ExamineAddGroupAdapter();
        userList.setAdapter(adapter);
        // The request loads once here, not again on resume.
        getPresenter().loadGroupJoinRequest(applyId);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void showGroupApply(ExamineAddGroupEntity examineAddGroupEntity) {
        ImageLoader.loadImage(this,examineAddGroupEntity.headImg,header);
        name.setText(examineAddGroupEntity.nickName);
        TextHelper.appendAndSetText(TextHelper.newBuilder("邀请"),examineAddGroupEntity.inviteCount,"位朋友加入群聊",tip);
        adapter.setNewData(examineAddGroupEntity.inviteUsers);
        // auditStatus is compared with equals on the field itself, so a null status throws
        // NullPointerException. "userAgree" shows a darker, non-clickable button naming who
        // approved; userType "myCreate" picks the group-owner label, any other userType the
        // administrator label.
        if (examineAddGroupEntity.auditStatus.equals("userAgree")){
            join.setPressedBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
            join.setNormalBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
            // With clicking disabled, taps on join never reach onViewClicked.
            join.setClickable(false);
            join.setText((examineAddGroupEntity.userType.equals("myCreate")?"群主\"":"管理员\"")+examineAddGroupEntity.auditUserName+"\"已同意");
        }else if (examineAddGroupEntity.auditStatus.equals("invalid")){
            join.setPressedBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
            join.setNormalBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
            join.setClickable(false);
            join.setText("已失效");
        }else {
            join.setPressedBackgroundColor(getResources().getColor(R.color.colorPrimary));
            join.setNormalBackgroundColor(getResources().getColor(R.color.colorPrimary));
            join.setClickable(true);
            join.setText("通过审核");
        }
    }

    @OnClick({R.id.join})
    public void onViewClicked() {
        // The presenter reports a finished audit through onAuditFinished, which closes the page.
        getPresenter().inviteToGroup(applyId);
    }

    @Override
    public void onAuditFinished() {
        finish();
    }
}
