/*
 * Shows a paged list of received records that HongBaoMingXiShouPrsenter loads through
 * userreceivered, with pull-to-refresh and pull-up load-more from SmartRefreshLayout. Each request
 * is a TreeMap of uid, token, limit "20" and page, passed through MapProcessingUtils before it
 * reaches the presenter. onResume and the refresh listener reset page to 1 and clear the rows,
 * while load-more raises page before asking. The presenter answers through userreceiveredSuccess,
 * which appends rows, keeps the latest bean and forwards it to an optional HongBaoMingXiShou
 * listener, or through userreceiveredFali, which steps page back. onResume uses arrayList and
 * adapter, which only intView creates.
 */
package com.syrivel.im.personalcenter.fragment;

import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.api.ScrollBoundaryDecider;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.syrivel.im.R;
import com.syrivel.im.base.RxBaseFrgment;
import com.syrivel.im.callback.HongBaoMingXiShouCallBack;
import com.syrivel.im.net.MapProcessingUtils;
import com.syrivel.im.personalcenter.adapter.HongBaoMingXiAdapter;
import com.syrivel.im.personalcenter.bean.HongBaoMingXiBean;
import com.syrivel.im.prsenter.HongBaoMingXiShouPrsenter;
import com.syrivel.im.utils.HuoQuDiZhi;
import com.syrivel.im.utils.RecycleViewDivider;
import com.syrivel.im.utils.WrapContentLinearLayoutManagerS;

import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

