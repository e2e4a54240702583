/*
 * Lets the user pick which group members to remind, and returns them as a Serializable list under
 * "remindlist" with RESULT_OK. initWidget reads the "groupId" extra, sets up the list, the index
 * sidebar and the listeners, and then asks GroupMembersPresenter to load members. The presenter
 * answers through showMembersPage, which turns each member into a ContactsEntity with search keys
 * and an index letter, sorts them and shows them. The contacts field keeps the full list, which
 * the search box filters into the adapter, and selectedContacts collects the picks. A tap returns
 * one contact at once unless the "多选" button has switched the screen to multi-select, and the all
 * button returns a single entry with user id -1.
 */
package com.syrivel.im.ui.activity.chat;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gjiazhe.wavesidebar.WaveSideBar;
import com.syrivel.im.R;
import com.syrivel.im.base.BaseActivity;
import com.syrivel.im.entity.ContactsEntity;
import com.syrivel.im.entity.GroupDetailsEntity;
import com.syrivel.im.entity.UserMark;
import com.syrivel.im.presenter.GroupMembersPresenter;
import com.syrivel.im.presenter.BasePresenter;
import com.syrivel.im.ui.adapter.ChoiceUserAdapter;
import com.syrivel.im.util.user.ConfigManager;
import com.syrivel.im.view.MembersRefreshView;

import com.syrivel.im.util.TextHelper;
import com.syrivel.im.util.SearchKeyUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * 选择提醒的人
 */
