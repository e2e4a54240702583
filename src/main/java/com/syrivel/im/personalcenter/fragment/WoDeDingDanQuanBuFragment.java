/*
 * Shows a paged, pull-to-refresh list of orders requested with status "0"; rows open the detail or
 * shipping screen, and three row buttons send refuse-refund, approve-refund and delete requests
 * for that order. Paging matches the status "1" list: page resets to 1 on refresh, resume or
 * becoming visible, grows on load-more, and sellorderSuccess replaces or appends. Each row action
 * stores the tapped bean in a pending map under its position, then the matching success callback
 * takes it back out, finds where that bean now sits in the adapter, and updates or removes that
 * row. The three action failure callbacks only show the message.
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
import com.syrivel.im.callback.WoDeDingDanQuanBuCallBack;
import com.syrivel.im.net.MapProcessingUtils;
import com.syrivel.im.personalcenter.activity.DingDanXiangQingActivity;
import com.syrivel.im.personalcenter.activity.FaHuoActivity;
import com.syrivel.im.personalcenter.adapter.WoDeDingDanAdapter;
import com.syrivel.im.personalcenter.bean.WoDeDingDanBean;
import com.syrivel.im.prsenter.WoDeDingDanQuanBuPrsenter;
import com.syrivel.im.utils.HuoQuDiZhi;
import com.syrivel.im.utils.RecycleViewDivider;
import com.syrivel.im.utils.WrapContentLinearLayoutManagerS;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

/**
 * 全部
 */

public class WoDeDingDanQuanBuFragment extends RxBaseFrgment<WoDeDingDanQuanBuCallBack, WoDeDingDanQuanBuPrsenter> implements WoDeDingDanQuanBuCallBack {

    /**
     * Assigned by WoDeDingDanQuanBuFragment_ViewBinding and nulled on unbind, which is why the
     * scroll checks test for null.
     */
    RecyclerView recyclerview;
    SmartRefreshLayout smartfreshlayout;

    private WoDeDingDanAdapter woDeDingDanAdapter;
    private ArrayList<WoDeDingDanBean> arrayList;
    /**
     * 1-based number of the last requested page; it steps back by one when a later page comes back
     * empty.
     */
    private int page = 1;
    /**
     * Row tapped for a pending approve-refund, refuse-refund or delete request, keyed by the
     * position sent with it.
     */
    private final Map<Integer, WoDeDingDanBean> pendingRefund = new HashMap<>();
    /**
     * A second tap at the same position before the reply replaces the stored bean. The failure
     * callbacks get no position, so an entry from a failed request stays until that position is
     * tapped again.
     */
    private final Map<Integer, WoDeDingDanBean> pendingRefusal = new HashMap<>();
    private final Map<Integer, WoDeDingDanBean> pendingDelete = new HashMap<>();

