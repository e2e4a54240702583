/*
 * Lists the members of a group, loaded by GroupPresenter for the groupId taken from the Intent,
 * and lets the user tick members and send the ticked ids to the presenter as a comma-joined
 * string. showMembers turns each member into a ContactsEntity with a remark name, search keys and
 * an index letter, then sorts the list and feeds the adapter. The search box filters that same
 * contacts list, and the side bar scrolls to the first entry with a matching letter. selectedIds
 * is shared by the check listener, which keeps it in step with ticks, and by the sure button. On
 * success the activity returns RESULT_OK and finishes.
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

import com.gjiazhe.wavesidebar.WaveSideBar;
import com.syrivel.im.R;
import com.syrivel.im.base.BaseActivity;
import com.syrivel.im.entity.ContactsEntity;
import com.syrivel.im.entity.GroupDetailsEntity;
import com.syrivel.im.entity.UserMark;
import com.syrivel.im.presenter.GroupPresenter;
import com.syrivel.im.presenter.base.Attachable;
import com.syrivel.im.ui.adapter.ChoiceUserAdapter;
import com.syrivel.im.util.user.ConfigManager;
import com.syrivel.im.view.DeleteMembersView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import com.syrivel.im.util.TextHelper;
import com.syrivel.im.util.SearchKeyUtils;

public class DeleteMembersActivity extends BaseActivity<GroupPresenter> implements DeleteMembersView {
    @BindView(R.id.sure)
    TextView sure;
    @BindView(R.id.search)
    EditText search;
    @BindView(R.id.group_list)
    RecyclerView groupList;
    @BindView(R.id.wavesidebar)
    WaveSideBar wavesidebar;
    /**
     * Full member list built by showMembers. Searches build new filtered lists from it, and an
     * empty query shows it again.
     */
    private ChoiceUserAdapter choiceAdapter;
    private List<ContactsEntity> contacts = new ArrayList<>();
    private long groupId;
    /**
     * User ids of ticked members, as strings, updated by the check listener; remove drops one
     * equal entry.
     */
    private List<String> selectedIds = new ArrayList<>();
    public static final int DEFAULT_INDEX = 0;
    /**
     * Side bar letters. Each is compared with the index letter set in showMembers, and "#" is what
     * members without any name get.
     */
    private static final String[] indexLetters = {"A", "B", "C", "D", "E", "F", "G",
            "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q",
            "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"
    };
    /**
     * Read from the "isOwner" extra; showMembers uses it to decide which members can be ticked.
     */
    private boolean isOwner = false;

    @Override
    public int getResId() {
        return R.layout.activity_delete_members;
    }

    @Override
    public void onDeleteSuccess() {
        toast("删除成功");
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void showMembers(List<GroupDetailsEntity.MembersBean> members) {
        // Cleared first so that a repeated load replaces the list rather than appending to it.
        contacts.clear();
        for (GroupDetailsEntity.MembersBean bean : members) {
            ContactsEntity contactsEntity = new ContactsEntity();
            contactsEntity.friendNickName = bean.nickName;
            contactsEntity.friendHead = bean.headImg;
            // parseLong throws NumberFormatException if the member id is not a decimal long.
            contactsEntity.friendUserId = Long.parseLong(bean.userId);
            // An owner may tick every member whose userType is not "myCreate"; anyone else may
            // tick only "myJoin" members. So a "myJoin" member is tickable in both cases, and a
            // "myCreate" one in neither.
            contactsEntity.canCheck = isOwner ? (!bean.userType.equals("myCreate")) : bean.userType.equals("myJoin");
            List<UserMark> userMarks = ConfigManager.currentInstance().getUserMarks();
            if (userMarks != null && userMarks.size() > 0) {
                // When several marks share this userId, the last non-empty one is kept as
                // friendName.
                for (UserMark n : userMarks) {
                    if (n.userId == Long.parseLong(bean.userId) && !TextUtils.isEmpty(n.mark)) {
                        contactsEntity.friendName = n.mark;
                    }
                }
            }
            if (!TextUtils.isEmpty(contactsEntity.friendNickName)) {
                // Each builder starts from the entity's current key, so the remark block below
                // extends the key built from the nickname.
                StringBuilder keyBuilder = new StringBuilder().append(contactsEntity.searchKey)
                        .append(contactsEntity.friendNickName).append(SearchKeyUtils.pinyinInitials(contactsEntity.friendNickName));
                contactsEntity.searchKey = SearchKeyUtils.buildSearchKey(contactsEntity.friendNickName, keyBuilder);
                StringBuilder oneKeyBuilder = new StringBuilder().append(contactsEntity.searchOneKey);
                contactsEntity.searchOneKey = SearchKeyUtils.buildSearchOneKey(contactsEntity.friendNickName, oneKeyBuilder);
            }
            if (!TextUtils.isEmpty(contactsEntity.friendName)) {
                StringBuilder keyBuilder = new StringBuilder().append(contactsEntity.searchKey)
                        .append(contactsEntity.friendName).append(SearchKeyUtils.pinyinInitials(contactsEntity.friendName));
                contactsEntity.searchKey = SearchKeyUtils.buildSearchKey(contactsEntity.friendName, keyBuilder);
                StringBuilder oneKeyBuilder = new StringBuilder().append(contactsEntity.searchOneKey);
                contactsEntity.searchOneKey = SearchKeyUtils.buildSearchOneKey(contactsEntity.friendName, oneKeyBuilder);
            }
            // The index letter comes from the remark when set, else from the nickname, else it is
            // "#".
            if (!TextUtils.isEmpty(contactsEntity.friendName)) {
                contactsEntity.pinyin = SearchKeyUtils.indexLetter(contactsEntity.friendName);
            } else if (!TextUtils.isEmpty(contactsEntity.friendNickName)) {
                contactsEntity.pinyin = SearchKeyUtils.indexLetter(contactsEntity.friendNickName);
            } else {
                contactsEntity.pinyin = "#";
            }
            contacts.add(contactsEntity);
        }
        // Sorted with ContactPinyinComparator.instance before display. The side bar scan stops at
        // the first entry with a letter, so this order decides where it scrolls.
        Collections.sort(contacts, ContactPinyinComparator.instance);
        choiceAdapter.setNewData(contacts);


    }

    @Override
    public Attachable initPresenter() {
        return new GroupPresenter(this);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initWidget() {
        super.initWidget();
        // groupId falls back to 0 when the extra is missing.
        groupId = getIntent().getLongExtra("groupId", 0);
        isOwner = getIntent().getBooleanExtra("isOwner", false);
        groupList.setLayoutManager(new LinearLayoutManager(this));
        choiceAdapter = new ChoiceUserAdapter();
        groupList.setAdapter(choiceAdapter);

        choiceAdapter.setEditMode(true);
        wavesidebar.setIndexItems(indexLetters);
        wavesidebar.setOnSelectIndexItemListener(s -> {
            // Linear scan of what the adapter currently shows, which may be a filtered list. The
            // first entry with the tapped letter is scrolled to the top; with no match the list
            // stays where it is.
            for (int i = 0; i < choiceAdapter.getData().size(); i++) {
                if (choiceAdapter.getData().get(i).pinyin.equals(s)) {
                    ((LinearLayoutManager) Objects.requireNonNull(groupList.getLayoutManager())).scrollToPositionWithOffset(i, 0);
                    break;
                }
            }
        });
        getPresenter().loadGroupMembers(groupId);
        choiceAdapter.setOnCheckedChangeListener((position, isCheck) -> {
            // position indexes the adapter's current data, which may be a search result. The flag
            // is set on the shared entity, so it survives when the full list returns.
            choiceAdapter.getData().get(position).isCheck = isCheck;
            if (isCheck) {
                selectedIds.add(choiceAdapter.getData().get(position).friendUserId + "");
            } else {
                selectedIds.remove(choiceAdapter.getData().get(position).friendUserId + "");
            }
            // The label shows the selection count, for example "删除(2)" after two ticks.
            sure.setText(TextHelper.newBuilder("删除(").append(selectedIds.size()).append(")").toString());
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
                // An empty box restores the full contacts list.
                if (s.length() > 0) {
                    List<ContactsEntity> l = new ArrayList<>();
                    for (int i = 0; i < contacts.size(); i++) {
                        // One character with SearchKeyUtils.isComposing(search) false is matched
                        // against searchOneKey; any other input uses searchKey. Both keys are
                        // lower-cased first, and entries with an empty key are skipped.
                        if (s.length() == 1 && !SearchKeyUtils.isComposing(search)) {
                            if (!TextUtils.isEmpty(contacts.get(i).searchOneKey)) {
                                String key = contacts.get(i).searchOneKey.toLowerCase();
                                if (SearchKeyUtils.matchesSearch(search, key)) {
                                    l.add(contacts.get(i));
                                }
                            }
                        } else {
                            if (!TextUtils.isEmpty(contacts.get(i).searchKey)) {
                                String k = contacts.get(i).searchKey.toLowerCase();
                                if (SearchKeyUtils.matchesSearch(search, k)) {
                                    l.add(contacts.get(i));
                                }
                            }
                        }
                    }
                    choiceAdapter.setNewData(l);
                } else {
                    choiceAdapter.setNewData(contacts);
                }
            }
        });
    }


    @OnClick(R.id.sure)
    public void onViewClicked() {
        // Nothing is sent until at least one member is ticked.
        if (selectedIds.size() <= 0) {
            toast("请选择成员");
            return;
        }
        StringBuilder stringBuilder = new StringBuilder();
        // Joins the ids with commas, so ["12", "34"] becomes "12,34".
        for (int i = 0; i < selectedIds.size(); i++) {
            stringBuilder.append(selectedIds.get(i));
            if (i < selectedIds.size() - 1) {
                stringBuilder.append(",");
            }
        }
        // Passes the group id and the joined id string to the presenter's joinGroup.
        getPresenter().joinGroup(groupId, stringBuilder.toString());
    }
}
