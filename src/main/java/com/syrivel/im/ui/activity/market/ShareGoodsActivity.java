/*
 * Lets the user pick a chat to share a product into: recent sessions are listed at start, and
 * typing switches to filtered friend and group lists instead. The product comes from the launching
 * intent, while friends and groups come back from FriendSearchPresenter through onContactsLoaded
 * and onGroupsLoaded, which first drop every entry that already has a session, so search results
 * only hold contacts missing from the chat list. Tapping a row of any list resolves or creates a
 * SessionInfo and opens a ShareGoodsDialog for it. shareGoods turns the product into a GOODS
 * message, posts it on the default EventBus and closes the screen.
 */
package com.syrivel.im.ui.activity.market;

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

import com.google.gson.Gson;
import com.syrivel.im.R;
import com.syrivel.im.view.ChatSearchView;
import com.syrivel.im.base.BaseActivity;
import com.syrivel.im.util.ChatDatabase;
import com.syrivel.im.util.ConfigManager;
import com.syrivel.im.entity.AddFriendEntity;
import com.syrivel.im.entity.ContactsEntity;
import com.syrivel.im.entity.GoodsDetailsEntity;
import com.syrivel.im.entity.GroupEntity;
import com.syrivel.im.entity.MessageInfo;
import com.syrivel.im.entity.SessionInfo;
import com.syrivel.im.presenter.FriendSearchPresenter;
import com.syrivel.im.presenter.Attachable;
import com.syrivel.im.ui.adapter.ChatSearchChatAdapter;
import com.syrivel.im.ui.adapter.ChatSearchGroupAdapter;
import com.syrivel.im.ui.adapter.ChatSearchUserAdapter;
import com.syrivel.im.ui.widget.ShareGoodsDialog;

