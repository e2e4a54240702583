/*
 * Shows the contact list with three fixed rows on top (new friends, group chat, online customer
 * service), a letter side bar and a search box. The presenter delivers contacts to showContacts,
 * which gives each contact search keys and an index letter, hands a JSON list of user marks to
 * ConfigManager, sorts the list, prepends the fixed rows, keeps it in contacts and passes it to
 * the adapter. Typing in the search box rebuilds a filtered list from contacts with the same fixed
 * rows, and clearing it restores the full list. Row clicks at positions 0 to 2 open the fixed
 * screens and any later row opens that contact's details.
 */
package com.syrivel.im.ui.fragment;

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

import com.syrivel.im.util.TextHelper;
import com.syrivel.im.util.SearchKeyUtils;
import com.belletor.im.R;
import com.gjiazhe.wavesidebar.WaveSideBar;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.syrivel.im.base.BaseFragment;
import com.syrivel.im.entity.ContactsEntity;
import com.syrivel.im.entity.SessionInfo;
import com.syrivel.im.entity.UserMark;
import com.syrivel.im.presenter.ContactPresenter;
import com.syrivel.im.presenter.base.Attachable;
import com.syrivel.im.ui.activity.chat.AddFriendActivity;
import com.syrivel.im.ui.activity.chat.ChatActivity;
import com.syrivel.im.ui.activity.chat.DetailedInfoActivity;
import com.syrivel.im.ui.activity.chat.GroupChatActivity;
import com.syrivel.im.ui.activity.chat.NewFriendActivity;
import com.syrivel.im.ui.adapter.ContactsListAdapter;
import com.syrivel.im.util.ChatDatabase;
import com.syrivel.im.util.user.ConfigManager;
import com.syrivel.im.view.ContactsView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class ContactsFragment extends BaseFragment<ContactPresenter> implements ContactsView {

    @BindView(R.id.contactsList)
    RecyclerView contactsList;
    @BindView(R.id.wavesidebar)
    WaveSideBar wavesidebar;
    @BindView(R.id.search)
    EditText search;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    /**
     * Full list as last given to the adapter by showContacts, fixed rows included; filterContacts
     * reads from it and an emptied search box puts it back on screen.
     */
    private List<ContactsEntity> contacts = new ArrayList<>();
    public static final int DEFAULT_TYPE = 0;


    private ContactsListAdapter adapter;

    @Override
    public void showContacts(List<ContactsEntity> contactsList, String num) {
        // The refresh view is null once the bindings are cleared, so a late presenter callback
        // only skips stopping the refresh animation.
        if (refresh != null) refresh.finishRefresh();
        List<UserMark> userMarkList = new ArrayList<>();
        for (ContactsEntity contactsEntity : contactsList) {
            // searchKey grows from its current value plus the nickname and its pinyin initials,
            // and searchOneKey is reset to those initials alone; both are lowercased later when
            // matching.
            if (!TextUtils.isEmpty(contactsEntity.friendNickName)) {
                StringBuilder searchKeyBuilder = new StringBuilder().append(contactsEntity.searchKey)
                        .append(contactsEntity.friendNickName).append(SearchKeyUtils.pinyinInitials(contactsEntity.friendNickName));
                contactsEntity.searchKey = SearchKeyUtils.buildSearchKey(contactsEntity.friendNickName, searchKeyBuilder);
                contactsEntity.searchOneKey = SearchKeyUtils.pinyinInitials(contactsEntity.friendNickName);
            }

            // The friend name extends the searchKey built above, and searchOneKey is built on top
            // of whatever the nickname step left in it, so a contact with both names is found by
            // either.
            if (!TextUtils.isEmpty(contactsEntity.friendName)) {
                StringBuilder searchKeyBuilder = new StringBuilder().append(contactsEntity.searchKey)
                        .append(contactsEntity.friendName).append(SearchKeyUtils.pinyinInitials(contactsEntity.friendName));
                contactsEntity.searchKey = SearchKeyUtils.buildSearchKey(contactsEntity.friendName, searchKeyBuilder);


                StringBuilder searchOneKeyBuilder = new StringBuilder().append(contactsEntity.searchOneKey);
                contactsEntity.searchOneKey = SearchKeyUtils.buildSearchOneKey(contactsEntity.friendName, searchOneKeyBuilder);
            }

            // The side-bar letter comes from friendName first, else from the nickname; a contact
            // with neither gets "#", the last INDEX_ITEMS entry, so the side bar can still jump to
            // it.
            if (!TextUtils.isEmpty(contactsEntity.friendName)) {
                contactsEntity.pinyin = SearchKeyUtils.indexLetter(contactsEntity.friendName);
            } else if (!TextUtils.isEmpty(contactsEntity.friendNickName)) {
                contactsEntity.pinyin = SearchKeyUtils.indexLetter(contactsEntity.friendNickName);
            } else {
                contactsEntity.pinyin = "#";
            }
            // One mark per contact pairs the user id with friendName as the mark, the nickname and
            // the head image.
            UserMark mark = new UserMark();
            mark.userId = contactsEntity.friendUserId;
            mark.mark = contactsEntity.friendName;
            mark.nickName = contactsEntity.friendNickName;
            mark.header = contactsEntity.friendHead;
            userMarkList.add(mark);
        }
        // Serialized before the fixed rows are inserted, so the JSON holds only real contacts.
        ConfigManager.currentInstance().setUserMarks(new Gson().toJson(userMarkList));
        // Sorting happens before the fixed rows are added, so they stay on top whatever order the
        // comparator gives.
        Collections.sort(contactsList, PinyinComparator.INSTANCE);

        // Each fixed row is inserted at index 0, so the last one inserted ends up first: newFriend
        // at 0, groupChat at 1, customerService at 2, the positions the click handler in initData
        // relies on. Their empty pinyin never equals a side-bar letter, so the side bar never
        // scrolls to them.
        ContactsEntity customerService = new ContactsEntity();
        customerService.friendNickName = "在线客服";
        customerService.pinyin = "";
        contactsList.add(0, customerService);

        ContactsEntity groupChat = new ContactsEntity();
        groupChat.friendNickName = "群聊";
        groupChat.pinyin = "";
        contactsList.add(0, groupChat);

        ContactsEntity newFriend = new ContactsEntity();
        newFriend.friendNickName = "新朋友";
        newFriend.pinyin = "";
        // Only the new-friend row carries the num value passed in by the presenter.
        newFriend.num = num;
        contactsList.add(0, newFriend);


        this.contacts = contactsList;
        // The presenter can answer before initData has created the adapter; the list is still kept
        // in contacts in that case.
        if (adapter != null)
            adapter.setNewData(contactsList);
    }


    /**
     * Side-bar entries, 26 letters plus "#", compared against each row's pinyin when a letter is
     * tapped.
     */
    private static final String[] INDEX_ITEMS = new String[]{
            "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S",
            "T", "U", "V", "W", "X", "Y", "Z", "#"};

    @Override
    public Attachable initPresenter() {
        return new ContactPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_contacts;
    }


    @Override
    public void initData() {
        contactsList.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new ContactsListAdapter();
        contactsList.setAdapter(adapter);
        // Positions 0 to 2 are always the fixed rows, because showContacts and filterContacts both
        // put them first; any later position reads friendUserId from the adapter's current data,
        // so a filtered list opens the right contact.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (position == 0) {
                Intent intent = new Intent(getActivity(), NewFriendActivity.class);
                startActivity(intent);
            } else if (position == 1) {
                Intent intent = new Intent(getActivity(), GroupChatActivity.class);
                startActivity(intent);
            } else if (position == 2) {
                // The customer-service chat is a single session with toId -1; when none exists,
                // one is created for the current user, saved and then opened.
                SessionInfo info = ChatDatabase.findSession(-1L, SessionInfo.SINGLE);
                if (info == null) {
                    info = new SessionInfo();
                    info.toId = -1L;
                    info.header = "";
                    info.name = "在线客服";
                    info.sessionType = SessionInfo.SINGLE;
                    info.latelyTime = System.currentTimeMillis();
                    info.userId = ConfigManager.currentInstance().getUserInfo().id;
                    ChatDatabase.saveEntity(info);
                }
                Intent intent = new Intent(getActivity(), ChatActivity.class);
                intent.putExtra("sessionInfo", info);
                startActivity(intent);
            } else {
                Intent intent = new Intent(getActivity(), DetailedInfoActivity.class);
                intent.putExtra("firendId", this.adapter.getData().get(position).friendUserId);
                startActivity(intent);
            }
        });


        wavesidebar.setIndexItems(INDEX_ITEMS);
        // Scans the shown rows for the first whose pinyin equals the tapped letter and scrolls it
        // to the top; with no match the list does not move.
        wavesidebar.setOnSelectIndexItemListener(index -> {
            for (int i = 0; i < adapter.getData().size(); i++) {
                if (adapter.getData().get(i).pinyin.equals(index)) {
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) Objects.requireNonNull(contactsList.getLayoutManager());
                    linearLayoutManager.scrollToPositionWithOffset(i, 0);
                    return;
                }
            }
        });
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any text filters from the full list again on each change; an empty box shows the
                // full contacts list without a reload.
                if (s.length() > 0) {
                    filterContacts();
                } else {
                    adapter.setNewData(contacts);
                }
            }
        });
        // Only pull-to-refresh is enabled; the list is not paged.
        refresh.setEnableLoadMore(false);
        refresh.setOnRefreshListener(new ContactsRefreshListener(this));
        // The inflated layout gets the no-friends image and tip text and is set as the adapter's
        // empty view.
        View empty = getLayoutInflater().inflate(R.layout.view_empty_layout, null);
        ((ImageView) TextHelper.setSizeAndFind(-1, -1, empty, R.id.img)).setBackgroundResource(R.mipmap.default_no_friends);
        TextView tips = empty.findViewById(R.id.tips);
        tips.setText("暂无好友");
        adapter.setEmptyView(empty);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Contacts are reloaded only while the search box is empty, since showContacts would
        // replace a filtered list on screen with the full one.
        if (TextHelper.isEmpty(search))
            getPresenter().loadContacts();
    }

    /**
     * Builds a new list from contacts on every text change and adds the three fixed rows in the
     * same order as showContacts, so click positions 0 to 2 still hold; here the new-friend row
     * gets num "0" instead of the presenter's value. For example typing "z" tests the initials in
     * searchOneKey, while "zh" tests the fuller searchKey.
     */
    private void filterContacts() {
        List<ContactsEntity> filterData = new ArrayList<>();
        for (int i = 0; i < contacts.size(); i++) {
            // A single character that is no Chinese character is matched against searchOneKey.
            // Anything else is matched against searchKey. Both keys are lowercased before matching.
            if (search.getText().length() == 1 && !SearchKeyUtils.containsChinese(search)) {
                if (!TextUtils.isEmpty(contacts.get(i).searchOneKey)) {
                    String contacto = contacts.get(i).searchOneKey.toLowerCase();
                    if (SearchKeyUtils.matchesSearch(search, contacto))
                        filterData.add(contacts.get(i));
                }
            } else {
                if (!TextUtils.isEmpty(contacts.get(i).searchKey)) {
                    String contacto = contacts.get(i).searchKey.toLowerCase();
                    if (SearchKeyUtils.matchesSearch(search, contacto))
                        filterData.add(contacts.get(i));
                }
            }
        }
        ContactsEntity customerService = new ContactsEntity();
        customerService.friendNickName = "在线客服";
        customerService.pinyin = "";
        filterData.add(0, customerService);
        ContactsEntity groupChat = new ContactsEntity();
        groupChat.friendNickName = "群聊";
        groupChat.pinyin = "";
        filterData.add(0, groupChat);
        ContactsEntity newFriend = new ContactsEntity();
        newFriend.friendNickName = "新朋友";
        newFriend.pinyin = "";
        newFriend.num = "0";
        filterData.add(0, newFriend);
        adapter.setNewData(filterData);
    }

    @OnClick({R.id.add})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.add) {
            startActivity(new Intent(getActivity(), AddFriendActivity.class));
        }
    }
}
