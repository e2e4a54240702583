/*
 * Shows the members who have left a group, split into two tabs that ask AddressListPresenter for
 * the "self" or "del" list of the group named in the intent. The presenter answers through
 * showMembers, which replaces each member's nickname with the current user's own mark for that
 * user before handing the list to the adapter. Tapping a member opens DetailedInfoActivity for
 * that user and group. An empty result shows a placeholder view.
 */
package com.syrivel.im.ui.activity.chat;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belletor.im.R;
import com.syrivel.im.base.BaseActivity;
import com.syrivel.im.entity.GroupDetailsEntity;
import com.syrivel.im.entity.UserMark;
import com.syrivel.im.presenter.AddressListPresenter;
import com.syrivel.im.presenter.base.Attachable;
import com.syrivel.im.ui.adapter.GroupWithdrawAdapter;
import com.syrivel.im.util.user.ConfigManager;
import com.syrivel.im.view.AddressListView;

import java.util.List;

import com.syrivel.im.util.TextHelper;

public class GroupWithdrawActivity extends BaseActivity<AddressListPresenter> implements AddressListView {
    @BindView(R.id.divider_active)
    View dividerActive;
    @BindView(R.id.divider_passive)
    View dividerPassive;
    @BindView(R.id.user_list)
    RecyclerView userList;
    private GroupWithdrawAdapter adapter;
    /**
     * Read once from the intent in initWidget, 0 when the extra is missing, and sent unchanged
     * with every presenter query.
     */
    private long groupId;

    @Override
    public int getResId() {
        return R.layout.activity_group_withdraw;
    }

    @Override
    public void showMembers(List<GroupDetailsEntity.MembersBean> members) {
        for (int i = 0; i < members.size(); i++) {
            // Marks come from ConfigManager; a null or empty mark list leaves every nickname
            // untouched.
            List<UserMark> userMarks = ConfigManager.currentInstance().getUserMarks();
            if (null != userMarks && userMarks.size() > 0) {
                for (UserMark userMark : userMarks) {
                    // userId is a String here, so a non-numeric id makes Long.parseLong throw
                    // NumberFormatException. When several marks match, the last non-empty one in
                    // the list wins, and empty marks never replace the nickname.
                    if (userMark.userId == Long.parseLong(members.get(i).userId) && !TextUtils.isEmpty(userMark.mark)) {
                        members.get(i).nickName = userMark.mark;

                    }
                }
            }
        }
        // setNewData replaces the whole list, so after a tab switch only the latest result is
        // shown.
        adapter.setNewData(members);
    }

    @Override
    public Attachable initPresenter() {
        return new AddressListPresenter(this);
    }

    @OnClick({R.id.self_tab_view_ll, R.id.del_tab_view_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.self_tab_view_ll:
                // The divider under the chosen tab is shown and the other one hidden, then the
                // list is reloaded for that tab's kind.
                dividerActive.setVisibility(View.VISIBLE);
                dividerPassive.setVisibility(View.GONE);
                getPresenter().searchAddress(groupId,"self");
                break;
            case R.id.del_tab_view_ll:
                dividerActive.setVisibility(View.GONE);
                dividerPassive.setVisibility(View.VISIBLE);
                getPresenter().searchAddress(groupId,"del");
                break;
        }
    }

    @Override
    public void initWidget() {
        super.initWidget();
        groupId = getIntent().getLongExtra("groupId", 0);
        userList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new GroupWithdrawAdapter();
        adapter.setOnItemClickListener((quickAdapter, view, position) -> {
            Intent intent = new Intent(this, DetailedInfoActivity.class);
            // The user id is parsed to a long, while groupId is passed as a String built by
            // concatenation; for example 42 becomes "42".
            intent.putExtra("firendId", Long.parseLong(adapter.getData().get(position).userId));
            intent.putExtra("groupId", groupId + "");
            startActivity(intent);
        });
        userList.setAdapter(adapter);

        // Loads the "self" list on open, the same request the first tab sends.
        getPresenter().searchAddress(groupId, "self");
        // Inflated without a parent; the adapter shows this view in place of rows while its data
        // is empty.
        View inflate = getLayoutInflater().inflate(R.layout.view_list_empty, null);
        ImageView icon = (ImageView) TextHelper.setSizeAndFind(-1, -1, inflate, R.id.img);
        icon.setBackgroundResource(R.mipmap.ic_empty_withdrawn_members);
        TextView tip = inflate.findViewById(R.id.tip);
        tip.setText("暂无退群成员");
        adapter.setEmptyView(inflate);
    }
}
