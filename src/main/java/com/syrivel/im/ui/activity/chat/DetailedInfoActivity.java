/*
 * Shows one contact's profile and offers the actions that fit whether they are a friend, whether
 * the viewer arrived as a group manager, and which group the page was opened from. initWidget
 * reads the intent extras once; onResume asks the ContactsPresenter to load the contact each time
 * the page comes to the front, and showContactInfo stores the result in contact and sets view
 * visibility and labels from it. onViewClicked ignores taps until contact is set, then opens a
 * chat, sends a friend request, opens the menu or opens the inviter's profile. The ContactsView
 * callbacks onDeleteFriend, onBlacklistUpdated and onApplySent each end by closing the page.
 */
package com.syrivel.im.ui.activity.chat;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.syrivel.im.R;
import com.syrivel.im.base.BaseActivity;
import com.syrivel.im.base.MApplication;
import com.syrivel.im.entity.ContactsEntity;
import com.syrivel.im.entity.SessionInfo;
import com.syrivel.im.entity.UserMark;
import com.syrivel.im.presenter.ContactsPresenter;
import com.syrivel.im.presenter.BasePresenter;
import com.syrivel.im.util.ChatDatabase;
import com.syrivel.im.util.ImageLoader;
import com.syrivel.im.util.user.ConfigManager;
import com.syrivel.im.view.ContactsView;
import com.syrivel.im.ui.widget.DetailedInfoPopWindow;
import com.syrivel.im.ui.widget.EditDialog;
import com.syrivel.im.ui.widget.StateButton;
import com.syrivel.im.ui.widget.TipDialog;

import com.syrivel.im.util.TextHelper;

import java.util.Iterator;
import java.util.List;

public class DetailedInfoActivity extends BaseActivity<ContactsPresenter> implements ContactsView {
    /**
     * Sent to submitContactInfo as the add type of a friend request; reset to "group" in
     * initWidget when the extra is missing or empty.
     */
    private String addType = "group";
    /**
     * An empty value means no group context: for non-managers it hides the invite row, and it is
     * sent as is to loadContact.
     */
    private String groupId="";
    /**
     * When true, send opens a chat even without friendship, keyed by contact.userId instead of
     * friendUserId, and groupId is passed on to the chat.
     */
    private boolean manager=false;
    @Override
    public int getResId() {
        return R.layout.activity_detailed_info;
    }

    @Override
    public BasePresenter initPresenter() {
        return new ContactsPresenter(this);
    }

