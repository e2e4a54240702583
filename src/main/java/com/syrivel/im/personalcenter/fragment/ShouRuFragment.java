/*
 * Shows the wallet records requested with c_type "1" in a paged list inside a pull-to-refresh
 * layout, twenty records per request. Refresh, load-more and every resume build the same request
 * from the current user's uid and token plus the page counter, and the presenter answers through
 * walletrecordSuccess or walletrecordFail. The page field is the shared state: it is set before
 * each request, read when the answer arrives to choose between replacing and appending, and
 * stepped back on failure. The list and adapter are created in intView, and the callbacks and row
 * taps depend on them.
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
import com.syrivel.im.callback.ShouZhiMingXIShouRuCallBack;
import com.syrivel.im.net.MapProcessingUtils;
import com.syrivel.im.personalcenter.activity.ShouZhiMingXiXiangQingActivity;
import com.syrivel.im.personalcenter.adapter.ShouZhiMingXIShouAdapter;
import com.syrivel.im.personalcenter.bean.ShouZhiMingXIShouBean;
import com.syrivel.im.prsenter.ShouZhiMingXIShouRuPrsenter;
import com.syrivel.im.utils.HuoQuDiZhi;
import com.syrivel.im.utils.RecycleViewDivider;
import com.syrivel.im.utils.WrapContentLinearLayoutManagerS;

import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

/**
 * Serves both as the adapter's row-tap listener and as the callback the presenter reports results
 * to.
 */
public class ShouRuFragment extends RxBaseFrgment<ShouZhiMingXIShouRuCallBack, ShouZhiMingXIShouRuPrsenter> implements ShouZhiMingXIShouAdapter.ShouZhiMingXIShouInterface,ShouZhiMingXIShouRuCallBack {

    /**
     * Assigned by ShouRuFragment_ViewBinding and set back to null by its unbind, so they are
     * package-private rather than private.
     */
    SmartRefreshLayout smartfreshlayout;
    RecyclerView recyclerview;
    LinearLayout ll;

    @Override
    protected int getResLayout() {
        return R.layout.activity_shouzhimingxishouru;
    }

    @Override
    protected void intView() {
        recyclerview.setLayoutManager(new WrapContentLinearLayoutManagerS(getActivity()));
        recyclerview.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.HORIZONTAL, 0, getResources().getColor(R.color.white)));
        // The adapter is built over this list, and walletrecordSuccess changes the list in place
        // before calling notifyDataSetChanged, so the list object is kept rather than replaced.
        arrayList=new ArrayList<ShouZhiMingXIShouBean>();
        adapter=new ShouZhiMingXIShouAdapter(getActivity(),arrayList);
        recyclerview.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // Row taps come back through ShouZhiMingXIShouRu with the tapped position.
        adapter.setShouZhiMingXIShouInterface(this);
        smartfreshlayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        smartfreshlayout.setRefreshFooter(new ClassicsFooter(getActivity()));
        smartfreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Resetting to 1 makes walletrecordSuccess clear the old rows before adding the
                // new ones.
                page = 1;
                // The TreeMap keeps the keys in sorted order, and the map goes through
                // MapProcessingUtils.getMap before it reaches the presenter.
                Map<String,String> map=new TreeMap<>();
                map.put("uid",HuoQuDiZhi.getInstance().getUserBean().getUid());
                map.put("token",HuoQuDiZhi.getInstance().getUserBean().getToken());
                map.put("page",page+"");
                // Twenty records per page, and c_type is the same fixed "1" in all three request
                // builders in this class.
                map.put("limit","20");
                map.put("c_type","1");
                presenter.walletrecord(MapProcessingUtils.getInstance().getMap(map));
            }

        });
        smartfreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // The counter is raised before the request. If the request fails, walletrecordFail
                // lowers it again: a failed request for page 3 leaves page at 2, so the next
                // load-more asks for page 3 again.
                page++;
                Map<String,String> map=new TreeMap<>();
                map.put("uid",HuoQuDiZhi.getInstance().getUserBean().getUid());
                map.put("token",HuoQuDiZhi.getInstance().getUserBean().getToken());
                map.put("page",page+"");
                map.put("limit","20");
                map.put("c_type","1");
                presenter.walletrecord(MapProcessingUtils.getInstance().getMap(map));
            }

        });
        // Decides, from the list's scroll position, whether a pull gesture may start a refresh or
        // a load-more.
        smartfreshlayout.setScrollBoundaryDecider(new ScrollBoundaryDecider() {
            @Override
            public boolean canRefresh(View content) {
                if (recyclerview==null)return false;
                // A refresh is allowed only when the list is scrolled fully to the top.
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
                    // The list is at its bottom when the visible part reaches the end of the
                    // content. For example, with range 2000 and extent 800, an offset of 1200
                    // gives 2000 <= 2000 (true), and an offset of 1100 gives false.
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
     * The last page requested. It starts at 1 and is shared by the three request builders and both
     * result callbacks.
     */
    private int page=1;
    private ShouZhiMingXIShouAdapter adapter;
    private ArrayList<ShouZhiMingXIShouBean> arrayList;
    /**
     * A request for page 1 is sent on every resume, so the list is reloaded from the start. Only a
     * result for page 1 clears the list first; any other page is appended.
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
        map.put("c_type","1");
        presenter.walletrecord(MapProcessingUtils.getInstance().getMap(map));
    }
    @Override
    public ShouZhiMingXIShouRuPrsenter initPresenter() {
        return new ShouZhiMingXIShouRuPrsenter();
    }

    @Override
    public void doNext(long number) {

    }



    @Override
    public void ShouZhiMingXIShouRu(View view, int i) {
        Intent intent=new Intent(getActivity(),ShouZhiMingXiXiangQingActivity.class);
        // Passing the bean as an extra requires it to be Serializable or Parcelable. The detail
        // activity must read it under the same "bena" key.
        intent.putExtra("bena",arrayList.get(i));
        startActivity(intent);
    }

    @Override
    public void walletrecordSuccess(ArrayList<ShouZhiMingXIShouBean> list) {
        // Both spinners are stopped because one callback serves refresh, load-more and resume
        // requests alike.
        smartfreshlayout.finishLoadMore();
        smartfreshlayout.finishRefresh();
        // With 45 rows shown, a page-1 result of 20 leaves 20 rows. With 40 rows and page 3, a
        // result of 5 gives 45. An empty result for a later page leaves the list unchanged.
        if (page==1){
            arrayList.clear();
        }
        arrayList.addAll(list);
        adapter.notifyDataSetChanged();
        // ll is the empty-state view. INVISIBLE hides it but keeps its space in the layout.
        if (arrayList.size()==0){
            ll.setVisibility(View.VISIBLE);
        }else{
            ll.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void walletrecordFail(String msg) {
        smartfreshlayout.finishLoadMore();
        smartfreshlayout.finishRefresh();
        // Undoes the increment made by onLoadMore. A failed page-1 request leaves page at 1.
        if (page>1)page--;
        // Rows already loaded stay on screen after a failure, and the empty view shows only if
        // nothing was ever loaded.
        if (arrayList.size()==0){
            ll.setVisibility(View.VISIBLE);
        }else{
            ll.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Runs from the debounced click listener that ShouRuFragment_ViewBinding sets on ll.
     */
    public void onViewClicked() {
    }

}
