/*
 * Shows a group's helpers: a five-column grid of the added ones above a list of all of them.
 * MessageListPresenter.loadMessageList(groupId) runs on every resume and after a successful add,
 * and showHelpers splits the result between the two adapters. Tapping a row in either list opens
 * GroupHelperDetailsActivity with groupId and aideId. Tapping a child view of a helper that is not
 * added shows a disclaimer; agreeing calls loadMessages(groupId, helper id).
 */
package com.syrivel.im.ui.activity.chat;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.syrivel.im.R;
import com.syrivel.im.base.BaseActivity;
import com.syrivel.im.entity.GroupHelperEntity;
import com.syrivel.im.presenter.MessageListPresenter;
import com.syrivel.im.presenter.base.Attachable;
import com.syrivel.im.ui.adapter.GroupHelperAdapter;
import com.syrivel.im.ui.adapter.GroupHelperAddAdapter;
import com.syrivel.im.ui.widget.TipDialog;
import com.syrivel.im.view.GroupHelperView;

import java.util.ArrayList;
import java.util.List;

import com.syrivel.im.util.TextHelper;

/**
 * 群助手
 */
public class GroupHelperActivity extends BaseActivity<MessageListPresenter>implements GroupHelperView{
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.add_list)
    RecyclerView addList;
    @BindView(R.id.all_list)
    RecyclerView allList;
    /**
     * Helpers with isAdd set, taken from the last showHelpers call; the same list is reused each
     * time.
     */
    private List<GroupHelperEntity> addedHelpers=new ArrayList<>();
    private GroupHelperAddAdapter addAdapter;
    private GroupHelperAdapter allAdapter;
    private long groupId;

    @Override
    public int getResId() {
        return R.layout.activity_group_helper;
    }

    @Override
    public Attachable initPresenter() {
        return new MessageListPresenter(this);
    }

    @Override
    public void initWidget() {
        super.initWidget();
        // Defaults to 0 when the extra is missing.
        groupId=getIntent().getLongExtra("groupId",0);
        addList.setLayoutManager(new GridLayoutManager(this,5));
        addAdapter=new GroupHelperAddAdapter();
        addList.setAdapter(addAdapter);
        addAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent in=new Intent(GroupHelperActivity.this,GroupHelperDetailsActivity.class);
            in.putExtra("groupId",groupId);
            in.putExtra("aideId",addAdapter.getData().get(position).id);
            startActivity(in);
        });
        allList.setLayoutManager(new LinearLayoutManager(this));
        allAdapter=new GroupHelperAdapter();
        allList.setAdapter(allAdapter);
        allAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent in=new Intent(GroupHelperActivity.this,GroupHelperDetailsActivity.class);
            in.putExtra("groupId",groupId);
            in.putExtra("aideId",allAdapter.getData().get(position).id);
            startActivity(in);
        });
        allAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Child taps on helpers that are already added do nothing.
            if (!allAdapter.getData().get(position).isAdd){
                TipDialog tipDialog =new TipDialog(this);
                tipDialog.setOnDialogClickListener(() -> {
                    getPresenter().loadMessages(groupId,allAdapter.getData().get(position).id);
                });
                tipDialog.showTip("免责声明","通过群助手发出的消息均视为群主发出，请在使用中遵守《用户服务协议》并妥善保管群助手令牌Token，如违规使用平台有权关闭群助手功能。","取消","同意并继续");

            }
        });
        View emptyView = getLayoutInflater().inflate(R.layout.layout_empty, null);
        ImageView img = (ImageView) TextHelper.setSizeAndFind(-1, -1, emptyView, R.id.img);
        img.setBackgroundResource(0);
        TextView text = emptyView.findViewById(R.id.text);
        text.setText("未添加任何助手");
        // The empty view is set only on the grid of added helpers.
        addAdapter.setEmptyView(emptyView);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void showHelpers(List<GroupHelperEntity> helperEntities) {
        // Clearing first stops helpers from earlier loads piling up in the grid.
        addedHelpers.clear();
        for (int i = 0; i < helperEntities.size(); i++) {
            if (helperEntities.get(i).isAdd)
                addedHelpers.add(helperEntities.get(i));
        }
        addAdapter.setNewData(addedHelpers);
        // The count and the fixed "/5" form the label; for example, two added helpers give
        // "已添加2/5".
        tvAdd.setText(TextHelper.newBuilder("已添加").append(addedHelpers.size()).append("/5").toString());
        allAdapter.setNewData(helperEntities);
    }

    @Override
    public void onAddHelperSuccess() {
        toast("群助手添加成功");
        // Reloads so that the new helper moves into the added grid.
        getPresenter().loadMessageList(groupId);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on the first display and again after returning from the details screen, so both
        // lists stay current.
        getPresenter().loadMessageList(groupId);
    }
}
