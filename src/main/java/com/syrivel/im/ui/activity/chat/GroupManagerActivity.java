/*
 * Loads the group's members through the presenter and keeps them in members, which also feeds the
 * adapter, so a row position indexes both. A row's child click opens a confirmation dialog, and
 * confirming asks the presenter to remove that member. Success and failure both reload the list
 * from the server.
 */
package com.syrivel.im.ui.activity.chat;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syrivel.im.R;
import com.syrivel.im.base.BaseActivity;
import com.syrivel.im.entity.GroupDetailsEntity;
import com.syrivel.im.presenter.GroupMembersPresenter3;
import com.syrivel.im.presenter.base.Attachable;
import com.syrivel.im.ui.adapter.GroupSetManagerAdapter;
import com.syrivel.im.ui.widget.TipDialog;
import com.syrivel.im.view.GroupManagerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 群管理
 * Lists the group's owner and managers (the steward's own answer, which comes first, is not a
 * list). Removing one asks first and then sends the member to the steward switch of the server.
 */
public class GroupManagerActivity extends BaseActivity<GroupMembersPresenter3> implements GroupManagerView {
    RecyclerView userList;
    private GroupSetManagerAdapter adapter;
    /**
     * Replaced on each load; positions from the adapter index this list.
     */
    private List<GroupDetailsEntity.MembersBean> members = new ArrayList<>();
    private long groupId;

    @Override
    public int getResId() {
        return R.layout.activity_group_manager;
    }

    @Override
    public Attachable initPresenter() {
        return new GroupMembersPresenter3(this);
    }

    @Override
    public void initWidget() {
        super.initWidget();
        userList = findViewById(R.id.user_list);
        // 0 when the extra is missing.
        groupId = getIntent().getLongExtra("groupId", 0);
        userList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new GroupSetManagerAdapter();
        userList.setAdapter(adapter);
        adapter.setOnItemChildClickListener((a, view, position) -> {
            TipDialog dialog = new TipDialog(this);
            // Reads members when the dialog is confirmed. userId is a string and is parsed to a
            // long, which throws if it holds no number.
            dialog.setOnDialogClickListener(() -> getPresenter().removeMember(groupId, Long.parseLong(members.get(position).userId)));
            dialog.showTip("提示", "确定移除该群管理吗？", "取消", "确定");
        });
        getPresenter().loadMembers(groupId);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void showManagers(Object data) {
        // Any answer that is not a List leaves the shown list unchanged.
        if (data instanceof List) {
            members = (List<GroupDetailsEntity.MembersBean>) data;
            adapter.setNewData(members);
        }
    }

    @Override
    public void onRemoveFailed() {
        // Reloading after a failure puts the rows back in line with the server.
        getPresenter().loadMembers(groupId);
    }

    @Override
    public void onMemberRemoved() {
        toast("移除成功");
        getPresenter().loadMembers(groupId);
    }
}
