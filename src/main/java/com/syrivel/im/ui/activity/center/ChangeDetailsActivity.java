/*
 * Lists account change records page by page, filtered by a category picked from a three-column
 * grid. pageNum and classifyKey are the shared paging state: refreshes, category clicks and
 * load-more set them before asking the presenter. showChangeDetails then reads pageNum to decide
 * whether to replace or append the results. Categories from showChangeClassify feed both the grid
 * and the type name given to a tapped record.
 */
package com.syrivel.im.ui.activity.center;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syrivel.im.R;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.syrivel.im.base.BaseActivity;
import com.syrivel.im.entity.ChangeClassifyEntity;
import com.syrivel.im.entity.ChangeDetailsEntity;
import com.syrivel.im.presenter.ChangeDetailsPresenter;
import com.syrivel.im.presenter.base.Attachable;
import com.syrivel.im.ui.adapter.ChangeClassifyAdapter;
import com.syrivel.im.ui.adapter.ChangeDetailsAdapter;
import com.syrivel.im.view.ChangeView;

import java.util.ArrayList;
import java.util.List;

public class ChangeDetailsActivity extends BaseActivity<ChangeDetailsPresenter> implements ChangeView {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.recordList)
    RecyclerView recordList;
    @BindView(R.id.classifyList)
    RecyclerView classifyList;
    @BindView(R.id.layClassify)
    LinearLayout layClassify;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.arrow)
    ImageView arrow;

    private ChangeDetailsAdapter recordAdapter;
    private ChangeClassifyAdapter classifyAdapter;
    /**
     * Same list object as the grid's data once showChangeClassify runs, so it also holds the
     * inserted entry with key "".
     */
    private List<ChangeClassifyEntity> classifyItems = new ArrayList<>();
    /**
     * 1-based page number; advanced before load-more requests and reset to 1 for refreshes and
     * category changes.
     */
    private int pageNum = 1;
    /**
     * Category filter sent with every records request; it starts as "", the same key the inserted
     * first grid entry carries.
     */
    private String classifyKey = "";

    @Override
    public int getResId() {
        return R.layout.activity_change_details;
    }

    @Override
    public Attachable initPresenter() {
        return new ChangeDetailsPresenter(this);
    }

    @Override
    public void initWidget() {
        super.initWidget();
        recordList.setLayoutManager(new LinearLayoutManager(this));
        recordList.setAdapter(recordAdapter = new ChangeDetailsAdapter());
        recordAdapter.setOnItemClickListener((adapter, view, position) -> {
            ChangeDetailsEntity.RecordsBean recordsBean = recordAdapter.getData().get(position);
            // Resolve the display name of the record's trade type from the loaded categories
            for (int i = 0; i < classifyItems.size(); i++) {
                if (TextUtils.equals(classifyItems.get(i).key, recordsBean.tradeType)) {
                    recordsBean.type = classifyItems.get(i).text;
                }
            }
            Intent intent = new Intent(this, TransactionDetailsActivity.class);
            intent.putExtra("recordsBean", recordsBean);
            startActivity(intent);
        });
        classifyList.setLayoutManager(new GridLayoutManager(this, 3));
        classifyList.setAdapter(classifyAdapter = new ChangeClassifyAdapter());
        classifyAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Picking a category resets to page 1, so showChangeDetails replaces the list instead
            // of appending to it.
            classifyKey = classifyAdapter.getData().get(position).key;
            title.setText(classifyAdapter.getData().get(position).text);
            layClassify.setVisibility(View.GONE);
            arrow.setBackgroundResource(R.mipmap.ic_arrow_collapsed);
            pageNum = 1;
            getPresenter().loadChangeDetails(pageNum, classifyAdapter.getData().get(position).key);

        });
        refresh.setOnRefreshListener(refreshLayout -> {
            // Pull-to-refresh reloads page 1 with the current category.
            pageNum = 1;
            getPresenter().loadChangeDetails(pageNum, classifyKey);
        });
        refresh.setOnLoadMoreListener(refreshLayout -> {
            // The page is advanced before the request, and showChangeDetails uses this new value
            // when the data arrives.
            pageNum++;
            getPresenter().loadChangeDetails(pageNum, classifyKey);
        });
        // At startup the categories and page 1 of records for classifyKey "" are requested.
        getPresenter().loadChangeList();
        getPresenter().loadChangeDetails(pageNum, classifyKey);
        View emptyView = getLayoutInflater().inflate(R.layout.view_list_empty, null);
        // Inflating with a null parent leaves the view without layout params, so full-size params
        // are set here.
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ((ImageView) emptyView.findViewById(R.id.img)).setBackgroundResource(R.mipmap.ic_empty_record);
        TextView txt = emptyView.findViewById(R.id.tip);
        txt.setText("暂无交易记录");
        recordAdapter.setEmptyView(emptyView);

    }

    /**
     * The title row opens the category panel and tapping the panel itself closes it; both swap the
     * arrow icon to match.
     */
    @OnClick({R.id.back, R.id.layTitle, R.id.layClassify})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.layTitle:
                layClassify.setVisibility(View.VISIBLE);
                arrow.setBackgroundResource(R.mipmap.ic_arrow_expanded);
                break;
            case R.id.layClassify:
                layClassify.setVisibility(View.GONE);
                arrow.setBackgroundResource(R.mipmap.ic_arrow_collapsed);
                break;
        }
    }

    @Override
    public void showChangeDetails(ChangeDetailsEntity changeDetails) {
        // Page 1 replaces the data and ends pull-to-refresh; later pages are appended and end
        // load-more.
        if (pageNum == 1) {
            recordAdapter.setNewData(changeDetails.records);
            refresh.finishRefresh();
        } else {
            recordAdapter.addData(changeDetails.records);
            refresh.finishLoadMore();
        }
        // With total 25 and size 10, page 2 gives 25 <= 20 (false) and page 3 gives 25 <= 30 (true).
        if (changeDetails.total <= pageNum*changeDetails.size) {
            refresh.setNoMoreData(true);
        } else {
            refresh.setNoMoreData(false);
        }
    }

    @Override
    public void showChangeClassify(List<ChangeClassifyEntity> classifyEntities) {
        // The list passed in is kept and then changed, so the entry with key "" heads both
        // classifyItems and the grid.
        classifyItems = classifyEntities;
        ChangeClassifyEntity classification = new ChangeClassifyEntity();
        classification.key = "";
        classification.text = "全部";
        classifyEntities.add(0, classification);
        classifyAdapter.setNewData(classifyEntities);
    }
}
