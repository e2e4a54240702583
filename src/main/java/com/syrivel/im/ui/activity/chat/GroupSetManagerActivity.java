/*
 * Reads the group id and manager limit from the intent, then reloads the group's owner and
 * managers through the presenter each time the screen resumes. managers holds the loaded list and
 * the adapter shows it, so row positions index both. Cancelling a manager sends its user id
 * through the presenter, and success reloads the list. Adding checks the count against maxManager
 * before opening the picker.
 */
package com.syrivel.im.ui.activity.chat;

import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.syrivel.im.R;
import com.syrivel.im.base.BaseActivity;
import com.syrivel.im.entity.GroupDetailsEntity;
import com.syrivel.im.presenter.GroupInfoPresenter;
import com.syrivel.im.presenter.base.Attachable;
import com.syrivel.im.ui.adapter.GroupSetManagerAdapter;
import com.syrivel.im.ui.widget.StateButton;
import com.syrivel.im.view.GroupInfoView;

import java.util.ArrayList;
import java.util.List;

/**
 * 群管理员设置
 * Lists the owner and the managers of a group. A manager is removed after confirmation, and the
 * add button picks new managers in AddManagerActivity while fewer than "maxManager" are set.
 */
public class GroupSetManagerActivity extends BaseActivity<GroupInfoPresenter> implements GroupInfoView {
    @BindView(R.id.user_list)
    RecyclerView userList;
    @BindView(R.id.add)
    StateButton add;
    private GroupSetManagerAdapter adapter;
    private List<GroupDetailsEntity.MembersBean> managers = new ArrayList<>();
    private long groupId;
    /**
     * Limit on managers, not counting the owner.
     */
    private int maxManager;

    @Override
    public int getResId() {
        return R.layout.activity_group_set_manager;
    }

    @Override
    public Attachable initPresenter() {
        return new GroupInfoPresenter(this);
    }

    @Override
    public void initWidget() {
        super.initWidget();
        groupId = getIntent().getLongExtra("groupId", 0);
        // GroupManageActivity sends the group's manager limit as text.
        try {
            // A missing or non-numeric extra makes parseInt throw, and the limit then falls back
            // to 5.
            maxManager = Integer.parseInt(getIntent().getStringExtra("maxManager"));
        } catch (Exception e) {
            maxManager = 5;
        }
        userList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new GroupSetManagerAdapter();
        userList.setAdapter(adapter);
        // Row child clicks go through CancelManagerClickListener.
        adapter.setOnItemChildClickListener(new CancelManagerClickListener(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloaded on every return, so managers added in AddManagerActivity show up.
        getPresenter().loadGroupDetail(groupId);
    }

    public void onViewClicked() {
        // Example: the owner plus three managers gives 3. With a limit of 5 the picker opens, and
        // with 5 managers it stops here.
        int managerNum = managerCount();
        if (managerNum >= maxManager) {
            toast("管理员人数已达上限");
            return;
        }
        Intent intent = new Intent(this, AddManagerActivity.class);
        intent.putExtra("groupId", groupId);
        // The picker receives the current count under the key "mangerNum", together with the
        // limit.
        intent.putExtra("mangerNum", managerNum);
        intent.putExtra("maxManager", maxManager);
        startActivity(intent);
    }

    public void cancelManager(int position) {
        // Stale positions, such as one from before a reload shrank the list, are ignored.
        if (position < 0 || position >= managers.size()) return;
        getPresenter().updateGroupInfo(groupId, managers.get(position).userId);
    }

    private int managerCount() {
        int count = 0;
        for (GroupDetailsEntity.MembersBean bean : managers) {
            // The owner row has userType "myCreate" and does not count against the limit.
            if (!"myCreate".equals(bean.userType)) count++;
        }
        return count;
    }

    @Override
    public void showManagers(List<GroupDetailsEntity.MembersBean> list) {
        // A null answer shows an empty list rather than failing.
        managers = list == null ? new ArrayList<>() : list;
        adapter.setNewData(managers);
    }

    @Override
    public void onUpdateSuccess() {
        toast("已取消管理员");
        // Reloads so the cancelled manager leaves the list.
        getPresenter().loadGroupDetail(groupId);
    }
}
