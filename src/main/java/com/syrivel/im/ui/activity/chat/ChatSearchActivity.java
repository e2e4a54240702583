/*
 * Drives a search screen over contacts and groups. The presenter loads friends and groups after
 * the widgets are set up, setContacts precomputes each contact's match keys, and every edit to the
 * search field reruns applyFilter to fill two result lists and their headers. Group match keys are
 * instead rebuilt from the name on each filter pass. Tapping a result opens or creates the
 * matching chat session before starting ChatActivity, while the find row sends the typed text to
 * the presenter, whose answer comes back through onAddFriendResult.
 */
package com.syrivel.im.ui.activity.chat;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syrivel.im.R;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syrivel.im.base.BaseActivity;
import com.syrivel.im.entity.AddFriendEntity;
import com.syrivel.im.entity.ContactsEntity;
import com.syrivel.im.entity.GroupEntity;
import com.syrivel.im.entity.SessionInfo;
import com.syrivel.im.presenter.FriendSearchPresenter;
import com.syrivel.im.presenter.Attachable;
import com.syrivel.im.util.ChatDatabase;
import com.syrivel.im.util.ConfigManager;
import com.syrivel.im.ui.adapter.ChatSearchGroupAdapter;
import com.syrivel.im.ui.adapter.ChatSearchUserAdapter;
import com.syrivel.im.view.ChatSearchView;

import java.util.ArrayList;
import java.util.List;

import com.syrivel.im.util.SearchKeyUtils;

public class ChatSearchActivity extends BaseActivity<FriendSearchPresenter> implements ChatSearchView {
    @BindView
    ImageView clear;
    @BindView
    RecyclerView groupList;
    @BindView
    LinearLayout layFind;
    @BindView
    EditText search;
    @BindView
    TextView tvFind;
    @BindView
    TextView tvGroup;
    @BindView
    TextView tvUser;
    @BindView
    RecyclerView userList;
    private ChatSearchGroupAdapter groupAdapter;
    private ChatSearchUserAdapter userAdapter;
    /**
     * Contacts and groups as last delivered by the presenter; they stay empty until then, so
     * filtering before loading yields no matches.
     */
    private List<ContactsEntity> contactEntities = new ArrayList<>();
    private List<GroupEntity> groupEntities = new ArrayList<>();

    /**
     * Rebuilds both result lists from the current query. A query of exactly one character is
     * matched against the single-character keys (searchOneKey, pinyinAbbr) unless
     * SearchKeyUtils.containsChinese says otherwise. Any other length uses the full key. Entries whose key
     * for the chosen path is empty are skipped.
     */
    private void applyFilter() {
        ArrayList<ContactsEntity> matchedContacts = new ArrayList<>();
        for (int i = 0; i < this.contactEntities.size(); i++) {
            // The path depends only on the query but is re-evaluated for each entry. Example: a
            // two-character query always uses searchKey; a one-character query for which
            // containsChinese is false uses searchOneKey.
            if (this.search.getText().length() != 1 || SearchKeyUtils.containsChinese(this.search)) {
                if (!TextUtils.isEmpty(this.contactEntities.get(i).searchKey)) {
                    StringBuilder sb = new StringBuilder();
                    sb.append(this.contactEntities.get(i).searchKey);
                    sb.append("");
                    // The stored key is lowercased before matching, and the query is handed over
                    // as the EditText itself.
                    if (SearchKeyUtils.matchesSearch(this.search, sb.toString().toLowerCase())) {
                        matchedContacts.add(this.contactEntities.get(i));
                    }
                }
            } else if (!TextUtils.isEmpty(this.contactEntities.get(i).searchOneKey)) {
                StringBuilder sb2 = new StringBuilder();
                sb2.append(this.contactEntities.get(i).searchOneKey);
                sb2.append("");
                if (SearchKeyUtils.matchesSearch(this.search, sb2.toString().toLowerCase())) {
                    matchedContacts.add(this.contactEntities.get(i));
                }
            }
        }
        // The header shows only when something matched.
        this.tvUser.setVisibility(matchedContacts.size() > 0 ? View.VISIBLE : View.GONE);
        // setNewData gets a fresh list on each pass, so the previous results are replaced rather
        // than merged.
        this.userAdapter.setNewData(matchedContacts);
        ArrayList<GroupEntity> matchedGroups = new ArrayList<>();
        // Groups have no cached keys: the name plus its pinyinInitials goes through buildSearchKey
        // on every pass, and pinyinInitials is computed again for the one-character path.
        for (int i2 = 0; i2 < this.groupEntities.size(); i2++) {
            StringBuilder sb3 = new StringBuilder();
            sb3.append(this.groupEntities.get(i2).name);
            sb3.append("");
            sb3.append(SearchKeyUtils.pinyinInitials(this.groupEntities.get(i2).name));
            String fullKey = SearchKeyUtils.buildSearchKey(this.groupEntities.get(i2).name, sb3);
            String pinyinAbbr = SearchKeyUtils.pinyinInitials(this.groupEntities.get(i2).name);
            if (this.search.getText().length() != 1 || SearchKeyUtils.containsChinese(this.search)) {
                if (!TextUtils.isEmpty(fullKey)) {
                    StringBuilder sb5 = new StringBuilder();
                    sb5.append(fullKey);
                    sb5.append("");
                    if (SearchKeyUtils.matchesSearch(this.search, sb5.toString().toLowerCase())) {
                        matchedGroups.add(this.groupEntities.get(i2));
                    }
                }
            } else if (!TextUtils.isEmpty(pinyinAbbr)) {
                StringBuilder sb6 = new StringBuilder();
                sb6.append(pinyinAbbr.toLowerCase());
                sb6.append("");
                // Lowercasing is applied to the abbreviation before appending, giving the same
                // lowercase form the contact path uses.
                if (SearchKeyUtils.matchesSearch(this.search, sb6.toString())) {
                    matchedGroups.add(this.groupEntities.get(i2));
                }
            }
        }
        this.tvGroup.setVisibility(matchedGroups.size() > 0 ? View.VISIBLE : View.GONE);
        this.groupAdapter.setNewData(matchedGroups);
    }

