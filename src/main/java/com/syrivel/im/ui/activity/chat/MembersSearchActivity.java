/*
 * Filters a group's member list by a typed query and opens a chosen member's details. The members
 * and the group arrive as intent extras. Each change to the search text, and each tap on the
 * search button, runs the same match over every member and replaces the adapter's data with the
 * hits. Clearing the text empties the list rather than showing everyone. Clicking a result opens
 * DetailedInfoActivity for that member when the group's and the member's userType values allow it.
 */
package com.syrivel.im.ui.activity.chat;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.syrivel.im.R;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syrivel.im.util.TextHelper;
import com.syrivel.im.util.SearchKeyUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.syrivel.im.base.BaseActivity;
import com.syrivel.im.entity.GroupDetailsEntity;
import com.syrivel.im.ui.adapter.MembersSearchAdapter;
import com.syrivel.im.util.user.ConfigManager;

import java.util.ArrayList;
import java.util.List;

public class MembersSearchActivity extends BaseActivity {

    @BindView
    EditText search;
    @BindView
    ImageView clear;
    @BindView
    RecyclerView userList;

    /**
     * The empty list is replaced in initWidget by the "members" extra.
     */
    private List<GroupDetailsEntity.MembersBean> members = new ArrayList<>();
    private MembersSearchAdapter adapter;
    private GroupDetailsEntity groupEntity;

    @Override
    public int getResId() {
        return R.layout.activity_members_search;
    }

    @Override
    public void initWidget() {
        super.initWidget();
        members = (List<GroupDetailsEntity.MembersBean>) getIntent().getSerializableExtra("members");
        groupEntity = (GroupDetailsEntity) getIntent().getSerializableExtra("groupEntity");
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The clear button tracks whether any text is present, spaces included.
                clear.setVisibility(editable.length() > 0 ? View.VISIBLE : View.GONE);
                if (editable.length() > 0) {
                    List<GroupDetailsEntity.MembersBean> list = new ArrayList<>();
                    for (int i = 0; i < members.size(); i++) {
                        // The key starts with the nickname followed by its pinyinInitials result
                        // and then goes through buildSearchKey. ab holds the initials alone.
                        StringBuilder nickName = new StringBuilder().append(members.get(i).nickName).append(SearchKeyUtils.pinyinInitials(members.get(i).nickName));
                        String name =  SearchKeyUtils.buildSearchKey(members.get(i).nickName, nickName);
                        String ab = SearchKeyUtils.pinyinInitials(members.get(i).nickName);
                        // A one-character query that fails TextHelper.isPositiveNumber is matched only
                        // against ab. Any other query is matched against name. A member whose
                        // compared value is empty never matches.
                        if (editable.length()==1 && !TextHelper.isPositiveNumber(search)){
                            if (!TextUtils.isEmpty(ab))
                            if (SearchKeyUtils.matchesSearch(search, ab.toLowerCase()))
                                list.add(members.get(i));
                        }else {
                            if (!TextUtils.isEmpty(name))
                                if (SearchKeyUtils.matchesSearch(search, name.toLowerCase()))
                                    list.add(members.get(i));
                        }


                    }
                    // Each change rebuilds the results from the full member list, so deleting
                    // characters can widen the results again.
                    adapter.setNewData(list);
                }else {
                    // An empty query shows no members at all.
                    adapter.setNewData(new ArrayList<>());
                }

            }
        });
        userList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MembersSearchAdapter();
        userList.setAdapter(adapter);
        // position indexes the filtered adapter data, not members.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            // For a group whose userType is "myJoin", a member opens if the group is not protected
            // and the member is not the current user. A member also opens if they are a friend or
            // if their own userType is anything but "myJoin". Otherwise the click does nothing.
            if (TextUtils.equals(groupEntity.userType,"myJoin")) {
                if ((!groupEntity.isProtect && !TextUtils.equals(adapter.getData().get(position).userId, ConfigManager.currentInstance().getUserInfo().id)) || adapter.getData().get(position).isFriend||!adapter.getData().get(position).userType.equals("myJoin")) {
                    Intent intent = new Intent(MembersSearchActivity.this, DetailedInfoActivity.class);
                    // The member id is a string parsed as a long, so a non-numeric id throws
                    // NumberFormatException.
                    intent.putExtra("firendId", Long.parseLong(adapter.getData().get(position).userId));
                    startActivity(intent);
                }
            }else {
                // In any other group, tapping oneself does nothing and every other member opens.
                if (!TextUtils.equals(adapter.getData().get(position).userId, ConfigManager.currentInstance().getUserInfo().id)) {
                    Intent intent = new Intent(MembersSearchActivity.this, DetailedInfoActivity.class);
                    intent.putExtra("firendId", Long.parseLong(adapter.getData().get(position).userId));

                    // The group id is passed only when the group's userType is "myCreate", or when
                    // it is "myManager" and the member's userType is "myJoin".
                    if (groupEntity.userType.equals("myCreate") || (groupEntity.userType.equals("myManager") && adapter.getData().get(position).userType.equals("myJoin")))
                        intent.putExtra("groupId",""+groupEntity.id);
                    startActivity(intent);
                }
            }

        });

    }


    @OnClick
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.clear:
                search.setText("");
                break;
            case R.id.back:
                finish();
                break;
            case R.id.tv_search:
                // Whitespace-only input is ignored here, although the text watcher still filters
                // on it.
                if (TextUtils.isEmpty(search.getText().toString().trim())) {
                    return;
                }

                // This runs the same matching as the text watcher, on demand.
                List<GroupDetailsEntity.MembersBean> list = new ArrayList<>();
                for (int i = 0; i < members.size(); i++) {
                    StringBuilder nickName = new StringBuilder().append(members.get(i).nickName).append(SearchKeyUtils.pinyinInitials(members.get(i).nickName));
                    String name =  SearchKeyUtils.buildSearchKey(members.get(i).nickName, nickName);
                    String ab = SearchKeyUtils.pinyinInitials(members.get(i).nickName);
                    if (search.getText().length()==1 && !TextHelper.isPositiveNumber(search)){
                        if (!TextUtils.isEmpty(ab))
                            if (SearchKeyUtils.matchesSearch(search, ab.toLowerCase()))
                                list.add(members.get(i));
                    }else {
                        if (!TextUtils.isEmpty(name))
                            if (SearchKeyUtils.matchesSearch(search, name.toLowerCase()))
                                list.add(members.get(i));
                    }


                }
                adapter.setNewData(list);
                break;
        }
    }
}
