/*
 * Lists the user's purchase orders page by page inside a SmartRefreshLayout. Row buttons either
 * open detail screens or, after a TipDialog asks the user to confirm, call the presenter. Paging
 * state lives in pageNo: pull-to-refresh resets it to 1, load-more increments it, and showMyBuy
 * uses it both to replace or append rows and to decide whether more pages exist. The presenter
 * reports back through the view methods. Two of them only toast and trigger a full refresh, and
 * updateBuyRecord opens either a chat with the seller or the seller's profile.
 */
package com.syrivel.im.ui.activity.center;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.belletor.im.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.syrivel.im.base.BaseActivity;
import com.syrivel.im.entity.MyBuyEntity;
import com.syrivel.im.entity.SessionInfo;
import com.syrivel.im.presenter.BasePresenter;
import com.syrivel.im.presenter.OrderPresenter2;
import com.syrivel.im.ui.activity.chat.ChatActivity;
import com.syrivel.im.ui.activity.chat.DetailedInfoActivity;
import com.syrivel.im.ui.adapter.MyBuyAdapter;
import com.syrivel.im.ui.widget.TipDialog;
import com.syrivel.im.util.AppContext;
import com.syrivel.im.util.ChatDatabase;
import com.syrivel.im.view.MyBuyView;
import com.syrivel.im.util.TextHelper;

public class MyBuyActivity extends BaseActivity<OrderPresenter2> implements MyBuyView {

    @BindView
    RecyclerView goodList;
    @BindView
    SmartRefreshLayout refresh;

    private MyBuyAdapter adapter;
    /**
     * Page index sent to loadMyBuy, starting at 1. It must already hold the requested page when
     * showMyBuy runs, because that method branches on it.
     */
    private int pageNo = 1;

    @Override
    public void updateBuyRecord(boolean isChat, MyBuyEntity.RecordsBean entity) {
        // 打开与卖家的聊天会话
        if (isChat) {
            // An existing single-chat session with the seller is reused. Otherwise a new one is
            // filled from the record and the current user's id, then saved before ChatActivity
            // receives it.
            SessionInfo session = ChatDatabase.findSession(entity.sellerId, SessionInfo.SINGLE);
            if (session == null) {
                session = new SessionInfo();
                session.toId = entity.sellerId;
                session.header = entity.sellerHeadImg;
                session.name = entity.sellerNickName;
                session.sessionType = SessionInfo.SINGLE;
                session.latelyTime = System.currentTimeMillis();
                session.userId = AppContext.ConfigManager.currentInstance().getUserInfo().id;
                ChatDatabase.saveEntity(session);
            }
            Intent intent = new Intent(MyBuyActivity.this, ChatActivity.class);
            intent.putExtra("sessionInfo", session);
            startActivity(intent);
        } else {
            // 打开卖家的个人详情
            Intent intent = new Intent(this, DetailedInfoActivity.class);
            intent.putExtra("firendId", entity.sellerId);
            intent.putExtra("addType", "market");
            startActivity(intent);
        }
    }

    @Override
    public void showBuyEmpty() {
        // The toast says receipt was confirmed; autoRefresh then reloads from page 1 through the
        // refresh listener.
        toast("确认收货成功");
        refresh.autoRefresh();
    }

    @Override
    public void hideBuyLoading() {
        toast("已申请退款");
        refresh.autoRefresh();
    }

    @Override
    public void showMyBuy(MyBuyEntity myBuyEntity) {
        // Page 1 replaces the rows and ends the refresh animation, while later pages append and
        // end the load-more animation, so a pull-to-refresh never duplicates rows.
        if (pageNo == 1) {
            refresh.finishRefresh();
            adapter.setNewData(myBuyEntity.records);
        } else {
            refresh.finishLoadMore();
            adapter.addData(myBuyEntity.records);
        }
        // y gets true once total <= pageNo * size. With total 25 and size 10, page 2 gives false
        // (25 <= 20 fails) and page 3 gives true (25 <= 30). With an exact multiple, such as total
        // 20 on page 2, it is true as well.
        if (myBuyEntity.total <= pageNo * myBuyEntity.size) {
            refresh.setNoMoreData(true);
        } else {
            refresh.setNoMoreData(false);
        }
    }

