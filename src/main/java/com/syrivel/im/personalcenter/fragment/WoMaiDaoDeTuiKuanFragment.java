/*
 * Shows the same kind of paged order list as the other order fragment, but requested with status
 * "2", with the same page rules: reset on first load, refresh and re-show, advanced on load-more,
 * and rolled back on an empty or failed page. Rows only open the order details, and there are no
 * per-row order actions.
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
import com.syrivel.im.callback.WoMaiDaoDeTuiKuanCallBack;
import com.syrivel.im.home.adapter.WoMaiDaoDeAdapter;
import com.syrivel.im.message.activity.DanLiaoActivity;
import com.syrivel.im.message.activity.MingPianXiangQingActivity;
import com.syrivel.im.message.bean.VerifFriendBean;
import com.syrivel.im.net.MapProcessingUtils;
import com.syrivel.im.personalcenter.activity.DingDanXiangQingActivity;
import com.syrivel.im.personalcenter.bean.WoMaiDaoDeBean;
import com.syrivel.im.prsenter.WoMaiDaoDeTuiKuanPrsenter;
import com.syrivel.im.utils.HuoQuDiZhi;
import com.syrivel.im.utils.WrapContentLinearLayoutManagerS;

import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

/**
 * Implements the callback interface whose buyorder Success/Fail methods below take the list
 * results of the presenter requests made here.
 */
public class WoMaiDaoDeTuiKuanFragment extends RxBaseFrgment<WoMaiDaoDeTuiKuanCallBack, WoMaiDaoDeTuiKuanPrsenter> implements WoMaiDaoDeTuiKuanCallBack {
    /**
     * Set by view binding, and checked for null by the scroll-boundary decider in case it runs
     * after unbinding.
     */
    RecyclerView recyclerview;
    SmartRefreshLayout smartfreshlayout;
    @Override
    protected int getResLayout() {
        return R.layout.fragment_womaidaodetuikuan;
    }

    private WoMaiDaoDeAdapter woMaiDaoDeAdapter;

    @Override
    protected void intView() {
       // recyclerview, smartfreshlayout and presenter must all be set before this method runs.
       recyclerview.setLayoutManager(new WrapContentLinearLayoutManagerS(getActivity()));
        woMaiDaoDeAdapter = new WoMaiDaoDeAdapter(getActivity());
        recyclerview.setAdapter(woMaiDaoDeAdapter);
        // Uses the whole-row click listener instead of child clicks, and the details screen opens
        // only when the clicked view's id is ll_item.
        woMaiDaoDeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                switch (view.getId()){
                    case R.id.ll_item:
                        Intent intent = new Intent(getActivity(), DingDanXiangQingActivity.class);
                        intent.putExtra("order_id",""+woMaiDaoDeAdapter.getData().get(position).getId());
                        startActivity(intent);
                        break;
                }
            }
        });

        smartfreshlayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        smartfreshlayout.setRefreshFooter(new ClassicsFooter(getActivity()));
        // Pull-to-refresh restarts at page 1, so buyorderSuccess replaces the list.
        smartfreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
               page=1;
               Map<String,String>map=new TreeMap<>();
                map.put("uid", HuoQuDiZhi.getInstance().getUserBean().getUid());
                map.put("token", HuoQuDiZhi.getInstance().getUserBean().getToken());
                map.put("status","2");
                map.put("page",page+"");
                map.put("limit","20");
               presenter.buyorder(MapProcessingUtils.getInstance().getMap(map));
            }
        });
        // page is advanced before sending, and the result callbacks step it back if that page is
        // empty or fails.
        smartfreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page=page+1;
                Map<String,String>map=new TreeMap<>();
                map.put("uid", HuoQuDiZhi.getInstance().getUserBean().getUid());
                map.put("token", HuoQuDiZhi.getInstance().getUserBean().getToken());
                map.put("status","2");
                map.put("page",page+"");
                map.put("limit","20");
                presenter.buyorder(MapProcessingUtils.getInstance().getMap(map));
            }
        });
        smartfreshlayout.setScrollBoundaryDecider(new ScrollBoundaryDecider() {
            @Override
            public boolean canRefresh(View content) {
                // Refresh is allowed only at the very top, where the scroll offset is 0.
                if (recyclerview==null){
                    return false;
                }
                return recyclerview.computeVerticalScrollOffset()==0;
            }

            @Override
            public boolean canLoadMore(View content) {
                if (recyclerview == null) {
                    return false;
                }
                int height = recyclerview.getHeight();
                //range 是列表可滚动内容的总高度
                int range = recyclerview.computeVerticalScrollRange();
                int offset = recyclerview.computeVerticalScrollOffset();
                int extent = recyclerview.computeVerticalScrollExtent();
                // Content shorter than the view can't scroll, so load-more is refused. Otherwise
                // it is allowed once offset plus extent reaches range, for example 1200 + 800
                // against a range of 2000.
                if (recyclerview.getHeight() > range) {
                    return false;
                } else {
                    //offset当前界面位置,extent当前显示区域高度，两者之和不小于range时代表已经不能向下滚动了
                    return range <= offset + extent;
                }
            }
        });
      // First load with page at its starting value of 1 and status "2".
      Map<String,String>map=new TreeMap<>();
        map.put("uid", HuoQuDiZhi.getInstance().getUserBean().getUid());
        map.put("token", HuoQuDiZhi.getInstance().getUserBean().getToken());
        map.put("status","2");
        map.put("page",page+"");
        map.put("limit","20");
        presenter.buyorder(MapProcessingUtils.getInstance().getMap(map));
    }
