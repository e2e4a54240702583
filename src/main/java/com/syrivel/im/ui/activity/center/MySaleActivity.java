/*
 * Shows the user's sale orders in a paged, pull-to-refresh list and routes each row's buttons to
 * detail screens, confirm dialogs or presenter calls. The presenter answers through the MySaleView
 * callbacks. showMySale replaces or appends records depending on pageNum, and updateSaleRecord
 * opens a chat or a buyer profile. showSaleEmpty reports an agreed refund and reloads, and
 * onSaleError reports a deletion and drops the row. pageNum is shared between the refresh
 * listeners and showMySale, so each answer is read against the page most recently requested.
 */
package com.syrivel.im.ui.activity.center;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.syrivel.im.R;
import com.syrivel.im.base.BaseActivity;
import com.syrivel.im.entity.MySaleEntity;
import com.syrivel.im.entity.SessionInfo;
import com.syrivel.im.presenter.MySalePresenter;
import com.syrivel.im.presenter.base.Attachable;
import com.syrivel.im.util.AppUtils;
import com.syrivel.im.util.ChatDatabase;
import com.syrivel.im.util.user.ConfigManager;
import com.syrivel.im.view.MySaleView;
import com.syrivel.im.ui.activity.chat.ChatActivity;
import com.syrivel.im.ui.activity.chat.DetailedInfoActivity;
import com.syrivel.im.ui.adapter.MySaleAdapter;
import com.syrivel.im.ui.widget.TipDialog;

import com.syrivel.im.util.TextHelper;

public class MySaleActivity extends BaseActivity<MySalePresenter> implements MySaleView {


    @BindView(R.id.goodList)
    RecyclerView goodList;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;

    private MySaleAdapter adapter;
    /**
     * One-based index of the page last requested; showMySale compares it with 1 to choose between
     * replacing and appending, and multiplies it by the page size to detect the end.
     */
    private int pageNum = 1;


    @Override
    public int getResId() {
        return R.layout.activity_my_sale;
    }

    @Override
    public Attachable initPresenter() {
        return new MySalePresenter(this);
    }

