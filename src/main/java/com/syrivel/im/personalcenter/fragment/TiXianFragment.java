/*
 * Shows the wallet records requested with c_type "3" in a paged, pull-to-refresh list, twenty per
 * request, and opens a detail screen when a row is tapped. Resume and pull-down both request page
 * 1, which replaces the list, while a pull-up raises the page counter and appends the result. The
 * presenter answers through walletrecordSuccess or walletrecordFail, and on failure the message is
 * shown as a toast and the counter is stepped back. The list and adapter created in intView are
 * used by those callbacks and by the row-tap handler.
 */
package com.syrivel.im.personalcenter.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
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
import com.syrivel.im.callback.ShouZhiMingXiTiXianCallBack;
import com.syrivel.im.net.MapProcessingUtils;
import com.syrivel.im.personalcenter.activity.ZhangDanMingXiActivity;
import com.syrivel.im.personalcenter.adapter.ZhangDanAdapter;
import com.syrivel.im.personalcenter.bean.ZhangDanBean;
import com.syrivel.im.prsenter.ShouZhiMingXiTiXianPrsenter;
import com.syrivel.im.utils.HuoQuDiZhi;
import com.syrivel.im.utils.RecycleViewDivider;
import com.syrivel.im.utils.WrapContentLinearLayoutManagerS;

import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

/**
 * Registered with ZhangDanAdapter as its tap listener and used as the presenter's callback.
 */
public class TiXianFragment extends RxBaseFrgment<ShouZhiMingXiTiXianCallBack, ShouZhiMingXiTiXianPrsenter> implements ZhangDanAdapter.ShouZhiMingXiTiXianInterface, ShouZhiMingXiTiXianCallBack {


    /**
     * Filled and later cleared by TiXianFragment_ViewBinding.
     */
    RecyclerView recyclerview;
    SmartRefreshLayout smartfreshlayout;
    LinearLayout ll;

    @Override
    protected int getResLayout() {
        return R.layout.fragment_shouzhimingxitixian;
    }

    @Override
    protected void intView() {
        recyclerview.setLayoutManager(new WrapContentLinearLayoutManagerS(getActivity()));
        recyclerview.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.HORIZONTAL, 0, getResources().getColor(R.color.white)));
        // walletrecordSuccess mutates this same list in place and then notifies the adapter built
        // over it.
        arrayList=new ArrayList<ZhangDanBean>();
        adapter=new ZhangDanAdapter(getActivity(),arrayList);
        recyclerview.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        adapter.setShouZhiMingXIShouInterface(this);
        smartfreshlayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        smartfreshlayout.setRefreshFooter(new ClassicsFooter(getActivity()));
        smartfreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Page 1 makes the success callback drop the existing rows first.
                page = 1;
                Map<String,String> map=new TreeMap<>();
                map.put("uid",HuoQuDiZhi.getInstance().getUserBean().getUid());
                map.put("token",HuoQuDiZhi.getInstance().getUserBean().getToken());
                map.put("page",page+"");
                // Same page size as the other builders. c_type stays the same fixed "3" here, in
                // onLoadMore and in onResume.
                map.put("limit","20");
                map.put("c_type","3");
                presenter.walletrecord(MapProcessingUtils.getInstance().getMap(map));
            }

        });
        smartfreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Raised before sending. A failed request lowers it back, so the same page is
                // asked for on the next pull-up.
                page++;
                Map<String,String> map=new TreeMap<>();
                map.put("uid",HuoQuDiZhi.getInstance().getUserBean().getUid());
                map.put("token",HuoQuDiZhi.getInstance().getUserBean().getToken());
                map.put("page",page+"");
                map.put("limit","20");
                map.put("c_type","3");
                presenter.walletrecord(MapProcessingUtils.getInstance().getMap(map));
            }

        });
        smartfreshlayout.setScrollBoundaryDecider(new ScrollBoundaryDecider() {
            @Override
            public boolean canRefresh(View content) {
                if (recyclerview==null)return false;
                // A pull-down refresh starts only with the list at its top.
                return recyclerview.computeVerticalScrollOffset() == 0;
            }

            @Override
            public boolean canLoadMore(View content) {
                if (recyclerview==null)return false;
                int height = recyclerview.getHeight();
                int scrollRange = recyclerview.computeVerticalScrollRange();
                int scrollOffset = recyclerview.computeVerticalScrollOffset();
                int scrollExtent = recyclerview.computeVerticalScrollExtent();
                // content shorter than the view: no loading more
                if (recyclerview.getHeight()>scrollRange){
                    return false ;
                }else{
                    // True once offset plus extent reaches the full range. For example, range
                    // 1500, extent 600 and offset 900 allow loading, while offset 800 does not.
                    if (scrollRange <= scrollOffset + scrollExtent) {
                        return true;
                    } else {

                        return false;
                    }
                }
            }
        });

    }

    /**
     * The page of the request in flight. walletrecordSuccess reads it to decide between clearing
     * and appending.
     */
    private int page=1;
    private ZhangDanAdapter adapter;
    private ArrayList<ZhangDanBean> arrayList;
    /**
     * Sends a request for page 1 on every resume, which replaces the list.
     */
    @Override
    public void onResume() {
        super.onResume();
        page = 1;
        Map<String,String> map=new TreeMap<>();
        map.put("uid",HuoQuDiZhi.getInstance().getUserBean().getUid());
        map.put("token",HuoQuDiZhi.getInstance().getUserBean().getToken());
        map.put("page",page+"");
        map.put("limit","20");
        map.put("c_type","3");
        presenter.walletrecord(MapProcessingUtils.getInstance().getMap(map));
    }
    @Override
    public ShouZhiMingXiTiXianPrsenter initPresenter() {
        return new ShouZhiMingXiTiXianPrsenter();
    }

    @Override
    public void doNext(long number) {

    }

    @Override
    public void ShouZhiMingXiTiXian(View view, int i) {
        // The tapped row's bean goes to ZhangDanMingXiActivity under the "bena" key. The position
        // must match the order of arrayList.
        Intent intent=new Intent(getActivity(),ZhangDanMingXiActivity.class);
        intent.putExtra("bena",arrayList.get(i));
        startActivity(intent);
    }

    @Override
    public void walletrecordSuccess(ArrayList<ZhangDanBean> list) {
        // Stops whichever spinner is showing, since one callback handles every request source.
        smartfreshlayout.finishLoadMore();
        smartfreshlayout.finishRefresh();
        // Only a page-1 result replaces the rows. For example, 20 rows plus a page-2 result of 7
        // gives 27, and an empty later page changes nothing.
        if (page==1){
            arrayList.clear();
        }
        arrayList.addAll(list);
        adapter.notifyDataSetChanged();
        // Shows the empty-state view when no rows remain after the update.
        if (arrayList.size()==0){
            ll.setVisibility(View.VISIBLE);
        }else{
            ll.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void walletrecordFail(String msg) {
        // Unlike the success path, a failure reports the presenter's message to the user.
        showToast(msg);
        smartfreshlayout.finishLoadMore();
        smartfreshlayout.finishRefresh();
        // Page 1 is not lowered, so the counter stays at 1 or above.
        if (page>1)page--;
        if (arrayList.size()==0){
            ll.setVisibility(View.VISIBLE);
        }else{
            ll.setVisibility(View.INVISIBLE);
        }
    }
}
