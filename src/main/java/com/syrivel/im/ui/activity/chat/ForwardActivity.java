/*
 * Forward screen: it takes a message and a numeric type from the intent, shows the current user's
 * stored sessions, and filters friends and groups by the search text. Tapping a row in any of the
 * three lists stores the target in sessionInfo and opens a ForwardDialog whose confirmation calls
 * sendForward. That method posts a copy on EventBus for the message's own session, asks the
 * presenter for group details, or sends at once. Group details arrive in onGroupDetailsLoaded,
 * which runs mute and filter checks before sendForwardMessage.
 */
package com.syrivel.im.ui.activity.chat;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.NetworkUtils;
import com.belletor.im.R;
import com.google.gson.Gson;
import com.syrivel.im.base.BaseActivity;
import com.syrivel.im.base.MApplication;
import com.syrivel.im.entity.ContactsEntity;
import com.syrivel.im.entity.GroupDetailsEntity;
import com.syrivel.im.entity.GroupEntity;
import com.syrivel.im.entity.MessageInfo;
import com.syrivel.im.entity.SessionInfo;
import com.syrivel.im.entity.UserEntity;
import com.syrivel.im.message.MessageProcessor;
import com.syrivel.im.presenter.GroupListPresenter2;
import com.syrivel.im.presenter.base.Attachable;
import com.syrivel.im.util.SearchKeyUtils;
import com.syrivel.im.ui.adapter.ChatSearchChatAdapter;
import com.syrivel.im.ui.adapter.ChatSearchGroupAdapter;
import com.syrivel.im.ui.adapter.ChatSearchUserAdapter;
import com.syrivel.im.ui.widget.ForwardDialog;
import com.syrivel.im.util.ChatDatabase;
import com.syrivel.im.util.TimeUtils;
import com.syrivel.im.util.user.ConfigManager;
import com.syrivel.im.view.ForwardView;

import java.util.ArrayList;
import java.util.List;
import org.greenrobot.eventbus.EventBus;
import com.blankj.utilcode.util.ToastUtils;

/**
 * @类描述: 转发消息页面
 */
public class ForwardActivity extends BaseActivity<GroupListPresenter2> implements ForwardView {

    @BindView(R.id.search)
    EditText search;
    @BindView(R.id.clear)
    ImageView clear;
    @BindView(R.id.tv_chat)
    TextView tvChat;
    @BindView(R.id.chat_list)
    RecyclerView chatList;
    @BindView(R.id.tv_user)
    TextView tvUser;
    @BindView(R.id.user_list)
    RecyclerView userList;
    @BindView(R.id.tv_group)
    TextView tvGroup;
    @BindView(R.id.group_list)
    RecyclerView groupList;
    private ChatSearchChatAdapter chatAdapter;
    private ChatSearchUserAdapter userAdapter;
    private ChatSearchGroupAdapter groupAdapter;

