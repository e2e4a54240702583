/*
 * Lists the user's goods with status 0, twenty per page, with pull-to-refresh, load-more, and
 * per-row edit, delete and status-change actions. Every page load goes through
 * presenter.myrelease. The shared page counter then decides in myreleaseSuccess whether the
 * results replace or extend the adapter data. Delete and status change pass the row position to
 * the presenter, which hands it back to the success callback so that row can be removed. onResume
 * and onHiddenChanged both restart from page 1. The scroll boundary decider allows refresh only at
 * the top, and load-more only at the bottom of a list taller than the view.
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
import com.syrivel.im.callback.YiXiaJiaCallBack;
import com.syrivel.im.net.MapProcessingUtils;
import com.syrivel.im.personalcenter.activity.BianJiWoFaBuDeShangPingActivity;
import com.syrivel.im.personalcenter.adapter.YiXiaJiaAdapter;
import com.syrivel.im.personalcenter.bean.ChuShouZhongBean;
import com.syrivel.im.prsenter.YiXiaJiaPrsenter;
import com.syrivel.im.utils.HuoQuDiZhi;
import com.syrivel.im.utils.RecycleViewDivider;
import com.syrivel.im.utils.WrapContentLinearLayoutManagerS;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

public class YiXiaJiaFragment extends RxBaseFrgment<YiXiaJiaCallBack, YiXiaJiaPrsenter> implements YiXiaJiaCallBack{

    RecyclerView recyclerview;
    SmartRefreshLayout smartfreshlayout;
    private YiXiaJiaAdapter yiXiaJiaAdapter;
    /**
     * Current page for myrelease. It starts at 1, is incremented before a load-more request, and
     * is rolled back when that load fails or returns nothing.
     */
    private int page = 1;
    @Override
    protected void intView() {
        yiXiaJiaAdapter = new YiXiaJiaAdapter(getActivity());
        recyclerview.setLayoutManager(new WrapContentLinearLayoutManagerS(getActivity()));
        recyclerview.addItemDecoration(new RecycleViewDivider(getActivity(), 0, 0, getResources().getColor(R.color.white)));
        recyclerview.setAdapter(yiXiaJiaAdapter);
        yiXiaJiaAdapter.notifyDataSetChanged();
        yiXiaJiaAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                // Built before the switch so each case fills its own parameters; the edit case
                // uses none of them.
                Map<String, String> map = new TreeMap<>();
                switch (view.getId()){
                    case R.id.tv_bianji:
                        //编辑当前发布
                        Intent intent = new Intent(getActivity(),BianJiWoFaBuDeShangPingActivity.class);
                        // The cast throws ClassCastException unless the adapter item implements
                        // Serializable.
                        intent.putExtra("bean", (Serializable) yiXiaJiaAdapter.getData().get(position));
                        startActivity(intent);
                        break;
                    case R.id.tv_shanchu:
                        map.put("uid", HuoQuDiZhi.getInstance().getUserBean().getUid());
                        map.put("token", HuoQuDiZhi.getInstance().getUserBean().getToken());
                        //商品id
                        map.put("gid", ""+yiXiaJiaAdapter.getData().get(position).getId());
                        // The position travels with the request so goodsdelSuccess can remove the
                        // same row index.
                        presenter.goodsdel(MapProcessingUtils.getInstance().getMap(map),position);
                        break;
                    case R.id.tv_xiajia:
                        map.put("uid", HuoQuDiZhi.getInstance().getUserBean().getUid());
                        map.put("token", HuoQuDiZhi.getInstance().getUserBean().getToken());
                        //商品id
                        map.put("gid", ""+yiXiaJiaAdapter.getData().get(position).getId());
                        // Sends status 1 for the selected goods. On success the row is dropped,
                        // because this list only requests status 0.
                        map.put("status", "1");
                        presenter.goodstatus(MapProcessingUtils.getInstance().getMap(map),position);
                        break;
                }
            }
        });
        smartfreshlayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        smartfreshlayout.setRefreshFooter(new ClassicsFooter(getActivity()));
        smartfreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh always starts over from page 1. The limit of 20 matches load-more, so
                // later pages line up with what is already shown.
                page = 1;
                Map<String, String> map = new TreeMap<>();
                map.put("uid", HuoQuDiZhi.getInstance().getUserBean().getUid());
                map.put("token", HuoQuDiZhi.getInstance().getUserBean().getToken());
                map.put("status", "0");
                map.put("page", "" + page);
                map.put("limit", "20");
                presenter.myrelease(MapProcessingUtils.getInstance().getMap(map));
            }
        });
        smartfreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Incremented before the request; myreleaseSuccess or myreleaseFali undo it if
                // nothing new arrives.
                page++;
                Map<String, String> map = new TreeMap<>();
                map.put("uid", HuoQuDiZhi.getInstance().getUserBean().getUid());
                map.put("token", HuoQuDiZhi.getInstance().getUserBean().getToken());
                map.put("status", "0");
                map.put("page", "" + page);
                map.put("limit", "20");
                presenter.myrelease(MapProcessingUtils.getInstance().getMap(map));
            }
        });
        smartfreshlayout.setScrollBoundaryDecider(new ScrollBoundaryDecider() {
            @Override
            public boolean canRefresh(View content) {
                // The view is null before binding and after unbind, and then neither gesture is
                // allowed.
                if (recyclerview == null) {
                    return false;
                }
                int color = recyclerview.computeVerticalScrollOffset();
                if (color == 0) {
                    return true;
                } else {
                    return false;
                }
            }

            @Override
            public boolean canLoadMore(View content) {
                if (recyclerview == null) {
                    return false;
                }
                int recyclerviewHeight = recyclerview.getHeight();
                int computeVerticalScrollRange = recyclerview.computeVerticalScrollRange();
                int offset = recyclerview.computeVerticalScrollOffset();
                int extent = recyclerview.computeVerticalScrollExtent();
                // A list shorter than the view never triggers load-more.
                if (recyclerview.getHeight() > computeVerticalScrollRange) {
                    //没有填满 true加载 false刷新
                    return false;
                } else {
                    // Load-more is allowed only at the bottom. With range 2000, extent 800 and
                    // offset 1200, 2000 is not greater than 2000, so it returns true; at offset
                    // 1100 it returns false.
                    if (computeVerticalScrollRange > offset + extent) {
                        return false;
                    } else {
                        return true;
                    }
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        Map<String, String> map = new TreeMap<>();
        map.put("uid", HuoQuDiZhi.getInstance().getUserBean().getUid());
        map.put("token", HuoQuDiZhi.getInstance().getUserBean().getToken());
        map.put("status", "0");
        // Reloads from the first page, which replaces the adapter data.
        page = 1;
        map.put("page", "" + page);
        map.put("limit", "20");
        presenter.myrelease(MapProcessingUtils.getInstance().getMap(map));
    }

    @Override
    protected int getResLayout() {
        return R.layout.fragment_yixiajia;
    }

    @Override
    public YiXiaJiaPrsenter initPresenter() {
        return new YiXiaJiaPrsenter();
    }


    @Override
    public void doNext(long aLong) {
    }

    @Override
    public void myreleaseSuccess(ArrayList<ChuShouZhongBean> value) {
        // Both are finished because this one callback serves refresh and load-more alike.
        smartfreshlayout.finishRefresh();
        smartfreshlayout.finishLoadMore();
        // Page 1 comes from refresh, onResume or onHiddenChanged and replaces the list; higher
        // pages come from load-more and append.
        if (page == 1) {
            yiXiaJiaAdapter.setNewData(value);
        } else {
            yiXiaJiaAdapter.addData(value);
        }
        // An empty page beyond the first steps page back, so the next load-more asks for the same
        // page again: an empty page 3 leaves page at 2.
        if (value.size()==0){
            if (page>1){
                page--;
            }
        }
    }

    @Override
    public void myreleaseFali(String msg) {
        smartfreshlayout.finishRefresh();
        smartfreshlayout.finishLoadMore();
        showToast(msg);
        // On failure, page is put back to the last page that loaded, so a retry requests the same
        // page.
        if (page>1){
            page--;
        }
    }

    @Override
    public void goodstatusSuccess(String value, int position) {
        showToast(value);
        // Removes the row at the index captured when the button was tapped and returned by the
        // presenter.
        yiXiaJiaAdapter.remove(position);
    }

    @Override
    public void goodstatusFali(String msg) {
        showToast(msg);
    }

    @Override
    public void goodsdelSuccess(String value, int position) {
        showToast(value);
        yiXiaJiaAdapter.remove(position);
    }

    @Override
    public void goodsdelFali(String msg) {
        showToast(msg);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reloads from the first page each time the fragment becomes visible again.
        if (!hidden){
            page = 1;
            Map<String, String> map = new TreeMap<>();
            map.put("uid", HuoQuDiZhi.getInstance().getUserBean().getUid());
            map.put("token", HuoQuDiZhi.getInstance().getUserBean().getToken());
            map.put("status", "0");
            map.put("page", "" + page);
            map.put("limit", "20");
            presenter.myrelease(MapProcessingUtils.getInstance().getMap(map));
        }
    }
}
