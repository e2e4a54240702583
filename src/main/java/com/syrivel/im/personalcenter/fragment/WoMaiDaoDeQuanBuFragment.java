/*
 * Shows a paged list of the current user's orders, requested with status "0", and turns taps on
 * each row's child views into a details screen, a friend check or order requests sent through the
 * presenter. Every list request sends the user's uid and token, a page number and a limit of 20.
 * The shared page field is reset to 1 on first load, pull-to-refresh and re-showing, is advanced
 * on load-more, and is rolled back when a page comes back empty or fails. Confirm, refund and
 * delete remember the tapped row before the request is sent, and their success callbacks find that
 * row's current index again before changing it.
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
import com.syrivel.im.callback.WoMaiDaoDeQuanBuCallBack;
import com.syrivel.im.home.adapter.WoMaiDaoDeAdapter;
import com.syrivel.im.message.activity.DanLiaoActivity;
import com.syrivel.im.message.activity.MingPianXiangQingActivity;
import com.syrivel.im.message.bean.VerifFriendBean;
import com.syrivel.im.net.L;
import com.syrivel.im.net.MapProcessingUtils;
import com.syrivel.im.personalcenter.activity.DingDanXiangQingActivity;
import com.syrivel.im.personalcenter.bean.WoMaiDaoDeBean;
import com.syrivel.im.prsenter.WoMaiDaoDeQuanBuPrsenter;
import com.syrivel.im.utils.HuoQuDiZhi;
import com.syrivel.im.utils.WrapContentLinearLayoutManagerS;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

/**
 * Implements the callback interface whose Success/Fail methods below take the results of the
 * presenter requests made in this class.
 */
public class WoMaiDaoDeQuanBuFragment extends RxBaseFrgment<WoMaiDaoDeQuanBuCallBack, WoMaiDaoDeQuanBuPrsenter> implements WoMaiDaoDeQuanBuCallBack {
    /**
     * Set by the view binding class and nulled again on unbind, which is why the scroll-boundary
     * checks test it for null.
     */
    RecyclerView recyclerview;
    SmartRefreshLayout smartfreshlayout;
    @Override
    protected int getResLayout() {
        return R.layout.fragment_womaidaodequanbu;
    }

    /**
     * Created in intView, and every result callback below dereferences it, so no result may be
     * handled before intView has run.
     */
    private WoMaiDaoDeAdapter woMaiDaoDeAdapter;
    /**
     * Row tapped for a pending confirm, refund or delete request, keyed by the position sent with it.
     */
    private final Map<Integer, WoMaiDaoDeBean> pendingConfirm = new HashMap<>();
    /**
     * Each action has its own map, so a refund and a delete pending on the same position don't
     * overwrite each other's entry.
     */
    private final Map<Integer, WoMaiDaoDeBean> pendingRefund = new HashMap<>();
    private final Map<Integer, WoMaiDaoDeBean> pendingDelete = new HashMap<>();

    /**
     * Removes the entry stored under the position the request was sent with, then returns where
     * that same bean now sits in the adapter list by indexOf. It returns -1 if nothing was stored
     * or the bean is no longer in the list. The entry is consumed either way. Example: delete is
     * tapped on row 3 and row 1 is removed before the reply, so indexOf yields 2 and row 2 is the
     * one changed.
     */
    private int currentPosition(Map<Integer, WoMaiDaoDeBean> pending, int position) {
        WoMaiDaoDeBean bean = pending.remove(position);
        return bean == null ? -1 : woMaiDaoDeAdapter.getData().indexOf(bean);
    }

