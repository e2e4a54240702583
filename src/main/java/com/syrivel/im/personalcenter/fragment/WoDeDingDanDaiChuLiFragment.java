/*
 * Shows a paged, pull-to-refresh list of orders requested with status "1", and opens an order's
 * detail or shipping screen from its row. The page counter is the shared state. Refresh, onResume
 * and onHiddenChanged reset it to 1, and load-more increments it. sellorderSuccess then replaces
 * or appends the adapter's data depending on whether the page is 1. Every request is a TreeMap of
 * uid, token, status, page and a limit of 20, passed through MapProcessingUtils before
 * presenter.sellorder sends it; the presenter answers through sellorderSuccess or sellorderFail.
 * intView uses the view fields, so the generated binding must have filled them first.
 */
package com.syrivel.im.personalcenter.fragment;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.api.ScrollBoundaryDecider;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.syrivel.im.R;
import com.syrivel.im.base.RxBaseFrgment;
import com.syrivel.im.callback.WoDeDingDanDaiChuLiCallBack;
import com.syrivel.im.net.MapProcessingUtils;
import com.syrivel.im.personalcenter.activity.DingDanXiangQingActivity;
import com.syrivel.im.personalcenter.activity.FaHuoActivity;
import com.syrivel.im.personalcenter.adapter.WoDeDingDanAdapter;
import com.syrivel.im.personalcenter.bean.WoDeDingDanBean;
import com.syrivel.im.prsenter.WoDeDingDanDaiChuLiPrsenter;
import com.syrivel.im.utils.HuoQuDiZhi;
import com.syrivel.im.utils.RecycleViewDivider;
import com.syrivel.im.utils.WrapContentLinearLayoutManagerS;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

/**
 * 待处理
 */

public class WoDeDingDanDaiChuLiFragment extends RxBaseFrgment<WoDeDingDanDaiChuLiCallBack, WoDeDingDanDaiChuLiPrsenter> implements WoDeDingDanDaiChuLiCallBack {

    /**
     * Assigned by WoDeDingDanDaiChuLiFragment_ViewBinding and set back to null on unbind, which is
     * why the scroll checks below test for null.
     */
    RecyclerView recyclerview;
    SmartRefreshLayout smartfreshlayout;

    private WoDeDingDanAdapter woDeDingDanAdapter;
    /**
     * Created in intView and read only by sellorderFail; the rows on screen live in the adapter,
     * not here.
     */
    private ArrayList<WoDeDingDanBean> arrayList;
    /**
     * 1-based number of the last requested page; it is stepped back by one when a later page comes
     * back empty, so the same page is asked for again.
     */
    private int page = 1;

