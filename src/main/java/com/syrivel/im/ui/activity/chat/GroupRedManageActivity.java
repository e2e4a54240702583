package com.syrivel.im.ui.activity.chat;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syrivel.im.R;
import com.syrivel.im.base.BaseActivity;
import com.syrivel.im.entity.GroupDetailsEntity;
import com.syrivel.im.presenter.GroupListPresenter3;
import com.syrivel.im.presenter.base.Attachable;
import com.syrivel.im.ui.adapter.GroupRedManageAdapter;
import com.syrivel.im.view.GroupListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 群红包设置
 * Lists the members who may not grab the group's red packets. A row's remove button lets the
 * member grab again; the add button picks more members in ProhibitRedActivity.
 */
public class GroupRedManageActivity extends BaseActivity<GroupListPresenter3> implements GroupListView {
    RecyclerView userList;
    View add;
    private GroupRedManageAdapter adapter;
    private List<GroupDetailsEntity.MembersBean> members = new ArrayList<>();
    private long groupId;

    @Override
    public int getResId() {
        return R.layout.activity_group_red_manage;
    }

    @Override
    public Attachable initPresenter() {
        return new GroupListPresenter3(this);
    }

    @Override
    public void initWidget() {
        super.initWidget();
        userList = findViewById(R.id.user_list);
        add = findViewById(R.id.add);
        groupId = getIntent().getLongExtra("groupId", 0);
        userList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new GroupRedManageAdapter();
        userList.setAdapter(adapter);
        // The row position travels as the type, so the answer removes the same row.
        adapter.setOnItemChildClickListener((a, view, position) ->
                getPresenter().updateGroupSetting(groupId, members.get(position).userId, position));
        add.setOnClickListener(v -> {
            Intent intent = new Intent(this, ProhibitRedActivity.class);
            intent.putExtra("groupId", groupId);
            startActivity(intent);
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloaded on every return, so members added in ProhibitRedActivity show up.
        getPresenter().loadGroupList(groupId);
    }

    @Override
    public void showGroupList(List<GroupDetailsEntity.MembersBean> list) {
        members = list == null ? new ArrayList<>() : list;
        adapter.setNewData(members);
    }

    @Override
    public void onSettingUpdated(int position) {
        if (position >= 0 && position < members.size()) {
            members.remove(position);
            adapter.setNewData(members);
        }
    }
}
