/*
 * Shows a group's list of JinZhiLinHongBaoBean entries and lets the user act on one entry.
 * presenter.take reloads the list on every onResume and on pull-to-refresh, sending uid, group_id
 * and token; takeSuccess then replaces the list in place. A tap on an adapter item calls
 * JinZhiLinHongBao, which sends is_take for that entry's uid and keeps the uid under its position;
 * is_takeSuccess then removes the matching entry. groupBean must be set before the first onResume.
 */
package com.syrivel.im.message.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.api.ScrollBoundaryDecider;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.syrivel.im.R;
import com.syrivel.im.base.RxBaseFrgment;
import com.syrivel.im.callback.JinZhiLinHongBaoCallBack;
import com.syrivel.im.message.adapter.JinZhiLinHongBaoAdapter;
import com.syrivel.im.message.bean.GroupBean;
import com.syrivel.im.message.bean.JinZhiLinHongBaoBean;
import com.syrivel.im.net.MapProcessingUtils;
import com.syrivel.im.prsenter.JinZhiLinHongBaoPrsenter;
import com.syrivel.im.utils.HuoQuDiZhi;
import com.syrivel.im.utils.RecycleViewDivider;
import com.syrivel.im.utils.WrapContentLinearLayoutManagerS;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

public class JinZhiLinHongBaoFragment extends RxBaseFrgment<JinZhiLinHongBaoCallBack, JinZhiLinHongBaoPrsenter> implements JinZhiLinHongBaoAdapter.JinZhiLinHongBaoInterface, JinZhiLinHongBaoCallBack {
    /**
     * Assigned by JinZhiLinHongBaoFragment_ViewBinding and set back to null on unbind.
     */
    RecyclerView recyclerview;
    SmartRefreshLayout smartfreshlayout;
    private JinZhiLinHongBaoAdapter adapter;
    /**
     * Shared with the adapter and only changed in place after intView, so adapter notifications
     * always refer to the same list.
     */
    private ArrayList<JinZhiLinHongBaoBean> arrayList;
    /**
     * Maps a tapped position to the uid it held at tap time; success removes by uid, because the
     * list may have reloaded and shifted positions in the meantime.
     */
    private final Map<Integer, String> pendingUids = new HashMap<>();
    private GroupBean groupBean;

    public void setGroupBean(GroupBean groupBean) {
        this.groupBean = groupBean;


    }

    @Override
    protected int getResLayout() {
        return R.layout.fragment_jingzhilinghongbao;
    }

    @Override
    protected void intView() {
        recyclerview.setLayoutManager(new WrapContentLinearLayoutManagerS(getActivity()));
        recyclerview.addItemDecoration(new RecycleViewDivider(getActivity(), 0, 0, getResources().getColor(R.color.white)));
        arrayList = new ArrayList<>();
        adapter = new JinZhiLinHongBaoAdapter(getActivity(), arrayList);
        recyclerview.setAdapter(adapter);
        // Notifies while the list is still empty; rows appear after the first takeSuccess.
        adapter.notifyDataSetChanged();
        adapter.setJinZhiLinHongBaoInterface(this);
        //设置刷新的style
        ClassicsHeader classicsHeader = new ClassicsHeader(getActivity());
        smartfreshlayout.setRefreshHeader(classicsHeader);
        //刷新的监听
        smartfreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // TreeMap hands the parameters to MapProcessingUtils sorted by key: group_id,
                // token, uid.
                Map<String, String> map = new TreeMap<>();
                map.put("uid", HuoQuDiZhi.getInstance().getUserBean().getUid());
                map.put("group_id", groupBean.getGroup().getId() + "");
                map.put("token", HuoQuDiZhi.getInstance().getUserBean().getToken());
                presenter.take(MapProcessingUtils.getInstance().getMap(map));


            }
        });
        //加载更多的监听
        smartfreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
            }
        });
        smartfreshlayout.setScrollBoundaryDecider(new ScrollBoundaryDecider() {
            @Override
            public boolean canRefresh(View content) {
                if (recyclerview == null) {
                    return false;
                }
                // Refresh is allowed only when the list is scrolled fully to the top.
                return recyclerview.computeVerticalScrollOffset() == 0 ? true : false;
            }

            @Override
            public boolean canLoadMore(View content) {
                if (recyclerview == null) {
                    return false;
                }
                //获取内容垂直方向的总高度（这里是RecyclerView的可绘制长度）
                //获取内容垂直向上偏移量（这里是RecyclerView垂直向上移动的偏移量）
                int recycleViewHeight = recyclerview.getHeight();
                int totalHeight = recyclerview.computeVerticalScrollRange();
                int verticalHeight = recyclerview.computeVerticalScrollOffset();
                int recyExtent = recyclerview.computeVerticalScrollExtent();
                //判断可用高度小于内容所占高度才有移动的可能
                if (recyclerview.getHeight() > totalHeight) {
                    return false;
                } else {
                    return totalHeight <= (verticalHeight + recyExtent) ? true : false;
                }

            }
        });
    }

    @Override
    public void doNext(long number) {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so changes made elsewhere show up when the user returns.
        Map<String, String> map = new TreeMap<>();
        map.put("uid", HuoQuDiZhi.getInstance().getUserBean().getUid());
        map.put("group_id", groupBean.getGroup().getId() + "");
        map.put("token", HuoQuDiZhi.getInstance().getUserBean().getToken());
        presenter.take(MapProcessingUtils.getInstance().getMap(map));
    }

    @Override
    public JinZhiLinHongBaoPrsenter initPresenter() {
        return new JinZhiLinHongBaoPrsenter();
    }

    @Override
    public void JinZhiLinHongBao(View view, int position) {
        Map<String, String> map = new TreeMap<>();
        map.put("uid", HuoQuDiZhi.getInstance().getUserBean().getUid());
        map.put("group_id", groupBean.getGroup().getId() + "");
        map.put("token", HuoQuDiZhi.getInstance().getUserBean().getToken());
        // fuid is the uid followed by a comma, so uid 42 is sent as "42,". The position goes to
        // the presenter and comes back in is_takeSuccess.
        map.put("fuid", new StringBuffer().append(arrayList.get(position).getUid()).append(",").toString());
        map.put("is_take", "0");
        pendingUids.put(position, String.valueOf(arrayList.get(position).getUid()));
        presenter.is_take(MapProcessingUtils.getInstance().getMap(map), position);
    }

    @Override
    public void takeSuccess(ArrayList<JinZhiLinHongBaoBean> data) {
        // Ends both the refresh and the load-more indicators, whichever gesture started the call.
        smartfreshlayout.finishRefresh();
        smartfreshlayout.finishLoadMore();
        // Clears and refills the existing list rather than replacing it, because the adapter holds
        // this instance.
        arrayList.clear();
        arrayList.addAll(data);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void takeFail(String data) {
        smartfreshlayout.finishRefresh();
        smartfreshlayout.finishLoadMore();
        showToast(data);
    }

    @Override
    public void is_takeSuccess(String data, int position) {
        showToast(data);
        // Removes only the first entry whose uid matches. If the list no longer has that uid, or
        // none is recorded for the position, nothing is removed but the adapter is still notified.
        String uid = pendingUids.remove(position);
        for (int i = 0; i < arrayList.size(); i++) {
            if (String.valueOf(arrayList.get(i).getUid()).equals(uid)) {
                arrayList.remove(i);
                break;
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void is_takeFail(String data) {
        // A failure only shows the message, and the list stays unchanged.
        showToast(data);
    }
}