    @Override
    protected void intView() {
       // Both recyclerview and smartfreshlayout must already be bound here, and presenter must be
       // set, or these calls throw a NullPointerException.
       recyclerview.setLayoutManager(new WrapContentLinearLayoutManagerS(getActivity()));
        woMaiDaoDeAdapter = new WoMaiDaoDeAdapter(getActivity());
        recyclerview.setAdapter(woMaiDaoDeAdapter);
        // position is the adapter position of the row whose child view was tapped, and each case
        // reads that row from the adapter data at tap time.
        woMaiDaoDeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A TreeMap keeps the request parameters ordered by key before they are passed to
                // MapProcessingUtils.
                Map<String, String> map = new TreeMap<>();
                switch (view.getId()){
                    // Tapping the row body opens the order details, with the order id passed as a
                    // string extra.
                    case R.id.ll_item:
                        Intent intent = new Intent(getActivity(), DingDanXiangQingActivity.class);
                        intent.putExtra("order_id",""+woMaiDaoDeAdapter.getData().get(position).getId());
                        startActivity(intent);
                        break;
                    // Sends the current user's uid and the row's uid as fuid, and
                    // verif_friendSuccess then picks the next screen from the reply's is_friend
                    // value.
                    case R.id.ll_lianximaijia:
                        map.put("token", HuoQuDiZhi.getInstance().getUserBean().getToken());
                        map.put("uid", HuoQuDiZhi.getInstance().getUserBean().getUid());
                        map.put("fuid",woMaiDaoDeAdapter.getData().get(position).getUid());
                        map.put("group_id","0");
                        presenter.verif_friend(MapProcessingUtils.getInstance().getMap(map),1);
                        break;
                    case R.id.tv_querenshouhuo:
                        L.i("点击到了没");
                        map.put("uid", HuoQuDiZhi.getInstance().getUserBean().getUid());
                        map.put("token", HuoQuDiZhi.getInstance().getUserBean().getToken());
                        map.put("order_id",""+woMaiDaoDeAdapter.getData().get(position).getId());
                        // The position is passed back to the success callback, which looks the
                        // tapped row up again, since the list may be replaced or shortened before
                        // the reply arrives.
                        pendingConfirm.put(position, woMaiDaoDeAdapter.getData().get(position));
                        presenter.confirmorder(MapProcessingUtils.getInstance().getMap(map),position);
                        break;
                    case R.id.tv_shenqingtuikuan:
                        map.put("uid", HuoQuDiZhi.getInstance().getUserBean().getUid());
                        map.put("token", HuoQuDiZhi.getInstance().getUserBean().getToken());
                        map.put("order_id",""+woMaiDaoDeAdapter.getData().get(position).getId());
                        pendingRefund.put(position, woMaiDaoDeAdapter.getData().get(position));
                        presenter.refundorder(MapProcessingUtils.getInstance().getMap(map),position);
                        break;
                    // Nothing is stored in a pending map here, because the reminder success
                    // callback only shows the message and never touches the row.
                    case R.id.tv_chuidan:

                        map.put("uid", HuoQuDiZhi.getInstance().getUserBean().getUid());
                        map.put("token", HuoQuDiZhi.getInstance().getUserBean().getToken());
                        map.put("order_id",""+woMaiDaoDeAdapter.getData().get(position).getId());
                        presenter.reminders(MapProcessingUtils.getInstance().getMap(map),position);
                        break;
                    case R.id.tv_shuanchu:

                        map.put("uid", HuoQuDiZhi.getInstance().getUserBean().getUid());
                        map.put("token", HuoQuDiZhi.getInstance().getUserBean().getToken());
                        map.put("order_id",""+woMaiDaoDeAdapter.getData().get(position).getId());
                        pendingDelete.put(position, woMaiDaoDeAdapter.getData().get(position));
                        presenter.delorder(MapProcessingUtils.getInstance().getMap(map),position);
                        break;
                }
            }
        });

        smartfreshlayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        smartfreshlayout.setRefreshFooter(new ClassicsFooter(getActivity()));
        // Pull-to-refresh restarts at page 1, so buyorderSuccess replaces the list instead of
        // appending to it.
        smartfreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
               page=1;
               Map<String,String>map=new TreeMap<>();
                map.put("uid", HuoQuDiZhi.getInstance().getUserBean().getUid());
                map.put("token", HuoQuDiZhi.getInstance().getUserBean().getToken());
                map.put("status","0");
                map.put("page",page+"");
                map.put("limit","20");
               presenter.buyorder(MapProcessingUtils.getInstance().getMap(map));
            }
        });
        // page is advanced before the request is sent, and buyorderSuccess or buyorderFail steps
        // it back if that page yields nothing.
        smartfreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page=page+1;
                Map<String,String>map=new TreeMap<>();
                map.put("uid", HuoQuDiZhi.getInstance().getUserBean().getUid());
                map.put("token", HuoQuDiZhi.getInstance().getUserBean().getToken());
                map.put("status","0");
                map.put("page",page+"");
                map.put("limit","20");
                presenter.buyorder(MapProcessingUtils.getInstance().getMap(map));
            }
        });
        // Lets the refresh layout start a pull only at the list's edges, judged from the
        // RecyclerView's own scroll measurements.
        smartfreshlayout.setScrollBoundaryDecider(new ScrollBoundaryDecider() {
            @Override
            public boolean canRefresh(View content) {
                if (recyclerview==null){
                    return false;
                }
                // Refresh is allowed only when the list is scrolled fully to the top, with an
                // offset of 0.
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
                // When the view is taller than all of its content, the list can't scroll, so
                // load-more is refused (height 1200, range 900 gives false). Otherwise it is
                // allowed at the bottom: with range 2000, offset 1200 and extent 800, 2000 <= 2000
                // gives true.
                if (recyclerview.getHeight() > range) {
                    return false;
                } else {
                    //offset当前界面位置,extent当前显示区域高度，两者之和不小于range时代表已经不能向下滚动了
                    return range <= offset + extent;
                }
            }
        });
      // First load when the view is set up, using page's starting value of 1.
      Map<String,String>map=new TreeMap<>();
        map.put("uid", HuoQuDiZhi.getInstance().getUserBean().getUid());
        map.put("token", HuoQuDiZhi.getInstance().getUserBean().getToken());
        map.put("status","0");
        map.put("page",page+"");
        map.put("limit","20");
        presenter.buyorder(MapProcessingUtils.getInstance().getMap(map));
    }