public class ChoiceRemindActivity extends BaseActivity<GroupMembersPresenter> implements
        MembersRefreshView {

    public static final int NO_FLAG = 0x0;

    @BindView(R.id.sure)
    TextView sure;
    @BindView(R.id.search)
    EditText search;
    @BindView(R.id.all)
    TextView all;
    @BindView(R.id.groupList)
    RecyclerView groupList;
    @BindView(R.id.wavesidebar)
    WaveSideBar wavesidebar;
    /**
     * Read from the "groupId" extra, which falls back to 0 when it is absent, and passed to
     * loadMembers.
     */
    private long groupId;
    /**
     * The full member list from the latest showMembersPage; search filtering always reads from
     * here, so clearing the search box can restore every member.
     */
    private List<ContactsEntity> contacts = new ArrayList<>();
    private ChoiceUserAdapter adapter;
    /**
     * False until sure is pressed while its label reads "多选"; it decides whether a check change
     * toggles a selection or returns at once.
     */
    private boolean multiSelect = false;
    /**
     * The list sent back as "remindlist"; it is cast to Serializable, which holds because it is an
     * ArrayList.
     */
    private List<ContactsEntity> selectedContacts = new ArrayList<>();
    /**
     * Sidebar items A to Z plus "#"; each item is compared with an entity's pinyin, so members
     * indexed as "#" sit under the last item.
     */
    private static final String[] indexLetters = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J",
            "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};


    @Override
    public void showMembersPage(List<GroupDetailsEntity.MembersBean> members, boolean isManager) {
        // Cleared first so a repeated callback replaces the list instead of appending duplicates;
        // only managers see the all button.
        contacts.clear();
        all.setVisibility(isManager ? View.VISIBLE : View.GONE);
        for (GroupDetailsEntity.MembersBean bean : members) {
            ContactsEntity entity = new ContactsEntity();
            entity.friendNickName = bean.nickName;
            entity.friendHead = bean.headImg;
            // A userId that is not a decimal number throws NumberFormatException here and aborts
            // the whole page.
            entity.friendUserId = Long.parseLong(bean.userId);
            //获取用户备注
            List<UserMark> userMarks = ConfigManager.currentInstance().getUserMarks();
            // A user mark with this member's id becomes friendName; empty marks are skipped, and
            // when several marks match, the last non-empty one wins.
            if (userMarks != null && userMarks.size() > 0) {
                for (UserMark mark : userMarks) {
                    if (mark.userId == Long.parseLong(bean.userId)) {
                        if (!TextUtils.isEmpty(mark.mark)) {
                            entity.friendName = mark.mark;
                        }
                    }
                }
            }

            if (!TextUtils.isEmpty(entity.friendNickName)) {
                // The nickname keys are built first; the remark block below starts its builders
                // from the result, so a member with both stays searchable by either name.
                StringBuilder builder = new StringBuilder().append(entity.searchKey).append(entity.friendNickName).append(SearchKeyUtils.pinyinInitials(entity.friendNickName));
                entity.searchKey = SearchKeyUtils.buildSearchKey(entity.friendNickName, builder);

                StringBuilder builder1 = new StringBuilder().append(entity.searchOneKey);
                entity.searchOneKey = SearchKeyUtils.buildSearchOneKey(entity.friendNickName, builder1);
            }

            if (!TextUtils.isEmpty(entity.friendName)) {
                StringBuilder builder = new StringBuilder().append(entity.searchKey).append(entity.friendName).append(SearchKeyUtils.pinyinInitials(entity.friendName));
                entity.searchKey = SearchKeyUtils.buildSearchKey(entity.friendName, builder);

                StringBuilder builder1 = new StringBuilder().append(entity.searchOneKey);
                entity.searchOneKey = SearchKeyUtils.buildSearchOneKey(entity.friendName, builder1);
            }

            // The index letter prefers the remark over the nickname and falls back to "#" when
            // both are empty, so every entity has a letter for the sidebar to match.
            if (!TextUtils.isEmpty(entity.friendName)) {
                entity.pinyin = SearchKeyUtils.indexLetter(entity.friendName);
            } else if (!TextUtils.isEmpty(entity.friendNickName)) {
                entity.pinyin = SearchKeyUtils.indexLetter(entity.friendNickName);
            } else {
                entity.pinyin = "#";
            }
            contacts.add(entity);
        }
        // Sorted before it reaches the adapter, because the sidebar scrolls to the first row whose
        // pinyin equals the chosen letter.
        Collections.sort(contacts, ChoiceRemindPinyinComparator.INSTANCE);
        // The adapter gets the contacts list itself, the same list the search watcher restores
        // when the text is cleared.
        adapter.setNewData(contacts);
    }

    @Override
    public BasePresenter initPresenter() {
        return new GroupMembersPresenter(this);
    }

    @Override
    public int getResId() {
        return R.layout.activity_choice_remind;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initWidget() {
        super.initWidget();
        groupId = getIntent().getLongExtra("groupId", 0);
        groupList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ChoiceUserAdapter();
        groupList.setAdapter(adapter);
        // Edit mode starts off to match multiSelect being false.
        adapter.setEditMode(multiSelect);
        wavesidebar.setIndexItems(indexLetters);
        // Scans the rows the adapter is showing and puts the first matching row at the top with
        // offset 0; a letter with no row leaves the scroll unchanged.
        wavesidebar.setOnSelectIndexItemListener(s -> {
            for (int i = 0; i < adapter.getData().size(); i++) {
                if (adapter.getData().get(i).pinyin.equals(s)) {
                    ((LinearLayoutManager) Objects.requireNonNull(groupList.getLayoutManager())).scrollToPositionWithOffset(i, 0);
                    return;
                }
            }
        });
        // The adapter is created above because showMembersPage hands its data to it.
        getPresenter().loadMembers(groupId);

        // The position indexes the adapter's current data, which may be a filtered search result,
        // so entities are fetched from adapter.getData() and not from contacts.
        adapter.setOnCheckedChangeListener((position, checked) -> {
            if (multiSelect) {
                adapter.getData().get(position).isCheck = checked;
                if (checked) {
                    selectedContacts.add(adapter.getData().get(position));
                } else {
                    selectedContacts.remove(adapter.getData().get(position));
                }
                // The label shows the running count, for example "完成(2)" after two checks; because
                // it no longer reads "多选", the next press of sure returns the result.
                sure.setText(TextHelper.newBuilder("完成(").append(selectedContacts.size()).append(")").toString());
            } else {
                // In single mode one tap replaces any earlier selection with that contact and
                // closes the screen.
                selectedContacts.clear();
                selectedContacts.add(adapter.getData().get(position));
                Intent intent = new Intent();
                intent.putExtra("remindlist", (Serializable) selectedContacts);
                setResult(RESULT_OK, intent);
                finish();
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
                if (s.length() > 0) {
                    List<ContactsEntity> entities = new ArrayList<>();
                    for (int i = 0; i < contacts.size(); i++) {
                        //单个字符时匹配 searchOneKey
                        if (s.length() == 1 && !SearchKeyUtils.isComposing(search)) {
                            if (!TextUtils.isEmpty(contacts.get(i).searchOneKey)) {
                                String keywords = contacts.get(i).searchOneKey.toLowerCase();
                                if (SearchKeyUtils.matchesSearch(search, keywords)) {
                                    entities.add(contacts.get(i));
                                }
                            }
                        } else {
                            //否则匹配 searchKey
                            if (!TextUtils.isEmpty(contacts.get(i).searchKey)) {
                                String keywords = contacts.get(i).searchKey.toLowerCase();
                                if (SearchKeyUtils.matchesSearch(search, keywords)) {
                                    entities.add(contacts.get(i));
                                }
                            }
                        }

                    }
                    // Each keystroke builds a new filtered list, so contacts itself is never
                    // narrowed.
                    adapter.setNewData(entities);

                } else {

                    adapter.setNewData(contacts);
                }
            }
        });

    }

    @OnClick({R.id.sure, R.id.all})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sure:
                // Sure's label doubles as the mode flag. While it reads "多选", a press enters
                // multi-select, hides all and shows "完成(0)"; once the label has changed, a press
                // returns selectedContacts, even if it is empty.
                if (sure.getText().toString().equals("多选")) {
                    multiSelect = true;
                    adapter.setEditMode(true);
                    all.setVisibility(View.GONE);
                    sure.setText("完成(0)");
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("remindlist", (Serializable) selectedContacts);
                    setResult(RESULT_OK, intent);
                    finish();
                }
                break;
            case R.id.all:
                // Discards any picks and returns a single made-up entity with nickname "所有人" and
                // user id -1 to mean everyone.
                selectedContacts.clear();
                ContactsEntity entity = new ContactsEntity();
                entity.friendNickName = "所有人";
                entity.friendUserId = -1;
                selectedContacts.add(entity);
                Intent intent = new Intent();
                intent.putExtra("remindlist", (Serializable) selectedContacts);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }
}
