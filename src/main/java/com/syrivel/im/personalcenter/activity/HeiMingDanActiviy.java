/*
 * Shows a list of HeiMingDanBean rows that the presenter's blacklist request returns. The same
 * request runs once when the view is set up and again on each pull-down refresh. Both requests
 * send the stored user's token and uid. Tapping a row sends is_black with is_black "0" and that
 * row's fuid. When that request succeeds, every row with the tapped row's id is removed. The
 * presenter answers through the HeiMingDanCallBack methods this class implements. arrayList is the
 * one list the adapter reads, so every change edits it in place and then calls
 * notifyDataSetChanged.
 */
package com.syrivel.im.personalcenter.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.api.ScrollBoundaryDecider;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.syrivel.im.R;
import com.syrivel.im.base.RxAppActivity;
import com.syrivel.im.callback.HeiMingDanCallBack;
import com.syrivel.im.net.MapProcessingUtils;
import com.syrivel.im.personalcenter.adapter.HeiMingDanAdapter;
import com.syrivel.im.personalcenter.bean.HeiMingDanBean;
import com.syrivel.im.prsenter.HeiMingDanPrsenter;
import com.syrivel.im.utils.HuoQuDiZhi;
import com.syrivel.im.utils.RecycleViewDivider;
import com.syrivel.im.utils.WrapContentLinearLayoutManagerS;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

/**
 * Implements the adapter's row-tap interface (HeiMingDan) and the presenter callback (the
 * Success/Fail pairs), so both the list and the network results report back here.
 */
public class HeiMingDanActiviy extends RxAppActivity<HeiMingDanCallBack, HeiMingDanPrsenter> implements HeiMingDanAdapter.HeiMingDanInterface, HeiMingDanCallBack {


    /**
     * These package-visible view fields are assigned by HeiMingDanActiviy_ViewBinding when
     * ButterKnife.bind runs and are set back to null by its unbind.
     */
    ImageView imageFanhui;
    TextView tvTitle;
    RelativeLayout rltitle;
    RecyclerView recyclerview;
    SmartRefreshLayout smartfreshlayout;
    /**
     * The adapter holds this same instance, so it is cleared, refilled and pruned in place and
     * never reassigned after intView.
     */
    private ArrayList<HeiMingDanBean> arrayList;
    private HeiMingDanAdapter adapter;
    // Row tapped for each pending is_black request, keyed by the position sent with it.
    private final Map<Integer, HeiMingDanBean> pendingBeans = new HashMap<>();

    @Override
    protected int getResLayout() {
        return R.layout.activity_heimingdan;
    }

    @Override
    public HeiMingDanPrsenter initPresenter() {
        return new HeiMingDanPrsenter();
    }

    @Override
    protected void intView() {
        recyclerview.setLayoutManager(new WrapContentLinearLayoutManagerS(this));
        recyclerview.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, 0, getResources().getColor(R.color.white)));
        arrayList = new ArrayList<>();
        adapter = new HeiMingDanAdapter(this, arrayList);
        recyclerview.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        adapter.setHeiMingDanInterface(this);


        //处理下拉刷新
        smartfreshlayout.setRefreshHeader(new ClassicsHeader(this));
        // Each refresh builds a new map, so the token and uid are read from the user bean at that
        // moment.
        smartfreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // TreeMap hands the keys to getMap in sorted order (token, uid).
                Map<String, String> map = new TreeMap<>();
                map.put("token", HuoQuDiZhi.getInstance().getUserBean().getToken());
                map.put("uid",HuoQuDiZhi.getInstance().getUserBean().getUid());
                presenter.blacklist(MapProcessingUtils.getInstance().getMap(map));
            }
        });

        smartfreshlayout.setScrollBoundaryDecider(new ScrollBoundaryDecider() {
            @Override
            public boolean canRefresh(View content) {
                // The view field is null once the bindings are cleared, and then neither gesture
                // is allowed.
                if (recyclerview == null) {
                    return false;
                }
                // A pull-down refresh starts only when the list is scrolled to its very top
                // (offset 0).
                return recyclerview.computeVerticalScrollOffset() == 0;
            }

            @Override
            public boolean canLoadMore(View content) {
                if (recyclerview == null) {
                    return false;
                }
                //返回已经滑动的距离，有该值推断出是否已经到底部
                int contentScrollHeight = recyclerview.getHeight();
                int scrollRange = recyclerview.computeVerticalScrollRange();
                int scrollOffset = recyclerview.computeVerticalScrollOffset();
                int scrollExtent = recyclerview.computeVerticalScrollExtent();
                // If the view is taller than its content (height 1000, range 600), load-more is
                // refused. Otherwise it is allowed at the bottom: range 2000, offset 1000 and
                // extent 1000 give 2000 <= 2000, so it returns true.
                if (recyclerview.getHeight() > scrollRange) {
                    return false;
                } else {
                    return scrollRange <= scrollOffset + scrollExtent;
                }
            }
        });

        // First load, with the same parameters as a refresh. Its result arrives in
        // blacklistSuccess or blacklistFail.
        Map<String, String> map = new TreeMap<>();
        map.put("token", HuoQuDiZhi.getInstance().getUserBean().getToken());
        map.put("uid",HuoQuDiZhi.getInstance().getUserBean().getUid());
        presenter.blacklist(MapProcessingUtils.getInstance().getMap(map));

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs after super.onCreate. It fills the view fields and attaches the back-button
        // click listener.
        ButterKnife.bind(this);
    }


    public void onViewClicked() {
        finish();
    }

    @Override
    public void doNext(long t) {

    }


    @Override
    public void HeiMingDan(View view, int position) {
        Map<String, String> map = new TreeMap<>();
        map.put("uid", HuoQuDiZhi.getInstance().getUserBean().getUid());
        pendingBeans.put(position, arrayList.get(position));
        // Concatenating with "" turns the fuid into the String the map needs.
        map.put("fuid", arrayList.get(position).getFuid() + "");
        map.put("is_black", "0");
        map.put("token", HuoQuDiZhi.getInstance().getUserBean().getToken());
        presenter.is_black(MapProcessingUtils.getInstance().getMap(map), position);
    }

    @Override
    public void blacklistSuccess(ArrayList<HeiMingDanBean> beans) {
        // Both indicators are finished whether the load came from a refresh or not.
        smartfreshlayout.finishRefresh();
        smartfreshlayout.finishLoadMore();
        // Replaces the whole list with the server's result; an empty result leaves the list empty.
        arrayList.clear();
        arrayList.addAll(beans);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void blacklistFail(String msg) {
        smartfreshlayout.finishRefresh();
        smartfreshlayout.finishLoadMore();
        showToast(msg);
    }

    @Override
    public void is_blackSuccess(String msg, int position) {
        showToast(msg);
        // If no pending bean is stored for this position (for example, a second reply for it), the
        // list is only redrawn.
        HeiMingDanBean clicked = pendingBeans.remove(position);
        if (clicked == null) {
            adapter.notifyDataSetChanged();
            return;
        }
        // The iterator's remove avoids ConcurrentModificationException. Every row whose id equals
        // the tapped row's id is dropped, not only the first.
        Iterator<HeiMingDanBean> iterator = arrayList.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().getId() == clicked.getId()) {
                iterator.remove();
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void is_blackFail(String msg) {
        showToast(msg);
    }
}
