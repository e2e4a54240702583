/*
 * Lets the user check contacts for a new group chat and then opens that chat. loadData reads the
 * preselected ids from the "checkedUser" extra, sets up the list and sidebar, and asks
 * GroupListPresenter.loadAllGroups for contacts. The presenter answers through showContactList,
 * which builds search keys and index letters, sorts the list, and marks preselected contacts as
 * checked and not checkable. Pressing sure passes checkedUserIds to loadGroups, and showGroup then
 * stores a session with an opening message, tags the device with the group id through JPush, and
 * opens ChatActivity. checkedUserIds holds ids as strings and is shared by both steps.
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

import cn.jpush.android.api.JPushInterface;

import com.gjiazhe.wavesidebar.WaveSideBar;
import com.google.gson.Gson;
import com.syrivel.im.R;
import com.syrivel.im.base.BaseActivity;
import com.syrivel.im.base.MApplication;
import com.syrivel.im.entity.ContactsEntity;
import com.syrivel.im.entity.GroupEntity;
import com.syrivel.im.entity.MessageInfo;
import com.syrivel.im.entity.SessionInfo;
import com.syrivel.im.presenter.GroupListPresenter;
import com.syrivel.im.presenter.BasePresenter;
import com.syrivel.im.ui.adapter.ChoiceUserAdapter;
import com.syrivel.im.util.AppUtils;
import com.syrivel.im.util.ChatDatabase;
import com.syrivel.im.util.user.ConfigManager;
import com.syrivel.im.view.GroupListView2;

import com.syrivel.im.util.TextHelper;
import com.syrivel.im.util.SearchKeyUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;

/**
 * 选择用户
 */
