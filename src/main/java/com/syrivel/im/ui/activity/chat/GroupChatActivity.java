/*
 * Shows the signed-in user's groups with a search box that filters them as the user types.
 * ListPresenter loads the list on resume and on pull-to-refresh, and showGroups keeps the full
 * result in groups. The text watcher builds filtered copies from groups and hands them to the
 * adapter. Tapping a row finds or creates the group session in ChatDatabase, then opens
 * ChatActivity with it. Loading on resume is skipped while a search term is present.
 */
package com.syrivel.im.ui.activity.chat;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.syrivel.im.R;
import com.syrivel.im.base.BaseActivity;
import com.syrivel.im.entity.GroupEntity;
import com.syrivel.im.entity.SessionInfo;
import com.syrivel.im.presenter.ListPresenter;
import com.syrivel.im.presenter.base.Attachable;
import com.syrivel.im.ui.adapter.GroupAdapter;
import com.syrivel.im.util.ChatDatabase;
import com.syrivel.im.util.user.ConfigManager;
import com.syrivel.im.view.GroupChatView;

import java.util.ArrayList;
import java.util.List;

import com.syrivel.im.util.TextHelper;
import com.syrivel.im.util.SearchKeyUtils;

/**
 * 群聊列表
 */
public class GroupChatActivity extends BaseActivity<ListPresenter> implements GroupChatView {

    @BindView(R.id.search)
    EditText search;
    @BindView(R.id.clear)
    ImageView clear;
    @BindView(R.id.group_list)
    RecyclerView groupList;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    /**
     * Full, unfiltered list from the last showGroups call; the adapter may hold a filtered copy of
     * it.
     */
    private List<GroupEntity> groups = new ArrayList<>();
    private GroupAdapter groupAdapter;


    @Override
    public int getResId() {
        return R.layout.activity_group_chat;
    }

    @Override
    public Attachable initPresenter() {
        return new ListPresenter(this);
    }

    @Override
    public void initWidget() {
        super.initWidget();
        groupList.setLayoutManager(new LinearLayoutManager(this));
        groupAdapter = new GroupAdapter();
        groupList.setAdapter(groupAdapter);
        // The position indexes the adapter's current data, which can be a filtered subset, so the
        // entity is read from the adapter and not from groups.
        groupAdapter.setOnItemClickListener((adapter, view, position) -> {
            // session type 1 is a group session
            SessionInfo sessionInfo = ChatDatabase.findSession(groupAdapter.getData().get(position).id, SessionInfo.GROUP);
            // The first open of a group creates and stores the session, so later taps find it;
            // latelyTime is set to the moment of creation.
            if (sessionInfo == null) {
                sessionInfo = new SessionInfo();
                sessionInfo.toId = groupAdapter.getData().get(position).id;
                sessionInfo.header = groupAdapter.getData().get(position).headImg;
                sessionInfo.name = groupAdapter.getData().get(position).name;
                sessionInfo.sessionType = SessionInfo.GROUP;
                sessionInfo.userId = ConfigManager.currentInstance().getUserInfo().id;
                sessionInfo.latelyTime = System.currentTimeMillis();
                ChatDatabase.saveEntity(sessionInfo);
            }
            Intent in = new Intent(GroupChatActivity.this, ChatActivity.class);
            in.putExtra("sessionInfo", sessionInfo);
            startActivity(in);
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
                // The clear icon shows only while the box holds text.
                clear.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
                if (s.length() > 0) {
                    List<GroupEntity> entities = new ArrayList<>();
                    for (int i = 0; i < groups.size(); i++) {
                        // nameBuilder is the group name followed directly by its initials from
                        // SearchKeyUtils.pinyinInitials, passed on to buildSearchKey.
                        StringBuilder nameBuilder = new StringBuilder().append(groups.get(i).name).append(SearchKeyUtils.pinyinInitials(groups.get(i).name));
                        String nameStr = SearchKeyUtils.buildSearchKey(groups.get(i).name, nameBuilder);
                        String pinyinStr = SearchKeyUtils.pinyinInitials(groups.get(i).name);
                        // A single character that fails SearchKeyUtils.containsChinese is matched against
                        // the SearchKeyUtils.pinyinInitials result of the name alone. Longer input, or a character that
                        // passes the check, is matched against the name combined with that result.
                        // Both are lowercased before matching.
                        if (search.getText().length() == 1 && !SearchKeyUtils.containsChinese(search)) {
                            // On the single-character path, a group whose SearchKeyUtils.pinyinInitials result is empty
                            // can never match.
                            if (!TextUtils.isEmpty(pinyinStr)) {
                                pinyinStr = pinyinStr.toLowerCase();
                                if (SearchKeyUtils.matchesSearch(search, pinyinStr)) {
                                    entities.add(groups.get(i));
                                }
                            }
                        } else {
                            if (!TextUtils.isEmpty(nameStr)) {
                                nameStr = nameStr.toLowerCase();
                                if (SearchKeyUtils.matchesSearch(search, nameStr)) {
                                    entities.add(groups.get(i));
                                }
                            }
                        }
                    }
                    // A new list is built on every change; if nothing matches, the adapter gets an
                    // empty list and shows the empty view.
                    groupAdapter.setNewData(entities);
                } else {
                    // An emptied box restores the full list.
                    groupAdapter.setNewData(groups);
                }
            }
        });
        // The list is not paged, so only pull-to-refresh is enabled.
        refresh.setEnableLoadMore(false);
        // The refresh listener is given this activity; each refresh ends in showGroups, which
        // calls finishRefresh.
        refresh.setOnRefreshListener(new GroupChatRefreshListener(this));
        View emptyView = getLayoutInflater().inflate(R.layout.layout_empty, null);
        ImageView img = (ImageView) TextHelper.setSizeAndFind(-1, -1, emptyView, R.id.img);
        img.setBackgroundResource(R.mipmap.ic_group_blank);
        TextView text = emptyView.findViewById(R.id.text);
        text.setText("暂无群信息");
        // The empty view serves both the no-groups case and a search with no match.
        groupAdapter.setEmptyView(emptyView);
    }

    @OnClick(R.id.clear)
    public void onViewClicked() {
        // Setting empty text fires afterTextChanged, which hides the clear icon and puts back the
        // full list.
        search.setText("");
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void showGroups(List<GroupEntity> groups) {
        // Ends the refresh animation whether the load came from a pull or from onResume.
        refresh.finishRefresh();
        this.groups = groups;
        // With an empty box, the new list is shown as it is.
        if (TextHelper.isEmpty(search)) {
            groupAdapter.setNewData(groups);
        } else {
            // Re-running the search filter keeps the results matching the term still in the box.
            search.setText(search.getText().toString());
            // setText leaves the cursor at the start, so it is moved back to the end of the term.
            search.setSelection(search.length());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loading only with an empty box keeps a filtered result in view when the user returns to
        // this screen.
        if (TextHelper.isEmpty(search))
            getPresenter().loadList();
    }
}
