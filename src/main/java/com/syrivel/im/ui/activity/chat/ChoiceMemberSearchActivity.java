/*
 * Shows the members of the group named by the incoming sessionInfo, with text search and an A–Z/#
 * index sidebar, and opens MemberSearchActivity for a tapped member. initWidget reads sessionInfo
 * and asks the presenter for members by its toId. showMembers turns them into ContactsEntity rows
 * with search keys and an index letter, sorts them and shows them. The contacts list keeps the
 * full set. The search watcher swaps the adapter data between a filtered copy and that full list.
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

import com.belletor.im.R;
import com.gjiazhe.wavesidebar.WaveSideBar;
import com.syrivel.im.view.MembersView;
import com.syrivel.im.base.BaseActivity;
import com.syrivel.im.util.ConfigManager;
import com.syrivel.im.entity.ContactsEntity;
import com.syrivel.im.entity.GroupDetailsEntity;
import com.syrivel.im.entity.SessionInfo;
import com.syrivel.im.entity.UserMark;
import com.syrivel.im.presenter.ListPresenter3;
import com.syrivel.im.presenter.Attachable;
import com.syrivel.im.ui.adapter.ChoiceUserAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import com.syrivel.im.util.SearchKeyUtils;

/**
 * 选择@
 */
public class ChoiceMemberSearchActivity extends BaseActivity<ListPresenter3> implements MembersView {
    @Override
    public int getResId() {
        return R.layout.activity_choice_member_search;
    }
    @BindView(R.id.search)EditText search;
    @BindView(R.id.group_list)RecyclerView groupList;
    @BindView(R.id.wavesidebar)WaveSideBar wavesidebar;
     private ChoiceUserAdapter adapter;
    /**
     * Full unfiltered member list. Searches build new lists from it, and clearing the query shows
     * it again.
     */
    private List<ContactsEntity> contacts=new ArrayList<>();
    public static final int DEFAULT_TYPE=0;
    /**
     * The 26 letters plus "#", which matches the pinyin value given to members with no usable
     * name.
     */
    private static final String[] INDEX_LETTERS = {"A", "B", "C", "D", "E","F", "G", "H", "I", "J","K", "L", "M", "N", "O","P", "Q", "R", "S", "T","U", "V", "W", "X", "Y","Z","#"};
    private SessionInfo sessionInfo;

