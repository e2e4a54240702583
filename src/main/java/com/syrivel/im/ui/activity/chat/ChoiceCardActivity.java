/*
 * Lets the user pick one contact from an alphabetised, searchable list and turns the pick into a
 * card message. Contacts arrive from the presenter in showContacts, which builds each entry's
 * search keys and index letter, sorts them and keeps the full list for the search box to filter.
 * When a "Contacts" extra came in the launch Intent, the picked friend is the recipient: that
 * extra's card is saved, sent through MessageProcessor and the chat with the friend is opened.
 * Without the extra, the picked contact itself becomes the card and is posted on the default
 * EventBus. Either way the screen closes after one pick.
 */
package com.syrivel.im.ui.activity.chat;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.gjiazhe.wavesidebar.WaveSideBar;
import com.google.gson.Gson;
import com.syrivel.im.R;
import com.syrivel.im.base.BaseActivity;
import com.syrivel.im.base.MApplication;
import com.syrivel.im.entity.ContactsEntity;
import com.syrivel.im.entity.MessageInfo;
import com.syrivel.im.entity.SessionInfo;
import com.syrivel.im.entity.UserEntity;
import com.syrivel.im.message.MessageProcessor;
import com.syrivel.im.presenter.ListPresenter2;
import com.syrivel.im.presenter.BasePresenter;
import com.syrivel.im.ui.adapter.ChoiceUserAdapter;
import com.syrivel.im.util.ChatDatabase;
import com.syrivel.im.util.TimeUtils;
import com.syrivel.im.util.user.ConfigManager;
import com.syrivel.im.view.ContactsView3;

import org.greenrobot.eventbus.EventBus;

import com.syrivel.im.util.SearchKeyUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

