/*
 * Lists a group's unclaimed red packets page by page and lets the user open one. initWidget reads
 * groupId and isShowMoney from the intent, wires the adapter and the refresh and load-more
 * handlers, and asks RedPacketPresenter3 for page 1. The presenter answers through
 * showUnfinishedRed, showOpenDialog and onRedPacketGrabbed. A tap loads details only once the
 * wallet is open and real-name auth has passed. The page field is shared by the request handlers
 * and showUnfinishedRed, which uses it to decide whether to replace the data or append to it.
 */
package com.syrivel.im.ui.activity.chat;

import android.os.Build;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.syrivel.im.R;
import com.syrivel.im.presenter.base.Attachable;
import com.syrivel.im.view.RedPacketView3;
import com.syrivel.im.base.BaseActivity;
import com.syrivel.im.entity.RedDetailsEntity;
import com.syrivel.im.entity.UnfinishedRedEntity;
import com.syrivel.im.presenter.RedPacketPresenter3;
import com.syrivel.im.ui.adapter.UnfinishedRedpacketAdapter;
import com.syrivel.im.ui.widget.RedPacketPopWindow;
import com.syrivel.im.ui.widget.TipDialog;
import com.syrivel.im.util.user.ConfigManager;
import com.syrivel.im.util.TextHelper;

/**
 * 未拆详情界面
 */
public class UnfinishedRedPacketActivity extends BaseActivity<RedPacketPresenter3> implements RedPacketView3 {

    /**
     * Set by UnfinishedRedPacketActivity_ViewBinding from the layout and set back to null on
     * unbind.
     */
    @BindView(R.id.redList)
    RecyclerView redList;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;

    /**
     * A value of 0 means the intent carried no group, and initWidget then stops before any
     * loading.
     */
    private  long groupId;
    /**
     * Handed unchanged to UnfinishedRedpacketAdapter's constructor.
     */
    private  boolean showMoney;
    private UnfinishedRedpacketAdapter adapter;

    /**
     * 1-based page of the latest request: refresh resets it to 1, load-more increments it before
     * calling the presenter, and showUnfinishedRed reads it.
     */
    private int page=1;
    @Override
    public Attachable initPresenter() {
        return new RedPacketPresenter3(this);
    }

    @Override
    public int getResId() {
        return R.layout.activity_unfinished;
    }


    @Override
    public void initWidget() {
        super.initWidget();
        groupId = getIntent().getLongExtra("groupId",0);
        showMoney = getIntent().getBooleanExtra("isShowMoney",false);
        // With no groupId, setup ends after the toast, leaving the list with no adapter or
        // listeners and nothing loaded.
        if (groupId==0){
            toast("\u6570\u636e\u5f02\u5e38");
            return;
        }

        redList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new UnfinishedRedpacketAdapter(showMoney);
        redList.setAdapter(adapter);

        adapter.setOnItemClickListener((quickAdapter, itemView, position) -> {
            // The wallet is checked before real-name auth, so a user missing both sees only the
            // wallet prompt.
            if (!ConfigManager.currentInstance().getUserInfo().isPayWallet){
                TipDialog dialog= new TipDialog(UnfinishedRedPacketActivity.this);
                dialog.setOnDialogClickListener(new OpenWalletClickListener(UnfinishedRedPacketActivity.this, dialog));
                dialog.showTip("\u63d0\u793a", "\u8bf7\u5148\u5f00\u901a\u94b1\u5305\u529f\u80fd", "\u6682\u4e0d", "\u7acb\u5373\u5f00\u901a");
                return;
            }
            if (!ConfigManager.currentInstance().getUserInfo().isRealNameAuth) {
                TipDialog dialog1= new TipDialog(UnfinishedRedPacketActivity.this);
                dialog1.setOnDialogClickListener(new AuthRedirectAction(UnfinishedRedPacketActivity.this));
                dialog1.showTip("\u63d0\u793a", "\u672a\u5b9e\u540d\u8ba4\u8bc1\uff0c\u8bf7\u5148\u8fdb\u884c\u5b9e\u540d\u8ba4\u8bc1", "\u6682\u4e0d", "\u53bb\u5b9e\u540d");
                return;
            }

            // The item id is turned into a String, and the row position goes with the request so
            // showOpenDialog can receive it back.
            getPresenter().loadRedDetails(TextHelper.appendToString(new StringBuilder(), adapter.getData().get(position).id, ""),position);
        });

        refresh.setOnRefreshListener(refreshLayout -> {
            // Restarting at page 1 makes showUnfinishedRed replace the list instead of appending
            // to it.
            page=1;
            getPresenter().loadUnfinishedRed(groupId,page);
        });


        refresh.setOnLoadMoreListener(refreshLayout -> {
            // Incrementing before the request makes showUnfinishedRed see a page above 1 and
            // append.
            page++;
            getPresenter().loadUnfinishedRed(groupId,page);
        });

        getPresenter().loadUnfinishedRed(groupId,page);

        View view = getLayoutInflater().inflate(R.layout.item_empty,null);
        ((ImageView) TextHelper.setSizeAndFind(-1,-1,view,R.id.ic_empty)).setBackgroundResource(R.mipmap.ic_empty_red);
        TextView empty_tv = view.findViewById(R.id.tv_empty);
        empty_tv.setText("\u6682\u65e0\u7ea2\u5305\u8bb0\u5f55");
        adapter.setEmptyView(view);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_red_detail, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The menu's refresh item goes through autoRefresh, so it runs the same listener as a
        // pull-down.
        if (id== R.id.refresh){
            refresh.autoRefresh();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showUnfinishedRed(UnfinishedRedEntity entity) {

       // Page 1 comes from the first load or a refresh, so its records replace the data; later
       // pages are appended, and the matching spinner is stopped.
       if (page==1){
           refresh.finishRefresh();
           adapter.setNewData(entity.records);
       }else {
           refresh.finishLoadMore();
           adapter.addData(entity.records);
       }
      // For example, with total 25 and size 10, pages 1 and 2 pass false and page 3 passes true.
      // With total 20, page 2 already passes true.
      if (entity.total<=page*entity.size){
          refresh.setNoMoreData(true);
      }else {
          refresh.setNoMoreData(false);
      }
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    public void showOpenDialog(RedDetailsEntity entity,int position) {
      RedPacketPopWindow popWindow =   new RedPacketPopWindow(this);
        // The row position is kept with the popup's open listener for when the packet is grabbed.
        popWindow.setOnOpenRedClickListener(new RedPacketDetailSelector(this,position));
        popWindow.showRedPacket(redList, getWindow(), entity);
    }

    /**
     * 用户领取红包后的回调
     * @param redDetailsEntity
     * @param position
     */
    @Override
    public void onRedPacketGrabbed(RedDetailsEntity redDetailsEntity,int position) {

        // A grabPrice of 0 means nothing was received, but in both cases the row is removed below.
        if (redDetailsEntity.grabPrice==0){
            toast("\u9886\u53d6\u5931\u8d25\uff0c\u7ea2\u5305\u5df2\u62a2\u5b8c");
        }else {
            toast(TextHelper.newBuilder("\u6210\u529f\u9886\u53d6").append(redDetailsEntity.grabPrice).append("\u5143").toString());
        }
        //移除红包
        adapter.remove(position);
        // Removing the last row triggers a refresh, so the list reloads from page 1.
        if (adapter.getData().size()==0){
            refresh.autoRefresh();
        }

    }
}
