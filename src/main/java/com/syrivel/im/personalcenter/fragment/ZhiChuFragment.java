/*
 * Shows a paged list of wallet records in a RecyclerView, with pull-to-refresh and load-more from
 * SmartRefreshLayout. Every request, whether from refresh, load-more or onResume, builds the same
 * sorted map of uid, token, page, limit 20 and c_type 0, passes it through MapProcessingUtils and
 * sends it to the presenter's walletrecord. Results arrive in walletrecordSuccess or
 * walletrecordFail, which stop both spinners, update the shared arrayList and show or hide the
 * empty-state layout ll. The page field is shared by the listeners, onResume and both callbacks,
 * so each callback reads whatever page the latest request set. intView dereferences the three view
 * fields, so they must already be bound when it runs.
 */
package com.syrivel.im.personalcenter.fragment;

import android.content.Intent;
import android.view.View;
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
import com.syrivel.im.callback.ShouZhiMingXiZhiChuCallBack;
import com.syrivel.im.net.MapProcessingUtils;
import com.syrivel.im.personalcenter.activity.ShouZhiMingXiXiangQingActivity;
import com.syrivel.im.personalcenter.adapter.ShouZhiMingXIZhiChuAdapter;
import com.syrivel.im.personalcenter.bean.ShouZhiMingXIShouBean;
import com.syrivel.im.prsenter.ShouZhiMingXiZhiChuPrsenter;
import com.syrivel.im.utils.HuoQuDiZhi;
import com.syrivel.im.utils.RecycleViewDivider;
import com.syrivel.im.utils.WrapContentLinearLayoutManagerS;

import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