public class ChoiceUserActivity extends BaseActivity<GroupListPresenter> implements
        GroupListView2 {

    public static final int NO_FLAG = 0x0;


    @BindView(R.id.sure)
    TextView sure;
    @BindView(R.id.search)
    EditText search;

    @BindView(R.id.groupList)
    RecyclerView groupList;
    @BindView(R.id.wavesidebar)
    WaveSideBar wavesidebar;
    /**
     * Holds the presenter's list after showContactList; search filtering reads from it, and it
     * starts empty so typing before the data arrives matches nothing.
     */
    private List<ContactsEntity> contacts = new ArrayList<>();
    private ChoiceUserAdapter adapter;
    //选中的IDs
    private ArrayList<String> checkedUserIds = new ArrayList<>();
    private static final String[] indexLetters = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J",
            "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};


    @SuppressLint("SetTextI18n")
    @Override
    public void showContactList(List<ContactsEntity> list) {
        // Works on the presenter's list in place: it adds keys and letters, sorts it, marks rows,
        // and then keeps the same list as contacts.
        for (ContactsEntity entity : list) {
            // The remark keys are built on top of the nickname keys, so a contact can be found by
            // either name.
            if (!TextUtils.isEmpty(entity.friendNickName)) {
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
            if (!TextUtils.isEmpty(entity.friendName)) {
                entity.pinyin = SearchKeyUtils.indexLetter(entity.friendName);
            } else if (!TextUtils.isEmpty(entity.friendNickName)) {
                entity.pinyin = SearchKeyUtils.indexLetter(entity.friendNickName);
            } else {
                entity.pinyin = "#";
            }
        }

        // Sorted so the sidebar's first-match scroll lands on the start of each letter's group.
        Collections.sort(list, ChoiceUserPinyinComparator.INSTANCE);

        //标记已选中的
        for (int i = 0; i < list.size(); i++) {
            for (int j = 0; j < checkedUserIds.size(); j++) {
                if (TextUtils.equals(checkedUserIds.get(j), list.get(i).friendUserId + "")) {
                    list.get(i).canCheck = false;
                    list.get(i).isCheck = true;
                }
            }
        }

        // Shows the preselected count at once, for example "确定(1)" with one preselected id.
        sure.setText(TextHelper.newBuilder("确定(").append(checkedUserIds.size()).append(")").toString());
        contacts = list;
        adapter.setNewData(list);
    }

    @Override
    public BasePresenter initPresenter() {
        return new GroupListPresenter(this);

    }

    @Override
    public int getResId() {
        return R.layout.activity_choice_user;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initWidget() {
        // Setup happens in loadData, which also reads the intent.
        super.initWidget();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void loadData() {
        super.loadData();
        // getStringArrayListExtra gives null when the extra is absent, so an empty list replaces
        // it and later add and size calls keep working.
        checkedUserIds = getIntent().getStringArrayListExtra("checkedUser");
        if (checkedUserIds==null){
            checkedUserIds=new ArrayList<>();
        }
        groupList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ChoiceUserAdapter();
        groupList.setAdapter(adapter);
        // Always in edit mode, so every tap toggles a check box rather than returning a result.
        adapter.setEditMode(true);

        wavesidebar.setIndexItems(indexLetters);
        wavesidebar.setOnSelectIndexItemListener(s -> {
            for (int i = 0; i < adapter.getData().size(); i++) {
                if (adapter.getData().get(i).pinyin.equals(s)) {
                    ((LinearLayoutManager) Objects.requireNonNull(groupList.getLayoutManager())).scrollToPositionWithOffset(i, 0);
                    return;
                }
            }
        });
        // The adapter and checkedUserIds are set above because showContactList writes into both.
        getPresenter().loadAllGroups();

        // ArrayList.remove(Object) drops the first equal string, so unchecking removes that
        // contact's id once.
        adapter.setOnCheckedChangeListener((position, checked) -> {
            adapter.getData().get(position).isCheck = checked;
            if (checked) {
                checkedUserIds.add(adapter.getData().get(position).friendUserId + "");
            } else {
                checkedUserIds.remove(adapter.getData().get(position).friendUserId + "");
            }
            sure.setText(TextHelper.newBuilder("确定(").append(checkedUserIds.size()).append(")").toString());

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
                    adapter.setNewData(entities);

                } else {

                    // Empty text puts back the full contacts list.
                    adapter.setNewData(contacts);
                }
            }
        });

    }

    @OnClick(R.id.sure)
    public void onViewClicked() {
        // When AppUtils.isThrottled reports true, the click is dropped and no request is made.
        if (AppUtils.isThrottled()) return;
        // All checked ids go to the presenter, including the preselected ones; its reply arrives
        // through showGroup.
        getPresenter().loadGroups(checkedUserIds);
    }

    @Override
    public void showGroup(GroupEntity entity) {
        // The session is keyed by the group id and marked as a group session so the chat screen
        // opens it as a group.
        SessionInfo sessionInfo = new SessionInfo();
        sessionInfo.toId = entity.id;
        sessionInfo.name = entity.name;
        sessionInfo.header = entity.headImg;
        sessionInfo.sessionType = SessionInfo.GROUP;

        // The opening text "创建了群聊" is stored both as the bean and as its JSON in content, and the
        // whole message is serialized into latelyMessage with the current user's nickname.
        MessageInfo messageInfo = new MessageInfo();
        messageInfo.messageType = MessageInfo.MessageType.TEXT;
        MessageInfo.TextBean bean = new MessageInfo.TextBean();
        bean.content = "创建了群聊";
        messageInfo.text = bean;
        messageInfo.content = new Gson().toJson(bean);
        messageInfo.nickname = ConfigManager.currentInstance().getUserInfo().nickName;
        sessionInfo.latelyMessage = new Gson().toJson(messageInfo);
        sessionInfo.latelyTime = System.currentTimeMillis();
        sessionInfo.userId = ConfigManager.currentInstance().getUserInfo().id;
        // The session is saved before ChatActivity starts, with latelyTime set to the current
        // epoch milliseconds.
        ChatDatabase.saveEntity(sessionInfo);

        HashSet<String> newTag = new HashSet<>();
        // The tag is the group id as a decimal string.
        newTag.add(entity.id + "");
        // Adds the tag named by the group id. 1 is the request sequence number JPush reports
        // back.
        JPushInterface.addTags(this, 1, newTag);
        // MApplication.finishActivity is asked to finish any ChatActivity before a new one starts
        // with this session; this picker then finishes so Back does not return to it.
        MApplication.finishActivity(ChatActivity.class);
        Intent intent = new Intent(this, ChatActivity.class);
        intent.putExtra("sessionInfo", sessionInfo);
        startActivity(intent);
        finish();
    }
}
