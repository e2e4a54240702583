/*
 * Shows one friend request, fetched by the id passed in the intent, and lets the user accept it,
 * blacklist or un-blacklist the requester, or report them. initWidget asks the presenter to load
 * the request, and the presenter answers through onFriendApplyLoaded, which keeps the entity in
 * friendApply and fills the views. Taps read that cached entity, so accepting and reporting do
 * nothing until a load has succeeded. Accepting ends in onFriendAccepted, which opens a chat with
 * the requester. A blacklist change ends in onBlacklistChanged, which loads the request again so
 * the screen shows the new state.
 */
package com.syrivel.im.ui.activity.chat;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syrivel.im.R;
import com.syrivel.im.base.BaseActivity;
import com.syrivel.im.view.FriendApplicationView;
import com.syrivel.im.entity.NewFriendEntity;
import com.syrivel.im.entity.SessionInfo;
import com.syrivel.im.presenter.FriendRequestPresenter;
import com.syrivel.im.presenter.base.Attachable;
import com.syrivel.im.util.ChatDatabase;
import com.syrivel.im.util.ImageLoader;
import com.syrivel.im.util.user.ConfigManager;
import com.syrivel.im.ui.widget.StateButton;

public class FriendApplicationActivity extends BaseActivity<FriendRequestPresenter> implements FriendApplicationView {