public class ChoiceCardActivity extends BaseActivity<ListPresenter2> implements ContactsView3 {
    /**
     * Stored as a new session's sessionType, and used as the message type for any session that is
     * not a group.
     */
    public static final int SESSION_TYPE_PRIVATE = 0;
    @BindView(R.id.search)
    EditText search;
    @BindView(R.id.group_list)
    RecyclerView groupList;
    @BindView(R.id.wavesidebar)
    WaveSideBar wavesidebar;
    private ChoiceUserAdapter adapter;
    /**
     * Labels for the side bar; a row is reachable from it only when its pinyin equals one of
     * these, with "#" given to contacts that have neither a remark nor a nickname.
     */
    private static final String[] INDEX_LETTERS = new String[]{
            "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};
    /**
     * Full sorted list from the last showContacts call; the search box builds its subsets from
     * this and shows it again when cleared, while the adapter may hold a filtered subset.
     */
    private List<ContactsEntity> contacts = new ArrayList<>();
    /**
     * Contact passed in under "Contacts"; when non-null it decides the card content, and the
     * tapped row only chooses the recipient.
     */
    private ContactsEntity contactExtra;

    @Override
    public int getResId() {
        return R.layout.activity_choice_multi_user;
    }

    @Override
    public void loadData() {
        super.loadData();
        contactExtra = (ContactsEntity) getIntent().getSerializableExtra("Contacts");
        groupList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ChoiceUserAdapter();
        groupList.setAdapter(adapter);
        adapter.setEditMode(false);
        wavesidebar.setIndexItems(INDEX_LETTERS);
        // Jumps to the first row in the adapter's current, possibly filtered, data whose index
        // letter equals the tapped one and puts it at the top; if no row has that letter the list
        // does not move. Every row gets a non-null pinyin in showContacts, so the equals call has
        // a value to work on.
        wavesidebar.setOnSelectIndexItemListener(index -> {
            for (int i = 0; i < adapter.getData().size(); i++) {
                if (adapter.getData().get(i).pinyin.equals(index)) {
                    ((LinearLayoutManager) Objects.requireNonNull(groupList.getLayoutManager())).scrollToPositionWithOffset(i, 0);
                    break;
                }
            }
        });

        // The adapter is created above, before the load request, because showContacts writes
        // straight into it.
        getPresenter().loadList();
        // position indexes the adapter's current list, so during a search it refers to the
        // filtered rows, not to contacts.
        adapter.setOnCheckedChangeListener((position, isCheck) -> {
            MessageInfo message = new MessageInfo();
            message.messageType = MessageInfo.MessageType.CARD;
            MessageInfo.CardBean bean = new MessageInfo.CardBean();
            if (contactExtra == null) {
                bean.header = adapter.getData().get(position).friendHead;
                bean.nickname = adapter.getData().get(position).friendNickName;
                bean.userId = adapter.getData().get(position).friendUserId;
            } else {
                bean.header = contactExtra.friendHead;
                bean.nickname = contactExtra.friendNickName;
                bean.userId = contactExtra.friendUserId;
            }
            message.card = bean;
            // The card is also stored as JSON in content, so the message carries it both as an
            // object and as text.
            message.content = new Gson().toJson(bean);
            if (contactExtra != null) {
                // Send the passed contact's card to the selected friend and open that chat
                MApplication.finishActivity(ChatActivity.class);
                // Reuses the existing single session with the tapped friend; only when none exists
                // is one created and saved with the friend's id, avatar and name and the current
                // user as owner.
                SessionInfo session = ChatDatabase.findSession(adapter.getData().get(position).friendUserId, SessionInfo.SINGLE);
                if (session == null) {
                    session = new SessionInfo();
                    session.toId = adapter.getData().get(position).friendUserId;
                    session.header = adapter.getData().get(position).friendHead;
                    session.name = adapter.getData().get(position).friendNickName;
                    session.sessionType = SESSION_TYPE_PRIVATE;
                    session.latelyTime = System.currentTimeMillis();
                    session.latelyMessage = new Gson().toJson(session);
                    session.userId = ConfigManager.currentInstance().getUserInfo().id;
                    ChatDatabase.saveEntity(session);
                }
                UserEntity entity = ConfigManager.currentInstance().getUserInfo();
                message.sessionId = session.id;
                message.header = entity.headImg;
                // A random UUID with its hyphens stripped, 32 hex characters, identifies the
                // message.
                message.uuid = UUID.randomUUID().toString().replaceAll("-", "");
                message.nickname = entity.nickName;
                message.sendState = MessageInfo.SendType.SENDING;
                // time holds a "yyyy-MM-dd HH:mm:ss" string, while sendTime keeps the raw
                // milliseconds.
                message.time = TimeUtils.formatTime(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
                message.sendTime = System.currentTimeMillis();
                // Long.parseLong throws NumberFormatException if the current user's id is not a
                // plain number.
                message.fromId = Long.parseLong(entity.id);
                message.toId = session.toId;
                message.userId = entity.id;
                // The message type is 1 only for a group session; otherwise it is
                // SESSION_TYPE_PRIVATE.
                message.type = session.sessionType == SessionInfo.GROUP ? 1 : SESSION_TYPE_PRIVATE;
                // The message is stored first, then the session is saved again with this message
                // as its latest entry and a fresh time, and only after that is the message handed
                // to MessageProcessor.
                ChatDatabase.saveEntity(message);
                session.latelyMessage = new Gson().toJson(message);
                session.latelyTime = System.currentTimeMillis();
                ChatDatabase.saveEntity(session);
                MessageProcessor.getInstance().sendMessage(message);
                Intent intent = new Intent(this, ChatActivity.class);
                intent.putExtra("sessionInfo", session);
                startActivity(intent);
            } else {
                // Hand the selected contact's card back to the open chat
                EventBus.getDefault().post(message);
            }
            // Runs on both paths, so a single tap always closes the picker.
            finish();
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
                // Empty text shows the full list again; otherwise a new list is built from
                // contacts, not from the rows currently shown.
                if (s.length() > 0) {
                    List<ContactsEntity> hasList = new ArrayList<>();
                    for (int i = 0; i < contacts.size(); i++) {
                        // A single character for which containsChinese is false is matched against
                        // searchOneKey, and any longer input against searchKey; rows whose chosen
                        // key is empty are never matched. The match reads the EditText itself
                        // rather than s.
                        if (s.length() == 1 && !SearchKeyUtils.containsChinese(search)) {
                            if (!TextUtils.isEmpty(contacts.get(i).searchOneKey)){
                                String text = contacts.get(i).searchOneKey.toLowerCase();
                                if (SearchKeyUtils.matchesSearch(search, text)) {
                                    hasList.add(contacts.get(i));
                                }
                            }
                        } else if (!TextUtils.isEmpty(contacts.get(i).searchKey)){
                            String text = contacts.get(i).searchKey.toLowerCase();
                            if (SearchKeyUtils.matchesSearch(search, text)) {
                                hasList.add(contacts.get(i));
                            }
                        }

                    }
                    adapter.setNewData(hasList);
                } else {
                    adapter.setNewData(contacts);
                }
            }
        });
    }

    @Override
    public BasePresenter initPresenter() {
        return new ListPresenter2(this);
    }

    @Override
    public void showContacts(List<ContactsEntity> contactsEntities) {
        // For each name, the StringBuilder handed to buildSearchKey starts with the key built so
        // far, then the name, then its pinyinInitials; the nickname is processed before the remark
        // name.
        for (ContactsEntity bean : contactsEntities) {
            if (!TextUtils.isEmpty(bean.friendNickName)) {
                bean.searchKey = SearchKeyUtils.buildSearchKey(bean.friendNickName, new StringBuilder().append(bean.searchKey).append(bean.friendNickName).append(SearchKeyUtils.pinyinInitials(bean.friendNickName)));
                bean.searchOneKey = SearchKeyUtils.buildSearchOneKey(bean.friendNickName, new StringBuilder().append(bean.searchOneKey));
            }
            if (!TextUtils.isEmpty(bean.friendName)) {
                bean.searchKey = SearchKeyUtils.buildSearchKey(bean.friendName, new StringBuilder().append(bean.searchKey).append(bean.friendName).append(SearchKeyUtils.pinyinInitials(bean.friendName)));
                bean.searchOneKey = SearchKeyUtils.buildSearchOneKey(bean.friendName, new StringBuilder().append(bean.searchOneKey));
            }
            // The index letter prefers the remark name, then the nickname, and falls back to "#"
            // when both are empty, so every row gets one.
            if (!TextUtils.isEmpty(bean.friendName)) {
                bean.pinyin = SearchKeyUtils.indexLetter(bean.friendName);
            } else if (!TextUtils.isEmpty(bean.friendNickName)) {
                bean.pinyin = SearchKeyUtils.indexLetter(bean.friendNickName);
            } else {
                bean.pinyin = "#";
            }
        }
        // Sorted in place with PinyinContactComparator before it is kept and shown.
        Collections.sort(contactsEntities, PinyinContactComparator.INSTANCE);
        // contacts now refers to the presenter's list itself, which the search box later filters
        // or shows again.
        contacts = contactsEntities;
        adapter.setNewData(contactsEntities);
    }
}
