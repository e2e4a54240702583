/*
 * Shows a red-packet summary and a paged record list for the current user, in either a received or
 * a sent mode. The presenter calls back showCount with the totals and showRecords with one page of
 * records. Every load request reads the shared recordType and page fields, so these must be set
 * before each load call. Refresh and tab clicks reset page to 1, and load-more increments it.
 * showRecords uses page to decide whether to replace or append the adapter data, and tapping a
 * record opens its detail screen by id.
 */
package com.syrivel.im.ui.activity.center;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syrivel.im.util.TextHelper;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.syrivel.im.R;
import com.syrivel.im.base.BaseActivity;
import com.syrivel.im.entity.UserMark;
import com.syrivel.im.entity.UserRedCountEntity;
import com.syrivel.im.entity.UserRedRecordEntity;
import com.syrivel.im.presenter.UserRedPresenter;
import com.syrivel.im.presenter.BasePresenter;
import com.syrivel.im.ui.activity.chat.RedPacketDetailsActivity;
import com.syrivel.im.ui.adapter.RedStatisticsAdapter;
import com.syrivel.im.util.ImageLoader;
import com.syrivel.im.util.ConfigManager;
import com.syrivel.im.view.RedStatisticsView;

import java.util.List;

/**
 * 红包流水
 */
public class RedStatisticsActivity extends BaseActivity<UserRedPresenter> implements RedStatisticsView {

    @BindView(R.id.header)
    ImageView header;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.amount)
    TextView amount;
    @BindView(R.id.num)
    TextView num;
    @BindView(R.id.tv_receive)
    TextView tvReceive;
    @BindView(R.id.divider_receive)
    View dividerReceive;
    @BindView(R.id.tv_send)
    TextView tvSend;
    @BindView(R.id.divider_send)
    View dividerSend;
    @BindView(R.id.record_list)
    RecyclerView recordList;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    /**
     * Holds either "received" or "send". It is passed to the presenter as the record type and to
     * the adapter as its mode, and it picks the wording in showCount.
     */
    private String recordType = "received";
    private RedStatisticsAdapter adapter;
    /**
     * One-based number of the page most recently requested; showRecords reads it, so it has to
     * match the request whose response is arriving.
     */
    private int page = 1;

    @Override
    public void showRecords(UserRedRecordEntity entity) {
        //替换备注名称
        for (int i = 0; i < entity.records.size(); i++) {
            List<UserMark> marks = ConfigManager.currentInstance().getUserMarks();
            if (marks != null && marks.size() > 0) {
                for (UserMark mark : marks) {
                    if (mark.userId == entity.records.get(i).redOwnerId && !TextUtils.isEmpty(mark.mark)) {
                        entity.records.get(i).nickName = mark.mark;
                    }
                }
            }
        }
        // Page 1 means a fresh load (first open, refresh or tab switch), so the list is replaced
        // and the refresh spinner stopped; later pages are appended and stop the load-more spinner
        // instead.
        if (page == 1) {
            refresh.finishRefresh();
            adapter.setNewData(entity.records);
        } else {
            refresh.finishLoadMore();
            adapter.addData(entity.records);
        }

        // No more data is signalled when the total is at or below what the loaded pages could hold:
        // total 25, size 10, page 3 gives 25 <= 30, so true; page 2 gives 25 <= 20, so false. A
        // total of exactly 30 on page 3 passes true.
        if (entity.total <= page * entity.size) {
            refresh.setNoMoreData(true);
        } else {
            refresh.setNoMoreData(false);
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void showCount(UserRedCountEntity entity) {
        ImageLoader.loadAvatar(this, entity.headImg, header);
        // Title is the nickname followed by the received or sent phrase that matches the current
        // recordType.
        TextHelper.appendAndSetText(new StringBuilder().append(entity.nickName), recordType.equals("received") ? "共收到" : "共发出", title);
        amount.setText(entity.redTotalPrice + "元");
        TextHelper.appendAndSetText(new StringBuilder().append(recordType.equals("received") ? "收到红包总数" : "发出红包总数"), entity.redNum, "个", num);
    }

    @Override
    public BasePresenter initPresenter() {
        return new UserRedPresenter(this);
    }

    @Override
    public int getResId() {
        return R.layout.activity_red_statistics;
    }

    @Override
    public void initWidget() {
        super.initWidget();
        recordList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RedStatisticsAdapter();
        recordList.setAdapter(adapter);
        adapter.setMode(recordType);
        adapter.setOnItemClickListener((quickAdapter, itemView, position) -> {
            Intent intent = new Intent(RedStatisticsActivity.this, RedPacketDetailsActivity.class);
            // Position indexes the adapter's current data, which is the record list last set or
            // extended by showRecords.
            intent.putExtra("redId", ((UserRedRecordEntity.RecordsBean) adapter.getData().get(position)).id);
            startActivity(intent);
        });

        refresh.setOnLoadMoreListener(refreshLayout -> {
            // Incremented before the request, so showRecords sees the new page number when that
            // page's result arrives.
            page++;
            getPresenter().loadUserRedRecords(page, recordType);
        });

        refresh.setOnRefreshListener(refreshLayout -> {
            page = 1;
            getPresenter().loadUserRedRecords(page, recordType);
            getPresenter().loadUserRedCount(recordType);
        });
        // Initial load of page 1 and of the summary for the default received tab.
        getPresenter().loadUserRedRecords(page, recordType);
        getPresenter().loadUserRedCount(recordType);

        //添加一个空布局
        View emptyView = getLayoutInflater().inflate(R.layout.include_list_empty, null);
        ImageView imageView = (ImageView) TextHelper.setSizeAndFind(-1, -1, emptyView, R.id.image);
        imageView.setBackgroundResource(R.drawable.ic_red_empty);
        TextView text = emptyView.findViewById(R.id.text);
        text.setText("暂无红包记录");
        // The empty view appears while the adapter holds no records, for example when the first
        // page comes back empty.
        adapter.setEmptyView(emptyView);
    }

    @OnClick({R.id.lay_receive, R.id.lay_send})
    public void onViewClicked(View view) {
        // Both branches set the tab colours and divider visibility, switch recordType and the
        // adapter mode, then reload page 1 and the count; recordType must change before the loads
        // because they read it.
        switch (view.getId()) {
            case R.id.lay_receive:
                tvReceive.setTextColor(getResources().getColor(R.color.colorRed));
                dividerReceive.setVisibility(View.VISIBLE);
                tvSend.setTextColor(getResources().getColor(R.color.colorPrimary));
                dividerSend.setVisibility(View.GONE);
                recordType = "received";
                adapter.setMode("received");
                page = 1;
                getPresenter().loadUserRedRecords(page, recordType);
                getPresenter().loadUserRedCount(recordType);
                break;
            case R.id.lay_send:
                tvReceive.setTextColor(getResources().getColor(R.color.colorPrimary));
                dividerReceive.setVisibility(View.GONE);
                tvSend.setTextColor(getResources().getColor(R.color.colorRed));
                dividerSend.setVisibility(View.VISIBLE);
                recordType = "send";
                adapter.setMode("send");
                page = 1;
                getPresenter().loadUserRedRecords(page, recordType);
                getPresenter().loadUserRedCount(recordType);
                break;
        }
    }
}
