/*
 * Shows a group's members so the user can hand ownership of the group to one of them. initWidget
 * reads groupId, sets up the list and alphabet side bar, and asks GroupMembersPresenter2 to load
 * the non-owner members. showMembers turns them into ContactsEntity rows with search keys and an
 * index letter, sorts them and fills the adapter. Checking a row asks for confirmation and then
 * calls renameMember with that member's id, and onTransferSuccess closes this screen and
 * GroupManageActivity. The search box filters the full contacts list into a new list on each edit.
 */
package com.syrivel.im.ui.activity.chat;

import android.annotation.SuppressLint;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.gjiazhe.wavesidebar.WaveSideBar;
import com.syrivel.im.R;
import com.syrivel.im.view.GroupMembersView;
import com.syrivel.im.base.BaseActivity;
import com.syrivel.im.base.MApplication;
import com.syrivel.im.entity.ContactsEntity;
import com.syrivel.im.entity.GroupDetailsEntity;
import com.syrivel.im.entity.UserMark;
import com.syrivel.im.presenter.GroupMembersPresenter2;
import com.syrivel.im.presenter.BasePresenter;
import com.syrivel.im.ui.adapter.ChoiceUserAdapter;
import com.syrivel.im.ui.widget.TipDialog;
import com.syrivel.im.util.user.ConfigManager;
import com.syrivel.im.util.TextHelper;
import com.syrivel.im.util.SearchKeyUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class SettingOwnerActivity extends BaseActivity<GroupMembersPresenter2> implements GroupMembersView {

    @BindView(R.id.wavesidebar)
    WaveSideBar wavesidebar;
    @BindView(R.id.group_list)
    RecyclerView groupList;
    @BindView(R.id.search)
    EditText search;
    /**
     * Full, unfiltered member list. Filtering builds separate lists, and an empty search hands
     * this same instance back to the adapter.
     */
    private List<ContactsEntity> contacts =new ArrayList<>();
    private ChoiceUserAdapter adapter;
    /**
     * Index entries for the side bar; "#" matches rows whose pinyin fell back to "#" in
     * showMembers.
     */
    private static final String[] INDEX_LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z","#"};

    /**
     * Passed as the offset to scrollToPositionWithOffset, so the matched row lands at the top edge
     * of the list.
     */
    public static final int DEFAULT_FLAG = 0;
    private long groupId;


    @Override
    public void showMembers(List<GroupDetailsEntity.MembersBean> list) {
        // Clearing first makes a repeated load replace the list instead of appending to it.
        contacts.clear();
        for (GroupDetailsEntity.MembersBean mine : list) {
            ContactsEntity contactsEntity = new ContactsEntity();
            contactsEntity.friendNickName = mine.nickName;
            contactsEntity.friendHead = mine.headImg;
            // Long.parseLong throws NumberFormatException on a userId that is not a plain number,
            // which aborts the whole rebuild.
            contactsEntity.friendUserId = Long.parseLong(mine.userId);

        // Every stored mark is checked for each member. A later matching non-empty mark overwrites
        // an earlier one, and a blank mark leaves friendName unset so the nickname decides the
        // index letter.
        List<UserMark> userMarks = ConfigManager.currentInstance().getUserMarks();
        if (userMarks!=null && userMarks.size()>0){
            for (UserMark mark :userMarks){
                if (mark.userId== Long.parseLong(mine.userId)){
                    if (!TextUtils.isEmpty(mark.mark))
                    contactsEntity.friendName =mark.mark;
                }
            }
        }


            // 构建搜索键
            if (!TextUtils.isEmpty(contactsEntity.friendNickName)) {
                // The existing searchKey and searchOneKey are fed back into the builders, so the
                // remark block below extends what the nickname block produced and both names stay
                // searchable.
                StringBuilder searchKeyBuilder = new StringBuilder()
                        .append(contactsEntity.searchKey)
                        .append(contactsEntity.friendNickName)
                        .append(SearchKeyUtils.pinyinInitials(contactsEntity.friendNickName));
                contactsEntity.searchKey = SearchKeyUtils.buildSearchKey(contactsEntity.friendNickName, searchKeyBuilder);
                StringBuilder searchOneKeyBuilder = new StringBuilder().append(contactsEntity.searchOneKey);
                contactsEntity.searchOneKey = SearchKeyUtils.buildSearchOneKey(contactsEntity.friendNickName, searchOneKeyBuilder);
            }
            if (!TextUtils.isEmpty(contactsEntity.friendName)) {
                StringBuilder searchKeyBuilder = new StringBuilder()
                        .append(contactsEntity.searchKey)
                        .append(contactsEntity.friendName)
                        .append(SearchKeyUtils.pinyinInitials(contactsEntity.friendName));
                contactsEntity.searchKey = SearchKeyUtils.buildSearchKey(contactsEntity.friendName, searchKeyBuilder);
                StringBuilder searchOneKeyBuilder = new StringBuilder().append(contactsEntity.searchOneKey);
                contactsEntity.searchOneKey = SearchKeyUtils.buildSearchOneKey(contactsEntity.friendName, searchOneKeyBuilder);
            }
            // 确定首字母索引
            if (!TextUtils.isEmpty(contactsEntity.friendName)) {
                contactsEntity.pinyin = SearchKeyUtils.indexLetter(contactsEntity.friendName);
            } else if (!TextUtils.isEmpty(contactsEntity.friendNickName)) {
                contactsEntity.pinyin = SearchKeyUtils.indexLetter(contactsEntity.friendNickName);
            } else {
                contactsEntity.pinyin = "#"; // 默认为“#”
            }


            contacts.add(contactsEntity);
        }


        // The side bar jumps to the first row carrying a letter, so each letter's rows act as one
        // group only if the comparator keeps equal letters together.
        Collections.sort(contacts, SettingOwnerContactComparator.instance);
        adapter.setNewData(contacts);
    }

    @Override
    public BasePresenter initPresenter() {
        return new GroupMembersPresenter2(this);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initWidget() {
        super.initWidget();
        // A missing extra yields groupId 0, which is still sent to the presenter.
        groupId = getIntent().getLongExtra("groupId",0);
        groupList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ChoiceUserAdapter();
        groupList.setAdapter(adapter);
        adapter.setEditMode(false);
        wavesidebar.setIndexItems(INDEX_LETTERS);
        // Scans the adapter's current data, which may be a filtered list, for the first row whose
        // pinyin equals the tapped letter; with no match the list does not move.
        wavesidebar.setOnSelectIndexItemListener(index -> {
            for (int i=0;i<adapter.getData().size();i++){
                if (adapter.getData().get(i).pinyin.equals(index)){
                    LinearLayoutManager layoutManager = (LinearLayoutManager) groupList.getLayoutManager();
                    Objects.requireNonNull(layoutManager).scrollToPositionWithOffset(i,DEFAULT_FLAG);
                    break;
                }
            }
        });
        // Rows appear only when the member list comes back through showMembers.
        getPresenter().loadNonOwnerMembers(groupId);

        // position indexes adapter.getData(), so while a search is active it refers to the
        // filtered list, and the dialog names and transfers to the row the user actually checked.
        adapter.setOnCheckedChangeListener((position, isChecked) -> {
            TipDialog tipDialog =new TipDialog(this);
            tipDialog.setOnDialogClickListener(() -> {
                getPresenter().renameMember(groupId, TextHelper.appendToString(new StringBuilder(), adapter.getData().get(position).friendUserId, ""));
            });
            tipDialog.showTip("提示",TextHelper.appendToString(new StringBuilder().append("确定将群主身份转让给\""),adapter.getData().get(position).friendNickName,"\" ？"),"取消","确定");
        });


        // 添加文本变化监听器
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit rebuilds the result from the full contacts list rather than narrowing
                // the previous result, so deleting characters widens the match again.
                if (s.length() > 0) {
                    // 有输入，执行过滤逻辑
                    List<ContactsEntity> filteredData = new ArrayList<>();
                    for (int i = 0; i < contacts.size(); i++) {
                        // A single character matches against searchOneKey unless TextHelper.isEmpty
                        // reports otherwise; longer input matches against searchKey.
                        boolean isALongSearch = true;
                        if (s.length() == 1 &&!TextHelper.isEmpty(search)){
                            isALongSearch = false;
                        }

                        if (isALongSearch){
                            if (!TextUtils.isEmpty(contacts.get(i).searchKey)) {
                                // Keys are lowercased before matching.
                                String searchName = contacts.get(i).searchKey.toLowerCase();
                                if (SearchKeyUtils.matchesSearch(search, searchName)) {
                                    filteredData.add(contacts.get(i));
                                }
                            }

                        }else {
                            if (!TextUtils.isEmpty(contacts.get(i).searchOneKey)) {
                                String searchName = contacts.get(i).searchOneKey.toLowerCase();
                                if (SearchKeyUtils.matchesSearch(search, searchName)) {
                                    filteredData.add(contacts.get(i));
                                }
                            }

                        }
                    }
                    adapter.setNewData(filteredData); // 更新Adapter的数据源为过滤后的数据
                } else {
                    // 输入为空，显示完整数据
                    adapter.setNewData(contacts);
                }
            }
        });


    }

    @Override
    public int getResId() {
        return R.layout.activity_setting_owner;
    }

    @Override
    public void onTransferSuccess() {
        // GroupManageActivity is closed as well, so the user does not go back to that screen once
        // the transfer has succeeded.
        MApplication.finishActivity(GroupManageActivity.class);
        finish();
    }
}
