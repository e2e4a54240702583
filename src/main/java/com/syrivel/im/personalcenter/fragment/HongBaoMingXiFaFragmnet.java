/*
 * Shows a paged list of records loaded through presenter.usersendred in a pull-to-refresh list,
 * with the layout ll shown when the list is empty. The rows live in the fragment's own arrayList,
 * which is handed to the adapter. Refresh and resume clear it and reset page to 1, each success
 * appends the answer's getRs() entries, and a failed load steps the page back. Each whole answer
 * is kept for getHongBaoMingXiFaBean and passed to an optional HongBaoMingXiFa listener.
 */
package com.syrivel.im.personalcenter.fragment;

import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.api.ScrollBoundaryDecider;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.syrivel.im.R;
import com.syrivel.im.base.RxBaseFrgment;
import com.syrivel.im.callback.HongBaoMingXiFaCallBack;
import com.syrivel.im.net.MapProcessingUtils;
import com.syrivel.im.personalcenter.adapter.HongBaoMingXiFaAdapter;
import com.syrivel.im.personalcenter.bean.HongBaoMingXiFaBean;
import com.syrivel.im.prsenter.HongBaoMingXiFaPrsenter;
import com.syrivel.im.utils.HuoQuDiZhi;
import com.syrivel.im.utils.RecycleViewDivider;
import com.syrivel.im.utils.WrapContentLinearLayoutManagerS;

import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

public class HongBaoMingXiFaFragmnet extends RxBaseFrgment<HongBaoMingXiFaCallBack, HongBaoMingXiFaPrsenter> implements HongBaoMingXiFaAdapter.HongBaoMingXiFa, HongBaoMingXiFaCallBack {
    RecyclerView recyclerview;
    SmartRefreshLayout smartfreshlayout;
    /**
     * Shown when arrayList is empty after an answer or failure, hidden otherwise.
     */
    LinearLayout ll;
    /**
     * Most recent successful answer; null until the first one arrives.
     */
    private HongBaoMingXiFaBean hongBaoMingXiFaBean;
    private HongBaoMingXiFaAdapter adapter;
    /**
     * The list is passed to the adapter's constructor; the fragment changes it directly and then
     * calls notifyDataSetChanged.
     */
    private ArrayList<HongBaoMingXiFaBean.RsBean> arrayList;
    /**
     * Optional receiver of each successful answer; stays null unless setHongBaoMingXiFa is called.
     */
    private HongBaoMingXiFaFragmnet.HongBaoMingXiFa hongBaoMingXiFa;
    private int page = 1;


    public HongBaoMingXiFaBean getHongBaoMingXiFaBean() {
        return hongBaoMingXiFaBean;
    }

    @Override
    protected int getResLayout() {
        return R.layout.fragment_hongbaomingxifa;
    }

