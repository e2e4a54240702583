/*
 * Shows the user's purchase orders, requested with status filter 1, in a pull-to-refresh list that
 * pages 20 rows at a time. Requests go through the presenter with the uid and token of the current
 * user bean. Results come back through the callback methods, which stop the refresh or load-more
 * animation and fill the adapter. The shared page counter decides whether a result replaces the
 * list or extends it. Row buttons send remind, confirm, refund and seller-check requests; confirm
 * and refund save the tapped row so their success callbacks can update that row's status in place.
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
import com.syrivel.im.callback.WoMaiDaoDeDaiShouHuoCallBack;
import com.syrivel.im.home.adapter.WoMaiDaoDeAdapter;
import com.syrivel.im.message.activity.DanLiaoActivity;
import com.syrivel.im.message.activity.MingPianXiangQingActivity;
import com.syrivel.im.message.bean.VerifFriendBean;
import com.syrivel.im.net.MapProcessingUtils;
import com.syrivel.im.personalcenter.activity.DingDanXiangQingActivity;
import com.syrivel.im.personalcenter.bean.WoMaiDaoDeBean;
import com.syrivel.im.prsenter.WoMaiDaoDeDaiShouHuoPrsenter;
import com.syrivel.im.utils.HuoQuDiZhi;
import com.syrivel.im.utils.WrapContentLinearLayoutManagerS;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

/**
 * Acts as both the view and the callback for its presenter, so each presenter result arrives on
 * one of the methods below.
 */
public class WoMaiDaoDeDaiShouHuoFragment extends RxBaseFrgment<WoMaiDaoDeDaiShouHuoCallBack, WoMaiDaoDeDaiShouHuoPrsenter> implements WoMaiDaoDeDaiShouHuoCallBack {

    /**
     * Both views are assigned by the ViewBinding class and set to null on unbind, which is why the
     * scroll-boundary checks test recyclerview for null.
     */
    RecyclerView  recyclerview;
    SmartRefreshLayout smartfreshlayout;
    private WoMaiDaoDeAdapter woMaiDaoDeAdapter;
    /**
     * Row tapped for a pending confirm or refund request, keyed by the position sent with it.
     */
    private final Map<Integer, WoMaiDaoDeBean> pendingConfirm = new HashMap<>();
    private final Map<Integer, WoMaiDaoDeBean> pendingRefund = new HashMap<>();

    /**
     * Removes the saved row for the sent position, then finds where that same object sits now
     * using indexOf, so the update lands on the right row even if rows have moved. It returns -1
     * when nothing was saved, or when a refresh has replaced the list and the object is gone;
     * callers then skip the update.
     */
    private int currentPosition(Map<Integer, WoMaiDaoDeBean> pending, int position) {
        WoMaiDaoDeBean bean = pending.remove(position);
        return bean == null ? -1 : woMaiDaoDeAdapter.getData().indexOf(bean);
    }
    /**
     * 1-based page of the latest list request. Refresh and reshow set it to 1, load more adds one,
     * and an empty or failed load-more result steps it back.
     */
    private int page = 1;
    @Override
    protected int getResLayout() {
        return R.layout.fragment_womaidaodedaishouhuo;
    }