import com.syrivel.im.util.SearchKeyUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class ShareGoodsActivity extends BaseActivity<FriendSearchPresenter> implements ChatSearchView {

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
    /**
     * Recent sessions of the current user; they must be filled before the presenter callbacks run,
     * because those callbacks prune against them.
     */
    private List<SessionInfo> sessions = new ArrayList<>();
    private ChatSearchUserAdapter userAdapter;
    private ChatSearchGroupAdapter groupAdapter;
    /**
     * contacts and groups stay empty until the presenter answers, and nothing refilters when they
     * arrive, so a query typed earlier shows no results until the next keystroke.
     */
    private List<ContactsEntity> contacts = new ArrayList<>();
    private List<GroupEntity> groups = new ArrayList<>();

    /**
     * Product being shared, read from the "goodsDeatils" extra; shareGoods dereferences it, so the
     * extra has to be present.
     */
    private GoodsDetailsEntity goods;


    @Override
    public Attachable initPresenter() {
        return new FriendSearchPresenter(this);
    }

    @Override
    public int getResId() {
        return R.layout.activity_share_goods;
    }

    @Override
    public void initWidget() {
        super.initWidget();

        goods = (GoodsDetailsEntity) getIntent().getSerializableExtra("goodsDeatils");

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
                // Non-empty text hides the recent-chat list and shows filtered friends and groups;
                // clearing the text brings the chat list back and empties both result lists.
                if (s.length() > 0) {
                    filterSearchResults();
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

        // Loaded here, before loadFriendList and loadContactGroups are issued below, so the
        // session list is ready when their callbacks compare against it.
        sessions = ChatDatabase.listSessions(ConfigManager.currentInstance().getUserInfo().id);
        chatList.setLayoutManager(new LinearLayoutManager(this));
        chatAdapter = new ChatSearchChatAdapter();
        chatList.setAdapter(chatAdapter);
        tvChat.setVisibility(sessions.size() > 0 ? View.VISIBLE : View.GONE);
        chatAdapter.setNewData(sessions);
        // The session is looked up again by toId and sessionType instead of using the row object,
        // and the share dialog is opened for that stored session.
        chatAdapter.setOnItemClickListener((adapter, view, position) -> {
            SessionInfo sessionInfo = ChatDatabase.findSession(chatAdapter.getData().get(position).toId, chatAdapter.getData().get(position).sessionType);

            ShareGoodsDialog goodsDialog = new ShareGoodsDialog(this);
            goodsDialog.setOnDialogClickListener(new ShareGoodsChatDialogCallback(this, sessionInfo));
            goodsDialog.showGoods(sessionInfo, goods);
        });

        userList.setLayoutManager(new LinearLayoutManager(this));
        userAdapter = new ChatSearchUserAdapter();
        userList.setAdapter(userAdapter);
        // Friend rows reuse an existing single-chat session or create and save one from the
        // friend's id, avatar and nickname, so the dialog is never handed a null session.
        userAdapter.setOnItemClickListener((adapter, view, position) -> {
            SessionInfo sessionInfo = ChatDatabase.findSession(userAdapter.getData().get(position).friendUserId, SessionInfo.SINGLE);
            if (sessionInfo == null) {
                sessionInfo = new SessionInfo();
                sessionInfo.toId = userAdapter.getData().get(position).friendUserId;
                sessionInfo.header = userAdapter.getData().get(position).friendHead;
                sessionInfo.name = userAdapter.getData().get(position).friendNickName;
                sessionInfo.sessionType = SessionInfo.SINGLE;
                sessionInfo.latelyTime = System.currentTimeMillis();
                sessionInfo.userId = ConfigManager.currentInstance().getUserInfo().id;
                ChatDatabase.saveEntity(sessionInfo);
            }

            ShareGoodsDialog goodsDialog = new ShareGoodsDialog(this);
            goodsDialog.setOnDialogClickListener(new ShareGoodsChatDialogHandler(this, sessionInfo));
            goodsDialog.showGoods(sessionInfo, goods);
        });

        groupList.setLayoutManager(new LinearLayoutManager(this));
        groupAdapter = new ChatSearchGroupAdapter();
        groupList.setAdapter(groupAdapter);
        // Group rows do the same with the group's id, image and name, stored as a GROUP session.
        groupAdapter.setOnItemClickListener((adapter, view, position) -> {
            SessionInfo sessionInfo = ChatDatabase.findSession(groupAdapter.getData().get(position).id, SessionInfo.GROUP);
            if (sessionInfo == null) {
                sessionInfo = new SessionInfo();
                sessionInfo.toId = groupAdapter.getData().get(position).id;
                sessionInfo.header = groupAdapter.getData().get(position).headImg;
                sessionInfo.name = groupAdapter.getData().get(position).name;
                sessionInfo.sessionType = SessionInfo.GROUP;
                sessionInfo.userId = ConfigManager.currentInstance().getUserInfo().id;
                sessionInfo.latelyTime = System.currentTimeMillis();
                ChatDatabase.saveEntity(sessionInfo);
            }

            ShareGoodsDialog goodsDialog = new ShareGoodsDialog(this);
            goodsDialog.setOnDialogClickListener(new ShareGoodsChatDialogListener(this, sessionInfo));
            goodsDialog.showGoods(sessionInfo, goods);
        });

        getPresenter().loadFriendList();
        getPresenter().loadContactGroups();
    }

    /**
     * Both result lists are rebuilt from scratch on each call; the friend match key depends on the
     * query length, while groups use a plain substring test.
     */
    private void filterSearchResults() {
        ArrayList<ContactsEntity> friends = new ArrayList<>();
        for (int i = 0; i < contacts.size(); i++) {
            // A single settled character is matched against searchOneKey, built from name
            // initials; longer or still-composing input uses the fuller searchKey. A contact whose
            // chosen key is empty never matches.
            if (search.getText().length() == 1 && !SearchKeyUtils.isComposing(search)) {
                if (!TextUtils.isEmpty(contacts.get(i).searchOneKey)) {
                    String key = contacts.get(i).searchOneKey.toLowerCase();
                    if (SearchKeyUtils.matchesSearch(search, key)) {
                        friends.add(contacts.get(i));
                    }
                }
            } else {
                if (!TextUtils.isEmpty(contacts.get(i).searchKey)) {
                    String key = contacts.get(i).searchKey.toLowerCase();
                    if (SearchKeyUtils.matchesSearch(search, key)) {
                        friends.add(contacts.get(i));
                    }
                }
            }
        }
        tvUser.setVisibility(friends.size() > 0 ? View.VISIBLE : View.GONE);
        userAdapter.setNewData(friends);

        ArrayList<GroupEntity> gbs = new ArrayList<>();
        for (int i = 0; i < groups.size(); i++) {
            // Case-sensitive contains on the trimmed query; a query of only spaces trims to empty,
            // and contains("") is true, so every group matches.
            if (groups.get(i).name.contains(search.getText().toString().trim())) {
                gbs.add(groups.get(i));
            }
        }
        tvGroup.setVisibility(gbs.size() > 0 ? View.VISIBLE : View.GONE);
        groupAdapter.setNewData(gbs);
    }

    @OnClick({R.id.clear})
    public void onViewClicked() {
        search.setText("");
    }

    @Override
    public void onContactsLoaded(List<ContactsEntity> list) {
        // contacts points at the same list object, so the removals below also shrink contacts.
        contacts = list;
        for (int i = 0; i < list.size(); i++) {
            // searchKey grows by appending the nickname and its initials to whatever key the
            // entity already had, then goes through buildSearchKey; searchOneKey is set to the
            // nickname's initials.
            if (!TextUtils.isEmpty(list.get(i).friendNickName)) {
                StringBuilder keyBuilder = new StringBuilder().append(list.get(i).searchKey)
                        .append(list.get(i).friendNickName).append(SearchKeyUtils.pinyinInitials(list.get(i).friendNickName));
                list.get(i).searchKey = SearchKeyUtils.buildSearchKey(list.get(i).friendNickName, keyBuilder);
                list.get(i).searchOneKey = SearchKeyUtils.pinyinInitials(list.get(i).friendNickName);
            }
            // friendName extends both keys the same way, so a contact can be found by either
            // nickname or friendName.
            if (!TextUtils.isEmpty(list.get(i).friendName)) {
                StringBuilder keyBuilder = new StringBuilder().append(list.get(i).searchKey)
                        .append(list.get(i).friendName).append(SearchKeyUtils.pinyinInitials(list.get(i).friendName));
                list.get(i).searchKey = SearchKeyUtils.buildSearchKey(list.get(i).friendName, keyBuilder);
                StringBuilder oneKeyBuilder = new StringBuilder().append(list.get(i).searchOneKey);
                list.get(i).searchOneKey = SearchKeyUtils.buildSearchOneKey(list.get(i).friendName, oneKeyBuilder);
            }
            // A friend whose id equals any session's toId is removed, so only friends without a
            // session can show up in search results.
            for (int j = 0; j < sessions.size(); j++) {
                if (list.get(i).friendUserId == sessions.get(j).toId) {
                    list.remove(i);
                    // the next element moved into this slot, check it from the start
                    i--;
                    break;
                }
            }
        }
    }

    @Override
    public void onGroupsLoaded(List<GroupEntity> list) {
        groups = list;
        // Same pruning as for contacts: a group that already has a session leaves the search pool.
        for (int i = 0; i < groups.size(); i++) {
            for (int j = 0; j < sessions.size(); j++) {
                if (groups.get(i).id == sessions.get(j).toId) {
                    groups.remove(i);
                    // the next element moved into this slot, check it from the start
                    i--;
                    break;
                }
            }
        }
    }

    /**
     * Builds a GOODS message from the product's id, first image, name and price, keeping the bean
     * both in goods and as JSON in content. It posts the message on the default EventBus for
     * whichever subscriber takes MessageInfo, then finishes the activity.
     */
    public static void shareGoods(ShareGoodsActivity activity) {
        MessageInfo messageInfo = new MessageInfo();
        messageInfo.messageType = MessageInfo.MessageType.GOODS;
        MessageInfo.GoodsBean goodsBean = new MessageInfo.GoodsBean();
        GoodsDetailsEntity goods = activity.goods;
        goodsBean.goodsId = goods.id;
        goodsBean.imageUrl = goods.firstImg;
        goodsBean.title = goods.goodsName;
        goodsBean.price = goods.goodsPrice;
        messageInfo.goods = goodsBean;
        messageInfo.content = new Gson().toJson(goodsBean);
        EventBus.getDefault().post(messageInfo);
        activity.finish();
    }

    @Override
    public void onFriendAdded(AddFriendEntity info) {

    }
}