/**
 * A 1-based page number shared by the first load, refresh, load-more, re-show and the list
 * callbacks, and buyorderSuccess reads it to choose between replacing and appending.
 */
private int page=1;
    /**
     * Reloads from page 1 each time the fragment becomes visible again, so the list shows
     * first-page data after being hidden.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden){
            page=1;
            Map<String,String>map=new TreeMap<>();
            map.put("uid", HuoQuDiZhi.getInstance().getUserBean().getUid());
            map.put("token", HuoQuDiZhi.getInstance().getUserBean().getToken());
            map.put("status","0");
            map.put("page",page+"");
            map.put("limit","20");
            presenter.buyorder(MapProcessingUtils.getInstance().getMap(map));
        }
    }

    @Override
    public void doNext(long number) {

    }

    @Override
    public WoMaiDaoDeQuanBuPrsenter initPresenter() {
        return new WoMaiDaoDeQuanBuPrsenter();
    }

    @Override
    public void buyorderSuccess(ArrayList<WoMaiDaoDeBean> woMaiDaoDeBeans) {
        // Both finish calls run on every result, because the same callback answers refresh and
        // load-more.
        smartfreshlayout.finishRefresh();
        smartfreshlayout.finishLoadMore();
        // Page 1 replaces the adapter's rows, and any later page is appended after them.
        if (page==1) {
            woMaiDaoDeAdapter.setNewData(woMaiDaoDeBeans);
        }else {
            woMaiDaoDeAdapter.addData(woMaiDaoDeBeans);
        }
        // An empty later page rolls page back, so the next load-more asks for the same number
        // again: page 3 comes back empty, page becomes 2, and the next load-more requests 3. An
        // empty page 1 leaves page at 1 and the list cleared by setNewData.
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
        // A failed load-more is undone the same way. A failed page-1 load leaves page at 1 and
        // keeps the old rows.
        if (page>1){
            page=page-1;
        }
    }

    @Override
    public void refundorderSuccess(String msg, int position) {
        showToast(msg);
        // Looks up where the refunded row is now instead of trusting the position sent with the
        // request.
        int index = currentPosition(pendingRefund, position);
        if (index >= 0) {
            // Status 6 is written into the bean and only that row is redrawn, with no list reload.
            woMaiDaoDeAdapter.getData().get(index).setOrder_status( 6);
            woMaiDaoDeAdapter.notifyItemChanged(index);
        }
    }

    @Override
    public void refundorderFail(String errormsg) {
        showToast(errormsg);
    }

    @Override
    public void remindersSuccess(String msg, int position) {
        showToast(msg);
    }

    @Override
    public void remindersFail(String errormsg) {
        showToast(errormsg);
    }

    @Override
    public void confirmorderSuccess(String msg, int position) {
        // Looks up the confirmed row's current index first, then writes status 4 into it and
        // redraws only that row.
        int index = currentPosition(pendingConfirm, position);
        if (index >= 0) {
            woMaiDaoDeAdapter.getData().get(index).setOrder_status(4);
            woMaiDaoDeAdapter.notifyItemChanged(index);
        }
        showToast(msg);
    }

    @Override
    public void confirmorderFail(String errormsg) {
      showToast(errormsg);
    }

    @Override
    public void delorderSuccess(String msg, int position) {
        showToast(msg);
       int index = currentPosition(pendingDelete, position);
       if (index >= 0) {
           // Removes by the index found again, not by the original position, so a shifted list
           // still loses the right row.
           woMaiDaoDeAdapter.remove(index);
       }
    }

    @Override
    public void delorderFail(String errormsg) {
        showToast(errormsg);
    }

    @Override
    public void verif_friendSuccess(VerifFriendBean verifFriendBean, int position) {
        Intent intent;
        // An is_friend of 1 opens the chat screen with ctype "0" and the reply's fuid as touid;
        // any other value opens the card-detail screen with the whole reply and add_type "5".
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