    @Override
    public void setContacts(List<ContactsEntity> list) {
        for (ContactsEntity contactsEntity : list) {
            if (!TextUtils.isEmpty(contactsEntity.friendNickName)) {
                StringBuilder sb = new StringBuilder();
                sb.append(contactsEntity.searchKey);
                sb.append(contactsEntity.friendNickName);
                sb.append(SearchKeyUtils.pinyinInitials(contactsEntity.friendNickName));
                contactsEntity.searchKey = SearchKeyUtils.buildSearchKey(contactsEntity.friendNickName, sb);
                StringBuilder sb2 = new StringBuilder();
                sb2.append(contactsEntity.searchOneKey);
                sb2.append("");
                contactsEntity.searchOneKey = SearchKeyUtils.buildSearchOneKey(contactsEntity.friendNickName, sb2);
            }
            if (!TextUtils.isEmpty(contactsEntity.friendName)) {
                StringBuilder sb3 = new StringBuilder();
                sb3.append(contactsEntity.searchKey);
                sb3.append(contactsEntity.friendName);
                sb3.append(SearchKeyUtils.pinyinInitials(contactsEntity.friendName));
                contactsEntity.searchKey = SearchKeyUtils.buildSearchKey(contactsEntity.friendName, sb3);
                StringBuilder sb4 = new StringBuilder();
                sb4.append(contactsEntity.searchOneKey);
                sb4.append("");
                contactsEntity.searchOneKey = SearchKeyUtils.buildSearchOneKey(contactsEntity.friendName, sb4);
            }
        }
        this.contactEntities = list;
    }

    @Override
    public void onAddFriendResult(AddFriendEntity addFriendEntity) {
        if (addFriendEntity == null) {
            toast("没有找到相关结果");
        } else if (!TextUtils.isEmpty(addFriendEntity.friendId)) {
            Intent intent = new Intent(this, DetailedInfoActivity.class);
            // Long.parseLong throws if id is null or not numeric. The receiving screen must read
            // the key "firendId" exactly as written here.
            intent.putExtra("firendId", Long.parseLong(addFriendEntity.id));
            startActivity(intent);
        } else {
            // When friendId is empty, the whole entity and its friendAddType go to
            // SearchDetailsActivity.
            Intent intent = new Intent(this, SearchDetailsActivity.class);
            intent.putExtra("addType", addFriendEntity.friendAddType);
            intent.putExtra("userInfo", addFriendEntity);
            startActivity(intent);
        }
    }

    @Override
    public Attachable initPresenter() {
        return new FriendSearchPresenter(this);
    }