    @Override
    public BasePresenter.Attachable initPresenter() {
        return new OrderPresenter2(this);
    }

    @Override
    public void initWidget() {
        super.initWidget();
        goodList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MyBuyAdapter();
        goodList.setAdapter(adapter);

        adapter.setOnItemChildClickListener((quickAdapter, view, position) -> {
            switch (view.getId()) {
                case R.id.lianximaijia:
                    Intent intent = new Intent(this, ApplySaleActivity.class);
                    intent.putExtra("orderNo", adapter.getData().get(position).orderNo);
                    startActivity(intent);
                    break;
                case R.id.contact:
                    getPresenter().toggleStatus(adapter.getData().get(position).sellerId, adapter.getData().get(position));
                    break;
                case R.id.delete:
                    TipDialog tipDialog = new TipDialog(this);

                    // position is captured when the button is tapped and passed to the presenter
                    // along with the order id. onBuyError removes the adapter row at whatever
                    // index it is given.
                    tipDialog.setOnDialogClickListener(() -> getPresenter().updateOrderStatus(adapter.getData().get(position).orderGoods.orderId, position));
                    tipDialog.showTip("提示", "确定要删除该订单吗？", "取消", "确定");
                    break;
                case R.id.shenqing:
                    tipDialog = new TipDialog(this);
                    tipDialog.setOnDialogClickListener(() -> getPresenter().loadOrder(adapter.getData().get(position).orderNo));
                    tipDialog.showTip("提示", "确定要申请退款吗？", "取消", "确定");

                    break;
                case R.id.status:
                    intent = new Intent(this, SaleDetailsActivity.class);
                    intent.putExtra("orderNo", adapter.getData().get(position).orderNo);
                    startActivity(intent);
                    break;
                // Confirming receipt calls loadOrderDetail with the order's id, and only after the
                // user accepts the dialog.
                case R.id.inform://确认收货
                    tipDialog = new TipDialog(this);
                    tipDialog.setOnDialogClickListener(() -> getPresenter().loadOrderDetail(adapter.getData().get(position).orderGoods.orderId));
                    tipDialog.showTip("提示", "确认收货后，资金将结算给卖家\n请确认是否已收到货？", "取消", "确定");
                    break;
            }
        });
        adapter.setOnItemClickListener((quickAdapter, view, position) -> {
            Intent intent = new Intent(MyBuyActivity.this, OrderDetailsActivity.class);
            intent.putExtra("orderNo", adapter.getData().get(position).orderNo);
            startActivity(intent);
        });
        refresh.setOnRefreshListener((refreshlayout) -> {
            // Refreshing restarts at page 1, so the next showMyBuy replaces the whole list.
            pageNo = 1;
            getPresenter().loadMyBuy(pageNo);
        });
        refresh.setOnLoadMoreListener((refreshlayout) -> {
            // pageNo is raised before the request, so the reply is treated as the next page and
            // appended.
            pageNo++;
            getPresenter().loadMyBuy(pageNo);
        });

        View emptyView = getLayoutInflater().inflate(R.layout.include_empty, null);
        ImageView addButton = (ImageView) TextHelper.setSizeAndFind(-1, -1, emptyView, R.id.image);
        addButton.setBackgroundResource(R.mipmap.vip_13);
        ((TextView) emptyView.findViewById(R.id.text)).setText("暂无相关订单");
        adapter.setEmptyView(emptyView);
        // The first page is requested directly here, and onResume's autoRefresh requests it again
        // through the refresh listener.
        pageNo = 1;
        getPresenter().loadMyBuy(pageNo);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // autoRefresh fires the refresh listener, so the list is reloaded from page 1 each time
        // the activity comes back to the foreground.
        refresh.autoRefresh();
    }

    @Override
    public int getResId() {
        return R.layout.activity_my_buy;
    }

    @Override
    public void onBuyError(int position) {
        adapter.remove(position);
    }
}