    /**
     * Filled once in initWidget from the database for the logged-in user id and shown as the
     * recent-chat list.
     */
    private List<SessionInfo> sessions = new ArrayList<>();
    /**
     * Target of the pending forward. Every row tap sets it just before its dialog opens, and
     * sendForward, sendForwardMessage and onGroupDetailsLoaded read it later, so tapping another
     * row before confirming changes where the message goes.
     */
    private SessionInfo sessionInfo;
    /**
     * Starts empty so a search typed before the presenter answers filters nothing instead of
     * failing; the presenter callbacks replace these lists.
     */
    private List<ContactsEntity> contacts = new ArrayList<>();
    private List<GroupEntity> groups = new ArrayList<>();
    /**
     * sendForwardMessage builds content for 0 image, 1 text and 2 H5, and opens the target chat
     * only for 2; returnMessageResult builds only 0 and 1.
     */
    private int type = 0; //0 图片 1 文本
    private MessageInfo messageInfo;
    @Override
    public void initWidget() {
        super.initWidget();
        type = getIntent().getIntExtra("type", 0);
        // Every send path reads fields of this message, so callers must pass it under the key
        // "messageinfo".
        messageInfo = (MessageInfo) getIntent().getSerializableExtra("messageinfo");
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                clear.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
                // Any non-empty text reruns the whole filter and hides the recent chats. Empty
                // text restores them and passes null to both result adapters to drop earlier
                // matches.
                if (s.length() > 0) {
                    applySearchFilter(ForwardActivity.this);
                    tvChat.setVisibility(View.GONE);
                    chatList.setVisibility(View.GONE);
                } else {
                    tvChat.setVisibility(View.VISIBLE);
                    chatList.setVisibility(View.VISIBLE);
                    tvUser.setVisibility(View.GONE);
                    userAdapter.setNewData(null);
                    tvGroup.setVisibility(View.GONE);
                    groupAdapter.setNewData(null);
                }
            }
        });
        // Read once here; nothing in this screen reloads it, and its header is hidden when the
        // list is empty.
        sessions = ChatDatabase.listSessions(ConfigManager.currentInstance().getUserInfo().id);
        chatList.setLayoutManager(new LinearLayoutManager(this));
        chatAdapter = new ChatSearchChatAdapter();
        chatList.setAdapter(chatAdapter);
        tvChat.setVisibility(sessions.size() > 0 ? View.VISIBLE : View.GONE);
        chatAdapter.setNewData(sessions);
        chatAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The tapped row is looked up again by its toId and sessionType, and the database copy
            // becomes the target.
            sessionInfo = ChatDatabase.findSession(chatAdapter.getData().get(position).toId, chatAdapter.getData().get(position).sessionType);
            ForwardDialog forwardDialog = new ForwardDialog(ForwardActivity.this);
            forwardDialog.setOnDialogClickListener(this::sendForward);
            forwardDialog.showForward(sessionInfo, messageInfo, type);
        });
        userList.setLayoutManager(new LinearLayoutManager(this));
        userAdapter = new ChatSearchUserAdapter();
        userList.setAdapter(userAdapter);
        userAdapter.setOnItemClickListener((adapter, view, position) -> {
            // A friend with no single session gets one built from its id, head and nickname. It is
            // saved before the dialog opens, so the record stays even if the forward is never
            // confirmed.
            sessionInfo = ChatDatabase.findSession(userAdapter.getData().get(position).friendUserId, SessionInfo.SINGLE);
            if (sessionInfo == null) { //不存在会话数据
                sessionInfo = new SessionInfo();
                sessionInfo.toId = userAdapter.getData().get(position).friendUserId;
                sessionInfo.header = userAdapter.getData().get(position).friendHead;
                sessionInfo.name = userAdapter.getData().get(position).friendNickName;
                sessionInfo.sessionType = SessionInfo.SINGLE;
                sessionInfo.latelyTime = System.currentTimeMillis();
                sessionInfo.userId = ConfigManager.currentInstance().getUserInfo().id;
                ChatDatabase.saveEntity(sessionInfo);
            }
            ForwardDialog forwardDialog = new ForwardDialog(ForwardActivity.this);
            forwardDialog.setOnDialogClickListener(this::sendForward);
            forwardDialog.showForward(sessionInfo, messageInfo, type);
        });
        groupList.setLayoutManager(new LinearLayoutManager(this));
        groupAdapter = new ChatSearchGroupAdapter();
        groupList.setAdapter(groupAdapter);
        groupAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Same as for friends, but keyed by group id with GROUP type and filled from the
            // group's headImg and name.
            sessionInfo = ChatDatabase.findSession(groupAdapter.getData().get(position).id, SessionInfo.GROUP);
            if (sessionInfo == null) { //不存在会话数据
                sessionInfo = new SessionInfo();
                sessionInfo.toId = groupAdapter.getData().get(position).id;
                sessionInfo.header = groupAdapter.getData().get(position).headImg;
                sessionInfo.name = groupAdapter.getData().get(position).name;
                sessionInfo.sessionType = SessionInfo.GROUP;
                sessionInfo.userId = ConfigManager.currentInstance().getUserInfo().id;
                sessionInfo.latelyTime = System.currentTimeMillis();
                ChatDatabase.saveEntity(sessionInfo);
            }
            ForwardDialog forwardDialog = new ForwardDialog(ForwardActivity.this);
            forwardDialog.setOnDialogClickListener(this::sendForward);
            forwardDialog.showForward(sessionInfo, messageInfo, type);
        });
        // Results only fill contacts and groups, and filtering runs solely on text changes. Text
        // typed before they arrive keeps showing the empty-list result until the next edit.
        getPresenter().loadFriends();
        getPresenter().loadGroups();
    }

    private void sendForward() {
        // The check compares local session ids. Forwarding into the conversation the message came
        // from skips storing and sending, and also skips the group checks, because this test comes
        // first.
        if (sessionInfo.id == messageInfo.sessionId) { //转发到当前会话
            returnMessageResult();
        } else if (sessionInfo.sessionType == SessionInfo.GROUP) { //群聊
            // Group sends wait for the details; the flow continues in onGroupDetailsLoaded.
            getPresenter().loadGroupDetails(sessionInfo.toId);
        } else { //私聊
            sendForwardMessage();
        }
    }

    private void sendForwardMessage() {
        // When offline, the screen stays open and nothing is saved.
        if (!NetworkUtils.isConnected()) {
            toast("网络连接不可用，请稍后再试！");
            return;
        }
        MessageInfo message = new MessageInfo();
        UserEntity userInfo = ConfigManager.currentInstance().getUserInfo();
        message.sessionId = sessionInfo.id;
        message.header = userInfo.headImg;
        message.nickname = userInfo.nickName;
        // A random UUID's 36-character text minus its four dashes gives a 32-character hex id.
        message.uuid = java.util.UUID.randomUUID().toString().replaceAll("-", "");
        message.sendState = MessageInfo.SendType.SUCCESS;
        message.time = TimeUtils.formatTime(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
        message.readTime = System.currentTimeMillis();
        // fromId needs the user's string id parsed as a long, while userId keeps the string.
        message.fromId = Long.parseLong(userInfo.id);
        message.toId = sessionInfo.toId;
        message.userId = ConfigManager.currentInstance().getUserInfo().id;
        // 1 marks a group target and 0 a single chat; the value comes from the target session, not
        // the original message.
        message.type = sessionInfo.sessionType == SessionInfo.GROUP ? 1 : 0;
        // Each case copies the needed fields into a new bean, stores it on the message and also
        // serialises it to JSON as content; the original message is only read.
        switch (type) {
            case 0: {
                message.messageType = MessageInfo.MessageType.IMAGE;
                MessageInfo.ImageBean image = new MessageInfo.ImageBean();
                image.imageUrl = messageInfo.image.imageUrl;
                image.width = messageInfo.image.width;
                image.height = messageInfo.image.height;
                image.isQr = messageInfo.image.isQr;
                message.image = image;
                message.content = new Gson().toJson(image);
                break;
            }
            case 1: {
                message.messageType = MessageInfo.MessageType.TEXT;
                MessageInfo.TextBean text = new MessageInfo.TextBean();
                text.content = messageInfo.text.content;
                message.text = text;
                message.content = new Gson().toJson(text);
                break;
            }
            case 2: {
                message.messageType = MessageInfo.MessageType.H5;
                MessageInfo.H5Bean h5 = new MessageInfo.H5Bean();
                h5.content = messageInfo.h5Bean.content;
                h5.url = messageInfo.h5Bean.url;
                message.h5Bean = h5;
                message.content = new Gson().toJson(h5);
                break;
            }
        }
        // Order: the message is saved, then the session gets the whole message as JSON plus the
        // current time and is saved, and only then is the message handed to MessageProcessor.
        ChatDatabase.saveEntity(message);
        sessionInfo.latelyMessage = new Gson().toJson(message);
        sessionInfo.latelyTime = System.currentTimeMillis();
        ChatDatabase.saveEntity(sessionInfo);
        MessageProcessor.getInstance().sendMessage(message);
        // H5 forwards finish any open ChatActivity and open a fresh one on the target session;
        // other types only show a toast. Both paths close this screen.
        if (type == 2) {
            MApplication.finishActivity(ChatActivity.class);
            Intent intent = new Intent(this, ChatActivity.class);
            intent.putExtra("sessionInfo", sessionInfo);
            startActivity(intent);
        } else {
            toast("消息已发送");
        }
        finish();
    }

    private void returnMessageResult() {
        if (!NetworkUtils.isConnected()) {
            toast("网络连接不可用，请稍后再试！");
            return;
        }
        // Only the message type, bean and JSON content are filled, with no ids, sender or time.
        // The copy goes out on the default EventBus to subscribers of MessageInfo, and nothing is
        // stored.
        MessageInfo message = new MessageInfo();
        switch (type) {
            case 0: {
                message.messageType = MessageInfo.MessageType.IMAGE;
                MessageInfo.ImageBean image = new MessageInfo.ImageBean();
                image.imageUrl = messageInfo.image.imageUrl;
                image.width = messageInfo.image.width;
                image.height = messageInfo.image.height;
                image.isQr = messageInfo.image.isQr;
                message.image = image;
                message.content = new Gson().toJson(image);
                break;
            }
            case 1: {
                message.messageType = MessageInfo.MessageType.TEXT;
                MessageInfo.TextBean text = new MessageInfo.TextBean();
                text.content = messageInfo.text.content;
                message.text = text;
                message.content = new Gson().toJson(text);
                break;
            }
        }
        EventBus.getDefault().post(message);
        finish();
    }

    /**
     * Single-character input where containsChinese is false matches against the one-character keys
     * (searchOneKey, simpleKey). Any other input matches the full keys. Keys are lowercased before
     * matching, and entries with an empty key never match.
     */
    static void applySearchFilter(ForwardActivity activity) {
        ArrayList<ContactsEntity> resultFriend = new ArrayList<>();
        for (int i = 0; i < activity.contacts.size(); i++) { //通过好友的关键字过滤
            // The mode depends only on the search text, not on the friend. Example: "z" is
            // compared against searchOneKey, while "zh" or any Chinese text is compared against
            // searchKey.
            if (activity.search.getText().length() == 1 && !SearchKeyUtils.containsChinese(activity.search)) {
                if (!TextUtils.isEmpty(activity.contacts.get(i).searchOneKey)) {
                    String searchKey = activity.contacts.get(i).searchOneKey.toLowerCase();
                    if (SearchKeyUtils.matchesSearch(activity.search, searchKey)) {
                        resultFriend.add(activity.contacts.get(i));
                    }
                }
            } else {
                if (!TextUtils.isEmpty(activity.contacts.get(i).searchKey)) {
                    String searchKey = activity.contacts.get(i).searchKey.toLowerCase();
                    if (SearchKeyUtils.matchesSearch(activity.search, searchKey)) {
                        resultFriend.add(activity.contacts.get(i));
                    }
                }
            }
        }
        // Each header shows only when its list has matches.
        activity.tvUser.setVisibility(resultFriend.size() > 0 ? View.VISIBLE : View.GONE);
        activity.userAdapter.setNewData(resultFriend);
        ArrayList<GroupEntity> resultGroup = new ArrayList<>();
        for (int i = 0; i < activity.groups.size(); i++) { //通过群的关键字过滤
            // Group keys are not stored. Each keystroke rebuilds the full key from the name plus
            // its pinyinInitials result through buildSearchKey; the short key is the
            // pinyinInitials result alone.
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(activity.groups.get(i).name);
            stringBuilder.append(SearchKeyUtils.pinyinInitials(activity.groups.get(i).name));
            String key = SearchKeyUtils.buildSearchKey(activity.groups.get(i).name, stringBuilder);
            String simpleKey = SearchKeyUtils.pinyinInitials(activity.groups.get(i).name);
            if (activity.search.getText().length() == 1 && !SearchKeyUtils.containsChinese(activity.search)) {
                if (!TextUtils.isEmpty(simpleKey)) {
                    String searchKey = simpleKey.toLowerCase();
                    if (SearchKeyUtils.matchesSearch(activity.search, searchKey)) {
                        resultGroup.add(activity.groups.get(i));
                    }
                }
            } else {
                if (!TextUtils.isEmpty(key)) {
                    String searchKey = key.toLowerCase();
                    if (SearchKeyUtils.matchesSearch(activity.search, searchKey)) {
                        resultGroup.add(activity.groups.get(i));
                    }
                }
            }
        }
        activity.tvGroup.setVisibility(resultGroup.size() > 0 ? View.VISIBLE : View.GONE);
        activity.groupAdapter.setNewData(resultGroup);
    }

    @OnClick(R.id.clear)
    public void onViewClicked() {
        // Setting empty text fires afterTextChanged, which hides the clear button and restores the
        // recent-chat list.
        search.setText("");
    }

    @Override
    public Attachable initPresenter() {
        return new GroupListPresenter2(this);
    }

    @Override
    public int getResId() {
        return R.layout.activity_forward;
    }

    @Override
    public void onFriendsLoaded(List<ContactsEntity> contactsEntities) {
        for (int i = 0; i < contactsEntities.size(); i++) { //好友备注关键词
            if (!TextUtils.isEmpty(contactsEntities.get(i).friendNickName)) {
                // Nickname keys are added first, then name keys, each appended to the existing
                // searchKey and searchOneKey so both feed the result. Entries with neither keep
                // the keys they arrived with.
                StringBuilder searchKey = new StringBuilder().append(contactsEntities.get(i).searchKey).append(contactsEntities.get(i).friendNickName).append(SearchKeyUtils.pinyinInitials(contactsEntities.get(i).friendNickName));
                contactsEntities.get(i).searchKey = SearchKeyUtils.buildSearchKey(contactsEntities.get(i).friendNickName, searchKey);
                contactsEntities.get(i).searchOneKey = SearchKeyUtils.buildSearchOneKey(contactsEntities.get(i).friendNickName, new StringBuilder().append(contactsEntities.get(i).searchOneKey));
            }
            if (!TextUtils.isEmpty(contactsEntities.get(i).friendName)) {//好友姓名关键词
                StringBuilder searchKey = new StringBuilder().append(contactsEntities.get(i).searchKey).append(contactsEntities.get(i).friendName).append(SearchKeyUtils.pinyinInitials(contactsEntities.get(i).friendName));
                contactsEntities.get(i).searchKey = SearchKeyUtils.buildSearchKey(contactsEntities.get(i).friendName, searchKey);
                contactsEntities.get(i).searchOneKey = SearchKeyUtils.buildSearchOneKey(contactsEntities.get(i).friendName, new StringBuilder().append(contactsEntities.get(i).searchOneKey));
            }
        }
        // The list is stored only after all keys are built, because applySearchFilter reads
        // searchKey and searchOneKey directly.
        contacts = contactsEntities;
    }

    @Override
    public void onGroupsLoaded(List<GroupEntity> groupEntities) {
        // Stored as received, because group search keys are built inside applySearchFilter.
        groups = groupEntities;
    }

    @Override
    public void onGroupDetailsLoaded(GroupDetailsEntity groupDetailsEntity) {
        // Checks run in order, and the first failure stops with a toast: offline; whole-group mute
        // when userType is "myJoin"; a positive countDown for any userType; then ad text or a QR
        // image when isAdFilter is on and userType is "myJoin". Example: isForbidden true with
        // another userType passes the mute check. Null details skip every check and send.
        if (!NetworkUtils.isConnected()) {
            toast("网络连接不可用，请稍后再试！");
            return;
        }
        //被全员禁言，无法发送消息
        if (groupDetailsEntity != null && groupDetailsEntity.isForbidden) {
            if (groupDetailsEntity.userType.equals("myJoin")) {
                toast("全员禁言，无法发送消息");
                return;
            }
        }
        if (groupDetailsEntity != null && groupDetailsEntity.countDown > 0) {
            toast("已被禁言，无法发送消息");
            return;
        }
        if (groupDetailsEntity != null && sessionInfo.sessionType == SessionInfo.GROUP) {
            if (groupDetailsEntity.userType.equals("myJoin")) {
                // The test uses the original message's messageType, not the type extra.
                if (messageInfo.messageType == MessageInfo.MessageType.TEXT) {
                    if (TimeUtils.hasAdContent(messageInfo.text.content) && groupDetailsEntity.isAdFilter) {
                        ToastUtils.showShort("不支持的消息内容");
                        return;
                    }
                }
            }
        }
        if (groupDetailsEntity != null && sessionInfo.sessionType == SessionInfo.GROUP) {
            if (groupDetailsEntity.userType.equals("myJoin")) {
                if (messageInfo.messageType == MessageInfo.MessageType.IMAGE) {
                    if (messageInfo.image.isQr && groupDetailsEntity.isAdFilter) {
                        ToastUtils.showShort("不支持的消息内容");
                        return;
                    }
                }
            }
        }
        // sendForwardMessage checks the network again before building the message.
        sendForwardMessage();
    }
}
