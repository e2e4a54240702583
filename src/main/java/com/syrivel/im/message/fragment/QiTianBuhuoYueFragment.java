/*
 * Shows a group's member list in a pull-to-refresh RecyclerView and lets the user remove a member
 * from the group. On resume and on each pull-down, the same token/uid/group_id request goes to
 * presenter.active, and activeSuccess or activeFial ends the refresh spinner and updates the list.
 * A tap reported by the adapter through QiTianBuhuoYue records the tapped bean in pendingAborts
 * under its position and calls presenter.abort. The abortSuccess callback then removes that bean.
 * setGroupBean must be called before onResume or any refresh, since every request reads groupBean.
 */
package com.syrivel.im.message.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.api.ScrollBoundaryDecider;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.syrivel.im.R;
import com.syrivel.im.base.RxBaseFrgment;
import com.syrivel.im.callback.QiTianBuhuoYueCallBack;
import com.syrivel.im.message.adapter.QiTianBuhuoYueAdapter;
import com.syrivel.im.message.bean.GroupBean;
import com.syrivel.im.message.bean.QiTianBuhuoYueBean;
import com.syrivel.im.net.MapProcessingUtils;
import com.syrivel.im.prsenter.QiTianBuhuoYuePrsenter;
import com.syrivel.im.utils.HuoQuDiZhi;
import com.syrivel.im.utils.RecycleViewDivider;
import com.syrivel.im.utils.WrapContentLinearLayoutManagerS;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.TreeMap;

public class QiTianBuhuoYueFragment extends RxBaseFrgment<QiTianBuhuoYueCallBack, QiTianBuhuoYuePrsenter> implements QiTianBuhuoYueAdapter.QiTianBuhuoYueInterface, QiTianBuhuoYueCallBack {

    RecyclerView recyclerview;
    SmartRefreshLayout smartfreshlayout;

    private QiTianBuhuoYueAdapter adapter;
    private ArrayList<QiTianBuhuoYueBean> arrayList;
    /**
     * Maps the position sent with each abort request to the bean shown there at tap time, so
     * abortSuccess removes by item rather than by an index that may have shifted. A second tap at
     * the same position before the reply replaces the earlier entry.
     */
    private final HashMap<Integer, QiTianBuhuoYueBean> pendingAborts = new HashMap<Integer, QiTianBuhuoYueBean>();

    private GroupBean groupBean;

    public void setGroupBean(GroupBean groupBean) {
        this.groupBean = groupBean;
    }

    @Override
    public void doNext(long num) {

    }

    @Override
    protected void intView() {
        recyclerview.setLayoutManager(new WrapContentLinearLayoutManagerS(getActivity()));
        recyclerview.addItemDecoration(new RecycleViewDivider(
                getActivity(), 0, 0, getResources().getColor(R.color.white)));
        arrayList = new ArrayList<QiTianBuhuoYueBean>();
        adapter = new QiTianBuhuoYueAdapter(getActivity(), arrayList);
        recyclerview.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        adapter.setQiTianBuhuoYueInterface(this);

        smartfreshlayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        smartfreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                TreeMap<String, String> treeMap = new TreeMap<String, String>();
                treeMap.put("token", HuoQuDiZhi.getInstance().getUserBean().getToken());
                treeMap.put("uid", HuoQuDiZhi.getInstance().getUserBean().getUid());
                treeMap.put("group_id", groupBean.getGroup().getId() + "");
                presenter.active(MapProcessingUtils.getInstance().getMap(treeMap));
            }
        });
        // Limits the gestures: pull-to-refresh is allowed only when the list is scrolled to its
        // very top, and load-more only when it is scrolled to its end. Both are refused once
        // recyclerview is null.
        smartfreshlayout.setScrollBoundaryDecider(new ScrollBoundaryDecider() {
            @Override
            public boolean canRefresh(View content) {
                if (recyclerview == null) {
                    return false;
                }
                return recyclerview.computeVerticalScrollOffset() == 0;
            }

            @Override
            public boolean canLoadMore(View content) {
                if (recyclerview == null) {
                    return false;
                }
                recyclerview.getHeight();
                int range = recyclerview.computeVerticalScrollRange();
                int offset = recyclerview.computeVerticalScrollOffset();
                int extent = recyclerview.computeVerticalScrollExtent();
                // A list shorter than the view cannot scroll, so load-more is refused. Otherwise
                // the end is reached when offset plus extent covers the range; for example, range
                // 2000, extent 800 and offset 1200 give 2000 <= 2000, which is true.
                if (recyclerview.getHeight() > range) {
                    return false;
                }
                return range <= offset + extent;
            }
        });
    }

    @Override
    protected int getResLayout() {
        return R.layout.fragment_qitianbuhuoyue;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so returning to this fragment refreshes the list. If groupBean
        // is still null here, this line throws NullPointerException.
        TreeMap<String, String> treeMap = new TreeMap<String, String>();
        treeMap.put("token", HuoQuDiZhi.getInstance().getUserBean().getToken());
        treeMap.put("uid", HuoQuDiZhi.getInstance().getUserBean().getUid());
        treeMap.put("group_id", groupBean.getGroup().getId() + "");
        presenter.active(MapProcessingUtils.getInstance().getMap(treeMap));
    }

    @Override
    public QiTianBuhuoYuePrsenter initPresenter() {
        return new QiTianBuhuoYuePrsenter();
    }

    @Override
    public void QiTianBuhuoYue(View v, int position) {
        StringBuffer stringBuffer = new StringBuffer();
        // out_uid carries the single tapped uid followed by a comma; for example, uid 42 gives
        // "42,".
        stringBuffer.append(arrayList.get(position).getUid()).append(",");
        TreeMap<String, String> treeMap = new TreeMap<String, String>();
        treeMap.put("uid", HuoQuDiZhi.getInstance().getUserBean().getUid());
        treeMap.put("out_uid", stringBuffer.toString());
        treeMap.put("group_id", groupBean.getGroup().getId() + "");
        treeMap.put("token", HuoQuDiZhi.getInstance().getUserBean().getToken());
        pendingAborts.put(position, arrayList.get(position));
        presenter.abort(MapProcessingUtils.getInstance().getMap(treeMap), position);
    }

    @Override
    public void activeSuccess(ArrayList<QiTianBuhuoYueBean> array) {
        // Both finish calls run whichever gesture started the load. The list handed to the adapter
        // in intView is then refilled in place rather than replaced.
        smartfreshlayout.finishRefresh();
        smartfreshlayout.finishLoadMore();
        arrayList.clear();
        arrayList.addAll(array);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void activeFial(String msg) {
        smartfreshlayout.finishRefresh();
        smartfreshlayout.finishLoadMore();
        showToast(msg);
    }

    @Override
    public void abortSuccess(String msg, int position) {
        showToast(msg);
        // Removes the member that was at the clicked position at click time, if still listed.
        QiTianBuhuoYueBean bean = pendingAborts.remove(position);
        if (bean != null) {
            arrayList.remove(bean);
        }
        // Notifies even when no pending bean matched, so the view is redrawn after every
        // successful abort.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void abortFail(String msg) {
        showToast(msg);
    }
}
