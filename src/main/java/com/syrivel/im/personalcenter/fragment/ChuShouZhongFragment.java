/*
 * Shows a paged list of items requested with status "1" in a pull-to-refresh list, and lets each
 * row be opened for editing or have its status set to "0". Every request is a TreeMap of uid,
 * token and paging or item fields, passed through MapProcessingUtils to the presenter, and answers
 * come back through the callback methods below. The shared page counter decides whether a list
 * answer replaces the adapter's data (page 1) or is appended. Resume, refresh and becoming visible
 * reset it to 1, load-more advances it, and a failed load steps it back.
 */
package com.syrivel.im.personalcenter.fragment;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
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
import com.syrivel.im.callback.ChuShouZhongCallBack;
import com.syrivel.im.net.MapProcessingUtils;
import com.syrivel.im.personalcenter.activity.BianJiWoFaBuDeShangPingActivity;
import com.syrivel.im.personalcenter.adapter.ChuShouZhongAdapter;
import com.syrivel.im.personalcenter.bean.ChuShouZhongBean;
import com.syrivel.im.prsenter.ChuShouZhongPrsenter;
import com.syrivel.im.utils.HuoQuDiZhi;
import com.syrivel.im.utils.RecycleViewDivider;
import com.syrivel.im.utils.WrapContentLinearLayoutManagerS;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

public class ChuShouZhongFragment extends RxBaseFrgment<ChuShouZhongCallBack, ChuShouZhongPrsenter> implements ChuShouZhongCallBack {
    /**
     * Set by ChuShouZhongFragment_ViewBinding and set back to null by its unbind; the scroll
     * boundary checks below return false while it is null.
     */
    RecyclerView recyclerview;
    SmartRefreshLayout smartfreshlayout;
    private ChuShouZhongAdapter chuShouZhongAdapter;
    /**
     * Page number of the request in flight or last answered; myreleaseSuccess replaces the adapter
     * data when it is 1 and appends otherwise.
     */
    private int page = 1;
    private ArrayList<ChuShouZhongBean> arrayList;

    @Override
    protected int getResLayout() {
        return R.layout.fragment_chushouzhong;
    }