    /**
     * Turns the position a request was sent with into the row's current index. The stored bean is
     * removed from the map and looked up with indexOf in the adapter's data; e.g. tapped at 3 with
     * one row above since removed, it returns 2. Returns -1 when nothing was stored or indexOf
     * finds no match, and the callers then skip the row update.
     */
    private int currentPosition(Map<Integer, WoDeDingDanBean> pending, int position) {
        WoDeDingDanBean bean = pending.remove(position);
        return bean == null ? -1 : woDeDingDanAdapter.getData().indexOf(bean);
    }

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
        woDeDingDanAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = null;
                // The map with uid, token and the row's order id is built on every tap, including
                // taps that only open a screen and never send it.
                Map map = new TreeMap<>();
                map.put("uid", HuoQuDiZhi.getInstance().getUserBean().getUid());
                map.put("token", HuoQuDiZhi.getInstance().getUserBean().getToken());
                map.put("order_id", woDeDingDanAdapter.getData().get(position).getId() + "");
                switch (view.getId()) {
                    case R.id.ll_item:
                        intent = new Intent(getActivity(), DingDanXiangQingActivity.class);
                        intent.putExtra("order_id", woDeDingDanAdapter.getData().get(position).getId() + "");
                        break;
                    case R.id.tv_fahuo://发货
                        intent = new Intent(getActivity(), FaHuoActivity.class);
                        intent.putExtra("bean", (Serializable) woDeDingDanAdapter.getData().get(position));
                        break;
                    case R.id.tv_juejuetuikuan://拒绝退款
                        // The bean is stored before sending, so the reply, which comes back with
                        // this position, can still find the row if the list has shifted meanwhile.
                        pendingRefusal.put(position, woDeDingDanAdapter.getData().get(position));
                        presenter.refusalrefund(MapProcessingUtils.getInstance().getMap(map), position);
                        break;
                    case R.id.tv_tongyituikuan://同意退款
                        pendingRefund.put(position, woDeDingDanAdapter.getData().get(position));
                        presenter.assentrefund(MapProcessingUtils.getInstance().getMap(map), position);

                        break;
                    case R.id.tv_shanchu://删除
                        pendingDelete.put(position, woDeDingDanAdapter.getData().get(position));
                        presenter.delorder(MapProcessingUtils.getInstance().getMap(map), position);
                        break;

                }
                if (intent != null) startActivity(intent);
            }
        });
        // Refresh, load-more and the scroll checks follow the same rules as in the status "1"
        // list, with status "0" in every request.
        smartfreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Back to page 1 so the reply replaces the list.
                page = 1;
                Map map = new TreeMap<>();
                map.put("uid", HuoQuDiZhi.getInstance().getUserBean().getUid());
                map.put("token", HuoQuDiZhi.getInstance().getUserBean().getToken());
                map.put("status", "0");
                map.put("page", page + "");
                map.put("limit", "20");
                presenter.sellorder(MapProcessingUtils.getInstance().getMap(map));
            }
        });
        smartfreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // With page 1 shown this asks for page 2; an empty reply moves it back to 1.
                page++;
                Map map = new TreeMap<>();
                map.put("uid", HuoQuDiZhi.getInstance().getUserBean().getUid());
                map.put("token", HuoQuDiZhi.getInstance().getUserBean().getToken());
                map.put("status", "0");
                map.put("page", page + "");
                map.put("limit", "20");
                presenter.sellorder(MapProcessingUtils.getInstance().getMap(map));
            }
        });
        smartfreshlayout.setScrollBoundaryDecider(new ScrollBoundaryDecider() {
            @Override
            public boolean canRefresh(View content) {
                if (recyclerview == null)
                    return false;

                int offset = recyclerview.computeVerticalScrollOffset();
                // Pull-down is allowed only when the scroll offset is 0.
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

                // A view taller than its content, e.g. height 1200 px against a range of 500 px,
                // cannot scroll, so load-more is refused.
                if (h > range) {
                    return false;
                }

                // Offset 900 plus extent 1100 against a range of 2000 gives true; any overshoot
                // from dragging still counts as the bottom.
                return range <= offset + extent; // 可能存在拖拽效果，超出了范围
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each return to the fragment reloads page 1, replacing later pages and any row changes
        // made locally.
        page = 1;
        Map map = new TreeMap<>();
        map.put("uid", HuoQuDiZhi.getInstance().getUserBean().getUid());
        map.put("token", HuoQuDiZhi.getInstance().getUserBean().getToken());
        map.put("status", "0");
        map.put("page", page + "");
        map.put("limit", "20");
        presenter.sellorder(MapProcessingUtils.getInstance().getMap(map));
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only becoming visible reloads; hiding sends nothing.
        if (!hidden) {
            page = 1;
            Map map = new TreeMap<>();
            map.put("uid", HuoQuDiZhi.getInstance().getUserBean().getUid());
            map.put("token", HuoQuDiZhi.getInstance().getUserBean().getToken());
            map.put("status", "0");
            map.put("page", page + "");
            map.put("limit", "20");
            presenter.sellorder(MapProcessingUtils.getInstance().getMap(map));

        }
    }

    @Override
    public void doNext(long number) {

    }

    @Override
    public WoDeDingDanQuanBuPrsenter initPresenter() {
        return new WoDeDingDanQuanBuPrsenter();
    }

    @Override
    protected int getResLayout() {
        return R.layout.fragment_wodedingdanquanbu;
    }

    @Override
    public void sellorderSuccess(ArrayList<WoDeDingDanBean> data) {
        // Stops whichever indicator is running before the data is applied.
        smartfreshlayout.finishLoadMore();
        smartfreshlayout.finishRefresh();
        // Page 1 replaces the adapter data, and later pages append to it.
        if (page == 1) {
            woDeDingDanAdapter.setNewData(data);
        } else {
            woDeDingDanAdapter.addData(data);
        }
        // An empty later page steps page back, so the next load-more asks for the same number
        // again.
        if (data.size() == 0) {
            if (page > 1) {
                page--;
            }
        }

    }

    @Override
    public void sellorderFail(String msg) {
        smartfreshlayout.finishLoadMore();
        smartfreshlayout.finishRefresh();
        showToast(msg);
        // The counter is stepped back only when it is above 1 and arrayList is empty, so a failed
        // load-more retries that page.
        if (arrayList.size() == 0)
            if (page > 1) {
                page--;
            }

    }

    @Override
    public void assentrefundSuccess(String msg, int position) {
        // If the row is still present, its order_status becomes 8 and only that row is redrawn;
        // the toast shows either way.
        int index = currentPosition(pendingRefund, position);
        if (index >= 0) {
            woDeDingDanAdapter.getData().get(index).setOrder_status(8);
            woDeDingDanAdapter.notifyItemChanged(index);
        }
        showToast(msg);

    }

    @Override
    public void assentrefundFail(String msg) {
        showToast(msg);
    }

    @Override
    public void delorderSuccess(String msg, int position) {
        showToast(msg);
        // The index is looked up from the stored bean rather than the sent position, so a list
        // that shifted while the request was out does not lose the wrong row.
        int index = currentPosition(pendingDelete, position);
        if (index >= 0) {
            // remove takes the row out of the adapter's data and notifies the removal.
            woDeDingDanAdapter.remove(index);
        }
    }

    @Override
    public void delorderFail(String msg) {
        showToast(msg);
    }

    @Override
    public void refusalrefundSuccess(String msg, int position) {
        // If the row is still present, its order_status becomes 7 and only that row is redrawn.
        int index = currentPosition(pendingRefusal, position);
        if (index >= 0) {
            woDeDingDanAdapter.getData().get(index).setOrder_status(7);
            woDeDingDanAdapter.notifyItemChanged(index);
        }
        showToast(msg);
    }

    @Override
    public void refusalrefundFail(String msg) {
        // Only the message is shown; the pending entry for this request stays in its map.
        showToast(msg);
    }

}
