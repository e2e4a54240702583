/*
 * Shows a group invitation and lets the user join. initWidget reads applyId from the intent and
 * asks InvitationPresenter to load it. The presenter then calls showInvitation, which stores the
 * entity, fills the views and sets the join button's colour, text and clickability from the
 * invitation's state. Clicking join sends applyId back to the presenter. enterChat then opens the
 * group's chat session, creating and saving one if none exists.
 */
package com.syrivel.im.ui.activity.chat;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syrivel.im.R;
import com.syrivel.im.base.BaseActivity;
import com.syrivel.im.base.MApplication;
import com.syrivel.im.entity.InvitationGroupEntity;
import com.syrivel.im.entity.SessionInfo;
import com.syrivel.im.presenter.InvitationPresenter;
import com.syrivel.im.presenter.base.Attachable;
import com.syrivel.im.ui.widget.StateButton;
import com.syrivel.im.util.ChatDatabase;
import com.syrivel.im.util.ImageLoader;
import com.syrivel.im.util.user.ConfigManager;
import com.syrivel.im.view.InvitationGroupView;

import com.syrivel.im.util.TextHelper;

public class InvitationGroupActivity extends BaseActivity<InvitationPresenter> implements InvitationGroupView {
    @BindView(com.belletor.im.R.id.header)
    ImageView header;
    @BindView(com.belletor.im.R.id.name)
    TextView name;
    @BindView(com.belletor.im.R.id.num)
    TextView num;
    @BindView(com.belletor.im.R.id.tip)
    TextView tip;
    @BindView(com.belletor.im.R.id.join)
    StateButton join;
    private int applyId;
    /**
     * Set only by showInvitation; enterChat reads it, so showInvitation must run first or
     * enterChat fails with a NullPointerException.
     */
    private InvitationGroupEntity invitation;

    @Override
    public int getResId() {
        return R.layout.activity_invitation_group;
    }

    @Override
    public void enterChat() {
        // MApplication is asked to finish ChatActivity before this group's chat is started.
        MApplication.finishActivity(ChatActivity.class);
        // The chat opens after a 500 ms delay posted on the join button.
        join.postDelayed(() -> {
            SessionInfo sessionInfo = ChatDatabase.findSession(invitation.groupId, SessionInfo.GROUP);
            // When no session is stored for this group, a new GROUP session is built from the
            // invitation, given the current user as owner, stamped with the current time and
            // saved, so later lookups find it.
            if (sessionInfo == null) {
                sessionInfo = new SessionInfo();
                sessionInfo.toId = invitation.groupId;
                sessionInfo.header = invitation.headImg;
                sessionInfo.name = invitation.groupName;
                sessionInfo.sessionType = SessionInfo.GROUP;
                sessionInfo.userId = ConfigManager.currentInstance().getUserInfo().id;
                sessionInfo.latelyTime = System.currentTimeMillis();
                ChatDatabase.saveEntity(sessionInfo);
            }
            Intent intent = new Intent(InvitationGroupActivity.this, ChatActivity.class);
            intent.putExtra("sessionInfo", sessionInfo);
            startActivity(intent);
            // This screen closes once the chat has been launched.
            finish();
        }, 500);
    }

    @Override
    public Attachable initPresenter() {
        return new InvitationPresenter(this);
    }

    @Override
    public void initWidget() {
        super.initWidget();
        applyId = getIntent().getIntExtra("applyId", 0);
        getPresenter().loadInvitationGroup(applyId);
    }

    @OnClick(com.belletor.im.R.id.join)
    public void onViewClicked() {
        // Only applyId is sent to the presenter; showInvitation makes the button clickable only in
        // its last branch.
        getPresenter().removeInvitation(applyId);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void showInvitation(InvitationGroupEntity invitation) {
        this.invitation = invitation;
        ImageLoader.loadImage(this, invitation.groupHead, header);
        name.setText(invitation.groupName);
        // The member count and the inviter's name are each followed by fixed text and written into
        // their TextViews.
        TextHelper.appendAndSetText(new StringBuilder(), invitation.memberCount , "人", num);
        TextHelper.appendAndSetText(new StringBuilder(), invitation.inviteNickName , "邀请您加入群聊", tip);
        // The checks run in order: an "invalid" audit status wins over isJoin, and isJoin wins
        // over status "join". Each of the first three branches greys out and disables the button,
        // and the joined case gets its own label.
        if (TextUtils.equals(invitation.auditStatus, "invalid")) {
            join.setPressedBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
            join.setNormalBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
            join.setClickable(false);
            join.setText("已失效");
        } else if (invitation.isJoin) {
            join.setPressedBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
            join.setNormalBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
            join.setClickable(false);
            join.setText("已加入");
        } else if(TextUtils.equals(invitation.status, "join")){
            join.setPressedBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
            join.setNormalBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
            join.setClickable(false);
            join.setText("已失效");
        }else {
            join.setPressedBackgroundColor(getResources().getColor(R.color.colorPrimary));
            join.setNormalBackgroundColor(getResources().getColor(R.color.colorPrimary));
            join.setClickable(true);
            join.setText("加入该群聊");
        }
    }
}
