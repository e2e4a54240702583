/*
 * Lists the user's own published goods in two tabs, on sale ("up") and off shelf ("down"), with
 * pull-to-refresh paging. Each row has buttons to delete, edit, or flip the item between the two
 * statuses. The presenter loads pages and applies changes, calling back showMyRelease,
 * onReleaseDeleted and onReleaseStatus. Every load reads the shared status and pageNum, and
 * showMyRelease uses pageNum to choose between replacing and appending rows.
 */
package com.syrivel.im.ui.activity.center;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.syrivel.im.R;
import com.syrivel.im.base.BaseActivity;
import com.syrivel.im.entity.GoodsEntity;
import com.syrivel.im.entity.MyReleaseEntity;
import com.syrivel.im.presenter.MyReleasePresenter;
import com.syrivel.im.presenter.BasePresenter;
import com.syrivel.im.ui.activity.market.GoodsDetailsActivity;
import com.syrivel.im.ui.activity.market.GoodsReleaseActivity;
import com.syrivel.im.ui.adapter.MyReleaseAdapter;
import com.syrivel.im.ui.widget.TipDialog;
import com.syrivel.im.view.MyReleaseView;
import com.syrivel.im.util.TextHelper;

public class MyReleaseActivity extends BaseActivity<MyReleasePresenter> implements MyReleaseView {

    @BindView(R.id.sale)
    TextView sale;
    @BindView(R.id.dividerSale)
    View dividerSale;
    @BindView(R.id.shelf)
    TextView shelf;
    @BindView(R.id.dividerShelf)
    View dividerShelf;
    @BindView(R.id.goodList)
    RecyclerView goodList;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;

    private MyReleaseAdapter adapter;
    /**
     * The 1-based page last requested. Refresh and tab changes reset it to 1, and load-more
     * increments it.
     */
    private int pageNum = 1;
    /**
     * The current tab's status filter, "up" or "down". It starts as "up", matching the sale tab.
     */
    private String status = "up";

    @Override
    public int getResId() {
        return R.layout.activity_my_release;
    }

    @Override
    public BasePresenter initPresenter() {
        return new MyReleasePresenter(this);
    }

    @Override
    public void initWidget() {
        super.initWidget();
        goodList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MyReleaseAdapter();
        goodList.setAdapter(adapter);
        // Child clicks identify the row by position and switch on which button inside it was
        // tapped.
        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
            GoodsEntity goodsEntity = MyReleaseActivity.this.adapter.getData().get(position);

            switch (view.getId()) {
                case R.id.delete:
                    TipDialog tipDialog = new TipDialog(this);
                    // Deletion waits for confirmation in a TipDialog; the confirm handler receives
                    // the goods and its row position.
                    tipDialog.setOnDialogClickListener(new MyReleaseDeleteAction(this, goodsEntity, position));
                    tipDialog.showTip("提示", "确定删除该宝贝吗？", "取消", "确定");
                    break;
                case R.id.edit:
                    // Opens the release editor for this goods id, with isReturn set to true.
                    Intent intent = new Intent(this,GoodsReleaseActivity.class);
                    intent.putExtra("GoodsId",goodsEntity.id);
                    intent.putExtra("isReturn", true);
                    startActivity(intent);
                    break;
                case R.id.shelf:
                    // goodsNum is parsed as an integer, so a non-numeric value throws. With a
                    // stock of 0, the status is left unchanged and only a toast appears.
                    if(Integer.parseInt(goodsEntity.goodsNum) == 0){
                        toast("库存不足");
                    }else {
                        // Sends the opposite status: "up" becomes "down", and any other value
                        // becomes "up".
                        getPresenter().setReleaseStatus(goodsEntity.id, goodsEntity.goodsStatus.equals("up") ? "down" : "up", position);
                    }
                    break;
                default:
                    break;
            }
        });
        // details only open for goods that are on sale
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            if (status.equals("up")) {
                Intent intent = new Intent(this, GoodsDetailsActivity.class);
                intent.putExtra("goodsId", adapter.getData().get(position).id);
                startActivity(intent);
            }
        });
        refresh.setOnRefreshListener(refreshLayout -> {
            pageNum = 1;
            getPresenter().loadMyReleases(pageNum, status);
        });
        refresh.setOnLoadMoreListener(refreshLayout -> {
            pageNum++;
            getPresenter().loadMyReleases(pageNum, status);
        });
        // Requests the first page of the current tab right away, before the empty view is
        // attached.
        pageNum = 1;
        getPresenter().loadMyReleases(pageNum, status);
        View emptyView = getLayoutInflater().inflate(R.layout.item_collection_empty, null);
        ImageView image = (ImageView) TextHelper.setSizeAndFind(-1, -1, emptyView, R.id.image);
        image.setBackgroundResource(R.mipmap.empty_goods);
        TextView overView = emptyView.findViewById(R.id.title);
        overView.setText("暂无商品");
        adapter.setEmptyView(emptyView);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // autoRefresh runs the refresh listener set above, which resets to page 1 and reloads the
        // current tab on every resume.
        refresh.autoRefresh();
    }

    @Override
    public void showMyRelease(MyReleaseEntity entity) {
        // Page 1 replaces the rows and ends the refresh animation. Later pages are appended and
        // end the load-more animation.
        if (pageNum == 1) {
            refresh.finishRefresh();
            adapter.setNewData(entity.records);
        } else {
            refresh.finishLoadMore();
            adapter.addData(entity.records);
        }
        // The flag becomes true once pageNum times size reaches
        // or exceeds total. For example, total 7 with size 10 is already true on page 1.
        if (entity.total <= pageNum * entity.size) {
            refresh.setNoMoreData(true);
        } else {
            refresh.setNoMoreData(false);
        }
    }

    @Override
    public void onReleaseDeleted(int position) {
        adapter.remove(position);
    }

    /**
     * After a status change the row is dropped from the current tab, since each tab is loaded with
     * a single status.
     */
    @Override
    public void onReleaseStatus(int position) {
        toast("删除成功");
        adapter.remove(position);
    }

    /**
     * Each tab highlights its own label and divider, greys out the other tab, sets status and
     * reloads from page 1.
     */
    @OnClick({R.id.laySale, R.id.layShelf})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.laySale:
                sale.setTextColor(getResources().getColor(R.color.blue_title));
                dividerSale.setVisibility(View.VISIBLE);
                shelf.setTextColor(getResources().getColor(R.color.gray_tip));
                dividerShelf.setVisibility(View.GONE);
                status = "up";
                pageNum = 1;
                getPresenter().loadMyReleases(pageNum, status);
                break;
            case R.id.layShelf:
                shelf.setTextColor(getResources().getColor(R.color.blue_title));
                dividerShelf.setVisibility(View.VISIBLE);
                sale.setTextColor(getResources().getColor(R.color.gray_tip));
                dividerSale.setVisibility(View.GONE);
                status = "down";
                pageNum = 1;
                getPresenter().loadMyReleases(pageNum, status);
                break;
        }
    }
}