public class ZhiChuFragment extends RxBaseFrgment<ShouZhiMingXiZhiChuCallBack,ShouZhiMingXiZhiChuPrsenter> implements ShouZhiMingXIZhiChuAdapter.ShouZhiMingXIZhiChuInterface, ShouZhiMingXiZhiChuCallBack {
    RecyclerView recyclerview;
    SmartRefreshLayout smartfreshlayout;
    LinearLayout ll;
    /**
     * One-based page index; when a success callback arrives while this is 1, the list is replaced
     * rather than appended to.
     */
    private int page=1;
    /**
     * This same list instance is handed to the adapter, so changing it and then calling
     * notifyDataSetChanged is how the screen is updated.
     */
    private ArrayList<ShouZhiMingXIShouBean> arrayList;
    private ShouZhiMingXIZhiChuAdapter adapter;
    @Override
    protected void intView() {
        recyclerview.setLayoutManager(new WrapContentLinearLayoutManagerS(getActivity()));
        recyclerview.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.HORIZONTAL, 0,getResources().getColor(R.color.white)));
        arrayList=new ArrayList<>();
        adapter=new ShouZhiMingXIZhiChuAdapter(getActivity(),arrayList);
        recyclerview.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // Registers this fragment so that row taps reach ShouZhiMingXIZhiChu.
        adapter.setShouZhiMingXIShouInterface(this);
        smartfreshlayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        smartfreshlayout.setRefreshFooter(new ClassicsFooter(getActivity()));
        smartfreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to 1 makes walletrecordSuccess clear the old rows before it adds the
                // new ones.
                page=1;
                // TreeMap keeps the keys sorted by string order (c_type, limit, page, token, uid),
                // so MapProcessingUtils always receives them in the same order.
                Map<String,String> mapNet=new TreeMap<>();
                mapNet.put("uid",HuoQuDiZhi.getInstance().getUserBean().getUid());
                mapNet.put("token",HuoQuDiZhi.getInstance().getUserBean().getToken());
                mapNet.put("page",page+"");
                mapNet.put("limit","20");
                mapNet.put("c_type","0");
                presenter.walletrecord(MapProcessingUtils.getInstance().getMap(mapNet));
            }
        });
        smartfreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request; if the request fails, walletrecordFail
                // steps it back, e.g. 2 becomes 3 and then returns to 2.
                page++;
                Map<String,String> mapNet=new TreeMap<>();
                mapNet.put("uid",HuoQuDiZhi.getInstance().getUserBean().getUid());
                mapNet.put("token",HuoQuDiZhi.getInstance().getUserBean().getToken());
                mapNet.put("page",page+"");
                mapNet.put("limit","20");
                mapNet.put("c_type","0");
                presenter.walletrecord(MapProcessingUtils.getInstance().getMap(mapNet));
            }
        });
        smartfreshlayout.setScrollBoundaryDecider(new ScrollBoundaryDecider() {
            @Override
            public boolean canRefresh(View content) {
                // The field is null once the views are unbound, so neither gesture is allowed
                // then.
                if(recyclerview == null) {
                    return false;
                }
                // A refresh is allowed only when the list is scrolled all the way to the top.
                if(recyclerview.computeVerticalScrollOffset() == 0) {
                    return true;
                } else {
                    return false;
                }
            }

            @Override
            public boolean canLoadMore(View content) {
                if(recyclerview == null) {
                    return false;
                }
                int recyclerView_Height = recyclerview.getHeight();
                int scrollToTop = recyclerview.computeVerticalScrollRange();
                int currentScrollPos = recyclerview.computeVerticalScrollOffset();
                int ScrollDis = recyclerview.computeVerticalScrollExtent();
                // If the content is shorter than the view, load-more is refused; e.g. a height of
                // 1000 with a range of 600 returns false.
                if(recyclerview.getHeight() > scrollToTop) {
                    return false;
                }
                // The list is at the bottom once the offset plus the visible extent reaches the
                // full range; e.g. with a range of 3000, an offset of 2000 and an extent of 1000,
                // load-more is allowed.
                if(scrollToTop <= currentScrollPos + ScrollDis) {
                    return true;
                } else {
                    return false;
                }
            }
        });

    }

    /**
     * Reloads from page 1, which replaces the list, so rows already shown are not appended again.
     */
    @Override
    public void onResume() {
        super.onResume();
        page=1;
        Map<String,String> mapNet=new TreeMap<>();
        mapNet.put("uid",HuoQuDiZhi.getInstance().getUserBean().getUid());
        mapNet.put("token",HuoQuDiZhi.getInstance().getUserBean().getToken());
        mapNet.put("page",page+"");
        mapNet.put("limit","20");
        mapNet.put("c_type","0");
        presenter.walletrecord(MapProcessingUtils.getInstance().getMap(mapNet));
    }

    @Override
    protected int getResLayout() {
        return R.layout.fragment_shouzhimingxizhichu;
    }

    @Override
    public ShouZhiMingXiZhiChuPrsenter initPresenter() {
        return new ShouZhiMingXiZhiChuPrsenter();
    }

    @Override
    public void ShouZhiMingXIZhiChu(View v, int position) {
        Intent intent =new Intent(getActivity(),ShouZhiMingXiXiangQingActivity.class);
        // Sends the tapped row's bean under the key "bena"; position must be a valid index in
        // arrayList.
        intent.putExtra("bena",arrayList.get(position));
        startActivity(intent);
    }

    @Override
    public void walletrecordSuccess(ArrayList<ShouZhiMingXIShouBean> beanArrayList) {
        // One callback serves both refresh and load-more, so both animations are stopped,
        // whichever one started the request.
        smartfreshlayout.finishLoadMore();
        smartfreshlayout.finishRefresh();
        // When page is 1 the list is cleared first; for later pages the new rows are appended.
        if(page==1){
            arrayList.clear();
        }
        arrayList.addAll(beanArrayList);
        adapter.notifyDataSetChanged();
        // The empty-state layout is shown only when there are no rows at all; INVISIBLE still
        // keeps its layout space.
        if(arrayList.size()==0){
            ll.setVisibility(View.VISIBLE);
        }else{
            ll.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void walletrecordFail(String msg) {
        showToast(msg);
        smartfreshlayout.finishLoadMore();
        smartfreshlayout.finishRefresh();
        // Rolls back the increment made by load-more so the same page is asked for again; page
        // never drops below 1.
        if(page>1){
            page--;
        }
        if(arrayList.size()==0){
            ll.setVisibility(View.VISIBLE);
        }else{
            ll.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void doNext(long number) {

    }
}
