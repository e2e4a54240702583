/*
 * Shows a paged list of reward records for one group, together with the total amount and the
 * record count. The group comes from the "groupBean" intent extra. xuanzshi builds the request
 * from the signed-in user, that group, the chosen time range and the current page, and hands it to
 * the presenter. Results come back through getrewardSuccess or getrewardFail, which stop the
 * refresh and load-more indicators and then replace or append list data depending on page.
 * Switching the radio buttons, pulling to refresh and resuming the screen all reset page to 1
 * before reloading, while loading more advances it by one.
 */
package com.syrivel.im.message.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.api.ScrollBoundaryDecider;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.syrivel.im.R;
import com.syrivel.im.base.RxAppActivity;
import com.syrivel.im.callback.ShangJingGuanLiCallBack;
import com.syrivel.im.message.adapter.ShangJingGuanLiAdapter;
import com.syrivel.im.message.bean.GroupBean;
import com.syrivel.im.message.bean.ShangJInGuanLiBean;
import com.syrivel.im.net.MapProcessingUtils;
import com.syrivel.im.prsenter.ShangJingGuanLiPrsenter;
import com.syrivel.im.utils.HuoQuDiZhi;
import com.syrivel.im.utils.WrapContentLinearLayoutManagerS;

import java.util.Map;
import java.util.TreeMap;

public class ShangJingGuanLiActivity extends RxAppActivity<ShangJingGuanLiCallBack, ShangJingGuanLiPrsenter> implements RadioGroup.OnCheckedChangeListener, ShangJingGuanLiCallBack {

    @BindView(R.id.image_fanhui)
    ImageView imageFanhui;
    @BindView(R.id.rl_fanhui)
    RelativeLayout rlFanhui;
    @BindView(R.id.tv_shezhi)
    TextView tvShezhi;
    @BindView(R.id.rltitle)
    RelativeLayout rltitle;
    @BindView(R.id.rb1)
    RadioButton rb1;
    @BindView(R.id.rb2)
    RadioButton rb2;
    @BindView(R.id.rb3)
    RadioButton rb3;
    @BindView(R.id.rg)
    RadioGroup rg;
    @BindView(R.id.tv_zongjine)
    TextView tvZongjine;
    @BindView(R.id.tv_numebei)
    TextView tvNumebei;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.smartfreshlayout)
    com.scwang.smartrefresh.layout.SmartRefreshLayout smartfreshlayout;
    private ShangJingGuanLiAdapter adapter;
    private GroupBean groupBean;
    /**
     * 1-based page number shared by the request builder and the result callbacks, which use it to
     * decide between replacing and appending.
     */
    private int page = 1;
    /**
     * Time range sent as "time"; the radio buttons set it to month, week or day, and month is the
     * starting value.
     */
    private String time = "month";

    @Override
    public ShangJingGuanLiPrsenter initPresenter() {
        return new ShangJingGuanLiPrsenter();
    }

    @Override
    public void doNext(long time) {
    }

    @Override
    protected int getResLayout() {
        return R.layout.activity_shangjinguanli;
    }

    @Override
    protected void intView() {
        rg.setOnCheckedChangeListener(this);
        // The starting intent must carry extras holding a GroupBean under "groupBean", or this
        // lookup and cast fail.
        groupBean = (GroupBean) getIntent().getExtras().get("groupBean");
        adapter = new ShangJingGuanLiAdapter(this);
        recyclerview.setLayoutManager(new WrapContentLinearLayoutManagerS(this));
        recyclerview.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        smartfreshlayout.setRefreshHeader(new ClassicsHeader(this));
        smartfreshlayout.setRefreshFooter(new ClassicsFooter(this));
        smartfreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                xuanzshi();
            }
        });
        smartfreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Moves to the next page; getrewardFail steps it back if the request fails.
                page+=1;
                xuanzshi();
            }
        });
        smartfreshlayout.setScrollBoundaryDecider(new ScrollBoundaryDecider() {
            @Override
            public boolean canRefresh(View content) {
                // A null list field, as after unbind clears the bindings, blocks both gestures.
                if (recyclerview == null) {
                    return false;
                }
                int verticalOffset = recyclerview.computeVerticalScrollOffset();
                // Pull-to-refresh is allowed only while the list is scrolled to its very top.
                return verticalOffset == 0;
            }

            @Override
            public boolean canLoadMore(View content) {
                if (recyclerview == null) {
                    return false;
                }
                int contentHeight = recyclerview.getHeight();
                int scrollRange = recyclerview.computeVerticalScrollRange();
                int verticalOffset = recyclerview.computeVerticalScrollOffset();
                int scrollHeight = recyclerview.computeVerticalScrollExtent();
                // When the content is shorter than the list view, load-more is refused. Otherwise
                // it is allowed once the bottom is reached: with range 2000, offset 1200 and
                // extent 800, 2000 <= 2000 lets it load.
                if (recyclerview.getHeight() > scrollRange) {
                    return false;
                }
                return scrollRange <= verticalOffset + scrollHeight;
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading from page 1 on every resume refreshes the list after returning from the
        // settings screen opened by tv_shezhi.
        page = 1;
        xuanzshi();
    }

    private void xuanzshi() {
        // TreeMap keeps the parameters in key order before MapProcessingUtils.getMap receives
        // them; twenty records are requested per page.
        Map<String, String> map = new TreeMap<>();
        map.put("uid", HuoQuDiZhi.getInstance().getUserBean().getUid());
        map.put("token", HuoQuDiZhi.getInstance().getUserBean().getToken());
        map.put("group_id", groupBean.getGroup().getId() + "");
        map.put("time", time);
        map.put("limit", "20");
        map.put("page",page+"");
        presenter.getreward(MapProcessingUtils.getInstance().getMap(map));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.image_fanhui, R.id.tv_shezhi})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_fanhui:
                finish();
                break;
            case R.id.tv_shezhi:
                // Passes the same GroupBean on to the settings screen.
                Intent intent = new Intent(this, ShangJingGuanLiSheZhiActivity.class);
                intent.putExtra("groupBean", groupBean);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void getrewardSuccess(ShangJInGuanLiBean domian) {
        // Both indicators are finished because the response may answer either a refresh or a
        // load-more.
        smartfreshlayout.finishRefresh();
        smartfreshlayout.finishLoadMore();
        // Page 1 replaces the list, and later pages append at the current size, so page 3 adds its
        // records after those of pages 1 and 2.
        if (page == 1) {
            adapter.setNewData(domian.getList());
            adapter.notifyDataSetChanged();
        } else {
            adapter.addData(adapter.getData().size(), domian.getList());
            adapter.notifyDataSetChanged();
        }
        tvZongjine.setText(domian.getTotal());
        // The count is turned into a String because setText with an int would treat it as a string
        // resource id.
        tvNumebei.setText(domian.getCount() + "");
    }

    @Override
    public void getrewardFail(String message) {
        showToast(message);
        smartfreshlayout.finishRefresh();
        smartfreshlayout.finishLoadMore();
        // Rolls back the page advanced by load-more, so a failed request for page 3 leaves page at
        // 2 and the next load-more asks for page 3 again; page 1 never drops below 1.
        if (page > 1) {
            page -= 1;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        // Any other id leaves time unchanged, but the list is still reloaded from page 1.
        switch (i) {
            case R.id.rb1:
                time = "month";
                break;
            case R.id.rb2:
                time = "week";
                break;
            case R.id.rb3:
                time = "day";
                break;
        }
        page = 1;
        xuanzshi();
    }
}
