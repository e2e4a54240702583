/*
 * Shows a group's members as a checkable list with a letter side bar and text search, and submits
 * the checked user ids. initWidget reads groupId from the intent, sets up the adapter and
 * listeners, then asks GroupJoinPresenter for the members. showMemberList turns each member into a
 * ContactsEntity with search keys and an index letter, then sorts them. The full list lives in
 * contacts, and the adapter may show a filtered subset. Check changes update selectedIds, and the
 * sure button sends them through addGroupMembers.
 */
package com.syrivel.im.ui.activity.chat;

import android.annotation.SuppressLint;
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
import com.syrivel.im.view.GroupMemberListView;
import com.syrivel.im.base.BaseActivity;
import com.syrivel.im.entity.ContactsEntity;
import com.syrivel.im.entity.GroupDetailsEntity;
import com.syrivel.im.entity.UserMark;
import com.syrivel.im.presenter.GroupJoinPresenter;
import com.syrivel.im.presenter.base.Attachable;
import com.syrivel.im.ui.adapter.ChoiceUserAdapter;
import com.syrivel.im.util.user.ConfigManager;

import com.syrivel.im.util.TextHelper;
import com.syrivel.im.util.SearchKeyUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class ProhibitRedActivity extends BaseActivity<GroupJoinPresenter> implements GroupMemberListView {
    /**
     * Side bar letters. The final "#" matches entries whose pinyin was set to "#" because they
     * have neither a remark nor a nickname.
     */
    private static final String[] indexLetters = {"A","B","C","D","E","F","G","H","I","J","K","L","M","N","O","P","Q","R","S","T","U","V","W","X","Y","Z","#"};
    @BindView(R.id.sure)
    TextView sure;
    @BindView(R.id.search)
    EditText search;
    @BindView(R.id.group_list)
    RecyclerView groupList;
    @BindView(R.id.wavesidebar)
    WaveSideBar wavesidebar;
    private ChoiceUserAdapter memberAdapter;
    private List<ContactsEntity> contacts = new ArrayList<>();
    /**
     * Checked user ids as decimal strings. They are added on check and removed by string equality
     * on uncheck.
     */
    private List<String> selectedIds = new ArrayList<>();
    private long groupId;
    public static final int defaultCode = 0;
    @Override
    public void showMemberList(List<GroupDetailsEntity.MembersBean> membersBeans) {
        // Cleared first so a repeated callback rebuilds the list instead of appending duplicates.
        contacts.clear();
        for(GroupDetailsEntity.MembersBean contactsEntity:membersBeans){
            ContactsEntity entity=new ContactsEntity();
            entity.friendNickName=contactsEntity.nickName;
            entity.friendHead=contactsEntity.headImg;
            // Long.parseLong throws NumberFormatException if the member's userId is not numeric.
            entity.friendUserId=Long.parseLong(contactsEntity.userId);
            //设置搜索字段
            List<UserMark> userMarks= ConfigManager.currentInstance().getUserMarks();
            if(userMarks!=null&&userMarks.size()>0){
                for (UserMark mark:userMarks){
                    if(mark.userId==Long.parseLong(contactsEntity.userId)){
                        if (!TextUtils.isEmpty(mark.mark)) {
                            entity.friendName=mark.mark;
                        }
                    }
                }

            }
            // The nickname's search keys are built first and the remark's are appended after, so
            // an entity with both can be found by either.
            if (!TextUtils.isEmpty(entity.friendNickName)) {
                entity.searchKey = SearchKeyUtils.buildSearchKey(entity.friendNickName, new StringBuilder().append(entity.searchKey).append(entity.friendNickName).append(SearchKeyUtils.pinyinInitials(entity.friendNickName)));
                entity.searchOneKey = SearchKeyUtils.buildSearchOneKey(entity.friendNickName, new StringBuilder().append(entity.searchOneKey));
            }
            if (!TextUtils.isEmpty(entity.friendName)) {//如果有备注，拼音和汉子都加入搜索字段
                entity.searchKey = SearchKeyUtils.buildSearchKey(entity.friendName, new StringBuilder().append(entity.searchKey).append(entity.friendName).append(SearchKeyUtils.pinyinInitials(entity.friendName)));
                entity.searchOneKey = SearchKeyUtils.buildSearchOneKey(entity.friendName, new StringBuilder().append(entity.searchOneKey));
            }
            // The index letter comes from the remark if present, else the nickname, else "#". This
            // is why the side bar needs the "#" entry.
            if (!TextUtils.isEmpty(entity.friendName)) {
                entity.pinyin = SearchKeyUtils.indexLetter(entity.friendName);
            } else if (!TextUtils.isEmpty(entity.friendNickName)) {
                entity.pinyin = SearchKeyUtils.indexLetter(entity.friendNickName);
            } else {
                entity.pinyin = "#";
            }
            contacts.add(entity);
        }
        // The sorted contacts list itself is handed to the adapter, so while no search is active
        // the adapter shows the same objects.
        Collections.sort(contacts,ProhibitRedContactComparator.instance);
        memberAdapter.setNewData(contacts);
    }

    @Override
    public void showMemberEmpty() {
        // An empty member list closes the screen.
        finish();
    }

    @Override
    public int getResId() {
        return R.layout.activity_prohibit_red;
    }

    @Override
    public Attachable initPresenter() {
        return new GroupJoinPresenter(this);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initWidget() {
        super.initWidget();
        // groupId falls back to defaultCode, 0, when the intent has no "groupId" extra.
        groupId=getIntent().getLongExtra("groupId",defaultCode);
        groupList.setLayoutManager(new LinearLayoutManager(this));
        memberAdapter=new ChoiceUserAdapter();
        groupList.setAdapter(memberAdapter);
        memberAdapter.setEditMode(true);
        wavesidebar.setIndexItems(indexLetters);
        // Scans the adapter's current rows, which may be a search result, for the first row with
        // this letter and scrolls it to the top. For example, with rows A, A, C, tapping C scrolls
        // to position 2. With no match, nothing scrolls.
        wavesidebar.setOnSelectIndexItemListener(index->{
            //查找首字母第一次出现的位置
            for(int x=0;x<memberAdapter.getData().size();x++){
                if(memberAdapter.getData().get(x).pinyin.equals(index)){
                    RecyclerView.LayoutManager layoutManager = groupList.getLayoutManager();
                    Objects.requireNonNull(layoutManager);
                    ((LinearLayoutManager)layoutManager).scrollToPositionWithOffset(x,0);
                    break;
                }
            }
        });
        // Requested only after the adapter exists, since showMemberList writes straight into
        // memberAdapter.
        getPresenter().loadJoinedMembers(groupId);
        memberAdapter.setOnCheckedChangeListener((position, b) -> {
            // The position refers to the rows currently shown. Those rows are the same objects as
            // in contacts, so isCheck survives a change of search filter.
            memberAdapter.getData().get(position).isCheck=b;
            if(b){
                selectedIds.add(""+memberAdapter.getData().get(position).friendUserId);
            }else{
                selectedIds.remove(""+memberAdapter.getData().get(position).friendUserId);
            }
            // The button text shows the running count. For example, two checked members give
            // "确定(2)".
            sure.setText(TextHelper.newBuilder("确定(").append(selectedIds.size()).append(")").toString());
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
                // Filtering always runs over the full contacts list, not the rows on screen. A
                // single character typed outside an input-method composition is matched against
                // searchOneKey; anything else uses searchKey. Keys are lowercased and empty keys
                // are skipped.
                if (s.length() > 0) {
                    List<ContactsEntity> searchs = new ArrayList<>();
                    for (int i = 0; i < contacts.size(); i++) {
                        if (s.length() == 1 && !SearchKeyUtils.isComposing(search)) {
                            if (!TextUtils.isEmpty(contacts.get(i).searchOneKey)) {
                                String key = contacts.get(i).searchOneKey.toLowerCase();
                                if (SearchKeyUtils.matchesSearch(search, key)) {
                                    searchs.add(contacts.get(i));
                                }
                            }
                        } else {
                            if (!TextUtils.isEmpty(contacts.get(i).searchKey)) {
                                String key = contacts.get(i).searchKey.toLowerCase();
                                if (SearchKeyUtils.matchesSearch(search, key)) {
                                    searchs.add(contacts.get(i));
                                }
                            }
                        }
                    }
                    memberAdapter.setNewData(searchs);
                } else {
                    // Clearing the search restores the full list.
                    memberAdapter.setNewData(contacts);
                }
            }
        });
    }

    @OnClick(R.id.sure)
    public void onViewClicked() {
        // With nothing checked, only a toast appears and no request is sent.
        if(selectedIds.size()<=0){
            toast("请选择成员");
        }else{
            getPresenter().addGroupMembers(groupId,selectedIds);
        }
    }
}
