/*
 * Lists the groups that the presenter fetches with type "2", and opens a group chat screen for a
 * tapped item. intView attaches an adapter over arrayList and configures pull-to-refresh. onResume
 * and each pull request the list with the current user's uid and token. my_groupSuccess refills
 * arrayList in place and redraws, while my_groupFail keeps the old items and shows the message.
 * Click handling and both callbacks depend on intView having created arrayList and adapter.
 */
package com.syrivel.im.maillist.fragment;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.api.ScrollBoundaryDecider;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.syrivel.im.AppContent;
import com.syrivel.im.R;
import com.syrivel.im.base.RxBaseFrgment;
import com.syrivel.im.callback.WoShiGuanLiDeQunLiaoCallBack;
import com.syrivel.im.maillist.adapter.WoDeQunLiaoAdapter;
import com.syrivel.im.maillist.bean.WoDeQunLiaoBean;
import com.syrivel.im.message.activity.QunLiaoActivity;
import com.syrivel.im.net.MapProcessingUtils;
import com.syrivel.im.prsenter.WoShiGuanLiDeQunLiaoPrsenter;
import com.syrivel.im.utils.HuoQuDiZhi;
import com.syrivel.im.utils.RecycleViewDivider;
import com.syrivel.im.utils.WrapContentLinearLayoutManagerS;

import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

public class WoShiGuanLiDeQunLiaoFragment extends RxBaseFrgment<WoShiGuanLiDeQunLiaoCallBack, WoShiGuanLiDeQunLiaoPrsenter> implements WoDeQunLiaoAdapter.WoDeQunLiaoInterface, WoShiGuanLiDeQunLiaoCallBack {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    private WoDeQunLiaoAdapter adapter;
    /**
     * This is the data list handed to the adapter. After intView it is only cleared and refilled,
     * so click positions line up with the items shown.
     */
    private ArrayList<WoDeQunLiaoBean> arrayList;
    @BindView(R.id.smartfreshlayout)
    SmartRefreshLayout smartfreshlayout;

    @Override
    protected int getResLayout() {
        return R.layout.fragment_woshiguanlidequanliao;
    }

    @Override
    protected void intView() {
        recyclerview.setLayoutManager(new WrapContentLinearLayoutManagerS(getActivity()));
        recyclerview.addItemDecoration(new RecycleViewDivider(
                getActivity(), 0, 0, getResources().getColor(R.color.white)));
        //    给RecyclerView添加ItemDecoration，绘制分割线
        arrayList = new ArrayList<>();
        adapter = new WoDeQunLiaoAdapter(getActivity(),arrayList);
        recyclerview.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        adapter.setWoDeQunLiaoInterface(this);

        smartfreshlayout.setRefreshHeader(new ClassicsHeader(getActivity()));

        smartfreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A TreeMap orders the keys as token, type, uid before MapProcessingUtils
                // processes the map. The reply comes back through my_groupSuccess or my_groupFail.
                Map<String, String> map = new TreeMap<String, String>();
                map.put("uid", HuoQuDiZhi.getInstance().getUserBean().getUid());
                map.put("token", HuoQuDiZhi.getInstance().getUserBean().getToken());
                map.put("type", "2");
                presenter.my_group(MapProcessingUtils.getInstance().getMap(map));
            }
        });

        smartfreshlayout.setScrollBoundaryDecider(new ScrollBoundaryDecider(){
            @Override
            public boolean canRefresh(View content) {
                if (recyclerview==null) {
                    return false;
                }else{
                    // Refresh is allowed only at the very top of the list, with an offset of 0,
                    // and never before the view is bound.
                    return recyclerview.computeVerticalScrollOffset() == 0;
                }
            }
            @Override
            public boolean canLoadMore(View content) {
                if (recyclerview==null) {
                    return false;
                }else{
                    // When the content range is below the view height, for example 900 against
                    // 1000, load-more is refused. Otherwise it needs offset plus extent to reach
                    // the range, so range 1500, extent 1000 and offset 500 allow it.
                    int height = recyclerview.getHeight();
                    int totalHeight = recyclerview.computeVerticalScrollRange();
                    int nowheight = recyclerview.computeVerticalScrollOffset();
                    int computesca = recyclerview.computeVerticalScrollExtent();
                    if (recyclerview.getHeight()>totalHeight) {
                        return false;
                    }else{
                        return totalHeight<=(nowheight+computesca);
                    }
                }
            }
        });
    }

    @Override
    public void doNext(long s) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Sent on every resume with the same parameters as the refresh listener, so keep both in
        // step.
        Map<String, String> map = new TreeMap<String, String>();
        map.put("uid", HuoQuDiZhi.getInstance().getUserBean().getUid());
        map.put("token", HuoQuDiZhi.getInstance().getUserBean().getToken());
        map.put("type", "2");
        presenter.my_group(MapProcessingUtils.getInstance().getMap(map));
    }

    @Override
    public WoShiGuanLiDeQunLiaoPrsenter initPresenter() {
        return new WoShiGuanLiDeQunLiaoPrsenter();
    }

    @Override
    public void WoDeQunLiao(View view, int position) {
        // position indexes arrayList directly. The status call with the user id, group id and "0"
        // runs before the chat screen starts.
        WoDeQunLiaoBean woDeQunLiaoBean = arrayList.get(position);
        AppContent.cardServicel.xiugaidanqianliaotianxixidezhuangtai(HuoQuDiZhi.getInstance().getUserBean().getUid()+"",woDeQunLiaoBean.getId()+"","0");
        Intent intent = new Intent(getActivity(), QunLiaoActivity.class);
        intent.putExtra("touid",woDeQunLiaoBean.getId());
        // Only touid and ctype "1" are passed; no name extra is set.
        intent.putExtra("ctype","1");
        startActivity(intent);
    }

    @Override
    public void my_groupSuccess(ArrayList<WoDeQunLiaoBean> list) {
        // Ends both indicators, then replaces the items. An empty list clears the display, and a
        // null list would throw in addAll.
        smartfreshlayout.finishRefresh();
        smartfreshlayout.finishLoadMore();
        arrayList.clear();
        arrayList.addAll(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void my_groupFail(String msg) {
        // Finishes only the refresh indicator. The current items stay on screen and the message is
        // shown.
        smartfreshlayout.finishRefresh();
        showToast(msg);
    }
}