    @Override
    public Attachable initPresenter() {
        return new ListPresenter3(this);
    }
    @Override
    @SuppressLint("SetTextI18n")
    public void initWidget() {
        super.initWidget();
        // The caller must pass a SessionInfo under "sessionInfo", because its toId is read below
        // to load members.
        sessionInfo= (SessionInfo) getIntent().getSerializableExtra("sessionInfo");
        groupList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ChoiceUserAdapter();
        groupList.setAdapter(adapter);
        adapter.setEditMode(false);
        wavesidebar.setIndexItems(INDEX_LETTERS);
        // Scrolls to the first row whose pinyin equals the tapped letter and places it at the top.
        // Because the list is sorted, that row starts the letter's group. If no row matches,
        // nothing scrolls. It searches the adapter's current data, so it also works on a filtered
        // list.
        wavesidebar.setOnSelectIndexItemListener(index -> {
            for(int i=0;i<adapter.getData().size();i++){
                if(adapter.getData().get(i).pinyin.equals(index)){
                    ((LinearLayoutManager) Objects.requireNonNull(groupList.getLayoutManager())).scrollToPositionWithOffset(i,0);
                    break;
                }
            }
        });
        getPresenter().loadItems(sessionInfo.toId);
        // Tapping a member's check control opens MemberSearchActivity with the session and that
        // member's friendUserId. The isChecked value is ignored.
        adapter.setOnCheckedChangeListener((position, isChecked) -> {
            Intent intent=new Intent(this, MemberSearchActivity.class);
            intent.putExtra("sessionInfo", sessionInfo);
            intent.putExtra("userId",adapter.getData().get(position).friendUserId);
            startActivity(intent);
        });
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Each edit filters from the full contacts list, not from the previous results, so
                // deleting characters widens the match again. An empty box restores every member.
                if (editable.length() > 0) {
                    List<ContactsEntity> searchList = new ArrayList<>();
                    for (int i = 0; i < contacts.size(); i++) {
                        // A single character that fails containsChinese is matched against
                        // searchOneKey; any other input uses searchKey. Members whose key is empty
                        // are skipped.
                        if(editable.length()==1&&!SearchKeyUtils.containsChinese(search)){
                            if(TextUtils.isEmpty(contacts.get(i).searchOneKey)){
                                continue;
                            }
                            String searchKey = contacts.get(i).searchOneKey.toLowerCase();
                            if (SearchKeyUtils.matchesSearch(search,searchKey) ) {
                                searchList.add(contacts.get(i));
                            }
                        }else{
                            if(TextUtils.isEmpty(contacts.get(i).searchKey)){
                                continue;
                            }
                            String searchKey = contacts.get(i).searchKey.toLowerCase();
                            if (SearchKeyUtils.matchesSearch(search,searchKey) ) {
                                searchList.add(contacts.get(i));
                            }

                        }
                    }
                    // Only the adapter's data changes. contacts stays intact for the next
                    // keystroke.
                    adapter.setNewData(searchList);
                } else {
                    adapter.setNewData(contacts);
                }
            }
        });
    }

    @Override
    public void showMembers(List<GroupDetailsEntity.MembersBean> members) {
        // The list is cleared first, so a repeated load replaces the members instead of
        // duplicating them.
        contacts.clear();
        for(GroupDetailsEntity.MembersBean beans: members){
        ContactsEntity entity = new ContactsEntity();
        entity.friendNickName=beans.nickName;
        entity.friendHead=beans.headImg;
        // userId arrives as a string and is parsed to a long. Non-numeric text throws
        // NumberFormatException.
        entity.friendUserId= Long.parseLong(beans.userId);
        List<UserMark> userMarks = ConfigManager.currentInstance().getUserMarks();
        if(userMarks!=null&&userMarks.size()>0){
            // Every stored remark is scanned, and the last non-empty mark whose userId matches
            // becomes friendName.
            for(UserMark userMark:userMarks){
                if(userMark.userId==Long.parseLong(beans.userId)){
                    if(!TextUtils.isEmpty(userMark.mark))
                        entity.friendName=userMark.mark;
                }
            }
        }
            if(!TextUtils.isEmpty(entity.friendNickName)){
                // The nickname block runs before the remark block, and each block extends the
                // current searchKey. A member with both names therefore ends up with one key that
                // covers the nickname, the remark and their pinyin initials.
                StringBuilder keyBuilder=new StringBuilder().append(entity.searchKey).append(entity.friendNickName)
                        .append(SearchKeyUtils.pinyinInitials(entity.friendNickName));
                entity.searchKey= SearchKeyUtils.buildSearchKey(entity.friendNickName,keyBuilder);
                StringBuilder oneKeyBuilder=new StringBuilder().append(entity.searchOneKey);
                entity.searchOneKey= SearchKeyUtils.buildSearchOneKey(entity.friendNickName,oneKeyBuilder);
            }
            if(!TextUtils.isEmpty(entity.friendName)){
                StringBuilder keyBuilder=new StringBuilder().append(entity.searchKey).append(entity.friendName)
                        .append(SearchKeyUtils.pinyinInitials(entity.friendName));
                entity.searchKey= SearchKeyUtils.buildSearchKey(entity.friendName,keyBuilder);
                StringBuilder oneKeyBuilder=new StringBuilder().append(entity.searchOneKey);
                entity.searchOneKey= SearchKeyUtils.buildSearchOneKey(entity.friendName,oneKeyBuilder);
            }
        // The index letter comes from the remark if one is set, otherwise from the nickname, and
        // is "#" when both are empty.
        if(!TextUtils.isEmpty(entity.friendName)){
            entity.pinyin = SearchKeyUtils.indexLetter(entity.friendName);
        }else if(!TextUtils.isEmpty(entity.friendNickName)){
            entity.pinyin = SearchKeyUtils.indexLetter(entity.friendNickName);
        }else{
            entity.pinyin="#";
        }
        contacts.add(entity);
           }
        // Sorting must happen before display, because the sidebar jumps to the first matching row.
        Collections.sort(contacts,ChoiceMemberPinyinComparator.INSTANCE);
       // The adapter is handed the contacts list itself, the same list an empty search restores.
       adapter.setNewData(contacts);
    }
}