    @BindView(R.id.header)
    ImageView header;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.nickname)
    TextView nickname;
    @BindView(R.id.id)
    TextView id;
    @BindView(R.id.blacklist)
    TextView blacklist;
    @BindView(R.id.lay_mark)
    RelativeLayout layMark;
    @BindView(R.id.send)
    StateButton send;
    @BindView(R.id.more)
    ImageView more;
    @BindView(R.id.type)
    TextView type;
    @BindView(R.id.lay_type)
    RelativeLayout layType;
    /**
     * 0 when the extra is absent; sent as a decimal string to loadContact on every resume.
     */
    private long friendId;


    @Override
    public void initWidget() {
        super.initWidget();
        // The key must be spelled "firendId" exactly as the senders write it, including the
        // lay_type branch below.
        friendId = getIntent().getLongExtra("firendId", 0);
        addType=getIntent().getStringExtra("addType");
        groupId=getIntent().getStringExtra("groupId");
        manager=getIntent().getBooleanExtra("manager",false);
        // getStringExtra returns null for a missing extra, so both fields are normalized here to
        // keep later string use non-null.
        if (TextUtils.isEmpty(addType)){
            addType="group";
        }
        if (TextUtils.isEmpty(groupId)){
            groupId="";
        }
        // For managers the invite row keeps its layout visibility; showContactInfo can still hide
        // it when inviteName is empty.
        if (!manager){
            layType.setVisibility(TextUtils.isEmpty(groupId) ? View.GONE : View.VISIBLE);
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void showContactInfo(ContactsEntity contactsEntity) {
        this.contact = contactsEntity;
        ImageLoader.loadImage(this, contactsEntity.friendHead, header);
        // When friendName is empty the nickname is shown in the title instead.
        name.setText(TextUtils.isEmpty(contactsEntity.friendName) ? contactsEntity.friendNickName : contactsEntity.friendName);
        nickname.setText(TextHelper.newBuilder("昵称：").append(contactsEntity.friendNickName).toString());
        // An empty sex or exactly "M" picks the male icon; any other value, such as "F" or "m",
        // picks the female icon.
        Drawable drawable = getResources().getDrawable(TextUtils.isEmpty(contactsEntity.sex) || contactsEntity.sex.equals("M")?R.mipmap.ic_sex_man:R.mipmap.ic_sex_woman);
        name.setCompoundDrawablesWithIntrinsicBounds(null,null,drawable,null);
        blacklist.setVisibility(contactsEntity.blackList ? View.VISIBLE : View.GONE);
        TextHelper.appendAndSetText(TextHelper.newBuilder("账号："), contactsEntity.account, id);
        // The account row is shown only to friends.
        id.setVisibility(contactsEntity.isFriend ? View.VISIBLE : View.GONE);
        // An empty inviteName hides the invite row; this method never makes it visible again.
        if (!TextUtils.isEmpty(contactsEntity.inviteName)) {
            type.setText(contactsEntity.inviteName);

        } else {
            layType.setVisibility(View.GONE);
        }
        // Three cases: a friend gets the remark row, the more menu and the send-message label; a
        // manager who is not a friend keeps the send-message label without those rows; anyone else
        // gets the add-friend label, which makes send open the request dialog.
        if (contactsEntity.isFriend) {
            layMark.setVisibility(View.VISIBLE);
            more.setVisibility(View.VISIBLE);
            send.setText("发送消息");
        } else if (manager){
            layMark.setVisibility(View.GONE);
            more.setVisibility(View.GONE);
            send.setText("发送消息");
        } else {
            layMark.setVisibility(View.GONE);
            more.setVisibility(View.GONE);
            send.setText("添加好友");
        }
    }

    /**
     * Null until the first showContactInfo; every click path and onDeleteFriend read it.
     */
    ContactsEntity contact;

    @Override
    public void onDeleteFriend() {
        // drop the removed friend's remark and chat session
        List<UserMark> userMarks = ConfigManager.currentInstance().getUserMarks();
        // When getUserMarks returns null the loop is skipped, and Gson then writes the text "null"
        // back.
        if (userMarks != null) {
            // Iterator.remove drops entries during the walk; removing through the list inside a
            // for-each would throw ConcurrentModificationException.
            Iterator<UserMark> iterator = userMarks.iterator();
            while (iterator.hasNext()) {
                UserMark item = iterator.next();
                if (item.userId == contact.friendUserId) {
                    iterator.remove();
                }
            }
        }
        // Writes the filtered list back as JSON so the removal persists past this page.
        ConfigManager.currentInstance().setUserMarks(new Gson().toJson(userMarks));
        // The friend's single-chat session, if any, is removed together with all of its messages,
        // both keyed by the session id.
        SessionInfo sessionInfo = ChatDatabase.findSession(contact.friendUserId, SessionInfo.SINGLE);
        if (sessionInfo != null) {
            ChatDatabase.deleteSession(sessionInfo.id);
            ChatDatabase.deleteMessagesBySession(sessionInfo.id);
        }
        // Screens that may still show the removed friend are closed before this page.
        MApplication.finishActivity(SingleChatInfoActivity.class);
        MApplication.finishActivity(ChatActivity.class);
        finish();
    }

    @OnClick({R.id.lay_mark, R.id.send, R.id.more, R.id.lay_type})
    public void onViewClicked(View view) {
        // Taps before the contact has loaded do nothing.
        if (contact==null){
            return;
        }
        switch (view.getId()) {
            case R.id.lay_mark:
                Intent intent = new Intent(this, MarkActivity.class);
                intent.putExtra("friendInfo", contact);
                startActivity(intent);
                break;
            case R.id.send:
                // Friends and managers go straight to a chat; everyone else gets the friend
                // request dialog.
                if (contact.isFriend || manager) {
                    // Any open ChatActivity is finished through MApplication before the new chat
                    // starts.
                    MApplication.finishActivity(ChatActivity.class);
                    SessionInfo info = null;
                    if (manager){
                        // The manager path parses contact.userId as a long, which throws
                        // NumberFormatException for non-numeric text; the friend path uses
                        // friendUserId directly.
                        info = ChatDatabase.findSession(Long.parseLong(contact.userId), SessionInfo.SINGLE);
                    }else {
                        info = ChatDatabase.findSession(contact.friendUserId, SessionInfo.SINGLE);
                    }
                    // With no stored session, one is created with the same target id, the current
                    // user and the current time, and saved before the chat opens.
                    if (info == null) {
                        info = new SessionInfo();
                        info.toId = manager?Long.parseLong(contact.userId):contact.friendUserId;
                        info.header = contact.friendHead;
                        info.name = contact.friendNickName;
                        info.sessionType = SessionInfo.SINGLE;
                        info.latelyTime = System.currentTimeMillis();
                        info.userId = ConfigManager.currentInstance().getUserInfo().id;
                        ChatDatabase.saveEntity(info);
                    }
                    Intent chatIntent = new Intent(this, ChatActivity.class);
                    chatIntent.putExtra("sessionInfo", info);
                    // Only the manager path passes the group along to the chat.
                    if (manager){
                        chatIntent.putExtra("groupId", groupId);
                    }
                    startActivity(chatIntent);
                    // Closing here means Back from the chat skips this profile.
                    finish();
                } else {
                    EditDialog editDialog = new EditDialog(this);
                    // The typed verification text is submitted with the user id, add type and
                    // account; a successful request ends in onApplySent.
                    editDialog.setOnDialogClickListener(content -> {
                        getPresenter().submitContactInfo(contact.userId + "", content, addType,contact.account);
                        editDialog.dismiss();
                    });
                    // The editor is prefilled with "我是" plus the current user's own nickname.
                    editDialog.showEditor("添加好友", "填写验证信息", "我是" + ConfigManager.currentInstance().getUserInfo().nickName);
                }
                break;
            case R.id.more:
                if (contact==null){
                    return;
                }
                // The menu is built with the current blacklist state so it can show the matching
                // toggle.
                DetailedInfoPopWindow popWindow = new DetailedInfoPopWindow(this, contact.blackList);
                popWindow.showWithDim(header, getWindow());
                popWindow.setOnMenuClickListener(new DetailedInfoHolder(this) {
                    @Override
                    public void onCardClick() {
                        Intent intent = new Intent(DetailedInfoActivity.this, ChoiceCardActivity.class);
                        intent.putExtra("Contacts", contact);
                        startActivity(intent);
                    }

                    @Override
                    public void onDeleteClick() {
                        TipDialog dialog = new TipDialog(DetailedInfoActivity.this);
                        // Deletion runs only after the tip dialog is confirmed; its result arrives
                        // in onDeleteFriend.
                        dialog.setOnDialogClickListener(()->getPresenter().deleteContact(contact.userId + ""));
                        dialog.showTip("提示", "是否确定删除好友", "取消", "确定");
                    }

                    @Override
                    public void onBlacklistClick() {
                        // Sends the opposite of the current state: blackList true asks to unblock,
                        // false asks to block. The result arrives in onBlacklistUpdated.
                        getPresenter().setBlocked(contact.userId + "", !contact.blackList);
                    }
                });

                break;
            case R.id.lay_type:
                // Opens a new instance of this page for the inviter, keyed by inviteId. No groupId
                // or manager extra is passed, so that page treats the viewer as a non-manager and
                // hides its invite row.
                Intent intent1 = new Intent(DetailedInfoActivity.this, DetailedInfoActivity.class);
                intent1.putExtra("firendId", contact.inviteId);
                startActivity(intent1);
                break;
        }
    }

    @Override
    public void onBlacklistUpdated(boolean blackListed) {
        // The toast text follows the new state, then the page closes.
        toast(blackListed ? "添加黑名单成功" : "移除黑名单成功");
        finish();
    }

    @Override
    public void onApplySent() {
        toast("好友申请已发出");
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        getPresenter().loadContact(groupId,friendId + "");
    }


    /**
     * Menu listener of the more menu; it keeps the activity for the confirm listener.
     */
    abstract static class DetailedInfoHolder implements DetailedInfoPopWindow.DetailedInfoCallback {
        final DetailedInfoActivity activity;

        DetailedInfoHolder(DetailedInfoActivity activity) {
            this.activity = activity;
        }
    }
}
