/*
 * Shows a paged list of records in a RecyclerView, with pull-to-refresh and pull-up load-more.
 * Each request builds a key-sorted map of uid, token, page, limit 20 and c_type 1. It passes that
 * map through MapProcessingUtils.getMap to presenter.withdrawrecord, which answers through
 * withdrawrecordSuccess or withdrawrecordFail. The shared page counter is reset to 1 by onResume
 * and by refresh, and raised by load-more. The callbacks lower it again when a later page is empty
 * or fails. Tapping a row opens TiXianMingXiXiangQingActivity with that row's bean.
 */
package com.syrivel.im.personalcenter.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.api.ScrollBoundaryDecider;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.syrivel.im.R;
import com.syrivel.im.base.RxAppActivity;
import com.syrivel.im.callback.TiXianMingXiCallBack;
import com.syrivel.im.net.MapProcessingUtils;
import com.syrivel.im.personalcenter.adapter.TiXianMingXiAdapter;
import com.syrivel.im.personalcenter.bean.TiXianMingXiBean;
import com.syrivel.im.prsenter.TiXianMingXiPrsenter;
import com.syrivel.im.utils.HuoQuDiZhi;
import com.syrivel.im.utils.RecycleViewDivider;
import com.syrivel.im.utils.WrapContentLinearLayoutManagerS;

import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

public class TiXianMingXiActivity extends RxAppActivity<TiXianMingXiCallBack, TiXianMingXiPrsenter> implements TiXianMingXiAdapter.TiXianMingXi, TiXianMingXiCallBack {

    RelativeLayout imageFanhui;
    RelativeLayout rltitle;
    RecyclerView recyclerview;
    SmartRefreshLayout smartfreshlayout;
    LinearLayout ll;
    private TiXianMingXiAdapter adapter;
    private ArrayList<TiXianMingXiBean> arrayList;
    /**
     * Number of the last requested page, starting at 1. The callbacks use it to decide whether to
     * replace or append the list, and step it back after an empty or failed later page so the next
     * load-more asks for the same page again.
     */
    private int page = 1;

    @Override
    public TiXianMingXiPrsenter initPresenter() {
        return new TiXianMingXiPrsenter();
    }

