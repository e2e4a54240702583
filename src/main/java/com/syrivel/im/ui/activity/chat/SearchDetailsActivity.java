/*
 * Shows a searched user's avatar, name and sex from an AddFriendEntity passed as the "userInfo"
 * extra, with one action on stateButton. The logged-in user's userType decides the action. A
 * "customer" gets "发送消息", which finds or creates a single-chat SessionInfo and opens ChatActivity.
 * Everyone else gets "添加好友", which collects a verification message in an EditDialog and submits it
 * through SubmitPresenter. onFriendRequestSent is the presenter's success callback and closes the
 * page.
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
import com.syrivel.im.entity.AddFriendEntity;
import com.syrivel.im.entity.SessionInfo;
import com.syrivel.im.entity.UserEntity;
import com.syrivel.im.presenter.SubmitPresenter;
import com.syrivel.im.presenter.Attachable;
import com.syrivel.im.util.ChatDatabase;
import com.syrivel.im.util.ImageLoader;
import com.syrivel.im.util.ConfigManager;
import com.syrivel.im.view.AddFriendView;
import com.syrivel.im.ui.widget.EditDialog;
import com.syrivel.im.ui.widget.StateButton;

public class SearchDetailsActivity extends BaseActivity<SubmitPresenter> implements AddFriendView {
    @BindView(R.id.header)
    ImageView header;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.sex)
    ImageView sex;
    @BindView(R.id.id)
    TextView id;
    @BindView(R.id.state_button)
    StateButton stateButton;
    private AddFriendEntity addFriendEntity;
    /**
     * Overwritten by the "addType" extra in initWidget, so a missing extra leaves null rather than
     * "search".
     */
    private String addType = "search";
    private boolean isCustomer;

    @Override
    public int getResId() {
        return R.layout.activity_search_details;
    }

    @Override
    public Attachable initPresenter() {
        return new SubmitPresenter(this);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initWidget() {
        super.initWidget();
        addFriendEntity = (AddFriendEntity) getIntent().getSerializableExtra("userInfo");
        addType = getIntent().getStringExtra("addType");
        // Nothing can be shown without the entity, so the page closes before any view is touched.
        if (addFriendEntity == null) {
            finish();
            return;
        }
        ImageLoader.loadImage(this, addFriendEntity.headImg, header);
        name.setText(addFriendEntity.nickName);
        // Only "M" selects the male icon; any other value, including null, shows the female one.
        sex.setImageResource(TextUtils.equals(addFriendEntity.sex, "M") ? R.mipmap.ic_sex_man : R.mipmap.ic_sex_woman);
        UserEntity entity = ConfigManager.peekInstance().getUserInfo();
        // If no user info is stored, isCustomer stays false and the friend-request path is used.
        isCustomer = "customer".equals(entity == null ? null : entity.userType);
        if (isCustomer) {
            stateButton.setText("发送消息");
        } else {
            stateButton.setText("添加好友");
        }
    }


    @Override
    public void onFriendRequestSent() {
        toast("好友申请已发出");
        finish();
    }

    @OnClick(R.id.state_button)
    public void onViewClicked() {
        if (!isCustomer) {
            EditDialog dialog = new EditDialog(this);
            // The listener receives the text the user typed. The dialog closes right after
            // submitting, but the page stays open until onFriendRequestSent.
            dialog.setOnDialogClickListener(reason -> {
                getPresenter().submitAddFriend(addFriendEntity.id, reason, addType, addFriendEntity.account);
                dialog.dismiss();
            });
            // The editor is prefilled with "我是" plus the current user's nickname.
            dialog.showEditor("添加好友", "填写验证信息", "我是" + ConfigManager.currentInstance().getUserInfo().nickName);
        } else {
            // An existing ChatActivity is finished first, so the chat started below does not stack
            // on top of another one.
            MApplication.finishActivity(ChatActivity.class);
            // The id is parsed as a long, so a non-numeric id throws NumberFormatException.
            SessionInfo info = ChatDatabase.findSession(Long.parseLong(addFriendEntity.id), SessionInfo.SINGLE);
            // A new session is saved before it is opened, so a later findSession for this user
            // returns it instead of creating another.
            if (info == null) {
                info = new SessionInfo();
                info.toId = Long.parseLong(addFriendEntity.id);
                info.header = addFriendEntity.headImg;
                info.name = addFriendEntity.nickName;
                info.sessionType = SessionInfo.SINGLE;
                info.latelyTime = System.currentTimeMillis();
                info.userId = ConfigManager.currentInstance().getUserInfo().id;
                ChatDatabase.saveEntity(info);
            }
            Intent intent = new Intent(this, ChatActivity.class);
            intent.putExtra("sessionInfo", info);
            startActivity(intent);
            finish();

        }
    }
}