    @Override
    protected void intView() {
        // Sets up the status bar through mImmersionBar from the base class: colour, dark font,
        // fitting system windows and pan mode for the keyboard.
        mImmersionBar.statusBarColor(R.color.gerenzhongxihuang)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true)
                .flymeOSStatusBarFontColor(R.color.black)
                .keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
                .init();
        recyclerview.setLayoutManager(new WrapContentLinearLayoutManagerS(getActivity()));
        recyclerview.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.HORIZONTAL, 0, getResources().getColor(R.color.white)));
        arrayList = new ArrayList<>();
        adapter = new HongBaoMingXiFaAdapter(getActivity(), arrayList);
        recyclerview.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // Registers this fragment for row events from the adapter; its HongBaoMingXiFa(View, int)
        // does nothing.
        adapter.setHongBaoMingXiFa(this);
        smartfreshlayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        smartfreshlayout.setRefreshFooter(new ClassicsFooter(getActivity()));
        smartfreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // usersendredSuccess always appends, so the list is cleared here first to make a
                // refresh replace its contents.
                page = 1;
                arrayList.clear();
                adapter.notifyDataSetChanged();
                Map<String, String> param = new TreeMap<>();
                param.put("uid", HuoQuDiZhi.getInstance().getUserBean().getUid());
                param.put("token", HuoQuDiZhi.getInstance().getUserBean().getToken());
                param.put("limit", "20");
                param.put("page", page + "");
                presenter.usersendred(MapProcessingUtils.getInstance().getMap(param));
            }
        });
        smartfreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advances before the request; usersendredFail rolls it back on failure.
                page++;
                Map<String, String> param = new TreeMap<>();
                param.put("uid", HuoQuDiZhi.getInstance().getUserBean().getUid());
                param.put("token", HuoQuDiZhi.getInstance().getUserBean().getToken());
                param.put("limit", "20");
                param.put("page", page + "");
                presenter.usersendred(MapProcessingUtils.getInstance().getMap(param));
            }
        });
        // Same edge rules as a plain list: refresh only at offset 0, load-more only when the
        // content is taller than the view and scrolled to its end.
        smartfreshlayout.setScrollBoundaryDecider(new ScrollBoundaryDecider() {
            @Override
            public boolean canRefresh(View content) {
                if (recyclerview == null) return false;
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
                // offset holds the total scroll range here, so content shorter than the view never
                // allows load-more.
                if (recyclerview.getHeight() > offset) {
                    return false;
                }
                if (offset <= (range + extent)) {
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public HongBaoMingXiFaPrsenter initPresenter() {
        return new HongBaoMingXiFaPrsenter();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume drops the shown rows and reloads from page 1.
        page = 1;
        arrayList.clear();
        adapter.notifyDataSetChanged();
        Map<String, String> param = new TreeMap<>();
        param.put("uid", HuoQuDiZhi.getInstance().getUserBean().getUid());
        param.put("token", HuoQuDiZhi.getInstance().getUserBean().getToken());
        param.put("limit", "20");
        param.put("page", page + "");
        presenter.usersendred(MapProcessingUtils.getInstance().getMap(param));
    }

    @Override
    public void usersendredSuccess(HongBaoMingXiFaBean hongBaoMingXiFaBean) {
        smartfreshlayout.finishLoadMore();
        smartfreshlayout.finishRefresh();
        this.hongBaoMingXiFaBean = hongBaoMingXiFaBean;
        // Appends the answer's rows; any reset to page 1 has already cleared the list before the
        // request was sent.
        arrayList.addAll(hongBaoMingXiFaBean.getRs());
        adapter.notifyDataSetChanged();
        // The listener gets every page's answer, not just the first.
        if (hongBaoMingXiFa != null) {
            hongBaoMingXiFa.HongBaoMingXiFa(hongBaoMingXiFaBean);
        }
        // INVISIBLE hides ll but keeps its space in the layout.
        if (arrayList.size() == 0) {
            ll.setVisibility(View.VISIBLE);
        } else {
            ll.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Rolls back a failed load-more (page 4 becomes 3) so the same page is asked for again, then
     * updates the empty placeholder from the rows still held.
     */
    @Override
    public void usersendredFail(String msg) {
        smartfreshlayout.finishRefresh();
        smartfreshlayout.finishLoadMore();
        showToast(msg);
        if (page > 1) {
            page--;
        }
        if (arrayList.size() == 0) {
            ll.setVisibility(View.VISIBLE);
        } else {
            ll.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Row callback from the adapter; nothing is done on it.
     */
    @Override
    public void HongBaoMingXiFa(View view, int position) {

    }

    /**
     * Required by the base class; nothing is done here.
     */
    @Override
    public void doNext(long l) {
    }

    /**
     * Replaces any earlier listener; passing null stops the forwarding in usersendredSuccess.
     */
    public void setHongBaoMingXiFa(HongBaoMingXiFa hongBaoMingXiFa) {
        this.hongBaoMingXiFa = hongBaoMingXiFa;
    }

    /**
     * Callback for code that needs each successful answer.
     */
    public interface HongBaoMingXiFa {
        void HongBaoMingXiFa(HongBaoMingXiFaBean hongBaoMingXiFaBean);
    }
}