    @Override
    protected void intView() {

        recyclerview.setLayoutManager(new WrapContentLinearLayoutManagerS(getActivity()));
        woMaiDaoDeAdapter = new WoMaiDaoDeAdapter(getActivity());
        recyclerview.setAdapter(woMaiDaoDeAdapter);
        woMaiDaoDeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A TreeMap keeps the parameters in key order before they are passed to getMap.
                Map<String, String> map = new TreeMap<>();
                switch (view.getId()){
                    case R.id.tv_chuidan:  //催单
                        map.put("uid", HuoQuDiZhi.getInstance().getUserBean().getUid());
                        map.put("token", HuoQuDiZhi.getInstance().getUserBean().getToken());
                        map.put("order_id",woMaiDaoDeAdapter.getData().get(position).getId()+"");
                        presenter.reminders(MapProcessingUtils.getInstance().getMap(map),position);
                        break;
                    case R.id.tv_querenshouhuo: //确认收货
                        map.put("uid", HuoQuDiZhi.getInstance().getUserBean().getUid());
                        map.put("token", HuoQuDiZhi.getInstance().getUserBean().getToken());
                        map.put("order_id",woMaiDaoDeAdapter.getData().get(position).getId()+"");
                        // Saved before the request so confirmorderSuccess can find this same
                        // object later, even if rows shift while the call is in flight. Another
                        // tap at the same position before the reply replaces the entry.
                        pendingConfirm.put(position, woMaiDaoDeAdapter.getData().get(position));
                        presenter.confirmorder(MapProcessingUtils.getInstance().getMap(map),position);
                        break;
                    case R.id.tv_shenqingtuikuan:   //申请退款
                        map.put("uid", HuoQuDiZhi.getInstance().getUserBean().getUid());
                        map.put("token", HuoQuDiZhi.getInstance().getUserBean().getToken());
                        map.put("order_id",woMaiDaoDeAdapter.getData().get(position).getId()+"");
                        pendingRefund.put(position, woMaiDaoDeAdapter.getData().get(position));
                        presenter.refundorder(MapProcessingUtils.getInstance().getMap(map),position);
                        break;
                    case R.id.ll_lianximaijia: //联系卖家
                        map.put("token", HuoQuDiZhi.getInstance().getUserBean().getToken());
                        map.put("uid", HuoQuDiZhi.getInstance().getUserBean().getUid());
                        map.put("fuid", woMaiDaoDeAdapter.getData().get(position).getUid());
                        map.put("group_id", "0");
                        // The trailing argument is a fixed 1 rather than the row position;
                        // verif_friendSuccess does not read it and takes fuid from the response
                        // instead.
                        presenter.verif_friend(MapProcessingUtils.getInstance().getMap(map),1);
                        break;
                    case R.id.ll_item:  //跳到订单详情
                        Intent intent=new Intent(getActivity(), DingDanXiangQingActivity.class);
                        intent.putExtra("order_id",woMaiDaoDeAdapter.getData().get(position).getId()+"");
                        startActivity(intent);
                        break;
                }

            }
        });
        smartfreshlayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        smartfreshlayout.setRefreshFooter(new ClassicsFooter(getActivity()));
        smartfreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to 1 makes buyorderSuccess replace the list rather than append to it.
                page = 1;
                Map<String, String> map = new TreeMap<>();
                map.put("uid", HuoQuDiZhi.getInstance().getUserBean().getUid());
                map.put("token", HuoQuDiZhi.getInstance().getUserBean().getToken());
                map.put("status", "1");
                map.put("page", page+"");
                map.put("limit", "20");
                presenter.buyorder(MapProcessingUtils.getInstance().getMap(map));
            }
        });
        smartfreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incremented before the request. If that page comes back empty or fails, the
                // result callbacks step it back, so the next load more asks for the same page
                // again.
                page = page +1;
                Map<String, String> map = new TreeMap<>();
                map.put("uid", HuoQuDiZhi.getInstance().getUserBean().getUid());
                map.put("token", HuoQuDiZhi.getInstance().getUserBean().getToken());
                map.put("status", "1");
                map.put("page", page+"");
                map.put("limit", "20");
                presenter.buyorder(MapProcessingUtils.getInstance().getMap(map));
            }
        });
        smartfreshlayout.setScrollBoundaryDecider(new ScrollBoundaryDecider() {
            @Override
            public boolean canRefresh(View content) {
                // Refresh is allowed only when the list is bound and scrolled exactly to its top
                // (offset 0).
                if (recyclerview == null)
                    return false;
                if (recyclerview.computeVerticalScrollOffset()!=0)
                    return false;
                else
                    return true;
            }


            @Override
            public boolean canLoadMore(View content) {
                if (recyclerview == null)
                    return false;
                int height = recyclerview.getHeight();
                int scrollrange = recyclerview.computeVerticalScrollRange();
                int scrolloffset=recyclerview.computeVerticalScrollOffset();
                int extent = recyclerview.computeVerticalScrollExtent();
                // When the view is taller than its whole content, the list fits on screen and load
                // more is refused. Otherwise load more is allowed only once offset plus extent
                // reach the range: for example, range 2000, extent 800 and offset 1200 give 2000,
                // which is not greater than 2000, so more rows load.
                if (recyclerview.getHeight() > scrollrange)
                    return false;
                else {
                    if (scrollrange>scrolloffset+extent)
                        return false;
                    else
                        return true;
                }
            }
        });
        // First request, made when the view is set up, using the page field, which starts at 1.
        Map<String, String> map = new TreeMap<>();
        map.put("uid", HuoQuDiZhi.getInstance().getUserBean().getUid());
        map.put("token", HuoQuDiZhi.getInstance().getUserBean().getToken());
        map.put("status", "1");
        map.put("page", page+"");
        map.put("limit", "20");
        presenter.buyorder(MapProcessingUtils.getInstance().getMap(map));
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each time the fragment is shown again, the list reloads from page 1 and replaces the
        // rows shown.
        if (!hidden){
            page = 1;
            Map<String, String> map = new TreeMap<>();
            map.put("uid", HuoQuDiZhi.getInstance().getUserBean().getUid());
            map.put("token", HuoQuDiZhi.getInstance().getUserBean().getToken());
            map.put("status", "1");
            map.put("page", page+"");
            map.put("limit", "20");
            presenter.buyorder(MapProcessingUtils.getInstance().getMap(map));
        }
    }

    @Override
    public WoMaiDaoDeDaiShouHuoPrsenter initPresenter() {
        return new WoMaiDaoDeDaiShouHuoPrsenter();
    }

    @Override
    public void buyorderSuccess(ArrayList<WoMaiDaoDeBean> list) {
        // Both animations are stopped because the same callback serves refresh and load more.
        smartfreshlayout.finishRefresh();
        smartfreshlayout.finishLoadMore();
        // On page 1 the rows are replaced, even by an empty list; later pages are appended.
        if (page == 1){
            woMaiDaoDeAdapter.setNewData(list);
        }else {
            woMaiDaoDeAdapter.addData(list);
        }
        // An empty later page means there are no more rows. Stepping back, say from 3 to 2, lets
        // the next load more request page 3 again rather than 4.
        if (list.size() == 0){
            if (page>1)
                page--;
        }
    }

    @Override
    public void buyorderFail(String message) {
        smartfreshlayout.finishRefresh();
        smartfreshlayout.finishLoadMore();
        showToast(message);
        // Undoes the increment from onLoadMore. Page 1 stays at 1, so a failed refresh never drops
        // it to 0.
        if (page>1)
            page--;
    }

    @Override
    public void verif_friendSuccess(VerifFriendBean verifFriendBean, int position) {
        Intent intent;
        // An is_friend value of 1 opens a chat with the returned fuid; any other value opens the
        // card details screen and passes the whole response bean.
        if (verifFriendBean.getIs_friend() == 1){   //是好友
            intent = new Intent(getActivity(), DanLiaoActivity.class);
            intent.putExtra("ctype","0");
            intent.putExtra("touid",verifFriendBean.getFuid());
        }else{
            intent = new Intent(getActivity(), MingPianXiangQingActivity.class);
            intent.putExtra("verifFriendBean",verifFriendBean);
            intent.putExtra("add_type","5");
        }
        startActivity(intent);
    }

    @Override
    public void verif_friendFail(String message) {
        showToast(message);
    }

    @Override
    public void refundorderSuccess(String message,int position) {
        showToast(message);
        // The row is found again by object through currentPosition rather than by the sent
        // position. If the row is gone, nothing changes but the toast still shows.
        int index = currentPosition(pendingRefund, position);
        if (index >= 0) {
            woMaiDaoDeAdapter.getData().get(index).setOrder_status(6);
            woMaiDaoDeAdapter.notifyItemChanged(index);
        }
    }

    @Override
    public void refundorderFail(String message) {
        showToast(message);
    }

    @Override
    public void remindersSuccess(String message,int position) {
        showToast(message);

    }

    @Override
    public void remindersFail(String message) {
        showToast(message);
    }

    @Override
    public void confirmorderSuccess(String message,int position) {
        // Status 4 is set on the saved row only if it is still in the list, and only that row is
        // redrawn.
        int index = currentPosition(pendingConfirm, position);
        if (index >= 0) {
            woMaiDaoDeAdapter.getData().get(index).setOrder_status(4);
            woMaiDaoDeAdapter.notifyItemChanged(index);
        }
        showToast(message);
    }

    @Override
    public void confirmorderFail(String message) {
        showToast(message);
    }

    @Override
    public void doNext(long number) {

    }

}
