/*
 * Shows a paged list of orders requested with status "2". A row tap opens that order's details,
 * and buttons inside the row approve or refuse a refund. Every list load goes through
 * presenter.sellorder with uid, token, status, page and a limit of 20. intView wires the refresh,
 * load-more and child-click listeners, while onResume and onHiddenChanged reload page 1. The page
 * field is shared by all load paths and by sellorderSuccess, which uses it to decide between
 * replacing and appending. Refund requests store the tapped row's bean by position, and the
 * success callbacks use it to find and update that row's status locally.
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
import com.syrivel.im.callback.WoDeDingDanShouHouCallBack;
import com.syrivel.im.net.MapProcessingUtils;
import com.syrivel.im.personalcenter.activity.DingDanXiangQingActivity;
import com.syrivel.im.personalcenter.adapter.WoDeDingDanAdapter;
import com.syrivel.im.personalcenter.bean.WoDeDingDanBean;
import com.syrivel.im.prsenter.WoDeDingDanShouHouPrsenter;
import com.syrivel.im.utils.HuoQuDiZhi;
import com.syrivel.im.utils.RecycleViewDivider;
import com.syrivel.im.utils.WrapContentLinearLayoutManagerS;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

/**
 * 售后
 */
public class WoDeDingDanShouHouFragment extends RxBaseFrgment<WoDeDingDanShouHouCallBack, WoDeDingDanShouHouPrsenter> implements WoDeDingDanShouHouCallBack {
    /**
     * Filled by WoDeDingDanShouHouFragment_ViewBinding from the layout ids recyclerview and
     * smartfreshlayout and set back to null on unbind, which is why the scroll checks below test
     * recyclerview for null.
     */
    RecyclerView recyclerview;
    SmartRefreshLayout smartfreshlayout;
    private WoDeDingDanAdapter woDeDingDanAdapter;
    /**
     * Row tapped for a pending approve-refund or refuse-refund request, keyed by the position sent
     * with it.
     */
    private final Map<Integer, WoDeDingDanBean> pendingRefund = new HashMap<>();
    /**
     * Same as pendingRefund but for refuse-refund requests; the two maps are kept apart so an
     * approval response never consumes a refusal entry.
     */
    private final Map<Integer, WoDeDingDanBean> pendingRefusal = new HashMap<>();

    /**
     * Removes the bean stored for the sent position and returns where that bean now sits in the
     * adapter data, so a response still reaches the right row after the list has changed; returns
     * -1 if nothing was stored for that position or the data no longer holds the bean. Example: a
     * refund tapped at position 3, followed by a reload that puts the same bean at index 5,
     * returns 5.
     */
    private int currentPosition(Map<Integer, WoDeDingDanBean> pending, int position) {
        WoDeDingDanBean bean = pending.remove(position);
        return bean == null ? -1 : woDeDingDanAdapter.getData().indexOf(bean);
    }
    private ArrayList<WoDeDingDanBean> arrayList;
    /**
     * One-based number of the page last requested; set to 1 by refresh, resume and show, raised by
     * one on load-more, and lowered again when a later page comes back empty.
     */
    private int page=1;

    @Override
    protected int getResLayout() {
        return R.layout.fragment_wodedingdanshouhou;
    }