    @Override
    protected void intView() {

        arrayList = new ArrayList<>();
        // The adapter starts empty and gets its rows only from myreleaseSuccess through setNewData
        // or addData.
        chuShouZhongAdapter = new ChuShouZhongAdapter(getActivity());
        recyclerview.setLayoutManager(new WrapContentLinearLayoutManagerS(getActivity()));
        // Divider of thickness 0 in white between rows.
        recyclerview.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.HORIZONTAL, 0, getResources().getColor(R.color.white)));
        recyclerview.setAdapter(chuShouZhongAdapter);
        chuShouZhongAdapter.notifyDataSetChanged();

        // Handles taps on child views inside a row, told apart by view id.
        chuShouZhongAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_bianji:
                        Intent intent1 = new Intent(getActivity(), BianJiWoFaBuDeShangPingActivity.class);
                        // The row bean is passed as a Serializable extra, so the cast fails at
                        // runtime if ChuShouZhongBean does not implement Serializable.
                        intent1.putExtra("bean", (Serializable) chuShouZhongAdapter.getData().get(position));
                        startActivity(intent1);
                        break;
                    case R.id.tv_xiajia:
                        // A TreeMap keeps the keys in sorted order (gid, status, token, uid) when
                        // the map is handed to MapProcessingUtils.
                        Map<String, String> map = new TreeMap<>();
                        map.put("uid", HuoQuDiZhi.getInstance().getUserBean().getUid());
                        map.put("token", HuoQuDiZhi.getInstance().getUserBean().getToken());
                        map.put("gid", chuShouZhongAdapter.getData().get(position).getId() + "");
                        map.put("status", "0");
                        // The row position travels with the request so goodstatusSuccess can
                        // remove that same row from the adapter.
                        presenter.goodstatus(MapProcessingUtils.getInstance().getMap(map), position);
                        break;
                }
            }
        });
        smartfreshlayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        smartfreshlayout.setRefreshFooter(new ClassicsFooter(getActivity()));
        smartfreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resets to the first page so the answer replaces the list instead of adding to
                // it.
                page = 1;
                Map<String, String> map = new TreeMap<>();
                map.put("uid", HuoQuDiZhi.getInstance().getUserBean().getUid());
                map.put("token", HuoQuDiZhi.getInstance().getUserBean().getToken());
                map.put("status", "1");
                map.put("page", page + "");
                map.put("limit", "20");
                presenter.myrelease(MapProcessingUtils.getInstance().getMap(map));
            }
        });
        smartfreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advances before the request is sent; myreleaseFali undoes this if the load
                // fails.
                page++;
                Map<String, String> map = new TreeMap<>();
                map.put("uid", HuoQuDiZhi.getInstance().getUserBean().getUid());
                map.put("token", HuoQuDiZhi.getInstance().getUserBean().getToken());
                map.put("status", "1");
                map.put("page", page + "");
                map.put("limit", "20");
                presenter.myrelease(MapProcessingUtils.getInstance().getMap(map));
            }
        });
        // Lets the refresh layout start a pull only at the real edges of the list.
        smartfreshlayout.setScrollBoundaryDecider(new ScrollBoundaryDecider() {
            @Override
            public boolean canRefresh(View content) {
                if (recyclerview == null) return false;
                // A vertical scroll offset of 0 means the list is at its top, the only place a
                // pull-to-refresh may begin.
                int orientation = recyclerview.computeVerticalScrollOffset();
                if (orientation == 0) {
                    return true;
                }
                return false;
            }

            @Override
            public boolean canLoadMore(View content) {
                if (recyclerview == null) return false;
                int h = recyclerview.getHeight();
                int offset = recyclerview.computeVerticalScrollRange();
                int range = recyclerview.computeVerticalScrollOffset();
                int extent = recyclerview.computeVerticalScrollExtent();
                // Here offset holds the total scroll range. If the view is taller than its content
                // (for example height 1000 and range 600), load-more is refused, so a short list
                // cannot page on.
                if (recyclerview.getHeight() > offset) {
                    return false;
                }
                // Allowed once the scrolled offset plus the visible extent reaches the range: a
                // range of 3000, offset 2000 and extent 1000 gives 3000 <= 3000, so true.
                if (offset <= (range + extent)) {
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Reloads from page 1 each time the fragment resumes, so edits made in the edit screen show on
     * return.
     */
    @Override
    public void onResume() {
        super.onResume();
        Map<String, String> map = new TreeMap<>();
        map.put("uid", HuoQuDiZhi.getInstance().getUserBean().getUid());
        map.put("token", HuoQuDiZhi.getInstance().getUserBean().getToken());
        map.put("status", "1");
        // Starts again from page 1 so the response replaces the list through setNewData.
        page = 1;
        map.put("page", page + "");
        map.put("limit", "20");
        presenter.myrelease(MapProcessingUtils.getInstance().getMap(map));
    }

    /**
     * Reloads page 1 when the fragment is shown again after being hidden; nothing is requested on
     * hide.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            page = 1;
            Map<String, String> map = new TreeMap<>();
            map.put("uid", HuoQuDiZhi.getInstance().getUserBean().getUid());
            map.put("token", HuoQuDiZhi.getInstance().getUserBean().getToken());
            map.put("status", "1");
            map.put("page", page + "");
            map.put("limit", "20");
            presenter.myrelease(MapProcessingUtils.getInstance().getMap(map));
        }
    }

    @Override
    public ChuShouZhongPrsenter initPresenter() {
        return new ChuShouZhongPrsenter();
    }


    /**
     * Stops both indicators, because either a refresh or a load-more may have started this
     * request.
     */
    @Override
    public void myreleaseSuccess(ArrayList<ChuShouZhongBean> chuShouZhongBeans) {
        smartfreshlayout.finishLoadMore();
        smartfreshlayout.finishRefresh();
        if (page == 1) {
            chuShouZhongAdapter.setNewData(chuShouZhongBeans);
        } else {
            chuShouZhongAdapter.addData(chuShouZhongBeans);
        }
    }

    /**
     * On failure the page goes back one step: a failed load of page 3 leaves page at 2, so the
     * next load-more asks for 3 again. Page 1 is never lowered.
     */
    @Override
    public void myreleaseFali(String msg) {
        smartfreshlayout.finishRefresh();
        smartfreshlayout.finishLoadMore();
        showToast(msg);
        if (page > 1) {
            page--;
        }
    }

    /**
     * Removes the row at the position sent with the request.
     */
    @Override
    public void goodstatusSuccess(String msg, int position) {
        showToast(msg);
        chuShouZhongAdapter.remove(position);

    }

    /**
     * The row stays in the list; only the message is shown.
     */
    @Override
    public void goodstatusFali(String msg) {
        showToast(msg);
    }

    /**
     * Required by the base class; nothing is done here.
     */
    @Override
    public void doNext(long l) {
    }

}
