/*
 * Shows a group found by its code and lets the user join it. initWidget reads the "code" extra and
 * asks GroupJoinPresenter2 for the group. onAddGroupSuccess fills in the header, name and member
 * count, then either opens the chat for a group the user already belongs to or enables the join
 * button. A join click sends the same code to the presenter; onJoinGroupSuccess drops the group's
 * push tag and closes the screen. Any failure also closes it.
 */
package com.syrivel.im.ui.activity.chat;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.syrivel.im.R;
import com.syrivel.im.base.BaseActivity;
import com.syrivel.im.base.MApplication;
import com.syrivel.im.entity.AddGroupEntity;
import com.syrivel.im.entity.SessionInfo;
import com.syrivel.im.presenter.GroupJoinPresenter2;
import com.syrivel.im.presenter.base.Attachable;
import com.syrivel.im.util.ChatDatabase;
import com.syrivel.im.util.ImageLoader;
import com.syrivel.im.util.user.ConfigManager;
import com.syrivel.im.view.GroupJoinView;
import com.syrivel.im.ui.widget.StateButton;
import com.syrivel.im.util.TextHelper;

import java.util.HashSet;

public class AddGroupActivity extends BaseActivity<GroupJoinPresenter2> implements GroupJoinView {
    @BindView(R.id.header)
    ImageView header;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.num)
    TextView num;
    @BindView(R.id.join)
    StateButton join;

    private String groupCode; //群组code


    @Override
    public int getResId() {
        return R.layout.activity_add_group;
    }

    @Override
    public Attachable initPresenter() {
        return new GroupJoinPresenter2(this);
    }

    @Override
    public void initWidget() {
        super.initWidget();
        Intent intent = getIntent();
        // Null if the intent carries no "code"; the value is passed on unchecked to both addGroup
        // and joinGroup.
        groupCode = intent.getStringExtra("code");
        getPresenter().addGroup(groupCode);
    }

    @Override
    public void onFailure(String msg, int errorCode) {
        super.onFailure(msg, errorCode);
        // The base class handles the message first; the screen then closes, since it has nothing
        // to show without group data.
        finish();
    }

    @OnClick(R.id.join)
    public void onViewClicked() {
        getPresenter().joinGroup(groupCode);
    }

    /**
     * Only onAddGroupSuccess sets this field. onJoinGroupSuccess reads its id, so group info must have
     * loaded first.
     */
    private AddGroupEntity groupInfo; //群组信息

    @SuppressLint("SetTextI18n")
    @Override
    public void onAddGroupSuccess(AddGroupEntity data) {
        groupInfo = data;
        ImageLoader.display(this, data.headImg, header);
        name.setText(data.name);
        // Shows the member count followed by "人", so 12 becomes "12人".
        TextHelper.appendAndSetText(new StringBuilder(), data.memberNum, "人", num);
        if (data.isJoin) { //已加入该群聊
            // Reuses the stored session for this group when one exists, so the same group is not
            // saved a second time.
            SessionInfo query = ChatDatabase.findSession(data.id, SessionInfo.GROUP);
            if (query == null) {
                query = new SessionInfo();
                query.toId = data.id;
                query.header = data.headImg;
                query.name = data.name;
                query.sessionType = SessionInfo.GROUP;
                query.userId = ConfigManager.currentInstance().getUserInfo().id;
                query.latelyTime = System.currentTimeMillis();
                ChatDatabase.saveEntity(query);
            }
            // Runs before the new ChatActivity starts, so it acts only on ChatActivity instances
            // that are already open.
            MApplication.finishActivity(ChatActivity.class);
            Intent intent = new Intent(this, ChatActivity.class);
            intent.putExtra("sessionInfo", query);
            startActivity(intent);
            // This screen is finished, so pressing back from the chat does not return to it.
            finish();
        } else {
            join.setPressedBackgroundColor(getResources().getColor(R.color.colorPrimary));
            join.setNormalBackgroundColor(getResources().getColor(R.color.colorPrimary));
            // Only in this branch does the button become clickable, with the primary colour set
            // for both its pressed and normal states.
            join.setClickable(true);
            join.setText("加入该群聊");
        }

    }

    @Override
    public void onJoinGroupSuccess() {
        //移除该群的推送标签
        HashSet<String> tags = new HashSet<>();
        tags.add("" + groupInfo.id);
        // 1 is the sequence number JPush reports back with the result of the tag operation.
        JPushInterface.deleteTags(this, 1, tags);
        finish();
    }
}
