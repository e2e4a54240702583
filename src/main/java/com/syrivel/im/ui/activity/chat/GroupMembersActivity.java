/*
 * Reads a serialized GroupDetailsEntity from the intent and closes with a toast when it or its
 * member list is missing. Otherwise it shows every member in a five-column grid titled with the
 * member count.
 */
package com.syrivel.im.ui.activity.chat;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syrivel.im.R;
import com.syrivel.im.base.BaseActivity;
import com.syrivel.im.entity.GroupDetailsEntity;
import com.syrivel.im.ui.adapter.GroupMembersAdapter;

/**
 * 全部群成员
 * Lists every member of the group passed as "groupEntity"; a tap opens the member's profile,
 * with the group id when the viewer may act on that member, as ChatInfoActivity does.
 */
public class GroupMembersActivity extends BaseActivity {
    TextView title;
    RecyclerView userList;
    private GroupDetailsEntity groupDetails;

    @Override
    public int getResId() {
        return R.layout.activity_group_members;
    }

    @Override
    public void initWidget() {
        super.initWidget();
        title = findViewById(R.id.title);
        userList = findViewById(R.id.user_list);
        groupDetails = (GroupDetailsEntity) getIntent().getSerializableExtra("groupEntity");
        if (groupDetails == null || groupDetails.members == null) {
            toast("数据异常");
            finish();
            return;
        }
        // For example, 12 members give the title "群成员(12)".
        title.setText("群成员(" + groupDetails.members.size() + ")");
        GroupMembersAdapter adapter = new GroupMembersAdapter();
        userList.setLayoutManager(new GridLayoutManager(this, 5));
        userList.setAdapter(adapter);
        adapter.setNewData(groupDetails.members);
        adapter.setOnItemClickListener((a, view, position) -> {
            // The adapter holds the same list, so the click position indexes it directly.
            GroupDetailsEntity.MembersBean member = groupDetails.members.get(position);
            Intent intent = new Intent(this, DetailedInfoActivity.class);
            // The key is spelled "firendId"; the member's user id string is parsed to a long.
            intent.putExtra("firendId", Long.parseLong(member.userId));
            // The owner ("myCreate") gets the group id for any member, while a manager
            // ("myManager") gets it only for plain members ("myJoin"). Every other case opens the
            // profile without it.
            if (groupDetails.userType.equals("myCreate")
                    || (groupDetails.userType.equals("myManager") && member.userType.equals("myJoin"))) {
                // Sent as text, not as a long.
                intent.putExtra("groupId", groupDetails.id + "");
            }
            startActivity(intent);
        });
    }
}