    @Override
    public void initWidget() {
        super.initWidget();
        // ChatSearchFocusRunnable is posted to run 500 ms later through the search field's message
        // queue.
        this.search.postDelayed(new ChatSearchFocusRunnable(this), 500);
        // The watcher is registered before the adapters below are created, so it relies on no text
        // change arriving until initWidget has returned.
        this.search.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                // Non-empty text filters and mirrors the query into tvFind for the find row. Empty
                // text hides both headers, empties both lists and hides the find row, leaving the
                // cached contacts and groups untouched.
                ChatSearchActivity.this.clear.setVisibility(editable.length() > 0 ? View.VISIBLE : View.GONE);
                if (editable.length() > 0) {
                    ChatSearchActivity.this.applyFilter();
                    ChatSearchActivity.this.layFind.setVisibility(View.VISIBLE);
                    ChatSearchActivity.this.tvFind.setText(ChatSearchActivity.this.search.getText().toString());
                    return;
                }
                ChatSearchActivity.this.tvUser.setVisibility(View.GONE);
                ChatSearchActivity.this.tvGroup.setVisibility(View.GONE);
                ChatSearchActivity.this.userAdapter.setNewData(new ArrayList<>());
                ChatSearchActivity.this.groupAdapter.setNewData(new ArrayList<>());
                ChatSearchActivity.this.layFind.setVisibility(View.GONE);
                ChatSearchActivity.this.tvFind.setText("");
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {

            }
        });
        this.userList.setLayoutManager(new LinearLayoutManager(this));
        this.userAdapter = new ChatSearchUserAdapter();
        this.userList.setAdapter(this.userAdapter);
        this.userAdapter.setOnItemClickListener((adapter, view, i) -> {
            int type = SessionInfo.SINGLE;
            // Position i indexes the adapter's current, filtered data. An existing single-chat
            // session for this friend is reused; otherwise one is built from the contact, stamped
            // with the current time and the logged-in user's id, and saved before opening.
            SessionInfo session = ChatDatabase.findSession(ChatSearchActivity.this.userAdapter.getData().get(i).friendUserId, type);
            if (session == null) {
                session = new SessionInfo();
                session.toId = ChatSearchActivity.this.userAdapter.getData().get(i).friendUserId;
                session.header = ChatSearchActivity.this.userAdapter.getData().get(i).friendHead;
                session.name = ChatSearchActivity.this.userAdapter.getData().get(i).friendNickName;
                session.sessionType = type;
                session.latelyTime = System.currentTimeMillis();
                session.userId = ConfigManager.currentInstance().getUserInfo().id;
                ChatDatabase.saveEntity(session);
            }
            Intent intent = new Intent(ChatSearchActivity.this, ChatActivity.class);
            intent.putExtra("sessionInfo", session);
            ChatSearchActivity.this.startActivity(intent);
            // The user path finishes this screen, while the group path below leaves it on the back
            // stack.
            ChatSearchActivity.this.finish();
        });
        this.groupList.setLayoutManager(new LinearLayoutManager(this));
        this.groupAdapter = new ChatSearchGroupAdapter();
        this.groupList.setAdapter(this.groupAdapter);
        this.groupAdapter.setOnItemClickListener((adapter, view, i) -> {
            int type = SessionInfo.GROUP;
            // Same lookup-or-create flow, keyed by group id with SessionInfo.GROUP.
            SessionInfo session = ChatDatabase.findSession(ChatSearchActivity.this.groupAdapter.getData().get(i).id, type);
            if (session == null) {
                session = new SessionInfo();
                session.toId = ChatSearchActivity.this.groupAdapter.getData().get(i).id;
                session.header = ChatSearchActivity.this.groupAdapter.getData().get(i).headImg;
                session.name = ChatSearchActivity.this.groupAdapter.getData().get(i).name;
                session.sessionType = type;
                session.userId = ConfigManager.currentInstance().getUserInfo().id;
                session.latelyTime = System.currentTimeMillis();
                ChatDatabase.saveEntity(session);
            }
            Intent intent = new Intent(ChatSearchActivity.this, ChatActivity.class);
            intent.putExtra("sessionInfo", session);
            ChatSearchActivity.this.startActivity(intent);
        });
        // Loading starts last, after both adapters exist; results arrive through setContacts and
        // setGroups.
        getPresenter().loadFriendList();
        getPresenter().loadContactGroups();
    }

    @Override
    public void setGroups(List<GroupEntity> list) {
        // Stored as given, because group keys are derived later in applyFilter.
        this.groupEntities = list;
    }

    @OnClick
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                return;
            // clear button
            case R.id.clear:
                this.search.setText("");
                return;
            // "find user" row
            case R.id.layFind:
                // tvFind holds the text the watcher copied from the search field, so this searches
                // the current query.
                getPresenter().searchFriend(this.tvFind.getText().toString());
                return;
            // search button
            case R.id.tv_search:
                // Whitespace-only input is ignored here, though typing it still triggers the
                // watcher's filter.
                if (!TextUtils.isEmpty(this.search.getText().toString().trim())) {
                    applyFilter();
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public int getResId() {
        // The layout must contain every id bound in ChatSearchActivity_ViewBinding, or binding
        // throws.
        return R.layout.activity_chat_search;
    }
}
