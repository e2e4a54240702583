/*
 * Lets the user pick group members to make administrators. initWidget reads groupId, the current
 * manager count and the maximum from the intent. It then sets up a checkable list with a letter
 * side bar and a search filter, and asks GroupInvitePresenter2 for candidates. loadContacts turns
 * the returned members into sorted ContactsEntity rows. Check changes keep selectedIds in step
 * with the list while enforcing the manager limit. The confirm button sends the comma-joined ids
 * to the presenter, and onSubmitSuccess closes the screen.
 */
package com.syrivel.im.ui.activity.chat;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import com.syrivel.im.presenter.GroupInvitePresenter2;
import com.syrivel.im.presenter.base.Attachable;
import com.syrivel.im.ui.adapter.ChoiceUserAdapter;
import com.syrivel.im.util.user.ConfigManager;
import com.syrivel.im.view.GroupInviteView;
import com.syrivel.im.util.TextHelper;
import com.syrivel.im.util.SearchKeyUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class AddManagerActivity extends BaseActivity<GroupInvitePresenter2> implements GroupInviteView {


    @BindView(R.id.sure)
    TextView sure;
    @BindView(R.id.search)
    EditText search;
    @BindView(R.id.groupList)
    RecyclerView groupList;
    private ChoiceUserAdapter adapter;

    public final static int DEFAULT_INDEX = 0;
    /**
     * The 26 letters plus "#", the same bucket loadContacts gives contacts that have neither a
     * remark nor a nickname.
     */
    private static final String[] INDEX_LETTERS = new String[]{"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K",
            "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};
    @BindView(R.id.wavesidebar)
    WaveSideBar wavesidebar;

    /**
     * Full, sorted candidate list. The search filter builds subsets from it and restores it when
     * the query is cleared.
     */
    private List<ContactsEntity> contacts = new ArrayList<>();//联系人
    private int memberNum; //群聊已有的管理员人数
    private int maxManager; //最大管理员人数
    /**
     * Ids stored as strings, in the order they were checked; onViewClicked joins them in this
     * order.
     */
    private List<String> selectedIds = new ArrayList<>(); //选中的联系人id
    private long groupId; //群组id


    @Override
    public int getResId() {
        return R.layout.activity_add_manager;
    }

    @Override
    public Attachable initPresenter() {
        return new GroupInvitePresenter2(this);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initWidget() {
        super.initWidget();
        Intent intent = getIntent();
        groupId = intent.getLongExtra("groupId", 0); //群组id
        // The extra key is spelled "mangerNum"; the sender must use the same spelling, or the
        // count falls back to 0.
        memberNum = intent.getIntExtra("mangerNum",0); //群聊已经有的管理员人数
        // Defaults to 5 when the intent has no "maxManager".
        maxManager = intent.getIntExtra("maxManager",5); //群聊最大管理员数量
        groupList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ChoiceUserAdapter();
        groupList.setAdapter(adapter);
        adapter.setEditMode(true);
        wavesidebar.setIndexItems(INDEX_LETTERS);
        // Scrolls to the first row whose pinyin equals the tapped letter and places it at the top;
        // if no row has that letter, nothing moves. It searches adapter.getData(), so during a
        // search only the filtered rows are considered.
        wavesidebar.setOnSelectIndexItemListener(s -> {
            for (int i = 0; i < adapter.getData().size(); i++) {
                if (adapter.getData().get(i).pinyin.equals(s)) {
                    ((LinearLayoutManager) Objects.requireNonNull(groupList.getLayoutManager())).scrollToPositionWithOffset(i, 0);
                    break;
                }
            }
        });
        getPresenter().loadInviteCandidates(groupId);
        adapter.setOnCheckedChangeListener((position, isChecked) -> {
            // The +1 counts the member being checked now. For example, with maxManager 5 and
            // memberNum 3: when one member is already selected, 1+3+1 = 5 is allowed. When two are
            // selected, 2+3+1 = 6 exceeds 5, so the box is unchecked again and a toast shows.
            // Unchecking is never blocked.
            if (selectedIds.size()+memberNum+1 > maxManager&&isChecked){
                toast(TextHelper.newBuilder("管理员不能超过").append(maxManager).append("个").toString());
                adapter.getData().get(position).isCheck = false;
                // The whole list is redrawn so that the rejected row shows as unchecked.
                adapter.notifyDataSetChanged();
            }else {
                adapter.getData().get(position).isCheck = isChecked;
                if (isChecked) {
                    selectedIds.add(adapter.getData().get(position).friendUserId+"");
                } else {
                    // remove(Object) drops the first matching id string, undoing the add made when
                    // the row was checked.
                    selectedIds.remove(adapter.getData().get(position).friendUserId+"");
                }
                // The label shows the selection count, for example "确定(2)".
                sure.setText(TextHelper.newBuilder("确定(").append(selectedIds.size()).append(")").toString());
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
                // Each change rebuilds the filtered list from contacts; an empty query restores
                // the full list.
                if (s.length() > 0) {
                    List<ContactsEntity> contactsEntities = new ArrayList<>();
                    for (int i = 0; i < contacts.size(); i++) {
                        // A single character matches searchOneKey unless search.isFocused() is
                        // true. Longer input matches searchKey.
                        if (s.length() == 1 && !search.isFocused()) {
                            //首字匹配
                            if (!TextUtils.isEmpty(contacts.get(i).searchOneKey)) {
                                String contactSearchKey = contacts.get(i).searchOneKey.toLowerCase();
                                // SearchKeyUtils.matchesSearch decides a match from the field and
                                // the lowercased key; a contact with an empty key never matches.
                                if (SearchKeyUtils.matchesSearch(search, contactSearchKey)) {
                                    contactsEntities.add(contacts.get(i));
                                }

                            }
                        } else {
                            if (!TextUtils.isEmpty(contacts.get(i).searchKey)) {
                                String contactSearchKey = contacts.get(i).searchKey.toLowerCase();
                                if (SearchKeyUtils.matchesSearch(search, contactSearchKey)) {
                                    contactsEntities.add(contacts.get(i));
                                }
                            }
                        }
                    }
                    adapter.setNewData(contactsEntities);
                } else {
                    adapter.setNewData(contacts);
                }
            }
        });
    }

    @Override
    public void loadContacts(List<GroupDetailsEntity.MembersBean> data) {
        // The list is replaced rather than appended to, so a repeated load does not duplicate
        // rows.
        contacts.clear();
        for (GroupDetailsEntity.MembersBean bean : data) {
            ContactsEntity contact = new ContactsEntity();
            contact.friendNickName = bean.nickName;
            contact.friendHead = bean.headImg;
            contact.friendUserId = Long.parseLong(bean.userId);
            // Marks are read once for each member. A matching mark with non-empty text becomes
            // friendName, and if several marks match the same user, the last one wins.
            List<UserMark> userMarks = ConfigManager.currentInstance().getUserMarks();
            if (userMarks != null && userMarks.size() > 0) {
                for (UserMark mark : userMarks) {
                    if (mark.userId == Long.parseLong(bean.userId)) {
                        if (!TextUtils.isEmpty(mark.mark)) {
                            contact.friendName = mark.mark;
                        }
                    }
                }
            }
            //第一步  昵称 search key = 昵称 + 昵称拼音
            if (!TextUtils.isEmpty(contact.friendNickName)) {
                // The nickname part of the key is the existing searchKey, then the nickname, then
                // its pinyin initials, passed through buildSearchKey.
                contact.searchKey = SearchKeyUtils.buildSearchKey(contact.friendNickName, new StringBuilder().append(contact.searchKey).append(contact.friendNickName).append(SearchKeyUtils.pinyinInitials(contact.friendNickName)));
                contact.searchOneKey = SearchKeyUtils.buildSearchOneKey(contact.friendNickName, new StringBuilder().append(contact.searchOneKey));
            }
            //第二步  备注 search key = 备注 + 备注拼音
            if (!TextUtils.isEmpty(contact.friendName)) {
                // The remark part is appended after the nickname part, so a contact with a remark
                // can be found by either.
                contact.searchKey = SearchKeyUtils.buildSearchKey(contact.friendName, new StringBuilder().append(contact.searchKey).append(contact.friendName).append(SearchKeyUtils.pinyinInitials(contact.friendName)));
                contact.searchOneKey = SearchKeyUtils.buildSearchOneKey(contact.friendName, new StringBuilder().append(contact.searchOneKey));
            }
            // The index letter comes from the remark if there is one, otherwise from the nickname,
            // otherwise "#".
            if (!TextUtils.isEmpty(contact.friendName)) {
                contact.pinyin = SearchKeyUtils.indexLetter(contact.friendName);
            } else if (!TextUtils.isEmpty(contact.friendNickName)) {
                contact.pinyin = SearchKeyUtils.indexLetter(contact.friendNickName);
            } else {
                contact.pinyin = "#";
            }
            contacts.add(contact);
        }
        // Sorted with AddManagerPinyinComparator before display; the side bar then scrolls to the
        // first row of a letter in this order.
        Collections.sort(contacts, AddManagerPinyinComparator.INSTANCE);
        adapter.setNewData(contacts);
    }


    @OnClick(R.id.sure)
    public void onViewClicked() {
        // With nothing selected, a toast shows and no request is sent.
        if (selectedIds.size() <= 0) {
            toast("请选择成员");
            return;
        }
        // Joins the ids with commas, so ["12", "34"] gives "12,34" with no trailing comma.
        StringBuilder ids = new StringBuilder();
        for (int i = 0; i < selectedIds.size(); i++) {
            ids.append(selectedIds.get(i));
            if (i < selectedIds.size() - 1) {
                ids.append(",");
            }
        }
        // The joined ids and groupId are handed to the presenter's loadGroupMembers.
        getPresenter().loadGroupMembers(groupId, ids.toString());
    }

    @Override
    public void onSubmitSuccess() {
        finish();
    }
}
