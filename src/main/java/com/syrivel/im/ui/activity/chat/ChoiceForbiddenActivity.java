/*
 * Lists the members of one group so the user can pick one to mute. initWidget reads the group id
 * and asks the presenter for the members; showMembers then turns each member into a ContactsEntity
 * with the current user's remark, search keys and index letter before sorting and showing them.
 * Tapping a row remembers that member and opens SettingForbiddenActivity. A RESULT_OK reply under
 * request code 0x10 supplies the duration, and the presenter is asked to apply it to the
 * remembered member in this group. showMembersEmpty then closes the screen.
 */
package com.syrivel.im.ui.activity.chat;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.gjiazhe.wavesidebar.WaveSideBar;
import com.syrivel.im.R;
import com.syrivel.im.base.BaseActivity;
import com.syrivel.im.entity.ContactsEntity;
import com.syrivel.im.entity.GroupDetailsEntity;
import com.syrivel.im.entity.UserMark;
import com.syrivel.im.presenter.GroupMembersPresenter4;
import com.syrivel.im.presenter.BasePresenter;
import com.syrivel.im.ui.adapter.ChoiceUserAdapter;
import com.syrivel.im.util.user.ConfigManager;
import com.syrivel.im.view.GroupMembersView2;

import com.syrivel.im.util.TextHelper;
import com.syrivel.im.util.SearchKeyUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class ChoiceForbiddenActivity extends BaseActivity<GroupMembersPresenter4> implements GroupMembersView2 {
    public static final int SESSION_TYPE_PRIVATE = 0;
    @BindView(R.id.search)
    EditText search;
    @BindView(R.id.group_list)
    RecyclerView groupList;
    @BindView(R.id.wavesidebar)
    WaveSideBar wavesidebar;
    private ChoiceUserAdapter adapter;
    private static final String[] INDEX_LETTERS = new String[]{
            "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};
    /**
     * Converted, sorted member list that the search box filters and shows again when cleared;
     * showMembers clears and refills this same list each time.
     */
    private List<ContactsEntity> members = new ArrayList<>();
    /**
     * Group id from the "groupId" extra, 0 when absent; sent with both the load request and the
     * mute request.
     */
    private long groupId;
    /**
     * Member chosen by the last tap, kept across the trip to SettingForbiddenActivity because
     * onActivityResult needs it.
     */
    private String selectedUserId;

    @Override
    public int getResId() {
        return R.layout.activity_choice_forbidden;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initWidget() {
        super.initWidget();
        groupId = getIntent().getLongExtra("groupId", 0);
        groupList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ChoiceUserAdapter();
        groupList.setAdapter(adapter);
        adapter.setEditMode(false);
        wavesidebar.setIndexItems(INDEX_LETTERS);
        // Scrolls to the first shown row with the tapped index letter, or leaves the list unmoved
        // when none matches.
        wavesidebar.setOnSelectIndexItemListener(index -> {
            for (int i = 0; i < adapter.getData().size(); i++) {
                if (adapter.getData().get(i).pinyin.equals(index)) {
                    ((LinearLayoutManager) Objects.requireNonNull(groupList.getLayoutManager())).scrollToPositionWithOffset(i, 0);
                    break;
                }
            }
        });

        // Requested after the adapter exists, because showMembers fills it.
        getPresenter().loadMyJoinedMembers(groupId);
        // A tap only records a member; nothing changes until SettingForbiddenActivity returns.
        // Request code 0x10 has to match the check in onActivityResult.
        adapter.setOnCheckedChangeListener((position, isCheck) -> {
            selectedUserId = TextHelper.appendToString(new StringBuilder(), adapter.getData().get(position).friendUserId, "");
            startActivityForResult(new Intent(this, SettingForbiddenActivity.class), 0x10);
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
                // Same filter as the card picker: empty text shows members again; one character
                // for which containsChinese is false checks searchOneKey, anything else checks
                // searchKey, and rows with an empty key are skipped.
                if (s.length() > 0) {
                    List<ContactsEntity> hasList = new ArrayList<>();
                    for (int i = 0; i < members.size(); i++) {
                        if (s.length() == 1 && !SearchKeyUtils.containsChinese(search)) {
                            if (!TextUtils.isEmpty(members.get(i).searchOneKey)){
                                String text = members.get(i).searchOneKey.toLowerCase();
                                if (SearchKeyUtils.matchesSearch(search, text)) {
                                    hasList.add(members.get(i));
                                }
                            }
                        } else if (!TextUtils.isEmpty(members.get(i).searchKey)){
                            String text = members.get(i).searchKey.toLowerCase();
                            if (SearchKeyUtils.matchesSearch(search, text)) {
                                hasList.add(members.get(i));
                            }
                        }

                    }
                    adapter.setNewData(hasList);
                } else {
                    adapter.setNewData(members);
                }
            }
        });
    }

    @Override
    public BasePresenter initPresenter() {
        return new GroupMembersPresenter4(this);
    }

    @Override
    public void showMembers(List<GroupDetailsEntity.MembersBean> membersBeans) {
        members.clear();
        for (GroupDetailsEntity.MembersBean bean : membersBeans) {
            ContactsEntity entity = new ContactsEntity();
            entity.friendNickName = bean.nickName;
            entity.friendHead = bean.headImg;
            // Long.parseLong throws NumberFormatException on a member id that is not a plain
            // number.
            entity.friendUserId = Long.parseLong(bean.userId);
            // User marks are read again for each member; the last mark with this user id and
            // non-empty text becomes friendName, so with two such marks the later one wins.
            List<UserMark> marks = ConfigManager.currentInstance().getUserMarks();
            if (marks != null && marks.size() > 0) {
                for (UserMark mark : marks) {
                    if (mark.userId == Long.parseLong(bean.userId) && !TextUtils.isEmpty(mark.mark)) {
                        entity.friendName = mark.mark;
                    }
                }
            }
            // Search keys start from the nickname and then, if a remark exists, gain the remark
            // and its pinyinInitials as well.
            if (!TextUtils.isEmpty(entity.friendNickName)) {
                entity.searchKey = SearchKeyUtils.buildSearchKey(entity.friendNickName, new StringBuilder().append(entity.searchKey).append(entity.friendNickName).append(SearchKeyUtils.pinyinInitials(entity.friendNickName)));
                entity.searchOneKey = SearchKeyUtils.buildSearchOneKey(entity.friendNickName, new StringBuilder().append(entity.searchOneKey));
            }
            if (!TextUtils.isEmpty(entity.friendName)) {
                entity.searchKey = SearchKeyUtils.buildSearchKey(entity.friendName, new StringBuilder().append(entity.searchKey).append(entity.friendName).append(SearchKeyUtils.pinyinInitials(entity.friendName)));
                entity.searchOneKey = SearchKeyUtils.buildSearchOneKey(entity.friendName, new StringBuilder().append(entity.searchOneKey));
            }
            // The index letter comes from the remark if one is set, else from the nickname, else
            // "#".
            if (!TextUtils.isEmpty(entity.friendName)) {
                entity.pinyin = SearchKeyUtils.indexLetter(entity.friendName);
            } else if (!TextUtils.isEmpty(entity.friendNickName)) {
                entity.pinyin = SearchKeyUtils.indexLetter(entity.friendNickName);
            } else {
                entity.pinyin = "#";
            }
            members.add(entity);
        }
        // Sorted in place with ContactPinyinComparator2 before display.
        Collections.sort(members, ContactPinyinComparator2.INSTANCE);
        adapter.setNewData(members);
    }

    @Override
    public void showMembersEmpty() {
        // Shows a toast reporting that the mute succeeded, then closes the screen.
        toast("禁言成功");
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Mute the selected member for the time chosen in SettingForbiddenActivity
        if (requestCode == 0x10 && resultCode == RESULT_OK) {
            // A missing "time" extra gives 0; the presenter receives this duration together with
            // the stored selectedUserId string and groupId.
            int time = data.getIntExtra("time", 0);
            getPresenter().addGroupMember(groupId, selectedUserId, time);
        }

    }
}