    @Override
    protected void intView() {
        arrayList = new ArrayList<>();
        woDeDingDanAdapter = new WoDeDingDanAdapter(getActivity());
        recyclerview.setLayoutManager(new WrapContentLinearLayoutManagerS(getActivity()));
        recyclerview.addItemDecoration(new RecycleViewDivider(getActivity(), RecyclerView.HORIZONTAL, 0,
                getResources().getColor(R.color.white)));
        recyclerview.setAdapter(woDeDingDanAdapter);
        woDeDingDanAdapter.notifyDataSetChanged();

        smartfreshlayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        smartfreshlayout.setRefreshFooter(new ClassicsFooter(getActivity()));

        // Each child click first builds a sorted TreeMap of uid, token and the row's order id, but
        // only the two refund branches send it; the row click instead passes the order id to
        // DingDanXiangQingActivity as the string extra "order_id".
        woDeDingDanAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Map<String,String> map=new TreeMap<>();
                map.put("uid", HuoQuDiZhi.getInstance().getUserBean().getUid());
                map.put("token", HuoQuDiZhi.getInstance().getUserBean().getToken());
                map.put("order_id",""+ woDeDingDanAdapter.getData().get(position).getId());
                switch (view.getId()){
                    case R.id.ll_item:
                        Intent intent = new Intent(getActivity(), DingDanXiangQingActivity.class);
                        intent.putExtra("order_id", woDeDingDanAdapter.getData().get(position).getId() + "");
                        startActivity(intent);
                        break;
                    case R.id.tv_tongyituikuan:
                        // The bean is recorded before the request so assentrefundSuccess can
                        // locate the row again instead of relying on a position that may have
                        // shifted by then.
                        pendingRefund.put(position, woDeDingDanAdapter.getData().get(position));
                        presenter.assentrefund(MapProcessingUtils.getInstance().getMap(map),position);
                        break;
                    case R.id.tv_juejuetuikuan:
                        pendingRefusal.put(position, woDeDingDanAdapter.getData().get(position));
                        presenter.refusalrefund(MapProcessingUtils.getInstance().getMap(map),position);
                        break;
                }

            }
        });
        smartfreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts at page 1 so sellorderSuccess replaces the list rather than
                // appending to it.
                page = 1;
                Map<String,String> map=new TreeMap<>();
                map.put("uid", HuoQuDiZhi.getInstance().getUserBean().getUid());
                map.put("token", HuoQuDiZhi.getInstance().getUserBean().getToken());
                map.put("status","2");
                map.put("page", "" + page);
                map.put("limit", "20");
                presenter.sellorder(MapProcessingUtils.getInstance().getMap(map));
            }
        });
        smartfreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is raised before the request and lowered again by sellorderSuccess if
                // that page is empty. Example: page 2 is loaded, load-more asks for page 3, it is
                // empty, page drops back to 2, and the next load-more asks for page 3 again.
                page = page + 1;
                Map<String,String> map=new TreeMap<>();
                map.put("uid", HuoQuDiZhi.getInstance().getUserBean().getUid());
                map.put("token", HuoQuDiZhi.getInstance().getUserBean().getToken());
                map.put("status","2");
                map.put("page", "" + page);
                map.put("limit", "20");
                presenter.sellorder(MapProcessingUtils.getInstance().getMap(map));
            }
        });
        smartfreshlayout.setScrollBoundaryDecider(new ScrollBoundaryDecider() {
            @Override
            public boolean canRefresh(View content) {
                // Pull-to-refresh is allowed only when the list is scrolled to its very top, and
                // never once the views are unbound.
                if (recyclerview == null) return false;
                return recyclerview.computeVerticalScrollOffset() == 0;
            }

            @Override
            public boolean canLoadMore(View content) {
                if (recyclerview == null) return false;
                int height = recyclerview.getHeight();
                int range = recyclerview.computeVerticalScrollRange();
                int currentScrollOffset = recyclerview.computeVerticalScrollOffset();
                int currentScrollRange = recyclerview.computeVerticalScrollExtent();
                // No load-more when the view is taller than all of its content; otherwise allowed
                // once offset plus visible extent reaches the full range. Example: range 2000,
                // extent 800 and offset 1200 give 2000 <= 2000, so true; offset 1100 gives 1900,
                // so false.
                if (recyclerview.getHeight() > range) return false;
                return range <= currentScrollOffset + currentScrollRange;
            }
        });
    }

    /**
     * Reloads page 1 on every resume, so coming back from the order detail screen replaces the
     * list with fresh data.
     */
    @Override
    public void onResume() {
        super.onResume();
        page=1;
        Map<String,String> map=new TreeMap<>();
        map.put("uid", HuoQuDiZhi.getInstance().getUserBean().getUid());
        map.put("token", HuoQuDiZhi.getInstance().getUserBean().getToken());
        map.put("status","2");
        map.put("page", "" + page);
        map.put("limit", "20");
        presenter.sellorder(MapProcessingUtils.getInstance().getMap(map));
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Also reloads page 1 when the fragment is shown again after being hidden, because hide
        // and show do not run onResume.
        if(!hidden){
            page=1;
            Map<String,String> map=new TreeMap<>();
            map.put("uid", HuoQuDiZhi.getInstance().getUserBean().getUid());
            map.put("token", HuoQuDiZhi.getInstance().getUserBean().getToken());
            map.put("status","2");
            map.put("page", "" + page);
            map.put("limit", "20");
            presenter.sellorder(MapProcessingUtils.getInstance().getMap(map));
        }
    }

    @Override
    public WoDeDingDanShouHouPrsenter initPresenter() {
        return new WoDeDingDanShouHouPrsenter();
    }

    @Override
    public void doNext(long id) {

    }

    @Override
    public void sellorderSuccess(ArrayList<WoDeDingDanBean> arrayList) {
        // Both indicators are finished because this callback answers refresh, load-more and resume
        // loads alike.
        smartfreshlayout.finishLoadMore();
        smartfreshlayout.finishRefresh();
        if (page == 1) {
            woDeDingDanAdapter.setNewData(arrayList);//第一页是setNewData
        } else {
            woDeDingDanAdapter.addData(arrayList);//其他页数是addData
        }
        // An empty page above 1 moves the counter back, so the same page is requested again on the
        // next load-more.
        if (arrayList.size() == 0) {
            if (page > 1) {
                page = page - 1;
            }
        }
    }

    @Override
    public void sellorderFail(String error) {
        smartfreshlayout.finishLoadMore();
        smartfreshlayout.finishRefresh();
        showToast(error);
        if (arrayList.size() == 0) {
            if (page > 1) {
                page = page - 1;
            }
        }

    }

    @Override
    public void assentrefundSuccess(String mesage,int position) {
        // Sets the found row's order status to 8 and redraws only that row instead of reloading
        // the list; when the row can't be found, only the toast appears.
        int index = currentPosition(pendingRefund, position);
        if (index >= 0) {
            woDeDingDanAdapter.getData().get(index).setOrder_status(8);
            woDeDingDanAdapter.notifyItemChanged(index);
        }
        showToast(mesage);
    }

    @Override
    public void assentrefundFail(String error) {
        // The pending entry stays in pendingRefund until a later tap at the same position
        // overwrites it.
        showToast(error);
    }

    @Override
    public void refusalrefundSuccess(String mesage,int position) {
        // The row's status is set to 7 (refund refused) locally and redrawn, without reloading the list.
        int index = currentPosition(pendingRefusal, position);
        if (index >= 0) {
            woDeDingDanAdapter.getData().get(index).setOrder_status(7);
            woDeDingDanAdapter.notifyItemChanged(index);
        }
        showToast(mesage);
    }

    @Override
    public void refusalrefundFail(String error) {
        showToast(error);
    }
}
