/*
 * Screen for a group's mute settings: a switch for the group-wide state and a list of entries with
 * a per-row action. The group id and the initial switch state come from the intent, and every
 * presenter call uses that id. The list is requested on each resume and again on
 * onForbiddenCancelled. It arrives through onForbiddenListLoaded, which swaps in the current
 * user's marks as names before filling the adapter.
 */
package com.syrivel.im.ui.activity.chat;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Switch;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belletor.im.R;
import com.syrivel.im.base.BaseActivity;
import com.syrivel.im.entity.ForbiddenEntity;
import com.syrivel.im.entity.UserMark;
import com.syrivel.im.presenter.GroupManagePresenter;
import com.syrivel.im.presenter.base.Attachable;
import com.syrivel.im.ui.adapter.ForbiddenAdapter;
import com.syrivel.im.util.user.ConfigManager;
import com.syrivel.im.view.ForbiddenView;

import java.util.List;

public class ForbiddenActivity extends BaseActivity<GroupManagePresenter> implements ForbiddenView {

    @BindView(R.id.forbidden)
    Switch forbidden;
    @BindView(R.id.forbidden_list)
    RecyclerView forbiddenList;
    private long groupId;
    private ForbiddenAdapter adapter;

    @Override
    public void initWidget() {
        super.initWidget();
        // Defaults to 0 when the caller passes no groupId; the same value is forwarded to
        // ChoiceForbiddenActivity.
        groupId = getIntent().getLongExtra("groupId", 0);
        boolean isForbidden = getIntent().getBooleanExtra("isForbidden", false);
        forbidden.setChecked(isForbidden);
        forbiddenList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ForbiddenAdapter();
        forbiddenList.setAdapter(adapter);
        adapter.setOnItemChildClickListener((baseQuickAdapter, view, position) -> {
            getPresenter().renameGroup(groupId, adapter.getData().get(position).userId);
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Requesting here rather than in initWidget refreshes the list each time the screen comes
        // back to the front, for example after ChoiceForbiddenActivity closes.
        getPresenter().loadGroupMembers(groupId);
    }

    @Override
    public Attachable initPresenter() {
        return new GroupManagePresenter(this);
    }

    @Override
    public int getResId() {
        return R.layout.activity_forbidden;
    }

    @OnClick({R.id.forbidden, R.id.add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.add:
                Intent intent = new Intent(this, ChoiceForbiddenActivity.class);
                intent.putExtra("groupId", groupId);
                startActivity(intent);
                break;
            case R.id.forbidden:
                // A Switch flips its checked state before the click listener runs, so isChecked
                // here is the state being requested; onGroupForbiddenChanged later sets it from
                // the presenter's answer.
                getPresenter().setMemberForbidden(groupId, forbidden.isChecked());
                break;
        }
    }

    @Override
    public void onGroupForbiddenChanged(boolean isForbidden) {
        forbidden.setChecked(isForbidden);
    }

    @Override
    public void onForbiddenListLoaded(List<ForbiddenEntity> forbiddenEntities) {
        // Marks are matched by parsing each entry's string userId as a long, so a non-numeric id
        // throws. If several marks share the id, the last non-empty one wins, and entries with no
        // mark keep their name. Example: mark "Boss" for user 42 renames entry "42" to "Boss".
        for (int i = 0; i < forbiddenEntities.size(); i++) {
            List<UserMark> list = ConfigManager.currentInstance().getUserMarks();
            if (list != null && list.size() > 0) {
                for (UserMark item : list) {
                    if (item.userId == Long.parseLong(forbiddenEntities.get(i).userId)) {
                        if (!TextUtils.isEmpty(item.mark)) {
                            forbiddenEntities.get(i).name = item.mark;
                        }
                    }
                }
            }
        }
        adapter.setNewData(forbiddenEntities);
    }

    @Override
    public void onForbiddenCancelled() {
        getPresenter().loadGroupMembers(groupId);
    }
}