    @SuppressLint("InflateParams")
    @Override
    public void initWidget() {
        super.initWidget();

        goodList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MySaleAdapter();
        goodList.setAdapter(adapter);
        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
            // Ignores the tap whenever AppUtils.isThrottled() reports true, before any branch
            // runs.
            if (AppUtils.isThrottled()) return;
            switch (view.getId()) {
                // Three different buttons share this branch, and all of them open
                // SaleDetailsActivity with the row's orderNo.
                case R.id.refund_details:
                case R.id.after_sale_details:
                case R.id.tip:
                    Intent intent = new Intent(this, SaleDetailsActivity.class);
                    intent.putExtra("orderNo", adapter.getData().get(position).orderNo);
                    startActivity(intent);
                    break;
                case R.id.contact:
                    // Hands over the buyer id together with the whole record; updateSaleRecord
                    // below takes the same record type and uses its buyer fields to open a chat or
                    // a profile.
                    getPresenter().updateSaleRecord(adapter.getData().get(position).buyerId, adapter.getData().get(position));
                    break;
                case R.id.refund://同意退款
                    TipDialog tipDialog = new TipDialog(MySaleActivity.this);
                    // The refund request is sent only when the dialog's confirm button is pressed,
                    // and the row at position is looked up at that moment, not when the dialog
                    // opens.
                    tipDialog.setOnDialogClickListener(() -> getPresenter().checkSellerRefund(adapter.getData().get(position).orderNo));
                    tipDialog.showTip("提示", "确定要同意退款吗？", "取消", "确定");


                    break;
                case R.id.delete:
                    TipDialog tipDialog1 = new TipDialog(MySaleActivity.this);
                    // Deletion uses orderGoods.orderId rather than orderNo, and passes position
                    // along so onSaleError can remove that same adapter row.
                    tipDialog1.setOnDialogClickListener(() -> getPresenter().deleteSaleOrder(adapter.getData().get(position).orderGoods.orderId, position));
                    tipDialog1.showTip("提示", "确定要删除该订单吗？", "取消", "确定");
                    break;
                case R.id.deliver:

                    Intent sale_deliver = new Intent(MySaleActivity.this, DeliverActivity.class);
                    sale_deliver.putExtra("orderNo", adapter.getData().get(position).orderNo);
                    startActivity(sale_deliver);
                    break;

            }
        });
        // A tap anywhere else on a row opens the full order details for its orderNo.
        adapter.setOnItemClickListener((adapter1, view, position) -> {

            Intent intent = new Intent(MySaleActivity.this, OrderDetailsActivity.class);
            intent.putExtra("orderNo", adapter.getData().get(position).orderNo);
            startActivity(intent);
        });

        // Pull-down always restarts at page 1, so the next showMySale replaces the list instead of
        // appending.
        refresh.setOnRefreshListener(refreshLayout -> {
            pageNum = 1;
            getPresenter().loadSaleList(pageNum);
        });
        // pageNum is raised before the request, so when the answer arrives showMySale sees a value
        // above 1 and appends.
        refresh.setOnLoadMoreListener(refreshLayout -> {
            pageNum++;
            getPresenter().loadSaleList(pageNum);
        });

        // First load when the screen is built.
        pageNum = 1;
        getPresenter().loadSaleList(pageNum);
        // The empty view is inflated with no parent and handed to the adapter, which shows it in
        // place of the list while it holds no rows.
        View empty = getLayoutInflater().inflate(R.layout.layout_empty, null);
        ImageView imgSrc = (ImageView) TextHelper.setSizeAndFind(-1, -1, empty, R.id.img);
        imgSrc.setBackgroundResource(R.mipmap.ic_empty_sale_orders);
        TextView textView = empty.findViewById(R.id.tip);
        textView.setText("暂无相关订单");
        adapter.setEmptyView(empty);
    }

    @Override
    public void showMySale(MySaleEntity mySaleEntity) {
        // Page 1 replaces the data and closes the refresh header; any later page appends and
        // closes the load-more footer instead.
        if (pageNum == 1) {
            refresh.finishRefresh();
            adapter.setNewData(mySaleEntity.records);
        } else {
            refresh.finishLoadMore();
            adapter.addData(mySaleEntity.records);
        }
        // With total 25 and size 10, page 2 gives 25 <= 20, which is false, and page 3 gives 25 <=
        // 30, which is true. A total of exactly 30 on page 3 also gives true.
        if (mySaleEntity.total <= (pageNum * mySaleEntity.size)) {
            refresh.setNoMoreData(true);
        } else {
            refresh.setNoMoreData(false);
        }

    }

    /**
     * When isMessage is true, reuses the stored single-chat session with the buyer, or creates and
     * saves one filled from the record, then opens ChatActivity with it. Otherwise it opens
     * DetailedInfoActivity for the buyer with addType set to market.
     */
    @Override
    public void updateSaleRecord(boolean isMessage, MySaleEntity.RecordsBean recordsBean) {
        if (isMessage) {
            SessionInfo sessionInfo = ChatDatabase.findSession(recordsBean.buyerId, SessionInfo.SINGLE);//查询会话
            // A new session is stamped with the current time and the logged-in user's id and saved
            // before the chat opens, so a later lookup finds it.
            if (sessionInfo == null) {
                sessionInfo = new SessionInfo();
                sessionInfo.toId = recordsBean.buyerId;
                sessionInfo.header = recordsBean.buyerHeadImg;
                sessionInfo.name = recordsBean.buyerNickName;
                sessionInfo.sessionType = SessionInfo.SINGLE;
                sessionInfo.latelyTime = System.currentTimeMillis();
                sessionInfo.userId = ConfigManager.currentInstance().getUserInfo().id;
                ChatDatabase.saveEntity(sessionInfo);
            }
            Intent intent = new Intent(this, ChatActivity.class);
            intent.putExtra("sessionInfo", sessionInfo);
            startActivity(intent);
        } else {
            Intent intent = new Intent(this, DetailedInfoActivity.class);
            intent.putExtra("firendId", recordsBean.buyerId);
            intent.putExtra("addType","market");
            startActivity(intent);
        }

    }


    /**
     * Called after an agreed refund: it shows a success message and triggers a refresh, which
     * reloads from page 1.
     */
    @Override
    public void showSaleEmpty() {
        toast("退款成功");
        refresh.autoRefresh();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the list through the refresh listener every time the screen comes back to the
        // foreground, so the list is rebuilt from page 1.
        refresh.autoRefresh();
    }


    /**
     * Shows that the order was deleted and removes the row at the position that was passed to
     * deleteSaleOrder.
     */
    @Override
    public void onSaleError(int position) {
        toast("删除订单成功");
        adapter.remove(position);
    }
}
