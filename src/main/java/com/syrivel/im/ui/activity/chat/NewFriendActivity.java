/*
 * Shows incoming friend applications in two lists, recent and older, with pull-to-refresh and an
 * empty-state panel. initWidget sets up both NewFriendAdapter lists and their listeners, then asks
 * ApplyPresenter to loadApplies. The presenter answers through the ApplyView callbacks. showApply
 * splits the ApplyEntity records by the age of their createTime and decides which sections are
 * visible. showApplyEmpty and hideApplyLoading do not change the views; each one starts another
 * loadApplies.
 */
package com.syrivel.im.ui.activity.chat;

import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.belletor.im.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.syrivel.im.view.ApplyView;
import com.syrivel.im.base.BaseActivity;
import com.syrivel.im.entity.ApplyEntity;
import com.syrivel.im.entity.NewFriendEntity;
import com.syrivel.im.presenter.ApplyPresenter;
import com.syrivel.im.presenter.base.Attachable;
import com.syrivel.im.ui.adapter.NewFriendAdapter;
import com.syrivel.im.util.TimeUtils;

import java.util.ArrayList;
import java.util.List;

public class NewFriendActivity extends BaseActivity<ApplyPresenter> implements ApplyView {

    @BindView(R.id.user_list)
    RecyclerView userList;
    @BindView(R.id.user_before_list)
    RecyclerView userBeforeList;
    @BindView(R.id.lay_before)
    LinearLayout layBefore;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.tip)
    TextView tip;
    @BindView(R.id.layout_empty)
    LinearLayout layoutEmpty;
    private NewFriendAdapter newFriendAdapter;
    private NewFriendAdapter beforeFriendAdapter;
    @BindView(R.id.img)
    ImageView img;

    @Override
    public Attachable initPresenter() {
        return new ApplyPresenter(this);
    }

    @Override
    public void initWidget() {
        super.initWidget();
        // The empty panel stays hidden until showApply has counted both lists, while its image and
        // text are filled in here ahead of time.
        layoutEmpty.setVisibility(View.GONE);
        img.setBackgroundResource(R.drawable.wuxinpengyou);
        tip.setText("暂无新朋友");
        userList.setLayoutManager(new LinearLayoutManager(this));
        newFriendAdapter = new NewFriendAdapter();
        userList.setAdapter(newFriendAdapter);
        newFriendAdapter.setOnItemClickListener(new NewFriendAdapterListener(this));
        // A child click agrees to that row's application. The position is looked up in
        // newFriendAdapter.getData(), and the id is sent as a string.
        newFriendAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            getPresenter().agreeApply("" + newFriendAdapter.getData().get(position).id);
        });
        // Only the recent list gets item and child click handlers. The older list below is wired
        // only to a swipe menu handler of its own.
        newFriendAdapter.setOnSwipeMenuClickListener(new NewFriendAcceptListener(this));

        userBeforeList.setLayoutManager(new LinearLayoutManager(this));
        beforeFriendAdapter = new NewFriendAdapter();
        userBeforeList.setAdapter(beforeFriendAdapter);
        beforeFriendAdapter.setOnSwipeMenuClickListener(new NewFriendItemClickListener(this));

        // Load-more is off because each showApply replaces the whole list at once, so only
        // pull-down refresh is offered.
        refresh.setEnableLoadMore(false);
        refresh.setOnRefreshListener(new NewFriendRefreshListener(this));

        //加载申请列表
        getPresenter().loadApplies();

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_add, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.add) {//添加好友
            startActivity(new Intent(this, AddFriendActivity.class));
        }
        // The add item is still passed to the superclass after starting AddFriendActivity.
        return super.onOptionsItemSelected(item);
    }


    @Override
    public int getResId() {
        return R.layout.activity_new_friend;
    }


    @Override
    public void showApplyEmpty() {
        getPresenter().loadApplies();
    }

    @Override
    public void showApply(ApplyEntity applyEntity) {
        // The refresh indicator is stopped first, so it ends even when no records come back.
        refresh.finishRefresh();
        List<NewFriendEntity> records = new ArrayList<>();
        List<NewFriendEntity> before = new ArrayList<>();
        // Rows whose TimeUtils.daysSince(createTime) value is above 3 go to the older list, and everything else
        // stays recent. For example, 4 goes to older and 3 stays recent.
        for (int i = 0; i < applyEntity.records.size(); i++) {//分别
            long day = TimeUtils.daysSince(applyEntity.records.get(i).createTime);
            if (day > 3) {//申请已经过去3天
                before.add(applyEntity.records.get(i));
            }else{
                records.add(applyEntity.records.get(i));
            }
        }
        newFriendAdapter.setNewData(records);
        // The older section is shown and refilled only when it has rows. When it has none, the
        // whole section is hidden instead.
        if(before.size()>0){
            beforeFriendAdapter.setNewData(before);
            layBefore.setVisibility(View.VISIBLE);
        }else{
            layBefore.setVisibility(View.GONE);
        }
        // The empty panel appears only when both lists are empty. For example, 0 recent and 2
        // older rows show the older section and keep the panel hidden.
        if(records.size()==0&&before.size()==0){
            layoutEmpty.setVisibility(View.VISIBLE);
        }else{
            layoutEmpty.setVisibility(View.GONE);
        }
    }

    @Override
    public void hideApplyLoading() {
        getPresenter().loadApplies();
    }


}