public class HongBaoMingXiShouFragment extends RxBaseFrgment<HongBaoMingXiShouCallBack, HongBaoMingXiShouPrsenter> implements HongBaoMingXiAdapter.HongBaoMingXiInterface, HongBaoMingXiShouCallBack {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.smartfreshlayout)
    SmartRefreshLayout smartfreshlayout;
    @BindView(R.id.ll)
    LinearLayout ll;

    /**
     * Row list shared with the adapter; resets clear it and each success appends to it, so it
     * holds every page loaded since the last reset.
     */
    private ArrayList<HongBaoMingXiBean.RsBean> arrayList;
    private HongBaoMingXiAdapter adapter;
    /**
     * Most recent response only; each success replaces it and nothing merges earlier pages into
     * it.
     */
    private HongBaoMingXiBean hongBaoMingXiBean;
    /**
     * 1-based page of the latest request: load-more raises it before sending and a failure lowers
     * it again when above 1, so a failed request for page 3 leaves it at 2 and the next pull-up
     * asks for page 3 again.
     */
    private int page = 1;

    /**
     * Returns null until the first successful response arrives.
     */
    public HongBaoMingXiBean getHongBaoMingXiBean() {
        return hongBaoMingXiBean;
    }

    @Override
    protected int getResLayout() {
        return R.layout.fragment_hongbaomingxishou;
    }

    @Override
    protected void intView() {
        mImmersionBar.statusBarColor(R.color.gerenzhongxihuang).fitsSystemWindows(true).statusBarDarkFont(true).flymeOSStatusBarFontColor(R.color.black).keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN).init();
        arrayList = new ArrayList<>();
        recyclerview.setLayoutManager(new WrapContentLinearLayoutManagerS(getActivity()));
        recyclerview.addItemDecoration(new RecycleViewDivider(
                getActivity(), LinearLayoutManager.HORIZONTAL, 0, getResources().getColor(R.color.white)));
        // The adapter gets this same list instance, so rows change through clear or addAll on
        // arrayList followed by notifyDataSetChanged.
        adapter = new HongBaoMingXiAdapter(getActivity(), arrayList);
        recyclerview.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        adapter.setHongBaoMingXiInterface(this);

        smartfreshlayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        smartfreshlayout.setRefreshFooter(new ClassicsFooter(getActivity()));
        //为SmartRefreshLayout 设置监听事件
        smartfreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting page and emptying the rows before the request lets the success
                // callback's addAll rebuild the list from page 1 instead of appending a repeat of
                // it.
                page = 1;
                arrayList.clear();
                adapter.notifyDataSetChanged();
                // TreeMap keeps the keys in sorted order (limit, page, token, uid) when
                // MapProcessingUtils receives them.
                Map<String, String> map = new TreeMap<>();
                map.put("uid", HuoQuDiZhi.getInstance().getUserBean().getUid());
                map.put("token", HuoQuDiZhi.getInstance().getUserBean().getToken());
                map.put("limit", "20");
                map.put("page", page + "");
                presenter.userreceivered(MapProcessingUtils.getInstance().getMap(map));
            }
        });
        smartfreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Page is advanced before the request is sent; userreceiveredFali undoes the step
                // if the request fails.
                page++;
                Map<String, String> map = new TreeMap<>();
                map.put("uid", HuoQuDiZhi.getInstance().getUserBean().getUid());
                map.put("token", HuoQuDiZhi.getInstance().getUserBean().getToken());
                map.put("limit", "20");
                map.put("page", page + "");
                presenter.userreceivered(MapProcessingUtils.getInstance().getMap(map));
            }
        });
        //支持加载更多判断
        smartfreshlayout.setScrollBoundaryDecider(new ScrollBoundaryDecider() {
            @Override
            public boolean canRefresh(View content) {
                // After the views are unbound the field is null, and both gestures are then
                // refused.
                if (recyclerview == null) {
                    return false;
                } else {
                    int i = recyclerview.computeVerticalScrollOffset();
                    // Pull-to-refresh starts only when the list is scrolled fully to the top.
                    return i == 0;
                }
            }

            @Override
            public boolean canLoadMore(View content) {
                if (recyclerview == null) {
                    return false;
                } else {
                    int height = recyclerview.getHeight();
                    int computeVerticalScrollRange = recyclerview.computeVerticalScrollRange();
                    int computeVerticalScrollOffset = recyclerview.computeVerticalScrollOffset();
                    int computeVerticalScrollExtent = recyclerview.computeVerticalScrollExtent();
                    // When the content is shorter than the view, for example height 1000 and
                    // scroll range 600, load-more is refused, so a short list cannot trigger
                    // paging.
                    if (recyclerview.getHeight() > computeVerticalScrollRange) {
                        return false;
                    } else {
                        // Otherwise load-more is allowed only at the bottom: range 3000, offset
                        // 2000 and extent 1000 give 3000 <= 3000, which is true.
                        return computeVerticalScrollRange <= computeVerticalScrollOffset + computeVerticalScrollExtent;
                    }
                }
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
        // Each resume repeats the refresh reset and reloads page 1, discarding any further pages
        // that were loaded earlier.
        page = 1;
        arrayList.clear();
        adapter.notifyDataSetChanged();
        Map<String, String> map = new TreeMap<>();
        map.put("uid", HuoQuDiZhi.getInstance().getUserBean().getUid());
        map.put("token", HuoQuDiZhi.getInstance().getUserBean().getToken());
        map.put("limit", "20");
        map.put("page", page + "");
        presenter.userreceivered(MapProcessingUtils.getInstance().getMap(map));
    }

    @Override
    public HongBaoMingXiShouPrsenter initPresenter() {
        return new HongBaoMingXiShouPrsenter();
    }

    @Override
    public void HongBaoMingXi(View view, int position) {

    }

    @Override
    public void userreceiveredSuccess(HongBaoMingXiBean hongBaoMingXiBean) {
        this.hongBaoMingXiBean = hongBaoMingXiBean;
        // Both finish calls run whichever gesture started the request, so the header or footer
        // animation stops in either case.
        smartfreshlayout.finishLoadMore();
        smartfreshlayout.finishRefresh();
        arrayList.addAll(hongBaoMingXiBean.getRs());
        adapter.notifyDataSetChanged();
        // The listener is optional and receives every page's response, not just the first.
        if (null != hongBaoMingXiShou) {
            hongBaoMingXiShou.HongBaoMingXiShou(hongBaoMingXiBean);
        }
        // ll is the empty-state view, visible only when no rows are loaded at all.
        if (arrayList.size() == 0) {
            ll.setVisibility(View.VISIBLE);
        } else {
            ll.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void doNext(long num) {

    }

    @Override
    public void userreceiveredFali(String str) {
        smartfreshlayout.finishLoadMore();
        smartfreshlayout.finishRefresh();
        // The guard keeps page at 1 or above, so a failed first-page request leaves it at 1.
        if (page > 1) {
            page--;
        }
        showToast(str);
        if (arrayList.size() == 0) {
            ll.setVisibility(View.VISIBLE);
        } else {
            ll.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Set by a host through setHongBaoMingXiShou; null means no one is notified.
     */
    private HongBaoMingXiShou hongBaoMingXiShou;

    public void setHongBaoMingXiShou(HongBaoMingXiShou hongBaoMingXiShou) {
        this.hongBaoMingXiShou = hongBaoMingXiShou;
    }

    public interface HongBaoMingXiShou {
        public void HongBaoMingXiShou(HongBaoMingXiBean hongBaoMingXiBean);
    }
}
