/*
 * Lets the user pick friends to invite into a group. initWidget reads groupId, sets up the
 * checkable list, the letter sidebar and the search box, and asks GroupMemberPresenter for the
 * contacts. showContacts builds search keys and an index letter for each contact, sorts them and
 * keeps them as the full list. Checking rows collects friend ids in selectedUserIds, and the sure
 * button sends them with groupId to the presenter. onInviteSent reports success and returns
 * RESULT_OK.
 */
package com.syrivel.im.ui.activity.chat;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belletor.im.R;
import com.gjiazhe.wavesidebar.WaveSideBar;
import com.syrivel.im.base.BaseActivity;
import com.syrivel.im.entity.ContactsEntity;
import com.syrivel.im.presenter.GroupMemberPresenter;
import com.syrivel.im.presenter.base.Attachable;
import com.syrivel.im.ui.adapter.ChoiceUserAdapter;
import com.syrivel.im.view.GroupMemberView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import com.syrivel.im.util.SearchKeyUtils;

public class InvitedMembersActivity extends BaseActivity<GroupMemberPresenter> implements GroupMemberView {
    /**
     * Sidebar letters run from A to Z, then "#" for contacts without a letter; a tapped letter is
     * compared with each contact's pinyin.
     */
    private static final String[] SIDEBAR_INDEXES = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};
    public static final int DEFAULT_ID = 0;
    @BindView(R.id.sure)
    TextView sure;
    @BindView(R.id.search)
    EditText search;
    @BindView(R.id.group_list)
    RecyclerView groupList;
    @BindView(R.id.wavesidebar)
    WaveSideBar wavesidebar;
    private long groupId;
    private ChoiceUserAdapter adapter;
    /**
     * Full, sorted contact list from the last showContacts; search filters copy from it, and an
     * empty query restores it.
     */
    private List<ContactsEntity> contacts = new ArrayList<>();
    /**
     * Friend ids as Strings. Checking appends one, unchecking removes the first equal entry, and
     * the list size drives the sure button label.
     */
    private List<String> selectedUserIds = new ArrayList<>();

    @Override
    public int getResId() {
        return R.layout.activity_invited_members;
    }

    @Override
    public void showContacts(List<ContactsEntity> contactsList) {
        for (ContactsEntity contact : contactsList) {
            if (!TextUtils.isEmpty(contact.friendNickName)) {
                // The nickname and its pinyin initials are appended to whatever key the contact
                // already had, then passed to buildSearchKey. searchOneKey is rebuilt from its old
                // value in the same way.
                StringBuilder keyBuilder = new StringBuilder().append(contact.searchKey).append(contact.friendNickName)
                        .append(SearchKeyUtils.pinyinInitials(contact.friendNickName));
                contact.searchKey = SearchKeyUtils.buildSearchKey(contact.friendNickName, keyBuilder);
                contact.searchOneKey = SearchKeyUtils.buildSearchOneKey(contact.friendNickName,
                        new StringBuilder().append(contact.searchOneKey));
            }
            // The friendName step runs after the nickname step, so for a contact with both, the
            // keys start from the nickname result.
            if (!TextUtils.isEmpty(contact.friendName)) {
                StringBuilder keyBuilder = new StringBuilder().append(contact.searchKey).append(contact.friendName)
                        .append(SearchKeyUtils.pinyinInitials(contact.friendName));
                contact.searchKey = SearchKeyUtils.buildSearchKey(contact.friendName, keyBuilder);
                contact.searchOneKey = SearchKeyUtils.buildSearchOneKey(contact.friendName,
                        new StringBuilder().append(contact.searchOneKey));
            }
            // The index letter comes from friendName when present, else from the nickname, else
            // "#". pinyin is therefore never null after this loop, which the sidebar listener
            // relies on.
            if (!TextUtils.isEmpty(contact.friendName)) {
                contact.pinyin = SearchKeyUtils.indexLetter(contact.friendName);
            } else {
                if (!TextUtils.isEmpty(contact.friendNickName)) {
                    contact.pinyin = SearchKeyUtils.indexLetter(contact.friendNickName);
                } else {
                    contact.pinyin = "#";
                }
            }
        }
        // Sorted in place before being kept, so contacts and the adapter share one ordered list.
        Collections.sort(contactsList, InvitedMembersPinyinComparator.INSTANCE);
        contacts = contactsList;
        adapter.setNewData(contactsList);
    }

    @Override
    public Attachable initPresenter() {
        return new GroupMemberPresenter(this);
    }

    @Override
    public void initWidget() {
        super.initWidget();
        groupId = getIntent().getLongExtra("groupId", DEFAULT_ID);
        groupList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ChoiceUserAdapter();
        groupList.setAdapter(adapter);
        adapter.setEditMode(true);
        wavesidebar.setIndexItems(SIDEBAR_INDEXES);
        wavesidebar.setOnSelectIndexItemListener((index) -> {
            for (int i = 0; i < adapter.getData().size(); i++) {
                // Scans the adapter's current data, which may be a search result, and scrolls the
                // first row with that letter to the top; if nothing matches, the list stays where
                // it is.
                if (adapter.getData().get(i).pinyin.equals(index)) {
                    LinearLayoutManager manager = (LinearLayoutManager) Objects.requireNonNull(groupList.getLayoutManager());
                    manager.scrollToPositionWithOffset(i, 0);
                    break;
                }
            }
        });
        getPresenter().loadGroupMembers(groupId);
        adapter.setOnCheckedChangeListener((position, isCheck) -> {
            // The data item records its own checked state as well as the id being tracked here.
            adapter.getData().get(position).isCheck = isCheck;
            if (isCheck) {
                selectedUserIds.add(adapter.getData().get(position).friendUserId + "");
            } else {
                selectedUserIds.remove(adapter.getData().get(position).friendUserId + "");
            }
            // For example, two checked friends show 确定(2).
            sure.setText("确定(" + selectedUserIds.size() + ")");
        });
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable searchKey) {
                // Empty input restores the full list. A single character that fails
                // containsChinese is matched against searchOneKey, and any other input against
                // searchKey. Keys are lower-cased first, and contacts with an empty key never
                // match.
                if (searchKey.length() > 0) {
                    List<ContactsEntity> newList = new ArrayList<>();
                    for (int j = 0; j < contacts.size(); j++) {
                        if (searchKey.length() == 1 && !SearchKeyUtils.containsChinese(search)) {
                            if (!TextUtils.isEmpty(contacts.get(j).searchOneKey)) {
                                String name = contacts.get(j).searchOneKey.toLowerCase();
                                if (SearchKeyUtils.matchesSearch(search, name)) {
                                    newList.add(contacts.get(j));
                                }
                            }
                        } else {
                            if (!TextUtils.isEmpty(contacts.get(j).searchKey)) {
                                String name = contacts.get(j).searchKey.toLowerCase();
                                if (SearchKeyUtils.matchesSearch(search, name)) {
                                    newList.add(contacts.get(j));
                                }
                            }
                        }
                    }
                    // Filtered results go into a new list, so contacts stays intact for the next
                    // query.
                    adapter.setNewData(newList);
                } else {
                    adapter.setNewData(contacts);
                }

            }
        });
    }

    @Override
    public void onInviteSent() {
        toast("邀请已发送");
        // RESULT_OK tells the caller that the invitations were sent before this screen closes.
        setResult(RESULT_OK);
        finish();
    }

    @OnClick(R.id.sure)
    public void onViewClicked() {
        // If nothing is checked, a toast is shown and no request is sent.
        if (selectedUserIds.size() <= 0) {
            toast("请选择好友");
            return;
        }
        getPresenter().inviteMembers(groupId, selectedUserIds);
    }
}