/**
 * A 1-based page number shared by every list request and both list callbacks.
 */
private int page=1;
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden){
            page=1;
            Map<String,String>map=new TreeMap<>();
            map.put("uid", HuoQuDiZhi.getInstance().getUserBean().getUid());
            map.put("token", HuoQuDiZhi.getInstance().getUserBean().getToken());
            map.put("status","2");
            map.put("page",page+"");
            map.put("limit","20");
            presenter.buyorder(MapProcessingUtils.getInstance().getMap(map));
        }
    }

    @Override
    public void doNext(long number) {

    }

    @Override
    public WoMaiDaoDeTuiKuanPrsenter initPresenter() {
        return new WoMaiDaoDeTuiKuanPrsenter();
    }

    @Override
    public void buyorderSuccess(ArrayList<WoMaiDaoDeBean> woMaiDaoDeBeans) {
        // Both finish calls run because this one callback answers refresh and load-more alike.
        smartfreshlayout.finishRefresh();
        smartfreshlayout.finishLoadMore();
        // Page 1 replaces the rows, and any later page appends.
        if (page==1) {
            woMaiDaoDeAdapter.setNewData(woMaiDaoDeBeans);
        }else {
            woMaiDaoDeAdapter.addData(woMaiDaoDeBeans);
        }
        // An empty later page rolls page back so the same number is asked for again next time; an
        // empty page 1 leaves an empty list.
        if (woMaiDaoDeBeans.size()==0){
            if (page>1){
                page=page-1;
            }
        }
    }

    @Override
    public void buyorderFail(String errormsg) {
        smartfreshlayout.finishRefresh();
        smartfreshlayout.finishLoadMore();
        showToast(errormsg);
        // A failed load-more is undone, and a failed page-1 load keeps page at 1 and the old rows.
        if (page>1){
            page=page-1;
        }
    }

    @Override
    public void verif_friendSuccess(VerifFriendBean verifFriendBean, int position) {
        Intent intent;
        if (verifFriendBean.getIs_friend() == 1) {
            intent = new Intent(getActivity(), DanLiaoActivity.class);
            intent.putExtra("ctype", "0");
            intent.putExtra("touid", verifFriendBean.getFuid());
        } else {
            intent = new Intent(getActivity(), MingPianXiangQingActivity.class);
            intent.putExtra("verifFriendBean", verifFriendBean);
            intent.putExtra("add_type", "5");
        }
        startActivity(intent);
    }

    @Override
    public void verif_friendFail(String errormsg) {
        showToast(errormsg);
    }
}