    @BindView(R.id.header)
    ImageView header;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.sex)
    ImageView sex;
    @BindView(R.id.id)
    TextView id;
    @BindView(R.id.mark)
    TextView mark;
    @BindView(R.id.res)
    TextView res;
    @BindView(R.id.sure)
    StateButton sure;
    @BindView(R.id.lay_bottom)
    LinearLayout layBottom;
    @BindView(R.id.blacklist)
    TextView blacklist;

    /**
     * Read from the "applyId" extra and sent with every presenter call; it stays null if the extra
     * is missing.
     */
    private String applyId;
    /**
     * Null until the first load returns an entity, and replaced each time a reload returns one.
     */
    private NewFriendEntity friendApply;

    @Override
    public void initWidget() {
        super.initWidget();
        applyId = getIntent().getStringExtra("applyId");
        getPresenter().loadNewFriend(applyId);
    }

    @Override
    public Attachable initPresenter() {
        return new FriendRequestPresenter(this);
    }

    @Override
    public int getResId() {
        return R.layout.activity_friend_application;
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onFriendApplyLoaded(NewFriendEntity friendApply) {
        // A null result means the request could not be found, so the user is told and the screen
        // closes.
        if (friendApply == null) {
            toast("好友申请不存在");
            finish();
            return;
        }
        this.friendApply = friendApply;
        ImageLoader.load(this, friendApply.headImg, header);
        name.setText(friendApply.nickName);
        // Only "M" gives the male icon; any other value, null included, gives the female one.
        sex.setImageResource(TextUtils.equals(friendApply.sex, "M") ? R.mipmap.ic_sex_man : R.mipmap.ic_sex_woman);
        id.setText("账号：" + friendApply.account);
        // Joins the content lines with newlines, e.g. ["hi", "from the group"] becomes "hi\nfrom
        // the group". An empty list leaves the text empty, and an empty entry keeps the buffer
        // empty, so the next entry gets no leading newline.
        String markStr = "";
        for (int i = 0; i < friendApply.contents.size(); i++) {
            if (TextUtils.isEmpty(markStr)) {
                markStr += friendApply.contents.get(i);
            } else {
                markStr += "\n" + friendApply.contents.get(i);
            }
        }
        mark.setText(markStr);
        // The default label is shared with "accountSearch", so an unknown type reads as account
        // search. A null addType makes the string switch throw NullPointerException.
        switch (friendApply.addType) {
            case "accountSearch":
            default:
                res.setText("查找账号");
                break;
            case "qr":
                res.setText("二维码名片");
                break;
            case "group":
                res.setText("来自群聊");
                break;
            case "market":
                res.setText("市集");
                break;
            case "businessCar":
                res.setText("来自名片");
                break;
            case "mobileSearch":
                res.setText("查找手机号");
                break;
        }

        // Status 0 (pending) shows an active accept button and the bottom bar. Statuses 1 and 2
        // show a disabled button in the dark colour and hide the bar. Any other value leaves the
        // button as it was.
        switch (friendApply.status) {
            case 0:
                sure.setText("通过申请");
                sure.setClickable(true);
                sure.setNormalBackgroundColor(getResources().getColor(R.color.colorPrimary));
                sure.setPressedBackgroundColor(getResources().getColor(R.color.colorPrimary));
                layBottom.setVisibility(View.VISIBLE);
                break;
            case 1:
                sure.setText("已添加");
                sure.setClickable(false);
                sure.setNormalBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
                sure.setPressedBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
                layBottom.setVisibility(View.GONE);
                break;
            case 2:
                sure.setText("已过期");
                sure.setClickable(false);
                sure.setNormalBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
                sure.setPressedBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
                layBottom.setVisibility(View.GONE);
                break;
        }
        // Runs after the status switch, so a blacklisted requester always gets an active
        // remove-from-blacklist button and no bottom bar, whatever the status.
        if (friendApply.isBlack) {
            layBottom.setVisibility(View.GONE);
            sure.setText("移除黑名单");
            sure.setClickable(true);
            sure.setNormalBackgroundColor(getResources().getColor(R.color.colorPrimary));
            sure.setPressedBackgroundColor(getResources().getColor(R.color.colorPrimary));
        }
    }

    @OnClick({R.id.blacklist, R.id.sure, R.id.report})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sure:
                if (friendApply == null) return;
                // Only a pending request (status 0) acts on tap; the remove-from-blacklist branch
                // below acts whatever the status.
                if (!friendApply.isBlack && friendApply.status != 0) return;
                if (friendApply.isBlack) {
                    // For a blacklisted requester the tap calls setFriendStar with false; the
                    // blacklist link below calls it with true.
                    getPresenter().setFriendStar(applyId, false);
                } else {
                    getPresenter().acceptFriend(applyId, friendApply.addType);
                }
                break;
            case R.id.blacklist:
                // Needs only applyId, so unlike the other two cases it runs even before the
                // request has loaded.
                getPresenter().setFriendStar(applyId, true);
                break;
            case R.id.report:
                if (friendApply == null) return;
                // The complaint screen receives a single-chat session whose toId is the request's
                // friendUserId.
                SessionInfo sessionInfo = new SessionInfo();
                sessionInfo.sessionType = SessionInfo.SINGLE;
                sessionInfo.toId = friendApply.friendUserId;
                Intent intent = new Intent(this, ComplaintActivity.class);
                intent.putExtra("sessionInfo", sessionInfo);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onFriendAccepted() {
        // The chat opens 500 ms later through a runnable posted on the button. The stored single
        // session for friendApply.userId is reused; if none exists, one is first built from the
        // request and the current user's id, then saved.
        sure.postDelayed(() -> {
            SessionInfo sessionInfo = ChatDatabase.findSession(friendApply.userId, SessionInfo.SINGLE);
            if (sessionInfo == null) {
                sessionInfo = new SessionInfo();
                sessionInfo.toId = friendApply.userId;
                sessionInfo.header = friendApply.headImg;
                sessionInfo.name = friendApply.nickName;
                sessionInfo.sessionType = SessionInfo.SINGLE;
                sessionInfo.userId = ConfigManager.currentInstance().getUserInfo().id;
                ChatDatabase.saveEntity(sessionInfo);
            }
            Intent newIntent = new Intent(this, ChatActivity.class);
            newIntent.putExtra("sessionInfo", sessionInfo);
            startActivity(newIntent);
            // Closing this screen means that leaving the chat does not return to the accepted
            // request.
            finish();
        }, 500);
    }

    @Override
    public void onBlacklistChanged(boolean isAdd) {
        toast(isAdd ? "添加黑名单成功" : "移除黑名单成功");
        // Reloading refreshes friendApply and the button, so the next tap sees the new isBlack
        // value.
        getPresenter().loadNewFriend(applyId);
    }
}