    @Override
    protected void intView() {
        recyclerview.setLayoutManager(new WrapContentLinearLayoutManagerS(this));
        // Adds a divider between rows drawn in the fenggexian color.
        recyclerview.addItemDecoration(new RecycleViewDivider(this,
                0, 1, getResources().getColor(R.color.fenggexian)));

        arrayList = new ArrayList<>();
        // The adapter is given this list, and the callbacks below only clear it and add to it,
        // never reassigning the field, so row positions in TiXianMingXi index the same list the
        // adapter shows.
        adapter = new TiXianMingXiAdapter(this, arrayList);
        recyclerview.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // Routes row clicks back to TiXianMingXi(View, int) on this activity.
        adapter.setTiXianMingXi(this);

        //下拉刷新样式
        smartfreshlayout.setRefreshHeader(new ClassicsHeader(this));
        //上拉加载样式
        smartfreshlayout.setRefreshFooter(new ClassicsFooter(this));
        //刷新监听
        smartfreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts at page 1, so withdrawrecordSuccess clears the old rows before
                // adding the new ones.
                page = 1;
                // A TreeMap keeps the parameters ordered by key, whatever order they are put in.
                TreeMap<String, String> stringTreeMap = new TreeMap<>();
                stringTreeMap.put("uid", HuoQuDiZhi.getInstance().getUserBean().getUid());
                stringTreeMap.put("token", HuoQuDiZhi.getInstance().getUserBean().getToken());
                stringTreeMap.put("page", page+"");
                stringTreeMap.put("limit", "20");
                stringTreeMap.put("c_type", "1");
                presenter.withdrawrecord(MapProcessingUtils.getInstance().getMap(stringTreeMap));
            }
        });
        //加载更多监听
        smartfreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Raised before the request, for example from 2 to 3. If page 3 comes back empty
                // or fails, the callback sets it back to 2.
                page++;
                TreeMap<String, String> stringTreeMap = new TreeMap<>();
                stringTreeMap.put("uid", HuoQuDiZhi.getInstance().getUserBean().getUid());
                stringTreeMap.put("token", HuoQuDiZhi.getInstance().getUserBean().getToken());
                stringTreeMap.put("page", page+"");
                stringTreeMap.put("limit", "20");
                stringTreeMap.put("c_type", "1");
                presenter.withdrawrecord(MapProcessingUtils.getInstance().getMap(stringTreeMap));
            }
        });

        // Lets the refresh and load-more gestures start only at the top and bottom of the list. If
        // recyclerview is not bound yet, neither gesture is allowed.
        smartfreshlayout.setScrollBoundaryDecider(new ScrollBoundaryDecider() {
            @Override
            public boolean canRefresh(View content) {
                //这里是自定义的内容，需要在可以刷新的时候返回true
                if (recyclerview == null)
                    return false;
                // An offset of 0 means the list is scrolled fully to the top.
                if (recyclerview.computeVerticalScrollOffset() == 0) {
                    return true;
                }
                return false;
            }

            @Override
            public boolean canLoadMore(View content) {
                if (recyclerview == null)
                    return false;
                //返回的是recyclerview的高度
                int height = recyclerview.getHeight();
                //这是recyclerview整体的高度
                int scrollRange = recyclerview.computeVerticalScrollRange();
                //recyclerview向上滑动的距离，第一个显示在屏幕的条目越往下滑条目数字越大，到最上面时为0
                int scrollOffset = recyclerview.computeVerticalScrollOffset();
                //recyclerview一个屏幕显示的范围
                int scrollExtent = recyclerview.computeVerticalScrollExtent();
                // When the view is taller than its content, load-more is refused, so a list
                // shorter than the screen never asks for another page. For example, height 1600
                // and range 900 returns false.
                if (recyclerview.getHeight() > scrollRange) {
                    return false;
                }
                // At the bottom when offset plus visible extent reaches the total range. For
                // example, range 3000, extent 1600 and offset 1400 gives 3000 <= 3000, so it
                // returns true.
                if (scrollRange <= scrollOffset + scrollExtent) {
                    return true;
                } else {
                    return false;//继续滚动
                }
            }
        });
    }

    @Override
    protected int getResLayout() {
        return R.layout.activity_tixianmingxi;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every return to this screen reloads from page 1, which drops any extra pages loaded
        // before.
        page = 1;
        TreeMap<String, String> stringTreeMap = new TreeMap<>();
        stringTreeMap.put("uid", HuoQuDiZhi.getInstance().getUserBean().getUid());
        stringTreeMap.put("token", HuoQuDiZhi.getInstance().getUserBean().getToken());
        stringTreeMap.put("page", page+"");
        stringTreeMap.put("limit", "20");
        stringTreeMap.put("c_type", "1");
        presenter.withdrawrecord(MapProcessingUtils.getInstance().getMap(stringTreeMap));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void doNext(long number) {

    }

    public void onViewClicked() {
        finish();
    }

    @Override
    public void TiXianMingXi(View v, int position) {
        // The row's bean goes under the extra key "bean", the key the detail screen reads it back
        // from.
        Intent intent = new Intent(this, TiXianMingXiXiangQingActivity.class);
        intent.putExtra("bean", arrayList.get(position));
        startActivity(intent);
    }

    @Override
    public void withdrawrecordSuccess(ArrayList<TiXianMingXiBean> arrayList) {
        // Both are finished every time, because the callback does not know whether a refresh or a
        // load-more started the request.
        smartfreshlayout.finishRefresh();
        smartfreshlayout.finishLoadMore();
        // Page 1 replaces the list; any later page appends to it.
        if (page == 1)
            this.arrayList.clear();
        // An empty later page steps page back, so the next load-more requests the same number
        // again. An empty page 1 leaves page at 1.
        if (arrayList.size() == 0){
            if (page > 1){
                page--;
            }
        }
        this.arrayList.addAll(arrayList);
        adapter.notifyDataSetChanged();

        // The ll view is shown only when there are no rows. INVISIBLE keeps its layout space when
        // hidden.
        if (this.arrayList.size() == 0){
            ll.setVisibility(View.VISIBLE);
        } else{
            ll.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void withdrawrecordFail(String msg) {
        smartfreshlayout.finishRefresh();
        smartfreshlayout.finishLoadMore();
        showToast(msg);
        // A failure undoes the load-more increment just as an empty page does. The list is not
        // cleared, so after a failed refresh the earlier rows stay on screen.
        if (page > 1){
            page--;
        }
        if (this.arrayList.size() == 0){
            ll.setVisibility(View.VISIBLE);
        } else{
            ll.setVisibility(View.INVISIBLE);
        }
    }

}