    @Override
    protected void intView() {
        arrayList = new ArrayList<>();
        woDeDingDanAdapter = new WoDeDingDanAdapter(getActivity());
        recyclerview.setLayoutManager(new WrapContentLinearLayoutManagerS(getActivity()));
        recyclerview.addItemDecoration(new RecycleViewDivider(getActivity(), 0, 0, getResources().getColor(R.color.white)));
        recyclerview.setAdapter(woDeDingDanAdapter);
        woDeDingDanAdapter.notifyDataSetChanged();

        smartfreshlayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        smartfreshlayout.setRefreshFooter(new ClassicsFooter(getActivity()));
        // The whole item opens the detail screen with the order id as a string, and the ship
        // button opens FaHuoActivity; any other child id leaves intent null, so nothing starts.
        woDeDingDanAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                Intent intent = null;
                switch (view.getId()) {
                    case R.id.ll_item:
                        intent = new Intent(getActivity(), DingDanXiangQingActivity.class);
                        intent.putExtra("order_id", woDeDingDanAdapter.getData().get(position).getId() + "");
                        break;
                    case R.id.tv_fahuo://发货
                        intent = new Intent(getActivity(), FaHuoActivity.class);
                        // The row's bean travels whole under the "bean" extra, cast to
                        // Serializable for the Intent.
                        intent.putExtra("bean", (Serializable) woDeDingDanAdapter.getData().get(position));
                        break;
                }
                if (intent != null) startActivity(intent);

            }
        });
        smartfreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-down always starts over at page 1, so sellorderSuccess replaces the list
                // instead of appending to it.
                page = 1;
                Map map = new TreeMap<>();
                map.put("uid", HuoQuDiZhi.getInstance().getUserBean().getUid());
                map.put("token", HuoQuDiZhi.getInstance().getUserBean().getToken());
                map.put("status", "1");
                map.put("page", page + "");
                map.put("limit", "20");
                presenter.sellorder(MapProcessingUtils.getInstance().getMap(map));
            }
        });
        smartfreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incremented before the request so the reply is appended: with page 1 shown this
                // asks for page 2, and an empty answer moves page back to 1.
                page++;
                Map map = new TreeMap<>();
                map.put("uid", HuoQuDiZhi.getInstance().getUserBean().getUid());
                map.put("token", HuoQuDiZhi.getInstance().getUserBean().getToken());
                map.put("status", "1");
                map.put("page", page + "");
                map.put("limit", "20");
                presenter.sellorder(MapProcessingUtils.getInstance().getMap(map));
            }
        });
        // Refresh and load-more are allowed or refused from the RecyclerView's own scroll
        // measurements.
        smartfreshlayout.setScrollBoundaryDecider(new ScrollBoundaryDecider() {
            @Override
            public boolean canRefresh(View content) {
                if (recyclerview == null)
                    return false;

                int offset = recyclerview.computeVerticalScrollOffset();
                // Pull-down is allowed only at the very top, where the vertical scroll offset is
                // 0.
                return offset == 0;// 滚动偏移量为0
            }

            @Override
            public boolean canLoadMore(View content) {
                if (recyclerview == null)
                    return false;
                int extent = 0; // 已经显示的区域
                int range = recyclerview.computeVerticalScrollRange(); // 全部显示区域
                int offset = recyclerview.computeVerticalScrollOffset(); // 已滚动的区域
                extent = recyclerview.computeVerticalScrollExtent();

                int h = recyclerview.getHeight();

                // Content shorter than the view, e.g. height 1000 px against a range of 600 px,
                // has nothing to scroll, so load-more is refused.
                if (h > range) {
                    return false;
                }

                // The list is at the bottom when the scrolled part plus the visible part reaches
                // the total: range 2000, offset 1200, extent 800 gives 2000 <= 2000, true; the <=
                // also accepts overshoot from dragging.
                return range <= offset + extent; // 可能存在拖拽效果，超出了范围
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each return to the fragment reloads page 1, which replaces any later pages already
        // appended.
        page = 1;
        Map map = new TreeMap<>();
        map.put("uid", HuoQuDiZhi.getInstance().getUserBean().getUid());
        map.put("token", HuoQuDiZhi.getInstance().getUserBean().getToken());
        map.put("status", "1");
        map.put("page", page + "");
        map.put("limit", "20");
        presenter.sellorder(MapProcessingUtils.getInstance().getMap(map));
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only becoming visible triggers a reload of page 1; hiding the fragment sends nothing.
        if (!hidden) {
            page = 1;
            Map map = new TreeMap<>();
            map.put("uid", HuoQuDiZhi.getInstance().getUserBean().getUid());
            map.put("token", HuoQuDiZhi.getInstance().getUserBean().getToken());
            map.put("status", "1");
            map.put("page", page + "");
            map.put("limit", "20");
            presenter.sellorder(MapProcessingUtils.getInstance().getMap(map));

        }
    }

    @Override
    public void doNext(long number) {

    }

    @Override
    public WoDeDingDanDaiChuLiPrsenter initPresenter() {
        return new WoDeDingDanDaiChuLiPrsenter();
    }

    @Override
    protected int getResLayout() {
        return R.layout.fragmnet_wodedingdandaichuli;
    }

    @Override
    public void sellorderSuccess(ArrayList<WoDeDingDanBean> data) {
        // Both finish calls run whichever gesture started the load, so the header or footer
        // indicator always stops.
        smartfreshlayout.finishLoadMore();
        smartfreshlayout.finishRefresh();
        // Page 1 replaces the adapter data, and later pages append to it.
        if (page == 1) {
            woDeDingDanAdapter.setNewData(data);
        } else {
            woDeDingDanAdapter.addData(data);
        }
        // An empty later page means there is nothing more, so page steps back and the next
        // load-more requests the same number again; an empty page 1 just leaves the list empty.
        if (data.size() == 0) {
            if (page > 1) {
                page--;
            }
        }

    }

    @Override
    public void sellorderFail(String msg) {
        // Stops both indicators and shows the message. The page counter is stepped back only when
        // it is above 1 and arrayList is empty, letting a failed load-more retry the same page.
        smartfreshlayout.finishLoadMore();
        smartfreshlayout.finishRefresh();
        showToast(msg);
        if (arrayList.size() == 0)
            if (page > 1) {
                page--;
            }

    }
}
